/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface; Retrofit generates the
 * implementation, and each method maps to one relative path under app/ resolved against the base
 * URL configured on the Retrofit instance. GET methods pass their arguments as @Query URL
 * parameters, while POST methods send either one @Body object, serialized by the configured
 * converter, or no body at all. Every method returns an RxJava Observable wrapping the app's
 * Response type, and with an RxJava call adapter the request is sent on subscription, once per
 * subscriber. Some paths back several methods that differ only in the query parameters they send:
 * app/getUserShoppingCarts backs five, while app/pageSubject and app/getFundAccountDetail back two
 * each.
 */
package com.obvator.mall.mvp.model.api.service;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.ProductArrivalNoticeRequest;
import com.obvator.mall.mvp.model.entity.ProductInfoListRequest;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.ImComplaintCategoryModel;
import com.obvator.mall.mvp.model.entity.app.ImComplaintSubmitRequest;
import com.obvator.mall.mvp.model.entity.app.NoticeModel;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.color.AddProductTolibraryRequest;
import com.obvator.mall.mvp.model.entity.color.AddlibraryRequest;
import com.obvator.mall.mvp.model.entity.color.CcProductDetailResponse;
import com.obvator.mall.mvp.model.entity.color.ColorModel;
import com.obvator.mall.mvp.model.entity.color.LibraryModel;
import com.obvator.mall.mvp.model.entity.color.ListLibraryProductDetailResponse;
import com.obvator.mall.mvp.model.entity.color.MyColorTitle;
import com.obvator.mall.mvp.model.entity.color.UpdatelibraryRequest;
import com.obvator.mall.mvp.model.entity.company.CompanyAuthRequest;
import com.obvator.mall.mvp.model.entity.company.CompanyResponse;
import com.obvator.mall.mvp.model.entity.index.AppScreenImgResponse;
import com.obvator.mall.mvp.model.entity.index.CategoryProductListResponse;
import com.obvator.mall.mvp.model.entity.index.CategoryRecommendModel;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.index.FeedbackSubmitRequest;
import com.obvator.mall.mvp.model.entity.index.PlatformServiceResponse;
import com.obvator.mall.mvp.model.entity.index.VrIndexDataResponse;
import com.obvator.mall.mvp.model.entity.index.cart.CartResponse;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.mvp.model.entity.order.AddInvoiceRequest;
import com.obvator.mall.mvp.model.entity.order.AfterIdRequest;
import com.obvator.mall.mvp.model.entity.order.AftersalesApplyResponse;
import com.obvator.mall.mvp.model.entity.order.AftersalesDetailResponse;
import com.obvator.mall.mvp.model.entity.order.ApplyAfterInfoResponse;
import com.obvator.mall.mvp.model.entity.order.ApplyAfterLogRequest;
import com.obvator.mall.mvp.model.entity.order.ApplyAfterSalesRequest;
import com.obvator.mall.mvp.model.entity.order.CancelApplyRequest;
import com.obvator.mall.mvp.model.entity.order.CancelOrderRequest;
import com.obvator.mall.mvp.model.entity.order.ContractResponse;
import com.obvator.mall.mvp.model.entity.order.FlowExecuteUrlModel;
import com.obvator.mall.mvp.model.entity.order.InvoiceChangeAddressResponse;
import com.obvator.mall.mvp.model.entity.order.InvoiceDetailResponse;
import com.obvator.mall.mvp.model.entity.order.InvoiceResponse;
import com.obvator.mall.mvp.model.entity.order.LogisticsCompanyResponse;
import com.obvator.mall.mvp.model.entity.order.LogisticsResponse;
import com.obvator.mall.mvp.model.entity.order.OfflinePaymentInfoResponse;
import com.obvator.mall.mvp.model.entity.order.OrderAddressRequest;
import com.obvator.mall.mvp.model.entity.order.OrderAfterSalesApply;
import com.obvator.mall.mvp.model.entity.order.OrderAftersalesResponse;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.entity.order.OrderInvoiceResponse;
import com.obvator.mall.mvp.model.entity.order.OrderItem;
import com.obvator.mall.mvp.model.entity.order.OrderNoRequest;
import com.obvator.mall.mvp.model.entity.order.OrderPaymentRequest;
import com.obvator.mall.mvp.model.entity.order.OrderPaymentResponse;
import com.obvator.mall.mvp.model.entity.order.SubmitOrderRequest;
import com.obvator.mall.mvp.model.entity.order.SubmitTrialOrderRequest;
import com.obvator.mall.mvp.model.entity.order.TrialOrderItem;
import com.obvator.mall.mvp.model.entity.order.UpdateInvoiceRequest;
import com.obvator.mall.mvp.model.entity.order.UrlResponse;
import com.obvator.mall.mvp.model.entity.product.AppTrailCategoryResponse;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.CartNumResponse;
import com.obvator.mall.mvp.model.entity.product.ColorCategoryModel;
import com.obvator.mall.mvp.model.entity.product.MarketIndexDataResponse;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.entity.product.ProductDetailResponse;
import com.obvator.mall.mvp.model.entity.product.ProductPriceResponse;
import com.obvator.mall.mvp.model.entity.product.ProductSubjectResponse;
import com.obvator.mall.mvp.model.entity.product.ProductViewResponse;
import com.obvator.mall.mvp.model.entity.product.RecordDelRequest;
import com.obvator.mall.mvp.model.entity.product.ShoppingCartAddRequest;
import com.obvator.mall.mvp.model.entity.product.SubmitOrderResponse;
import com.obvator.mall.mvp.model.entity.product.ViewRecordDelRequest;
import com.obvator.mall.mvp.model.entity.shop.AppShopProductCategoryResponse;
import com.obvator.mall.mvp.model.entity.shop.CollectShopModel;
import com.obvator.mall.mvp.model.entity.shop.CouponDownNoticeRequest;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.shop.ShopDetailResponse;
import com.obvator.mall.mvp.model.entity.subject.ArticelRequest;
import com.obvator.mall.mvp.model.entity.subject.PageArticelResponse;
import com.obvator.mall.mvp.model.entity.subject.PageSubjectResponse;
import com.obvator.mall.mvp.model.entity.subject.SubjectArticelResponse;
import com.obvator.mall.mvp.model.entity.subject.SubjectDetailResponse;
import com.obvator.mall.mvp.model.entity.subject.SubjectRequest;
import com.obvator.mall.mvp.model.entity.user.AddressIdResponse;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.AppLoginOneMobileRequest;
import com.obvator.mall.mvp.model.entity.user.AuthEmailCodeRequest;
import com.obvator.mall.mvp.model.entity.user.AuthMobileCodeRequest;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.BandCardModel;
import com.obvator.mall.mvp.model.entity.user.BindBankCardRequest;
import com.obvator.mall.mvp.model.entity.user.BooleanResponse;
import com.obvator.mall.mvp.model.entity.user.CashOutRequest;
import com.obvator.mall.mvp.model.entity.user.CashoutArriveTimeResponse;
import com.obvator.mall.mvp.model.entity.user.CashoutResponse;
import com.obvator.mall.mvp.model.entity.user.CheckCodeRequest;
import com.obvator.mall.mvp.model.entity.user.CodeRequest;
import com.obvator.mall.mvp.model.entity.user.CompanyAliPayTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyBalanceTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyCashoutTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyOfflineTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyRechargeTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyRefundTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyTranRecordModel;
import com.obvator.mall.mvp.model.entity.user.CompanyWxPayTranDetailResponse;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.entity.user.DeleteBankCardRequest;
import com.obvator.mall.mvp.model.entity.user.DestroyRequest;
import com.obvator.mall.mvp.model.entity.user.DestroyResponse;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.entity.user.EIdFaceRequest;
import com.obvator.mall.mvp.model.entity.user.EIdentityFaceRequest;
import com.obvator.mall.mvp.model.entity.user.EOrgLegalRepSignAuthRequest;
import com.obvator.mall.mvp.model.entity.user.EOrgReversePaymentResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgSignUrlResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgSubbranchResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgTransferProcessResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgTransferRandomAmountRequest;
import com.obvator.mall.mvp.model.entity.user.EOrgVerifyRandomAmountRequest;
import com.obvator.mall.mvp.model.entity.user.EPersonalAuthResponse;
import com.obvator.mall.mvp.model.entity.user.EmailRequest;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthRequest;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.FundAccountDetailResponse;
import com.obvator.mall.mvp.model.entity.user.FundAccountTranRecordModel;
import com.obvator.mall.mvp.model.entity.user.ImageCode;
import com.obvator.mall.mvp.model.entity.user.LoginRequest;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.entity.user.MobileRequest;
import com.obvator.mall.mvp.model.entity.user.NoticeBoxDataResponse;
import com.obvator.mall.mvp.model.entity.user.NoticeTypeRequest;
import com.obvator.mall.mvp.model.entity.user.PayPasswordRequest;
import com.obvator.mall.mvp.model.entity.user.PlayAuthImgRequest;
import com.obvator.mall.mvp.model.entity.user.ProductInfoRequest;
import com.obvator.mall.mvp.model.entity.user.ShoppingCartCheckRequest;
import com.obvator.mall.mvp.model.entity.user.ShoppingCartDelRequest;
import com.obvator.mall.mvp.model.entity.user.ShoppingCartNumRequest;
import com.obvator.mall.mvp.model.entity.user.ShoppingCartShopRequest;
import com.obvator.mall.mvp.model.entity.user.SubmitFundAccountAuthResponse;
import com.obvator.mall.mvp.model.entity.user.UpdatePasswordByCodeRequest;
import com.obvator.mall.mvp.model.entity.user.UpdatePasswordRequest;
import com.obvator.mall.mvp.model.entity.user.UserCouponModel;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.model.entity.user.VCodeRequest;
import com.obvator.mall.mvp.model.event.cart.ProductCartChangeEvent;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * ================================================
 * 传入 Retrofit#create(Class) 的 ApiService
 * 统一管理 App 的所有 URL
 * 以接口的形式来管理 URL, 而不是以字符串的形式
 * ================================================
 */
public interface AppApi {

    /**
     * 获取用户个人中心卡列表
     *
     * @return
     */
    @GET("app/getBankCardList")
    Observable<Response<List<BandCardModel>>> getBankCardList();

    /**
     * 获取商品产地列表
     *
     * @return
     */
    @GET("app/getProductProduceAreaList")
    Observable<Response<List<ComboDataModel>>> getProductProduceAreaList();

    /**
     * 获取实名认证结果
     *
     * @return
     */
    @GET("app/getAuthResult")
    Observable<Response<AuthResultResponse>> getAuthResult();

    /**
     * 获取我的购物车数量
     *
     * @return
     */
    @GET("app/getMyShoppingCartCount")
    Observable<Response<CartNumResponse>> getMyShoppingCartCount();

    /**
     * e签宝获取打款金额
     *
     * @return
     */
    @GET("app/orgReversePayment")
    Observable<Response<EOrgReversePaymentResponse>> orgReversePayment();

    /**
     * 投诉内容类型
     *
     * @return
     */
    @GET("app/listImComplaintCategory")
    Observable<Response<List<ImComplaintCategoryModel>>> listImComplaintCategory();

    /**
     * 热门搜索
     *
     * @return
     */
    @GET("app/listHotWord")
    Observable<Response<List<String>>> listHotWord();

    /**
     * 售后物流公司
     *
     * @return
     */
    @GET("app/getLogisticsCompany")
    Observable<Response<List<LogisticsCompanyResponse>>> getLogisticsCompany();

    /**
     * 获取提现到账时间
     *
     * @return
     */
    @GET("app/getCashoutArriveTime")
    Observable<Response<CashoutArriveTimeResponse>> getCashoutArriveTime();

    /**
     * 获取资金账户认证结果
     *
     * @return
     */
    @GET("app/getFundAccountAuthResult")
    Observable<Response<FundAccountAuthResultResponse>> getFundAccountAuthResult();

    /**
     * Takes no query parameters and returns the whole DropItem list in a single response, so there
     * is no paging here. The page* methods in this interface page through results with pageNumber
     * and pageSize instead. Each subscription sends a fresh GET, so a caller that needs the list
     * more than once must keep its own copy or accept repeated requests. The list sits inside the
     * Response wrapper, so callers must read the wrapper's own fields before they can use the
     * items.
     */
    @GET("app/getAreaAllDropList")
    Observable<Response<List<DropItem>>> getAreaAllDropList();

    /**
     * 获取图片验证码
     */
    @GET("app/imageCode")
    Observable<Response<ImageCode>> getImageCode();

    /**
     * 跨店铺下单
     */
    @POST("app/isAcrossStore")
    Observable<Response<Object>> isAcrossStore();

    /**
     * 一键取消关注
     */
    @POST("app/cleanSubjectFollow")
    Observable<Response> cleanSubjectFollow();

    /**
     * 获取资金账户详情
     *
     * @return
     */
    @GET("app/getFundAccountDetail")
    Observable<Response<FundAccountDetailResponse>> getFundAccountDetail();

    /**
     * 根据类型获取商城首页数据
     *
     * @return
     */
    @GET("app/getCategoryRecommendData")
    Observable<Response<List<CategoryRecommendModel>>> getCategoryRecommendData(@Query("categoryId") int categoryId);

    /**
     * 获取所有今日上新
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/getPageNewProduct")
    Observable<Response<Page<PageProductResponse>>> getPageNewProduct(@Query("pageNumber") int pageNumber,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 所有系统通用、公告通知
     *
     * @param noticeType
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/pageNotice")
    Observable<Response<Page<NoticeModel>>> pageNotice(@Query("noticeType") int noticeType,
                                                       @Query("pageNumber") int pageNumber,
                                                       @Query("pageSize") int pageSize);

    /**
     * 优惠券活动列表
     *
     * @param type       0 全部 1 关注店铺 2 未关注店铺
     * @param shopId     店铺id
     * @param productId  商品id
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/pageShopProCoupon")
    Observable<Response<Page<CouponResponse>>> pageShopProCoupon(@Query("type") int type,
                                                                 @Query("shopId") int shopId,
                                                                 @Query("productId") int productId,
                                                                 @Query("pageNumber") int pageNumber,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 购物车(下单页使用优惠券)
     *
     * @param productId
     * @param productSpecificationsId
     * @param productCount
     * @param couponId
     * @return
     */
    @GET("app/getUserShoppingCarts")
    Observable<Response<CartResponse>> getUserShoppingCartsWithCoupon(@Query("productId") int productId,
                                                                      @Query("productSpecificationsId") int productSpecificationsId,
                                                                      @Query("productCount") int productCount,
                                                                      @Query("couponId") Integer couponId);

    /**
     * 获取商城模块商品
     *
     * @param pageNumber
     * @param pageSize
     * @param moduleId
     * @return
     */
    @GET("app/pageMarketModuleProduct")
    Observable<Response<Page<ProductModel>>> pageMarketModuleProduct(@Query("pageNumber") int pageNumber,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("moduleId") Integer moduleId);

    /**
     * 查询优惠券活动下的商品
     *
     * @param pageNumber
     * @param pageSize
     * @param categoryId
     * @param couponId
     * @param sortType
     * @return
     */
    @GET("app/pageCouponProduct")
    Observable<Response<Page<PageProductResponse>>> pageCouponProduct(@Query("pageNumber") int pageNumber,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("categoryId") Integer categoryId,
                                                                      @Query("couponId") Integer couponId,
                                                                      @Query("sortType") Integer sortType);

    /**
     * 查询账户流水或充值明细
     *
     * @param pageNumber
     * @param pageSize
     * @param tranType
     * @param status
     * @param keywords
     * @param amountMin
     * @param amountMax
     * @param financeType
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("app/pageCompanyTranRecord")
    Observable<Response<Page<CompanyTranRecordModel>>> pageCompanyTranRecord(@Query("pageNumber") int pageNumber,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("tranType") Integer tranType,
                                                                             @Query("status") Integer status,
                                                                             @Query("keywords") String keywords,
                                                                             @Query("amountMin") Double amountMin,
                                                                             @Query("amountMax") Double amountMax,
                                                                             @Query("financeType") Integer financeType,
                                                                             @Query("startTime") String startTime,
                                                                             @Query("endTime") String endTime);

    /**
     * 查询资金账户流水
     *
     * @param pageNumber
     * @param pageSize
     * @param tranType
     * @param financeType
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("app/pageFundAccountTranRecord")
    Observable<Response<Page<FundAccountTranRecordModel>>> pageFundAccountTranRecord(@Query("pageNumber") int pageNumber,
                                                                                     @Query("pageSize") int pageSize,
                                                                                     @Query("tranType") Integer tranType,
                                                                                     @Query("financeType") Integer financeType,
                                                                                     @Query("startTime") String startTime,
                                                                                     @Query("endTime") String endTime);

    /**
     * 搜索专题
     *
     * @param pageNumber
     * @param pageSize
     * @param keyword
     * @return
     */
    @GET("app/pageSubject")
    Observable<Response<Page<PageSubjectResponse>>> pageSubjectByKeyword(@Query("pageNumber") int pageNumber,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("keyword") String keyword);

    /**
     * 分页查询订单
     *
     * @param pageNumber
     * @param pageSize
     * @param productKey
     * @param status     订单状态
     * @return
     */
    @GET("app/pageUserOrder")
    Observable<Response<Page<OrderItem>>> pageUserOrder(@Query("pageNumber") int pageNumber,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("productKey") String productKey,
                                                        @Query("status") Integer status);

    /**
     * 获取所有商品
     *
     * @param pageNumber
     * @param pageSize
     * @param keyword
     * @param mainCategoryId
     * @param categoryId
     * @param brandId
     * @param shopId
     * @param sortType
     * @param onlyStock
     * @param canTrial
     * @param priceMin
     * @param priceMax
     * @param produceAreaId
     * @param colorCategoryId
     * @param isMarket        是否商城商品,true 商城,false 普通商品，null 全部
     * @return
     */
    @GET("app/getPageALLProduct")
    Observable<Response<Page<PageProductResponse>>> getPageAllProduct(@Query("pageNumber") int pageNumber,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("keyword") String keyword,
                                                                      @Query("mainCategoryId") Integer mainCategoryId,
                                                                      @Query("categoryId") Integer categoryId,
                                                                      @Query("brandId") Integer brandId,
                                                                      @Query("shopId") Integer shopId,
                                                                      @Query("sortType") Integer sortType,
                                                                      @Query("onlyStock") Boolean onlyStock,
                                                                      @Query("canTrial") Boolean canTrial,
                                                                      @Query("priceMin") Double priceMin,
                                                                      @Query("priceMax") Double priceMax,
                                                                      @Query("produceAreaId") Integer produceAreaId,
                                                                      @Query("colorCategoryId") Integer colorCategoryId,
                                                                      @Query("isMarket") Boolean isMarket
    );

    /**
     * 加入商品到货通知
     *
     * @param request
     * @return
     */
    @POST("app/addProductArrivalNotice")
    Observable<Response<Object>> addProductArrivalNotice(@Body ProductArrivalNoticeRequest request);

    /**
     * 加入商品收藏
     *
     * @param request
     * @return
     */
    @POST("app/addProductCollect")
    Observable<Response<Object>> addProductCollect(@Body ProductInfoListRequest request);

    /**
     * Sends the ImComplaintSubmitRequest object as the JSON body of a POST, so the request's
     * fields define the payload sent to the server. The result type is Object, which means no
     * payload type is fixed for the success data and callers can rely only on the Response
     * wrapper's own fields. The ImComplaintCategoryModel list offered as choices comes from
     * listImComplaintCategory, a separate GET that must be called before this one if the request
     * needs a category from it.
     */
    @POST("app/imComplaintSubmit")
    Observable<Response<Object>> imComplaintSubmit(@Body ImComplaintSubmitRequest request);

    /**
     * 添加色卡
     * app/colorcard/addProductTolibrary
     */
    @POST("app/colorcard/addProductTolibrary")
    Observable<Response<Object>> addProductToLibrary(@Body AddProductTolibraryRequest request);

    /**
     * app/colorcard/addLibrary
     * 配色组合
     */
    @POST("app/colorcard/addLibrary")
    Observable<Response<Object>> addLibrary(@Body AddlibraryRequest request);

    /**
     * 修改组合 app/colorcard/updateLibrary
     *
     * @param request
     * @return
     */
    @POST("app/colorcard/updateLibrary")
    Observable<Response<Object>> updateLibrary(@Body UpdatelibraryRequest request);

    /**
     * Takes a CompanyAuthRequest, whereas submitCompanyAuth and updateCompanyAuth both take a
     * CompanyResponse, the same type that getCompanyAuthResult returns. The three are separate
     * endpoints with different body types, so a caller picks one by path and must build the
     * matching request object. Passing a CompanyResponse here does not compile. Only the Response
     * wrapper comes back, because the data type is Object, and any state the server assigns must
     * be read again through getCompanyAuthResult.
     */
    @POST("app/commitCompanyInfo")
    Observable<Response<Object>> commitCompanyInfo(@Body CompanyAuthRequest request);

    /**
     * 修改企业信息
     *
     * @param request
     * @return
     */
    @POST("app/updateCompanyAuth")
    Observable<Response<Object>> updateCompanyAuth(@Body CompanyResponse request);

    /**
     * 查询分类下的推荐商品集合
     *
     * @return
     */
    @GET("app/getCategoryArrayRecommendProductList")
    Observable<Response<List<CategoryProductListResponse>>> getCategoryArrayRecommendProductList(@Query("categoryIds") String categoryIds,
                                                                                                 @Query("num") Integer num);

    /**
     * 问题反馈
     *
     * @return
     */
    @POST("app/feedbackSubmit")
    Observable<Response<Object>> feedbackSubmit(@Body FeedbackSubmitRequest request);

    /**
     * 申请新开票
     *
     * @param request
     * @return
     */
    @POST("app/applyInvoice")
    Observable<Response<Object>> applyInvoice(@Body AddInvoiceRequest request);

    /**
     * Uses the same AfterIdRequest body type as takeRefundAfterApply, but posts to a different
     * path, so the server tells the two actions apart only by endpoint. The Java signatures are
     * otherwise the same, which means swapping one call for the other still compiles and sends the
     * same body to a different action. Returns Object data, so success shows only in the Response
     * wrapper.
     */
    @POST("app/takeAfterApply")
    Observable<Response<Object>> takeAfterApply(@Body AfterIdRequest request);

    /**
     * 回填入库物流信息
     *
     * @param request
     * @return
     */
    @POST("app/updateBackLogisticsInfo")
    Observable<Response<Object>> updateBackLogisticsInfo(@Body ApplyAfterLogRequest request);

    /**
     * 申请售后
     *
     * @param request
     * @return
     */
    @POST("app/applyAfterSales")
    Observable<Response<OrderAfterSalesApply>> applyAfterSales(@Body ApplyAfterSalesRequest request);

    /**
     * 取消申请
     *
     * @param request
     * @return
     */
    @POST("app/cancelAfterSales")
    Observable<Response<Object>> cancelAfterSales(@Body CancelApplyRequest request);

    /**
     * 取消试用订单
     *
     * @param request
     * @return
     */
    @POST("app/cancelTrialOrder")
    Observable<Response<Object>> cancelTrialOrder(@Body CancelOrderRequest request);

    /**
     * 修改试用订单地址
     *
     * @param request
     * @return
     */
    @POST("app/updateTrialOrderAddress")
    Observable<Response<Object>> updateTrialOrderAddress(@Body OrderAddressRequest request);

    /**
     * 确认收货
     *
     * @param request
     * @return
     */
    @POST("app/orderConfirmReceipt")
    Observable<Response<Object>> orderConfirmReceipt(@Body OrderNoRequest request);

    /**
     * 订单支付
     *
     * @param request
     * @return
     */
    @POST("app/orderPayment")
    Observable<Response<OrderPaymentResponse>> orderPayment(@Body OrderPaymentRequest request);

    /**
     * 订单提交
     *
     * @param request
     * @return
     */
    @POST("app/submitOrder")
    Observable<Response<SubmitOrderResponse>> submitOrder(@Body SubmitOrderRequest request);

    /**
     * 提交试用订单
     *
     * @param request
     * @return
     */
    @POST("app/submitTrialOrder")
    Observable<Response<SubmitOrderResponse>> submitTrialOrder(@Body SubmitTrialOrderRequest request);

    /**
     * 修改订单发票
     *
     * @param request
     * @return
     */
    @POST("app/updateOrderInvoice")
    Observable<Response<Object>> updateOrderInvoice(@Body UpdateInvoiceRequest request);

    /**
     * 删除浏览日期记录
     *
     * @param request
     * @return
     */
    @POST("app/delDateViewRecord")
    Observable<Response<Object>> delDateViewRecord(@Body RecordDelRequest request);

    /**
     * 添加购物车
     *
     * @param request
     * @return
     */
    @POST("app/addShoppingCart")
    Observable<Response<Object>> addShoppingCart(@Body ShoppingCartAddRequest request);

    /**
     * 删除浏览记录
     *
     * @param request
     * @return
     */
    @POST("app/delProductViewRecord")
    Observable<Response<Object>> delProductViewRecord(@Body ViewRecordDelRequest request);

    /**
     * 添加优惠券通知
     *
     * @param request
     * @return
     */
    @POST("app/addCouponDownNotice")
    Observable<Response<Object>> addCouponDownNotice(@Body CouponDownNoticeRequest request);

    /**
     * 新增店铺收藏
     *
     * @param request
     * @return
     */
    @POST("app/addShopCollect")
    Observable<Response<Object>> addShopCollect(@Body IdRequest request);

    /**
     * 根据ID删除专题文章点赞信息
     *
     * @param request
     * @return
     */
    @POST("app/delSubjectArticelLike")
    Observable<Response<Object>> delSubjectArticelLike(@Body ArticelRequest request);

    /**
     * 获取专题详情
     *
     * @param request
     * @return
     */
    @POST("app/getSubjectDetail")
    Observable<Response<SubjectDetailResponse>> getSubjectDetail(@Body SubjectRequest request);

    /**
     * 修改用户地址
     *
     * @param addr
     * @return
     */
    @POST("app/updateUserAddress")
    Observable<Response<Object>> updateUserAddress(@Body AddressResponse addr);

    /**
     * app 一键登录
     *
     * @param request
     * @return
     */
    @POST("app/oneClickLoginMobile")
    Observable<Response<LoginUserInfo>> oneClickLoginMobile(@Body AppLoginOneMobileRequest request);

    /**
     * 邮箱修改 验证原邮箱 变更新邮箱
     */
    @POST("app/authAndUpdateEmail")
    Observable<Response<Object>> authAndUpdateEmail(@Body AuthEmailCodeRequest mobileCodeRequest);

    /**
     * 原手机修改 验证原手机 变更新手机
     */
    @POST("app/authAndUpdateMobile")
    Observable<Response<Object>> authAndUpdateMobile(@Body AuthMobileCodeRequest mobileCodeRequest);

    /**
     * 绑定银行卡
     *
     * @param request
     * @return
     */
    @POST("app/bindBankCard")
    Observable<Response<Object>> bindBankCard(@Body BindBankCardRequest request);

    /**
     * 提现
     *
     * @param request
     * @return
     */
    @POST("app/cashOut")
    Observable<Response<CashoutResponse>> cashOut(@Body CashOutRequest request);

    /**
     * 电信验证法人信息
     *
     * @param request
     * @return
     */
    @POST("app/orgAuthLegalTelecomVerify")
    Observable<Response<Object>> orgAuthLegalTelecomVerify(@Body CheckCodeRequest request);

    /**
     * 企业信息提交后验证手机
     *
     * @param mobileCodeRequest
     * @return
     */
    @POST("app/orgAuthLegalPersonMobile")
    Observable<Response<Object>> orgAuthLegalPersonMobile(@Body CodeRequest mobileCodeRequest);

    /**
     * Posts a DeleteBankCardRequest, and the server's answer is reduced to the Response wrapper
     * because the data type is Object. getBankCardList returns the BandCardModel list as a
     * separate GET, so a list the caller already holds does not change after a deletion. It shows
     * the removal only after the caller subscribes to getBankCardList again.
     */
    @POST("app/deleteBankCard")
    Observable<Response<Object>> deleteBankCard(@Body DeleteBankCardRequest request);

    /**
     * Unlike most POST methods here, it returns a typed DestroyResponse rather than Object, so the
     * server's reply carries data the caller can read after the request. cancelDestroy is a
     * separate endpoint that takes a MobileRequest and returns Object data. Nothing in this
     * interface ties the two calls together, so any order between them is up to the caller and the
     * server.
     */
    @POST("app/destroy")
    Observable<Response<DestroyResponse>> destroy(@Body DestroyRequest request);

    /**
     * e签宝提交法人代表人脸识别
     *
     * @return
     */
    @POST("app/orgAuthLegalFace")
    Observable<Response<EPersonalAuthResponse>> orgAuthLegalFace(@Body EIdFaceRequest request);

    /**
     * e签宝通道个人认证
     *
     * @return
     */
    @POST("app/identityFace")
    Observable<Response<EPersonalAuthResponse>> identityFace(@Body EIdentityFaceRequest request);

    /**
     * e签宝法定代表人签署授权
     *
     * @return
     */
    @POST("app/orgLegalRepSignAuth")
    Observable<Response<Object>> orgLegalRepSignAuth(@Body EOrgLegalRepSignAuthRequest request);

    /**
     * e签宝打款
     *
     * @return
     */
    @POST("app/orgTransferRandomAmount")
    Observable<Response<Object>> orgTransferRandomAmount(@Body EOrgTransferRandomAmountRequest request);

    /**
     * e签宝输入打款金额验证
     *
     * @return
     */
    @POST("app/orgVerifyRandomAmount")
    Observable<Response<Object>> orgVerifyRandomAmount(@Body EOrgVerifyRandomAmountRequest request);

    /**
     * 发送邮件验证码
     *
     * @param request
     * @return
     */
    @POST("app/sendAuthEmail")
    Observable<Response<Object>> sendAuthEmail(@Body EmailRequest request);

    /**
     * 提交资金账户认证
     *
     * @param request
     * @return
     */
    @POST("app/submitFundAccountAuth")
    Observable<Response<SubmitFundAccountAuthResponse>> submitFundAccountAuth(@Body FundAccountAuthRequest request);

    /**
     * 设置登录密码
     *
     * @param request
     * @return
     */
    @POST("app/setPassword")
    Observable<Response<Object>> setPassword(@Body LoginRequest request);

    /**
     * 取消销户
     *
     * @param request
     * @return
     */
    @POST("app/cancelDestroy")
    Observable<Response<Object>> cancelDestroy(@Body MobileRequest request);

    //清空所有通知所有公告评论
    @POST("app/cleanNotice")
    Observable<Response> cleanNotice(@Body NoticeTypeRequest request);

    /**
     * 校验支付密码
     *
     * @param payPasswordRequest
     * @return
     */
    @POST("app/checkPayPassword")
    Observable<Response<BooleanResponse>> checkPayPassword(@Body PayPasswordRequest payPasswordRequest);

    @POST("app/uploadPlayAuthImg")
    Observable<Response<EOrgReversePaymentResponse>> uploadPlayAuthImg(@Body PlayAuthImgRequest request);

    /**
     * 商品详情
     *
     * @param productDetailRequest
     * @return
     */
    @POST("app/getProductDetail")
    Observable<Response<ProductDetailResponse>> getProductDetail(@Body ProductInfoRequest productDetailRequest);

    /**
     * 修改当前用户购物车选中状态
     *
     * @param request
     * @return
     */
    @POST("app/updateCartCheck")
    Observable<Response> updateCartCheck(@Body ShoppingCartCheckRequest request);

    /**
     * 删除用户购物车商品
     *
     * @param request
     * @return
     */
    @POST("app/delShoppingCart")
    Observable<Response> delShoppingCart(@Body ShoppingCartDelRequest request);

    /**
     * 根据ID修改某购物车中的商品数量
     *
     * @param request
     * @return
     */
    @POST("app/updateShoppingCartNum")
    Observable<Response> updateShoppingCartNum(@Body ShoppingCartNumRequest request);

    /**
     * 根据店铺ID修改当前用户购物车商品选中状态
     *
     * @param request
     * @return
     */
    @POST("app/updateCartShop")
    Observable<Response> updateCartShop(@Body ShoppingCartShopRequest request);

    /**
     * 忘记密码回调接口
     *
     * @param request
     * @return
     */
    @POST("app/updatePasswordByCode")
    Observable<Response<Object>> updatePasswordByCode(@Body UpdatePasswordByCodeRequest request);

    /**
     * 修改支付密码
     */
    @POST("app/updatePayPassword")
    Observable<Response<Object>> updatePayPassword(@Body UpdatePasswordRequest updatePasswordRequest);


    /**
     * Sends a UserDetailInfo as the body, the same type that getUserInfo and getMyPageData return.
     * A caller can therefore load one of those, change fields and post the object back. The
     * converter serializes the object it is given, so the fields the server sees are whatever that
     * instance holds at subscription time, including any values left over from the earlier fetch.
     */
    @POST("app/updateUserInfo")
    Observable<Response<Object>> updateUserInfo(@Body UserDetailInfo request);

    /**
     * 授权方式 通过手机验证码验证
     */
    @POST("app/authBySmsCode")
    Observable<Response<Object>> authBySmsCode(@Body VCodeRequest vCodeRequest);

    /**
     * 修改用户购物车数量
     */
    @POST("app/updateShoppingCart")
    Observable<Response> updateShoppingCart(@Body ProductCartChangeEvent productCartChangeEvent);

    /**
     * 查询当前登录用户的购物车列表
     *
     * @return
     */
    @GET("app/getUserShoppingCarts")
    Observable<Response<CartResponse>> getUserShoppingCartsByCheck(@Query("ischeck") Boolean isCheck);

    /**
     * 查询当前登录用户的购物车列表(支持传入优惠券)
     *
     * @return
     */
    @GET("app/getUserShoppingCarts")
    Observable<Response<CartResponse>> getUserShoppingCartsByCheckAndCoupon(@Query("ischeck") Boolean isCheck,
                                                                            @Query("couponId") Integer couponId);

    /**
     * 获取发票物流
     *
     * @param id
     * @return
     */
    @GET("app/getInvoiceLogistics")
    Observable<Response<LogisticsResponse>> getInvoiceLogistics(@Query("id") Integer id);

    /**
     * 获取企点客服的相关信息
     *
     * @return
     */
    @GET("app/getQidianInfo")
    Observable<Response<QidianInfoResponse>> getQidianInfo(@Query("shopId") Integer shopId,
                                                           @Query("id") Integer productId,
                                                           @Query("scene") Integer scene);

    /**
     * Calls the colorcard variant of product detail as a GET with query parameters, while
     * getProductDetail posts a ProductInfoRequest body to a different path. The productId argument
     * goes out under the query name id. Because every argument is a nullable boxed type or String,
     * Retrofit leaves any null one out of the URL. For example, passing productId 5 and nulls for
     * the rest sends only id=5.
     */
    @GET("app/colorcard/getProductDetail")
    Observable<Response<CcProductDetailResponse>> getColorProductDetail(@Query("id") Integer productId,
                                                                        @Query("colorId") Integer colorId,
                                                                        @Query("substrateId") Integer substrateId,
                                                                        @Query("psdRange") String psdRange);

    /**
     * 查询开户行
     *
     * @param bankId
     * @param keywords 开户行名称 模糊查询
     * @return
     */
    @GET("app/getBankOpeningList")
    Observable<Response<List<ComboDataModel>>> getBankOpeningList(@Query("bankId") Integer bankId, @Query("keyword") String keywords);

    /**
     * 根据订单号获取合同记录
     *
     * @param orderNo
     * @return
     */
    @GET("app/getOrderContractRecord")
    Observable<Response<List<OrderContractRecord>>> getOrderContractRecord(@Query("orderNo") String orderNo);

    /**
     * 分页获取合同列表
     *
     * @param keyword    合同编号 模糊查询
     * @param pageNumber
     * @param pageSize
     * @param status
     * @return
     */
    @GET("app/pageContract")
    Observable<Response<Page<ContractResponse>>> pageContract(@Query("keyword") String keyword,
                                                              @Query("pageNumber") int pageNumber,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("status") Integer status);


    /**
     * 获取商城商品品牌列表
     *
     * @return
     */
    @GET("app/getMarketProductBrandList")
    Observable<Response<List<BrandInfoResponse>>> getMarketProductBrandList(@Query("keyword") String keyword,
                                                                            @Query("mainCategoryId") Integer mainCategoryId,
                                                                            @Query("categoryId") Integer categoryId,
                                                                            @Query("brandId") Integer brandId,
                                                                            @Query("shopId") Integer shopId,
                                                                            @Query("sortType") Integer sortType,
                                                                            @Query("onlyStock") Boolean onlyStock,
                                                                            @Query("canTrial") Boolean canTrial,
                                                                            @Query("priceMin") Double priceMin,
                                                                            @Query("priceMax") Double priceMax,
                                                                            @Query("produceAreaId") Integer produceAreaId,
                                                                            @Query("colorCategoryId") Integer colorCategoryId,
                                                                            @Query("isMarket") Boolean isMarket);

    /**
     * 获取色卡组合
     */
    @GET("app/colorcard/listUserLibraryCombo")
    Observable<Response<List<MyColorTitle>>> listUserLibraryCombo();

    /**
     * 优惠券活动中的商品分类
     */
    @GET("app/listCouponActivityProductCategory")
    Observable<Response<List<Category>>> listCouponActivityProductCategory(@Query("couponId") int couponId);

    /**
     * 获取用户专题关注
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/getPageSubjectFollow")
    Observable<Response<Page<ProductSubjectResponse>>> getPageSubjectFollow(@Query("pageNumber") int pageNumber,
                                                                            @Query("pageSize") int pageSize);

    /**
     * 获取用户卡卷
     *
     * @param status
     * @return
     */
    @GET("app/pageUserCoupons")
    Observable<Response<Page<UserCouponModel>>> pageUserCoupons(@Query("status") int status,
                                                                @Query("pageNumber") int pageNumber,
                                                                @Query("pageSize") int pageSize);

    /**
     * 查询用户发票
     *
     * @param pageNumber
     * @param pageSize
     * @param invoiceType
     * @return
     */
    @GET("app/pageUserInvoice")
    Observable<Response<Page<InvoiceResponse>>> pageUserInvoice(@Query("pageNumber") int pageNumber,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("invoiceType") Integer invoiceType);

    /**
     * 查询试用商品
     *
     * @param pageNumber
     * @param pageSize
     * @param categoryId    大类id 顶级父
     * @param subCategoryId 顶级子集 （参数 categoryId 可为空，subCategoryId 有值）
     * @param brandId       品牌id
     * @return
     */
    @GET("app/getPageTrailProduct")
    Observable<Response<Page<PageProductResponse>>> getPageTrailProduct(@Query("pageNumber") int pageNumber,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("categoryId") Integer categoryId,
                                                                        @Query("subCategoryId") Integer subCategoryId,
                                                                        @Query("brandId") Integer brandId);

    /**
     * 分页查询订单受理单
     *
     * @param pageNumber
     * @param pageSize
     * @param productKey
     * @return
     */
    @GET("app/pageOrderAftersales")
    Observable<Response<Page<OrderAftersalesResponse>>> pageOrderAftersales(@Query("pageNumber") int pageNumber,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("productKey") String productKey);

    /**
     * 用户试用订单列表
     *
     * @param pageNumber
     * @param pageSize
     * @param productKey
     * @param status
     * @return
     */
    @GET("app/pageUserTrialOrder")
    Observable<Response<Page<TrialOrderItem>>> pageUserTrialOrder(@Query("pageNumber") int pageNumber,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("productKey") String productKey,
                                                                  @Query("status") Integer status);

    /**
     * 加入购物车所选中的商品为收藏 app/addCartCollection
     *
     * @return
     */
    @POST("app/addCartCollection")
    Observable<Response<Object>> addCartCollection(@Body ProductInfoListRequest request);

    /**
     * 提交企业信息
     *
     * @param request
     * @return
     */
    @POST("app/submitCompanyAuth")
    Observable<Response<Object>> submitCompanyAuth(@Body CompanyResponse request);

    /**
     * 修改发票
     *
     * @param request
     * @return
     */
    @POST("app/changeInvoice")
    Observable<Response<Object>> changeInvoice(@Body AddInvoiceRequest request);

    /**
     * 新增退款信息
     *
     * @param request
     * @return
     */
    @POST("app/takeRefundAfterApply")
    Observable<Response<Object>> takeRefundAfterApply(@Body AfterIdRequest request);

    /**
     * 取消订单
     *
     * @param request
     * @return
     */
    @POST("app/cancelOrder")
    Observable<Response<Object>> cancelOrder(@Body CancelOrderRequest request);

    /**
     * 修改订单收货地址
     *
     * @param request
     * @return
     */
    @POST("app/updateOrderAddress")
    Observable<Response<Object>> updateOrderAddress(@Body OrderAddressRequest request);

    /**
     * 重复购买
     *
     * @param request
     * @return
     */
    @POST("app/buyAgainOrder")
    Observable<Response<Object>> buyAgainOrder(@Body OrderNoRequest request);

    /**
     * 点击商城广告栏
     *
     * @param request
     * @return
     */
    @POST("app/clickMarketBanner")
    Observable<Response<Object>> clickMarketBanner(@Body IdRequest request);

    /**
     * 获取专题文章的详情
     *
     * @param request
     * @return
     */
    @POST("app/getSubjectArticelDetail")
    Observable<Response<SubjectArticelResponse>> getSubjectArticelDetail(@Body ArticelRequest request);

    /**
     * 根据ID删除专题关注
     *
     * @param request
     * @return
     */
    @POST("app/delSubjectFollow")
    Observable<Response<Object>> delSubjectFollow(@Body SubjectRequest request);

    /**
     * 根据ID删除地址
     *
     * @param addr
     * @return
     */
    @POST("app/delUserAddress")
    Observable<Response<Object>> delUserAddress(@Body AddressResponse addr);

    /**
     * 验证码登录 发送验证码
     *
     * @param mobileCodeRequest
     * @return
     */
    @POST("app/sendLoginMobileCode")
    Observable<Response<Object>> sendLoginMobileCode(@Body CodeRequest mobileCodeRequest);

    /**
     * 绑定邮箱 发送邮箱验证码
     *
     * @param request
     * @return
     */
    @POST("app/sendEmailCode")
    Observable<Response<Object>> sendEmailCode(@Body EmailRequest request);

    //密码登录
    @POST("app/login")
    Observable<Response<LoginUserInfo>> login(@Body LoginRequest request);


    /**
     * 注册 发送验证码
     *
     * @param mobileCodeRequest
     * @return
     */
    @POST("app/sendRegisterMobileCode")
    Observable<Response<Object>> sendRegisterMobileCode(@Body MobileRequest mobileCodeRequest);

    /**
     * app 设置支付密码
     *
     * @return
     */
    @POST("app/setPayPassword")
    Observable<Response<Object>> setPayPassword(@Body PayPasswordRequest request);

    /**
     * 根据商品ID删除商品收藏
     *
     * @return
     */
    @POST("app/delProductCollect")
    Observable<Response> delProductCollect(@Body ProductInfoRequest productDetailRequest);

    /**
     * Posts an UpdatePasswordRequest, the same body type that updatePayPassword uses. The two
     * differ only by path, so a call to the wrong one still compiles and sends the same body.
     * setPassword and updatePasswordByCode are further password endpoints, each with its own
     * request type. Success shows only in the Response wrapper, because the data type is Object.
     */
    @POST("app/updatePassword")
    Observable<Response<Object>> updatePassword(@Body UpdatePasswordRequest updatePasswordRequest);

    /**
     * 获取流程跳转URL
     *
     * @param id
     * @return
     */
    @GET("app/flowExecuteUrl")
    Observable<Response<FlowExecuteUrlModel>> flowExecuteUrl(@Query("id") Integer id);

    /**
     * 获取具体价格
     *
     * @param productSpecificationsId 规格ID
     * @param productId
     * @param productCount
     * @return
     */
    @GET("app/getProductSpcPrice")
    Observable<Response<ProductPriceResponse>> getProductSpcPrice(@Query("productSpecificationsId") Integer productSpecificationsId,
                                                                  @Query("productId") Integer productId, @Query("productCount") Integer productCount);

    /**
     * 获取用户订单详情
     *
     * @param orderNo
     * @return
     */
    @GET("app/getUserOrderDetail")
    Observable<Response<OrderDetailResponse>> getUserOrderDetail(@Query("orderNo") String orderNo);

    /**
     * 获取商品品牌列表
     *
     * @param keyword
     * @param mainCategoryId
     * @param categoryId
     * @param brandId
     * @param shopId
     * @param sortType
     * @param onlyStock
     * @param canTrial
     * @param priceMin
     * @param priceMax
     * @param produceAreaId
     * @param colorCategoryId
     * @param isMarket
     * @return
     */
    @GET("app/getProductBrandList")
    Observable<Response<List<BrandInfoResponse>>> getProductBrandList(@Query("keyword") String keyword,
                                                                       @Query("mainCategoryId") Integer mainCategoryId,
                                                                       @Query("categoryId") Integer categoryId,
                                                                       @Query("brandId") Integer brandId,
                                                                       @Query("shopId") Integer shopId,
                                                                       @Query("sortType") Integer sortType,
                                                                       @Query("onlyStock") Boolean onlyStock,
                                                                       @Query("canTrial") Boolean canTrial,
                                                                       @Query("priceMin") Double priceMin,
                                                                       @Query("priceMax") Double priceMax,
                                                                       @Query("produceAreaId") Integer produceAreaId,
                                                                       @Query("colorCategoryId") Integer colorCategoryId,
                                                                       @Query("isMarket") Boolean isMarket);

    /**
     * 商城模块产品产地列表
     *
     * @return
     */
    @GET("app/getMarketProductProduceAreaList")
    Observable<Response<List<ComboDataModel>>> getMarketProductProduceAreaList();

    /**
     * 获取优惠券详情
     *
     * @param couponId 卡券id
     * @return
     */
    @GET("app/getCouponActivityDetail")
    Observable<Response<CouponResponse>> getCouponActivityDetail(@Query("id") int couponId);

    /**
     * 获取商品收藏列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/getPageProductCollects")
    Observable<Response<Page<PageProductResponse>>> getPageProductCollects(@Query("pageNumber") int pageNumber,
                                                                            @Query("pageSize") int pageSize);

    /**
     * 加入立即购买进入
     *
     * @return
     */
    @GET("app/getUserShoppingCarts")
    Observable<Response<CartResponse>> getUserShoppingCartsByProduct(@Query("productId") int productId,
                                                                       @Query("productSpecificationsId") int productSpecificationsId,
                                                                       @Query("productCount") int productCount);

    /**
     * 获取文章列表
     *
     * @param pageNumber
     * @param pageSize
     * @param keyword
     * @return
     */
    @GET("app/pageArticelList")
    Observable<Response<Page<PageArticelResponse>>> pageArticelList(@Query("pageNumber") int pageNumber,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("keyword") String keyword);

    /**
     * 支付宝获取appPay的签名
     *
     * @param request
     * @return
     */
    @POST("app/alipay/appPay")
    Observable<Response<String>> alipayAppPay(@Body OrderNoRequest request);

    /**
     * 领券
     *
     * @param request
     * @return
     */
    @POST("app/getCouponById")
    Observable<Response<Object>> getCouponById(@Body IdRequest request);

    /**
     * 根据文章ID添加专题文章的点赞信息
     *
     * @param request
     * @return
     */
    @POST("app/addSubjectArticelLike")
    Observable<Response<Object>> addSubjectArticelLike(@Body ArticelRequest request);

    /**
     * 专题关注
     *
     * @param request
     * @return
     */
    @POST("app/addSubjectFollow")
    Observable<Response<Object>> addSubjectFollow(@Body SubjectRequest request);

    /**
     * 设置默认地址
     *
     * @param addr
     * @return
     */
    @POST("app/setDefaultUserAddress")
    Observable<Response<Object>> setDefaultUserAddress(@Body AddressResponse addr);

    /**
     * 验证码登录
     *
     * @return
     */
    @POST("app/loginByCode")
    Observable<Response<LoginUserInfo>> loginByCode(@Body LoginRequest loginRequest);

    /**
     * 查询店铺详情
     *
     * @param shopId 店铺id
     * @return
     */
    @GET("app/getShopDetail")
    Observable<Response<ShopDetailResponse>> getShopDetail(@Query("id") Integer shopId);

    /**
     * 获取开户行支行
     *
     * @return
     */
    @GET("app/orgSubbranch")
    Observable<Response<EOrgSubbranchResponse>> orgSubbranch(@Query("keyword") String keywords);

    /**
     * 清空某用户收藏夹
     *
     * @return
     */
    @POST("app/cleanProductCollect")
    Observable<Response> cleanProductCollect();

    /**
     * 查询店铺商品分类
     *
     * @param shopId
     * @return
     */
    @GET("app/listShopProductCategory")
    Observable<Response<AppShopProductCategoryResponse>> listShopProductCategory(@Query("id") int shopId);

    /**
     * 查看店铺收藏列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/getPageShopCollects")
    Observable<Response<Page<CollectShopModel>>> getPageShopCollects(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * 搜索店铺
     *
     * @param pageNumber
     * @param pageSize
     * @param keyword
     * @return
     */
    @GET("app/pageShop")
    Observable<Response<Page<CollectShopModel>>> pageShop(@Query("pageNumber") int pageNumber,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("keyword") String keyword);

    /**
     * 微信获取appPay的签名
     *
     * @return
     */
    @POST("app/wxpay/appPay")
    Observable<Response<PayReq>> wxpayAppPay(@Body OrderNoRequest request);

    /**
     * 取消店铺收藏
     *
     * @return
     */
    @POST("app/cancelShopCollect")
    Observable<Response<Object>> cancelShopCollect(@Body IdRequest request);

    /**
     * 添加用户地址
     *
     * @param addr
     * @return
     */
    @POST("app/addUserAddress")
    Observable<Response<AddressIdResponse>> addUserAddress(@Body AddressResponse addr);

    /**
     * 获取用户资金账户退款记录交易详情
     *
     * @param tranId
     * @return
     */
    @GET("app/getCompanyTranDetailForRefund")
    Observable<Response<CompanyRefundTranDetailResponse>> getCompanyTranDetailForRefund(@Query("id") Integer tranId);

    /**
     * 获取订单发票
     *
     * @param orderNo
     * @return
     */
    @GET("app/getOrderInvoice")
    Observable<Response<OrderInvoiceResponse>> getOrderInvoice(@Query("orderNo") String orderNo);

    /**
     * 获取当前登录用户信息
     *
     * @return
     */
    @GET("app/getUserInfo")
    Observable<Response<UserDetailInfo>> getUserInfo();

    /**
     * 查询商铺 优惠券活动
     *
     * @param shopId 店铺id
     * @return
     */
    @GET("app/getShopCoupons")
    Observable<Response<List<CouponResponse>>> getShopCoupons(@Query("shopId") int shopId);

    /**
     * 获取专题列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/pageSubject")
    Observable<Response<Page<PageSubjectResponse>>> pageSubjectList(@Query("pageNumber") int pageNumber,
                                                                      @Query("pageSize") int pageSize);


    /**
     * 分页查询售后申请单
     *
     * @param pageNumber
     * @param pageSize
     * @param productKey
     * @return
     */
    @GET("app/pageAftersalesApply")
    Observable<Response<Page<AftersalesApplyResponse>>> pageAftersalesApply(@Query("pageNumber") int pageNumber,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("productKey") String productKey);

    /**
     * 删除订单信息
     *
     * @param request
     * @return
     */
    @POST("app/userDeleteOrder")
    Observable<Response<Object>> userDeleteOrder(@Body OrderNoRequest request);

    /**
     * 取消上次申请
     *
     * @param request
     * @return
     */
    @POST("app/cancelApplyInvoice")
    Observable<Response<Object>> cancelApplyInvoice(@Body IdRequest request);

    /**
     * 获取用户资金账户余额记录交易详情
     *
     * @param tranId
     * @return
     */
    @GET("app/getCompanyTranDetailForBalance")
    Observable<Response<CompanyBalanceTranDetailResponse>> getCompanyTranDetailForBalance(@Query("id") Integer tranId);


    /**
     * 试用订单详情
     */
    @GET("app/getUserTrialOrderDetail")
    Observable<Response<OrderDetailResponse>> getUserTrialOrderDetail(@Query("orderNo") String orderNo);

    /**
     * 一键取消店铺收藏
     *
     * @return
     */
    @POST("app/cleanShopCollect")
    Observable<Response> cleanShopCollect();

    /**
     * 获取商品可用券列表
     *
     * @param productId
     * @return
     */
    @GET("app/listProductCoupons")
    Observable<Response<List<CouponResponse>>> listProductCoupons(@Query("productId") int productId);

    /**
     * 分页查看收货地址
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/pageUserAddress")
    Observable<Response<Page<AddressResponse>>> pageUserAddress(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * 催单
     *
     * @param request
     * @return
     */
    @POST("app/orderReminder")
    Observable<Response<Object>> orderReminder(@Body OrderNoRequest request);

    /**
     * 删除店铺收藏
     *
     * @return
     */
    @POST("app/delShopCollect")
    Observable<Response> delShopCollect(@Body IdRequest request);

    /**
     * 获取修改地址信息
     *
     * @param invoiceId 发票id
     * @return
     */
    @GET("app/getInvoiceChangeAddress")
    Observable<Response<InvoiceChangeAddressResponse>> getInvoiceChangeAddress(@Query("id") Integer invoiceId);


    /**
     * 获取线下支付的信息
     *
     * @param orderNo
     * @return
     */
    @GET("app/getOfflinePaymentInfo")
    Observable<Response<OfflinePaymentInfoResponse>> getOfflinePaymentInfo(@Query("orderNo") String orderNo);

    /**
     * 获取企业信息
     *
     * @return
     */
    @GET("app/getCompanyAuthResult")
    Observable<Response<CompanyResponse>> getCompanyAuthResult();

    /**
     * 获取卡卷列表
     *
     * @return
     */
    @GET("app/pageCoupon")
    Observable<Response<Page<CouponResponse>>> pageCoupon(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    //阅读公告
    @POST("app/readNotice")
    Observable<Response> readNotice(@Body IdRequest request);

    /**
     * 获取用户资金账户支付宝记录交易详情
     *
     * @param tranId
     * @return
     */
    @GET("app/getCompanyTranDetailForAliPay")
    Observable<Response<CompanyAliPayTranDetailResponse>> getCompanyTranDetailForAliPay(@Query("id") Integer tranId);


    /**
     * 查询银行
     *
     * @param keywords 银行名称模糊查询
     * @return
     */
    @GET("app/getBankList")
    Observable<Response<List<ComboDataModel>>> getBankList(@Query("keyword") String keywords);

    /**
     * 发送资金账户验证码
     *
     * @return
     */
    @POST("app/sendFundAccountMobileCode")
    Observable<Response<Object>> sendFundAccountMobileCode();

    /**
     * 查询商品浏览历史
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/pageProductViewRecord")
    Observable<Response<Page<ProductViewResponse>>> pageProductViewRecord(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * app启动广告点击
     *
     * @param request
     * @return
     */
    @POST("app/clickAppScreenAd")
    Observable<Response<Object>> clickAppScreenAd(@Body IdRequest request);


    /**
     * 获取合同文件url
     *
     * @param conId 合同id
     * @return
     */
    @GET("app/getContractFileUrl")
    Observable<Response<UrlResponse>> getContractFileUrl(@Query("id") Integer conId);

    /**
     * 获取发票订单详情
     *
     * @param orderNo
     * @return
     */
    @GET("app/getOrderInvoiceDetail")
    Observable<Response<OrderInvoiceResponse>> getOrderInvoiceDetail(@Query("orderNo") String orderNo);

    /**
     * 查询当前登录用户的购物车列表
     *
     * @return
     */
    @GET("app/getUserShoppingCarts")
    Observable<Response<CartResponse>> getUserShoppingCartList();

    /**
     * 点击文章详情
     *
     * @param request
     * @return
     */
    @POST("app/clickArtice")
    Observable<Response<Object>> clickArtice(@Body IdRequest request);

    /**
     * 审核详情
     *
     * @param invoiceId 发票id
     * @return
     */
    @GET("app/getInvoiceDetail")
    Observable<Response<InvoiceDetailResponse>> getInvoiceDetail(@Query("id") Integer invoiceId);

    /**
     * 获取物流
     *
     * @param orderNo 订单号
     * @return
     */
    @GET("app/getOrderLogistics")
    Observable<Response<LogisticsResponse>> getOrderLogistics(@Query("orderNo") String orderNo);

    /**
     * Takes no parameters and returns a single MarketIndexDataResponse rather than a list or Page.
     * Every subscription issues a new GET, so nothing is cached at this layer. The method also
     * carries no filters, unlike getPageAllProduct or getMarketProductBrandList, which send the
     * isMarket flag and other query values.
     */
    @GET("app/getMarketIndexData")
    Observable<Response<MarketIndexDataResponse>> getMarketIndexData();

    /**
     * 点击VR
     *
     * @param request
     * @return
     */
    @POST("app/clickVr")
    Observable<Response<Object>> clickVr(@Body IdRequest request);

    /**
     * 指定组合产品 app/colorcard/listLibraryProductDetail
     *
     * @param id 组合id
     * @return
     */
    @GET("app/colorcard/listLibraryProductDetail")
    Observable<Response<ListLibraryProductDetailResponse>> listLibraryProductDetail(@Query("id") Integer id);

    /**
     * 获取e签宝签署路径
     *
     * @return
     */
    @POST("app/orgSignUrl")
    Observable<Response<EOrgSignUrlResponse>> orgSignUrl();

    /**
     * 删除组合
     */
    @POST("app/colorcard/deleteLibrary")
    Observable<Response<Object>> deleteLibrary(@Body IdRequest request);

    /**
     * 获取售后详情
     *
     * @param aftersalesId 售后受理id
     * @return
     */
    @GET("app/getAftersalesDetail")
    Observable<Response<AftersalesDetailResponse>> getAftersalesDetail(@Query("aftersalesId") Integer aftersalesId);

    /**
     * 获取所有组合接口 app/colorcard/listUserLibrary
     *
     * @return
     */
    @GET("app/colorcard/listUserLibrary")
    Observable<Response<List<LibraryModel>>> listUserLibrary();


    /**
     * 点击广告栏
     *
     * @param request
     * @return
     */
    @POST("app/clickBanner")
    Observable<Response<Object>> clickBanner(@Body IdRequest request);


    /**
     * 获取用户资金账户微信支付记录交易详情
     *
     * @param tranId
     * @return
     */
    @GET("app/getCompanyTranDetailForWxPay")
    Observable<Response<CompanyWxPayTranDetailResponse>> getCompanyTranDetailForWxPay(@Query("id") Integer tranId);

    /**
     * 获取所有色号 app/colorcard/listColor
     *
     * @return
     */
    @GET("app/colorcard/listColor")
    Observable<Response<List<ColorModel>>> listColor();


    /**
     * 撤销审核
     *
     * @param request
     * @return
     */
    @POST("app/cancelChangeInvoice")
    Observable<Response<Object>> cancelChangeInvoice(@Body IdRequest request);

    /**
     * 获取用户资金账户充值记录交易详情
     *
     * @param tranId
     * @return
     */
    @GET("app/getCompanyTranDetailForRecharge")
    Observable<Response<CompanyRechargeTranDetailResponse>> getCompanyTranDetailForRecharge(@Query("id") Integer tranId);

    /**
     * 获取问题类型
     *
     * @return
     */
    @GET("app/listProblemType")
    Observable<Response<List<ComboDataModel>>> listProblemType();

    /**
     * Posts an IdRequest, as getCouponById also does, but to the separate path app/drawCoupon. The
     * two calls therefore reach different server actions even though their Java signatures match
     * apart from the name. Only the Response wrapper is meaningful to callers, because the data
     * type is Object.
     */
    @POST("app/drawCoupon")
    Observable<Response<Object>> drawCoupon(@Body IdRequest request);

    /**
     * 获取某条线下支付交易详情
     *
     * @param tranId
     * @return
     */
    @GET("app/getCompanyTranDetailForOffline")
    Observable<Response<CompanyOfflineTranDetailResponse>> getCompanyTranDetailForOffline(@Query("id") Integer tranId);

    /**
     * 获取e签宝打款流程
     *
     * @return
     */
    @GET("app/orgTransferProcess")
    Observable<Response<EOrgTransferProcessResponse>> orgTransferProcess();

    /**
     * 获取用户资金账户提现记录交易详情
     *
     * @param tranId
     * @return
     */
    @GET("app/getCompanyTranDetailForCashout")
    Observable<Response<CompanyCashoutTranDetailResponse>> getCompanyTranDetailForCashout(@Query("id") Integer tranId);

    /**
     * 我的个人中心数据
     *
     * @return
     */
    @GET("app/getMyPageData")
    Observable<Response<UserDetailInfo>> getMyPageData();

    /**
     * @param productOrderId 产品订单详情id
     * @return
     */
    @GET("app/getApplyAfterSalesInfo")
    Observable<Response<ApplyAfterInfoResponse>> getApplyAfterSalesInfo(@Query("productOrderId") Integer productOrderId);


    /**
     * 获取消息盒子数据
     *
     * @return
     */
    @GET("app/getNoticeBoxData")
    Observable<Response<List<NoticeBoxDataResponse>>> getNoticeBoxData();


    /**
     * 获取资金账户具体信息
     */
    @GET("app/getFundAccountDetail")
    Observable<Response<FundAccountDetailResponse>> getFundAccountDetailInfo();

    /**
     * 请求启动广告
     *
     * @return
     */
    @GET("app/getAppScreenAd")
    Observable<Response<AppScreenImgResponse>> getAppScreenAd();



    /**
     * Returns the ColorCategoryModel list in one unpaged GET. The product queries
     * getPageAllProduct, getProductBrandList and getMarketProductBrandList each accept a
     * colorCategoryId query value. When that value is null, Retrofit omits it from the URL, so the
     * filter applies only when a caller passes a non-null id.
     */
    @GET("app/getColorCategoryList")
    Observable<Response<List<ColorCategoryModel>>> getColorCategoryList();

    @GET("app/getTrailCategoryList")
    Observable<Response<List<AppTrailCategoryResponse>>> getTrailCategoryList();

    /**
     * Fetches VrIndexDataResponse with a plain GET and no query values. clickVr is a separate POST
     * that takes an IdRequest, so each click goes out as its own request and returns only the
     * Response wrapper.
     */
    @GET("app/getVrIndexData")
    Observable<Response<VrIndexDataResponse>> getVrIndexData();


    /**
     * 获取平台服务信息
     *
     * @return
     */
    @GET("app/getPlatformServiceInfo")
    Observable<Response<PlatformServiceResponse>> getPlatformServiceInfo();

    //发送用户手机验证码
    @POST("app/sendUserMobileCode")
    Observable<Response<Object>> sendUserMobileCode();

    /**
     * app 刷新token
     *
     * @return
     */
    @POST("app/renewToken")
    Observable<Response<LoginUserInfo>> renewToken();

    /**
     * 一键清除浏览历史
     *
     * @return
     */
    @POST("app/cleanProductViewRecord")
    Observable<Response<Object>> cleanProductViewRecord();


}
