/*
 * Bottom sheet that lets the user pick a reason from a three-entry wheel and hands the chosen
 * string to a listener. The constructor seeds selectedReason. onCreate binds the views, styles the
 * wheel and moves it to that seed. Each wheel selection then overwrites selectedReason through
 * onItemSelected. Sure reports the current value and closes; cancel only closes.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 售后取消申请原因
 */
public class CancelAfterReasonPopup extends BottomPopupView {
    public interface OnCancelAfterReasonListener {
        void onReasonSelected(String reason);
    }
    /**
     * The selection listener maps a wheel index back through this same list, so the entries must
     * stay in the order they were given to the adapter.
     */
    List<String> reasonList = new ArrayList<>(Arrays.asList("协商一致", "我反悔了", "其他原因"));
    private CancelAfterReasonPopup.OnCancelAfterReasonListener reasonListener;
    public void setCancelAfterReason(CancelAfterReasonPopup.OnCancelAfterReasonListener callback) {
        this.reasonListener = callback;
    }

    /**
     * Holds the value passed to onReasonSelected. It starts as the constructor argument and is
     * replaced by the seeding in onCreate and by each wheel selection.
     */
    private String selectedReason;

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.wheelview)
    WheelView wheelview;

    public CancelAfterReasonPopup(Context context, String reason) {
        super(context);
        this.selectedReason = reason;
    }

    @Override protected int getImplLayoutId() {
        return R.layout.pop_bottom;
    }

    @Override protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After onCreate() this is never empty: either the first entry, a wheel pick, or the
                // non-empty value passed in.
                reasonListener.onReasonSelected(selectedReason);
                dismiss();
            }
        });

        wheelview.setCyclic(false);
        wheelview.setTextColorCenter(Color.parseColor("#3C3E40"));
        wheelview.setTextColorOut(Color.parseColor("#C2C6C5"));
        wheelview.setDividerColor(Color.parseColor("#F0F1F2"));
        wheelview.setTextSize(20);
        wheelview.setLineSpacingMultiplier(2.1f);
        wheelview.setAdapter(new ArrayWheelAdapter<String>(reasonList));
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override public void onItemSelected(int index) {
                selectedReason = reasonList.get(index);
            }
        });
        // Seeding works like this. Null or empty selects entry 0 and stores "协商一致". "请选择" is also
        // mapped to entry 0. A listed value such as "我反悔了" moves the wheel to index 1. Any other
        // text leaves the wheel where it is but keeps that text as selectedReason.
        if(!TextUtils.isEmpty(selectedReason)){
            if("请选择".equals(selectedReason)){
                wheelview.setCurrentItem(0);
                selectedReason = reasonList.get(0);
            }
            // This also runs in the "请选择" case, because selectedReason now holds entry 0, so it
            // just sets item 0 again.
            if(reasonList.contains(selectedReason)){
                wheelview.setCurrentItem(reasonList.indexOf(selectedReason));
            }
        }
        else{
            wheelview.setCurrentItem(0);
            selectedReason = reasonList.get(0);
        }
    }

    @Override protected void onDismiss() {
        super.onDismiss();
    }
}
