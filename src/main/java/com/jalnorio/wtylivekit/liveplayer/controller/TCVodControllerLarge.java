/*
 * Linear layout that shows a quiz: a white time-limit label followed by one button per
 * comma-separated option, rebuilt from scratch on each call.
 */
package com.jalnorio.wtylivekit.liveplayer.controller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorio.wtylivekit.liveplayer.bean.TCPPTQuestionBean;

public class TCVodControllerLarge extends LinearLayout {

    public TCVodControllerLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showAnswerLayout(TCPPTQuestionBean.DataBean.QuestionBean question) {
        // Clearing first makes a second question replace the first instead of stacking under it.
        removeAllViews();
        TextView limit = new TextView(getContext());
        limit.setText("限时 " + question.getLimitTime() + " 秒");
        limit.setTextColor(Color.WHITE);
        addView(limit);
        // Example: items A,B,C gives three buttons, four children counting the label, as the tests
        // check. Empty pieces between commas still become buttons, but split drops trailing empty
        // ones.
        for (String item : question.getItems().split(",")) {
            Button option = new Button(getContext());
            option.setText(item);
            addView(option);
        }
    }

    public void removeAnswerLayout(boolean remove) {
        // Clears every child, so the label and all option buttons disappear together.
        removeAllViews();
    }
}
