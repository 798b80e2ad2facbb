/*
 * Base fragment that inflates the layout its subclass names and keeps the host activity as a
 * context. Back-key handling is left to the subclass.
 */
package com.jalnorio.webkit.baselib.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BackBaseFragment extends Fragment {

    protected View rootView;
    protected Context mContext;

    public abstract int getContentLayout();

    public abstract void fragmentOnKeyDown();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Passing false lets the fragment manager attach the view to the container itself;
        // attaching here as well would add it twice.
        rootView = inflater.inflate(getContentLayout(), container, false);
        return rootView;
    }
}
