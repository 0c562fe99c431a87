/*
 * Shows a two-pane category browser: a vertical list of top-level categories and a three-column
 * grid of the selected category's subcategories. The root state layout covers loading, empty and
 * error screens for the whole page, and the inner one covers the grid alone. The public show
 * methods update the screen from outside. Selection lives in each Category's check flag, and both
 * the first load and a tap fill the grid through showGoods. The toolbar's left icon tracks login
 * and unread messages, and is refreshed on resume and on user info update events.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.mvp.adapter.CategoryAdapter;
import com.obvator.mall.mvp.adapter.CategoryGoodsAdapter;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.mvp.model.event.UserInfoUpdateEvent;
import com.obvator.mall.mvp.presenter.index.CategoryPresenter;
import com.obvator.mall.widget.StateLayout;
import com.obvator.mall.widget.StateLinearLayout;
import com.obvator.mall.widget.list.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 分类
 */

public class CategoryFragment extends LoadingFragment<CategoryPresenter> {
	/**
	 * Resource ids for the root and inner state layouts must match the ones in the view binding.
	 */
	@BindView(R.id.rootStateLayout)
	StateLinearLayout rootStateLayout;
	@BindView(R.id.cate_recycler_view)
	RecyclerView cateRecyclerView;
	/**
	 * Covers the subcategory grid; showGoods switches it between content and an empty message
	 * independently of rootStateLayout.
	 */
	@BindView(R.id.innerStateLayout)
	StateLayout innerStateLayout;
	@BindView(R.id.goods_recycler_view)
	RecyclerView goodsRecyclerView;
	@BindView(R.id.tv_toolbar_title)
	AppCompatTextView tv_toolbar_title;
	@BindView(R.id.img_toolbar_left)
	ImageView img_toolbar_left;

	private CategoryAdapter categoryAdapter;
	private CategoryGoodsAdapter goodsAdapter;


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_category;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		tv_toolbar_title.setText("分类");
		rootStateLayout.setOrientation(LinearLayout.HORIZONTAL);
		setupCategoryRecyclerView();
		setupGoodsRecyclerView();
		// Logged-out users are sent to phone binding instead of the message screen.
		img_toolbar_left.setOnClickListener(v -> {
			if (!UserManager.getInstance().isLoggedIn()){
				UserManager.getInstance().bindPhone(getActivity());
			}else{
				Navigator.openMessage(getContext());
			}
		});
	}

	@Override
	public void onLazyLoad() {

	}

	@Override
	public boolean useEventBus() {
		return true;
	}

	/**
	 * Expects a non-empty list, since an empty one throws IndexOutOfBoundsException at get(0). The
	 * first category is marked checked and its subcategories are shown, and the adapter's list is
	 * replaced in place.
	 */
	public void showCategories(List<Category> categories) {
		showRootContent();
		Category category = categories.get(0);
		category.check = true;
		categoryAdapter.getDataList().clear();
		categoryAdapter.getDataList().addAll(categories);
		categoryAdapter.notifyDataSetChanged();
		// A null subcategory list becomes an empty one, so showGoods can call isEmpty and the grid
		// shows its empty message.
		if (category.subCategoryList == null) {
			category.subCategoryList = new ArrayList<>();
		}
		showGoods(category.subCategoryList);
	}

	public void showEmptyData() {
		// The empty screen and the error screen both retry through refreshCategories(true).
		rootStateLayout.show(false, R.mipmap.state_no_data, "暂无数据", null, "刷新", view -> presenter.refreshCategories(true));
	}

	public void showLoadError() {
		rootStateLayout.show(false, R.mipmap.state_error, "加载失败", "", "重试", view -> presenter.refreshCategories(true));
	}

	public void showLoading() {
		rootStateLayout.show(true, 0, "正在加载", null, null, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateToolbarIcon();
	}

	private void showRootContent() {
		rootStateLayout.showContent();
	}

	/**
	 * Empty input shows the inner empty message and clears the grid; otherwise the grid's list is
	 * replaced with the given subcategories.
	 */
	private void showGoods(List<Category> categories) {
		if (categories.isEmpty()) {
			showEmptyGoods();
			goodsAdapter.getDataList().clear();
			goodsAdapter.notifyDataSetChanged();
		} else {
			showGoodsContent();
			goodsAdapter.getDataList().clear();
			goodsAdapter.getDataList().addAll(categories);
			goodsAdapter.notifyDataSetChanged();
		}
	}

	private void showEmptyGoods() {
		innerStateLayout.show(false, R.mipmap.state_no_data, "暂无商品分类", null, null, null);
	}

	private void showGoodsContent() {
		innerStateLayout.showContent();
	}

	private void setupCategoryRecyclerView() {
		RecyclerViewUtils.setLayoutManager(cateRecyclerView, new LinearLayoutManager(getContext()));
		categoryAdapter = new CategoryAdapter(new ArrayList<>());
		categoryAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<Category>() {
			@Override
			public void onItemClick(View v, int viewType, Category data, int position) {
				// index tracks the adapter position of the previously checked item by counting
				// unchecked items until the checked one is found. With A, B (checked), C and a tap
				// on C: A raises index to 1, B is unchecked and notified at 1, then C is checked
				// and notified at 2. Tapping the already checked item returns with no change. If
				// nothing is checked, the loop ends and only the tapped item is marked.
				int index = 0;
				for (Category item : categoryAdapter.getDataList()) {
					if (!item.check) {
						index++;
					} else if (item.equals(data)) {
						return;
					} else {
						item.check = false;
						categoryAdapter.notifyItemChanged(index);
						break;
					}
				}
				data.check = true;
				categoryAdapter.notifyItemChanged(position);
				if (data.subCategoryList == null) {
					data.subCategoryList = new ArrayList<>();
				}
				showGoods(data.subCategoryList);
			}
		});
		cateRecyclerView.setAdapter(categoryAdapter);
	}

	private void setupGoodsRecyclerView() {
		goodsAdapter = new CategoryGoodsAdapter(new ArrayList<>());
		goodsAdapter.setOnItemClickListener((v, viewType, data, position) -> {
			// Row 0 passes its own id as the first id argument and 0 as the second. Every other
			// row passes 0 first and its own id second. The last argument is always row 0's
			// category name.
			if (position == 0) {
				Navigator.openSearchProduct(getContext(), goodsAdapter.getItem(position).id, 0,
						goodsAdapter.getItem(position).categoryName, goodsAdapter.getItem(0).categoryName);
			} else {
				Navigator.openSearchProduct(getContext(), 0, goodsAdapter.getItem(position).id,
						goodsAdapter.getItem(position).categoryName, goodsAdapter.getItem(0).categoryName);
			}
		});
		// Subcategories are laid out three per row.
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
		RecyclerViewUtils.setLayoutManager(goodsRecyclerView, layoutManager);
		goodsRecyclerView.setAdapter(goodsAdapter);
	}

	/**
	 * Keeps the toolbar icon in step with user info changes between resumes.
	 */
	@Subscriber
	public void UserInfoUpdateEventResult(UserInfoUpdateEvent event) {
		updateToolbarIcon();
	}

	/**
	 * The unread icon appears only when the user is logged in with a nonzero unreadCount;
	 * logged-out users always see the empty icon.
	 */
	private void updateToolbarIcon() {
		if (UserManager.getInstance().isLoggedIn()) {
			if (UserManager.getInstance().getUserInfo().unReadCount == 0) {
				img_toolbar_left.setImageResource(R.mipmap.ic_message_none);
			} else {
				img_toolbar_left.setImageResource(R.mipmap.ic_message_unread);
			}
		} else {
			img_toolbar_left.setImageResource(R.mipmap.ic_message_none);
		}
	}

	@Override
	public CategoryPresenter createPresenter() {
		return new CategoryPresenter(this);
	}

	@Override
	public void onRestoreState(Bundle savedInstanceState) {
		super.onRestoreState(savedInstanceState);
		// Restored instances reload categories with refresh set, because initView leaves both
		// adapters with empty lists.
		presenter.refreshCategories(true);
	}
}
