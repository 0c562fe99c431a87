/*
 * Collects the delivery details for an order's invoice and submits them. initData reads the order
 * number from the intent, then asks the presenter for the area options and for the order's invoice
 * detail. showInvoiceInfo fills the goods list, the buyer section and the form, and seeds the
 * shared invoiceRequest. Region choices reach setAddressData as a CityAddressResponseEvent and
 * overwrite the region fields of invoiceRequest. The submit button validates the form, copies the
 * fields into invoiceRequest and opens a confirmation popup whose confirm callback, onApply, hands
 * invoiceRequest to the presenter.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.ApplyInvoiceGoodsAdapter;
import com.obvator.mall.mvp.model.entity.order.AddInvoiceRequest;
import com.obvator.mall.mvp.model.entity.order.OrderInvoiceResponse;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.event.cart.CityAddressResponseEvent;
import com.obvator.mall.mvp.popupwindo.CitySelectPopup;
import com.obvator.mall.mvp.popupwindo.SureApplyInvoicePopup;
import com.obvator.mall.mvp.presenter.ApplyInvocePresenter;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Serves as the view for ApplyInvocePresenter and as the confirm listener of
 * SureApplyInvoicePopup.
 */
public class ApplyInvoceActivity extends BaseMvpActivity<ApplyInvocePresenter> implements ProgressView, SureApplyInvoicePopup.ApplyListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.lin_p_in)
    QMUIRoundLinearLayout lin_p_in;
    @BindView(R.id.lin_c_in)
    QMUIRoundLinearLayout lin_c_in;
    @BindView(R.id.tc_total)
    AppCompatTextView tc_total;
    @BindView(R.id.tv_invoce_title)
    AppCompatTextView tv_invoce_title;
    @BindView(R.id.tc_invoce_creditcode)
    AppCompatTextView tc_invoce_creditcode;
    @BindView(R.id.tc_invoce_registeredaddress)
    AppCompatTextView tc_invoce_registeredaddress;
    @BindView(R.id.tc_invoce_usermobile)
    AppCompatTextView tc_invoce_usermobile;
    @BindView(R.id.tc_invoce_bankname)
    AppCompatTextView tc_invoce_bankname;
    @BindView(R.id.tc_invoce_bankaccount)
    AppCompatTextView tc_invoce_bankaccount;
    @BindView(R.id.rc_invoce_goods)
    RecyclerView rc_invoce_goods;
    @BindView(R.id.ed_note)
    AppCompatEditText ed_note;
    @BindView(R.id.ed_email)
    AppCompatEditText ed_email;
    @BindView(R.id.ed_address)
    AppCompatEditText ed_address;
    @BindView(R.id.ed_city)
    AppCompatTextView ed_city;
    @BindView(R.id.ed_mobile)
    AppCompatEditText ed_mobile;
    @BindView(R.id.ed_contacts)
    AppCompatEditText ed_contacts;
    @BindView(R.id.ed_invoce_title)
    AppCompatEditText ed_invoce_title;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;

    /**
     * Cached area options for the region picker. While it is empty, a tap on the city field
     * requests them instead of opening the picker. It is only cleared and refilled in place, so it
     * is never null.
     */
    private List<DropItem> dropItems = new ArrayList<>();
    // 订单id
    private String orderNo;

    /**
     * Single request object for the whole screen. showInvoiceInfo seeds it, setAddressData
     * overwrites its region fields, and the submit handler adds the form text before onApply sends
     * it.
     */
    private AddInvoiceRequest invoiceRequest = new AddInvoiceRequest();
    /**
     * Built once in initView and made non-cancelable, so a back press does not dismiss it while it
     * is shown.
     */
    private QMUITipDialog loadingDialog;

    @Override
    public boolean useEventBus() {
        // Opts in to the event bus; setAddressData is the subscriber in this class.
        return true;
    }

    @Override
    public ApplyInvocePresenter createPresenter() {
        return new ApplyInvocePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return R.layout.activity_apply_invoce;
    }

    //状态栏设置
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_white)
                .init();
        // Loading dialog with a spinner and a fixed "please wait" text; showLoading and
        // hideLoading only show and dismiss it.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        img_toolbar_left.setOnClickListener(view -> {
            finish();
        });
        tv_toolbar_title.setText("申请开票");
        initListeners();
    }

    private void initListeners() {
        // Hides the keyboard first. With no cached areas it asks the presenter to load them with a
        // dialog. Otherwise it opens the picker preselected with the region already stored in
        // invoiceRequest.
        ed_city.setOnClickListener(view -> {

            KeyboardUtils.hideKeyboard(this);
            if (dropItems == null || dropItems.isEmpty()) {
                presenter.loadAreaDropListWithDialog();
            } else {
                // Copies the current region so the picker starts on it; all six fields may still
                // be null before any region is known.
                AddressResponse addressResponse = new AddressResponse();

                addressResponse.provinceId = invoiceRequest.provinceId;
                addressResponse.provinceName = invoiceRequest.provinceName;
                addressResponse.cityId = invoiceRequest.cityId;
                addressResponse.cityName = invoiceRequest.cityName;
                addressResponse.areaId = invoiceRequest.areaId;
                addressResponse.areaName = invoiceRequest.areaName;
                XPopup.Builder popupBuilder = new XPopup.Builder(getContext())
                        .enableDrag(true);


                BasePopupView popupView = new CitySelectPopup(getContext(), dropItems, addressResponse);
                popupBuilder.asCustom(popupView);
                popupView.show();
            }
        });
        // The checks run in a fixed order and stop at the first failure with a toast: contact
        // name, mobile present and well-formed, address, email present and well-formed, region,
        // invoice type, then the title when it is needed. Apart from the title, nothing is written
        // to invoiceRequest until every check has passed.
        btn_sure.setOnClickListener(view -> {
            if (StringUtils.isEmpty(ed_contacts.getText().toString().trim())) {
                ToastUtils.show("请输入收票人姓名");
                return;
            }
            if (StringUtils.isEmpty(ed_mobile.getText().toString().trim())) {
                ToastUtils.show("请输入收票人手机");
                return;
            }

            if (!PhoneUtils.isPhoneNumber(ed_mobile.getText().toString().trim())) {
                ToastUtils.show("手机号格式错误");
                return;
            }
            if (StringUtils.isEmpty(ed_address.getText().toString().trim())) {
                ToastUtils.show("请输入详细地址");
                return;
            }
            if (StringUtils.isEmpty(ed_email.getText().toString().trim())) {
                ToastUtils.show("请输入收票人邮箱");
                return;
            }
            if (!PhoneUtils.isEmail(ed_email.getText().toString().trim())) {
                ToastUtils.show("邮箱格式错误");
                return;
            }
            // A region counts as chosen only when provinceId is non-empty; city and area are not
            // checked.
            if (StringUtils.isEmpty(invoiceRequest.provinceId)) {
                ToastUtils.show("请输入省市区");
                return;
            }
            // invoiceType is only set by showInvoiceInfo, so it stays null until the invoice
            // detail has been shown.
            if (invoiceRequest.invoiceType == null) {
                ToastUtils.show("请选择发票类型");
                return;
            }
            // Only type 1 needs a typed title. For example, buyerType 2 gives type 1 and the
            // editable title row, while buyerType 1 gives type 2 and no title is read from the
            // field.
            if (invoiceRequest.invoiceType == 1) {
                if (StringUtils.isEmpty(ed_invoce_title.getText().toString().trim())) {
                    ToastUtils.show("请输入开票抬头");
                    return;
                } else {
                    invoiceRequest.title = ed_invoce_title.getText().toString().trim();
                }
            }
            // The values are trimmed the same way as in the checks. The note is not checked and
            // may be empty.
            invoiceRequest.contacts = ed_contacts.getText().toString().trim();
            invoiceRequest.mobile = ed_mobile.getText().toString().trim();
            invoiceRequest.address = ed_address.getText().toString().trim();
            invoiceRequest.email = ed_email.getText().toString().trim();
            invoiceRequest.note = ed_note.getText().toString().trim();
            // Sending waits for the user's confirmation in this popup; its confirm callback is
            // onApply.
            SureApplyInvoicePopup basePopupView = new SureApplyInvoicePopup(getContext());
            basePopupView.setSureApply(this::onApply);
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext())
                    .enableDrag(true)
                    .isRequestFocus(true);

            popupBuilder.asCustom(basePopupView);
            basePopupView.show();

        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The area list is requested before the order number is checked, so it is asked for even
        // when the screen then closes.
        presenter.loadAreaDropList();
        orderNo = getIntent().getStringExtra("order_no");
        // Without an order number nothing can be loaded or submitted, so the screen closes.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("数据异常");
            finish();
            return;
        }
        // The order number is stored in the request before the detail load, so the request carries
        // it whatever the load returns.
        invoiceRequest.orderNo = orderNo;
        presenter.loadOrderInvoiceDetail(orderNo);
    }


    public Context getContext() {
        return this;
    }

    /**
     * The message argument is not shown; the dialog keeps the fixed text set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }


    /**
     * Stores the loaded areas so that later taps skip loading, then opens the picker at once,
     * preselected in the same way as the city-field path.
     */
    public void showCityPicker(List<DropItem> info) {
        // 设置地址数据
        dropItems.clear();
        dropItems.addAll(info);
        AddressResponse addressResponse = new AddressResponse();

        addressResponse.provinceId = invoiceRequest.provinceId;
        addressResponse.provinceName = invoiceRequest.provinceName;
        addressResponse.cityId = invoiceRequest.cityId;
        addressResponse.cityName = invoiceRequest.cityName;
        addressResponse.areaId = invoiceRequest.areaId;
        addressResponse.areaName = invoiceRequest.areaName;
        XPopup.Builder popupBuilder = new XPopup.Builder(getContext())
                .enableDrag(true);
        BasePopupView popupView = new CitySelectPopup(getContext(), info, addressResponse);
        popupBuilder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Receives the chosen region and stores all six id and name fields in invoiceRequest. It then
     * shows the names joined in the city field, and later submits use these ids.
     */
    @Subscriber
    public void setAddressData(CityAddressResponseEvent addressResponse) {
        invoiceRequest.provinceId = addressResponse.provinceId;
        invoiceRequest.provinceName = addressResponse.provinceName;
        invoiceRequest.cityId = addressResponse.cityId;
        invoiceRequest.cityName = addressResponse.cityName;
        invoiceRequest.areaId = addressResponse.areaId;
        invoiceRequest.areaName = addressResponse.areaName;
        ed_city.setText(
                PhoneUtils.joinPath(invoiceRequest.provinceName, invoiceRequest.cityName, invoiceRequest.areaName));
    }

    /**
     * Refreshes the area cache without opening the picker.
     */
    public void setDropItems(List<DropItem> dropItems) {
        this.dropItems.clear();
        this.dropItems.addAll(dropItems);
    }

    /**
     * A null response only shows a toast. In that case invoiceRequest keeps a null invoiceType,
     * and submit stays blocked at the type check.
     */
    public void showInvoiceInfo(OrderInvoiceResponse response) {
        if (response == null) {
            ToastUtils.show("获取发票信息错误");
            return;
        }
        rc_invoce_goods.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_invoce_goods, new LinearLayoutManager(getContext()));
        RecyclerView.Adapter<BaseHolder<OrderProductResponse>> adapter = new ApplyInvoiceGoodsAdapter(response.productList);
        rc_invoce_goods.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        tc_total.setText(response.totalAmount);
        // buyerType 2 shows the personal section, with an editable title prefilled from the
        // response when present. Any other value shows the company section with read-only company
        // details.
        if (response.buyerType == 2) {
            lin_c_in.setVisibility(View.GONE);
            lin_p_in.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(response.title)) {
                ed_invoce_title.setText(response.title);
            }
        } else {
            lin_c_in.setVisibility(View.VISIBLE);
            lin_p_in.setVisibility(View.GONE);
            tv_invoce_title.setText(response.title);
            tc_invoce_creditcode.setText(response.creditCode);
            tc_invoce_registeredaddress.setText(response.registeredAddress);
            tc_invoce_usermobile.setText(response.userMobile);
            tc_invoce_bankname.setText(response.bankName);
            tc_invoce_bankaccount.setText(response.bankAccount);
        }
        // The delivery fields are prefilled only when the response has a contact name. With no
        // provinceId, the city field shows the choose-address hint instead of a path.
        if (!TextUtils.isEmpty(response.contacts)) {
            ed_contacts.setText(response.contacts);
            ed_mobile.setText(response.mobile);
            ed_city.setText(TextUtils.isEmpty(response.provinceId) ? "选择地址" : PhoneUtils
                    .joinPath(response.provinceName, response.cityName, response.areaName));
            ed_address.setText(response.address);
            ed_email.setText(response.email);
        }

        // invoiceRequest is seeded from the response whether or not the form was prefilled. A
        // stored region therefore passes the provinceId check without the picker being reopened.
        invoiceRequest.provinceId = response.provinceId;
        invoiceRequest.provinceName = response.provinceName;
        invoiceRequest.cityId = response.cityId;
        invoiceRequest.cityName = response.cityName;
        invoiceRequest.areaId = response.areaId;
        invoiceRequest.areaName = response.areaName;
        // Maps buyerType to the invoice type: 1 becomes 2, and any other value, e.g. 2, becomes 1.
        invoiceRequest.invoiceType = response.buyerType == 1 ? 2 : 1;
        invoiceRequest.contacts = response.contacts;
        invoiceRequest.mobile = response.mobile;
        invoiceRequest.address = response.address;
        invoiceRequest.email = response.email;
        // The note is cleared here and read from ed_note at submit time.
        invoiceRequest.note = null;
    }

    @Override
    public void onApply() {
        presenter.applyInvoice(invoiceRequest);
    }

    /**
     * Closes the screen after a successful submit; the message is not shown.
     */
    public void onSubmitSuccess(String message) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard as the screen is torn down.
        super.onDestroy();
        KeyboardUtils.hideKeyboard(this);
    }
}
