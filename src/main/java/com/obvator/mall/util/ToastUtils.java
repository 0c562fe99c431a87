/*
 * Shows short toasts through one shared Toast: the first call creates it with AppComponentHolder's
 * context, and later calls replace its text and show the same object again. Nothing is shown while
 * that context is null.
 */
package com.obvator.mall.util;

import android.widget.Toast;

import com.obvator.mall.app.AppComponentHolder;

public class ToastUtils {
    private static Toast toast;

    public static void show(CharSequence text) {
        if (AppComponentHolder.getContext() != null) {
            if (toast == null) {
                toast = Toast.makeText(AppComponentHolder.getContext(), text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }

            toast.show();
        }
    }
}
