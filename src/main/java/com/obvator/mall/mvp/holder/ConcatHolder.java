/*
 * Renders one OrderContractRecord as a row in a vertical timeline of contract actions. setData
 * fills the bracketed title, a status label picked from ztStatus codes 1 to 6, and four labeled
 * detail lines. It then sets the connector lines and the dot icon from the row's position and the
 * itemCount given at construction. ButterKnife fills the view fields in the constructor, so they
 * are ready before the first setData call.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;
import com.obvator.mall.widget.list.BaseHolder;

public class ConcatHolder extends BaseHolder<OrderContractRecord> {

    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    @BindView(R.id.tv_type)
    AppCompatTextView tv_type;
    @BindView(R.id.tv_no)
    AppCompatTextView tv_no;
    @BindView(R.id.tv_opter)
    AppCompatTextView tv_opter;
    @BindView(R.id.tv_status)
    AppCompatTextView tv_status;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.img_circle)
    ImageView img_circle;
    @BindView(R.id.tv_topline)
    AppCompatTextView tv_topline;
    @BindView(R.id.tv_downline)
    AppCompatTextView tv_downline;

    /**
     * Total row count, set only in the constructor; the last-row check in setData compares against
     * this value.
     */
    private int itemCount;

    public ConcatHolder(View itemView, int itemCount) {
        super(itemView);
        this.itemCount = itemCount;
        // Binding runs after super(itemView) so every @BindView field is set before setData
        // touches it.
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void setData(OrderContractRecord data, int position) {
        tv_title.setText("《"+data.contractName+"》");
        // Any code outside 1 to 6 writes an empty label rather than leaving it unchanged, which
        // clears the text a recycled row showed before.
        if (data.ztStatus == 1){
            // 卖家待签署（状态：1）
            tv_status.setText("卖家待签署");
        }else if (data.ztStatus == 2){
            // 等待买方签署（状态：2）
            tv_status.setText("等待买方签署");
        }else if (data.ztStatus == 3){
            // 已拒签（状态：3）
            tv_status.setText("已拒签");
        }else if (data.ztStatus == 4){
            // 已签署（状态：4）
            tv_status.setText("已签署");
        }else if (data.ztStatus == 5){
            // 已作废（状态：5）
            tv_status.setText("已作废");
        }else if (data.ztStatus == 6){
            // 已过期（状态：6）
            tv_status.setText("已过期");
        }else {
            // 其他类型
            tv_status.setText("");
        }

        tv_no.setText("合同ID："+data.contractNo);
        tv_opter.setText("操作者："+data.operationName);
        tv_type.setText("操作类型："+data.operationTypeName);
        tv_time.setText("操作时间："+data.createTime);

        // The first row is tested before the last row. With itemCount 1, position 0 also equals
        // itemCount - 1 but takes this branch: the top line is hidden and the bottom line stays
        // visible.
        if (position == 0){
            tv_topline.setVisibility(View.INVISIBLE);
            tv_downline.setVisibility(View.VISIBLE);
            img_circle.setImageResource(R.drawable.icon_order_ing);
        }else if (position == itemCount -1){
            tv_topline.setVisibility(View.VISIBLE);
            tv_downline.setVisibility(View.INVISIBLE);
            img_circle.setImageResource(R.drawable.icon_order_unselect);
        }else {
            tv_topline.setVisibility(View.VISIBLE);
            tv_downline.setVisibility(View.VISIBLE);
            img_circle.setImageResource(R.drawable.icon_order_unselect);
        }
    }
}
