/*
 * Shows the trial-order form for one product and submits it. initData reads product and shop
 * details from intent extras into the views and into the shared submitRequest, then asks the
 * presenter for the default address. showAddress and the three address event handlers keep the
 * address card and submitRequest.addressId in step. The submit button adds the trimmed note and
 * hands the whole request to the presenter, and onSubmitSuccess opens the success page. initData
 * uses the imageLoader assigned in initView, so initView must run first.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.model.entity.order.SubmitTrialOrderRequest;
import com.obvator.mall.mvp.model.entity.product.SubmitOrderResponse;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.event.cart.AddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.DeleteAddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.UpdateAddressResponseEvent;
import com.obvator.mall.mvp.presenter.TrialNormalOrderPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 试用订单提交界面
 */
public class TrialNormalOrderActivity extends BaseMvpActivity<TrialNormalOrderPresenter> implements ProgressView {


    /**
     * Bound to the et_contact view; its trimmed text becomes submitRequest.userNote when the order
     * is submitted.
     */
    @BindView(R.id.et_contact)
    AppCompatEditText ed_note;

    @BindView(R.id.btn_sub_order)
    AppCompatButton btn_sub_order;

    @BindView(R.id.btn_add_address)
    AppCompatButton btn_add_address;

    @BindView(R.id.tv_note_content)
    AppCompatTextView tv_note;

    @BindView(R.id.tv_isdefault)
    AppCompatTextView tv_isdefault;

    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;

    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;

    @BindView(R.id.tv_address)
    AppCompatTextView tv_address;
    @BindView(R.id.img_editaddress)
    ImageView img_editaddress;

    /**
     * One request is built up over the screen's life: shopId and productId in initData, addressId
     * from showAddress or the address events (set back to null on delete), and userNote only at
     * the moment of submit.
     */
    private SubmitTrialOrderRequest submitRequest = new SubmitTrialOrderRequest();


    @BindView(R.id.layout_address)
    LinearLayout layout_address;

    @BindView(R.id.iv_product_image)
    AppCompatImageView goodsImageView;

    @BindView(R.id.tv_product_desc)
    AppCompatTextView goodsDescTextView;

    @BindView(R.id.tv_product_spec)
    AppCompatTextView goodsSpcTextView;

    @BindView(R.id.tv_product_num)
    AppCompatTextView goodsNumTextView;

    @BindView(R.id.tv_shop_name)
    AppCompatTextView shopTextView;

    @BindView(R.id.ll_product_info)
    LinearLayout layout_pro;
    @BindView(R.id.ns_view)
    NestedScrollView ns_view;

    /**
     * Read from the shop_id extra, 0 when absent; it is copied into submitRequest and used by the
     * shop name click.
     */
    private int shopId;
    private ImageLoader imageLoader;

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    /**
     * Created in initView as a non-cancelable loading tip, so showLoading and hideLoading rely on
     * initView having run.
     */
    private QMUITipDialog loadingDialog;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    /**
     * 初始化视图：状态栏、图片加载器、加载框和点击监听
     *
     * @param bundle 保存的状态
     */
    @Override
    public void initView(@Nullable Bundle bundle) {

        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(view -> finish());
        tv_toolbar_title.setText("试用订单信息");

        bindClickListeners();
    }

    /**
     * The message argument is ignored; the dialog always shows the fixed tip word set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    /***
     * 接收选择地址回调通知（选择地址之后）
     * @param event 事件类
     */
    @Subscriber
    public void onChooseAddress(AddressResponseEvent event) {
        // Selecting an address swaps the add button for the address card and fills the card from
        // the event.
        btn_add_address.setVisibility(View.GONE);
        layout_address.setVisibility(View.VISIBLE);
        tv_isdefault.setVisibility(event.isDefault ? View.VISIBLE : View.GONE);
        tv_name.setText(event.contacts);
        tv_phone.setText(PhoneUtils.maskPhone(event.mobile));
        // The parts are joined with no separator, and areaName is left out when empty; for example
        // province A, city B, empty area and address C show as ABC.
        tv_address.setText(event.provinceName + event.cityName + (com.tencent.cos.xml.utils.StringUtils.isEmpty(event.areaName) ? "" : event.areaName) + event.address);
        // Replaces whatever address the request held, so the next submit uses this one.
        submitRequest.addressId = event.id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * 监听删除地址的事件
     *
     * @param event 删除地址事件
     */
    @Subscriber
    public void onDeleteAddress(DeleteAddressResponseEvent event) {
        // Only reacts when the deleted address is the one currently in the request; the null check
        // covers the case where none has been chosen yet. The card is then hidden and the request
        // has no address.
        if (submitRequest.addressId != null && submitRequest.addressId.equals(event.id)) {
            btn_add_address.setVisibility(View.VISIBLE);
            layout_address.setVisibility(View.GONE);
            submitRequest.addressId = null;
        }
    }

    /**
     * 退出界面时收起软键盘
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any open soft keyboard after the base teardown.
        KeyboardUtils.hideKeyboard(this);
    }


    /**
     * 监听用户点击修改地址的捕获事件
     *
     * @param event 地址的更改信息类
     */
    @Subscriber
    public void onUpdateAddress(UpdateAddressResponseEvent event) {
        // Renders the card the same way as onChooseAddress, so an edited address redraws the card
        // and addressId is reset to the event's id.
        btn_add_address.setVisibility(View.GONE);
        layout_address.setVisibility(View.VISIBLE);
        tv_isdefault.setVisibility(event.isDefault ? View.VISIBLE : View.GONE);
        tv_name.setText(event.contacts);
        tv_phone.setText(PhoneUtils.maskPhone(event.mobile));
        tv_address.setText(event.provinceName + event.cityName + (com.tencent.cos.xml.utils.StringUtils.isEmpty(event.areaName) ? "" : event.areaName) + event.address);
        submitRequest.addressId = event.id;
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * 绑定点击监听
     */
    private void bindClickListeners() {
        /*点击打开地址选择*/
        btn_add_address.setOnClickListener(view -> Navigator.openAddress(this.getContext(), 1));

        /*点击提交试用订单*/
        btn_sub_order.setOnClickListener(view ->
        {
            // An empty field gives an empty string, not null.
            String note = ed_note.getText().toString().trim();
            submitRequest.userNote = note;
            // The request goes out as it stands; this listener does not check that an address was
            // chosen, so addressId may be null.
            presenter.submitTrialOrder(submitRequest);
        });

        /*点击打开地址选择*/
        layout_address.setOnClickListener(view -> Navigator.openAddress(this.getContext(), 1));

        /*点击打开商品详情*/
        layout_pro.setOnClickListener(view -> Navigator.openProductDetail(getContext(), submitRequest.productId, true));

        // Uses the shopId field read in initData.
        shopTextView.setOnClickListener(view -> Navigator.openShopDetailAd(getContext(), shopId, false));
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        Intent intent = getIntent();
        // Missing int extras fall back to 0, and missing string extras come back null.
        shopId = intent.getIntExtra("shop_id", 0);
        int product_id = intent.getIntExtra("product_id", 0);

        String shop_name = intent.getStringExtra("shop_name");

        String product_name = intent.getStringExtra("product_name");
        String product_img = intent.getStringExtra("product_img");
        // The spec string is read under the key product_spc.
        String product_spec = intent.getStringExtra("product_spc");
        String trial_introduct = intent.getStringExtra("trial_introduct");

        shopTextView.setText(shop_name);
        goodsDescTextView.setText(product_name);
        goodsSpcTextView.setText(product_spec);
        tv_note.setText(trial_introduct);
        GlideImageConfig.Builder configBuilder = GlideImageConfig.builder();
        // The placeholder and the error image are both the default product picture, so a failed
        // load still shows an image.
        configBuilder.url(product_img);
        configBuilder.placeholder(R.drawable.default_product_image);
        configBuilder.errorPic(R.drawable.default_product_image);
        configBuilder.imageView(goodsImageView);
        imageLoader.loadImage(this.getContext(), configBuilder.build());

        // The ids go into the request before the default address is requested, so only the address
        // and the note remain to be filled.
        submitRequest.shopId = shopId;
        submitRequest.productId = product_id;
        presenter.loadDefaultAddress();
        // The scroll content is shown only after its views have been filled.
        ns_view.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_trial_order;
    }

    @Override
    public TrialNormalOrderPresenter createPresenter() {
        return new TrialNormalOrderPresenter(this);
    }

    /**
     * Only the first address in the list is shown and used. A null or empty list shows the add
     * button instead and leaves submitRequest.addressId as it was.
     */
    public void showAddress(List<AddressResponse> addressResponses) {
        if (addressResponses != null && !addressResponses.isEmpty()) {
            btn_add_address.setVisibility(View.GONE);
            layout_address.setVisibility(View.VISIBLE);
            AddressResponse response = addressResponses.get(0);
            tv_isdefault.setVisibility(response.isDefault ? View.VISIBLE : View.GONE);
            tv_name.setText(response.contacts);
            tv_phone.setText(PhoneUtils.maskPhone(response.mobile));
            tv_address.setText(response.provinceName + response.cityName + (com.tencent.cos.xml.utils.StringUtils.isEmpty(response.areaName) ? "" : response.areaName) + response.address);
            submitRequest.addressId = response.id;
        } else {
            btn_add_address.setVisibility(View.VISIBLE);
            layout_address.setVisibility(View.GONE);
        }
    }

    public void onSubmitSuccess(SubmitOrderResponse response) {
        // The activity finishes after opening the success page, so going back does not return to
        // the submitted form.
        Navigator.openSubmitTrialSuccess(this.getContext(), response.orderNo);
        finish();
    }

    /**
     * Returns the activity itself, which serves as the Context for navigation and image loading.
     */
    public Context getContext() {
        return this;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

}
