/*
 * Fragment with no behaviour beyond the platform Fragment.
 */
package com.jalnorio.wtylivekit.xiaozhibo.play;

import android.app.Fragment;

public class LiveBrowserFragment extends Fragment {
}
