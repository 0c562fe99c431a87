/*
 * Edits the recipient details of an existing invoice and submits them. initData reads the invoice
 * id from the intent, then starts loading the area list and the invoice detail. showInvoiceDetail
 * fills the read-only header, the product list and the editable recipient fields. It also seeds
 * the shared invoiceRequest. The region comes from a CitySelectPopup and arrives over the event
 * bus in setAddressData. The confirm button checks the form, copies the field text into
 * invoiceRequest and passes it to ChangeInvocePresenter.changeInvoice. dropItems caches the area
 * list so the popup can reopen without a reload.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.ApplyInvoiceGoodsAdapter;
import com.obvator.mall.mvp.model.entity.order.AddInvoiceRequest;
import com.obvator.mall.mvp.model.entity.order.InvoiceDetailResponse;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.event.cart.CityAddressResponseEvent;
import com.obvator.mall.mvp.popupwindo.CitySelectPopup;
import com.obvator.mall.mvp.presenter.ChangeInvocePresenter;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ChangeInvoceActivity extends BaseMvpActivity<ChangeInvocePresenter> implements ProgressView {


    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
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
    @BindView(R.id.tc_total)
    AppCompatTextView tc_total;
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
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;
    /**
     * Built in initView. showLoading and hideLoading rely on initView having run first.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Cache of the area list used by the city popup. The field is only cleared and refilled, never
     * reassigned. When it is empty, a tap on ed_city loads the list instead of opening the popup.
     */
    private List<DropItem> dropItems = new ArrayList<>();
    /**
     * Read from the "invoice_id" extra with a default of 0. The value 0 is treated as missing.
     */
    public Integer invoiceId;

    @BindView(R.id.lin_p_in)
    QMUIRoundLinearLayout lin_p_in;
    @BindView(R.id.lin_c_in)
    QMUIRoundLinearLayout lin_c_in;
    @BindView(R.id.ed_invoce_title)
    AppCompatEditText ed_invoce_title;

    /**
     * The one request object built up by initData (id), showInvoiceDetail, setAddressData and the
     * confirm handler. It is then passed whole to changeInvoice.
     */
    private AddInvoiceRequest invoiceRequest = new AddInvoiceRequest();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // The layout must contain every id bound in ChangeInvoceActivity_ViewBinding, or binding
        // throws.
        return R.layout.activity_change_invoce;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(ChangeInvoceActivity.this).keyboardEnable(false)
                .statusBarDarkFont(true)//状态栏文字及图标变成深色
                .navigationBarColor(R.color.white)
                .init();
        //创建加载对话框
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        //设置图标类型
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        //设置文字
        builder.setTipWord("请稍候...");
        //创建
        loadingDialog = builder.create();
        //设置是否可以取消
        loadingDialog.setCancelable(false);

        // The back arrow closes the screen without submitting anything.
        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });

        tv_toolbar_title.setText("发票换开");


        bindListeners();
    }

    private void bindListeners() {

        // The popup is seeded with the region already held in invoiceRequest, so it opens on the
        // current choice. The keyboard is hidden first so it does not cover the popup.
        ed_city.setOnClickListener(view -> {
            KeyboardUtils.hideKeyboard(ChangeInvoceActivity.this);
            if (dropItems == null ||
                    dropItems.isEmpty()) {
                // No areas are cached yet, so the list is loaded with a progress indicator.
                // showCityPopup then opens the popup once the list arrives.
                presenter.loadAreaListWithProgress();
            } else {
                AddressResponse addressResponse = new AddressResponse();
                addressResponse.provinceId = invoiceRequest.provinceId;
                addressResponse.provinceName = invoiceRequest.provinceName;

                addressResponse.cityId = invoiceRequest.cityId;
                addressResponse.cityName = invoiceRequest.cityName;
                addressResponse.areaId = invoiceRequest.areaId;
                addressResponse.areaName = invoiceRequest.areaName;
                com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(getContext());
                popupBuilder.enableDrag(true);
                BasePopupView popupView = new CitySelectPopup(getContext(), dropItems, addressResponse);
                popupBuilder.asCustom(popupView);
                popupView.show();
            }
        });


        // Checks run in this order and stop at the first failure, so each tap shows at most one
        // toast. Mobile and email are each checked with StringUtils.isEmpty before their format check.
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

            // Only provinceId is checked for the region. It is set either from the loaded detail
            // or from setAddressData, and both of those write all six region fields together.
            if (StringUtils.isEmpty(invoiceRequest.provinceId)) {
                ToastUtils.show("请输入省市区");
                return;
            }

            // invoiceType is only assigned in showInvoiceDetail, so null here means the detail
            // never loaded. Type 1 requires the editable title and copies it into the request. For
            // any other type this handler leaves title as it is.
            if (invoiceRequest.invoiceType == null) {
                ToastUtils.show("请选择发票类型");
                return;
            } else if (invoiceRequest.invoiceType == 1) {
                if (StringUtils.isEmpty(ed_invoce_title.getText().toString().trim())) {
                    ToastUtils.show("请输入开票抬头");
                    return;
                }
                invoiceRequest.title = ed_invoce_title.getText().toString().trim();
            }

            // The field text is copied only after every check has passed, so a rejected tap leaves
            // invoiceRequest unchanged. The note is optional and may be an empty string.
            invoiceRequest.contacts = ed_contacts.getText().toString().trim();
            invoiceRequest.mobile = ed_mobile.getText().toString().trim();
            invoiceRequest.address = ed_address.getText().toString().trim();
            invoiceRequest.email = ed_email.getText().toString().trim();
            invoiceRequest.note = ed_note.getText().toString().trim();

            // Sends the filled request. onSubmitSuccess shows a toast and closes the screen.
            presenter.changeInvoice(invoiceRequest);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard when the screen is destroyed.
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Receives the area chosen in the city popup over the event bus; useEventBus returns
     * true for this. All six region fields are replaced together, so ids and names stay paired.
     */
    @Subscriber
    public void setAddressData(CityAddressResponseEvent addressResponseEvent) {
        invoiceRequest.provinceId = addressResponseEvent.provinceId;
        invoiceRequest.provinceName = addressResponseEvent.provinceName;
        invoiceRequest.cityId = addressResponseEvent.cityId;
        invoiceRequest.cityName = addressResponseEvent.cityName;
        invoiceRequest.areaId = addressResponseEvent.areaId;
        invoiceRequest.areaName = addressResponseEvent.areaName;
        ed_city.setText(PhoneUtils.joinPath(
                invoiceRequest.provinceName,
                invoiceRequest.cityName,
                invoiceRequest.areaName));

    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // Starts before the id check, so the area list is requested even when the id turns out to
        // be invalid.
        presenter.loadAreaList();
        invoiceId = getIntent().getIntExtra("invoice_id", 0);
        // A missing extra yields 0. For example, a launch without "invoice_id" shows the error
        // toast and finishes without loading any detail.
        if (invoiceId == 0) {
            ToastUtils.show("发票id错误");
            finish();
            return;
        }
        // The id is set before the detail loads, so every later submit carries it.
        invoiceRequest.id = invoiceId;

        presenter.loadInvoiceDetail(invoiceId);
    }


    public void showLoading(String message) {
        // Shows the non-cancelable dialog built in initView, which has a fixed tip text.
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showInvoiceDetail(InvoiceDetailResponse data) {
        // A null result only shows a toast. The form and invoiceRequest keep whatever they held.
        if (data == null) {
            ToastUtils.show("获取发票信息错误");
            return;
        }
        tv_invoce_title.setText(data.title);
        tc_invoce_creditcode.setText(data.creditCode);
        tc_invoce_registeredaddress.setText(data.registeredAddress);
        tc_invoce_usermobile.setText(data.userMobile);
        tc_invoce_bankname.setText(data.bankName);
        tc_invoce_bankaccount.setText(data.bankAccount);
        tc_total.setText(data.totalAmount);
        // Nested scrolling is turned off so the product list moves with the surrounding page.
        rc_invoce_goods.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_invoce_goods, new LinearLayoutManager(getContext()));
        // A new adapter is built on each call, replacing any list shown before.
        RecyclerView.Adapter<BaseHolder<OrderProductResponse>> adapter = new ApplyInvoiceGoodsAdapter(data.productList);
        rc_invoce_goods.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // invoiceType 1 shows lin_p_in with the editable title, filled only when the server title
        // is non-empty. Any other type shows lin_c_in with the read-only header fields.
        if (data.invoiceType == 1) {
            lin_c_in.setVisibility(View.GONE);
            lin_p_in.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.title)) {
                ed_invoce_title.setText(data.title);
            }
        } else {
            lin_c_in.setVisibility(View.VISIBLE);
            lin_p_in.setVisibility(View.GONE);

            tv_invoce_title.setText(data.title);
            tc_invoce_creditcode.setText(data.creditCode);
            tc_invoce_registeredaddress.setText(data.registeredAddress);
            tc_invoce_usermobile.setText(data.userMobile);
            tc_invoce_bankname.setText(data.bankName);
            tc_invoce_bankaccount.setText(data.bankAccount);
        }

        // The recipient fields are prefilled only when the server has a contact name. Otherwise
        // they keep what was typed. ed_city shows the placeholder "选择地址" when there is no
        // province.
        if (!TextUtils.isEmpty(data.contacts)) {
            ed_contacts.setText(data.contacts);
            ed_mobile.setText(data.mobile);
            ed_city.setText(TextUtils.isEmpty(data.provinceId) ? "选择地址" : PhoneUtils.joinPath(
                    data.provinceName,
                    data.cityName,
                    data.areaName));

            ed_address.setText(data.address);
            ed_email.setText(data.email);
        }


        // These values are copied whether or not the fields above were filled. As a result, a
        // region that came from the server passes the submit check without a new choice.
        invoiceRequest.provinceId = data.provinceId;
        invoiceRequest.provinceName = data.provinceName;
        invoiceRequest.cityId = data.cityId;
        invoiceRequest.cityName = data.cityName;
        invoiceRequest.areaId = data.areaId;
        invoiceRequest.areaName = data.areaName;

        invoiceRequest.invoiceType = data.invoiceType;
        invoiceRequest.contacts = data.contacts;
        invoiceRequest.mobile = data.mobile;
        invoiceRequest.address = data.address;
        invoiceRequest.email = data.email;
        // The note is cleared here. On submit it is refilled from ed_note.
        invoiceRequest.note = null;

    }

    public void onSubmitSuccess() {
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public void setDropItems(List<DropItem> dropItems) {
        // Replaces the cached contents in place without opening the popup. Later taps on ed_city
        // use this list.
        this.dropItems.clear();
        this.dropItems.addAll(dropItems);
    }

    public void showCityPopup(List<DropItem> cityList) {
        // Caches the list first, so the next tap on ed_city opens the popup directly instead of
        // reloading.
        this.dropItems.clear();
        this.dropItems.addAll(cityList);
        AddressResponse addressResponse = new AddressResponse();
        addressResponse.provinceId = invoiceRequest.provinceId;
        addressResponse.provinceName = invoiceRequest.provinceName;

        addressResponse.cityId = invoiceRequest.cityId;
        addressResponse.cityName = invoiceRequest.cityName;
        addressResponse.areaId = invoiceRequest.areaId;
        addressResponse.areaName = invoiceRequest.areaName;

        com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(getContext());
        popupBuilder.enableDrag(true);
        BasePopupView popupView = new CitySelectPopup(getContext(), cityList, addressResponse);
        popupBuilder.asCustom(popupView);
        popupView.show();
    }

    public Context getContext() {
        // The activity itself is the context given to the popups and the layout manager.
        return this;
    }

    @Override
    public ChangeInvocePresenter createPresenter() {
        // The presenter is handed this activity, which supplies the callbacks that update the
        // screen.
        return new ChangeInvocePresenter(this);
    }

}
