package com.obvator.mall.mvp.model.entity.order;

import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.ShopAddress;

import java.io.Serializable;
import java.util.List;

/**
 * 服务进度（订单进度）
 */
public class AftersalesScheduleModel implements Serializable {
    //标题
    public String title;
    //当前状态  0-买家申请，469-卖家拒绝，468-卖家同意 470-买家寄回 2-卖家收到 0-退货退款 471 已取消
    public int status;
    //创建时间
    public String createTime;

    //详情
    public String detail;

    //联系人
    public String contacts;
    //手机号码
    public String mobile;
    //申请原因--退货退款、补发
    public String refundReason;
    //申请描述--同上
    public String description;
    //图片--同上
    public List<String> imgList;
    /**
     * operateType is not filled by AftersalesDetailResponse.getSchedules, so it keeps its own
     * value.
     */
    public Integer operateType;


    /**
     * 申请换货
     */
    public String exchangeSendLogisticsCompany;
    //物流单号
    public String exchangeSendLogisticsNo;
    //物流轨迹
    public LogisticsResponse exchangeSendLogistics;

    //商家同意-申请换货 收货地址
    public ShopAddress backAddressResponse;

    /**
     * 换货买家发货信息
     */
    //回寄物流公司名称
    public String exchangeBackLogisticsCompany;
    //回寄物流单号
    public String exchangeBackLogisticsNo;
    //物流轨迹
    public LogisticsResponse exchangeBackLogistics;

    /**
     * Overwritten from the detail by getSchedules on every call, together with the logistics,
     * cancel, handleDesc and refundWay fields.
     */
    public AddressResponse addressResponse;

    //卖家备注
    //退货退款/卖家拒绝  拒绝原因
    //463（被拒绝-申请融资）  拒绝原因
    public String handleDesc;

    //取消类型
    public Integer cancelType;
    /**
     * cancelReason
     * 1-商品不喜欢
     * 2-商品缺货
     * 3-不想买了
     */
    public String cancelReason;
    public String cancelMarks;
    //申请类型
    public Integer applyType;

    //---线下补差-物流公司名称
    public String supplementLogisticsCompany;
    //---线下补差-物流单号
    public String supplementLogisticsNo;
    //---线下补差-物流轨迹
    public LogisticsResponse supplementLogistics;
    /**
     * refundWay uses the same codes as the detail: 1 means back to the original path, 2 means
     * wallet.
     */
    public Integer refundWay;
}
