/*
 * Shows one delivery address in a swipeable row and turns its three actions into navigation or
 * events. Edit opens the address editor with the row's data and the address type given at
 * construction. Set-default closes the swipe menu and, unless the address is already default,
 * posts a DefaultAddressResponseEvent. Delete closes the menu and posts a DeleteAddressEvent with
 * the id and position. Listeners are set again on every bind so they capture the current address.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.cos.xml.utils.StringUtils;
import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.event.cart.DefaultAddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.DeleteAddressEvent;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

/**
 * 收货地址holder
 */
public class AddressHolder extends BaseHolder<AddressResponse> {


    @BindView(R.id.menu_layout)
    SwipeHorizontalMenuLayout menuLayout;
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
    @BindView(R.id.tv_update_default)
    AppCompatTextView tv_update_default;
    @BindView(R.id.tv_update_delete)
    AppCompatTextView tv_update_delete;
    /**
     * Set once in the constructor, so it is the same for every address this holder shows.
     */
    private int addressType;


    public AddressHolder(View itemView, int addressType) {
        super(itemView);
        this.addressType = addressType;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(AddressResponse addressResponse, int position) {

        // Set both ways each bind so a reused row does not keep the badge of an earlier default
        // address.
        tv_isdefault.setVisibility(addressResponse.isDefault ? View.VISIBLE : View.GONE);


        tv_name.setText(addressResponse.contacts);
        // Only the display is masked by PhoneUtils; the full number still goes into the
        // set-default event.
        tv_phone.setText(PhoneUtils.maskPhone(addressResponse.mobile));

        // The parts are joined with no separator. areaName is left out when StringUtils.isEmpty returns
        // true for it.
        tv_address.setText(addressResponse.provinceName + addressResponse.cityName + (StringUtils.isEmpty(addressResponse.areaName) ? "" : addressResponse.areaName) + addressResponse.address);

        //		修改收获地址
        img_editaddress.setOnClickListener(v -> {
            // Passes the address type stored at construction. Delete uses the position passed to
            // setData, and set-default uses addressResponse.position.
            Navigator.openEditAddress(getContext(), 1, addressResponse, this.addressType);
        });

//		设为默认
        tv_update_default.setOnClickListener(v -> {
            menuLayout.smoothCloseMenu();

            // Already default: the menu has still been closed above, but no event is posted.
            if (addressResponse.isDefault) {
                return;
            }
            DefaultAddressResponseEvent event = new DefaultAddressResponseEvent();
            event.id = addressResponse.id;
            event.contacts = addressResponse.contacts;
            event.mobile = addressResponse.mobile;
            event.address = addressResponse.address;
            event.provinceId = addressResponse.provinceId;
            event.provinceName = addressResponse.provinceName;
            event.cityId = addressResponse.cityId;
            event.cityName = addressResponse.cityName;
            event.areaId = addressResponse.areaId;
            event.areaName = addressResponse.areaName;
            // The event describes the address as it should become, so isDefault is forced true
            // rather than copied from the model.
            event.isDefault = true;
            event.position = addressResponse.position;
            EventBus.getDefault().post(event);
        });


//		删除地址
        tv_update_delete.setOnClickListener(v -> {
            menuLayout.smoothCloseMenu();
            DeleteAddressEvent event = new DeleteAddressEvent();
            event.id = addressResponse.id;
            // position is fixed when setData runs, so it stays current only until rows move
            // without this holder being bound again.
            event.position = position ;
            EventBus.getDefault().post(event);
        });


    }

}
