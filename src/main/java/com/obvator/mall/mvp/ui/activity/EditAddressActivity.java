/*
 * Lets the user create a new shipping address, or edit or delete an existing one, depending on
 * intent extras. initView reads the mode, prefills the form from a passed AddressResponse and
 * wires the save, region and delete actions, while initData preloads the province, city and area
 * list. Region choices arrive as a CityAddressResponseEvent and are written into the shared
 * addressData. The save button validates the form, copies the text fields into that same object
 * and hands it to the presenter. The success callbacks finish the screen, first posting a result
 * on the EventBus when address_type is 1.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.event.cart.AddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.CityAddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.DeleteAddressEvent;
import com.obvator.mall.mvp.model.event.cart.DeleteAddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.UpdateAddressResponseEvent;
import com.obvator.mall.mvp.popupwindo.CitySelectPopup;
import com.obvator.mall.mvp.popupwindo.DeleteAddressPopup;
import com.obvator.mall.mvp.presenter.EditAddressPresenter;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 编辑收货地址
 *
 */
public class EditAddressActivity extends BaseMvpActivity<EditAddressPresenter>
        implements ProgressView, MvpView, DeleteAddressPopup.OnAddressDeleteListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.ed_name)
    AppCompatEditText ed_name;
    @BindView(R.id.ed_phone)
    AppCompatEditText ed_phone;
    @BindView(R.id.tv_addr)
    AppCompatTextView tv_addr;
    @BindView(R.id.ed_address)
    AppCompatEditText ed_address;
    @BindView(R.id.sw_deflout)
    Switch sw_deflout;
    @BindView(R.id.btn_add_address)
    Button btn_add_address;

    private QMUITipDialog loadingDialog;
    /**
     * Object sent to add, update and delete calls. In edit mode it is the instance passed in the
     * intent; in create mode it stays null until a region is picked or save is tapped.
     */
    private AddressResponse addressData; // 地址数据
    /**
     * 0 creates a new address; any other value edits, which adds the delete action and calls
     * update instead of add.
     */
    private int enterPageType;
    /**
     * Only 1 makes the success callbacks post a result event, while any non-zero value labels the
     * button save-and-use.
     */
    private int addressType = 0;
    /**
     * Cached region list; when it is non-empty, tapping the region field opens the picker without
     * a new request.
     */
    private List<DropItem> dropItems = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_shipment_adr;
    }

    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_BF9E51)
                .init();

        Intent intent = getIntent();
        enterPageType = intent.getIntExtra("enter_page_type", 0);
        addressData = (AddressResponse) intent.getSerializableExtra("data");
        addressType = intent.getIntExtra("address_type", 0);
        if (addressType == 0) {
            btn_add_address.setText("保存");
        } else {
            btn_add_address.setText("保存并使用");
        }

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        // The user cannot cancel the dialog, so it stays up until dismissLoading.
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(v -> finish());
        if (enterPageType == 0) {
            tv_toolbar_title.setText("新建收货地址");
        } else {
            tv_toolbar_title.setText("编辑收货地址");
            tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delete, 0, 0, 0);
            tv_toolbar_right.setOnClickListener(v -> {
                showDeleteDialog();
            });
        }

        // The region text is built from the three names, while the ids stay in addressData for the
        // save.
        if (addressData != null) {
            ed_name.setText(addressData.contacts);
            ed_phone.setText(addressData.mobile);
            tv_addr.setText(PhoneUtils.joinPath(addressData.provinceName, addressData.cityName, addressData.areaName));
            ed_address.setText(addressData.address);
            sw_deflout.setChecked(addressData.isDefault);

        }
        // Checks run in order and stop at the first failure with a toast: name, phone present,
        // phone format, region chosen, detail address. Only the text fields and the default switch
        // are copied here; region ids are written by setAddressData.
        btn_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(ed_name.getText().toString().trim())) {
                    ToastUtils.show("请输入收货人");
                    return;
                }
                if (TextUtils.isEmpty(ed_phone.getText().toString().trim())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!PhoneUtils.isPhoneNumber(ed_phone.getText().toString().trim())) {
                    showToast("手机号码格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(tv_addr.getText().toString().trim())) {
                    ToastUtils.show("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(ed_address.getText().toString().trim())) {
                    ToastUtils.show("请输入详细地址");
                    return;
                }
                // A region pick usually creates addressData in create mode; this covers a save
                // where it is still null.
                if (enterPageType == 0 && null == addressData) {
                    addressData = new AddressResponse();
                }
                addressData.contacts = ed_name.getText().toString().trim();
                addressData.mobile = ed_phone.getText().toString().trim();
                addressData.address = ed_address.getText().toString().trim();
                addressData.isDefault = sw_deflout.isChecked();
                // enterPageType picks add or update; the matching success callback finishes the
                // screen.
                if (enterPageType == 0) {
                    presenter.addAddress(addressData);
                } else {
                    presenter.updateAddress(addressData);
                }


            }
        });

        tv_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出popup
                hideKeyboard();
                // Uses the cached list when present. Otherwise it asks the presenter for the list;
                // showCitySelect caches such a list and opens the same picker.
                if (dropItems != null && !dropItems.isEmpty()) {
                    XPopup.Builder builder2 = new XPopup.Builder(getContext());
                    builder2.enableDrag(true);
                    builder2.isRequestFocus(true);
                    BasePopupView popupView = new CitySelectPopup(getContext(), dropItems, addressData);
                    builder2.asCustom(popupView);
                    popupView.show();
                } else {
                    presenter.loadAreaList();
                }

            }
        });
    }

    /**
     * Replaces the cache contents in place, so the field itself is never reassigned.
     */
    public void setDropItems(List<DropItem> dropList) {
        this.dropItems.clear();
        this.dropItems.addAll(dropList);
    }

    /**
     * Takes the picked region from the EventBus. All six id and name fields are copied into
     * addressData, which is created first in create mode, and the region text that save validation
     * checks is refreshed.
     */
    @Subscriber
    public void setAddressData(CityAddressResponseEvent event) {
        if (enterPageType == 0 && null == addressData) {
            addressData = new AddressResponse();
        }
        addressData.provinceId = event.provinceId;
        addressData.provinceName = event.provinceName;
        addressData.cityId = event.cityId;
        addressData.cityName = event.cityName;
        addressData.areaId = event.areaId;
        addressData.areaName = event.areaName;
        tv_addr.setText(PhoneUtils.joinPath(addressData.provinceName, addressData.cityName, addressData.areaName));

    }

    /**
     * Caches the list and opens the region picker at once.
     */
    public void showCitySelect(List<DropItem> dropList) {
        this.dropItems.clear();
        this.dropItems.addAll(dropList);
        XPopup.Builder builder2 = new XPopup.Builder(getContext());
        builder2.enableDrag(true);
        builder2.isRequestFocus(true);
        BasePopupView popupView = new CitySelectPopup(getContext(), dropList, addressData);
        builder2.asCustom(popupView);
        popupView.show();
    }

    /**
     * 删除弹出
     */
    private void showDeleteDialog() {

        DeleteAddressPopup popup = new DeleteAddressPopup(getContext());
        // onDelete is the popup's delete callback.
        popup.setDeleteAddress(this::onDelete);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.enableDrag(true);
        builder.asCustom(popup);
        popup.show();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 加载省市区
        presenter.loadAreaListSilently();


    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet; the keyboard call is
        // then skipped.
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    @Override
    public void onDelete(DeleteAddressEvent event) {
        // With no address object there is nothing to delete.
        if (addressData != null) {
            presenter.deleteAddress(addressData);
        }
    }

    /**
     * Only when addressType is 1, every field of the returned address is copied into an update
     * event for subscribers; the screen finishes either way.
     */
    public void onUpdateSuccess(AddressResponse address) {
        if (addressType == 1) {
            UpdateAddressResponseEvent event = new UpdateAddressResponseEvent();
            event.id = address.id;
            event.contacts = address.contacts;
            event.mobile = address.mobile;
            event.address = address.address;
            event.provinceId = address.provinceId;
            event.provinceName = address.provinceName;
            event.cityId = address.cityId;
            event.cityName = address.cityName;
            event.areaId = address.areaId;
            event.areaName = address.areaName;
            event.isDefault = address.isDefault;
            EventBus.getDefault().post(event);
        }
        finish();
    }

    /**
     * Same as onUpdateSuccess but posts an add event.
     */
    public void onAddSuccess(AddressResponse address) {
        if (addressType == 1) {
            AddressResponseEvent event = new AddressResponseEvent();
            event.id = address.id;
            event.contacts = address.contacts;
            event.mobile = address.mobile;
            event.address = address.address;
            event.provinceId = address.provinceId;
            event.provinceName = address.provinceName;
            event.cityId = address.cityId;
            event.cityName = address.cityName;
            event.areaId = address.areaId;
            event.areaName = address.areaName;
            event.isDefault = address.isDefault;
            EventBus.getDefault().post(event);
        }
        finish();
    }

    /**
     * The delete event carries only the id, with deleteType set to 1.
     */
    public void onDeleteSuccess(AddressResponse address) {
        if (addressType == 1) {
            DeleteAddressResponseEvent event = new DeleteAddressResponseEvent();
            event.id = address.id;
            event.deleteType = 1;
            EventBus.getDefault().post(event);
        }
        finish();
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * The text argument is ignored; the dialog keeps its fixed tip word.
     */
    public void showLoading(String text) {
        loadingDialog.show();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public EditAddressPresenter createPresenter() {
        return new EditAddressPresenter(this);
    }

    /**
     * Returns the activity itself, used as the context for popups.
     */
    public Context getContext() {
        return this;
    }

}
