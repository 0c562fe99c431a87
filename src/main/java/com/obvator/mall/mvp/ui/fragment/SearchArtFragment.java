/*
 * Shows article search results for one keyword in a pull-to-refresh list, and
 * FragmentSearchArtPresenter does the loading. The keyword is kept in the fragment arguments and
 * read into a field in initView. Every load request passes that keyword to presenter.loadArticles
 * together with a boolean flag: pull-to-refresh, list paging, the empty-state button and state
 * restore all do this. The ListView and ProgressView methods forward list and progress changes to
 * the RefreshRecyclerView. Tapping a row opens either an in-app article or a web link, depending
 * on the article's type.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.SubjectArticleAdapter;
import com.obvator.mall.mvp.model.entity.subject.PageArticelResponse;
import com.obvator.mall.mvp.presenter.FragmentSearchArtPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchArtFragment extends LoadingFragment<FragmentSearchArtPresenter> implements ListView<PageArticelResponse>, ProgressView {

    /**
     * Search keyword, read from the arguments in initView and null before that.
     */
    private String keyword;
    @BindView(R.id.rv_list)
    RefreshRecyclerView<PageArticelResponse> refreshRecyclerView;

    private QMUITipDialog loadingDialog;

    public SearchArtFragment() {
        // Used when the system recreates the fragment; the keyword comes back from the arguments.
    }

    /**
     * The keyword goes into the arguments Bundle rather than a field, so it is still available
     * when the fragment is rebuilt through the no-argument constructor.
     */
    public SearchArtFragment(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // This must run before any load, because every loader below passes this field.
        keyword = getArguments().getString("keyword");
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();
        //加载进度条
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
        // Builds a non-cancelable tip dialog with a loading icon and a "please wait" label.
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        // The adapter starts with an empty list, so rows appear only after a load.
        final SubjectArticleAdapter adapter = new SubjectArticleAdapter(new ArrayList<>());

        refreshRecyclerView.setAdapter(adapter);
        // Pull-to-refresh always passes true as the first argument.
        refreshRecyclerView.setOnRefreshListener(() -> {
            presenter.loadArticles(true, keyword);
        });

        // The list's paging callback passes its loadMore flag through unchanged as the first
        // argument.
        refreshRecyclerView.setDataCallback(loadMore -> {
            presenter.loadArticles(loadMore, keyword);
        });

        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<PageArticelResponse>() {
            @Override
            public void onItemClick(View view, int viewType, PageArticelResponse data, int position) {
                //按文章类型打开详情或网页链接
                if(data.type == 1){
                    Navigator.openArticel(getContext(), data.id);
                }

                if(data.type == 2){
                    Navigator.openArtWeb(getContext(), data.title,data.articleLink);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_article;
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        refreshRecyclerView.setLoadMore(enabled);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    @Override
    public List<PageArticelResponse> getItems() {
        // Returns whatever list the adapter's getDataList gives, which is the list the rows are
        // drawn from.
        return refreshRecyclerView.getAdapter().getDataList();
    }

    @Override
    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        // Shows the empty-search layout with the message "nothing related found, try another
        // keyword". Its refresh button reruns loadArticles with true and the current keyword.
        refreshRecyclerView.showStateLayout(false, R.drawable.icon_search_empty_data, "没有找到相关的搜索\n换一个关键词试试", null, "刷新", view -> presenter.loadArticles(true, keyword));
    }

    @Override
    public void showList() {
        refreshRecyclerView.showList();
    }

    @Override
    public void setAllLoaded(boolean allLoaded) {
        refreshRecyclerView.setLoadAllComplete(allLoaded);
    }

    @Override
    public FragmentSearchArtPresenter createPresenter() {
        return new FragmentSearchArtPresenter(this);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // After the base class handles the restore, this requests the list again with true and the
        // stored keyword.
        presenter.loadArticles(true, keyword);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void killMyself() {

    }
}
