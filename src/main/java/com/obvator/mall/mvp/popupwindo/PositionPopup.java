/*
 * A bottom sheet wheel picker that lets the user choose one of nine fixed job-position labels and
 * reports the choice through EventBus as a PositionEvent. The position field carries the choice:
 * the constructor seeds it, wheel scrolls overwrite it and the confirm button posts it. onCreate
 * styles the wheel, attaches the list and moves the wheel to the seeded label when that label is
 * in the list.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.contrarywind.listener.OnItemSelectedListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.event.PositionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 职务选择
 */

public class PositionPopup extends BottomPopupView {
    @BindView(R.id.wheelview)
    WheelView wheelview;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    /**
     * Holds the label passed in, the first label when none was given, or the last label scrolled
     * to.
     */
    private String position;//当前选中的职务
    /**
     * The wheel index maps straight into this list, so its order decides which label index 0, the
     * default, stands for.
     */
    List<String> positions = new ArrayList<>(Arrays.asList("采购、总务", "设计、技术人员", "设计兼采购", "维护人员", "品质管理", "生产制造、安装工事人员", "企业法人", "管理层", "其他"));

    public PositionPopup(Context context, String position) {
        super(context);
        this.position = position;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_position;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the current position through EventBus before calling dismiss(). Cancel posts
                // nothing.
                PositionEvent event = new PositionEvent();
                // Posts whatever position holds at tap time, even if the wheel was never scrolled.
                event.position = position;
                EventBus.getDefault().post(event);
                dismiss();
            }
        });

        // Non-cyclic, so scrolling stops at the first and last labels.
        wheelview.setCyclic(false);//是否开启循环滚动
        wheelview.setTextColorCenter(Color.parseColor("#3C3E40"));//设置选中项的颜色
        wheelview.setTextColorOut(Color.parseColor("#C2C6C5"));
        wheelview.setDividerColor(Color.parseColor("#F0F1F2"));//设置分隔线的颜色
        wheelview.setTextSize(20F);
        wheelview.setLineSpacingMultiplier(2.1f);
        // The adapter shows the labels in list order, keeping wheel indices equal to list indices.
        wheelview.setAdapter(new ArrayWheelAdapter<>(positions));//设置数据源

        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Each selection replaces the choice with the label at that wheel index.
                position = positions.get(index);
            }
        });

        // There are three cases. Null or empty input selects index 0 and stores its label. A known
        // label moves the wheel to its index, so the fourth label gives index 3. An unknown
        // non-empty label does not move the wheel, and position keeps the given text until the
        // wheel is scrolled.
        if (!TextUtils.isEmpty(position)) {
            if (positions.contains(position)) {
                wheelview.setCurrentItem(positions.indexOf(position));//默认选中此项
            }
        } else {
            wheelview.setCurrentItem(0);//默认选中此项
            position = positions.get(0);
        }

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }


}
