// Stand-in for Android-PickerView (com.bigkoo.pickerview): the picker is embedded in the decor view
// given to the builder (no dialog); its wheels sit in a row added to the setLayoutRes root.
// Written from this app's callers.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final ViewGroup contentContainer;
    private final LinearLayout wheelRow;
    /** The view passed to show(), handed on to the select listener. */
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        contentContainer = options.layoutRes != 0
                ? (ViewGroup) LayoutInflater.from(options.context).inflate(options.layoutRes, options.decorView, false)
                : new FrameLayout(options.context);
        if (options.customListener != null) options.customListener.customLayout(contentContainer);
        wheelRow = new LinearLayout(options.context);
        contentContainer.addView(wheelRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected WheelView addWheel(String label) {
        WheelView wheel = new WheelView(mPickerOptions.context);
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setTextColorOut(mPickerOptions.textColorOut);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.setCyclic(mPickerOptions.cyclic);
        wheel.setLabel(label);
        wheel.isCenterLabel(mPickerOptions.isCenterLabel);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Adds the picker to the decor view; v is reported to the listener by returnData(). */
    public void show(View v, boolean withAnim) {
        clickView = v;
        if (contentContainer.getParent() == null) mPickerOptions.decorView.addView(contentContainer);
    }

    /** The embedded picker handles no back key, so there is nothing to switch. */
    public void setKeyBackCancelable(boolean isCancelable) {
    }
}
