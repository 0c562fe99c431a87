/*
 * Hosts the same state panel (spinner, image, title, detail and button) in a LinearLayout,
 * inflated from the same layout resource. init runs from every constructor and caches the
 * children, and the setters act on those references. The show overloads make the inner panel
 * visible, set each part, then call show() to make this view visible, while hide() hides the view
 * and clears the texts and button. Here setButton really shows the button when it is given text.
 */
package com.obvator.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.obvator.mall.R;

/**
 * 布局：加载中，无数据等
 */

public class StateLinearLayout extends LinearLayout {
    private ImageView imageView;
    private QMUILoadingView loadingView;
    private TextView titleTextView;
    private TextView detailTextView;
    /**
     * Protected so subclasses can reach the state button directly.
     */
    protected Button button;
    /**
     * Inner panel that showContent hides while this view stays visible.
     */
    private View stateLayout;

    public StateLinearLayout(Context context) {
        this(context, null);
    }

    public StateLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors end here, so the child views are looked up once before any setter runs.
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated panel is added as a child of this LinearLayout and
        // the lookups below search it.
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
        // resId 0 hides the image and any other value shows it.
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
        // Only null hides the title; "" keeps it VISIBLE but empty.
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
        // null hides the detail and any other string, even an empty one, shows it.
        detailTextView.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setDetailColor(int color) {
        detailTextView.setTextColor(color);
    }

    /**
     * 设置状态按钮内容
     *
     * @param buttonText     按钮内容
     * @param onClickListener 点击事件
     */
    public void setButton(String buttonText, OnClickListener onClickListener) {
        button.setText(buttonText);
        // A non-null buttonText shows the button; the listener is replaced either way, so the
        // (null, null) calls from other overloads and from hide() both hide it and drop its
        // listener.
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
        stateLayout.setVisibility(View.VISIBLE);
        setLoadingShowing(loadingShowing);
        setImageView(resId);
        setTitleText(title);
        setDetailText(detail);
        // The button follows buttonText, so passing null here hides it.
        setButton(buttonText, onClickListener);
        show();
    }

    /**
     * 展示加载中，隐藏标题、详情和按钮
     *
     * @param loadingShowing 是否显示加载中
     */
    public void show(boolean loadingShowing) {
        stateLayout.setVisibility(View.VISIBLE);
        // The image is left as an earlier call set it, since this overload never calls
        // setImageView.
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
        // The spinner is forced off, so isLoading is false afterward.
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
        // Undoes a prior showContent by showing the panel again, then shows this view.
        stateLayout.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }
    public void showContent(){
        // Only the inner panel goes GONE, so isShowing stays true.
        stateLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Hides the view, then resets the spinner, texts and button; the image and the panel's own
        // visibility are kept.
        setVisibility(View.GONE);

        setLoadingShowing(false);
        setTitleText(null);
        setDetailText(null);
        setButton(null, null);
    }

    /**
     * 判断显示状态：加载中，不显示，或显示其他元素
     *
     * @return 是否为加载中
     */
    public boolean isLoading() {
        // Reflects only the spinner's visibility, not whether this view is shown.
        return loadingView.getVisibility() == View.VISIBLE;
    }

    /**
     * 判断是否显示
     *
     * @return 是否为显示状态
     */
    public boolean isShowing() {
        // INVISIBLE and GONE both count as not showing.
        return getVisibility() == VISIBLE;
    }
}
