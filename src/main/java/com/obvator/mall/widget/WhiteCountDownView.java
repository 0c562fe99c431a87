/*
 * Only sets the text colour to white once CountDownView is built; the single-argument constructor
 * forwards null attributes, so both paths do so.
 */
package com.obvator.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * CountDownView in white text, for dark headers.
 */
public class WhiteCountDownView extends CountDownView {

    public WhiteCountDownView(Context context) {
        this(context, null);
    }

    public WhiteCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
    }
}
