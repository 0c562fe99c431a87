/*
 * Filter drawer that shows brands and subcategories in two three-column RecyclerView grids. Each
 * list gets its adapter and click handler only when it has items. A tap moves the single selection
 * to the tapped item and writes its id into the shared request. Clean clears the request ids and
 * every isSelected flag, and confirm posts the request in a TrialSearchProductEvent and closes the
 * drawer.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.DrawerPopupView;
import com.obvator.mall.R;
import com.obvator.mall.base.util.KeyboardUtils;
import com.obvator.mall.mvp.adapter.BrandAdapter;
import com.obvator.mall.mvp.adapter.TrialCategoryAdapter;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.PageTrialProductRequest;
import com.obvator.mall.mvp.model.entity.product.TrailCategoryResponse;
import com.obvator.mall.mvp.model.event.TrialSearchProductEvent;
import com.obvator.mall.mvp.ui.activity.TrialProductActivity;
import com.obvator.mall.util.RecyclerViewUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class TrialFilterPopup_blk extends DrawerPopupView {
	/**
	 * The drawer shares this object with the caller, and taps and the clean button change it in
	 * place.
	 */
	private PageTrialProductRequest request;
	@BindView(R.id.btn_clean)
	AppCompatButton btn_clean;
	@BindView(R.id.btn_sure)
	AppCompatButton btn_sure;
	@BindView(R.id.rc_brand)
	RecyclerView rc_brand;
	@BindView(R.id.rc_subcategory)
	RecyclerView rc_subcategory;
	private List<BrandInfoResponse> brandList;
	private TrialCategoryAdapter subcategoryAdapter;
	private List<TrailCategoryResponse> categoryList;
	private BrandAdapter brandAdapter;

	@Override
	protected int getImplLayoutId() {
		return R.layout.popup_trial_filter;
	}

	public TrialFilterPopup_blk(Context context, PageTrialProductRequest request,
								List<BrandInfoResponse> brandList, List<TrailCategoryResponse> categoryList) {
		super(context);
		this.request = request;
		this.brandList = brandList;
		this.categoryList = categoryList;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		ButterKnife.bind(this);
		//获取试用分类和品牌
		if(brandList != null && !brandList.isEmpty()){
			//品牌
			RecyclerViewUtils.configure(rc_brand, new GridLayoutManager(getContext(), 3));
			// Adapters are created only when their list is non-empty. The clean button skips
			// any adapter or request that was never set.
			brandAdapter = new BrandAdapter(brandList);
			rc_brand.setAdapter(brandAdapter);
			// Tapping the brand that is already selected returns with no change, so a brand can be
			// cleared only with the clean button. The scan stops at the first selected item.
			// Example: with A selected among A, B, C, tapping C clears A and refreshes row 0, then
			// marks C, refreshes row 2 and sets brandId to C's id.
			brandAdapter.setOnItemClickListener((view, viewType, data, position) -> {
				int j = 0;
				for (BrandInfoResponse it: brandAdapter.getDataList()) {
					if(it.isSelected) {
						// equals decides whether the tap hit the current choice.
						if(it.equals(data)) return;
						it.isSelected = false;
						brandAdapter.notifyItemChanged(j);
						break;
					}
					j++;
				}
				data.isSelected = true;
				brandAdapter.notifyItemChanged(position);
				request.brandId = data.id;
			});
			brandAdapter.notifyDataSetChanged();
		}
		if(categoryList != null && !categoryList.isEmpty()){
			//分类
			RecyclerViewUtils.configure(rc_subcategory, new GridLayoutManager(getContext(), 3));
			subcategoryAdapter = new TrialCategoryAdapter(categoryList);
			rc_subcategory.setAdapter(subcategoryAdapter);
			// Follows the same single-select rule as the brand grid, storing categoryId in
			// subCategoryId. Tapping the selected category does nothing.
			subcategoryAdapter.setOnItemClickListener((view, viewType, data, position) -> {
				int j = 0;
				for (TrailCategoryResponse it: subcategoryAdapter.getDataList()) {
					if(it.isSelected) {
						if(it.equals(data)) return;
						it.isSelected = false;
						subcategoryAdapter.notifyItemChanged(j);
						break;
					}
					j++;
				}
				data.isSelected = true;
				subcategoryAdapter.notifyItemChanged(position);
				request.subCategoryId = data.categoryId;
			});
			subcategoryAdapter.notifyDataSetChanged();
		}

		setupButtons();
	}

	@Override
	protected void onDismiss() {
		super.onDismiss();
		// This cast means the drawer must be shown from a TrialProductActivity.
		KeyboardUtils.hideKeyboard((TrialProductActivity) getContext());
	}

	/**
	 * 设置按钮
	 */
	public void setupButtons() {
		btn_clean.setOnClickListener(v -> {
			if (request != null) {
				request.brandId = null;
				request.subCategoryId = null;
			}
			if (brandAdapter != null) {
				for (BrandInfoResponse brand: brandAdapter.getDataList()) {
					brand.isSelected = false;
				}
				// A full refresh is used because any row may have been selected.
				brandAdapter.notifyDataSetChanged();
			}
			if (subcategoryAdapter != null) {
				for (TrailCategoryResponse category: subcategoryAdapter.getDataList()) {
					category.isSelected = false;
				}
				subcategoryAdapter.notifyDataSetChanged();
			}
		});

		btn_sure.setOnClickListener(v -> {
            TrialSearchProductEvent event = new TrialSearchProductEvent();
            event.request = request;
            // Subscribers get the same request object that the taps edited.
            EventBus.getDefault().post(event);
			dismiss();
		});
    }
}
