/*
 * Shows one page kind of a paged, searchable contract list in a refreshable recycler view, hosted
 * by the contract activity. The page kind is carried in the fragment's arguments. Loads pass the
 * current search keyword and pageType to the presenter, and the public notify, set and show
 * methods update the list from outside. Tapping a contract requests its file URL by id. A
 * ToSignedOrderEvent for this page either asks for real-name verification or requests the signing
 * flow URL. openContractUrl and openFlowUrl open a returned URL or show a failure toast.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.ContractAdapter;
import com.obvator.mall.mvp.model.entity.order.ContractResponse;
import com.obvator.mall.mvp.model.entity.order.FlowExecuteUrlModel;
import com.obvator.mall.mvp.model.entity.order.UrlResponse;
import com.obvator.mall.mvp.model.event.ToSignedOrderEvent;
import com.obvator.mall.mvp.popupwindo.RealnamePopup;
import com.obvator.mall.mvp.presenter.ContractPresenter;
import com.obvator.mall.mvp.ui.activity.AllContractActivity;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 合同
 */

public class ContractFragment extends LoadingFragment<ContractPresenter> implements ListView<ContractResponse>, ProgressView {
	@BindView(R.id.refresh_recycler_view)
	RefreshRecyclerView<ContractResponse> refreshRecyclerView;

	/**
	 * Last keyword used; paging and the empty-state refresh reload with it, and refresh, resume
	 * and showEmptyState first overwrite it from the activity.
	 */
	private  String keyword;
	private AllContractActivity activity;
	private Integer pageType;

	/** 加载对话框 */
	private QMUITipDialog progressDialog;


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_contract;
	}

	public ContractFragment() {
		// Used when the system recreates the fragment; the page type comes back from the arguments.
	}

	/**
	 * The page type goes into the arguments bundle rather than a field, so it survives system
	 * recreation through the no-argument constructor.
	 */
	public ContractFragment(Integer pageType) {
		Bundle args = new Bundle();
		args.putSerializable("pageType", pageType);
		setArguments(args);
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		// Must run before the adapter and callbacks below read pageType. The cast assumes the host
		// is AllContractActivity; any other host throws ClassCastException.
		pageType = (Integer) getArguments().getSerializable("pageType");
		this.activity = (AllContractActivity) getActivity();

		QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
		builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
		builder.setTipWord("请稍候...");
		// Not cancellable, so it stays up until hideLoading dismisses it.
		progressDialog = builder.create();
		progressDialog.setCancelable(false);

		refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// For logged-out users the spinner is stopped and no request is made.
				if (UserManager.getInstance().isLoggedIn()) {
					keyword = activity.getSearchKeyword();
					presenter.loadContracts(true, keyword,pageType);
				} else {
					refreshRecyclerView.setRefreshing(false);
				}
			}
		});
		BaseAdapter adapter = new ContractAdapter(new ArrayList<>(),this.pageType);
		refreshRecyclerView.setAdapter(adapter);
		// Load-more and refresh requests from the list use the stored keyword rather than reading
		// it again from the activity.
		refreshRecyclerView.setDataCallback(refresh -> presenter.loadContracts(refresh, keyword,pageType));
		adapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<ContractResponse>) (v, viewType, data, position) ->
				presenter.loadContractFileUrl(data.id));

	}




	@Override
	public void onDestroyView() {
		// Holders are released before super tears the view down, while the recycler view is still
		// reachable.
		BaseAdapter.releaseAllHolder(refreshRecyclerView.getRecyclerView());
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads from the first page with the activity's current keyword.
		keyword = activity.getSearchKeyword();
		presenter.loadContracts(true,keyword,this.pageType);
	}

	@Override
	public void onLazyLoad() {

	}

	@Override
	public boolean useEventBus() {
		return true;
	}


	@Override
	public ContractPresenter createPresenter() {
		return new ContractPresenter(this);
	}

	@Subscriber
	public void toSignedOrderEvent(ToSignedOrderEvent event){
		// Handles only events whose pageType matches this page. Users without ID authentication
		// get the draggable real-name popup; others have the signing flow URL requested for the
		// event's id.
		if(pageType == null && event.pageType == null || pageType == event.pageType){
			//去实名认证
			if (!UserManager.getInstance().getUserInfo().isIdAuthStatus()){
				XPopup.Builder validationPopup = new XPopup.Builder(getContext());
				validationPopup.enableDrag(true);
				BasePopupView basePopupView =  new RealnamePopup(getContext());
				validationPopup.asCustom(basePopupView);
				basePopupView.show();
			}
			else {
				presenter.loadFlowExecuteUrl(event.id);
			}
		}
	}


	/**
	 * Stores the keyword so later pages follow the new search, then reloads from the first page.
	 */
	public void searchByKeyword(String keyWord) {
		this.keyword = keyWord;
		Log.e(TAG, "getKeyWordData: " );
		presenter.loadContracts(true,keyWord,this.pageType);

	}

	public void notifyItemRangeInserted(int positionStart, int itemCount) {
		refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
	}

	public void setRefreshing(boolean b) {
		refreshRecyclerView.setRefreshing(b);
	}

	public void setLoadMore(boolean b) {
		refreshRecyclerView.setLoadMore(b);
	}

	public void setLoadAllComplete(boolean b) {
		refreshRecyclerView.setLoadAllComplete(b);
	}

	@Override
	public void onRestoreState(Bundle savedInstanceState) {
		super.onRestoreState(savedInstanceState);
	}

	public void showLoading(String msg) {
		progressDialog.show();
	}

	public List<ContractResponse> getContractList() {
		return refreshRecyclerView.getAdapter().getDataList();
	}

	public void hideLoading() {
		progressDialog.dismiss();
	}

	public void notifyDataChanged() {
		refreshRecyclerView.notifyDataSetChanged();
	}
	public void showEmptyState() {
		keyword = activity.getSearchKeyword();
		// The refresh button reloads with the stored keyword, the same one paging uses.
		refreshRecyclerView.showStateLayout(false, R.mipmap.empty_search_contract, "没有找到相关的搜索\n换一个关键词试试", null, "刷新",
				view -> presenter.loadContracts(true, keyword, this.pageType));
	}

	public void showList() {
		refreshRecyclerView.showList();
	}

	/**
	 * A null response and an empty url both show the failure toast.
	 */
	public void openContractUrl(UrlResponse urlResponse) {
		if (urlResponse == null){
			ToastUtils.show("获取合同失败");
		}else{
			if (!TextUtils.isEmpty(urlResponse.url)){
				Navigator.openUrlPdfWeb(getContext(), urlResponse.url);
			}else{
				ToastUtils.show("获取合同失败");
			}
		}
	}

	/**
	 * shortUrl is preferred over url; when both are empty, or the response is null, the failure
	 * toast appears.
	 */
	public void openFlowUrl(FlowExecuteUrlModel executeUrlModel) {
		if (executeUrlModel == null){
			ToastUtils.show("获取合同失败");
		}else{
			if (!TextUtils.isEmpty(executeUrlModel.shortUrl)){
				Navigator.openWeb(getContext(), executeUrlModel.shortUrl);
			}else if (!TextUtils.isEmpty(executeUrlModel.url)){
				Navigator.openWeb(getContext(), executeUrlModel.url);
			}else{
				ToastUtils.show("获取合同失败");
			}
		}


	}
}
