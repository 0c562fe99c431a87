/*
 * Detail screen for one subject, chosen by the subject_id extra. initView sets up the toolbar, the
 * loading dialog and the follow and show-all buttons. initData checks the id and asks the
 * presenter for the detail. The presenter answers through showSubjectDetail, setCollectionState,
 * showLoading and hideLoading. showSubjectDetail fills the header, the counts, a summary cut to
 * three lines, an article list and a two-column product grid, and only then reveals the content.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.SubjectArticleAdapter2;
import com.obvator.mall.mvp.adapter.SubjectRelationGoodsAdapter;
import com.obvator.mall.mvp.model.entity.subject.PageArticelResponse;
import com.obvator.mall.mvp.model.entity.subject.SubjectDetailResponse;
import com.obvator.mall.mvp.model.entity.subject.SubjectProductResponse;
import com.obvator.mall.mvp.popupwindo.SubjectNotePopup;
import com.obvator.mall.mvp.presenter.SubjectInfoPresenter;
import com.obvator.mall.widget.list.BaseAdapter;

public class SubjectInfoActivity extends LoadingMvpActivity<SubjectInfoPresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left) ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title) AppCompatTextView tv_toolbar_title;
    @BindView(R.id.fl_content) NestedScrollView fl_content;
    @BindView(R.id.img_sub) ImageView img_sub;
    @BindView(R.id.tv_subject_title) AppCompatTextView tv_subject_title;
    @BindView(R.id.tv_subject_collection) AppCompatTextView tv_subject_collection;
    @BindView(R.id.tv_subject_all) AppCompatTextView tv_subject_all;
    @BindView(R.id.tv_subject_info) AppCompatTextView tv_subject_info;
    @BindView(R.id.tv_sub_view) AppCompatTextView tv_sub_view;
    @BindView(R.id.tv_like) AppCompatTextView tv_like;
    @BindView(R.id.rc_artile) RecyclerView rc_artile;
    @BindView(R.id.tv_relation) AppCompatTextView tv_relation;
    @BindView(R.id.rc_relation) RecyclerView rc_relation;

    /**
     * Created in initView; showLoading and hideLoading use it, so they must not be called before
     * initView has run.
     */
    private QMUITipDialog progressDialog;

    private ImageLoader imageLoader;

    /**
     * Zero until initData reads the extra. Only positive values lead to a load.
     */
    private int subjectId;
    /**
     * Set from the loaded detail and by each setCollectionState. The follow button reads it to
     * choose between unfollowSubject and followSubject.
     */
    private boolean isCollected;
    /**
     * Holds the full detail text separately, because tv_subject_info's own text is cut to three
     * lines; the show-all popup displays this copy.
     */
    private String detailHtml;

    @Override public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.white).init();

        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("专题内容");

        // The shared image loader is fetched once here and used later by showSubjectDetail for the
        // header image.
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();

        //初始化“加载中...”弹窗
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        // With cancelable off, neither the back key nor a touch outside dismisses the dialog; only
        // hideLoading does.
        progressDialog.setCancelable(false);
        //关注取消关注专题
        tv_subject_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to bindPhone instead. The follow state is not changed in this
                // handler, only through setCollectionState.
                if (UserManager.getInstance().isLoggedIn()){
                    if (isCollected){
                        presenter.unfollowSubject(subjectId,false);
                    }else {
                        presenter.followSubject(subjectId,true);
                    }
                }else {
                    UserManager.getInstance().bindPhone(SubjectInfoActivity.this);
                }
            }
        });

        tv_subject_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                popupBuilder.enableDrag(true);
                popupBuilder.isRequestFocus(true);
                // Passes detailHtml, the full text, rather than the shortened text shown in
                // tv_subject_info.
                BasePopupView subjectNote = new SubjectNotePopup(getContext(),detailHtml);
                popupBuilder.asCustom(subjectNote);
                subjectNote.show();
            }
        });
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            subjectId = intent.getIntExtra("subject_id", 0);
            // A missing extra is read as 0, so both a missing id and a negative one close the
            // screen with a toast before any request is made.
            if (subjectId <= 0) {
                ToastUtils.show("参数错误");
                finish();
            }else {
                presenter.loadSubjectDetail(subjectId);
            }
        }else {
            ToastUtils.show("参数错误");
            finish();
        }
    }

    @Override
    public SubjectInfoPresenter createPresenter() {
        return new SubjectInfoPresenter(this);
    }

    public Context getContext() {
        return this;
    }

    public void showLoading(String msg) {
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    public void setCollectionState(boolean isCollection){
        this.isCollected = isCollection;
        if (isCollection){
            tv_subject_collection.setText("已关注");
            tv_subject_collection.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_subject_collection,0,0);
            // Adjusts the like count on screen instead of reloading it: with "12" shown, following
            // gives "13" and unfollowing gives "11". tv_like must already hold a number written by
            // showSubjectDetail, or Long.valueOf throws NumberFormatException.
            tv_like.setText(String.valueOf(Long.valueOf(tv_like.getText().toString())+1));
        }else {
            tv_subject_collection.setText("关注");
            tv_subject_collection.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_subject_collec,0,0);
            tv_like.setText(String.valueOf(Long.valueOf(tv_like.getText().toString())-1));
        }
    }

    public void showSubjectDetail(SubjectDetailResponse detail){
        // A null detail ends the screen after a toast, and the content area stays as it was.
        if (detail == null){
            ToastUtils.show("获取专题失败");
            finish();
            return;
        }
        // Unlike setCollectionState, this sets up the button without changing the like count,
        // which is taken from collectCount below.
        isCollected = detail.isCollection;//初始化，是否是已关注状态
        // common_placeholder is shown while the image loads and also if loading fails.
        imageLoader.loadImage(getContext(), GlideImageConfig.builder().url(detail.mainImg).placeholder(R.mipmap.common_placeholder).errorPic(R.mipmap.common_placeholder).imageView(img_sub).build());
        tv_subject_title.setText(detail.subjectName);
        //是否关注
        if (detail.isCollection){
            tv_subject_collection.setText("已关注");
            tv_subject_collection.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_subject_collection,0,0);
        }else {
            tv_subject_collection.setText("关注");
            tv_subject_collection.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_subject_collec,0,0);
        }

        //浏览量点赞数
        tv_sub_view.setText(String.valueOf(detail.viewCount));
        tv_like.setText(String.valueOf(detail.collectCount));

        //专题内容展开收起
        tv_subject_info.setText(detail.detail);
        detailHtml = detail.detail;
        tv_subject_info.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before the text is changed, so the setText below
                // does not trigger it again on the next layout pass.
                tv_subject_info.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (tv_subject_info.getLineCount() > 3) {//最多显示3行 超出进行多余隐藏
                    tv_subject_all.setVisibility(View.VISIBLE);
                    // getLineEnd(2) is the character offset where the third line ends, and three
                    // characters are cut to make room for the dots. If the first three lines end
                    // at offset 90, the first 87 characters plus "..." are shown.
                    int lineEndIndex = tv_subject_info.getLayout().getLineEnd(2);
                    String text = tv_subject_info.getText().subSequence(0, lineEndIndex - 3) + "...";
                    tv_subject_info.setText(text);
                } else {
                    tv_subject_all.setVisibility(View.GONE);
                }
            }
        });
        //专题微文章列表
        if (!detail.articelList.isEmpty()){
            // Nested scrolling is turned off so this list scrolls with the outer NestedScrollView;
            // the product grid below does the same.
            rc_artile.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_artile, new LinearLayoutManager(getContext()));
            SubjectArticleAdapter2 articleAdapter = new SubjectArticleAdapter2(detail.articelList);

            rc_artile.setAdapter(articleAdapter);

            articleAdapter.notifyDataSetChanged();

            articleAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<PageArticelResponse>() {
                @Override
                public void onItemClick(View view, int viewType, PageArticelResponse data, int position) {
                    if (data == null){
                        return;
                    }
                    // Every tap is reported to the presenter first. An article whose type is
                    // neither 1 nor 2 is reported but opens nothing.
                    presenter.clickArticle(data.id);
                    //1是本地微文，2是第三方的文章
                    if (data.type == 1){
                        Navigator.openArticel(getContext(), data.id);
                    }
                    if (data.type == 2){
                        Navigator.openArtWeb(getContext(), data.title,data.articleLink);
                    }
                }
            });
        }

        //相关商品列表
        if (!detail.products.isEmpty()){
            // The heading is shown only when there are products; with none, it is hidden and no
            // grid is set up.
            tv_relation.setVisibility(View.VISIBLE);
            rc_relation.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_relation, new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
            SubjectRelationGoodsAdapter relationAdater = new SubjectRelationGoodsAdapter(detail.products);

            rc_relation.setAdapter(relationAdater);

            relationAdater.notifyDataSetChanged();
            relationAdater.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<SubjectProductResponse>() {
                @Override
                public void onItemClick(View view, int viewType, SubjectProductResponse data, int position) {
                    Navigator.openProductDetail(getContext(), data.id,false);
                }
            });
        }else {
            tv_relation.setVisibility(View.GONE);
        }
        // Reached only after every part has been filled; the null path finishes before this point.
        fl_content.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_subject_info;
    }
}
