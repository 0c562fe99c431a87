/*
 * Shows the detail of one colour card product. initData reads the colour id and a collection flag
 * from the Intent and asks the presenter for the detail. showProductDetail then fills the banner,
 * the product code chips, the particle size and substrate labels, and the field list from the
 * response. The response is kept in productDetail and the query in detailRequest. Filter choices,
 * chip taps and the add-to-collection flow read or change these two fields and query the presenter
 * again. Two tabs swap which adapter a single RecyclerView shows.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.ColorQualifyAdapter;
import com.obvator.mall.mvp.adapter.ProductDynamicFieldAdapter;
import com.obvator.mall.mvp.holder.index.ImageBannerHolder;
import com.obvator.mall.mvp.model.entity.color.CcProductDetailResponse;
import com.obvator.mall.mvp.model.entity.color.MyColorTitle;
import com.obvator.mall.mvp.model.entity.color.ProductCodeModel;
import com.obvator.mall.mvp.model.entity.color.ProductDetailRequest;
import com.obvator.mall.mvp.model.entity.color.ProductDynamicFieldModel;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.event.PopupDismissEvent;
import com.obvator.mall.mvp.popupwindo.CardTitlePopup;
import com.obvator.mall.mvp.popupwindo.ColorFilterPopup;
import com.obvator.mall.mvp.popupwindo.ColorPhotoVideoPopup;
import com.obvator.mall.mvp.presenter.ColorDetailPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 色卡详情
 */
public class ColorDetailActivity extends LoadingMvpActivity<ColorDetailPresenter> implements
	ProgressView, CardTitlePopup.OnTitleSelectedListener, ColorFilterPopup.ColorSelectListener {

	/**
	 * Fields marked with BindView are assigned directly by ColorDetailActivity_ViewBinding and set
	 * back to null by its unbind, so they cannot be private.
	 */
	@BindView(R.id.img_toolbar_left)
	ImageView img_toolbar_left;

	@BindView(R.id.tv_toolbar_title)
	AppCompatTextView tv_toolbar_title;

	@BindView(R.id.tv_toolbar_right)
	AppCompatTextView tv_toolbar_right;

	@BindView(R.id.tv_color_part)
	AppCompatTextView tv_color_part;
	@BindView(R.id.tv_color_qualifi)
	AppCompatTextView tv_color_qualifi;
	@BindView(R.id.rc_color_part)
	RecyclerView rc_color_part;
	@BindView(R.id.rc_color_quality)
	RecyclerView rc_color_quality;

	@BindView(R.id.floatlayout_color_code)
	QMUIFloatLayout floatlayout_color_code;

	@BindView(R.id.tv_total_num)
	AppCompatTextView tv_total_num;

	@BindView(R.id.tv_banner_num)
	AppCompatTextView tv_banner_num;
	@BindView(R.id.tv_banner_circle)
	AppCompatTextView tv_banner_circle;
	@BindView(R.id.tv_banner_mat)
	AppCompatTextView tv_banner_mat;

	@BindView(R.id.img_has_3d)
	ImageView img_has_3d;

	@BindView(R.id.img_has_scence)
	ImageView img_has_scence;

	@BindView(R.id.btn_add_card)
	AppCompatButton btn_add_card;

	@BindView(R.id.layout_filtrate)
	LinearLayout layout_filtrate;

	@BindView(R.id.tv_color_spc)
	AppCompatTextView tv_color_spc;
	@BindView(R.id.tv_color_desc)
	AppCompatTextView tv_color_desc;

	@BindView(R.id.tv_check_circle)
	AppCompatTextView tv_check_circle;
	@BindView(R.id.tv_check_sub)
	AppCompatTextView tv_check_sub;

	@BindView(R.id.tv_filt)
	AppCompatTextView tv_filt;

	@BindView(R.id.img_3d_show)
	ImageView img_3d_show;

	/**
	 * Pages are set only by initBanner, which showProductDetail calls only when imgList has at
	 * least one entry.
	 */
	@BindView(R.id.convenientBanner)
	ConvenientBanner<String> convenientBanner;

	/**
	 * Null until the first non-null response reaches showProductDetail, so each click handler
	 * checks it before use.
	 */
	private CcProductDetailResponse productDetail;

	/**
	 * Held so that onDestroy and a PopupDismissEvent can close the viewer; each banner tap
	 * replaces it with a new one.
	 */
	private ColorPhotoVideoPopup photoVideoPopup;

	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.activity_color_detail;
	}


	/**
	 * Sets up listeners, the loading dialog and the part list; the detail itself is requested in
	 * initData, which runs after this, and arrives in showProductDetail.
	 */
	@Override
	public void initView(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
		img_toolbar_left.setOnClickListener(v -> finish());
		tv_toolbar_title.setText("");
		tv_toolbar_right.setVisibility(View.VISIBLE);
		tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.svg_icon_deposit, 0, 0, 0);
		tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigator.openColorByIndex(getContext(), 1);
			}
		});

		// Created here, so showLoading and hideLoading work only after initView. Not cancelable,
		// so the user cannot close it while a request runs.
		progressDialog = new QMUITipDialog.Builder(this)
			.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
			.setTipWord("请稍候...")
			.create();
		progressDialog.setCancelable(false);

		// Clearing before adding keeps the list from growing on repeated taps, and refilling from
		// productDetail shows the latest response after any reload.
		tv_color_part.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_color_part.setBackgroundResource(R.drawable.shape_roung_blue);
				tv_color_qualifi.setBackgroundResource(R.drawable.shape_roung_gray);
				tv_color_part.setTextColor(Color.parseColor("#ffffff"));
				tv_color_qualifi.setTextColor(Color.parseColor("#3C3E40"));
				tv_color_part.setTypeface(null, Typeface.BOLD);
				tv_color_qualifi.setTypeface(null, Typeface.NORMAL);
				if (dynamicFieldAdapter == null) {
					dynamicFieldAdapter = new ProductDynamicFieldAdapter(new ArrayList<>());
				}
				rc_color_part.setAdapter(dynamicFieldAdapter);
				dynamicFieldAdapter.getDataList().clear();
				if (productDetail != null && productDetail.dynamicFiledList != null) {
					dynamicFieldAdapter.getDataList().addAll(productDetail.dynamicFiledList);
				}
				dynamicFieldAdapter.notifyDataSetChanged();

			}
		});
		// Mirrors the part tab, but puts certificateAdapter into the same rc_color_part, creating
		// it on the first tap, so only one list shows at a time.
		tv_color_qualifi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_color_qualifi.setBackgroundResource(R.drawable.shape_roung_blue1);
				tv_color_part.setBackgroundResource(R.drawable.shape_roung_gray1);
				tv_color_part.setTextColor(Color.parseColor("#3C3E40"));
				tv_color_qualifi.setTextColor(Color.parseColor("#ffffff"));
				tv_color_part.setTypeface(null, Typeface.NORMAL);
				tv_color_qualifi.setTypeface(null, Typeface.BOLD);
				if (certificateAdapter == null) {
					certificateAdapter = new ColorQualifyAdapter(new ArrayList<>());
				}
				rc_color_part.setAdapter(certificateAdapter);
				certificateAdapter.getDataList().clear();
				if (productDetail != null && productDetail.certificateList != null) {
					certificateAdapter.getDataList().addAll(productDetail.certificateList);
				}
				certificateAdapter.notifyDataSetChanged();
			}
		});
		//初始化色卡部位
		RecyclerViewUtils.setLayoutManager(rc_color_part, new LinearLayoutManager(getContext(),
			LinearLayoutManager.VERTICAL, false));
		// Created here so that showProductDetail can fill it without a null check.
		dynamicFieldAdapter = new ProductDynamicFieldAdapter(new ArrayList<>());
		rc_color_part.setAdapter(dynamicFieldAdapter);
		//加入色卡夹
		btn_add_card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The add flow starts only once a detail has loaded, because onTitleSelected later
				// needs productDetail.id.
				if (productDetail != null) {
					presenter.loadUserLibraryCombo();

				}
			}
		});
		//3D预览
		img_has_3d.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (productDetail != null) {
					if (!TextUtils.isEmpty(productDetail.videoUrl)) {
						// The 3D screen receives the detail object itself, so the collection flag
						// is copied onto it first; nothing opens when videoUrl is empty.
						productDetail.isCardCollection = isCardCollection;
						Navigator.openShow3D(getContext(), productDetail);
					}
				}
			}
		});

		//3D预览
		img_3d_show.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same action as img_has_3d. initBanner keeps this overlay visible only on the
				// first banner page, and only when there is a video.
				if (productDetail != null) {
					if (!TextUtils.isEmpty(productDetail.videoUrl)) {
						productDetail.isCardCollection = isCardCollection;
						Navigator.openShow3D(getContext(), productDetail);
					}
				}
			}
		});

		//虚拟场景
		img_has_scence.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (productDetail != null) {
					TextUtils.isEmpty(productDetail.videoUrl);
				}
			}
		});
		tv_filt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (productDetail != null) {
					// Gets the current query and the option lists saved from the first load; the
					// user's choice returns through onColorSelected.
					ColorFilterPopup filterPopup = new ColorFilterPopup(getContext(),
						detailRequest, psdRangeList, substrateList);
					filterPopup.setSelectColorSub(ColorDetailActivity.this::onColorSelected);
					XPopup.Builder builder = new XPopup.Builder(getContext());
					builder.enableDrag(true);
					builder.asCustom(filterPopup);
					filterPopup.show();
				}
			}
		});
	}

	private ColorQualifyAdapter certificateAdapter;
	private ProductDynamicFieldAdapter dynamicFieldAdapter;

	/**
	 * From the Intent. True hides the filter bar and the add button, and queries by id instead of
	 * colorId.
	 */
	private boolean isCardCollection;
	/**
	 * A missing "color_id" extra defaults to 0, which initData rejects by closing the screen.
	 */
	private int colorId;

	private QMUITipDialog progressDialog;

	/**
	 * The message argument is ignored; the dialog always shows the tip word set in initView.
	 */
	public void showLoading(String message) {
		progressDialog.show();
	}

	public void hideLoading() {
		progressDialog.dismiss();
	}

	/**
	 * Shared query state. initData sets id or colorId, onColorSelected swaps in the popup's
	 * object, and a chip tap overwrites only id, so the chosen filters carry into the next load.
	 */
	private ProductDetailRequest detailRequest = new ProductDetailRequest();


	private void initBanner(List<String> imageList) {
		convenientBanner.setPages(
			new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
				@Override
				public com.bigkoo.convenientbanner.holder.Holder createHolder(View itemView) {
					return new ImageBannerHolder(itemView);
				}

				@Override
				public int getLayoutId() {
					return R.layout.item_imge_holder;
				}
			}, imageList).setOnItemClickListener(position -> {
				// Reads productDetail.imgList rather than the imageList argument;
				// showProductDetail passes that same list in.
				photoVideoPopup = new ColorPhotoVideoPopup(getContext(),
					getSupportFragmentManager(), productDetail.imgList, position + 1);
				XPopup.Builder builder = new XPopup.Builder(getContext());
				builder.enableDrag(true);
				builder.isRequestFocus(true);
				builder.asCustom(photoVideoPopup);
				photoVideoPopup.show();
			});
		// Reads productDetail on each page change, so counts follow the latest response. For
		// example, page index 2 of 5 images shows "3/5".
		convenientBanner.setOnPageChangeListener(new com.bigkoo.convenientbanner.listener.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (!TextUtils.isEmpty(productDetail.videoUrl) && position == 0) {
					img_3d_show.setVisibility(View.VISIBLE);
				} else {
					img_3d_show.setVisibility(View.GONE);
				}
				tv_banner_num.setText((position + 1) + "/" + productDetail.imgList.size());
			}

			@Override
			public void onScrollStateChanged(RecyclerView view, int state) {

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

			}
		});
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes an open photo viewer together with the activity.
		if (photoVideoPopup != null) {
			photoVideoPopup.dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Any PopupDismissEvent on the event bus closes the photo viewer; if none was opened, nothing
	 * happens.
	 */
	@Subscriber
	public void onPopupDismissEvent(PopupDismissEvent event) {
		if (photoVideoPopup != null) {
			photoVideoPopup.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public boolean usesImmersion() {
		return true;
	}

	public Context getContext() {
		return ColorDetailActivity.this;
	}

	/**
	 * 显示色卡夹列表，供选择
	 */
	public void showCardTitlePopup(List<MyColorTitle> colorTitleList) {
		CardTitlePopup cardTitlePopup = new CardTitlePopup(getContext(),
			colorTitleList);
		// The picked entry's index is sent to onTitleSelected.
		cardTitlePopup.setSelectColorCard(ColorDetailActivity.this::onTitleSelected);
		XPopup.Builder builder = new XPopup.Builder(getContext());
		builder.enableDrag(true);
		builder.asCustom(cardTitlePopup);
		cardTitlePopup
			.show();
	}

	@Override
	public ColorDetailPresenter createPresenter() {
		return new ColorDetailPresenter(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent != null) {
			colorId = intent.getIntExtra("color_id", 0);
			isCardCollection = intent.getBooleanExtra("is_card_collection", false);
			// A missing extra reads as 0 and counts as bad input; finish() is reached in either
			// invalid branch, and no request is sent.
			if (colorId == 0) {
				ToastUtils.show("参数错误");
				finish();
			} else {
				if (isCardCollection) {
					layout_filtrate.setVisibility(View.GONE);
					detailRequest.id = colorId;
					// needReload is true here, so the filter option lists are taken from this
					// first response.
					presenter.loadProductDetail(detailRequest, true);
					btn_add_card.setVisibility(View.GONE);
				} else {
					layout_filtrate.setVisibility(View.VISIBLE);
					detailRequest.colorId = colorId;
					presenter.loadProductDetail(detailRequest, true);

				}
			}
		} else {
			ToastUtils.show("参数错误");
			finish();
		}


	}

	/**
	 * 高亮显示 色卡部位
	 */
	private void highlightPartTab() {
		// Restyles the two tabs only; the list's adapter is left unchanged.
		tv_color_part.setBackgroundResource(R.drawable.shape_roung_blue);
		tv_color_qualifi.setBackgroundResource(R.drawable.shape_roung_gray);
		tv_color_part.setTextColor(Color.parseColor("#ffffff"));
		tv_color_qualifi.setTextColor(Color.parseColor("#3C3E40"));
		tv_color_part.setTypeface(null, Typeface.BOLD);
		tv_color_qualifi.setTypeface(null, Typeface.NORMAL);


	}

	/**
	 * Filter options passed to ColorFilterPopup. Public, and set only when needReload is true.
	 */
	public List<ComboDataModel> psdRangeList;
	public List<ComboDataModel> substrateList;

	/**
	 * needReload is true only for the first load from initData, so the filter option lists keep
	 * their first values while filter changes and code taps reload with false. A null response
	 * closes the screen.
	 */
	public void showProductDetail(CcProductDetailResponse ccProductDetailResponse, boolean needReload) {
		if (ccProductDetailResponse != null) {
			highlightPartTab();
			productDetail = ccProductDetailResponse;
			// The chips, the product count and the saved options are used only outside collection
			// mode, where the filter bar is visible.
			if (!isCardCollection) {
				if (needReload) {
					psdRangeList = productDetail.psdRangeList;
					substrateList = productDetail.substrateList;
				}
				//设置条码
				floatlayout_color_code.removeAllViews();
				addProductCodes(productDetail.productCodeList);
				// For example, 3 codes show a count of 3; a null list shows 0.
				tv_total_num.setText("共有 " + (productDetail.productCodeList == null ? 0
					: productDetail.productCodeList.size()) + " 款产品");

			}
			if (TextUtils.isEmpty(ccProductDetailResponse.videoUrl)) {
				img_has_3d.setVisibility(View.GONE);
				img_3d_show.setVisibility(View.GONE);
			} else {
				img_has_3d.setVisibility(View.VISIBLE);
				img_3d_show.setVisibility(View.VISIBLE);
			}
			tv_color_spc.setText(productDetail.productCode);
			tv_color_desc.setText(productDetail.productName);
			//设置轮播图
			List<String> bannerResList = productDetail.imgList;
			// When the new response has no images, the banner and counter keep their previous
			// content.
			if (bannerResList != null && !bannerResList.isEmpty()) {
				tv_banner_num.setText("1/" + productDetail.imgList.size());
				initBanner(productDetail.imgList);
			}
			// Joins the range bounds as they are, so psdMin 10 and psdMax 20 show "10~20".
			tv_banner_circle.setText(productDetail.psdMin + "~" + productDetail.psdMax);
			tv_banner_mat.setText(productDetail.substrateName);
			//设置动态属性
			List<ProductDynamicFieldModel> dynamicFields = productDetail.dynamicFiledList;
			// A null or empty field list leaves the previous rows in place.
			if (dynamicFields != null && !dynamicFields.isEmpty()) {
				rc_color_part.setAdapter(dynamicFieldAdapter);
				dynamicFieldAdapter.getDataList().clear();
				dynamicFieldAdapter.getDataList().addAll(productDetail.dynamicFiledList);
				dynamicFieldAdapter.notifyDataSetChanged();
			}
		} else {
			ToastUtils.show("参数错误");
			finish();
		}
	}

	@Override
	public void onTitleSelected(int position) {
		if (productDetail != null) {
			// Sends the loaded product's id together with the index picked in CardTitlePopup.
			presenter.addProductToLibrary(productDetail.id, position);
		}
	}

	@Override
	public void onColorSelected(ProductDetailRequest newDetailRequest) {
		// Replacing the whole object drops any id set earlier by a chip unless the popup's request
		// carries it.
		detailRequest = newDetailRequest;
		//粒径
		tv_check_circle.setText(TextUtils.isEmpty(detailRequest.psdRange) ? "粒径:全部" : "粒径:" + detailRequest.psdRange);
		//基材
		tv_check_sub.setText(TextUtils.isEmpty(detailRequest.substrateName) ? "基材:全部" : "基材:" + detailRequest.substrateName);
		// needReload false keeps the option lists from the first load.
		presenter.loadProductDetail(detailRequest, false);
	}

	/**
	 * 设置这个色在各种条件下的条码
	 */
	private void addProductCodes(List<ProductCodeModel> productCodes) {
		// Adds nothing for a null or empty list, which leaves the layout empty because the caller
		// has already cleared it.
		if (productCodes != null && !productCodes.isEmpty()) {
			for (ProductCodeModel codeModel : productCodes) {
				addProductCodeView(codeModel);
			}
		}
	}

	/**
	 * 添加 单挑条码信息
	 */
	private void addProductCodeView(ProductCodeModel codeModel) {
		TextView textView = new TextView(getContext());
		textView.setMaxLines(1);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(12), com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(4), com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(12),
			com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(4));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		// equals is called on productDetail.id, so that id must be non-null. The matching chip is
		// drawn red and marked selected, which also disables its tap.
		if (productDetail.id.equals(codeModel.id)) {
			textView.setBackgroundResource(R.drawable.shape_colode_red_bg);
			textView.setTextColor(Color.parseColor("#D2000F"));
			codeModel.isSelected = true;
		} else {
			textView.setBackgroundResource(R.drawable.shape_user_bg);
			textView.setTextColor(Color.parseColor("#3C3E40"));

		}

		textView.setText(codeModel.productCode);
		// Each chip is a fixed 28dp high and as wide as its text, so the float layout wraps chips
		// onto new rows.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(28));

		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only unselected chips reload. They keep the current filters, replace id, and
				// pass needReload false.
				if (!codeModel.isSelected) {
					detailRequest.id = codeModel.id;
					presenter.loadProductDetail(detailRequest, false);
				}

			}
		});
		floatlayout_color_code.addView(textView, params);
	}


}
