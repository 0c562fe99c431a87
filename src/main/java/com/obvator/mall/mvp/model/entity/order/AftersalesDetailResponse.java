/*
 * Holds the full detail of one after-sales request: apply type, status, refund data, exchange and
 * offline-supplement shipping with addresses, cancellation and seller handling. getSchedules
 * copies the shared detail fields onto every entry of the schedules list, so each progress entry
 * carries its own copy of the contact, reason, images, addresses, logistics, cancel and handling
 * data. The copy runs on each call and changes the list entries in place, so a field changed later
 * shows up in the entries only after getSchedules is called again.
 */
package com.obvator.mall.mvp.model.entity.order;

import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.ShopAddress;

import java.io.Serializable;
import java.util.List;

/**
 * 售后详情
 */
public class AftersalesDetailResponse implements Serializable {
    //售后id
    public Integer id;
    //申请类型 1-退货退款，2-换货，3-补发
    public Integer applyType;
    //订单号
    public String orderNo;

    //联系人
    public String contacts;
    //手机号码
    public String mobile;
    /**
     * 操作记录
     */
    public List<AftersalesScheduleModel> schedules;
    //售后状态 -1待商家处理，2待收货，0-完成 1-拒绝 7.已取消
    public Integer status;

    //换货商品信息
    public OrderProductResponse product;
    //取消类型
    public Integer cancelType;
    //取消原因
    public String cancelReason;
    //取消备注
    public String cancelMarks;
    //取消时间
    public String cancelTime;

    //服务单号
    public String serviceNo;
    //申请时间
    public String createTime;
    //商家id
    public Integer shopId;
    //商家名称
    public String shopName;

    //服务时长
    public String serviceTime;
    //二维码
    public String qrCode;

    //成功截止时间
    public String deadlineDate;
    //服务电话
    public String serviceHotline;
    //系统当前时间
    public String sysDate;
    public String qq;
    public boolean hasQidian;

    /**
     * 退货退款--申请原因
     */
    public String refundReason;

    /**
     * 退货退款
     * 退款金额
     * 换货
     * 补发
     * 补差价(线下补差，线上不用输入)
     */
    public double refundAmount;
    /**
     * 退货退款--申请描述
     */
    public String description;
    /**
     * 退货退款--证明图片，换货--实物图片
     */
    public List<String> imgList;

    /**
     * 退货退款--申请时间
     */
    public String refundTime;

    /**
     * 退货退款--退款图片
     */
    public String refundImg;
    //退款状态
    public Integer refundStatus;
    /**
     * 申请换货
     */
    public String exchangeSendLogisticsCompany;
    //物流单号
    public String exchangeSendLogisticsNo;
    //物流轨迹
    public LogisticsResponse exchangeSendLogistics;
    /**
     * These statuses are boxed Integers, so null means the value was never set, which differs from
     * 0.
     */
    public Integer exchangeSendStatus;
    public Integer exchangeBackStatus;
    public Integer exchangeSendLogisticsCompanyId;

    /**
     * 商家同意-申请换货 收货地址
     */
    public ShopAddress backAddressResponse;

    //商家收到时间
    public String sellerGetsTime;

    /**
     * 换货买家发货信息
     */
    //回寄物流公司名称
    public String exchangeBackLogisticsCompany;
    //回寄物流单号
    public String exchangeBackLogisticsNo;
    //物流轨迹
    public LogisticsResponse exchangeBackLogistics;
    //回寄物流公司id
    public Integer exchangeBackLogisticsCompanyId;
    //用户收货地址id
    public Integer addressId;

    public Integer backShopAddressId;


    //---线下补差
    public Integer supplementStatus;
    public Integer supplementLogisticsCompanyId;
    //---线下补差-买家补货时间
    public String buyerBackTime;
    //---线下补差-卖家发货时间
    public String sellerSendTime;
    //---线下补差-买家收货时间
    public String buyerGetsTime;
    //---线下补差-收货地址
    public AddressResponse addressResponse;
    //---线下补差-物流公司名称
    public String supplementLogisticsCompany;
    //---线下补差-物流单号
    public String supplementLogisticsNo;
    //---线下补差-退回时间
    public String buyerGetMoneyTime;
    //---线下补差-物流轨迹
    public LogisticsResponse supplementLogistics;

    //退款方式 1-原路退回，2-钱包
    public Integer refundWay;

    //把售后详情的公共信息填入每条操作记录
    public List<AftersalesScheduleModel> getSchedules() {
        // A null schedules list throws NullPointerException here, and an empty list comes back
        // unchanged. Each entry keeps its own title, status, createTime, detail and operateType,
        // because only the shared fields below are overwritten.
        for (AftersalesScheduleModel schedule : schedules) {
            schedule.contacts = this.contacts;
            schedule.mobile = this.mobile;
            schedule.refundReason = this.refundReason;
            schedule.description = this.description;
            // Every entry gets the same list object, not a copy, so adding an image to one entry's
            // imgList changes the detail and all other entries too.
            schedule.imgList = this.imgList;
            // Both the shop return address and the user address are copied whatever applyType is,
            // so either may be null on an entry.
            schedule.backAddressResponse = this.backAddressResponse;
            schedule.addressResponse = this.addressResponse;

            // The exchange return and send logistics are copied as references, so all entries
            // share the same LogisticsResponse objects.
            schedule.exchangeBackLogisticsCompany = this.exchangeBackLogisticsCompany;
            schedule.exchangeBackLogisticsNo = this.exchangeBackLogisticsNo;
            schedule.exchangeBackLogistics = this.exchangeBackLogistics;
            schedule.exchangeSendLogisticsCompany = this.exchangeSendLogisticsCompany;
            schedule.exchangeSendLogisticsNo = this.exchangeSendLogisticsNo;
            schedule.exchangeSendLogistics = this.exchangeSendLogistics;

            schedule.supplementLogisticsCompany = this.supplementLogisticsCompany;
            schedule.supplementLogisticsNo = this.supplementLogisticsNo;
            schedule.supplementLogistics = this.supplementLogistics;

            // The cancel fields are copied even when the request was never cancelled, and in that
            // case they stay null on each entry.
            schedule.cancelType = this.cancelType;
            schedule.cancelReason = this.cancelReason;
            schedule.cancelMarks = this.cancelMarks;
            schedule.applyType = this.applyType;

            // handleDesc is declared below this method, but Java field order does not matter, so
            // the value read here is whatever was set before the call.
            schedule.handleDesc = this.handleDesc;
            schedule.refundWay = this.refundWay;
        }
        // Returns the same list instance the detail holds, now filled in, not a new list.
        return schedules;
    }

    //卖家备注
    public String handleDesc;

    //处理时间
    public String handleTime;
}
