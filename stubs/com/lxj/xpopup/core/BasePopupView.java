// Stand-in for XPopup (com.lxj.xpopup): a dimmed overlay over the activity content holding the
// popup's own layout, written from this app's callers.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    protected abstract int getImplLayoutId();

    /** 0 means no limit. */
    protected int getMaxWidth() { return 0; }

    protected int getMaxHeight() { return 0; }

    /**
     * Always null here, and show() never reads it, so popups appear and vanish at once. XPopup
     * instead falls back to a default animator for the popup type when this returns null.
     */
    protected PopupAnimator getPopupAnimator() { return null; }

    /** Runs once, on the first show(), after the impl layout was added as a child. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Where the impl layout sits inside the overlay; subclasses change the gravity. */
    void place(FrameLayout.LayoutParams lp, ViewGroup parent) {
        lp.gravity = android.view.Gravity.CENTER;
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            implView.setClickable(true); // taps on the popup itself do not reach the dimmed area
            addView(implView);
            onCreate();
        }
        if (getMinimumHeight() > 0) implView.setMinimumHeight(getMinimumHeight());
        place((FrameLayout.LayoutParams) implView.getLayoutParams(), content);
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (popupInfo.isRequestFocus) requestFocus();
        EditText editText = popupInfo.autoFocusEditText ? firstEditText(implView) : null;
        if (editText != null) editText.requestFocus();
        return this;
    }

    /**
     * The overlay is removed at once and onDismiss runs synchronously; XPopup first plays the
     * dismiss animation and calls onDismiss after it ends.
     */
    public void dismiss() {
        if (!(getParent() instanceof ViewGroup)) return;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (implView == null) return;
        int maxW = getMaxWidth(), maxH = getMaxHeight();
        int w = implView.getMeasuredWidth(), h = implView.getMeasuredHeight();
        if ((maxW > 0 && w > maxW) || (maxH > 0 && h > maxH)) {
            implView.measure(MeasureSpec.makeMeasureSpec(maxW > 0 ? Math.min(w, maxW) : w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(maxH > 0 ? Math.min(h, maxH) : h, MeasureSpec.EXACTLY));
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            EditText found = firstEditText(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
