/*
 * Invoice details form for an order being submitted: it reads the order and its shops from the
 * Intent, lists every product of those shops, and fills the receiver form from the order's
 * invoice. showInvoiceInfo, setDropItems and showCitySelect take loaded invoice and region data,
 * and a picked region comes back as a CityAddressResponseEvent. The state they share is
 * orderRequest.invoice: region ids and names and the invoice type live there, not in the views.
 * The submit button checks that state plus the text fields, posts an AddInvoiceEvent and closes
 * the screen.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.InvoiceGoodsAdapter;
import com.obvator.mall.mvp.model.entity.index.cart.CartShop;
import com.obvator.mall.mvp.model.entity.index.cart.Product;
import com.obvator.mall.mvp.model.entity.order.AddInvoiceRequest;
import com.obvator.mall.mvp.model.entity.order.OrderInvoiceResponse;
import com.obvator.mall.mvp.model.entity.order.SubmitOrderRequest;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.event.AddInvoiceEvent;
import com.obvator.mall.mvp.model.event.cart.CityAddressResponseEvent;
import com.obvator.mall.mvp.popupwindo.CitySelectPopup;
import com.obvator.mall.mvp.presenter.InvocePresenter;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 发票信息
 */
public class InvoceActivity extends BaseMvpActivity<InvocePresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;//标题
    @BindView(R.id.tv_invoce_type)
    AppCompatTextView tv_invoce_type;//发票类型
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

    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;
    @BindView(R.id.lin_p)
    LinearLayout lin_p;//增值税专用

    /**
     * Non-cancelable loading tip built in initView; showLoading and hideLoading use it, so
     * initView must have run before either is called.
     */
    private QMUITipDialog loadingDialog;
    //订单实体
    private SubmitOrderRequest orderRequest;
    /**
     * Region tree for the city picker. It stays empty until setDropItems or showCitySelect fills
     * it, and while it is empty a tap on the city field requests a load instead of opening the
     * picker.
     */
    private List<DropItem> dropItems = new ArrayList<>();
    private List<CartShop> cartShops= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // This request is made before the Intent is checked, so region data is asked for even when
        // the screen then closes on bad extras.
        presenter.loadDropItemsQuietly();
        Intent intent = getIntent();

        // Required extra: without a SubmitOrderRequest under product_order the screen toasts and
        // closes, because every later step reads orderRequest.invoice.
        orderRequest = (SubmitOrderRequest) intent.getSerializableExtra("product_order");
        if(orderRequest==null){
            ToastUtils.show("数据异常");
            finish();
            return;
        }
        // The cast means product_list must hold an ArrayList of CartShop; a null or empty list
        // also closes the screen.
        cartShops = (ArrayList<CartShop>) intent.getSerializableExtra("product_list");

        if(cartShops==null || cartShops.isEmpty()){
            ToastUtils.show("开票明细数据异常");
            finish();
            return;
        }

        // Flattens every shop's products into one list in shop order. For example, two shops with
        // 3 and 1 products give 4 rows.
        List<Product> products = new ArrayList<>();
        for (CartShop shop:cartShops) {
            products.addAll(shop.productList);
        }

        rc_invoce_goods.setNestedScrollingEnabled(false);
        // 初始化list
        RecyclerViewUtils.setLayoutManager(rc_invoce_goods,new LinearLayoutManager(getContext()));
        //适配器
        RecyclerView.Adapter<BaseHolder<Product>> adapter =new InvoiceGoodsAdapter(products);
        rc_invoce_goods.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Whatever showInvoiceInfo later receives replaces the type label set below. When the
        // order has no receiver name yet, it also replaces the form values.
        presenter.loadInvoice();
        //表头
        if(orderRequest.invoice.invoiceType!=null){
            // Type 1 is labelled as a plain VAT invoice and any other non-null value as special; a
            // null type leaves the label as laid out.
            if(orderRequest.invoice.invoiceType == 1){
                tv_invoce_type.setText("增值税(普通)发票");
            }else{
                tv_invoce_type.setText("增值税(专用)发票");
            }
        }

        //表头内容
        ed_contacts.setText(orderRequest.invoice.contacts);
        ed_mobile.setText(orderRequest.invoice.mobile);
        // Shows placeholder text while no province id is set; otherwise shows the province, city
        // and area names joined by PhoneUtils.joinPath.
        ed_city.setText(TextUtils.isEmpty(orderRequest.invoice.provinceId)?"选择地址":PhoneUtils.joinPath(orderRequest.invoice.provinceName,orderRequest.invoice.cityName,orderRequest.invoice.areaName));
        ed_address.setText(orderRequest.invoice.address);
        ed_email.setText(orderRequest.invoice.email);
        ed_note.setText(orderRequest.invoice.note);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Not cancelable, so the back key cannot dismiss the tip while it is shown.
        loadingDialog.setCancelable(false);


        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("发票");

        bindListeners();

    }
    //绑定监听
    private void bindListeners() {
        //选择地址
        ed_city.setOnClickListener(v -> {
            // Hides the keyboard before any popup opens over the form.
            KeyboardUtils.hideKeyboard(this);
            // Without region data this click only starts a load and returns; on this path the
            // picker opens only through showCitySelect.
            if (dropItems ==null || dropItems.isEmpty()) {
                presenter.loadDropItems();
                return;
            }
            //选择一二三级城市
            AddressResponse response = new AddressResponse();
            response.provinceId = orderRequest.invoice.provinceId;
            response.provinceName = orderRequest.invoice.provinceName;

            response.cityId = orderRequest.invoice.cityId;
            response.cityName = orderRequest.invoice.cityName;

            response.areaId = orderRequest.invoice.areaId;
            response.areaName = orderRequest.invoice.areaName;

            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            BasePopupView basePopupView = new CitySelectPopup(getContext(), dropItems, response);
            builder.asCustom(basePopupView);
            basePopupView.show();
        });
        //提交按钮
        btn_sure.setOnClickListener(v -> {
            // The checks run in this order, and the first failure shows a toast and stops: name,
            // mobile present, mobile format, address, email present, email format, province,
            // invoice type. The note is never checked.
            if(com.tencent.cos.xml.utils.StringUtils.isEmpty(ed_contacts.getText().toString().trim())){
                ToastUtils.show("请输入收票人姓名");
                return;
            }
            if(com.tencent.cos.xml.utils.StringUtils.isEmpty(ed_mobile.getText().toString().trim())){
                ToastUtils.show("请输入收票人手机");
                return;
            }
            if(!PhoneUtils.isPhoneNumber(ed_mobile.getText().toString().trim())){
                ToastUtils.show("手机号格式错误");
                return;
            }
            if(com.tencent.cos.xml.utils.StringUtils.isEmpty(ed_address.getText().toString().trim())){
                ToastUtils.show("请输入详细地址");
                return;
            }
            if(com.tencent.cos.xml.utils.StringUtils.isEmpty(ed_email.getText().toString().trim())){
                ToastUtils.show("请输入收票人邮箱");
                return;
            }
            if(!PhoneUtils.isEmail(ed_email.getText().toString().trim())){
                ToastUtils.show("邮箱格式错误");
                return;
            }
            // The region is checked through orderRequest rather than ed_city, because the view
            // only shows names. The ids are written to the order by setAddressData or
            // showInvoiceInfo.
            if(com.tencent.cos.xml.utils.StringUtils.isEmpty(orderRequest.invoice.provinceId)){
                ToastUtils.show("请输入省市区");
                return;
            }
            // invoiceType comes with the passed order or from showInvoiceInfo.
            if(orderRequest.invoice.invoiceType==null){
                ToastUtils.show("请选择发票类型");
                return;
            }
            // Built from the trimmed text fields plus the type and region held in orderRequest. It
            // is posted on the default EventBus before the screen closes, so it reaches only
            // subscribers registered at that moment.
            AddInvoiceEvent addInvoiceEvent = new AddInvoiceEvent();

            addInvoiceEvent.invoiceType = orderRequest.invoice.invoiceType;
            addInvoiceEvent.contacts = ed_contacts.getText().toString().trim();
            addInvoiceEvent.mobile = ed_mobile.getText().toString().trim();

            addInvoiceEvent.address = ed_address.getText().toString().trim();
            addInvoiceEvent.email = ed_email.getText().toString().trim();

            addInvoiceEvent.note = ed_note.getText().toString().trim();//有可能是空字符串

            addInvoiceEvent.provinceId = orderRequest.invoice.provinceId;
            addInvoiceEvent.provinceName = orderRequest.invoice.provinceName;

            addInvoiceEvent.cityId = orderRequest.invoice.cityId;
            addInvoiceEvent.cityName = orderRequest.invoice.cityName;

            addInvoiceEvent.areaId = orderRequest.invoice.areaId;
            addInvoiceEvent.areaName = orderRequest.invoice.areaName;

            EventBus.getDefault().post(addInvoiceEvent);
            finish();
        });

    }
    //设置省市区数据
    public void setDropItems(List<DropItem> dropItems) {
        // Copies into the existing list, so a repeat call replaces the contents rather than
        // appending to them.
        this.dropItems.clear();
        this.dropItems.addAll(dropItems);
    }
    //展示城市数据
    public void showCitySelect(List<DropItem> dropItems) {
        // Does the same copy as setDropItems, then opens the picker at once, seeded the same way
        // as the city field's click handler.
        this.dropItems.clear();
        this.dropItems.addAll(dropItems);
        //选择一二三级城市
        AddressResponse response = new AddressResponse();
        response.provinceId = orderRequest.invoice.provinceId;
        response.provinceName = orderRequest.invoice.provinceName;

        response.cityId = orderRequest.invoice.cityId;
        response.cityName = orderRequest.invoice.cityName;

        response.areaId = orderRequest.invoice.areaId;
        response.areaName = orderRequest.invoice.areaName;

        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.enableDrag(true);
        // Passes the argument list, whose items now match the field's.
        BasePopupView basePopupView = new CitySelectPopup(getContext(), dropItems, response);
        builder.asCustom(basePopupView);
        basePopupView.show();
    }
    public boolean isSwipeEnabled() {
        return true;
    }
    @Override
    public InvocePresenter createPresenter() {
        return new InvocePresenter(this);
    }
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_invoce;
    }
    public void showLoading(String message) {
        loadingDialog.show();
    }
    public void hideLoading() {
        loadingDialog.dismiss();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard as the screen goes away.
        KeyboardUtils.hideKeyboard(this);
    }

    public Context getContext() {
        return this;
    }
    //接收地址填充后的数据
    @Subscriber
    public void setAddressData(CityAddressResponseEvent response) {
        orderRequest.invoice.provinceId = response.provinceId;
        orderRequest.invoice.provinceName = response.provinceName;

        orderRequest.invoice.cityId = response.cityId;
        orderRequest.invoice.cityName = response.cityName;

        orderRequest.invoice.areaId = response.areaId;
        orderRequest.invoice.areaName = response.areaName;

        ed_city.setText( PhoneUtils.joinPath(orderRequest.invoice.provinceName,orderRequest.invoice.cityName,orderRequest.invoice.areaName));
    }
    //填充默认的发票数据
    public void showInvoiceInfo(OrderInvoiceResponse response) {
        // A null response only shows a toast; the form keeps the values set from the Intent.
        if(response == null){
            ToastUtils.show("获取发票信息错误");
            return;
        }

        tv_invoce_title.setText(response.title);
        // The type shown here is the one the form submits.
        orderRequest.invoice.invoiceType = response.invoiceType;
        // Type 2 shows the company details block and fills its fields. Any other type, for example
        // 1, hides the block and labels the invoice as plain.
        if(response.invoiceType == 2){//专票 普通不显示数据
           tc_invoce_creditcode.setText(response.creditCode);
           tc_invoce_registeredaddress.setText(response.registeredAddress);
           tc_invoce_usermobile.setText(response.userMobile);
           tc_invoce_bankname.setText(response.bankName);
           tc_invoce_bankaccount.setText(response.bankAccount);
           tv_invoce_type.setText("增值税(专用)发票");
           lin_p.setVisibility(View.VISIBLE);
        }else{
           tv_invoce_type.setText("增值税(普通)发票");
           lin_p.setVisibility(View.GONE);
        }
        // When the order already carries a receiver name, the order's own receiver values are
        // shown again and the saved invoice supplies only the title and type. The note is left
        // unchanged in this branch.
        if(orderRequest.invoice !=null && !TextUtils.isEmpty(orderRequest.invoice.contacts)){//已有收票人信息
            ed_contacts.setText(orderRequest.invoice.contacts);
            ed_mobile.setText(orderRequest.invoice.mobile);
            ed_city.setText(TextUtils.isEmpty(orderRequest.invoice.provinceId)?"选择地址":PhoneUtils.joinPath(orderRequest.invoice.provinceName,orderRequest.invoice.cityName,orderRequest.invoice.areaName));
            ed_address.setText(orderRequest.invoice.address);
            ed_email.setText(orderRequest.invoice.email);
        }else{
            //表单
            ed_contacts.setText(response.contacts);
            ed_mobile.setText(response.mobile);
            ed_address.setText(response.address);
            ed_email.setText(response.email);
            ed_note.setText(response.note);

            orderRequest.invoice.provinceId = response.provinceId;
            orderRequest.invoice.provinceName = response.provinceName;

            orderRequest.invoice.cityId = response.cityId;
            orderRequest.invoice.cityName = response.cityName;

            orderRequest.invoice.areaId = response.areaId;
            orderRequest.invoice.areaName = response.areaName;

            ed_city.setText(TextUtils.isEmpty(orderRequest.invoice.provinceId)?"选择地址": PhoneUtils.joinPath(orderRequest.invoice.provinceName,orderRequest.invoice.cityName,orderRequest.invoice.areaName));
        }
    }
}
