/*
 * Shows one shop's page: header details, a horizontal strip of main categories, and a paged,
 * refreshable product list, plus coupon, favourite and customer-service actions. initView reads
 * the shop id from the intent and asks the presenter for color and shop categories. The presenter
 * answers through setColorCategories and showShopInfo, and showShopInfo selects the first main
 * category and starts the first product load. Product queries go through the shared
 * productRequest, which category taps and search events change before calling
 * presenter.loadProducts. Coupon events from the event bus are ignored unless the activity is
 * resumed, as tracked by isResumed.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.adapter.AllShopGoodsAdapter;
import com.obvator.mall.mvp.adapter.MainShopCategoryAdapter;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.product.ColorCategoryModel;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.entity.shop.AppShopProductCategoryResponse;
import com.obvator.mall.mvp.model.entity.shop.ShopProductCategoryModel;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.event.DeadlineCouponEvent;
import com.obvator.mall.mvp.model.event.GetCouponEvent;
import com.obvator.mall.mvp.model.event.HideKeywordEvent;
import com.obvator.mall.mvp.model.event.NoticeCouponEvent;
import com.obvator.mall.mvp.model.event.ShopSearchProductEvent;
import com.obvator.mall.mvp.popupwindo.CouponNotePopup;
import com.obvator.mall.mvp.popupwindo.KefuPopup;
import com.obvator.mall.mvp.popupwindo.ShopCouponCenterPopup;
import com.obvator.mall.mvp.popupwindo.ShopFilterPopup;
import com.obvator.mall.mvp.presenter.ShopDetailPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements the list and progress callbacks the presenter drives, and CouponNoteListener so the
 * note popup can hand back a coupon note through submitNote.
 */
public class ShopDetailActivity extends LoadingMvpActivity<ShopDetailPresenter> implements ListView<PageProductResponse>,
        ProgressView, CouponNotePopup.CouponNoteListener {

    /**
     * Read from the "shop_id" extra and defaults to 0 when the extra is absent; any value at or
     * below 0 stops initView before anything is loaded.
     */
    private int shopId;

    private QMUITipDialog loadingDialog;
    /**
     * When true, leaving through the toolbar back icon opens the main screen instead of finishing,
     * and a system back press also opens the main screen after the default handling.
     */
    private boolean isAdPage;

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_right)
    ImageView tv_toolbar_right;

    @BindView(R.id.img_shop)
    QMUIRadiusImageView2 img_shop;

    @BindView(R.id.img_shopImg)
    ImageView img_shopImg;

    @BindView(R.id.tv_pro_shop_name)
    AppCompatTextView tv_pro_shop_name;

    @BindView(R.id.img_tag_shop)
    ImageView img_tag_shop;

    @BindView(R.id.img_tag_vr)
    ImageView img_tag_vr;

    @BindView(R.id.tv_pro_shop_title)
    AppCompatTextView tv_pro_shop_title;

    @BindView(R.id.tv_shop_local)
    AppCompatTextView tv_shop_local;

    @BindView(R.id.tv_shop_collection_num)
    AppCompatTextView tv_shop_collection_num;

    @BindView(R.id.layout_shop)
    RelativeLayout layout_shop;

    @BindView(R.id.img_kf)
    AppCompatImageView img_kf;

    @BindView(R.id.img_filt)
    ImageView img_filt;

    @BindView(R.id.rc_category)
    RecyclerView rc_category;

    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<PageProductResponse> refreshRecyclerView;

    private ImageLoader imageLoader;
    @BindView(R.id.searchProEditText)
    AppCompatTextView searchProEditText;
    /**
     * Holds the current query: initView sets shopId, showShopInfo sets isMarket and the first
     * mainCategoryId, and category taps change the category fields. A search event replaces the
     * whole object.
     */
    private PageProductRequest productRequest = new PageProductRequest();
    private ShopCouponCenterPopup couponCenterPopup;
    private AppShopProductCategoryResponse shopInfo;
    private List<ShopProductCategoryModel> mainCategories;
    /**
     * Filled by setColorCategories with an "all" entry at index 0; each main category change
     * selects index 0 again.
     */
    private List<ColorCategoryModel> colorCategories = new ArrayList<>();
    private MainShopCategoryAdapter categoryAdapter;
    /**
     * Points at the selected main category's own subCategoryList, so selection flags set on these
     * models stay on that category.
     */
    private List<ShopProductCategoryModel> subCategories;
    /**
     * Starts empty rather than null so the equals check in the filter click handler cannot throw
     * before a category is chosen.
     */
    private String selectedCategoryName = "";

    @BindView(R.id.layout_category)
    LinearLayout layout_category;

    @BindView(R.id.lin_p_c)
    LinearLayout lin_p_c;

    @BindView(R.id.tv_p_c_num)
    AppCompatTextView tv_p_c_num;

    @BindView(R.id.img_p_get_c)
    AppCompatImageView img_p_get_c;

    /**
     * Set in onResume and cleared in onPause; the coupon event handlers check it so events
     * arriving while another screen is in front are dropped.
     */
    private boolean isResumed;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();
        this.imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();

        img_toolbar_left.setOnClickListener(v->{
            if (isAdPage){
                Navigator.openMain(getContext());
            }else{
                finish();
            }
        });

        // Blocking dialog shared by showLoading and hideLoading; it cannot be cancelled, so it
        // stays until the presenter calls hideLoading.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        RecyclerViewUtils.setLayoutManager(rc_category,new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        categoryAdapter = new MainShopCategoryAdapter(new ArrayList<>());

        // Finds the currently selected category. Tapping the item that is already selected returns
        // with no reload. Otherwise the old flag is cleared first, so only one chip is selected.
        // Example: index 2 selected and index 0 tapped gives notifyItemChanged(2) and then
        // notifyItemChanged(0).
        categoryAdapter.setOnItemClickListener((view, viewType, item, position) -> {

            int i = 0;

            for (ShopProductCategoryModel model : categoryAdapter.getDataList()) {

                if (model.isSelected) {

                    if (model.equals(item)) {
                        return;
                    } else {
                        model.isSelected = false;
                        categoryAdapter.notifyItemChanged(i);
                        break;
                    }
                }

                i++;
            }

            item.isSelected = true;
            categoryAdapter.notifyItemChanged(position);

            // A null sub-category list becomes an empty one, so the filter button's empty check
            // returns early for this category.
            if (item.subCategoryList == null){
                item.subCategoryList = new ArrayList<>();
            }

            // Clears the previous category's sub-category choices so that returning to it later
            // starts unfiltered.
            if (subCategories != null){
                for (ShopProductCategoryModel model : subCategories){
                    model.isSelected = false;
                }
            }

            subCategories = item.subCategoryList;

            selectedCategoryName = item.categoryName;

            // Resets the color choice to the "all" entry at index 0, matching the null
            // colorCategoryId set below.
            for (int j=0;j<colorCategories.size();j++){
                if (j==0){
                    colorCategories.get(j).isSelected = true;
                }else{
                    colorCategories.get(j).isSelected = false;
                }
            }

            // A new main category drops any sub-category and color filter and reloads from the
            // first page.
            productRequest.mainCategoryId = item.id;
            productRequest.categoryId = null;
            productRequest.colorCategoryId = null;
            presenter.loadProducts(true,productRequest);
        });
        rc_category.setAdapter(categoryAdapter);

        AllShopGoodsAdapter goodsAdapter = new AllShopGoodsAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(goodsAdapter);
        // Pull-to-refresh always reloads from the first page, while the data callback passes the
        // list's own refresh flag so load-more can fetch the next page with the same request.
        refreshRecyclerView.setOnRefreshListener(()->{
            presenter.loadProducts(true,productRequest);
        });

        refreshRecyclerView.setDataCallback(isRefresh->{
            presenter.loadProducts(isRefresh,productRequest);
        });

        goodsAdapter.setOnItemClickListener((view, viewType, item, position) -> {
            Navigator.openProductDetail(this,item.id,false);
        });

        img_filt.setOnClickListener(v->{

            // Without sub-categories there is nothing to filter, so no popup opens.
            if (subCategories == null || subCategories.isEmpty()){
                return;
            }

            // color filters are only offered for the pearl pigment category
            BasePopupView filterPopup = new ShopFilterPopup(this,productRequest,subCategories,selectedCategoryName.equals("珠光颜料")?colorCategories:null);

            new XPopup.Builder(this).enableDrag(true).isRequestFocus(true).popupPosition(PopupPosition.Right).asCustom(filterPopup).show();
        });

        // The favourite toggle needs a logged-in user and loaded shop info. Cancel passes false
        // and add passes true to the presenter.
        tv_toolbar_right.setOnClickListener(v->{
            if (UserManager.getInstance().isLoggedIn()){
                if (shopInfo == null){
                    return;
                }
                if (shopInfo.isCollection){
                    presenter.cancelCollect(shopId,false);
                }else {
                    presenter.addCollect(shopId,true);
                }
            }else{
                UserManager.getInstance().bindPhone(this);
            }
        });

        layout_shop.setOnClickListener(v->{
            Navigator.openShopInfo(this,shopId);
        });

        searchProEditText.setOnClickListener(v->{
            Navigator.openShopSearch(this,null,shopId);
        });

        // Shops with hasQidian first ask the presenter for chat info, which comes back in
        // onQidianInfo. Otherwise a contact popup opens if a QR code or a hotline exists, and a
        // toast shows when neither does.
        img_kf.setOnClickListener(v -> {

            if (shopInfo.hasQidian){
                presenter.loadQidianInfo(shopInfo.id,null,null);
            }else{
                if (!TextUtils.isEmpty(shopInfo.qrCode) || !TextUtils.isEmpty(shopInfo.serviceHotline)) {
                    BasePopupView popupView = new KefuPopup(getContext(), this, shopInfo.qrCode,shopInfo.serviceHotline,shopInfo.serviceTime);
                    new XPopup.Builder(getContext()).enableDrag(true).isRequestFocus(true).asCustom(popupView).show();
                } else {
                    ToastUtils.show("暂无客服信息");
                }
            }
        });

        // Claiming coupons needs a login; the presenter's result arrives in showCoupons.
        img_p_get_c.setOnClickListener(v->{
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().launchLoginClearTop(getContext());
                return;
            }
            presenter.loadProductCoupons(shopId);
        });
    }

    @Subscriber
    public void onHideKeywordEvent(HideKeywordEvent event){
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Reads the intent here so that shopId and isAdPage are set before any load starts.
        Intent intent = getIntent();
        shopId = intent.getIntExtra("shop_id",0);
        isAdPage = intent.getBooleanExtra("is_ad_page",false);

        // A missing or invalid id shows a toast and loads nothing, so the page stays empty.
        if (shopId <=0){
            ToastUtils.show("店铺id参数错误");
            return;
        }

        productRequest.shopId = shopId;

        // Color categories are requested before shop categories so the filter popup can offer them
        // once a category is chosen.
        presenter.loadColorCategories();
        presenter.loadShopProductCategories(shopId);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shop_detail;
    }

    @Override
    public ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter(this);
    }

    public boolean useImmersion() {
        return true;
    }

    /**
     * The message argument is ignored; the dialog keeps the wording set in initData.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    /**
     * Returns the adapter's own list, so the presenter can append pages to it in place before
     * calling the notify methods below.
     */
    public List<PageProductResponse> getProductList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void setRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart,itemCount);
    }

    /**
     * The empty state's button retries from the first page with the current request.
     */
    public void showEmptyState() {
        refreshRecyclerView.showStateLayout(false
                , R.mipmap.state_empty, "没有找到相关的商品", null,"刷新",(v)->{
                    presenter.loadProducts(true,productRequest);
                });
    }

    public void setLoadMore(boolean loadMore) {
        refreshRecyclerView.setLoadMore(loadMore);
    }

    public void setLoadAllComplete(boolean loadAllComplete) {
        refreshRecyclerView.setLoadAllComplete(loadAllComplete);
    }

    public Context getContext() {
        return this;
    }

    /**
     * Clears first, so a null or empty response leaves no color choices. Otherwise it inserts an
     * "all" entry with a null id at index 0 of the caller's list before copying it. Example: 3
     * colors from the server become 4 entries, with "all" selected.
     */
    public void setColorCategories(List<ColorCategoryModel> categoryModels) {

        colorCategories.clear();
        if (categoryModels == null || categoryModels.isEmpty()){
            return;
        }
        ColorCategoryModel model = new ColorCategoryModel();
        model.isSelected = true;
        model.categoryName = "全部";
        model.id = null;
        model.hexValue = null;
        categoryModels.add(0,model);

        colorCategories.addAll(categoryModels);
    }

    /**
     * An empty result hides the coupon strip. Otherwise a new popup is kept in couponCenterPopup
     * so that later coupon events can update it.
     */
    public void showCoupons(List<CouponResponse> couponResponses) {
        if (couponResponses==null || couponResponses.isEmpty()){
            ToastUtils.show("暂无可领取优惠券");
            lin_p_c.setVisibility(View.GONE);
            return;
        }

        couponCenterPopup = new ShopCouponCenterPopup(getContext(), couponResponses);
        new XPopup.Builder(getContext()).enableDrag(true).asCustom(couponCenterPopup).show();
    }

    /**
     * Adjusts the shown count by parsing the current text, for example "12" becomes "11" on cancel
     * or "13" on add, instead of reloading the shop. It relies on shopInfo already being set.
     */
    public void updateCollectionState(boolean isCollection) {
        shopInfo.isCollection = isCollection;
        if (!shopInfo.isCollection){
            tv_toolbar_right.setImageResource(R.mipmap.ic_shop_collect_normal);
            tv_shop_collection_num.setText(String.valueOf(Long.valueOf(tv_shop_collection_num.getText().toString()) - 1));
        }else{
            tv_toolbar_right.setImageResource(R.mipmap.ic_shop_collect_selected);
            tv_shop_collection_num.setText(String.valueOf(Long.valueOf(tv_shop_collection_num.getText().toString()) + 1));
        }
    }

    public void onCouponReceived(Integer bigCouponId) {
        if (couponCenterPopup!=null){
            couponCenterPopup.markCouponUsed(bigCouponId);
        }
    }

    /**
     * Reloads the coupon list, which later arrives in refreshCoupons. It also lowers the local
     * coupon count, and the strip stays visible only while the count is above 0, for example 1
     * becomes 0 and hides it.
     */
    public void onCouponRemoved(Integer couponId) {

        presenter.reloadProductCoupons(shopId);

        if (couponCenterPopup != null){
            couponCenterPopup.markCouponReceived(couponId);
        }

        shopDetail.couponNums--;

        if (shopDetail.couponNums > 0){
            lin_p_c.setVisibility(View.VISIBLE);
            tv_p_c_num.setText(String.valueOf(shopDetail.couponNums));
        }else {
            lin_p_c.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the existing popup again and then swaps in the reloaded coupons; nothing happens if no
     * popup was ever created.
     */
    public void refreshCoupons(List<CouponResponse> reload) {

        if (couponCenterPopup != null){
            couponCenterPopup.show();
            couponCenterPopup.replaceCoupons(reload);
        }
    }

    /**
     * Refers to the same object as shopInfo once showShopInfo has run; the coupon count is read
     * and changed through this field.
     */
    private AppShopProductCategoryResponse shopDetail;

    /**
     * Entry point after the shop request. It updates the coupon strip and the header, then selects
     * the first main category and loads its products.
     */
    public void showShopInfo(AppShopProductCategoryResponse data) {

        if (data==null){
            ToastUtils.show("获取店铺信息失败");
            return;
        }

        shopDetail = data;

        if (shopDetail.couponNums > 0){
            lin_p_c.setVisibility(View.VISIBLE);
            tv_p_c_num.setText(String.valueOf(shopDetail.couponNums));
        }else {
            lin_p_c.setVisibility(View.GONE);
        }

        img_kf.setVisibility(View.VISIBLE);

        shopInfo = data;
        // shopType 1 marks the request as a market query; the same value picks the self-operated
        // tag in bindShopInfo.
        productRequest.isMarket = shopInfo.shopType == 1;
        bindShopInfo(data);

        List<ShopProductCategoryModel> list = data.list;

        // With no categories the strip stays empty and no product load is started.
        if (list.isEmpty()){
            return;
        }

        // Mirrors what a tap does: it marks the first category selected and takes its name,
        // sub-categories and id, so the first load is filtered to it.
        mainCategories = list;
        mainCategories.get(0).isSelected = true;

        selectedCategoryName = mainCategories.get(0).categoryName;

        subCategories = mainCategories.get(0).subCategoryList;

        productRequest.mainCategoryId = mainCategories.get(0).id;
        categoryAdapter.getDataList().clear();
        categoryAdapter.getDataList().addAll(mainCategories);
        categoryAdapter.notifyDataSetChanged();

        presenter.loadProducts(true,productRequest);
    }

    private void bindShopInfo(AppShopProductCategoryResponse shopInfo) {

        if (!shopInfo.isVr){
            img_tag_vr.setVisibility(View.GONE);
        }else {
            img_tag_vr.setVisibility(View.VISIBLE);
        }

        img_tag_shop.setImageResource(shopInfo.shopType == 1?R.mipmap.tag_self_operated:R.mipmap.tag_third_party);

        if (!shopInfo.isCollection){
            tv_toolbar_right.setImageResource(R.mipmap.ic_shop_collect_normal);
        }else{
            tv_toolbar_right.setImageResource(R.mipmap.ic_shop_collect_selected);
        }

        // Loads the banner and then the square logo, each with the product placeholder as both the
        // loading and the error image.
        ImageLoader imageLoader = this.imageLoader;
        imageLoader.loadImage(this, GlideImageConfig
                .builder()
                .url(shopInfo.homeImg)
                .placeholder(R.mipmap.product_placeholder)
                .errorPic(R.mipmap.product_placeholder)
                .imageView(img_shopImg)
                .build()
        );


        imageLoader = this.imageLoader;
        imageLoader.loadImage(this, GlideImageConfig
                .builder()
                .url(shopInfo.logoSquare)
                .placeholder(R.mipmap.product_placeholder)
                .errorPic(R.mipmap.product_placeholder)
                .imageView(img_shop)
                .build()
        );

        tv_pro_shop_name.setText(shopInfo.shopName);
        tv_pro_shop_title.setText(shopInfo.shopDesc);
        tv_shop_local.setText(shopInfo.areaInfo);
        // The collection count text written here is what updateCollectionState later parses and
        // changes.
        tv_shop_collection_num.setText(String.valueOf(shopInfo.collectCount));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (isAdPage){
            Navigator.openMain(getContext());
        }
    }

    @Override
    public void submitNote(Integer couponDownId, String note) {
        presenter.addCouponDownNotice(couponDownId,note);
    }

    /**
     * Opens the chat web page only for a non-empty URL with the expected prefix. Any other
     * response falls back to the same QR code or hotline popup, or the toast, used by the
     * customer-service button.
     */
    public void onQidianInfo(QidianInfoResponse response) {

        if (response != null && !TextUtils.isEmpty(response.url) && response.url.startsWith("https://wpa1.qq.com")){
            Navigator.openQdWeb(getContext(),response.url,shopInfo.id,shopInfo.shopName);
        }else {

            if (!TextUtils.isEmpty(shopInfo.qrCode) || !TextUtils.isEmpty(shopInfo.serviceHotline)) {
                BasePopupView popupView = new KefuPopup(getContext(), this, shopInfo.qrCode,shopInfo.serviceHotline,shopInfo.serviceTime);
                new XPopup.Builder(getContext()).enableDrag(true).isRequestFocus(true).asCustom(popupView).show();
            } else {
                ToastUtils.show("暂无客服信息");
            }
        }
    }

    /**
     * Lets an open coupon popup refresh the status of the coupon named in the event.
     */
    @Subscriber
    public void onDeadlineCouponEvent(DeadlineCouponEvent event){

        if (!isResumed) return;

        if (couponCenterPopup != null){
            couponCenterPopup.refreshCouponStatus(event.couponId);
        }
    }

    /**
     * Passes the claim to the presenter; onCouponReceived later marks the coupon in the popup.
     */
    @Subscriber
    public void onGetCouponEvent(GetCouponEvent event){

        if (!isResumed) return;

        presenter.receiveCoupon(event.couponId);
    }

    /**
     * Closes the coupon popup and opens a note popup for the coupon; the note it returns goes
     * through submitNote to the presenter.
     */
    @Subscriber
    public void onNoticeCouponEvent(NoticeCouponEvent event){

        if (!isResumed) return;

        if (couponCenterPopup != null){
            couponCenterPopup.dismiss();
        }

        CouponNotePopup notePopup = new CouponNotePopup(getContext(),event.couponId);

        notePopup.setCouponNote(this::submitNote);

        new XPopup.Builder(getContext()).enableDrag(true).asCustom(notePopup).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Replaces the whole request with the one built by the search screen. The category strip's
     * selection is left as it was, even if it no longer matches the query.
     */
    @Subscriber
    public void onProductSearch(ShopSearchProductEvent event){
        productRequest = event.request;
        presenter.loadProducts(true,productRequest);
    }
}
