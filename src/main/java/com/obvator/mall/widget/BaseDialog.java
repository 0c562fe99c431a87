/*
 * Dialog that takes its theme and layout resource at construction and stays open when touched
 * outside.
 */
package com.obvator.mall.widget;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    private int res;

    public BaseDialog(Context context, int theme, int res) {
        super(context, theme);
        setContentView(res);
        this.res = res;
        setCanceledOnTouchOutside(false);
    }

}
