/*
 * A bottom sheet keypad of ten digit buttons and one delete button that reports each tap to its
 * owner instead of building a password itself. Both listeners must be set through setSelectNum and
 * setDelNum before the user taps, because onCreate wires every button straight to the stored
 * listener. ButterKnife.bind in onCreate fills the button fields, so the buttons are usable only
 * after the popup's layout has been created.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;

/**
 * 密码弹框
 */

public class PassWordPopup extends BottomPopupView {
    @BindView(R.id.tv_num0)
    AppCompatButton tv_num0;
    @BindView(R.id.tv_num1)
    AppCompatButton tv_num1;
    @BindView(R.id.tv_num2)
    AppCompatButton tv_num2;
    @BindView(R.id.tv_num3)
    AppCompatButton tv_num3;
    @BindView(R.id.tv_num4)
    AppCompatButton tv_num4;
    @BindView(R.id.tv_num5)
    AppCompatButton tv_num5;
    @BindView(R.id.tv_num6)
    AppCompatButton tv_num6;
    @BindView(R.id.tv_num7)
    AppCompatButton tv_num7;
    @BindView(R.id.tv_num8)
    AppCompatButton tv_num8;
    @BindView(R.id.tv_num9)
    AppCompatButton tv_num9;
    @BindView(R.id.tv_num_del)
    AppCompatButton tv_num_del;


    /**
     * Receives delete taps. It is set through setDelNum and read again on each tap, so it can be
     * replaced while the popup is shown.
     */
    private DeleteListener deleteListener;
    /**
     * Receives digit taps as the pressed value from 0 to 9.
     */
    private SelectListener selectListener;

    public PassWordPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pass_word;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before the listeners below, since it assigns the button fields those calls use.
        ButterKnife.bind(this);
        tv_num_del.setOnClickListener(v -> deleteListener.onDelete());
        // Each digit button passes its own value: tv_num1 reports 1 and tv_num0 reports 0. The
        // lambda reads the listener field when the tap happens, not when the button is wired.
        tv_num1.setOnClickListener(v -> selectListener.onSelect(1));
        tv_num2.setOnClickListener(v -> selectListener.onSelect(2));
        tv_num3.setOnClickListener(v -> selectListener.onSelect(3));
        tv_num4.setOnClickListener(v -> selectListener.onSelect(4));
        tv_num5.setOnClickListener(v -> selectListener.onSelect(5));
        tv_num6.setOnClickListener(v -> selectListener.onSelect(6));
        tv_num7.setOnClickListener(v -> selectListener.onSelect(7));
        tv_num8.setOnClickListener(v -> selectListener.onSelect(8));
        tv_num9.setOnClickListener(v -> selectListener.onSelect(9));
        tv_num0.setOnClickListener(v -> selectListener.onSelect(0));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void setDelNum(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setSelectNum(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    // 定义一个接口
    public interface DeleteListener {
        //定义方法
        void onDelete();
    }

    // 定义一个接口
    public interface SelectListener {
        //定义方法
        void onSelect(Integer number);
    }
}
