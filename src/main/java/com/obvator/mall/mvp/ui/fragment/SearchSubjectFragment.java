/*
 * Shows subject search results for one keyword in a pull-to-refresh list, and
 * FragmentSearchSubjectPresenter does the loading. The keyword is kept in the fragment arguments
 * and read into a field in initView. Pull-to-refresh, paging, the empty-state button and state
 * restore all pass it to presenter.loadSubjects with a boolean flag. The ListView and ProgressView
 * methods forward list and progress changes to the RefreshRecyclerView, and tapping a non-null row
 * opens that subject's info page.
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
import com.obvator.mall.mvp.adapter.SubjectAdapter;
import com.obvator.mall.mvp.model.entity.subject.PageSubjectResponse;
import com.obvator.mall.mvp.presenter.FragmentSearchSubjectPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchSubjectFragment extends LoadingFragment<FragmentSearchSubjectPresenter> implements ListView<PageSubjectResponse>, ProgressView {

    /**
     * Search keyword, read from the arguments in initView and null before that.
     */
    private String keyword;

    @BindView(R.id.rv_list)
    RefreshRecyclerView<PageSubjectResponse> refreshRecyclerView;

    private QMUITipDialog loadingDialog;

    public SearchSubjectFragment() {
        // Used when the system recreates the fragment; the keyword comes back from the arguments.
    }

    /**
     * Keeps the keyword in the arguments Bundle so it can be read again after the fragment is
     * recreated.
     */
    public SearchSubjectFragment(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // This must run before any load, because every loader passes this field.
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
        final SubjectAdapter adapter = new SubjectAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<PageSubjectResponse>() {
            @Override
            public void onItemClick(View view, int viewType, PageSubjectResponse data, int position) {
                // A null row is ignored instead of being dereferenced for its id.
                if (data != null){
                    Navigator.openSubjectInfo(getContext(), data.id);
                }
            }
        });

        // Pull-to-refresh always passes true as the first argument.
        refreshRecyclerView.setOnRefreshListener(() -> {
            presenter.loadSubjects(true, keyword);
        });

        // The paging callback's loadMore flag is forwarded unchanged as the first argument.
        refreshRecyclerView.setDataCallback(loadMore -> {
            presenter.loadSubjects(loadMore, keyword);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_subject;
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
    public List<PageSubjectResponse> getItems() {
        // Returns whatever list the adapter's getDataList gives.
        return refreshRecyclerView.getAdapter().getDataList();
    }

    @Override
    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        // Shows the empty-search layout. Its refresh button reruns loadSubjects with true and the
        // current keyword.
        refreshRecyclerView.showStateLayout(false, R.drawable.icon_search_empty_data, "没有找到相关的搜索\n换一个关键词试试", null, "刷新", view -> presenter.loadSubjects(true, keyword));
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
    public FragmentSearchSubjectPresenter createPresenter() {
        return new FragmentSearchSubjectPresenter(this);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // After the base class handles the restore, this requests subjects again with true and the
        // stored keyword.
        presenter.loadSubjects(true, keyword);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void killMyself() {

    }
}
