/*
 * Drives the checkout screen: it builds one SubmitOrderRequest, shows the server's price quote for
 * it and sends it to NormalOrderPresenter for submission. With no "product_order" extra it runs as
 * a cart checkout; with one it prices the single product that the extra carries. The presenter
 * answers through showAddressList, showCartData, refreshCartData and onSubmitSuccess. Event-bus
 * handlers for the address, invoice, memo and coupon screens write into the same orderRequest. The
 * submit button is switched on only where an address id has just been stored, and submitOrder is
 * reached only after the buyer-type checks in the click handler pass.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.lxj.xpopup.XPopup;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.adapter.NormalOrderTitleAdapter;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.index.cart.CartResponse;
import com.obvator.mall.mvp.model.entity.index.cart.CartShop;
import com.obvator.mall.mvp.model.entity.index.cart.Product;
import com.obvator.mall.mvp.model.entity.order.AddInvoiceRequest;
import com.obvator.mall.mvp.model.entity.order.SubmitOrderProductModel;
import com.obvator.mall.mvp.model.entity.order.SubmitOrderRequest;
import com.obvator.mall.mvp.model.entity.product.SubmitOrderResponse;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.event.AddInvoiceEvent;
import com.obvator.mall.mvp.model.event.CouponUsedCancelEvent;
import com.obvator.mall.mvp.model.event.EditGoodsMemoEvent;
import com.obvator.mall.mvp.model.event.cart.AddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.DeleteAddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.UpdateAddressResponseEvent;
import com.obvator.mall.mvp.popupwindo.BuyerTypePopup;
import com.obvator.mall.mvp.popupwindo.GoodsMemoPopup;
import com.obvator.mall.mvp.popupwindo.NormalOrderCouponPopup;
import com.obvator.mall.mvp.popupwindo.OrderRealnamePopup;
import com.obvator.mall.mvp.popupwindo.UnagurmentPopup;
import com.obvator.mall.mvp.presenter.NormalOrderPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

public class NormalOrderActivity extends BaseMvpActivity<NormalOrderPresenter> implements ProgressView, GoodsMemoPopup.MemoListener,
        BuyerTypePopup.BuyerTypeListener {

    /**
     * The order being assembled: initData creates it or reads it from the intent, and the handlers
     * below each fill in their part (address, invoice, coupon, activity, memos, buyer type, note)
     * before submitOrder sends it.
     */
    private SubmitOrderRequest orderRequest;
    private QMUITipDialog loadingDialog;
    /**
     * Shop groups from the latest cart quote; only the first group's productList feeds the request
     * and the memo updates.
     */
    private List<CartShop> cartShops;
    /**
     * Latest quote, replaced by showCartData and refreshCartData; the coupon row's click handler
     * reads its coupon lists, so it must be set before that row is tapped.
     */
    private CartResponse cartResponse;
    /**
     * Address taken from the first entry of the loaded address list.
     */
    private AddressResponse address;
    /**
     * True when no "product_order" extra was given; coupon changes then re-quote with
     * loadCartOrderById instead of the single-product call.
     */
    private boolean fromCart;
    /**
     * Kept after the coupon row opens it so refreshCartData can push the new usable coupons into
     * the open popup.
     */
    private NormalOrderCouponPopup couponPopup;

    @BindView(R.id.btn_add_address)
    AppCompatButton btn_add_address;
    @BindView(R.id.btn_sub_order)
    AppCompatButton btn_sub_order;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.layout_address)
    LinearLayout layout_address;
    @BindView(R.id.img_editaddress)
    ImageView img_editaddress;
    @BindView(R.id.rc_order_product)
    RecyclerView rc_order_product;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.actualFenTextView_down)
    AppCompatTextView actualFenTextView_down;
    @BindView(R.id.actualPriceTextView_down)
    AppCompatTextView actualPriceTextView_down;
    @BindView(R.id.tv_freight)
    AppCompatTextView tv_freight;
    @BindView(R.id.tv_isdefault)
    AppCompatTextView tv_isdefault;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    @BindView(R.id.tv_address)
    AppCompatTextView tv_address;
    @BindView(R.id.tv_discount_total)
    AppCompatTextView tv_discount_total;
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualPrice_down)
    AppCompatTextView actualPrice_down;
    //新发票
    @BindView(R.id.tv_invoice)
    AppCompatTextView tv_invoice;

    //客户类型
    @BindView(R.id.tv_buy_type)
    AppCompatTextView tv_buy_type;
    //订单合计
    @BindView(R.id.tv_total)
    AppCompatTextView tv_total;
    //新优惠
    @BindView(R.id.lin_new_discount)
    LinearLayout lin_new_discount;
    //订单优惠
    @BindView(R.id.lin_discount)
    LinearLayout lin_discount;
    //新优惠金额
    @BindView(R.id.tv_new_discount_total)
    AppCompatTextView tv_new_discount_total;
    //优惠标签
    @BindView(R.id.tv_dis_tag)
    AppCompatTextView tv_dis_tag;
    //活动名称
    @BindView(R.id.tv_activity_name)
    AppCompatTextView tv_activity_name;

    //订单备注
    @BindView(R.id.ed_note)
    AppCompatEditText ed_note;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId(@androidx.annotation.Nullable Bundle savedInstanceState) {
        return R.layout.activity_normal_order;
    }

    /**
     * The default-address load is started first, whichever order source is used. Without an extra,
     * the request starts with an empty invoice and product list that showCartData fills. With an
     * extra, only productList.get(0) is priced, so that list must hold at least one entry.
     */
    @Override
    public void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        presenter.loadDefaultAddress();
        orderRequest = (SubmitOrderRequest) getIntent().getSerializableExtra("product_order");
        if(orderRequest == null) {
            fromCart = true;
            orderRequest = new SubmitOrderRequest();
            orderRequest.invoice = new AddInvoiceRequest();
            orderRequest.productList = new ArrayList<>();
            presenter.loadCartOrder();
        } else {
            fromCart = false;
            SubmitOrderProductModel item = orderRequest.productList.get(0);
            presenter.loadNormalOrder(item.productId, item.productSpecificationsId, item.productCount);
        }
    }

    /**
     * The loading dialog is made non-cancelable so it cannot be dismissed while a presenter
     * request is running.
     */
    @Override
    public void initView(@androidx.annotation.Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        this.loadingDialog = builder.create();
        this.loadingDialog.setCancelable(false);
        img_toolbar_left.setOnClickListener(view -> finish());
        tv_toolbar_title.setText("订单信息");
        initListeners();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * The message argument is not used; the dialog always shows the fixed wait text set in
     * initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * Copies every invoice field from the event into orderRequest.invoice, which must already
     * exist (initData creates it for cart checkout). The label then depends only on the type: 1
     * selects the ordinary VAT text, and any other value selects the special VAT text.
     */
    @Subscriber
    public void onAddInvoice(AddInvoiceEvent invoiceEvent) {
        //开票信息
        orderRequest.invoice.invoiceType = invoiceEvent.invoiceType;
        orderRequest.invoice.provinceId = invoiceEvent.provinceId;
        orderRequest.invoice.provinceName = invoiceEvent.provinceName;
        orderRequest.invoice.cityId = invoiceEvent.cityId;
        orderRequest.invoice.cityName = invoiceEvent.cityName;
        orderRequest.invoice.areaId = invoiceEvent.areaId;
        orderRequest.invoice.areaName = invoiceEvent.areaName;
        orderRequest.invoice.contacts = invoiceEvent.contacts;
        orderRequest.invoice.mobile = invoiceEvent.mobile;
        orderRequest.invoice.address = invoiceEvent.address;
        orderRequest.invoice.email = invoiceEvent.email;
        orderRequest.invoice.note = invoiceEvent.note;
        orderRequest.invoice.areaName = invoiceEvent.areaName;
        orderRequest.invoice.areaName = invoiceEvent.areaName;

        if(orderRequest.invoice.invoiceType == 1) {
            tv_invoice.setText("增值税(普通)发票");
        } else {
            tv_invoice.setText("增值税(专用)发票");
        }

    }

    /**
     * Opens the memo editor for one product specification, seeded with its current memo; a save
     * reaches onMemoSaved with the same specification id.
     */
    @Subscriber
    public void onEditGoodsMemo(EditGoodsMemoEvent event) {
        GoodsMemoPopup popup = new GoodsMemoPopup(getActivityContext(), event.productSpecificationsId, event.memo);
        popup.setGoodsMemo(this::onMemoSaved);
        XPopup.Builder builder = new XPopup.Builder(getActivityContext());
        builder.enableDrag(true);
        builder.isRequestFocus(true);
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * Type 0 clears the coupon by setting couponId to 0, and type 1 takes the chosen couponId;
     * either way a fresh quote is requested for the cart or for the single product. Other type
     * values change nothing.
     */
    @Subscriber
    public void onCouponUsedCancelEvent(CouponUsedCancelEvent event) {
        switch (event.type) {
            case 0:
                //不使用优惠券
                orderRequest.couponId = 0;
                if(fromCart) {
                    presenter.loadCartOrderById(orderRequest.couponId);
                } else {
                    // The single-product path always reads the first product model, which matches
                    // what initData priced.
                    SubmitOrderProductModel item = orderRequest.productList.get(0);
                    presenter.loadNormalOrderWithCoupon(item.productId, item.productSpecificationsId,
                            item.productCount, orderRequest.couponId);
                }
            break;

            case 1:
                //使用优惠券
                orderRequest.couponId = event.couponId;
                if(fromCart) {
                    presenter.loadCartOrderById(orderRequest.couponId);
                } else {
                    SubmitOrderProductModel item = orderRequest.productList.get(0);
                    presenter.loadNormalOrderWithCoupon(item.productId, item.productSpecificationsId,
                            item.productCount, orderRequest.couponId);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Hides the soft keyboard after the base teardown, so a keyboard left open by the note field
     * or memo popup does not stay on screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Shows an edited address and makes it the order's address, in the same way as
     * onChooseAddress. The address line joins province, city, area and detail with no separators,
     * and the area is left out when empty: province "A", city "B", empty area and detail "C" give
     * "ABC".
     */
    @Subscriber
    public void onUpdateAddress(UpdateAddressResponseEvent updateAddressEvent) {
        btn_add_address.setVisibility(View.GONE);
        layout_address.setVisibility(View.VISIBLE);
        tv_isdefault.setVisibility(updateAddressEvent.isDefault ? View.VISIBLE : View.GONE);
        tv_name.setText(updateAddressEvent.contacts);
        tv_phone.setText(PhoneUtils.maskPhone(updateAddressEvent.mobile));
        tv_address.setText(updateAddressEvent.provinceName
                + updateAddressEvent.cityName
                + (com.tencent.cos.xml.utils.StringUtils.isEmpty(updateAddressEvent.areaName) ? "" : updateAddressEvent.areaName)
                + updateAddressEvent.address);
        // Storing the id here is what allows the submit button to be enabled on the next lines.
        orderRequest.addressId = updateAddressEvent.id;
        btn_sub_order.setEnabled(true);
        btn_sub_order.setBackgroundResource(R.drawable.btn_enabled_red);
    }

    /**
     * Only acts when the deleted address is the one selected. The null check comes before equals
     * because addressId is an object that may be null. The submit button is then disabled and the
     * default address is loaded again, and a result there can refill the selection.
     */
    @Subscriber
    public void onDeleteAddress(DeleteAddressResponseEvent deleteAddress) {
        if(orderRequest.addressId != null && orderRequest.addressId.equals(deleteAddress.id)) {
            //删除了已选择的地址
            btn_add_address.setVisibility(View.VISIBLE);
            layout_address.setVisibility(View.GONE);
            orderRequest.addressId = null;
            btn_sub_order.setEnabled(false);
            btn_sub_order.setBackgroundResource(R.drawable.btn_disabled_gray);
            presenter.loadDefaultAddress();
        }
    }

    @Subscriber
    public void onChooseAddress(AddressResponseEvent chooseAddress) {
        btn_add_address.setVisibility(View.GONE);
        layout_address.setVisibility(View.VISIBLE);
        tv_isdefault.setVisibility(chooseAddress.isDefault ? View.VISIBLE : View.GONE);
        tv_name.setText(chooseAddress.contacts);
        tv_phone.setText(PhoneUtils.maskPhone(chooseAddress.mobile));
        tv_address.setText(chooseAddress.provinceName
                + chooseAddress.cityName
                + (com.tencent.cos.xml.utils.StringUtils.isEmpty(chooseAddress.areaName) ? "" : chooseAddress.areaName)
                + chooseAddress.address);
        orderRequest.addressId = chooseAddress.id;
        btn_sub_order.setEnabled(true);
        btn_sub_order.setBackgroundResource(R.drawable.btn_enabled_red);
    }

    /**
     * Treats the first address in the list as the default. An empty or null list shows the
     * add-address button, and the submit button keeps whatever state it already had.
     */
    public void showAddressList(List<AddressResponse> addressList) {
        if(addressList == null || addressList.isEmpty()) {
            btn_add_address.setVisibility(View.VISIBLE);
            layout_address.setVisibility(View.GONE);
        } else {
            btn_add_address.setVisibility(View.GONE);
            layout_address.setVisibility(View.VISIBLE);
            address = addressList.get(0);
            tv_isdefault.setVisibility(address.isDefault ? View.VISIBLE : View.GONE);
            tv_name.setText(address.contacts);
            tv_phone.setText(PhoneUtils.maskPhone(address.mobile));
            tv_address.setText(address.provinceName
                    + address.cityName
                    + (com.tencent.cos.xml.utils.StringUtils.isEmpty(address.areaName) ? "" : address.areaName)
                    + address.address);
            orderRequest.addressId = address.id;
            btn_sub_order.setEnabled(true);
            btn_sub_order.setBackgroundResource(R.drawable.btn_enabled_red);
        }
    }

    /**
     * Fills the screen from a full quote. A null response or an empty shop list shows an error
     * toast and closes the screen. Product models are built only when the request has none yet,
     * which happens in cart mode; in single-product mode the intent's list is kept.
     */
    public void showCartData(CartResponse response) {
        if(response == null || response.cartResponse.isEmpty()) {
            ToastUtils.show("商品数据异常");
            finish();
            return;
        }
        cartResponse = response;
        cartShops = response.cartResponse;
        if(orderRequest.productList == null || orderRequest.productList.isEmpty()) {
            // Only the first shop's products are copied into the request; other shop groups are
            // listed but not submitted.
            for (Product product : cartShops.get(0).productList) {
                SubmitOrderProductModel productModel = new SubmitOrderProductModel();
                productModel.id = product.id;
                productModel.productId = product.productId;
                productModel.productCount = product.productCount;
                productModel.productSpecificationsId = product.productSpecificationsId;
                orderRequest.productList.add(productModel);
            }
        }

        //更新数据
        //购物车
        rc_order_product.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_order_product, new LinearLayoutManager(getActivityContext()));
        RecyclerView.Adapter<BaseHolder<CartShop>> adapter = new NormalOrderTitleAdapter(response.cartResponse);
        rc_order_product.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //总价合计
        String price = String.format(Locale.US, "%.2f", response.payAmount);
        price = NumberFormatUtil.formatPrice(price);
        String totalPrice = String.format(Locale.US, "%.2f", response.totalPrice);
        totalPrice = NumberFormatUtil.formatPrice(totalPrice);

        actualPrice.setText("￥");
        actualPriceTextView.setText(price.substring(0,price.indexOf(".")));
        actualFenTextView.setText(price.substring(price.indexOf(".")));

        actualPrice_down.setText("￥");
        actualPriceTextView_down.setText(price.substring(0,price.indexOf(".")));
        actualFenTextView_down.setText(price.substring(price.indexOf(".")));

        tv_total.setText("￥" + totalPrice);
        // When isFreight is set, the freight row shows negotiated-freight text instead of an
        // amount; otherwise it shows zero.
        if(response.isFreight) {
            tv_freight.setText("运费洽谈");
        } else {
            tv_freight.setText("￥0.00");
        }

        //计算优惠券
        if(response.showTotalDiscountPrice > 0) {
            //有优惠券
            lin_discount.setVisibility(View.VISIBLE);
            String discount = String.format(Locale.US, "%.2f", response.totalDiscountPrice);
            discount = NumberFormatUtil.formatPrice(discount);
            tv_discount_total.setText("-￥" + discount);
            tv_discount_total.setTextColor(Color.parseColor("#D2000F"));
            if(response.isDefaultCoupon) {
                //使用默认优惠券
                tv_dis_tag.setVisibility(View.VISIBLE);
            } else {
                tv_dis_tag.setVisibility(View.INVISIBLE);
            }
            //赋值优惠券id
            for (CouponResponse usableCoupon : response.usableCouponList) {
                if(usableCoupon.isSelected) {
                    orderRequest.couponId = usableCoupon.id;
                    break;
                }
            }
        } else {
            // With no discount, the row appears only when unusable coupons exist, and then it
            // carries the no-usable-coupon text; couponId is cleared in both cases.
            tv_dis_tag.setVisibility(View.INVISIBLE);
            //是否有不可用优惠券
            if(response.unusableCouponList != null && response.unusableCouponList.size() > 0) {
                //有不可用优惠券
                lin_discount.setVisibility(View.VISIBLE);
                tv_discount_total.setText("无可用优惠券");
                tv_discount_total.setTextColor(Color.parseColor("#3C3E40"));
            } else {
                //没有优惠券
                lin_discount.setVisibility(View.GONE);
            }
            orderRequest.couponId = null;
        }
        //活动优惠
        if(response.activityDiscountPrice <= 0) {
            lin_new_discount.setVisibility(View.GONE);
        } else {
            lin_new_discount.setVisibility(View.VISIBLE);
            String activityDiscount = String.format(Locale.US, "%.2f", response.activityDiscountPrice);
            activityDiscount = NumberFormatUtil.formatPrice(activityDiscount);
            tv_new_discount_total.setText("-￥" + activityDiscount);
            //活动信息
            tv_activity_name.setText("活动优惠（" + response.marketActivityName + "）");
        }
        //赋值活动id
        orderRequest.activityId = response.marketActivityId;
    }

    /**
     * Wires every click: the address button and the address card both open the address picker in
     * mode 1, and the invoice row passes the current request and shop groups to the invoice
     * screen.
     */
    private void initListeners() {
        btn_add_address.setOnClickListener(v -> Navigator.openAddress(getActivityContext(), 1));
        // Buyer type 2 needs a logged-in user with identity verification. Buyer type 1 needs
        // identity verification and company verification as well. A missing user opens login and
        // stops the submit; a missing verification opens a popup and stops it. Any other buyer
        // type goes straight to submission with the trimmed note.
        btn_sub_order.setOnClickListener(v -> {
            if(orderRequest.buyerType == 2) {
                if(UserManager.getInstance().getUserInfo() == null) {
                    UserManager.getInstance().launchLoginClearTop(getActivityContext());
                    return;
                }
                if(!UserManager.getInstance().getUserInfo().isIdAuthStatus()) {
                    XPopup.Builder builder = new XPopup.Builder(getActivityContext());
                    builder.enableDrag(true);
                    BasePopupView view = new OrderRealnamePopup(getActivityContext());
                    builder.asCustom(view);
                    view.show();
                    return;
                }
            }

            if(orderRequest.buyerType == 1) {
                LoginUserInfo info = UserManager.getInstance().getUserInfo();
                if(info == null) {
                    UserManager.getInstance().launchLoginClearTop(getActivityContext());
                    return;
                }
                if(!info.isIdAuthStatus() || !info.isCompanyAuth) {
                    XPopup.Builder builder = new XPopup.Builder(getActivityContext());
                    builder.enableDrag(true);
                    BasePopupView view = new UnagurmentPopup(getActivityContext(), "请先完成企业认证");
                    builder.asCustom(view);
                    view.show();
                    return;
                }
            }
            orderRequest.userNote = ed_note.getText().toString().trim();
            presenter.submitOrder(orderRequest);
        });
        layout_address.setOnClickListener(v -> Navigator.openAddress(getActivityContext(), 1));
        tv_invoice.setOnClickListener(v -> {
            Navigator.openInvoce(getActivityContext(), orderRequest, cartShops);
        });
        tv_buy_type.setOnClickListener(v -> {
            BuyerTypePopup popup = new BuyerTypePopup(getActivityContext());
            popup.setBuyerType(this::onBuyerTypeSelected);
            XPopup.Builder builder = new XPopup.Builder(getActivityContext());
            builder.enableDrag(true);
            builder.asCustom(popup);
            popup.show();
        });

        // Builds a new coupon popup on each tap from the latest quote's usable and unusable lists,
        // and keeps it in the field for refreshCartData.
        tv_discount_total.setOnClickListener(v -> {
            couponPopup = new NormalOrderCouponPopup(getActivityContext(), cartResponse.usableCouponList,  cartResponse.unusableCouponList);
            XPopup.Builder builder = new XPopup.Builder(getActivityContext());
            builder.enableDrag(true);
            builder.asCustom(couponPopup);
            couponPopup.show();
        });
    }

    /**
     * Stores the buyer type that the submit checks read. Only 1 gets the enterprise label; any
     * other value gets the personal label.
     */
    @Override
    public void onBuyerTypeSelected(Integer buyerType) {
        orderRequest.buyerType =  buyerType;
        if(buyerType == 1) {
            tv_buy_type.setText("企业采购");
        } else {
            tv_buy_type.setText("个人采购");
        }
    }

    @Override
    public NormalOrderPresenter createPresenter() {
        return new NormalOrderPresenter(this);
    }

    /**
     * Opens the success page with the unconfirmed-cancel countdown in seconds and the order
     * number, then finishes so that Back does not return to this checkout.
     */
    public void onSubmitSuccess(SubmitOrderResponse response) {
        Navigator.openSubmitSuccess(getActivityContext(), response.unconfirmedCancelTimeSecond, response.orderNo);
        finish();
    }

    /**
     * Applies a saved memo in two places: first to the displayed product in the first shop group,
     * followed by a list redraw, then to the request's product model with the same specification
     * id. Each loop stops at the first match, and no match leaves that side unchanged.
     */
    @Override
    public void onMemoSaved(int productSpecificationsId, String memo) {
        //备注保存成功
        for (Product product : cartShops.get(0).productList) {
            if(product.productSpecificationsId == productSpecificationsId) {
                product.memo = memo;
                break;
            }
        }
        rc_order_product.getAdapter().notifyDataSetChanged();
        for (SubmitOrderProductModel submitOrderProductModel : orderRequest.productList) {
            if(submitOrderProductModel.productSpecificationsId == productSpecificationsId) {
                submitOrderProductModel.memo = memo;
                break;
            }
        }
    }

    /**
     * Re-quote after a coupon change. Prices, discount and activity rows are redrawn, but the
     * product list and adapter are left as they are, and the discount row is always shown.
     */
    public void refreshCartData(Integer couponType, CartResponse response) {
        cartResponse = response;
        String price = String.format(Locale.US, "%.2f", response.payAmount);
        price = NumberFormatUtil.formatPrice(price);
        actualPrice.setText("￥");
        actualPriceTextView.setText(price.substring(0,price.indexOf(".")));
        actualFenTextView.setText(price.substring(price.indexOf(".")));

        actualPrice_down.setText("￥");
        actualPriceTextView_down.setText(price.substring(0,price.indexOf(".")));
        actualFenTextView_down.setText(price.substring(price.indexOf(".")));

        tv_total.setText("￥" + NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", cartResponse.totalPrice)));

        lin_discount.setVisibility(View.VISIBLE);
        //计算优惠券
        orderRequest.couponId = null;
        // A non-zero couponType shows the discount amount and takes the selected coupon's id. Zero
        // shows how many coupons can be used, so three usable coupons give "3张可用".
        if(couponType != 0) {
            String discount = String.format(Locale.US, "%.2f", cartResponse.totalDiscountPrice);
            discount = NumberFormatUtil.formatPrice(discount);
            tv_discount_total.setText("-￥" + discount);
            tv_discount_total.setTextColor(Color.parseColor("#D2000F"));
            //赋值优惠券id
            for (CouponResponse usableCoupon : cartResponse.usableCouponList) {
                if(usableCoupon.isSelected) {
                    orderRequest.couponId = usableCoupon.id;
                    break;
                }
            }
        } else {
            tv_discount_total.setText(response.usableCouponList.size() + "张可用");
            tv_discount_total.setTextColor(Color.parseColor("#3C3E40"));
        }

        if(response.isDefaultCoupon) {
            //使用默认优惠券
            tv_dis_tag.setVisibility(View.VISIBLE);
        } else {
            tv_dis_tag.setVisibility(View.INVISIBLE);
        }

        //活动优惠
        if(cartResponse.activityDiscountPrice <= 0) {
            lin_new_discount.setVisibility(View.GONE);
        } else {
            lin_new_discount.setVisibility(View.VISIBLE);
            String activityDiscount = String.format(Locale.US, "%.2f", cartResponse.activityDiscountPrice);
            activityDiscount = NumberFormatUtil.formatPrice(activityDiscount);
            tv_new_discount_total.setText("-￥" + activityDiscount);
            //活动信息
            tv_activity_name.setText("活动优惠（" + cartResponse.marketActivityName + "）");
        }
        // The activity id is refreshed on every quote, whether the activity row is visible or not.
        orderRequest.activityId = cartResponse.marketActivityId;

        //刷新弹窗
        if(couponPopup != null) {
            couponPopup.refreshUsableCoupons(response.usableCouponList);
        }
    }
}
