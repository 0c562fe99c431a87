package com.obvator.mall.mvp.model.entity.product;

import com.obvator.mall.util.PhoneUtils;

import java.util.List;

/**
 * 产品详情
 */
public class ProductDetailResponse {
    //商品ID
    public int id;
    //商品模板ID
    public int freightTemplateId;
    public String templateName;
    //大品类ID
    public int mainCategoryId;
    //大品类名称
    public String mainCategoryName;
    //1自营2普通
    public int shopType;

    public String qrCode;
    //商品主图
    public String productImg;
    //商品轮播图
    public List<ProductImage> imgList;
    //名称
    public String productName;
    //副标题
    public String subTitle;
    //产品编号
    public String productCode;
    //技术参数
    public String productModel;
    //是否收藏
    public boolean isCollection;

    public boolean isOnshelf;
    /**
     * Defaults to false, so it reads non-null unless explicitly set to null.
     */
    public Boolean isMarket = false;
    //是否可以优惠
    public boolean isLadder;

    public boolean canTrial;
    //商品标识，默认取创建时的时间戳
    public String productSign = String.valueOf(System.currentTimeMillis());
    //品牌
    public String brand;
    //品牌ID
    public int brandId;
    //型号
    public String specs;
    //有无希望币使用
    public boolean hasQidian;
    //保修服务
    public String serverEnsure;
    /**
     * 是否是新品
     */
    public boolean isNew;

    /**
     * 是否推荐
     */
    public boolean isRecommend;
    //抽样报告
    public List<QaModel> qaList;
    //供应商ID
    public int shopId;
    //供应商
    public String shopName;

    public String cas;
    //供应商Logo
    public String shopLogo;
    public String shopDesc;
    //供应商服务
    public List<ShopImg> shopImgList;
    //供应商联系QQ
    public String serviceQq;
    //供应商联系电话
    public String serviceHotline;
    public String serviceTime;
    //供应商商品数量
    public int shopProductCount;
    //商品重量
    public double weight;
    /**
     * 重量单位
     */
    public String weightUnit;
    //商品详情
    public String mobileDetail;
    //类别ID
    public int categoryId;
    //类别名称
    public String categoryName;
    //售价
    public double price;
    //商品单位
    public String unit;
    //市场价
    public double marketPrice;
    //购买数量
    public int count = 1;

    /**
     * Specification options. Each entry carries its own isSelected flag and spcStock.
     */
    public List<ProductSpecificationsResponse> specList;
    //保修服务
    public List<ProductServerEnsure> serverList;
    //推荐商品
    public List<RelationProductResponse> relationProductList;
    //阶梯列表
    public List<ProductLadderResponse> ladderList;
    
    /**
     * Attached files, each a fileName and url pair.
     */
    public List<FileModel> productFileList;

    /**
     * 套装优惠 1=商品总数量，2=商品总金额
     */
    public Integer priceType;
    //套装列表
    public List<ProductSubjectResponse> subjectList;
    /**
     * 套装可优惠券数量
     */
    public int couponNums;
    
    /**
     * Free-text descriptive fields, each null until set.
     */
    public String craft;
    public String productPurpose;
    public String originPlace;
    public String companyInfo;
    /**
     * 是否海关化学品
     */
    public boolean isChemical;

    public String keywords;
    /**
     * 专属价
     */
    public long spcPrice;
    
    //专属价(真实价格)
    public double showSpcPrice;

    /**
     * Always derived from spcPrice through PhoneUtils.centsToYuan. The stored showSpcPrice field
     * is never read here, so assigning that field does not change what this returns.
     */
    public double getShowSpcPrice() {
        return PhoneUtils.centsToYuan(spcPrice);
    }

    /**
     * 主推磨损产品
     */
    public List<PageProductResponse> removeProductList;

    /**
     * Stock held as a double. The isOutSell field is separate and is not derived from it here.
     */
    public double productStock;

    /**
     * 试样代替图片
     */
    public String trialImg;

    /**
     * 试样价格
     */
    public double trialPrice;

    /**
     * 试样简介
     */
    public String trialDesc;

    /**
     * 试样规格
     */
    public String trialSpec;

    /**
     * 自定义标题
     */
    public String detailTitle;

    /**
     * 是否缺货
     */
    public boolean isOutSell;

    /**
     * 自定义参数
     */
    public List<ProductDynamicFieldResponse> dynamicFiledList;
}
