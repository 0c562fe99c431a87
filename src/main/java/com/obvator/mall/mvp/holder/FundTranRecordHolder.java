/*
 * Shows one fund account transaction in a list row: its name, time, the balance after it and a
 * signed, colored amount. The constructor binds four text views through Butter Knife, and setData
 * fills them from a FundAccountTranRecordModel.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.FundAccountTranRecordModel;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class FundTranRecordHolder extends BaseHolder<FundAccountTranRecordModel> {


    @BindView(R.id.tv_detail)
    AppCompatTextView tv_detail;
    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;
    @BindView(R.id.tv_status)
    AppCompatTextView tv_status;
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    
    public FundTranRecordHolder(View itemView, List<FundAccountTranRecordModel> dataList) {
        super(itemView);
        // Runs the matching FundTranRecordHolder_ViewBinding, so the four fields are set before
        // any setData call.
        ButterKnife.bind(this, itemView);
    }
    
    @Override
    public void setData(FundAccountTranRecordModel data, int position) {
        tv_detail.setText(data.tranName);
        tv_status.setText("余额 " + PhoneUtils.formatMoney(data.balance));
        tv_time.setText(data.tranDate);
        // Only financeType 1 gets a "+" and the first color. Every other value, including 0 or
        // unknown codes, falls to the "-" branch. For example, amount 50 with type 2 shows "-"
        // followed by the formatted 50.
        if(data.financeType == 1){//入账
            tv_money.setText("+"+PhoneUtils.formatMoney(data.amount));
            tv_money.setTextColor(Color.parseColor("#D2000F"));
        }else{//出账
            tv_money.setText("-"+PhoneUtils.formatMoney(data.amount));
            tv_money.setTextColor(Color.parseColor("#4ACC6E"));
        }
    }
}
