/*
 * Inflates one shared state panel (spinner, image, title, detail and button) into a FrameLayout so
 * loading, empty and error states can be shown from one place. init runs from every constructor
 * and caches the child views, and every setter relies on those cached references. Each show
 * overload makes the inner panel visible, sets the parts through the single setters, and ends in
 * show(), which also makes this view visible. hide() reverses that and clears the texts, while
 * showContent hides only the inner panel and leaves this view visible.
 */
package com.obvator.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.obvator.mall.R;

/**
 * 布局：加载中，无数据等
 */

public class StateLayout extends FrameLayout {
    private ImageView imageView;
    private QMUILoadingView loadingView;
    private TextView titleTextView;
    private TextView detailTextView;
    /**
     * Protected so subclasses can reach the state button directly.
     */
    protected Button button;
    /**
     * Inner panel from the inflated layout; showContent hides it without hiding this view, and
     * show() brings it back.
     */
    private View stateLayout;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains to this one, so the child lookups run once per instance before
        // any setter can be called.
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_state_layout, this, true);
        stateLayout = findViewById(R.id.sv_state_layout);
        imageView = findViewById(R.id.iv_state_layout_image);
        loadingView = findViewById(R.id.ql_state_layout_loading);
        titleTextView = findViewById(R.id.tv_state_layout_title);
        detailTextView = findViewById(R.id.tv_state_layout_detail);
        button = findViewById(R.id.btn_state_layout_state);
    }

    /**
     * 设置加载中转圈动画是否显示
     *
     * @param show 是否显示
     */
    public void setLoadingShowing(boolean show) {
        loadingView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 设置图片
     *
     * @param resId 资源ID
     */
    public void setImageView(int resId) {
        // A resId of 0 hides the image and any other id shows it, e.g. setImageView(0) leaves the
        // image GONE.
        imageView.setVisibility(resId == 0 ? GONE : VISIBLE);
        imageView.setImageResource(resId);
    }

    /**
     * 设置标题
     *
     * @param text 标题
     */
    public void setTitleText(String text) {
        titleTextView.setText(text);
        // Only null hides the title; an empty string "" still leaves it VISIBLE with no text.
        titleTextView.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setTitleColor(int color) {
        titleTextView.setTextColor(color);
    }

    /**
     * 设置详情
     *
     * @param text 详情
     */
    public void setDetailText(String text) {
        detailTextView.setText(text);
        // Same null rule as the title: null hides it, while any other string, even an empty one,
        // shows it.
        detailTextView.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setDetailColor(int color) {
        detailTextView.setTextColor(color);
    }

    /**
     * 隐藏状态按钮，参数不使用
     *
     * @param buttonText     按钮内容
     * @param onClickListener 点击事件
     */
    public void setButton(String buttonText, OnClickListener onClickListener) {
        // Ignores both arguments and always hides the button, so every show overload that goes
        // through here leaves the button GONE.
        button.setVisibility(View.GONE);
    }

    public void setShowButton(String buttonText, OnClickListener onClickListener) {
        button.setText(buttonText);
        // The button is shown only for a non-null buttonText, and the listener is installed either
        // way, so passing null replaces any earlier listener.
        button.setVisibility(buttonText == null ? GONE : VISIBLE);
        button.setOnClickListener(onClickListener);
    }

    /**
     * 展示所有元素
     *
     * @param loadingShowing 是否显示加载中
     * @param resId          图片资源文件
     * @param title          标题
     * @param detail         详情
     * @param buttonText     状态按钮内容
     * @param onClickListener     状态按钮点击事件
     */
    public void show(boolean loadingShowing,
                     int resId,
                     String title,
                     String detail,
                     String buttonText,
                     OnClickListener onClickListener) {
        // This overload routes the button through setButton, so buttonText and onClickListener
        // have no visible effect here.
        stateLayout.setVisibility(View.VISIBLE);
        setLoadingShowing(loadingShowing);
        setImageView(resId);
        setTitleText(title);
        setDetailText(detail);
        setButton(buttonText, onClickListener);
        show();
    }

    /**
     * 展示所有元素
     *
     * @param loadingShowing 是否显示加载中
     * @param resId          图片资源文件
     * @param title          标题
     * @param detail         详情
     * @param buttonText     状态按钮内容
     * @param onClickListener     状态按钮点击事件
     */
    public void showButton(boolean loadingShowing,
                     int resId,
                     String title,
                     String detail,
                     String buttonText,
                     OnClickListener onClickListener) {
        // Same steps as the six-argument show, but setShowButton is used, so a non-null buttonText
        // makes the button visible and clickable.
        stateLayout.setVisibility(View.VISIBLE);
        setLoadingShowing(loadingShowing);
        setImageView(resId);
        setTitleText(title);
        setDetailText(detail);
        setShowButton(buttonText, onClickListener);
        show();
    }

    /**
     * 展示加载中，隐藏标题、详情和按钮
     *
     * @param loadingShowing 是否显示加载中
     */
    public void show(boolean loadingShowing) {
        stateLayout.setVisibility(View.VISIBLE);
        // The image is not touched here, so any image set by an earlier call stays next to the
        // spinner.
        setLoadingShowing(loadingShowing);
        setTitleText(null);
        setDetailText(null);
        setButton(null, null);
        show();
    }

    /**
     * 无加载中，展示其他元素
     *
     * @param resId  图片资源文件
     * @param title  标题
     * @param detail 详情
     */
    public void show(int resId, String title, String detail) {
        stateLayout.setVisibility(View.VISIBLE);
        // The spinner is always turned off, so isLoading returns false after this overload.
        setLoadingShowing(false);
        setImageView(resId);
        setTitleText(title);
        setDetailText(detail);
        setButton(null, null);
        show();
    }

    /**
     * 展示
     */
    public void show() {
        // Restores the inner panel in case showContent hid it, then makes this view visible.
        stateLayout.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }


    public void showWhiteLayout(){
        // Nothing in this class resets this background, so it stays for later show calls.
        stateLayout.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Hides the whole view first, then clears the spinner, texts and button; the image and the
        // inner panel's own visibility are left as they were.
        setVisibility(View.GONE);

        setLoadingShowing(false);
        setTitleText(null);
        setDetailText(null);
        setButton(null, null);

    }

    public void showContent(){
        // Hides only the inner panel, and this view stays VISIBLE, so isShowing still returns
        // true.
        stateLayout.setVisibility(View.GONE);
    }

    /**
     * 判断显示状态：加载中，不显示，或显示其他元素
     *
     * @return 是否为加载中
     */
    public boolean isLoading() {
        // Checks only the spinner, whatever the visibility of this view or the panel; because
        // hide() turns the spinner off, this returns false after hide().
        return loadingView.getVisibility() == View.VISIBLE;
    }

    /**
     * 判断是否显示
     *
     * @return 是否为显示状态
     */
    public boolean isShowing() {
        // Only VISIBLE counts, so INVISIBLE and GONE both give false, and showContent does not
        // change the result.
        return getVisibility() == VISIBLE;
    }
}
