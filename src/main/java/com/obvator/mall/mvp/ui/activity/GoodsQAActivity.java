/*
 * Lists product questions and answers passed in through the launch intent's "qa" extra. initData
 * reads that serialized list and shows a toast and closes the screen when the list is empty. It
 * then shows the list in a vertical RecyclerView through ProQaAdapter. No presenter is created,
 * since nothing is loaded.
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
import com.obvator.mall.mvp.adapter.ProQaAdapter;
import com.obvator.mall.mvp.model.entity.product.QaModel;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsQAActivity extends LoadingMvpActivity {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.rc_pro_qa)
    androidx.recyclerview.widget.RecyclerView rc_pro_qa;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The base initView runs before this screen's own status bar and toolbar setup.
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        img_toolbar_left.setOnClickListener(view -> finish());
        tv_toolbar_title.setText("常见问题");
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
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_qa;
    }

    private List<QaModel> qaList;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra must be an ArrayList of QaModel; any other type fails the cast.
        qaList = (ArrayList<QaModel>) getIntent().getSerializableExtra("qa");
        if (qaList.isEmpty()) {
            ToastUtils.show("数据错误");
            finish();
        }

        rc_pro_qa.setNestedScrollingEnabled(false);
        // A vertical, non-reversed linear layout, so questions appear in list order from the top.
        RecyclerViewUtils.setLayoutManager(rc_pro_qa, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView.Adapter<BaseHolder<QaModel>> adapter = new ProQaAdapter(qaList);
        rc_pro_qa.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null: this screen has no presenter and takes all its data from the intent.
     */
    @Override
    public AbstractPresenter createPresenter() {
        return null;
    }
}
