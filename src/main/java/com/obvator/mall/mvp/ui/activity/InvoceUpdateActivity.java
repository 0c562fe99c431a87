/*
 * Lets the user edit the recipient details of an order's invoice and submit them. initData reads
 * the order number, requests the area list and the current invoice, and showInvoice stores the
 * result in invoiceResponse and fills the inputs. invoiceResponse is the shared state.
 * setAddressData writes the region chosen in the city picker into it, the city popup reads from it
 * to preselect, and the sure button copies its region fields into the request. Region choices are
 * cached in cityList, filled by updateCityList or showCityPopup. onUpdateSuccess shows a toast and
 * closes the screen once the update is reported done.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.order.OrderInvoiceResponse;
import com.obvator.mall.mvp.model.entity.order.UpdateInvoiceRequest;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.event.cart.CityAddressResponseEvent;
import com.obvator.mall.mvp.popupwindo.CitySelectPopup;
import com.obvator.mall.mvp.presenter.InvoceUpdatePresenter;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 修改发票
 */
public class InvoceUpdateActivity extends BaseMvpActivity<InvoceUpdatePresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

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
    @BindView(R.id.ed_note)
    AppCompatEditText ed_note;

    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;

    /**
     * Order number from the "order_no" extra. It is used to load the invoice and is sent back in
     * the update request.
     */
    public String orderNo;
    /**
     * Null until showInvoice gets a non-null response. Submit and the city picker refuse to go on
     * while it is null.
     */
    public  OrderInvoiceResponse invoiceResponse;
    /**
     * Cache of region choices. It is only ever cleared and refilled, never replaced, so it is
     * never null.
     */
    private List<DropItem> cityList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init(); //初始化沉浸式状态栏
        //初始化加载框
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });
        tv_toolbar_title.setText("修改发票信息");
        // Checks run in a fixed order: name present, mobile present, mobile format, address
        // present, email present, email format. The first failure shows its toast and stops. Every
        // value is trimmed first, so "  " counts as empty. The note is optional.
        btn_sure.setOnClickListener(v -> {
            if (StringUtils.isEmpty(ed_contacts.getText().toString().trim())) {
                ToastUtils.show("收票人姓名 不能为空");
                return;
            }
            if (StringUtils.isEmpty(ed_mobile.getText().toString().trim())) {
                ToastUtils.show("收票人手机 不能为空");
                return;
            }
            if (!PhoneUtils.isPhoneNumber(ed_mobile.getText().toString().trim())) {
                ToastUtils.show("手机号格式错误");
                return;
            }
            if (StringUtils.isEmpty(ed_address.getText().toString().trim())) {
                ToastUtils.show("详细地址 不能为空");
                return;
            }
            if (StringUtils.isEmpty(ed_email.getText().toString().trim())) {
                ToastUtils.show("收票人邮箱 不能为空");
                return;
            }
            if (!PhoneUtils.isEmail(ed_email.getText().toString().trim())) {
                ToastUtils.show("邮箱格式错误");
                return;
            }

            // Comes after the field checks, so bad input is reported before a missing invoice.
            if (invoiceResponse == null) {
                ToastUtils.show("获取发票信息错误");
                return;
            }
            UpdateInvoiceRequest updateInvoiceRequest = new UpdateInvoiceRequest();
            updateInvoiceRequest.contacts = ed_contacts.getText().toString().trim();
            updateInvoiceRequest.mobile = ed_mobile.getText().toString().trim();
            updateInvoiceRequest.address = ed_address.getText().toString().trim();
            updateInvoiceRequest.email = ed_email.getText().toString().trim();
            updateInvoiceRequest.note = ed_note.getText().toString().trim();
            // The region comes from invoiceResponse, not from the ed_city text. That is how a
            // region picked through setAddressData reaches the request.
            updateInvoiceRequest.provinceId = invoiceResponse.provinceId;
            updateInvoiceRequest.provinceName = invoiceResponse.provinceName;
            updateInvoiceRequest.cityId = invoiceResponse.cityId;
            updateInvoiceRequest.cityName = invoiceResponse.cityName;
            updateInvoiceRequest.areaId = invoiceResponse.areaId;
            updateInvoiceRequest.areaName = invoiceResponse.areaName;
            updateInvoiceRequest.orderNo = orderNo;
            presenter.updateInvoice(updateInvoiceRequest);
        });
        ed_city.setOnClickListener(v -> {
            // Hides the keyboard first so it does not cover the popup.
            KeyboardUtils.hideKeyboard(this);
            // With no cached regions, the tap only asks the presenter for the list and returns.
            // The popup is not opened here on that tap.
            if (cityList==null || cityList.isEmpty()) {
                presenter.loadAreaDropList();
                return;
            }

            if (invoiceResponse == null) {
                ToastUtils.show("获取发票信息错误");
                return;
            }
            // Seeds the popup with the invoice's current region so it can start from that choice.
            AddressResponse addressResponse = new AddressResponse();
            addressResponse.provinceId = invoiceResponse.provinceId;
            addressResponse.provinceName = invoiceResponse.provinceName;
            addressResponse.cityId = invoiceResponse.cityId;
            addressResponse.cityName = invoiceResponse.cityName;
            addressResponse.areaId = invoiceResponse.areaId;
            addressResponse.areaName = invoiceResponse.areaName;

            XPopup.Builder popupBuilder = new XPopup.Builder(getViewContext());
            popupBuilder  .enableDrag(true);
            BasePopupView popupView = popupBuilder.asCustom(new CitySelectPopup(getViewContext(),cityList,addressResponse));
            popupView.show();
        });
    }

    /**
     * Replaces the cache contents without opening any popup.
     */
    public void updateCityList(List<DropItem> dropItems) {
        cityList.clear();
        cityList.addAll(dropItems);
    }
    /**
     * Fills the cache before the null check, so a later tap on ed_city can use the list even if
     * the invoice had not loaded yet. The popup gets dropItems, which now match the cache.
     */
    public void showCityPopup(List<DropItem> dropItems) {
        cityList.clear();
        cityList.addAll(dropItems);
        if (invoiceResponse == null) {
            ToastUtils.show("获取发票信息错误");
            return;
        }
        AddressResponse addressResponse = new AddressResponse();
        addressResponse.provinceId = invoiceResponse.provinceId;
        addressResponse.provinceName = invoiceResponse.provinceName;
        addressResponse.cityId = invoiceResponse.cityId;
        addressResponse.cityName = invoiceResponse.cityName;
        addressResponse.areaId = invoiceResponse.areaId;
        addressResponse.areaName = invoiceResponse.areaName;

        XPopup.Builder builder = new XPopup.Builder(getViewContext());
        builder  .enableDrag(true);
        BasePopupView popupView = builder.asCustom(new CitySelectPopup(getViewContext(),dropItems,addressResponse));
        popupView.show();
    }

    /**
     * 加载框
     */
    private QMUITipDialog loadingDialog;

    /**
     * Opens the dialog created in initView. A call before initView would hit a null dialog.
     */
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        KeyboardUtils.hideKeyboard(this);
    }
    @Subscriber
    public void setAddressData(CityAddressResponseEvent cityAddressResponseEvent){
        invoiceResponse.provinceId = cityAddressResponseEvent.provinceId;
        invoiceResponse.provinceName = cityAddressResponseEvent.provinceName;
        invoiceResponse.cityId = cityAddressResponseEvent.cityId;
        invoiceResponse.cityName = cityAddressResponseEvent.cityName;
        invoiceResponse.areaId = cityAddressResponseEvent.areaId;
        invoiceResponse.areaName = cityAddressResponseEvent.areaName;

        ed_city.setText(TextUtils.isEmpty(invoiceResponse.provinceId) ? "" : invoiceResponse.provinceName + "/" +invoiceResponse.cityName + (TextUtils.isEmpty(invoiceResponse.areaName) ? "" : "/" + invoiceResponse.areaName));
    }
    @Override
    public boolean isImmersive() {
        return true;
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public Context getViewContext() {
        return this;
    }

    /**
     * Shows the success toast, then closes the screen.
     */
    public void onUpdateSuccess() {
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("order_no");
        // A null or empty order number shows a toast and returns with nothing loaded.
        // invoiceResponse then stays null, so submit and the city picker only show the error
        // toast.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("订单号错误");
            return;
        }
        //初始化地址
        presenter.loadAreaDropListSilently();
        // The area list is requested alongside the invoice, so the first tap on ed_city can find
        // the cache already filled.
        presenter.loadOrderInvoice(orderNo);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_invoce_edit;
    }

    @Override
    public InvoceUpdatePresenter createPresenter() {
        return new InvoceUpdatePresenter(this);
    }

    public void showInvoice(OrderInvoiceResponse invoiceResponse) {
        if (invoiceResponse == null) {
            ToastUtils.show("获取发票信息错误");
            return;
        }
        // Keeps the very object passed in. setAddressData later changes its region fields in
        // place.
        this.invoiceResponse = invoiceResponse;
        ed_contacts.setText(invoiceResponse.contacts);
        ed_mobile.setText(invoiceResponse.mobile);
        // Uses the same slash-joined region format as setAddressData, so loading and later edits
        // look alike.
        ed_city.setText(TextUtils.isEmpty(invoiceResponse.provinceId) ? "" : invoiceResponse.provinceName + "/" +invoiceResponse.cityName + (TextUtils.isEmpty(invoiceResponse.areaName) ? "" : "/" + invoiceResponse.areaName));
        ed_address.setText(invoiceResponse.address);
        ed_email.setText(invoiceResponse.email);
        ed_note.setText(invoiceResponse.note);
    }


}
