package com.obvator.mall.mvp.model.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * buyerType defaults to 1, which OrderInvoiceResponse lists as an enterprise buyer.
 */
public class OrderDetailResponse {
    //购买方类型
    public Integer buyerType = 1;

    /**
     * Invoice and Product are Serializable, but the outer class, Contract, PayInfo and Consignee
     * are not. Keep this in mind before serializing the whole response.
     */
    public static class Invoice implements Serializable {
        /**
         * 发票申请状态
         * -2-不可申请
         * -1-待申请
         * 0-审核失败
         * 1-待发货
         * 2-待收货
         * 3-完成
         * 4-办理中
         */
        public Integer id;
        public int type;
        public int status;
        public String title;
        public double totalAmount;
        public String logisticsNo;
        public String logisticsCompanyName;
        public String note;
        public String sendTime;
        /**
         * ztStatus starts at -1 and status at 0 when the server leaves them unset.
         */
        public int ztStatus = -1;
    }

    /**
     * Its list holds OrderProductResponse, which is Serializable, so the elements serialize along
     * with it.
     */
    public static class Product implements Serializable {
        //商家id
        public Integer shopId;
        //商家名称
        public String shopName;
        //产品列表
        public List<OrderProductResponse> list;
        //是否上架
        public boolean isOnshelf;
        //是否可免运费 true-享受运费
        public boolean isFreight;
        //厂家服务热线
        public String serviceHotline;
        //服务时长
        public String serviceTime;
        //二维码
        public String qrCode;
        //仟店
        public boolean hasQidian;
    }

    public static class Contract {
        //合同id
        public Integer id;
        //企业名称
        public String initCompanyName;
        //合同流程名称
        public String name;
        /**
         * 状态
         * -1线下支付申请
         * 0-待商家确认合同（合同发起），
         * 467-待用户确认合同（商家签署），2-待签署（用户确认），3-已完成（用户签署，在0-3流程中还有0-取消 1-拒绝）
         * 472-被驳回
         * 471-已取消
         */
        public Integer ztStatus;
    }

    /**
     * Plain double amounts. Unlike other responses, there are no fen fields here to cross-check
     * them.
     */
    public static class PayInfo {

        public double totalPrice;
        public double discount;
        public double payAmount;
        public double freight;
        public double activityDiscount;
    }

    public static class Consignee {
        //联系人
        public String contacts;
        //联系方式
        public String mobile;
        //邮编
        public String postcode;
        //省id
        public String provinceId;
        //省名称
        public String provinceName;
        //市id
        public String cityId;
        //市名称
        public String cityName;
        //区id
        public String areaId;
        //区名称
        public String areaName;
        //收件地址
        public String address;
    }

    //订单id
    public Integer id;
    //订单日期
    public String orderTime;
    //订单号
    public String orderNo;
    //支付方式 0-云付融，1-现金支付 2-国富宝
    public int payType;
    //订单状态 1.已拒绝（被微代拒绝）   2待微代同意，20（同上） 3 可取消，（同上） 可上传合同 4已经上传合同，待银行打款， （可查询打款进度）， 5打款成功待物流，500 物流中  待确认收货  可申请售后
    //6已完结   21已取消，(被微代取消)
    //-1 保存草稿未提交
    public int status;
    //下单 备注
    public String memo;
    //客户备注
    public String userNote = "";
    //支付凭证
    public String paymentVoucher;
    //订单收货物流信息
    public LogisticsResponse logistics;
    //支付信息
    public PayInfo payInfo;
    /**
     * OrderPaymentResponse reuses this same nested type, so both share the ztStatus codes listed
     * in Contract.
     */
    public Contract contract;
    //发票
    public Invoice invoice;
    //是否可售后
    public boolean afterSale;
    //售后提醒时间
    public String reminderTime;
    //产品列表
    public Product product;
    //合同记录
    public List<ContractRecordModel> contractRecordList;
    //订单记录
    public List<OrderStatusRecordModel> statusRecordList;
    //是否可申请退款
    public boolean applyRefund;
    public Consignee consignee;

    //系统当前时间
    public String now;
    //截至日期
    public String deadlineDate;
    /**
     * Seconds left before deadlineDate. It is 0 when unset, since it is a primitive long.
     */
    public long deadlineDateSecond;
}
