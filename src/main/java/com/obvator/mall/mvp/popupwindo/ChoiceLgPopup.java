/*
 * Lets the user pick a logistics company from a wheel in a bottom sheet and returns the matching
 * LogisticsCompanyResponse. The caller supplies two index-aligned lists, company names for display
 * and response objects for the result, plus the name to preselect. onCreate styles the wheel,
 * keeps selectedName and selectedLogistics in step with the wheel position, and picks the starting
 * row. Confirm passes selectedLogistics to the listener set by setSelectLg and dismisses. Cancel
 * only dismisses.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.contrarywind.listener.OnItemSelectedListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.order.LogisticsCompanyResponse;

import java.util.ArrayList;
import java.util.List;

public class ChoiceLgPopup extends BottomPopupView {

  @BindView(R.id.tv_sure)
  AppCompatTextView tv_sure;
  @BindView(R.id.tv_cancel)
  AppCompatTextView tv_cancel;
  @BindView(R.id.wheelview)
  WheelView wheelview;
  private String selectedName;
  private LogisticsCompanyResponse selectedLogistics;
  /**
   * The constructor replaces these empty defaults with its arguments. companyNames.get(i) must
   * name logisticsList.get(i), since every lookup uses one index for both lists.
   */
  private List<LogisticsCompanyResponse> logisticsList = new ArrayList<>();
  private List<String> companyNames = new ArrayList<>();
  private LogisticsSelectListener selectListener;

  public ChoiceLgPopup(@NonNull Context context,List<LogisticsCompanyResponse> logisticsList,List<String> companyNames,String selectedName) {
    super(context);
    this.logisticsList = logisticsList;
    this.companyNames = companyNames;
    this.selectedName = selectedName;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.popup_choice_lg;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    ButterKnife.bind(this);

    tv_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    tv_sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // selectListener must be set through setSelectLg first. It receives selectedLogistics,
        // which matches the item shown on the wheel.
        selectListener.onLogisticsSelected(selectedLogistics);
        dismiss();
      }
    });

    // A non-cyclic wheel stops at the first and last company instead of wrapping round.
    wheelview.setCyclic(false);
    wheelview.setTextColorCenter(Color.parseColor("#3C3E40"));
    wheelview.setTextColorOut(Color.parseColor("#C2C6C5"));
    wheelview.setDividerColor(Color.parseColor("#F0F1F2"));
    wheelview.setTextSize(20f);
    wheelview.setLineSpacingMultiplier(2.1f);
    wheelview.setAdapter(new ArrayWheelAdapter<String>(companyNames));
    wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        // The same index drives both lists, so index 2 picks the third name and the third response
        // together.
        selectedName = companyNames.get(index);
        selectedLogistics = logisticsList.get(index);
      }
    });

    // An empty name, "请选择" or a name not in the list selects the first entry, so both lists
    // must hold at least one item here.
    if(!TextUtils.isEmpty(selectedName)){
      if(selectedName.equals("请选择")){
        wheelview.setCurrentItem(0);
        selectedName = companyNames.get(0);
        selectedLogistics = logisticsList.get(0);
      }else if(companyNames.contains(selectedName)){
        // With names [X, Y, Z] and selectedName Y, the wheel starts at row 1 and selectedLogistics
        // becomes logisticsList.get(1). selectedName already equals Y, so it is left unchanged.
        wheelview.setCurrentItem(companyNames.indexOf(selectedName));
        selectedLogistics = logisticsList.get(companyNames.indexOf(selectedName));
      }else{
        wheelview.setCurrentItem(0);
        selectedName = companyNames.get(0);
        selectedLogistics = logisticsList.get(0);
      }
    }else{
      wheelview.setCurrentItem(0);
      selectedName = companyNames.get(0);
      selectedLogistics = logisticsList.get(0);
    }
  }

  @Override
  protected void onDismiss() {
    super.onDismiss();
  }

  public void setSelectLg(LogisticsSelectListener selectListener) {
    this.selectListener = selectListener;
  }
  public interface LogisticsSelectListener{
    void onLogisticsSelected(LogisticsCompanyResponse selectItem);
  }
}
