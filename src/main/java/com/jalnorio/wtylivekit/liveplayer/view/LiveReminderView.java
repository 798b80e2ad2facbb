/*
 * Custom view that can be declared in layouts; it adds no drawing or behaviour of its own.
 */
package com.jalnorio.wtylivekit.liveplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LiveReminderView extends View {

    public LiveReminderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
