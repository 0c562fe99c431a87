/*
 * Shows the user's followed subjects as a refreshable, pageable list and lets them open one,
 * remove one, or clear them all. initView builds the loading dialog, the confirm-delete popup, the
 * toolbar and an empty adapter, and wires refresh, paging and item clicks to
 * CollectionSubPresenter.loadFollowSubjects; initData then starts the first load. The presenter
 * updates the screen through the public view methods, and these all act on the single data list
 * held by refreshRecyclerView's adapter. The "delete all" toolbar action is shown by showContent
 * and hidden whenever the empty state appears.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.CollectSubjectAdapter;
import com.obvator.mall.mvp.model.entity.product.ProductSubjectResponse;
import com.obvator.mall.mvp.model.entity.subject.SubjectRequest;
import com.obvator.mall.mvp.popupwindo.DeleteCollectionSubPopup;
import com.obvator.mall.mvp.presenter.CollectionSubPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CollectionSubActivity extends BaseMvpActivity<CollectionSubPresenter>
        implements ProgressView, ListView<ProductSubjectResponse>, DeleteCollectionSubPopup.OnCollectionSubDeleteListener {

    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<ProductSubjectResponse> refreshRecyclerView;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    /**
     * Confirmation popup for clearing every follow; this activity is its listener, so a confirmed
     * delete arrives in onConfirmDelete.
     */
    private DeleteCollectionSubPopup deletePopup;
    /**
     * Non-cancelable spinner dialog built once in initView and shown or dismissed by showLoading
     * and hideLoading.
     */
    private QMUITipDialog loadingDialog;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection_sub;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs once the view setup has registered the adapter and listeners, so results have a
        // list to land in; true is the same flag that pull-to-refresh and the empty-state button
        // pass.
        presenter.loadFollowSubjects(true);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        // The dialog cannot be cancelled by the user, so every showLoading must be matched by a
        // hideLoading from the presenter.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        loadingDialog = builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍候...")
                .create();
        loadingDialog.setCancelable(false);

        // The popup is created once and reused each time the toolbar action is tapped.
        deletePopup = new DeleteCollectionSubPopup(getContext());
        deletePopup.setDeleteCollectionSub(this);
        tv_toolbar_title.setText("关注的专题");
        tv_toolbar_right.setText("全部删除");
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // XPopup shows the shared popup instance with drag-to-dismiss and focus request
                // enabled.
                if (deletePopup != null) {
                    new XPopup.Builder(getContext())
                            .enableDrag(true)
                            .isRequestFocus(true)
                            .asCustom(deletePopup)
                            .show();
                }
            }
        });
        // The adapter starts empty; getDataList, removeItem and clearList later read and change
        // this same list through the adapter.
        List<ProductSubjectResponse> dataList = new ArrayList<>();
        BaseAdapter<ProductSubjectResponse> adapter = new CollectSubjectAdapter(dataList);
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadFollowSubjects(true));
        // The paging callback passes the recycler view's boolean straight through, so its meaning
        // is whatever loadFollowSubjects gives its flag.
        refreshRecyclerView.setDataCallback(value -> presenter.loadFollowSubjects(value));
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            // Null entries are ignored on click; otherwise the subject's id opens its detail page.
            if (data != null) {
                Navigator.openSubjectInfo(getContext(), data.id);
            }
        });
    }

    public void showContent() {
        // Brings back the delete-all action that showEmptyView hides.
        tv_toolbar_right.setVisibility(View.VISIBLE);
        refreshRecyclerView.showList();
    }


    public void showEmptyView() {
        tv_toolbar_right.setVisibility(View.GONE);
        // The empty state hides delete-all because nothing is left to clear, and its refresh
        // button makes the same loadFollowSubjects(true) call as pull-to-refresh.
        refreshRecyclerView.showStateLayout(false,
                R.mipmap.ic_empty, "没有关注的专题", null,
                "刷新", v -> presenter.loadFollowSubjects(true));
    }

    /**
     * Exposes the adapter's data list, the same list that removeItem and clearList change.
     */
    public List<ProductSubjectResponse> getDataList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void notifyItemsInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void removeItem(int position) {
        // Data is removed first, then notifyItemRemoved animates the row, and
        // notifyItemRangeChanged rebinds the rows from that position onward so their stored
        // positions stay correct. For example, removing position 2 of 5 leaves 4 items and rebinds
        // from position 2. Once the list is empty, or its first entry is null, the empty state
        // replaces it.
        refreshRecyclerView.getAdapter().getDataList().remove(position);
        refreshRecyclerView.getAdapter().notifyItemRemoved(position);
        refreshRecyclerView.getAdapter().notifyItemRangeChanged(position, refreshRecyclerView.getAdapter().getDataList().size());
        if (refreshRecyclerView.getAdapter().getDataList().isEmpty() || refreshRecyclerView.getAdapter().getDataList().get(0) == null) {
            showEmptyView();
        }
    }

    /**
     * Wraps the subject id in a SubjectRequest and passes the adapter position on to the presenter
     * together with the request.
     */
    public void requestSubject(int subjectId, int adapterPosition) {
        SubjectRequest subjectRequest = new SubjectRequest();
        subjectRequest.id = subjectId;
        presenter.removeSubjectFollow(subjectRequest, adapterPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showLoading(String message) {
        // The message argument is not used; the dialog always shows its fixed tip word.
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * The activity itself is the context for the dialog, the popups, the navigation and the
     * adapter clicks.
     */
    public Context getContext() {
        return this;
    }

    @NonNull
    @Override
    public CollectionSubPresenter createPresenter() {
        return new CollectionSubPresenter(this);
    }

    public void setLoadMore(boolean isLastPage) {
        // Pass-through to the list widget, as are the refreshing and load-all-complete setters
        // below.
        refreshRecyclerView.setLoadMore(isLastPage);
    }

    public void setRefreshing(boolean isRefreshing) {
        refreshRecyclerView.setRefreshing(isRefreshing);
    }

    public void setLoadAllComplete(boolean value) {
        refreshRecyclerView.setLoadAllComplete(value);
    }

    @Override
    public void onConfirmDelete() {
        // Called by DeleteCollectionSubPopup after the user confirms; the clearing itself is left
        // to the presenter.
        presenter.clearSubjectFollow();
    }

    public void clearList() {
        // Empties the list, redraws it and switches to the empty state; showEmptyView already
        // hides delete-all, so the last line only repeats that.
        refreshRecyclerView.getAdapter().getDataList().clear();
        refreshRecyclerView.getAdapter().notifyDataSetChanged();
        showEmptyView();
        tv_toolbar_right.setVisibility(View.GONE);
    }

    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup on destroy so it is not left attached to a finished activity.
        if(deletePopup != null) {
            deletePopup.dismiss();
        }
    }
}
