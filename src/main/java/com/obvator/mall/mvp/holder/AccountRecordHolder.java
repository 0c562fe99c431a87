/*
 * Fills one account transaction row from a CompanyTranRecordModel: name, type, status and date are
 * copied as text, and the amount is shown with every ¥ removed, then signed and colored by
 * financeType.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.CompanyTranRecordModel;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

/**
 * 账户明细
 */
public class AccountRecordHolder extends BaseHolder<CompanyTranRecordModel> {


    @BindView(R.id.tv_detail)
    AppCompatTextView tv_detail;
    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;
    @BindView(R.id.tv_type)
    AppCompatTextView tv_type;
    @BindView(R.id.tv_status)
    AppCompatTextView tv_status;
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;


    public AccountRecordHolder(View itemView, List<CompanyTranRecordModel> data) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * 数据绑定
     *
     * @param data     数据模型
     * @param position 位置
     */
    @Override
    public void setData(CompanyTranRecordModel data, int position) {

        tv_detail.setText(data.tranName);
        tv_type.setText(data.tranTypeName);
        tv_status.setText(data.statusName);
        tv_time.setText(data.tranDate);

        // A null financeType shows the bare amount with no sign in its own color; 1 prefixes +,
        // any other value prefixes -. For example, amountStr ¥12.50 with financeType 1 displays
        // +12.50.
        if (data.financeType == null) {
            // replaceAll reads ¥ as a regex that matches only itself, so every occurrence is
            // removed; amountStr must be non-null here.
            tv_money.setText(data.amountStr.replaceAll("¥", ""));
            tv_money.setTextColor(Color.parseColor("#707473"));
        } else {
            // financeType is boxed, so the null check above must come first; comparing null with 1
            // would throw on unboxing.
            if (data.financeType == 1) {
                tv_money.setText("+" + data.amountStr.replaceAll("¥", ""));
                tv_money.setTextColor(Color.parseColor("#D2000F"));
            } else {
                tv_money.setText("-" + data.amountStr.replaceAll("¥", ""));
                tv_money.setTextColor(Color.parseColor("#4ACC6E"));
            }
        }


    }


}
