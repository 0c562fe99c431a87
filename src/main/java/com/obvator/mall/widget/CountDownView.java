package com.obvator.mall.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Counts seconds down once a second and shows the remaining time as "HH:mm:ss", with a
 * "N天" prefix when a day or more is left. The listener gets the remaining seconds on every
 * tick and onCountDownEnd at zero.
 */
public class CountDownView extends AppCompatTextView {

    public interface CountDownListener {
        void onCountDown(long remaining);

        void onCountDownEnd();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long countTime;
    private CountDownListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            countTime--;
            showTime();
            if (countTime <= 0) {
                if (listener != null) {
                    listener.onCountDownEnd();
                }
            } else {
                if (listener != null) {
                    listener.onCountDown(countTime);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param seconds remaining time in seconds
     */
    public void setCountTime(long seconds) {
        this.countTime = seconds;
        showTime();
    }

    public void setCountDownEndListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void destroyCountDownView() {
        handler.removeCallbacks(tick);
    }

    private void showTime() {
        long left = Math.max(countTime, 0);
        long days = left / 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", left % 86400 / 3600, left % 3600 / 60, left % 60);
        setText(days > 0 ? days + "天" + time : time);
    }
}
