/*
 * Confirms a submitted after-sales request. initView reads the "after_id" and "APPLY_TYPE" extras
 * and picks one of three note texts, and initData wires two buttons. Both buttons post an
 * AfterSuccessEvent on the default EventBus before finishing, which lets subscribers such as
 * AfterProActivity close too; one of them also opens the after-sales detail for afterId. The back
 * key does not leave this screen.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.event.AfterSuccessEvent;
import com.obvator.mall.mvp.presenter.AbstractPresenter;

import org.simple.eventbus.EventBus;

public class AfterSuccessActivity extends LoadingMvpActivity {
    @BindView(R.id.tv_notes)
    AppCompatTextView tv_notes;
    @BindView(R.id.tv_to_main)
    AppCompatTextView tv_to_main;
    @BindView(R.id.tv_detail)
    AppCompatTextView tv_detail;

    /**
     * 0, the default when the extra is missing, is treated as an invalid id.
     */
    public int afterId;
    private Unbinder unbinder;
    private Integer applyType;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The unbinder kept here is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        tv_to_main.setOnClickListener(view -> {
            EventBus.getDefault().post(new AfterSuccessEvent());
            // Opens the detail for the id read in initView after the event has been posted.
            Navigator.openAfterDetail(this,afterId);
            finish();
        });
        tv_detail.setOnClickListener(view -> {
            EventBus.getDefault().post(new AfterSuccessEvent());
            finish();
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unbind when binding never ran or returned Unbinder.EMPTY, and the field is nulled
        // afterwards so nothing is unbound twice.
        if (unbinder != null && unbinder != Unbinder.EMPTY)
            unbinder.unbind();
        this.unbinder = null;
    }

    /**
     * Leaving therefore goes through the two buttons, both of which post AfterSuccessEvent before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        afterId = intent.getIntExtra("after_id", 0);
        if (afterId == 0) {
            ToastUtils.show("服务单号错误");
            finish();
        }
        applyType = intent.getIntExtra("APPLY_TYPE", 0);
        // Only 1, 2 and 3 pass; the missing-extra default 0 or any other value shows a toast and
        // calls finish.
        if (applyType == 0 || !(applyType == 1 || applyType == 2 || applyType == 3)) {
            ToastUtils.show("类型参数错误");
            finish();
        }
        // 1 gets the return-and-refund notes, 2 the exchange notes, and every other value the
        // restock notes, which have no line about a return address.
        if (applyType == 1) {
            tv_notes.setText("• 商品寄回地址将在审核通过后以短信形式告知，或在申请记录中查询。\n" +
                    "• 提交服务单后，售后专员可能与您电话沟通，请保持手机畅通。\n" +
                    "• 退货处理成功后退款金额将原路返回到您的支持账户中；");
        } else if (applyType == 2) {
            tv_notes.setText("• 商品寄回地址将在审核通过后以短信形式告知，或在申请记录中查询。\n" +
                    "• 提交服务单后，售后专员可能与您电话沟通，请保持手机畅通。\n" +
                    "• 商家收到退回货物后卖家将为您更换货物重新发货；");
        } else {
            tv_notes.setText("• 提交服务单后，售后专员可能与您电话沟通，请保持手机畅通。\n" +
                    "• 商家通过申请后将为您补货；");
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_after_success;
    }

    @Override
    public AbstractPresenter createPresenter() {
        // This screen has no presenter; null is returned.
        return null;
    }
}
