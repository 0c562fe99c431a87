/*
 * Shows a centred dialog that lists OrderContractRecord items in a RecyclerView with a
 * LinearLayoutManager; the sure text button closes it. The record list is fixed at construction
 * and handed to OrderContractAdapter once in onCreate, so records must be non-null by then.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.mvp.adapter.OrderContractAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;

import java.util.List;

/**
 * 合同列表
 */
public class ContractHistoryPopup extends CenterPopupView {


    @BindView(R.id.rc_concat)
    RecyclerView rc_concat;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    List<OrderContractRecord> records;


    public ContractHistoryPopup(Context context, List<OrderContractRecord> records) {
        super(context);
        this.records = records;
    }

    /**
     * Height is capped at 75% of the window and width at 84%: a 2000 x 1080 px window gives at
     * most 1500 x 907 px.
     */
    @Override
    protected int getMaxHeight() {
        return (int)(.75f * XPopupUtils.getWindowHeight(getContext()));
    }

    @Override
    protected int getMaxWidth() {
        return (int)(XPopupUtils.getWindowWidth(getContext()) * .84f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The sure button only closes the dialog; it reports nothing back.
        tv_sure.setOnClickListener(v -> {
            dismiss();
        });
        RecyclerViewUtils.setLayoutManager(rc_concat ,new LinearLayoutManager(getContext()));

        // records comes from the constructor. Its size goes to the adapter together with the list.
        OrderContractAdapter adapter = new OrderContractAdapter(records ,records.size());
        rc_concat.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_product_contract_list;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }
}
