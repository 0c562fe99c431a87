/*
 * Renders one step of an after-sales service timeline. The constructor takes the list size so that
 * setData can shape the connecting lines by position. setData then picks the detail text from the
 * step's status code and the request's applyType, and fills a five-column voucher image grid only
 * for the application step. Each branch sets the visibility it needs, since a reused row may still
 * carry the state of another step.
 */
package com.obvator.mall.mvp.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.mvp.adapter.AfterVoucherAdapter;
import com.obvator.mall.mvp.model.entity.order.AftersalesScheduleModel;
import com.obvator.mall.widget.list.BaseHolder;

public class AuditSchdeulHolder extends BaseHolder<AftersalesScheduleModel> {

  @BindView(R.id.tv_time)
  AppCompatTextView tv_time;
  @BindView(R.id.tv_title)
  AppCompatTextView tv_title;
  @BindView(R.id.img_circle)
  ImageView img_circle;
  @BindView(R.id.tv_topline)
  AppCompatTextView tv_topline;
  @BindView(R.id.tv_downline)
  AppCompatTextView tv_downline;
  @BindView(R.id.tv_detail)
  AppCompatTextView tv_detail;
  @BindView(R.id.rc_pinzheng)
  RecyclerView rc_pinzheng;

  /**
   * Total number of steps in the timeline, used to recognise the last position.
   */
  private int count;

  public AuditSchdeulHolder(View itemView, int count) {
    super(itemView);
    this.count = count;
    ButterKnife.bind(this, itemView);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void setData(AftersalesScheduleModel data, int position) {

    // The first step hides the line above the dot and uses the store_svg_04 icon, and the last
    // step hides the line below. With count 3, positions 0, 1 and 2 give top hidden, both shown,
    // and bottom hidden. With count 1, position 0 takes the first branch, so its lower line stays
    // visible.
    if (position == 0) {
      tv_topline.setVisibility(View.INVISIBLE);
      tv_downline.setVisibility(View.VISIBLE);
      img_circle.setImageResource(R.mipmap.store_svg_04);
    } else if (position == count - 1) {
      tv_topline.setVisibility(View.VISIBLE);
      tv_downline.setVisibility(View.INVISIBLE);
      img_circle.setImageResource(R.mipmap.store_svg_02);
    } else {
      tv_topline.setVisibility(View.VISIBLE);
      tv_downline.setVisibility(View.VISIBLE);
      img_circle.setImageResource(R.mipmap.store_svg_02);
    }

    tv_title.setText(data.title);
    tv_time.setText(data.createTime);
    // Reset to visible on every bind because several statuses below hide it.
    tv_detail.setVisibility(View.VISIBLE);

    switch (data.status) {
      case 1://申请
        // applyType 1 labels a return reason, 2 an exchange reason, and any other value a
        // supplement reason. The voucher label is appended only when imgList has images.
        tv_detail.setText(
            (data.applyType == 1 ? ("退货原因：")
                : data.applyType == 2 ? ("换货原因：") : ("补货原因："))
                + data.refundReason + "\n问题描述："
                + data.description + (!data.imgList.isEmpty() ? ("\n售后凭证：") : ("")));
        if (data.imgList.isEmpty()) {
          rc_pinzheng.setVisibility(View.GONE);
        } else {
          // Images are laid out in a five-column grid by a new adapter built from this step's
          // image list.
          RecyclerViewUtils.setLayoutManager(rc_pinzheng, new GridLayoutManager(getContext(), 5));
          AfterVoucherAdapter adapter = new AfterVoucherAdapter(data.imgList);
          rc_pinzheng.setAdapter(adapter);
          adapter.notifyDataSetChanged();
          rc_pinzheng.setVisibility(View.VISIBLE);
        }

        break;
      case 2://客服处理
        tv_detail.setText("处理说明：" + data.handleDesc);
        rc_pinzheng.setVisibility(View.GONE);

        break;
      case 3://客户回寄物流
        // Return and exchange requests show the back address and hide the detail when it is null;
        // other types show the request's own contact and address.
        if (data.applyType == 1 || data.applyType == 2) {
          if (data.backAddressResponse == null) {
            tv_detail.setVisibility(View.GONE);
          } else {
            // The address part is empty when provinceId is empty. Otherwise it joins province,
            // city, area (skipped when empty) and street address.
            tv_detail.setText("联系人：" + data.backAddressResponse.contacts
                + "\n联系电话：" + data.backAddressResponse.mobile + "\n详细地址："
                + (TextUtils.isEmpty(data.backAddressResponse.provinceId) ? ("")
                : data.backAddressResponse.provinceName + data.backAddressResponse.cityName
                    + (TextUtils.isEmpty(data.backAddressResponse.areaName) ? ("")
                    : data.backAddressResponse.areaName) + data.backAddressResponse.address));
          }
        } else {
          tv_detail.setText("联系人：" + data.contacts
              + "\n联系电话：" + data.mobile + "\n详细地址："
              + (TextUtils.isEmpty(data.addressResponse.provinceId) ? ("")
              : data.addressResponse.provinceName + data.addressResponse.cityName
                  + (TextUtils.isEmpty(data.addressResponse.areaName) ? ("")
                  : data.addressResponse.areaName) + data.addressResponse.address));
        }
        rc_pinzheng.setVisibility(View.GONE);

        break;
      case 4://客户回寄物流
        tv_detail.setText("物流公司：" + data.exchangeBackLogisticsCompany
            + "\n物流单号：" + data.exchangeBackLogisticsNo);
        rc_pinzheng.setVisibility(View.GONE);

        break;
      case 5://退款金额
        tv_detail.setText("退回方式：退回原支付渠道");
        rc_pinzheng.setVisibility(View.GONE);

        break;
      case 6:
        tv_detail.setVisibility(View.GONE);
        rc_pinzheng.setVisibility(View.GONE);

        break;
      case 7://退款完成
        tv_detail.setText("您的服务单财务已退款，请您注意查收");
        rc_pinzheng.setVisibility(View.GONE);
        break;
      case 8://商家寄出物流
        // Exchange shows the outbound shipment, supplement shows the supplement shipment, and any
        // other type has no detail.
        if (data.applyType == 2) {//换货
          tv_detail.setText("物流公司：" + data.exchangeSendLogisticsCompany
              + "\n物流单号：" + data.exchangeSendLogisticsNo);
        } else if (data.applyType == 3) {//补货
          tv_detail.setText("物流公司：" + data.supplementLogisticsCompany
              + "\n物流单号：" + data.supplementLogisticsNo);
        } else {
          tv_detail.setVisibility(View.GONE);
        }
        rc_pinzheng.setVisibility(View.GONE);
        break;
      case 9:
        tv_detail.setVisibility(View.GONE);
        rc_pinzheng.setVisibility(View.GONE);

        break;
      case 10://取消
        tv_detail.setText("取消原因：" + data.cancelReason
            + "\n备注说明：" + data.cancelMarks);
        rc_pinzheng.setVisibility(View.GONE);
        break;

      // Unrecognised statuses hide the detail text.
      default:
        tv_detail.setVisibility(View.GONE);
        break;
    }

  }
}
