/*
 * Lists the contract records of an order, received as a serialized ArrayList under the "rc_list"
 * intent extra, in a vertical RecyclerView through ContractRecordAdapter. It uses no presenter:
 * initView sets up the status bar and toolbar, and initData reads the list and attaches the
 * adapter.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.ContractRecordAdapter;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class ContractRecordActivity extends LoadingMvpActivity {

    /**
     * Set in initData from the intent and handed to the adapter as it is.
     */
    private List<OrderContractRecord> contractRecords;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.rc_pro_qa)
    RecyclerView rc_pro_qa;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_contract_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("合同记录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public AbstractPresenter createPresenter() {
        // No presenter is created, so this screen never calls one.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra must be present and be an ArrayList: a missing extra yields null, and the
        // isEmpty call below then throws.
        contractRecords= (ArrayList<OrderContractRecord>) getIntent().getSerializableExtra("rc_list");
        if (contractRecords.isEmpty()){
            ToastUtils.show("数据错误");
            // finish does not stop this method, so the adapter is still set up with the empty
            // list.
            finish();
        }
        rc_pro_qa.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_pro_qa, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView.Adapter<BaseHolder<OrderContractRecord>> adapter = new ContractRecordAdapter(contractRecords);
        rc_pro_qa.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
