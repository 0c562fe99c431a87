/*
 * Displays one notice that arrives in the launching intent as a serialized NoticeModel under the
 * key notice_detail. It fills the title, time and body views and wires the toolbar back button.
 * The screen has no presenter, because createPresenter returns null. The Unbinder obtained in
 * initData is released in onDestroy.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvator.mall.R;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.app.NoticeModel;
import com.obvator.mall.mvp.presenter.AbstractPresenter;

/**
 * 功能：消息详情
 */
public class MessageDetailActivity extends LoadingMvpActivity {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;

    @BindView(R.id.tv_detail)
    AppCompatTextView tv_detail;

    private Unbinder unbinder;

    @Override
    public AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing or wrongly keyed extra gives null; the screen then shows a toast and finishes
        // without touching the text views.
        final NoticeModel message_detail = (NoticeModel) getIntent().getSerializableExtra("notice_detail");
        if (message_detail == null ) {
            ToastUtils.show("消息错误");
            finish();
            return;
        }
        tv_title.setText(message_detail.title);
        tv_time.setText(message_detail.createTime);
        tv_detail.setText(message_detail.content);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        tv_toolbar_title.setText("消息详情");
        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips a null or EMPTY binder, then nulls the field so a repeated pass cannot call unbind
        // twice, which the binding rejects with an exception.
        if (null != unbinder && unbinder != Unbinder.EMPTY)
            unbinder.unbind();
        unbinder = null ;
    }
}
