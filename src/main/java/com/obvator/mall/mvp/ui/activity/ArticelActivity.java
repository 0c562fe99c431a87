/*
 * Shows one article loaded by id. initData reads the id from the intent and asks the presenter to
 * load it, and the article arrives through showArticle, which fills the header texts, renders the
 * HTML body in a WebView and lists related products. The article field is shared by all the click
 * handlers, so the like button and the previous and next buttons depend on showArticle having
 * stored an article first. Liking goes through the presenter, and setLikeState updates the button
 * and count locally. Previous and next load another article into this same screen through the same
 * path.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.SubjectRelationGoodsAdapter;
import com.obvator.mall.mvp.model.entity.subject.SubjectArticelResponse;
import com.obvator.mall.mvp.model.entity.subject.SubjectProductResponse;
import com.obvator.mall.mvp.presenter.ArticelPresenter;
import com.obvator.mall.widget.list.BaseAdapter;

public class ArticelActivity extends LoadingMvpActivity<ArticelPresenter> implements ProgressView {
    private           QMUITipDialog progressDialog;
    @BindView(R.id.img_toolbar_left)
    ImageView       img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.tv_articel_time)
    AppCompatTextView tv_articel_time;
    @BindView(R.id.tv_articel_source)
    AppCompatTextView tv_articel_source;
    @BindView(R.id.tv_sub_view)
    AppCompatTextView tv_sub_view;
    @BindView(R.id.tv_like)
    AppCompatTextView tv_like;
    @BindView(R.id.wv_pro_detail)
    WebView           wv_pro_detail;

    @BindView(R.id.tv_relation)
    AppCompatTextView tv_relation;
    @BindView(R.id.rc_relation)
    RecyclerView      rc_relation;

    @BindView(R.id.tv_last)
    AppCompatTextView tv_last;
    @BindView(R.id.tv_next)
    AppCompatTextView tv_next;
    @BindView(R.id.tv_zan)
    AppCompatTextView tv_zan;

    @BindView(R.id.fl_content)
    NestedScrollView fl_content;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_articel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();
        img_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        tv_toolbar_title.setText("详情页");

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        this.progressDialog = builder.create();
        this.progressDialog.setCancelable(false);

        // Logged-in users toggle the like from the stored isLike flag, unliking when it is set and
        // liking otherwise; anyone else is sent to bindPhone instead.
        tv_zan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLoggedIn()) {
                    if (article.isLike){
                        presenter.unlikeArticle(article.id,false);
                    }else {
                        presenter.likeArticle(article.id,true);
                    }
                }else {
                    UserManager.getInstance().bindPhone(ArticelActivity.this);
                }
            }
        });

        tv_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 marks that there is no previous article, so a toast is shown and
                // nothing is loaded.
                if (article.lastId == 0){
                    ToastUtils.show("已经是第一篇了");
                    return;
                }
                presenter.loadArticle(article.lastId);
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (article.nextId == 0){
                    ToastUtils.show("已经是最后一篇了");
                    return;
                }
                // Loading the next article reuses this activity, so showArticle overwrites every
                // view, including the WebView and the product list.
                presenter.loadArticle(article.nextId);
            }
        });
    }

    /**
     * Wraps the article's HTML fragment in a full page with a device-width viewport that disables
     * user zoom and CSS that caps every image at 100% of the page width, so a 1200-pixel-wide
     * image on a narrower screen is scaled down to the screen width with its aspect ratio kept.
     */
    private String wrapHtml(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
                + html + "</body></html>";
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null){
            // A missing extra defaults to 0, which the check below treats like any non-positive
            // id: toast and finish without loading.
            int articelId = intent.getIntExtra("articel_id", 0);
            if (articelId <= 0){
                ToastUtils.show("参数错误");
                finish();
            }else {
                presenter.loadArticle(articelId);
            }
        }else {
            ToastUtils.show("参数错误");
            finish();
        }
    }

    private SubjectArticelResponse article;

    @Override
    public ArticelPresenter createPresenter() {
        return new ArticelPresenter(this);
    }

    /**
     * Updates the stored flag and the button look, then moves the shown count by one from its
     * current text, e.g. "12" becomes "13" on like and "11" on unlike; the text must parse as a
     * number, as set by showArticle from likesCount.
     */
    public void setLikeState(boolean isLike){
        article.isLike = isLike;
        if (isLike){
            tv_zan.setText("已赞");
            tv_zan.setTextColor(Color.parseColor("#C2C6C5"));
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.icon_red_like,0,0);
            long value = Long.valueOf(tv_like.getText().toString());
            tv_like.setText(String.valueOf(value + 1));
        }else {
            tv_zan.setText("点赞");
            tv_zan.setTextColor(Color.parseColor("#3C3E40"));
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_common_like_icon,0,0);
            long value = Long.valueOf(tv_like.getText().toString());
            tv_like.setText(String.valueOf(value - 1));
        }
    }

    public void showArticle(SubjectArticelResponse articel){
        // A null response is treated as a deleted article: toast and close.
        if (articel == null){
            ToastUtils.show("文章已删除");
            finish();
            return;
        }

        article = articel;


        // Only sets the button look; unlike setLikeState it leaves the count alone, since the
        // count is set from likesCount just below.
        if (article.isLike){
            tv_zan.setText("已赞");
            tv_zan.setTextColor(Color.parseColor("#C2C6C5"));
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.icon_red_like,0,0);
        }else {
            tv_zan.setText("点赞");
            tv_zan.setTextColor(Color.parseColor("#3C3E40"));
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_common_like_icon,0,0);
        }

        tv_title.setText(article.title);
        tv_articel_time.setText(article.releaseTime);
        tv_articel_source.setText(article.source);
        tv_sub_view.setText(String.valueOf(article.viewCount));
        tv_like.setText(String.valueOf(article.likesCount));

        wv_pro_detail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resetting the height to WRAP_CONTENT at each load start lets the WebView take
                // the height of the newly loaded article inside the scroll view.
                ViewGroup.LayoutParams params = wv_pro_detail.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wv_pro_detail.setLayoutParams(params);
            }
        });
        // A null base URL makes the page load with about:blank as its base, so relative links in
        // the content have no server to resolve against.
        wv_pro_detail.loadDataWithBaseURL(null, wrapHtml(article.content), "text/html", "utf-8", null);

        if ( ! article.products.isEmpty()){
            tv_relation.setVisibility(View.VISIBLE);
            // Nested scrolling is off so the two-column grid scrolls with the outer
            // NestedScrollView instead of on its own.
            rc_relation.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_relation,new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            SubjectRelationGoodsAdapter adapter = new SubjectRelationGoodsAdapter(article.products);

            rc_relation.setAdapter(adapter);
            adapter.notifyDataSetChanged();


            adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<SubjectProductResponse>() {
                @Override
                public void onItemClick(View view, int viewType, SubjectProductResponse data, int position) {
                    Navigator.openProductDetail(getContext(),data.id,false);
                }
            });
        }else {
            tv_relation.setVisibility(View.GONE);
            // Clearing the adapter keeps the previous article's products from staying on screen
            // when previous or next loads an article without any.
            rc_relation.setAdapter(null);
        }
        // The content area becomes visible only after an article has been bound.
        fl_content.setVisibility(View.VISIBLE);
    }

    public Context getContext() {
        return this;
    }

    /**
     * Opens the non-cancelable dialog built in initView; hideLoading dismisses it.
     */
    public void showLoading(String tip) {
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }
}
