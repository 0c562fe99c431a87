/*
 * Offers a province, city and area picker in a bottom sheet, built over a tree of DropItem lists
 * in which each item's items holds the next level down. onCreate wires the three level tabs and
 * three adapters, then initSelection either restores an initial AddressResponse or opens at the
 * province level. A province tap fills the city list through setCities. A city tap either fills
 * the area list through setAreas or ends the pick, and an area tap always ends it. Ending the pick
 * posts a CityAddressResponseEvent on the default EventBus and dismisses the sheet. One list is
 * visible at a time, and the tab coloured #D2000F marks it.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.CityAdapter;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.event.cart.CityAddressResponseEvent;
import com.obvator.mall.util.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CitySelectPopup extends BottomPopupView {

    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.provinceRecyclerView)
    RecyclerView provinceRecyclerView;
    @BindView(R.id.cityRecyclerView)
    RecyclerView cityRecyclerView;
    @BindView(R.id.areaRecyclerView)
    RecyclerView areaRecyclerView;
    @BindView(R.id.tv_province)
    AppCompatTextView tv_province;
    @BindView(R.id.tv_city)
    AppCompatTextView tv_city;
    @BindView(R.id.tv_area)
    AppCompatTextView tv_area;
    /**
     * provinces is the root list of the tree. cities and areas are the child lists of the selected
     * province and city, which is why setCities searches provinces and setAreas searches cities.
     */
    private List<DropItem> provinces;
    private List<DropItem> cities;
    private List<DropItem> areas;
    /**
     * Collects ids and names as levels are tapped. When initSelection restores an address, this is
     * the caller's own initialAddress object, so later taps write into it.
     */
    private AddressResponse selectedAddress;
    protected CityAdapter provinceAdapter;
    protected CityAdapter cityAdapter;
    protected CityAdapter areaAdapter;
    protected Context context;
    /**
     * Kept from the constructor until onCreate, because the adapters that initSelection fills
     * exist only after binding.
     */
    private List<DropItem> initialItems;
    private AddressResponse initialAddress;

    public CitySelectPopup(@NonNull Context context, List<DropItem> initialItems, AddressResponse initialAddress) {
        super(context);
        this.initialItems = initialItems;
        this.initialAddress = initialAddress;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choice_city;
    }

    @Override
    protected int getMaxHeight() {
        // Height is capped at 75% of the value XPopupUtils.getWindowHeight returns for this context.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.75f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProvinceList();
            }
        });

        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCityList();
            }
        });

        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAreaList();
            }
        });

        RecyclerViewUtils.setLayoutManager(provinceRecyclerView, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        RecyclerViewUtils.setLayoutManager(cityRecyclerView, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        RecyclerViewUtils.setLayoutManager(areaRecyclerView, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // Each adapter starts empty. setProvinces, setCities and setAreas later clear and refill
        // the list returned by getDataList().
        provinceAdapter = new CityAdapter(new ArrayList<>());
        provinceRecyclerView.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(new ArrayList<>());
        cityRecyclerView.setAdapter(cityAdapter);
        areaAdapter = new CityAdapter(new ArrayList<>());
        areaRecyclerView.setAdapter(areaAdapter);

        provinceAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            // Null only on a fresh pick, since initSelection assigns it whenever an initial
            // province exists.
            if(selectedAddress == null){
                selectedAddress = new AddressResponse();
            }
            selectedAddress.provinceId =  data.id;
            selectedAddress.provinceName =  data.name;
            tv_province.setTextColor(Color.parseColor("#3C3E40"));
            tv_province.setText(data.name);
            tv_city.setText("请选择");
            tv_city.setVisibility(View.VISIBLE);
            tv_city.setTextColor(Color.parseColor("#D2000F"));

            // selectedAddress is passed along, so a city id chosen earlier stays checked only if
            // it belongs to the newly tapped province. The area tab stays hidden until a city with
            // areas is tapped.
            setCities(provinces,data.id,selectedAddress);
            tv_area.setVisibility(View.GONE);
            showCityList();

            // Clearing every flag before setting the tapped one leaves only the tapped province
            // checked.
            List<DropItem> dataList = provinceAdapter.getDataList();
            for (int i=0;i<dataList.size();i++){
                dataList.get(i).isChecked = false;
            }
            data.isChecked = true;

            provinceAdapter.notifyDataSetChanged();
        });

        cityAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            // A city row exists only after setCities ran from a province tap or a restore, and
            // both of those set selectedAddress first.
            selectedAddress.cityId =  data.id;
            selectedAddress.cityName =  data.name;
            // A city with sub-items opens the area level. A city without them ends the selection:
            // any earlier area is cleared so it is not posted, the event is sent and dismiss() is
            // called.
            if(data.items != null && !data.items.isEmpty()){//只有数据才会有第三级数据
                // The city tab takes the chosen name here, and showAreaList below then moves the
                // #D2000F colour to the area tab.
                tv_city.setText(data.name);
                tv_city.setTextColor(Color.parseColor("#3C3E40"));
                tv_area.setVisibility(View.VISIBLE);
                tv_area.setText("请选择");
                tv_area.setTextColor(Color.parseColor("#D2000F"));

                // The tapped city is looked up by id in cities, the current province's children,
                // and its items become the area list.
                setAreas(cities,data.id,selectedAddress);
                showAreaList();

                List<DropItem> dataList = cityAdapter.getDataList();
                for (int i=0;i<dataList.size();i++){
                    dataList.get(i).isChecked = false;
                }
                data.isChecked = true;
                cityAdapter.notifyDataSetChanged();
            }else{
                tv_city.setText(data.name);
                tv_city.setTextColor(Color.parseColor("#D2000F"));
                tv_area.setVisibility(View.GONE);
                selectedAddress.areaId = null;
                selectedAddress.areaName = null;
                postCityAddressEvent(selectedAddress);
                dismiss();
            }
        });

        // An area tap always finishes the selection. It records the area, marks it checked, posts
        // the event and calls dismiss().
        areaAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            selectedAddress.areaId =  data.id;
            selectedAddress.areaName = data.name;
            tv_area.setText(selectedAddress.areaName);
            List<DropItem> dataList = areaAdapter.getDataList();
            for (int i=0;i<dataList.size();i++){
                dataList.get(i).isChecked = false;
            }
            data.isChecked = true;
            areaAdapter.notifyDataSetChanged();
            postCityAddressEvent(selectedAddress);
            dismiss();
        });

        initSelection(initialItems, initialAddress);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Each show method makes one of the three lists visible and gives its tab the #D2000F colour.
     * The other two tabs get #3C3E40.
     */
    public void showAreaList(){
        provinceRecyclerView.setVisibility(View.GONE);
        cityRecyclerView.setVisibility(View.GONE);
        areaRecyclerView.setVisibility(View.VISIBLE);

        tv_province.setTextColor(Color.parseColor("#3C3E40"));
        tv_city.setTextColor(Color.parseColor("#3C3E40"));
        tv_area.setTextColor(Color.parseColor("#D2000F"));
    }

    public void showCityList(){
        provinceRecyclerView.setVisibility(View.GONE);
        cityRecyclerView.setVisibility(View.VISIBLE);
        areaRecyclerView.setVisibility(View.GONE);

        tv_province.setTextColor(Color.parseColor("#3C3E40"));
        tv_city.setTextColor(Color.parseColor("#D2000F"));
        tv_area.setTextColor(Color.parseColor("#3C3E40"));
    }

    public void showProvinceList(){
        provinceRecyclerView.setVisibility(View.VISIBLE);
        cityRecyclerView.setVisibility(View.GONE);
        areaRecyclerView.setVisibility(View.GONE);

        tv_province.setTextColor(Color.parseColor("#D2000F"));
        tv_city.setTextColor(Color.parseColor("#3C3E40"));
        tv_area.setTextColor(Color.parseColor("#3C3E40"));
    }

    /**
     * The provinces parameter becomes the provinces field inside setProvinces, which is why
     * setCities below reads this.provinces. Example: an address with a provinceId and cityId but
     * an empty areaId restores to the city list with the city tab active. Adding an areaId also
     * fills the area list and opens it.
     */
    public void initSelection(List<DropItem> provinces,AddressResponse initialAddress) {
        // The restore branch runs only when initialAddress is non-null and StringUtils.isEmpty(provinceId) is
        // false.
        if(initialAddress != null && !StringUtils.isEmpty(initialAddress.provinceId)){//有选中数据
            selectedAddress = initialAddress;
            //设置省份
            setProvinces(provinces,initialAddress);

            setCities(this.provinces, initialAddress.provinceId, initialAddress);

            // Only this branch calls setAreas. After restoring a two-level address, the area list
            // stays empty until a city with areas is tapped.
            if(initialAddress.areaId != null && !TextUtils.isEmpty(initialAddress.areaId)){//有地区消息
                setAreas(cities,initialAddress.cityId,initialAddress);
                showAreaList();

                tv_province.setText(initialAddress.provinceName);
                tv_city.setText(initialAddress.cityName);
                tv_area.setText(initialAddress.areaName);
                tv_province.setVisibility(View.VISIBLE);
                tv_city.setVisibility(View.VISIBLE);
                tv_area.setVisibility(View.VISIBLE);

                tv_province.setTextColor(Color.parseColor("#3C3E40"));
                tv_city.setTextColor(Color.parseColor("#3C3E40"));
                tv_area.setTextColor(Color.parseColor("#D2000F"));
            }else{//只有省份城市
                showCityList();
                tv_province.setText(initialAddress.provinceName);
                tv_city.setText(initialAddress.cityName);
                tv_province.setVisibility(View.VISIBLE);
                tv_city.setVisibility(View.VISIBLE);
                tv_area.setVisibility(View.GONE);

                tv_province.setTextColor(Color.parseColor("#3C3E40"));
                tv_city.setTextColor(Color.parseColor("#D2000F"));
            }
        }else{
            // Reached when initialAddress is null or has no provinceId. With a null address, the
            // provinces' isChecked flags keep whatever values they already hold.
            setProvinces(provinces,initialAddress);
            showProvinceList();
            // The province tab shows the placeholder text, and the city and area tabs stay hidden
            // until a province is tapped.
            tv_province.setVisibility(View.VISIBLE);
            tv_province.setTextColor(Color.parseColor("#D2000F"));
            tv_province.setText("请选择");
            tv_city.setVisibility(View.GONE);
            tv_area.setVisibility(View.GONE);
        }
    }
    //设置省份数据
    public void setProvinces(List<DropItem> provinces,AddressResponse initialAddress) {
        this.provinces = provinces;
        if(initialAddress != null){
            for (DropItem province : provinces) {
                if(province.id.equals(initialAddress.provinceId)){
                    province.isChecked = true;
                }else{
                    province.isChecked = false;
                }
            }
        }
        provinceAdapter.getDataList().clear();
        provinceAdapter.getDataList().addAll(provinces);
        provinceAdapter.notifyDataSetChanged();
    }

    //设置城市数据
    public void setCities(List<DropItem> provinces, String provinceId,AddressResponse initialAddress) {
        for (DropItem province : provinces) {
            if (province.id.equals(provinceId)) {
                this.cities = province.items;
                if(initialAddress != null){
                    for (DropItem city : this.cities) {
                        if(city.id.equals(initialAddress.cityId)){
                            city.isChecked = true;
                        }else{
                            city.isChecked = false;
                        }
                    }
                }
                cityAdapter.getDataList().clear();
                cityAdapter.getDataList().addAll(this.cities);
                cityAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    //设置地区数据
    public void setAreas(List<DropItem> cities, String cityId,AddressResponse initialAddress) {
        for (DropItem city : cities) {
            if (city.id.equals(cityId)) {
                this.areas = city.items;
                if(initialAddress != null){
                    for (DropItem area : areas) {
                        if(area.id.equals(initialAddress.areaId)){
                            area.isChecked = true;
                        }else{
                            area.isChecked = false;
                        }
                    }
                }
                areaAdapter.getDataList().clear();
                areaAdapter.getDataList().addAll(this.areas);
                areaAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
    //消息通知
    public void postCityAddressEvent(AddressResponse selectedAddress){
        CityAddressResponseEvent cityAddressResponseEvent = new CityAddressResponseEvent();
        cityAddressResponseEvent.provinceId = selectedAddress.provinceId;
        cityAddressResponseEvent.provinceName = selectedAddress.provinceName;
        cityAddressResponseEvent.cityId = selectedAddress.cityId;
        cityAddressResponseEvent.cityName = selectedAddress.cityName;
        cityAddressResponseEvent.areaId = selectedAddress.areaId;
        cityAddressResponseEvent.areaName = selectedAddress.areaName;
        EventBus.getDefault().post(cityAddressResponseEvent);
    }
}
