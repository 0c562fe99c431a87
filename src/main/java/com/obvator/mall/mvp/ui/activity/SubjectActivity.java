/*
 * Shows a paged list of subjects with pull-to-refresh and load-more, and implements ListView so
 * the presenter can drive the list through the delegating methods at the bottom. loadSubjects is
 * called with true on start, on pull and from the empty-state retry button. When
 * RefreshRecyclerView asks for data, the list's own flag is passed instead. Tapping a subject
 * opens its detail screen by id, and the toolbar's right icon opens the subject search with no
 * keyword. The background image moves with the list by tracking the total vertical scroll.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.adapter.SubjectListAdapter;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.model.PlaceholderModel;
import com.obvator.mall.mvp.model.entity.subject.PageSubjectResponse;
import com.obvator.mall.mvp.presenter.SubjectPresenter;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends LoadingMvpActivity<SubjectPresenter> implements ListView<PageSubjectResponse> {
    @BindView(R.id.img_toolbar_left) ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title) AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right) AppCompatTextView tv_toolbar_right;
    @BindView(R.id.refreshRecyclerView) RefreshRecyclerView<PageSubjectResponse> refreshRecyclerView;
    @BindView(R.id.img_bg) ImageView img_bg;

    /**
     * Running sum of dy over all scroll events, in pixels.
     */
    private int scrollOffset=0;

    private SubjectListAdapter subjectAdapter;

    public SubjectActivity() {
        new PlaceholderModel();
    }

    @Override public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_subject;
    }

    @Override public SubjectPresenter createPresenter() {
        return new SubjectPresenter(this);
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.white).init();

        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("专题");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.make_font,0,0,0);

        refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadSubjects(true);
            }
        });

        // Starts empty; getDataList exposes the adapter's list to whoever fills it.
        subjectAdapter = new SubjectListAdapter(new ArrayList<>());

        refreshRecyclerView.setAdapter(subjectAdapter);

        subjectAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<PageSubjectResponse>() {
            @Override
            public void onItemClick(View view, int viewType, PageSubjectResponse data, int position) {
                // Rows with null data are ignored, so no detail screen is opened without an id.
                if (data != null){
                    Navigator.openSubjectInfo(SubjectActivity.this,data.id);
                }
            }
        });

        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadSubjects(true));
        // Passes the flag from the list on unchanged, unlike the refresh paths, which always pass
        // true.
        refreshRecyclerView.setDataCallback((pullToRefresh) -> presenter.loadSubjects(pullToRefresh));

        tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openSubSearch(SubjectActivity.this,"");
            }
        });

        refreshRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollOffset = scrollOffset + dy;
                // A negative top padding shifts img_bg up by the distance scrolled. After
                // scrolling 150 px down and 30 px back, scrollOffset is 120 and the top padding is
                // -120.
                img_bg.setPadding(0,-scrollOffset,0,0);
            }
        });
    }

    @Override public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The first load passes true, the same as a pull-to-refresh.
        presenter.loadSubjects(true);
    }

    public List<PageSubjectResponse> getDataList() {
        // Reads the data list through refreshRecyclerView's adapter.
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void setLoadAllComplete(boolean loadAllComplete) {
        refreshRecyclerView.setLoadAllComplete(loadAllComplete);
    }

    public void setLoadMore(boolean loadMore) {
        refreshRecyclerView.setLoadMore(loadMore);
    }

    public void setRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void notifyItemsInserted(int startPostion, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(startPostion,itemCount);
    }

    public void showEmptyState() {
        // The retry button reloads from the start with true, the same as a pull-to-refresh.
        refreshRecyclerView.showStateLayout(false, R.mipmap.empty_subject_info, "暂无专题", null, "刷新", v -> {
            presenter.loadSubjects(true);
        });
    }

    public void showList() {
        refreshRecyclerView.showList();
    }
}
