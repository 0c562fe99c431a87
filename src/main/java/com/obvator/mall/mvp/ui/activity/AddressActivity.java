/*
 * Shows the user's addresses in a refreshable list and either manages them or lets the user pick
 * one for an order, depending on the address_type intent extra. The list reloads from the start on
 * every resume and on pull-to-refresh; the list's data callback drives further loads. Picking,
 * deleting and setting a default travel as events on the default EventBus. Item taps and popups
 * post them, subscribers here forward requests to the presenter, and public methods such as
 * updateDefaultAddress and postDeleteAddress apply results to the list or post follow-up events.
 * In picking modes, several subscribers close the screen once a choice or an edit is reported.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.adapter.AddressAdapter;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.event.cart.AddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.DefaultAddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.DeleteAddressEvent;
import com.obvator.mall.mvp.model.event.cart.DeleteAddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.OrderAddressChangeEvent;
import com.obvator.mall.mvp.model.event.cart.UpdateAddressResponseEvent;
import com.obvator.mall.mvp.popupwindo.DeleteAddressPopup;
import com.obvator.mall.mvp.presenter.AddressPresenter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 收货地址管理和选择收货地址界面
 */
public class AddressActivity extends LoadingMvpActivity<AddressPresenter> implements ListView<AddressResponse>, DeleteAddressPopup.OnAddressDeleteListener {

    @BindView(R.id.btn_add_address)
    Button btn_add_address;

    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<AddressResponse> refreshRecyclerView;

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    private QMUITipDialog progressDialog;

    /**
     * Created in initData with an empty list and the current addressType. Later updates read and
     * change its data list in place.
     */
    private AddressAdapter adapter;
    /**
     * 地址类型 0：地址管理 1、2：选择收货地址
     */
    private int addressType = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_address;
    }

    public boolean isTitleBarShown() {
        return true;
    }

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorWhite).init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(v->finish());
        btn_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current addressType on to the editor. addressType is only set in
                // initData, so this click relies on initData having run.
                Navigator.openEditAddress(AddressActivity.this, 0, null, addressType);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState
    ) {
        super.initData(savedInstanceState);

        // A missing extra means 0, the management mode. Any other value gets the picker title, but
        // only 1 and 2 have picking behaviour below.
        addressType = getIntent().getIntExtra("address_type", 0);
        if (addressType == 0) {
            tv_toolbar_title.setText("地址管理");
        } else {
            tv_toolbar_title.setText("收货地址");
        }
        // The adapter takes the mode when it is built, so it must be created after addressType has
        // been read.
        adapter = new AddressAdapter(new ArrayList<>(), addressType);
        refreshRecyclerView.setAdapter(adapter);
        // Pull-to-refresh always reloads from the start, while the data callback passes on
        // whatever isRefresh flag the list reports.
        refreshRecyclerView.setOnRefreshListener(() -> {
            presenter.loadAddresses(true);
        });
        refreshRecyclerView.setDataCallback(isRefresh -> {presenter.loadAddresses(isRefresh);});
        /**
         * 点击地址，通知刷新订单收货地址
         */
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            // Null entries are ignored, and in mode 0 a tap does nothing. Modes 1 and 2 copy the
            // same eleven fields into different event types, so different listeners react to each.
            if (data != null) {
                if (addressType == 1) {
                    AddressResponseEvent addressResponseEvent = new AddressResponseEvent();
                    addressResponseEvent.id = data.id;
                    addressResponseEvent.contacts = data.contacts;
                    addressResponseEvent.mobile = data.mobile;
                    addressResponseEvent.address = data.address;
                    addressResponseEvent.provinceId = data.provinceId;
                    addressResponseEvent.provinceName = data.provinceName;
                    addressResponseEvent.cityId = data.cityId;
                    addressResponseEvent.cityName = data.cityName;
                    addressResponseEvent.areaId = data.areaId;
                    addressResponseEvent.areaName = data.areaName;
                    addressResponseEvent.isDefault = data.isDefault;
                    // If this activity is subscribed, its own onAddAddress receives this event and
                    // closes the picker.
                    EventBus.getDefault().post(addressResponseEvent);
                } else if (addressType == 2) {
                    OrderAddressChangeEvent orderAddressChangeEvent = new OrderAddressChangeEvent();
                    orderAddressChangeEvent.id = data.id;
                    orderAddressChangeEvent.contacts = data.contacts;
                    orderAddressChangeEvent.mobile = data.mobile;
                    orderAddressChangeEvent.address = data.address;
                    orderAddressChangeEvent.provinceId = data.provinceId;
                    orderAddressChangeEvent.provinceName = data.provinceName;
                    orderAddressChangeEvent.cityId = data.cityId;
                    orderAddressChangeEvent.cityName = data.cityName;
                    orderAddressChangeEvent.areaId = data.areaId;
                    orderAddressChangeEvent.areaName = data.areaName;
                    orderAddressChangeEvent.isDefault = data.isDefault;
                    EventBus.getDefault().post(orderAddressChangeEvent);
                }
            }
        });
    }


    @Subscriber
    public void onDeleteAddress(DeleteAddressEvent deleteAddressEvent) {
        // The popup reports the user's confirmation back through onDelete, passing on this event
        // with the address id and list position.
        DeleteAddressPopup popupView = new DeleteAddressPopup(this, deleteAddressEvent);
        popupView.setDeleteAddress(this::onDelete);
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.enableDrag(true);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public void onDelete(DeleteAddressEvent deleteAddressEvent) {
        // Only id and position are copied, so the presenter gets no other address fields for a
        // delete.
        if (deleteAddressEvent != null) {
            AddressResponse addressResponse = new AddressResponse();
            addressResponse.id = deleteAddressEvent.id;
            addressResponse.position = deleteAddressEvent.position;
            presenter.deleteAddress(addressResponse);
        }
    }

    public void showLoading(String statusMsg) {
        progressDialog.show();

    }

    /**
     * Returns the adapter's data list as held by the list view.
     */
    public List<AddressResponse> getDataList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    public void refreshList() {
        refreshRecyclerView.notifyDataSetChanged();
        // The add button is shown both after data loads and in the empty state.
        btn_add_address.setVisibility(View.VISIBLE);
    }

    public void showEmptyState() {
        // The state's action button reloads from the start, the same as pull-to-refresh.
        refreshRecyclerView.showStateLayout(false, R.mipmap.state_empty, "当前还未添加收货地址", null, "刷新", view -> {
            presenter.loadAddresses(true);
        });
        btn_add_address.setVisibility(View.VISIBLE);

    }

    /**
     * 收到选择地址事件
     */
    @Subscriber
    public void onAddAddress(AddressResponseEvent addressResponseEvent) {
        // Reacts only in mode 1. In mode 2, a pick is signalled with OrderAddressChangeEvent and
        // handled by onChangeAddAddress.
        if (addressType == 1) {
            finish();
        }
    }

    /**
     * 收到地址改变事件
     */
    @Subscriber
    public void onChangeAddAddress(OrderAddressChangeEvent orderAddressChangeEvent) {
        if (addressType == 2) {
            finish();
        }
    }

    /**
     * 收到设置默认地址事件
     */
    @Subscriber
    public void onDefaultAddress(DefaultAddressResponseEvent addressResponseEvent) {
        // Rebuilds an AddressResponse from the event, including position, so the presenter
        // receives both the address and the row it sits in.
        AddressResponse addressResponse = new AddressResponse();
        addressResponse.id = addressResponseEvent.id;
        addressResponse.contacts = addressResponseEvent.contacts;
        addressResponse.mobile = addressResponseEvent.mobile;
        addressResponse.address = addressResponseEvent.address;
        addressResponse.provinceId = addressResponseEvent.provinceId;
        addressResponse.provinceName = addressResponseEvent.provinceName;
        addressResponse.cityId = addressResponseEvent.cityId;
        addressResponse.cityName = addressResponseEvent.cityName;
        addressResponse.areaId = addressResponseEvent.areaId;
        addressResponse.areaName = addressResponseEvent.areaName;
        addressResponse.isDefault = addressResponseEvent.isDefault;
        addressResponse.position = addressResponseEvent.position;
        presenter.setDefaultAddress(addressResponse);
    }

    @Subscriber
    public void onDeleteAddress(DeleteAddressResponseEvent deleteAddressResponseEvent) {
        // deleteType 1 closes the screen instead of editing the list.
        if (deleteAddressResponseEvent.deleteType == 1) {
            finish();
        } else {
            // Removes by position, so the position must still match the current list. For example,
            // removing row 1 of 3 leaves 2 rows, and notifyItemRangeChanged(1, 2) rebinds every
            // row from index 1 onward so their positions refresh.
            refreshRecyclerView.getAdapter().getDataList().remove(deleteAddressResponseEvent.position);
            refreshRecyclerView.getAdapter().notifyItemRemoved(deleteAddressResponseEvent.position);
            refreshRecyclerView.getAdapter().notifyItemRangeChanged(deleteAddressResponseEvent.position, refreshRecyclerView.getAdapter().getDataList().size());
            // The empty state is shown when no address is left after the removal, only the null
            // end row at most.
            if (refreshRecyclerView.getAdapter().getDataList().isEmpty() || refreshRecyclerView.getAdapter().getDataList().get(0) == null) {
                showEmptyState();
            }
        }
    }

    /**
     * These three methods pass paging and refresh state straight to the list widget.
     */
    public void showRefreshing(boolean isRefreshing) {
        refreshRecyclerView.setRefreshing(isRefreshing);
    }

    public void showLoadAllComplete(boolean isComplete) {
        refreshRecyclerView.setLoadAllComplete(isComplete);
    }

    public void showLoadMore(boolean isLoadMore) {
        refreshRecyclerView.setLoadMore(isLoadMore);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after the editor opened by
        // btn_add_address closes, so new or edited addresses appear.
        presenter.loadAddresses(true);
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    @Subscriber
    public void onUpdateAddress(UpdateAddressResponseEvent addressResponseEvent) {
        // addType 1 marks the event posted by updateDefaultAddress, so setting a default does not
        // close the picker. Any other update event closes it in modes 1 and 2.
        if ((addressType == 1 || addressType == 2) && addressResponseEvent.addType != 1) {
            finish();
        }
    }

    public void updateDefaultAddress(AddressResponse addressResponse) {
        // Skips null entries, marks the row whose id matches as default and clears the flag on
        // every other row, then redraws each non-null row.
        for (int i = 0; i < refreshRecyclerView.getAdapter().getDataList().size(); i++) {
            if (refreshRecyclerView.getAdapter().getDataList().get(i) == null) {
                continue;
            }
            if (refreshRecyclerView.getAdapter().getDataList().get(i).id.equals(addressResponse.id)) {
                refreshRecyclerView.getAdapter().getDataList().get(i).isDefault = true;
            } else {
                refreshRecyclerView.getAdapter().getDataList().get(i).isDefault = false;
            }
            refreshRecyclerView.getAdapter().notifyItemChanged(i);
        }
        UpdateAddressResponseEvent addressResponseEvent = new UpdateAddressResponseEvent();
        addressResponseEvent.id = addressResponse.id;
        addressResponseEvent.contacts = addressResponse.contacts;
        addressResponseEvent.mobile = addressResponse.mobile;
        addressResponseEvent.address = addressResponse.address;
        addressResponseEvent.provinceId = addressResponse.provinceId;
        addressResponseEvent.provinceName = addressResponse.provinceName;
        addressResponseEvent.cityId = addressResponse.cityId;
        addressResponseEvent.cityName = addressResponse.cityName;
        addressResponseEvent.areaId = addressResponse.areaId;
        addressResponseEvent.areaName = addressResponse.areaName;
        addressResponseEvent.isDefault = addressResponseEvent.isDefault = addressResponse.isDefault;
        // addType 1 stops onUpdateAddress from closing this screen when the event comes back to
        // it.
        addressResponseEvent.addType = 1;

        EventBus.getDefault().post(addressResponseEvent);
    }

    public void postDeleteAddress(AddressResponse addressResponse) {
        // Only id and position are set; onDeleteAddress decides from deleteType whether to finish
        // or remove that row.
        DeleteAddressResponseEvent deleteAddressResponseEvent = new DeleteAddressResponseEvent();
        deleteAddressResponseEvent.id = addressResponse.id;
        deleteAddressResponseEvent.position = addressResponse.position;
        EventBus.getDefault().post(deleteAddressResponseEvent);
    }

    public void notifyItemsInserted(int position, int size) {
        // Tells the list that size items were added starting at position.
        refreshRecyclerView.notifyItemRangeInserted(position, size);
    }
}
