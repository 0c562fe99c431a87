/*
 * Shows the message-center screen with one row per notice category. MessagePresenter reloads the
 * rows each time the screen resumes and hands them back through showMessages, which replaces the
 * adapter's whole list. initData builds the loading dialog and the adapter, so it must run before
 * showLoading, hideLoading or showMessages are used. Tapping a row picks a target by its
 * noticeType: types 1 and 2 open the message list for that type, and type 3 opens a web page and
 * clears the row's unread count locally. Any other value only shows an error toast.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.NoticeBoxAdapter;
import com.obvator.mall.mvp.model.entity.user.NoticeBoxDataResponse;
import com.obvator.mall.mvp.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：消息中心
 */
public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    @BindView(R.id.rc_msg)
    RecyclerView rc_msg;

    /**
     * Built once in initData and not cancellable, so it stays on screen until hideLoading
     * dismisses it.
     */
    private QMUITipDialog loadingDialog;
    private NoticeBoxAdapter adapter;

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        tv_toolbar_title.setText("消息中心");
        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });
        // The adapter starts empty, and rows appear only once showMessages fills it after the
        // presenter's load.
        adapter = new NoticeBoxAdapter(new ArrayList<>());
        RecyclerViewUtils.setLayoutManager(this.rc_msg,new LinearLayoutManager(getActivityContext(),RecyclerView.VERTICAL,false));
        rc_msg.setAdapter(adapter);
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            // 1系统消息 2服务消息
            switch (data.noticeType) {
                case 1: {
                    Navigator.openMessageList(this,1);
                    break;
                }
                case 2: {
                    Navigator.openMessageList(this,2);
                    break;
                }
                case 3: {
                    Navigator.openQdWeb(this,data.qidianUrl,data.shopId,data.title);
                    // Zeroes the count on the local row and redraws only that row, so the badge
                    // goes away at once without a reload. The next onResume load replaces the row
                    // with whatever the presenter returns.
                    adapter.getDataList().get(position).unReadCount = 0 ;
                    adapter.notifyItemChanged(position);
                    break;
                }
                default:{
                    ToastUtils.show("消息类型错误");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Clears and refills the existing list instead of swapping adapters, so the click listener set
     * in initData stays attached. An empty input leaves no rows.
     */
    public void showMessages(List<NoticeBoxDataResponse> item) {
        adapter.getDataList().clear();
        adapter.getDataList().addAll(item);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not once at creation, lets the categories reflect changes
        // made on screens opened from here.
        presenter.loadNoticeBox();
    }

    public void showLoading(String msg) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public Context getActivityContext() {
        return this;
    }
}
