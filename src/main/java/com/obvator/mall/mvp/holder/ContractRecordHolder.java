/*
 * Renders one OrderContractRecord as a compact row: a bracketed contract title, a status icon
 * picked by ztStatus, and four raw detail values. It uses the same six status icons as the
 * contract card holder. Views are bound in the constructor before any setData call.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;
import com.obvator.mall.widget.list.BaseHolder;

public class ContractRecordHolder extends BaseHolder<OrderContractRecord> {

    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    @BindView(R.id.tv_type)
    AppCompatTextView tv_type;
    @BindView(R.id.tv_no)
    AppCompatTextView tv_no;
    @BindView(R.id.tv_opter)
    AppCompatTextView tv_opter;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.img_status)
    AppCompatImageView img_status;


    public ContractRecordHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields from the item view, which the generated
        // ContractRecordHolder_ViewBinding does.
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void setData(OrderContractRecord data, int position) {
        // Wraps the name in 《 and 》. A null name is concatenated as the text null.
        tv_title.setText("《"+data.contractName+"》");
        // Codes 1 to 6 use the same icon set as ContractHolder. Other codes show no icon here.
        switch (data.ztStatus) {
            case 1:
                img_status.setImageResource(R.drawable.icon_ht_sellerwat);
                break;
            case 2:
                img_status.setImageResource(R.drawable.icon_ht_buywat);
                break;
            case 3:
                img_status.setImageResource(R.drawable.icon_ht_reject);
                break;
            case 4:
                img_status.setImageResource(R.drawable.icon_ht_sign);
                break;
            case 5:
                img_status.setImageResource(R.drawable.icon_ht_cancel);
                break;
            case 6:
                img_status.setImageResource(R.drawable.icon_ht_expire);
                break;
            default:
                // Clearing the drawable stops a recycled row from keeping the icon of its previous
                // record.
                img_status.setImageDrawable(null);
                break;
        }

        // Values are set without label prefixes, unlike ConcatHolder, which adds a caption before
        // each one.
        tv_no.setText(data.contractNo);
        tv_opter.setText(data.operationName);
        tv_type.setText(data.operationTypeName);
        tv_time.setText(data.createTime);
    }
}
