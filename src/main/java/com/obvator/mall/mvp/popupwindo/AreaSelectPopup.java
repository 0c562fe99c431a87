/*
 * Bottom sheet where the user picks a province and then one of its cities; the choice is posted on
 * the default EventBus. The constructor only stores the province list and the starting selection.
 * onCreate binds the views, makes the two header labels switch between the province and city
 * lists, and gives each list its own CityAdapter. It then calls setSelectedArea to fill them. A
 * province tap records the province in selectedInfo, loads its cities through loadCityList and
 * turns to the city page. A city tap completes selectedInfo, posts it through postAreaSelected and
 * closes the sheet.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.mvp.adapter.CityAdapter;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.model.event.cart.CityAddressResponseEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

//地址选择弹出框
public class AreaSelectPopup extends BottomPopupView {
    @BindView(R.id.rv_province)
    RecyclerView provinceRecyclerView;
    @BindView(R.id.rv_city)
    RecyclerView cityRecyclerView;
    @BindView(R.id.tv_province)
    AppCompatTextView tv_province;
    @BindView(R.id.tv_city)
    AppCompatTextView tv_city;
    @BindView(R.id.img_close)
    ImageView img_close;
    protected Context popupContext;
    /**
     * Starting selection from the constructor; only setSelectedArea reads it, once, at the end of
     * onCreate.
     */
    private UserDetailInfo initInfo;
    /**
     * Province list as passed to the constructor; setProvinceData copies the reference into
     * provinceList.
     */
    private List<DropItem> initProvinceList;
    /**
     * Province list now shown; province taps search it through loadCityList to find the tapped
     * province's cities.
     */
    private List<DropItem> provinceList;
    /**
     * Items of the province last matched by loadCityList; these are the same objects the city
     * adapter shows.
     */
    private List<DropItem> cityList;
    protected CityAdapter provinceAdapter;
    protected CityAdapter cityAdapter;
    /**
     * Selection being built. The province fields are set by a province tap or copied from the
     * starting info, and the city fields are added by a city tap. The whole object is then posted.
     */
    private UserDetailInfo selectedInfo;

    /**
     * Views are not bound yet at this point, so the lists are only stored here and applied in
     * onCreate.
     */
    public AreaSelectPopup(Context context, List<DropItem> provinceList, UserDetailInfo initInfo) {
        super(context);
        this.initProvinceList = provinceList;
        this.initInfo = initInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.po_area_select;
    }

    /**
     * 最大高度为Window的0.75
     */
    @Override
    protected int getMaxHeight() {
        // The cap is three quarters of the value from XPopupUtils.getWindowHeight, truncated by the cast. For example,
        // 2000 gives 1500.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.75f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Assigns the @BindView fields; every listener and adapter step below depends on them
        // being set.
        ButterKnife.bind(this);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //省份
        tv_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProvinceList();
            }
        });
        //城市
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityList();
            }
        });
        RecyclerViewUtils.setLayoutManager(provinceRecyclerView,
                new LinearLayoutManager(popupContext, RecyclerView.VERTICAL, false));
        RecyclerViewUtils.setLayoutManager(cityRecyclerView,
                new LinearLayoutManager(popupContext, RecyclerView.VERTICAL, false));

        provinceAdapter = new CityAdapter(new ArrayList<>());
        provinceRecyclerView.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(new ArrayList<>());
        cityRecyclerView.setAdapter(cityAdapter);

        // A new UserDetailInfo is made only when none exists. For example, suppose the popup
        // opened with province A and city X and the user taps province B. Then provinceId becomes
        // B but cityId is still X until a city is tapped.
        provinceAdapter.setOnItemClickListener((view, viewType, itemData, position) -> {
            if (selectedInfo == null)
                selectedInfo = new UserDetailInfo();
            selectedInfo.provinceId = itemData.id;
            selectedInfo.provinceName = itemData.name;
            tv_province.setTextColor(Color.parseColor("#3C3E40"));
            tv_province.setText(itemData.name);
            tv_city.setText("请选择");
            tv_city.setVisibility(View.VISIBLE);
            tv_city.setTextColor(Color.parseColor("#D2000F"));
            // Cities are loaded before the page switch. Passing selectedInfo checks any city whose
            // id equals its current cityId and unchecks the rest.
            loadCityList(provinceList,itemData.id,selectedInfo);
            showCityList();
            //点选状态
            for (DropItem item : provinceAdapter.getDataList()) {
                item.isChecked=false;
            }
            // Unchecking every province first leaves only the tapped one checked;
            // notifyDataSetChanged then redraws the whole list so the old mark disappears.
            itemData.isChecked = true;
            provinceAdapter.notifyDataSetChanged();
        });

        // selectedInfo has no null check here. The city list only gets items through loadCityList,
        // and this class calls it only after selectedInfo has been set, either by a province tap
        // or by setSelectedArea's city-page branch.
        cityAdapter.setOnItemClickListener((view, viewType, itemData, position) -> {
            selectedInfo.cityId = itemData.id;
            selectedInfo.cityName = itemData.name;
            //发送地址信息
            postAreaSelected(selectedInfo);
            dismiss();
        });
        // Runs last because setProvinceData and loadCityList write into the adapters created
        // above.
        setSelectedArea(initProvinceList, initInfo);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * 显示城市列表
     */
    public void showCityList() {
        // Only changes visibility and label colours; callers must fill the city adapter first,
        // since this loads nothing.
        provinceRecyclerView.setVisibility(View.GONE);
        cityRecyclerView.setVisibility(View.VISIBLE);
        tv_province.setTextColor(Color.parseColor("#3C3E40"));
        tv_city.setTextColor(Color.parseColor("#D2000F"));
    }

    /**
     * 显示省份列表
     */
    public void showProvinceList() {
        provinceRecyclerView.setVisibility(View.VISIBLE);
        cityRecyclerView.setVisibility(View.GONE);
        tv_province.setTextColor(Color.parseColor("#D2000F"));
        tv_city.setTextColor(Color.parseColor("#3C3E40"));
    }

    //视图设置值
    public void setProvinceData(List<DropItem> provinceList, UserDetailInfo info) {
        // When info is non-null, each province whose id equals info.provinceId is checked and all
        // others are unchecked, so every item id must be non-null. When info is null, the existing
        // flags are kept. The adapter's list is cleared and refilled with the same DropItem
        // objects, so later flag changes on them show up after a notify.
        this.provinceList = provinceList;
        if (info != null) {
            for (DropItem item : provinceList) {
                boolean isCheck = item.id.equals(info.provinceId);
                item.isChecked = isCheck;
            }
        }
        provinceAdapter.getDataList().clear();
        provinceAdapter.getDataList().addAll(this.provinceList);
        provinceAdapter.notifyDataSetChanged();
    }

    public void setSelectedArea(List<DropItem> provinceList, UserDetailInfo info) {
        // With no info, or when StringUtils.isEmpty accepts the province id, the province page opens with
        // nothing chosen. Otherwise the city page opens with the given province loaded.
        if (info == null || StringUtils.isEmpty(info.provinceId)) {
            //默认选中省份列表页
            setProvinceData(provinceList, info);
            showProvinceList();
            tv_province.setVisibility(View.VISIBLE);
            tv_province.setTextColor(Color.parseColor("#D2000F"));
            tv_province.setText("请选择");
            tv_city.setVisibility(View.GONE);
        } else {
            //默认选中城市列表页
            selectedInfo = new UserDetailInfo();
            selectedInfo.provinceId = info.provinceId;
            selectedInfo.provinceName = info.provinceName;
            selectedInfo.cityId = info.cityId;
            selectedInfo.cityName = info.cityName;
            setProvinceData(provinceList, info);
            // this.provinceList was set by setProvinceData just above, so the cities come from the
            // same list that was passed in.
            loadCityList(this.provinceList, info.provinceId, info);
            showCityList();
            tv_province.setText(info.provinceName);
            tv_city.setText(info.cityName);
            tv_province.setVisibility(View.VISIBLE);
            tv_city.setVisibility(View.VISIBLE);
            tv_province.setTextColor(Color.parseColor("#3C3E40"));
            tv_city.setTextColor(Color.parseColor("#D2000F"));
        }
    }

    public void loadCityList(List<DropItem> provinceList, String provinceId, UserDetailInfo info) {
        // Stops at the first province whose id equals provinceId. For example, if p2 is asked for
        // in [p1, p2], p1 is skipped, p2's items are loaded and the loop breaks. If nothing
        // matches, cityList and the city adapter keep their earlier contents. With info given,
        // only the city whose id equals info.cityId ends up checked.
        for (DropItem item : provinceList) {
            if (!item.id.equals(provinceId)) {
                continue;
            }
            //选中某省份
            cityList = item.items;
            if (info != null) {
                for (DropItem selectedItem : cityList) {
                    boolean isCheck = selectedItem.id.equals(info.cityId);
                    selectedItem.isChecked = isCheck;
                }
            }
            cityAdapter.getDataList().clear();
            cityAdapter.getDataList().addAll(cityList);
            cityAdapter.notifyDataSetChanged();
            break;
        }
    }

    public void postAreaSelected(UserDetailInfo info) {
        // Copies the four fields into a new CityAddressResponseEvent and posts it on the default
        // EventBus; the popup keeps no reference to the event.
        CityAddressResponseEvent event = new CityAddressResponseEvent();
        event.provinceId = info.provinceId;
        event.provinceName = info.provinceName;
        event.cityId = info.cityId;
        event.cityName = info.cityName;
        EventBus.getDefault().post(event);
    }
}
