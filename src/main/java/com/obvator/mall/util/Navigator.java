/*
 * Collects the app's screen navigation as stateless static helpers. Most helpers build an explicit
 * Intent for one activity class, attach that screen's inputs as extras under string keys, and
 * start it from the given Context, either directly or through launch. The key strings are the only
 * contract between a helper and the activity it opens, and several activities are reached by more
 * than one helper that differ only in which extras they set. The eight helpers that take a url
 * parameter named url drop an empty value before any Intent exists. callPhoneWithPermission is the
 * one path that asks for a runtime permission before starting anything.
 */
package com.obvator.mall.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.model.entity.app.ImComplaintCategoryModel;
import com.obvator.mall.mvp.model.entity.app.NoticeModel;
import com.obvator.mall.mvp.model.entity.color.CcProductDetailResponse;
import com.obvator.mall.mvp.model.entity.color.LibraryModel;
import com.obvator.mall.mvp.model.entity.company.CompanyResponse;
import com.obvator.mall.mvp.model.entity.index.cart.CartShop;
import com.obvator.mall.mvp.model.entity.order.AftersalesDetailResponse;
import com.obvator.mall.mvp.model.entity.order.AftersalesProductResponse;
import com.obvator.mall.mvp.model.entity.order.LogisticsResponse;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.entity.order.SubmitOrderRequest;
import com.obvator.mall.mvp.model.entity.product.QaModel;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.BandCardModel;
import com.obvator.mall.mvp.model.entity.user.CashOutRequest;
import com.obvator.mall.mvp.model.entity.user.CashoutResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyInfo;
import com.obvator.mall.mvp.model.entity.user.EOrgSubbranchBank;
import com.obvator.mall.mvp.model.entity.user.FundAccountTranRecordModel;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.ui.activity.AboutUsActivity;
import com.obvator.mall.mvp.ui.activity.AccountHelpActivity;
import com.obvator.mall.mvp.ui.activity.AccountRecordActivity;
import com.obvator.mall.mvp.ui.activity.AdWebActivity;
import com.obvator.mall.mvp.ui.activity.AddAccountBankActivity;
import com.obvator.mall.mvp.ui.activity.AddEmailOneActivity;
import com.obvator.mall.mvp.ui.activity.AddEmailSuccessActivity;
import com.obvator.mall.mvp.ui.activity.AddEmailTwoActivity;
import com.obvator.mall.mvp.ui.activity.AddressActivity;
import com.obvator.mall.mvp.ui.activity.AfterDetailActivity;
import com.obvator.mall.mvp.ui.activity.AfterExpressDetailActivity;
import com.obvator.mall.mvp.ui.activity.AfterOrderActivity;
import com.obvator.mall.mvp.ui.activity.AfterProActivity;
import com.obvator.mall.mvp.ui.activity.AfterReturnActivity;
import com.obvator.mall.mvp.ui.activity.AfterSuccessActivity;
import com.obvator.mall.mvp.ui.activity.AliTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.AllContractActivity;
import com.obvator.mall.mvp.ui.activity.ApplyInvoceActivity;
import com.obvator.mall.mvp.ui.activity.ApplyInvoceDetailActivity;
import com.obvator.mall.mvp.ui.activity.ApplyUserCheckActivity;
import com.obvator.mall.mvp.ui.activity.ArgumentOneActivity;
import com.obvator.mall.mvp.ui.activity.ArgumentTwoActivity;
import com.obvator.mall.mvp.ui.activity.ArtWebActivity;
import com.obvator.mall.mvp.ui.activity.ArticelActivity;
import com.obvator.mall.mvp.ui.activity.AuditDetailActivity;
import com.obvator.mall.mvp.ui.activity.BalanceTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.BannerWebActivity;
import com.obvator.mall.mvp.ui.activity.CancelAfterActivity;
import com.obvator.mall.mvp.ui.activity.CancellationActivity;
import com.obvator.mall.mvp.ui.activity.CartOtherActivity;
import com.obvator.mall.mvp.ui.activity.CashOutOneActivity;
import com.obvator.mall.mvp.ui.activity.CashOutTwoActivity;
import com.obvator.mall.mvp.ui.activity.CashoutTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.ChangeInvoceActivity;
import com.obvator.mall.mvp.ui.activity.CheckStandActivity;
import com.obvator.mall.mvp.ui.activity.CheckUserActivity;
import com.obvator.mall.mvp.ui.activity.CollectionProductActivity;
import com.obvator.mall.mvp.ui.activity.CollectionShopActivity;
import com.obvator.mall.mvp.ui.activity.CollectionSubActivity;
import com.obvator.mall.mvp.ui.activity.ColorActivity;
import com.obvator.mall.mvp.ui.activity.ColorAlbumActivity;
import com.obvator.mall.mvp.ui.activity.ColorDetailActivity;
import com.obvator.mall.mvp.ui.activity.ColorPdfWebActivity;
import com.obvator.mall.mvp.ui.activity.ColorTitleActivity;
import com.obvator.mall.mvp.ui.activity.CommonActivity;
import com.obvator.mall.mvp.ui.activity.CompanyArgumentActivity;
import com.obvator.mall.mvp.ui.activity.ContractRecordActivity;
import com.obvator.mall.mvp.ui.activity.CouponProductActivity;
import com.obvator.mall.mvp.ui.activity.EditAddressActivity;
import com.obvator.mall.mvp.ui.activity.EditColorCardActivity;
import com.obvator.mall.mvp.ui.activity.ExpressDetailActivity;
import com.obvator.mall.mvp.ui.activity.FeSeriesSubjectActivity;
import com.obvator.mall.mvp.ui.activity.ForgetPasswordActivity;
import com.obvator.mall.mvp.ui.activity.FundTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.FundTranRecordActivity;
import com.obvator.mall.mvp.ui.activity.GoodsQAActivity;
import com.obvator.mall.mvp.ui.activity.GuidActivity;
import com.obvator.mall.mvp.ui.activity.InvoceActivity;
import com.obvator.mall.mvp.ui.activity.InvoceDetailActivity;
import com.obvator.mall.mvp.ui.activity.InvoceUpdateActivity;
import com.obvator.mall.mvp.ui.activity.InvoiceExpressDetailActivity;
import com.obvator.mall.mvp.ui.activity.InvoiceOrderActivity;
import com.obvator.mall.mvp.ui.activity.LoginHelpActivity;
import com.obvator.mall.mvp.ui.activity.MaCategoryActivity;
import com.obvator.mall.mvp.ui.activity.MaResultActivity;
import com.obvator.mall.mvp.ui.activity.MaSearchActivity;
import com.obvator.mall.mvp.ui.activity.MaSearchProductActivity;
import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.mvp.ui.activity.MarketActivity;
import com.obvator.mall.mvp.ui.activity.MessageActivity;
import com.obvator.mall.mvp.ui.activity.MessageDetailActivity;
import com.obvator.mall.mvp.ui.activity.MessageListActivity;
import com.obvator.mall.mvp.ui.activity.MinePointActivity;
import com.obvator.mall.mvp.ui.activity.MyAccountActivity;
import com.obvator.mall.mvp.ui.activity.MyCouponActivity;
import com.obvator.mall.mvp.ui.activity.NewLoginActivity;
import com.obvator.mall.mvp.ui.activity.NewProductActivity;
import com.obvator.mall.mvp.ui.activity.NormalOrderActivity;
import com.obvator.mall.mvp.ui.activity.NoticeProductActivity;
import com.obvator.mall.mvp.ui.activity.OfflinePayActivity;
import com.obvator.mall.mvp.ui.activity.OfflineTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.OpenAccountActivity;
import com.obvator.mall.mvp.ui.activity.OpenAccountResultActivity;
import com.obvator.mall.mvp.ui.activity.OrderActivity;
import com.obvator.mall.mvp.ui.activity.OrderDetailActivity;
import com.obvator.mall.mvp.ui.activity.OrgAgentCheckActivity;
import com.obvator.mall.mvp.ui.activity.OrgCheckResultActivity;
import com.obvator.mall.mvp.ui.activity.OrgCheckResultIngActivity;
import com.obvator.mall.mvp.ui.activity.OrgCheckSuccessActivity;
import com.obvator.mall.mvp.ui.activity.OrgCheckTypeActivity;
import com.obvator.mall.mvp.ui.activity.OrgLgFaceCheckActivity;
import com.obvator.mall.mvp.ui.activity.OrgLgMobileCheckActivity;
import com.obvator.mall.mvp.ui.activity.OrgMoneyCheckActivity;
import com.obvator.mall.mvp.ui.activity.OrgMoneyReverseCheckActivity;
import com.obvator.mall.mvp.ui.activity.OrgReverseMoneyCheckActivity;
import com.obvator.mall.mvp.ui.activity.OrganizationInfoActivity;
import com.obvator.mall.mvp.ui.activity.PaySuccessActivity;
import com.obvator.mall.mvp.ui.activity.PayWordActivity;
import com.obvator.mall.mvp.ui.activity.PaymentCodeActivity;
import com.obvator.mall.mvp.ui.activity.ProductDetailActivity;
import com.obvator.mall.mvp.ui.activity.QdWebActivity;
import com.obvator.mall.mvp.ui.activity.RcMarketActivity;
import com.obvator.mall.mvp.ui.activity.RechangeActivity;
import com.obvator.mall.mvp.ui.activity.RechargeTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.RefundTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.ReportActivity;
import com.obvator.mall.mvp.ui.activity.ReportReasonActivity;
import com.obvator.mall.mvp.ui.activity.ResultActivity;
import com.obvator.mall.mvp.ui.activity.SearchActivity;
import com.obvator.mall.mvp.ui.activity.SearchBankActivity;
import com.obvator.mall.mvp.ui.activity.SearchOpenBankActivity;
import com.obvator.mall.mvp.ui.activity.SearchOrderActivity;
import com.obvator.mall.mvp.ui.activity.SearchProductActivity;
import com.obvator.mall.mvp.ui.activity.SelectColorActivity;
import com.obvator.mall.mvp.ui.activity.SetPayWordSuccessActivity;
import com.obvator.mall.mvp.ui.activity.SettingActivity;
import com.obvator.mall.mvp.ui.activity.ShopDetailActivity;
import com.obvator.mall.mvp.ui.activity.ShopInfoActivity;
import com.obvator.mall.mvp.ui.activity.ShopSearchActivity;
import com.obvator.mall.mvp.ui.activity.ShopSearchProductActivity;
import com.obvator.mall.mvp.ui.activity.Show3DActivity;
import com.obvator.mall.mvp.ui.activity.SlogansignActivity;
import com.obvator.mall.mvp.ui.activity.SubCashOutSuccessActivity;
import com.obvator.mall.mvp.ui.activity.SubOpenAccountActivity;
import com.obvator.mall.mvp.ui.activity.SubResultActivity;
import com.obvator.mall.mvp.ui.activity.SubSearchActivity;
import com.obvator.mall.mvp.ui.activity.SubjectActivity;
import com.obvator.mall.mvp.ui.activity.SubjectInfoActivity;
import com.obvator.mall.mvp.ui.activity.SubmitArgumentSuccessActivity;
import com.obvator.mall.mvp.ui.activity.SubmitBackLgActivity;
import com.obvator.mall.mvp.ui.activity.SubmitSuccessActivity;
import com.obvator.mall.mvp.ui.activity.SubmitTrialSuccessActivity;
import com.obvator.mall.mvp.ui.activity.SuggestionActivity;
import com.obvator.mall.mvp.ui.activity.TiSeriesSubjectActivity;
import com.obvator.mall.mvp.ui.activity.TrialNormalOrderActivity;
import com.obvator.mall.mvp.ui.activity.TrialOrderDetailActivity;
import com.obvator.mall.mvp.ui.activity.UpdateEmailOneActivity;
import com.obvator.mall.mvp.ui.activity.UpdateEmailSuccessActivity;
import com.obvator.mall.mvp.ui.activity.UpdateEmailTwoActivity;
import com.obvator.mall.mvp.ui.activity.UpdateMobileSuccessActivity;
import com.obvator.mall.mvp.ui.activity.UpdatePasswordActivity;
import com.obvator.mall.mvp.ui.activity.UpdatePasswordSuccessActivity;
import com.obvator.mall.mvp.ui.activity.UpdatePayWordSuccessActivity;
import com.obvator.mall.mvp.ui.activity.UpdatePhoneOneActivity;
import com.obvator.mall.mvp.ui.activity.UpdatePhoneTwoActivity;
import com.obvator.mall.mvp.ui.activity.UpdatePswOneActivity;
import com.obvator.mall.mvp.ui.activity.UpdatePswTwoActivity;
import com.obvator.mall.mvp.ui.activity.UrlPdfWebActivity;
import com.obvator.mall.mvp.ui.activity.UserCheckActivity;
import com.obvator.mall.mvp.ui.activity.UserCheckResultActivity;
import com.obvator.mall.mvp.ui.activity.UserDetailActivity;
import com.obvator.mall.mvp.ui.activity.UserInfoActivity;
import com.obvator.mall.mvp.ui.activity.UserNameActivity;
import com.obvator.mall.mvp.ui.activity.VRActivity;
import com.obvator.mall.mvp.ui.activity.WebActivity;
import com.obvator.mall.mvp.ui.activity.WebViewActivity;
import com.obvator.mall.mvp.ui.activity.WxTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.XieyiActivity;
import com.obvator.mall.mvp.ui.activity.ZgSeriesSubjectActivity;

import java.io.Serializable;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Has only static methods and no fields, so it keeps no state between calls and callers may use
 * any helper in any order. Each key string must match the key the target activity reads, character
 * for character. On a mismatch, the Bundle getters return their default value, or null for
 * objects, rather than raising an error.
 */
public class Navigator {

    /**
     * Starts the given intent and adds no flags of its own. The caller's Context decides which
     * task the screen joins. When that Context is not an Activity, Android requires
     * FLAG_ACTIVITY_NEW_TASK on the intent, and the caller would have to set it, since nothing in
     * this class does. Going through here or calling startActivity directly has the same effect
     * for every helper below.
     */
    public static void launch(Context context, Intent intent){
        context.startActivity(intent);
    }

    public static void openArticel(Context context, int articelId){
        // articelId is stored with the int overload under articel_id. The receiver has to read it
        // with an int getter, because Bundle returns the getter's default when a key holds a value
        // of another type.
        Intent intent =new Intent(context,ArticelActivity.class);
        intent.putExtra("articel_id",articelId);
        context.startActivity(intent);
    }

    public static void openAboutUs(Context context){
        launch(context,new Intent(context, AboutUsActivity.class));
    }

    public static void openAddEmailSuccess(Context context){
        context.startActivity(new Intent(context,AddEmailSuccessActivity.class));
    }

    public static void openAddEmailOne(Context context){
        context.startActivity(new Intent(context,AddEmailOneActivity.class));
    }

    public static void openAfterOrder(Context context){
        context.startActivity(new Intent(context,AfterOrderActivity.class));
    }

    public static void openAfterOrderByNo(Context context, String orderNo){
        // Opens the same AfterOrderActivity as openAfterOrder, but with order_no set. The screen
        // can tell the two entry paths apart only by whether this extra is present. A null orderNo
        // is stored as a null String, which a getStringExtra read cannot tell from an absent key.
        Intent mIntent = new Intent(context, AfterOrderActivity.class);
        mIntent.putExtra("order_no",orderNo);
        context.startActivity(mIntent);
    }

    public static void openCancelAfter(Context context, int afterSalesId){
        // afterSalesId goes in as an int under after_sales_id. openSubmitBackLg uses the same key,
        // so the after-sales id travels under one name to both screens.
        Intent mIntent = new Intent(context, CancelAfterActivity.class);
        mIntent.putExtra("after_sales_id",afterSalesId);
        context.startActivity(mIntent);
    }

    public static void openCancellation(Context context){
        context.startActivity(new Intent(context,CancellationActivity.class));
    }

    public static void openColorTitle(Context context){
        context.startActivity(new Intent(context,ColorTitleActivity.class));
    }

    public static void openCompanyArgument(Context context){
        launch(context,new Intent(context,CompanyArgumentActivity.class));
    }

    public static void openCommon(Context context){
        launch(context,new Intent(context,CommonActivity.class));
    }

    public static void openFeSeriesSubject(Context context){
        launch(context,new Intent(context,FeSeriesSubjectActivity.class));
    }

    public static void openForgetPassword(Context context){
        context.startActivity(new Intent(context,ForgetPasswordActivity.class));
    }

    public static void openGuide(Context context){
        launch(context,new Intent(context,GuidActivity.class));
    }

    public static void openLoginHelp(Context context){
        context.startActivity(new Intent(context,LoginHelpActivity.class));
    }

    public static void openMain(Context context){
        launch(context,new Intent(context,MainActivity.class));
    }

    public static void openMinePoint(Context context){
        context.startActivity(new Intent(context,MinePointActivity.class));
    }

    public static void openMyCoupon(Context context){
        context.startActivity(new Intent(context,MyCouponActivity.class));
    }

    public static void openNewLogin(Context context){
        context.startActivity(new Intent(context,NewLoginActivity.class));
    }

    public static void openNewProduct(Context context){
        context.startActivity(new Intent(context,NewProductActivity.class));
    }

    public static void openOrgAgentCheck(Context context){
        launch(context,new Intent(context,OrgAgentCheckActivity.class));
    }

    public static void openOrgCheckResult(Context context){
        launch(context,new Intent(context,OrgCheckResultActivity.class));
    }

    public static void openOrgCheckResultIng(Context context){
        launch(context,new Intent(context,OrgCheckResultIngActivity.class));
    }

    public static void openOrgCheckSuccess(Context context){
        launch(context,new Intent(context,OrgCheckSuccessActivity.class));
    }

    public static void openOrgCheckType(Context context){
        launch(context,new Intent(context,OrgCheckTypeActivity.class));
    }

    public static void openOrgLgFaceCheck(Context context){
        launch(context,new Intent(context,OrgLgFaceCheckActivity.class));
    }

    public static void openOrgLgMobileCheck(Context context){
        launch(context,new Intent(context,OrgLgMobileCheckActivity.class));
    }

    public static void openOrgMoneyCheck(Context context){
        launch(context,new Intent(context,OrgMoneyCheckActivity.class));
    }

    public static void openReportReason(Context context){
        context.startActivity(new Intent(context,ReportReasonActivity.class));
    }

    public static void openReport(Context context, ImComplaintCategoryModel reasonData){
        // The type of reasonData decides which putExtra overload stores it under reason_data. The
        // receiving screen must read it back with the getter that matches that overload, or it
        // gets null.
        Intent mIntent = new Intent(context, ReportActivity.class);
        mIntent.putExtra("reason_data",reasonData);
        context.startActivity(mIntent);
    }

    public static void openSearchOpenBank(Context context){
        context.startActivity(new Intent(context,SearchOpenBankActivity.class));
    }

    public static void openSelectColor(Context context){
        context.startActivity(new Intent(context,SelectColorActivity.class));
    }

    public static void openSettings(Context context){
        context.startActivity(new Intent(context,SettingActivity.class));
    }

    public static void openSubject(Context context){
        context.startActivity(new Intent(context,SubjectActivity.class));
    }

    public static void openSubjectInfo(Context context, int subjectId){
        // subject_id is an int extra, so a missing value reads back as whatever default the
        // receiver passes to getIntExtra.
        Intent mIntent = new Intent(context, SubjectInfoActivity.class);
        mIntent.putExtra("subject_id",subjectId);
        context.startActivity(mIntent);
    }

    public static void openSubmitArgumentSuccess(Context context){
        context.startActivity(new Intent(context,SubmitArgumentSuccessActivity.class));
    }

    public static void openSubmitBackLg(Context context, int afterSalesId,int afterTypeId){
        // Carries two int extras, after_sales_id and after_type_id. The first key is shared with
        // openCancelAfter, so changing its spelling here without changing it there would split the
        // two screens.
        Intent mIntent = new Intent(context, SubmitBackLgActivity.class);
        mIntent.putExtra("after_sales_id",afterSalesId);
        mIntent.putExtra("after_type_id",afterTypeId);
        context.startActivity(mIntent);
    }

    public static void openSubOpenAccount(Context context){
        launch(context,new Intent(context,SubOpenAccountActivity.class));
    }

    public static void openTiSeriesSubject(Context context){
        launch(context,new Intent(context,TiSeriesSubjectActivity.class));
    }

    public static void openUpdateEmailOne(Context context){
        context.startActivity(new Intent(context,UpdateEmailOneActivity.class));
    }

    public static void openUpdateEmailSuccess(Context context){
        context.startActivity(new Intent(context,UpdateEmailSuccessActivity.class));
    }

    public static void openUpdateEmailTwo(Context context){
        context.startActivity(new Intent(context,UpdateEmailTwoActivity.class));
    }

    public static void openSetPayWordSuccess(Context context, boolean isAccountTo){
        // is_account_to is a primitive boolean extra. openCashOutOne, openRechange and
        // openPaymentCode set the same key, each for a different screen, so renaming it means
        // touching all four helpers.
        Intent mIntent = new Intent(context, SetPayWordSuccessActivity.class);
        mIntent.putExtra("is_account_to",isAccountTo);
        context.startActivity(mIntent);
    }

    public static void openUpdateMobileSuccess(Context context){
        context.startActivity(new Intent(context,UpdateMobileSuccessActivity.class));
    }

    public static void openUpdatePassword(Context context){
        context.startActivity(new Intent(context,UpdatePasswordActivity.class));
    }

    public static void openUpdatePasswordSuccess(Context context){
        context.startActivity(new Intent(context,UpdatePasswordSuccessActivity.class));
    }

    public static void openUpdatePayWordSuccess(Context context){
        context.startActivity(new Intent(context,UpdatePayWordSuccessActivity.class));
    }

    public static void openUpdatePhoneOne(Context context){
        context.startActivity(new Intent(context,UpdatePhoneOneActivity.class));
    }

    public static void openUpdatePhoneTwo(Context context){
        context.startActivity(new Intent(context,UpdatePhoneTwoActivity.class));
    }

    public static void openUpdatePswOne(Context context){
        context.startActivity(new Intent(context,UpdatePswOneActivity.class));
    }

    public static void openUpdatePswTwo(Context context){
        context.startActivity(new Intent(context,UpdatePswTwoActivity.class));
    }

    public static void openUserCheck(Context context,boolean isConTo){
        // The flag is stored under is_con_to. openApplyUserCheck, openApplyUserCheckWithDetails
        // and openUserCheckResult use this key too, even where their parameter is named isCheckTo,
        // so the value keeps one name through the user-check screens.
        Intent mIntent = new Intent(context, UserCheckActivity.class);
        mIntent.putExtra("is_con_to",isConTo);
        launch(context,mIntent);
    }

    public static void openUserDetail(Context context){
        context.startActivity(new Intent(context,UserDetailActivity.class));
    }

    public static void openUserInfo(Context context){
        context.startActivity(new Intent(context,UserInfoActivity.class));
    }

    public static void openVR(Context context){
        launch(context,new Intent(context,VRActivity.class));
    }

    public static void openWxTranDetail(Context context, Integer recordData){
        // recordData is an Integer, so Java binds putExtra(String, Serializable) without unboxing.
        // A null argument is stored as a null extra instead of throwing. A value such as 42 is
        // kept as a boxed Integer, which getIntExtra can still read.
        Intent mIntent = new Intent(context, WxTranDetailActivity.class);
        mIntent.putExtra("record_data",recordData);
        context.startActivity(mIntent);
    }

    public static void openXieyi(Context context){
        context.startActivity(new Intent(context,XieyiActivity.class));
    }

    public static void openZgSeriesSubject(Context context){
        launch(context,new Intent(context,ZgSeriesSubjectActivity.class));
    }

    public static void openCollectionProduct(Context context){
        context.startActivity(new Intent(context,CollectionProductActivity.class));
    }

    public static void openCollectionShop(Context context){
        context.startActivity(new Intent(context,CollectionShopActivity.class));
    }

    public static void openCollectionSub(Context context){
        context.startActivity(new Intent(context,CollectionSubActivity.class));
    }

    public static void openAddEmailTwo(Context context){
        context.startActivity(new Intent(context,AddEmailTwoActivity.class));
    }

    // 打开搜索
    public static void openSearch(Context context, String keywork){
        // keywork is stored under keyword, the same key that most search and result helpers below
        // use for their own activities. A null keywork leaves the extra null.
        Intent mIntent = new Intent(context, SearchActivity.class);
        mIntent.putExtra("keyword",keywork);
        context.startActivity(mIntent);
    }

    public static void openShopSearch(Context context, String keywork, int shopId){
        // Pairs the search text with shop_id as an int. The receiving screen can then scope the
        // search to one shop, and an absent shop_id reads as the receiver's default.
        Intent mIntent = new Intent(context, ShopSearchActivity.class);
        mIntent.putExtra("keyword",keywork);
        mIntent.putExtra("shop_id",shopId);
        context.startActivity(mIntent);
    }

    public static void openShopSearchProduct(Context context, String keywork, int shopId){
        // Sets the same two keys as openShopSearch, but for ShopSearchProductActivity. A caller
        // can move from the search screen to the product list without renaming any extra.
        Intent mIntent = new Intent(context, ShopSearchProductActivity.class);
        mIntent.putExtra("keyword",keywork);
        mIntent.putExtra("shop_id",shopId);
        context.startActivity(mIntent);
    }

    public static void openResult(Context context, String keywork){
        // ResultActivity receives only the keyword. Any paging or filter state has to come from
        // the screen itself, since nothing else is passed.
        Intent mIntent = new Intent(context, ResultActivity.class);
        mIntent.putExtra("keyword",keywork);
        context.startActivity(mIntent);
    }

    public static void openSubSearch(Context context, String keywork){
        // Same keyword-only contract as openSearch, aimed at SubSearchActivity.
        Intent mIntent = new Intent(context, SubSearchActivity.class);
        mIntent.putExtra("keyword",keywork);
        context.startActivity(mIntent);
    }

    public static void openSubResult(Context context, String keywork){
        // Same keyword-only contract, aimed at SubResultActivity.
        Intent mIntent = new Intent(context, SubResultActivity.class);
        mIntent.putExtra("keyword",keywork);
        context.startActivity(mIntent);
    }

    public static void openSearchOrder(Context context, String keywork){
        // Same keyword-only contract, aimed at SearchOrderActivity.
        Intent mIntent = new Intent(context, SearchOrderActivity.class);
        mIntent.putExtra("keyword",keywork);
        context.startActivity(mIntent);
    }

    public static void openSearchBank(Context context, Integer bankId){
        // The key is the bankIdKey constant from SearchBankActivity rather than a literal, so
        // sender and receiver share one definition. bankId is an Integer and takes the
        // Serializable overload, so a null id passes through without unboxing.
        Intent mIntent = new Intent(context, SearchBankActivity.class);
        mIntent.putExtra(SearchBankActivity.bankIdKey,bankId);
        context.startActivity(mIntent);
    }

    public static void openCheckUser(Context context){
        context.startActivity(new Intent(context,CheckUserActivity.class));
    }

    public static void openInvoceUpdate(Context context,String orderNo){
        // order_no is the key for the order number here as in most order helpers. The value is a
        // String, so leading zeros or letters in the number survive unchanged.
        Intent mIntent = new Intent(context, InvoceUpdateActivity.class);
        mIntent.putExtra("order_no",orderNo);
        launch(context,mIntent);
    }

    public static void openInvoiceOrder(Context context){
        context.startActivity(new Intent(context,InvoiceOrderActivity.class));
    }

    public static void openAddress(Context context, int addressType){
        // address_type is an int extra. openEditAddress uses the same key, so the type value keeps
        // one name across the list and edit screens.
        Intent mIntent = new Intent(context, AddressActivity.class);
        mIntent.putExtra("address_type",addressType);
        context.startActivity(mIntent);
    }

    public static void openEditAddress(Context context, int enterPageType, AddressResponse addressResponse, int addressType){
        // Sets three extras. enterPageType goes under enter_page_type, and the whole
        // AddressResponse goes under data. addressType goes under the address_type key that
        // openAddress also uses. The data key is reused by openUserName and openSlogansign for a
        // different model type, so each receiver must read it with its own getter.
        Intent mIntent = new Intent(context, EditAddressActivity.class);
        mIntent.putExtra("enter_page_type",enterPageType);
        mIntent.putExtra("data",addressResponse);
        mIntent.putExtra("address_type",addressType);
        launch(context,mIntent);
    }

    public static void openFundTranRecord(Context context){
        context.startActivity(new Intent(context,FundTranRecordActivity.class));
    }

    public static void openMarket(Context context){
        launch(context,new Intent(context,MarketActivity.class));
    }

    public static void openMessage(Context context){
        context.startActivity(new Intent(context,MessageActivity.class));
    }

    public static void openMessageList(Context context,Integer noticeType){
        // noticeType is an Integer and goes through the Serializable overload, so a null type is
        // stored as null rather than throwing on unboxing.
        Intent mIntent = new Intent(context, MessageListActivity.class);
        mIntent.putExtra("notice_type",noticeType);
        context.startActivity(mIntent);
    }

    public static void openMessageDetail(Context context,NoticeModel mData){
        // The whole NoticeModel is handed over under notice_detail. The detail screen gets its
        // content from the intent and not from an id lookup done here.
        Intent mIntent = new Intent(context, MessageDetailActivity.class);
        mIntent.putExtra("notice_detail",mData);
        launch(context,mIntent);
    }

    public static void openMyAccount(Context context){
        context.startActivity(new Intent(context,MyAccountActivity.class));
    }

    public static void openOpenAccount(Context context){
        context.startActivity(new Intent(context,OpenAccountActivity.class));
    }

    public static void openOpenAccountResult(Context context){
        launch(context,new Intent(context,OpenAccountResultActivity.class));
    }

    public static void openSubmitSuccess(Context context,long orderTime,String orderNo){
        // orderTime is a long and uses the long overload. The receiver needs getLongExtra, because
        // getIntExtra on this key returns that call's default rather than a truncated value.
        Intent mIntent = new Intent(context, SubmitSuccessActivity.class);
        mIntent.putExtra("order_time",orderTime);
        mIntent.putExtra("order_no",orderNo);
        context.startActivity(mIntent);
    }

    public static void openPaySuccess(Context context, String orderNo){
        // Only order_no is passed. Any other order data the success screen shows has to be loaded
        // from that number.
        Intent mIntent = new Intent(context, PaySuccessActivity.class);
        mIntent.putExtra("order_no",orderNo);
        context.startActivity(mIntent);
    }

    public static void openOrderDetail(Context context, String orderNo){
        // Started through launch. The order number is the screen's only input.
        Intent mIntent = new Intent(context, OrderDetailActivity.class);
        mIntent.putExtra("order_no",orderNo);
        launch(context,mIntent);
    }

    public static void openAfterSuccess(Context context,Integer afterId,Integer applyType){
        // afterId and applyType are Integers, so both bind to the Serializable overload and may be
        // null. The uppercase APPLY_TYPE key is shared with openAfterReturn, unlike the lowercase
        // keys elsewhere, and both helpers must keep exactly this spelling.
        Intent mIntent = new Intent(context, AfterSuccessActivity.class);
        mIntent.putExtra("after_id",afterId);
        mIntent.putExtra("APPLY_TYPE",applyType);
        context.startActivity(mIntent);
    }

    public static void openAfterExpressDetail(Context context,LogisticsResponse logisticsResponse,String productImg){
        // Passes the LogisticsResponse object under after_lg and the image string under
        // product_img. openExpressDetail also uses product_img, but pairs it with order_no instead
        // of a logistics object.
        Intent mIntent = new Intent(context, AfterExpressDetailActivity.class);
        mIntent.putExtra("after_lg",logisticsResponse);
        mIntent.putExtra("product_img",productImg);
        launch(context,mIntent);
    }

    public static void openAllContract(Context context){
        // Opens AllContractActivity with no extras. openAllContractSearch reaches the same screen
        // with a keyword, so the screen sees either no keyword or the given one.
        context.startActivity(new Intent(context,AllContractActivity.class));
    }

    public static void openAllContractSearch(Context context,String keyword){
        // Same activity as openAllContract, with keyword set. A null keyword reads back like the
        // plain openAllContract path.
        Intent mIntent = new Intent(context, AllContractActivity.class);
        mIntent.putExtra("keyword",keyword);
        context.startActivity(mIntent);
    }

    public static void openAfterDetail(Context context, Integer afterId){
        // after_id is stored as a boxed Integer, the same key and type that openAfterSuccess uses.
        Intent mIntent = new Intent(context, AfterDetailActivity.class);
        mIntent.putExtra("after_id",afterId);
        context.startActivity(mIntent);
    }

    public static void openAfterProduct(Context context, AftersalesProductResponse product){
        // The after-sales product goes in under product_order. openNormalOrder and openInvoce use
        // that key for a SubmitOrderRequest, so the type stored under it depends on which screen
        // is opened.
        Intent mIntent = new Intent(context, AfterProActivity.class);
        mIntent.putExtra("product_order",product);
        launch(context,mIntent);
    }

    public static void openAuditDetail(Context context, AftersalesDetailResponse orderProgress){
        // The whole AftersalesDetailResponse is passed under order_progress. The audit screen gets
        // the record as it was when this call was made.
        Intent mIntent = new Intent(context, AuditDetailActivity.class);
        mIntent.putExtra("order_progress",orderProgress);
        context.startActivity(mIntent);
    }

    public static void openBalanceTranDetail(Context context,Integer recordData){
        // Another Integer record_data helper; see openWxTranDetail for how a boxed or null id is
        // stored.
        Intent mIntent = new Intent(context, BalanceTranDetailActivity.class);
        mIntent.putExtra("record_data",recordData);
        context.startActivity(mIntent);
    }

    public static void openCartOther(Context context){
        // No extras; CartOtherActivity is started through launch with only its class name.
        launch(context,new Intent(context,CartOtherActivity.class));
    }

    public static void openCashOutOne(Context context, boolean isAccountTo){
        // is_account_to is a primitive boolean here, so the extra is always present with the
        // caller's value.
        Intent mIntent = new Intent(context, CashOutOneActivity.class);
        mIntent.putExtra("is_account_to",isAccountTo);
        context.startActivity(mIntent);
    }

    public static void openCashOutTwo(Context context, BandCardModel bandCardModel,String accountMobile,String accountToMoney){
        // Builds and starts in one chained expression, which works because each putExtra returns
        // the same Intent. accountToMoney is passed as a String, so the amount's format is
        // whatever the caller produced.
        context.startActivity(new Intent(context,CashOutTwoActivity.class)
                .putExtra("account_bank",bandCardModel)
                .putExtra("account_mobile",accountMobile)
                .putExtra("account_to_money",accountToMoney));
    }

    public static void openCashoutTranDetail(Context context,Integer recordData){
        // Integer record_data for the cash-out detail screen, stored through the Serializable
        // overload like the other transaction detail helpers.
        Intent mIntent = new Intent(context, CashoutTranDetailActivity.class);
        mIntent.putExtra("record_data",recordData);
        context.startActivity(mIntent);
    }

    public static void openCashOutSuccess(Context context, CashoutResponse cashoutResponse){
        // The CashoutResponse goes under response_data to SubCashOutSuccessActivity, a class name
        // that differs from this helper's name.
        Intent mIntent = new Intent(context, SubCashOutSuccessActivity.class);
        mIntent.putExtra("response_data",cashoutResponse);
        context.startActivity(mIntent);
    }

    public static void openCheckStand(Context context, String orderNo, String orderPayment, String deadDate, double orderPrice){
        // Packs the order number, payment string, deadline string and price. orderPrice is a
        // double, so the receiver must use getDoubleExtra; 99.5 stays 99.5 only through that
        // getter. openOfflinePay sends the same four keys to OfflinePayActivity.
        Intent mIntent = new Intent(context, CheckStandActivity.class);
        mIntent.putExtra("order_no",orderNo);
        mIntent.putExtra("order_payment",orderPayment);
        mIntent.putExtra("dead_date",deadDate);
        mIntent.putExtra("order_price",orderPrice);
        launch(context,mIntent);
    }

    public static void openContractRecord(Context context, List<OrderContractRecord> orderContractRecords) {
        // The list is cast to Serializable because putExtra has no List overload. The cast
        // succeeds only when the list's runtime class implements Serializable, as ArrayList does,
        // and throws ClassCastException otherwise. Each element must also serialize when the
        // extras are marshalled.
        launch(context, new Intent(context, ContractRecordActivity.class)
                .putExtra("rc_list", (Serializable)orderContractRecords));
    }

    public static void openCouponProduct(Context context, Integer couponId){
        // couponId is an Integer and takes the Serializable overload, so the receiver can see null
        // when no coupon id was given.
        Intent mIntent = new Intent(context, CouponProductActivity.class);
        mIntent.putExtra("coupon_id",couponId);
        launch(context,mIntent);
    }

    public static void openMaCategory(Context context){
        context.startActivity(new Intent(context,MaCategoryActivity.class));
    }

    public static void openMaSearch(Context context,String keyword){
        // Keyword-only contract for MaSearchActivity, following the same key as the other search
        // helpers.
        Intent mIntent = new Intent(context, MaSearchActivity.class);
        mIntent.putExtra("keyword",keyword);
        context.startActivity(mIntent);
    }

    public static void openMaResult(Context context,String keyword){
        // Keyword-only contract for MaResultActivity.
        Intent mIntent = new Intent(context, MaResultActivity.class);
        mIntent.putExtra("keyword",keyword);
        context.startActivity(mIntent);
    }

    public static void openRechargeTranDetail(Context context,Integer recordData){
        // Integer record_data for the recharge detail screen.
        Intent mIntent = new Intent(context, RechargeTranDetailActivity.class);
        mIntent.putExtra("record_data",recordData);
        context.startActivity(mIntent);
    }

    public static void openRefundTranDetail(Context context,Integer recordData){
        // Integer record_data for the refund detail screen.
        Intent mIntent = new Intent(context, RefundTranDetailActivity.class);
        mIntent.putExtra("record_data",recordData);
        context.startActivity(mIntent);
    }

    // 意见反馈
    public static void openSuggestion(Context context){
        context.startActivity(new Intent(context,SuggestionActivity.class));
    }

    /**
     * 订单检索
     * @param context
     */
    public static void openOrderSearch(Context context,String keyword){
        Intent mIntent = new Intent(context, OrderActivity.class);
        // Shares OrderActivity with openOrderByIndex. This path sets only keyword and the other
        // sets only extra_index, so the screen receives one extra or the other depending on which
        // helper was called.
        mIntent.putExtra("keyword",keyword);
        context.startActivity(mIntent);
    }

    /**
     * 打开陈列修改页
     * @param context
     */
    public static void openEditColorCard(Context context,LibraryModel colorData){
        Intent mIntent = new Intent(context, EditColorCardActivity.class);
        // The extra named color_card_id holds the whole LibraryModel, not a number. The receiver
        // must read it with the getter for the model's type, and getIntExtra on this key returns
        // its default.
        mIntent.putExtra("color_card_id",colorData);
        context.startActivity(mIntent);
    }

    public static void openArtWeb(Context context,String title,String url) {
        // A null or empty url makes the method return before any Intent exists, so no screen opens
        // and the caller gets no signal. title has no such check and may be null.
        if(TextUtils.isEmpty(url)){
            return;
        }

        Intent mIntent = new Intent(context, ArtWebActivity.class);
        mIntent.putExtra("title", title);
        // extra_web_url is the address key used by all eight url-guarded web helpers, so each web
        // activity reads the address under the same name.
        mIntent.putExtra("extra_web_url", url);
        context.startActivity(mIntent);
    }

    public static void openOrderByIndex(Context context,int index){
        // extra_index is an int extra also set by openMainAtIndex and openColorByIndex. Each
        // target reads it as its own index, so one key name means different things per screen.
        Intent mIntent = new Intent(context, OrderActivity.class);
        mIntent.putExtra("extra_index",index);
        context.startActivity(mIntent);
    }

    /**
     * 昵称
     */
    public static void openUserName(Context context,UserDetailInfo userDetailInfo) {
        Intent mIntent = new Intent(context, UserNameActivity.class);
        // The whole UserDetailInfo goes under data. openSlogansign uses the same key and type for
        // its screen.
        mIntent.putExtra("data", userDetailInfo);
        context.startActivity(mIntent);
    }

    /**
     * 个性签名
     */

    public static void openSlogansign(Context context,UserDetailInfo userDetailInfo) {
        Intent mIntent = new Intent(context, SlogansignActivity.class);
        // Same data key and same model as openUserName. Both screens start from the user details
        // the caller already holds.
        mIntent.putExtra("data", userDetailInfo);
        context.startActivity(mIntent);
    }

    /**
     * 陈列专辑
     */

    public static void openColorAlbum(Context context,int colorAlbumId,String colorAlbumName,String colorAlbumDescription) {
        Intent mIntent = new Intent(context, ColorAlbumActivity.class);
        // Sends the album id as an int and its name and description as Strings, then starts the
        // screen through launch.
        mIntent.putExtra("color_album_id", colorAlbumId);
        mIntent.putExtra("color_album_name", colorAlbumName);
        mIntent.putExtra("color_album_description", colorAlbumDescription);
        launch(context,mIntent);
    }

    public static void openUrlPdfWeb(Context context, String url) {
        // Same empty-url guard as openArtWeb. Only the address is passed, with no title.
        if(TextUtils.isEmpty(url)){
            return;
        }
        Intent mIntent = new Intent(context, UrlPdfWebActivity.class);
        mIntent.putExtra("extra_web_url", url);
        context.startActivity(mIntent);
    }

    public static void openColorPdfWeb(Context context, String url, String title) {
        // After the guard, the title goes under extra_web_title. openArtWeb uses title for the
        // same purpose, so the two screens expect different keys.
        if(TextUtils.isEmpty(url)){
            return;
        }
        Intent mIntent = new Intent(context, ColorPdfWebActivity.class);
        mIntent.putExtra("extra_web_url", url);
        mIntent.putExtra("extra_web_title", title);
        context.startActivity(mIntent);
    }

    public static void openTrialOrderDetail(Context context, String orderNo){
        // Trial orders have their own detail activity, but the input is the same order_no key as
        // openOrderDetail.
        Intent mIntent = new Intent(context, TrialOrderDetailActivity.class);
        mIntent.putExtra("order_no",orderNo);
        launch(context,mIntent);
    }

    public static void openPaymentCode(Context context, Integer codeType, boolean isAccountTo){
        // codeType is an Integer, stored through the Serializable overload, alongside the
        // primitive is_account_to flag.
        Intent mIntent = new Intent(context, PaymentCodeActivity.class);
        mIntent.putExtra("code_type",codeType);
        mIntent.putExtra("is_account_to",isAccountTo);
        context.startActivity(mIntent);
    }

    public static void openPayWordWithSms(Context context, Integer codeType, String smsCode, String orderNo){
        // PayWordActivity is reached two ways. This helper sets code_type, sms_code and order_no;
        // openPayWordForCashOut sets code_type and cash_out_request. code_type is the only extra
        // both paths carry.
        Intent mIntent = new Intent(context, PayWordActivity.class);
        mIntent.putExtra("code_type",codeType);
        mIntent.putExtra("sms_code",smsCode);
        mIntent.putExtra("order_no",orderNo);
        context.startActivity(mIntent);
    }

    public static void openPayWordForCashOut(Context context, Integer codeType, CashOutRequest cashOutRequest){
        // The cash-out path leaves sms_code and order_no unset, so reading them on this path
        // yields null.
        Intent mIntent = new Intent(context, PayWordActivity.class);
        mIntent.putExtra("code_type",codeType);
        mIntent.putExtra("cash_out_request",cashOutRequest);
        context.startActivity(mIntent);
    }

    public static void openAliTranDetail(Context context,Integer recordData){
        // Integer record_data for the Alipay-style detail screen, following the same pattern as
        // the other transaction detail helpers.
        Intent mIntent = new Intent(context, AliTranDetailActivity.class);
        mIntent.putExtra("record_data",recordData);
        context.startActivity(mIntent);
    }

    public static void openOfflineTranDetail(Context context,Integer recordData){
        // Integer record_data for the offline payment detail screen.
        Intent mIntent = new Intent(context, OfflineTranDetailActivity.class);
        mIntent.putExtra("record_data",recordData);
        context.startActivity(mIntent);
    }

    public static void openRechange(Context context, boolean isAccountTo){
        // Primitive is_account_to flag for RechangeActivity.
        Intent mIntent = new Intent(context, RechangeActivity.class);
        mIntent.putExtra("is_account_to",isAccountTo);
        context.startActivity(mIntent);
    }

    public static void openGoodsQa(Context context, List<QaModel> qaModels){
        // Same Serializable cast as openContractRecord. The qa list must have a serializable
        // runtime class, or the cast throws before anything starts.
        Intent mIntent = new Intent(context, GoodsQAActivity.class);
        mIntent.putExtra("qa",(Serializable)qaModels);
        launch(context,mIntent);
    }

    public static void openProductDetailAd(Context context,int productId,boolean isTrial, boolean isAdPage){
        // Adds is_ad_page on top of the two extras openProductDetail sets. When the screen is
        // opened through openProductDetail the key is absent, and a getBooleanExtra reader falls
        // back to its own default.
        Intent mIntent = new Intent(context, ProductDetailActivity.class);
        mIntent.putExtra("product_id",productId);
        mIntent.putExtra("is_trial",isTrial);
        mIntent.putExtra("is_ad_page",isAdPage);
        launch(context,mIntent);
    }

    public static void openProductDetail(Context context,int productId,boolean isTrial){
        // Chained form of the same intent without is_ad_page. product_id is an int and is_trial a
        // primitive boolean.
        launch(context,new Intent(context,ProductDetailActivity.class)
                .putExtra("product_id",productId)
                .putExtra("is_trial",isTrial));
    }

    public static void openInvoceDetail(Context context, String orderNo, OrderDetailResponse.Product orderProduct, int invoceType){
        // orderProduct is a nested OrderDetailResponse.Product stored under order_product.
        // invoceType is an int under invoce_type.
        Intent mIntent = new Intent(context, InvoceDetailActivity.class);
        mIntent.putExtra("order_no",orderNo);
        mIntent.putExtra("order_product",orderProduct);
        mIntent.putExtra("invoce_type",invoceType);
        launch(context,mIntent);
    }

    public static void openApplyInvoceDetail(Context context, Integer applyInvoceId, Boolean isOrderTo){
        // applyInvoceId and isOrderTo are boxed, so both bind to the Serializable overload. A null
        // isOrderTo is stored as null, and getBooleanExtra then returns its default. The id key
        // here is invoce_id.
        Intent mIntent = new Intent(context, ApplyInvoceDetailActivity.class);
        mIntent.putExtra("invoce_id",applyInvoceId);
        mIntent.putExtra("is_order_to",isOrderTo);
        launch(context,mIntent);
    }

    public static void openNoticeProduct(Context context, int productId, String productUnit, long productCount){
        // productCount is a long and must be read with getLongExtra. product_unit carries the unit
        // text as a String.
        Intent mIntent = new Intent(context, NoticeProductActivity.class);
        mIntent.putExtra("product_id",productId);
        mIntent.putExtra("product_unit",productUnit);
        mIntent.putExtra("product_count",productCount);
        launch(context,mIntent);
    }

    public static void openNormalOrder(Context context, SubmitOrderRequest mData){
        // The SubmitOrderRequest goes under product_order, a key other helpers use for other model
        // types.
        Intent mIntent = new Intent(context, NormalOrderActivity.class);
        mIntent.putExtra("product_order",mData);
        launch(context,mIntent);
    }

    public static void openApplyInvoce(Context context, String orderNo){
        // Unlike openInvoceUpdate, this starts the screen directly rather than through launch;
        // both pass only order_no.
        Intent mIntent = new Intent(context, ApplyInvoceActivity.class);
        mIntent.putExtra("order_no",orderNo);
        context.startActivity(mIntent);
    }

    public static void openInvoce(Context context,SubmitOrderRequest mData,List<CartShop> mShopList){
        // Sends the order request and the shop list together. The list goes through the same
        // Serializable cast rule as openContractRecord.
        Intent mIntent = new Intent(context, InvoceActivity.class);
        mIntent.putExtra("product_order",mData);
        mIntent.putExtra("product_list",(Serializable) mShopList);
        context.startActivity(mIntent);
    }

    public static void openMaSearchProduct(Context context, Integer mainCategoryId, Integer subCategoryId, String typeName, String mainName){
        // Sends both category ids and both names. The Integer ids use the Serializable overload,
        // so either may be null. openSearchProduct sets the same four keys for
        // SearchProductActivity.
        Intent mIntent = new Intent(context, MaSearchProductActivity.class);
        mIntent.putExtra("product_main_category",mainCategoryId);
        mIntent.putExtra("product_category",subCategoryId);
        mIntent.putExtra("product_category_name",typeName);
        mIntent.putExtra("main_category_name",mainName);
        context.startActivity(mIntent);
    }

    public static void openSearchProduct(Context context, Integer mainCategoryId, Integer subCategoryId, String typeName, String mainName){
        // Same four extras as openMaSearchProduct, aimed at SearchProductActivity.
        Intent mIntent = new Intent(context, SearchProductActivity.class);
        mIntent.putExtra("product_main_category",mainCategoryId);
        mIntent.putExtra("product_category",subCategoryId);
        mIntent.putExtra("product_category_name",typeName);
        mIntent.putExtra("main_category_name",mainName);
        context.startActivity(mIntent);
    }

    public static void openQdWeb(Context context,String url, Integer shopId, String shopName) {
        // Besides the empty-url guard, shopId is an Integer stored through the Serializable
        // overload, and shopName is passed even when null.
        if(TextUtils.isEmpty(url)){
            return;
        }
        Intent mIntent = new Intent(context, QdWebActivity.class);
        mIntent.putExtra("extra_web_url", url);
        mIntent.putExtra("shop_id", shopId);
        mIntent.putExtra("shop_name", shopName);
        context.startActivity(mIntent);
    }

    public static void openChangeInvoce(Context context,Integer applyInvoceId){
        Intent mIntent = new Intent(context, ChangeInvoceActivity.class);
        // The key here is invoice_id, unlike the invoce_id key in openApplyInvoceDetail. The two
        // must not be swapped, because each names a different extra.
        mIntent.putExtra("invoice_id",applyInvoceId);
        context.startActivity(mIntent);
    }

    public static void openColorDetail(Context context,int colorId,boolean isCardColletion){
        // isCardColletion goes in under is_card_collection. The key string, not the parameter
        // name, is what the receiver matches.
        Intent mIntent = new Intent(context, ColorDetailActivity.class);
        mIntent.putExtra("color_id",colorId);
        mIntent.putExtra("is_card_collection",isCardColletion);
        launch(context,mIntent);
    }

    public static void openShow3D(Context context,CcProductDetailResponse productDetailResponse){
        // The whole CcProductDetailResponse is passed under product_detail to the 3D screen.
        Intent mIntent = new Intent(context, Show3DActivity.class);
        mIntent.putExtra("product_detail",productDetailResponse);
        launch(context,mIntent);
    }

    public static void openShopDetail(Context context,int shopId){
        // Sets only shop_id. openShopDetailAd reaches the same activity and also sets is_ad_page.
        Intent mIntent = new Intent(context, ShopDetailActivity.class);
        mIntent.putExtra("shop_id",shopId);
        context.startActivity(mIntent);
    }

    public static void openShopDetailAd(Context context,int shopId,boolean isAdPage){
        // Same screen and shop_id as openShopDetail, plus the is_ad_page flag.
        Intent mIntent = new Intent(context, ShopDetailActivity.class);
        mIntent.putExtra("shop_id",shopId);
        mIntent.putExtra("is_ad_page",isAdPage);
        context.startActivity(mIntent);
    }

    public static void openShopInfo(Context context,int shopId){
        // shop_id is the screen's only input, as an int.
        Intent mIntent = new Intent(context, ShopInfoActivity.class);
        mIntent.putExtra("shop_id",shopId);
        context.startActivity(mIntent);
    }

    public static void openWeb(Context context,String url) {
        // Same empty-url guard as the other web helpers, leading to WebActivity.
        if(TextUtils.isEmpty(url)){
            return;
        }
        Intent mIntent = new Intent(context, WebActivity.class);
        mIntent.putExtra("extra_web_url", url);
        context.startActivity(mIntent);
    }

    public static void openBannerWeb(Context context,String url) {
        // Same guard and key, leading to BannerWebActivity.
        if(TextUtils.isEmpty(url)){
            return;
        }
        Intent mIntent = new Intent(context, BannerWebActivity.class);
        mIntent.putExtra("extra_web_url", url);
        context.startActivity(mIntent);
    }

    public static void openAdWeb(Context context,String url) {
        // Same guard and key, leading to AdWebActivity.
        if(TextUtils.isEmpty(url)){
            return;
        }
        Intent mIntent = new Intent(context, AdWebActivity.class);
        mIntent.putExtra("extra_web_url", url);
        context.startActivity(mIntent);
    }

    public static void openWebView(Context context,String url) {
        // An empty url still returns first. The rewrite below runs only after that check, so the
        // prefix is never added to an empty address.
        if(TextUtils.isEmpty(url)){
            return;
        }
        // relative paths are resolved against the site root
        if(!url.startsWith("http")){
            url = "https://shop.example/" + url;
        }
        Intent mIntent = new Intent(context, WebViewActivity.class);
        mIntent.putExtra("extra_web_url", url);
        context.startActivity(mIntent);
    }

    public static void openRcMarket(Context context,String moduleName, Integer moduleId, String rcUrl){
        // rcUrl goes under rc_url with no emptiness check, unlike the url-guarded web helpers, so
        // a null or empty value still opens the screen. moduleId is an Integer.
        Intent mIntent = new Intent(context, RcMarketActivity.class);
        mIntent.putExtra("module_name",moduleName);
        mIntent.putExtra("module_id",moduleId);
        mIntent.putExtra("rc_url",rcUrl);
        context.startActivity(mIntent);
    }

    public static void openMainAtIndex(Context context,int index){
        // Opens MainActivity with extra_index, while openMain sends no index. The screen sees the
        // index only on this path.
        Intent mIntent = new Intent(context, MainActivity.class);
        mIntent.putExtra("extra_index",index);
        launch(context,mIntent);
    }

    public static void openColorByIndex(Context context,int index){
        // Same extra_index key as openMainAtIndex, for ColorActivity.
        Intent mIntent = new Intent(context, ColorActivity.class);
        mIntent.putExtra("extra_index",index);
        launch(context,mIntent);
    }

    public static void openInvoiceExpressDetail(Context context,Integer invoceId) {
        // Uses invoice_id, the same spelling as openChangeInvoce, with an Integer value.
        Intent mIntent = new Intent(context, InvoiceExpressDetailActivity.class);
        mIntent.putExtra("invoice_id",invoceId);
        launch(context,mIntent);
    }

    public static void openExpressDetail(Context context, String orderNo, String productImg){
        // Sends order_no and product_img. openAfterExpressDetail sends a logistics object instead
        // of an order number.
        Intent mIntent = new Intent(context, ExpressDetailActivity.class);
        mIntent.putExtra("order_no",orderNo);
        mIntent.putExtra("product_img",productImg);
        launch(context,mIntent);
    }

    public static void openArgumentOne(Context context, CompanyResponse companyResponse, int argumentType){
        // argument_info carries the CompanyResponse and argument_type an int. openArgumentTwo sets
        // the same pair, so the next screen receives the same inputs.
        Intent mIntent = new Intent(context, ArgumentOneActivity.class);
        mIntent.putExtra("argument_info",companyResponse);
        mIntent.putExtra("argument_type",argumentType);
        launch(context,mIntent);
    }

    public static void openArgumentTwo(Context context, CompanyResponse companyResponse, int argumentType){
        // Same two extras as openArgumentOne, aimed at ArgumentTwoActivity.
        Intent mIntent = new Intent(context, ArgumentTwoActivity.class);
        mIntent.putExtra("argument_info",companyResponse);
        mIntent.putExtra("argument_type",argumentType);
        launch(context,mIntent);
    }

    public static void openOrganizationInfo(Context context, CompanyInfo companyInfo) {
        // The key is OrganizationInfoActivity.COMPANY_INFO_KEY, so this helper and the activity
        // share one constant.
        Intent mIntent = new Intent(context, OrganizationInfoActivity.class);
        mIntent.putExtra(OrganizationInfoActivity.COMPANY_INFO_KEY, companyInfo);
        launch(context, mIntent);
    }

    public static void openAddAccountBank(Context context) {
        // Plain start with no extras; the intent is built first and then started.
        Intent mIntent = new Intent(context, AddAccountBankActivity.class);
        context.startActivity(mIntent);
    }

    public static void openAccountRecord(Context context){
        Intent mIntent = new Intent(context, AccountRecordActivity.class);
        context.startActivity(mIntent);
    }

    public static void openFundTranDetail(Context context,FundAccountTranRecordModel row){
        // record_data here carries a FundAccountTranRecordModel, while the transaction detail
        // helpers above store an Integer under the same key. Each receiving screen must read it
        // with the getter for its own type.
        Intent mIntent = new Intent(context, FundTranDetailActivity.class);
        mIntent.putExtra("record_data",row);
        context.startActivity(mIntent);
    }

    public static void openSubmitTrialSuccess(Context context, String orderNo) {
        // Takes the same single order_no input as openSubmitSuccess, but without an order time.
        Intent mIntent = new Intent(context, SubmitTrialSuccessActivity.class);
        mIntent.putExtra("order_no",orderNo);
        context.startActivity(mIntent);
    }

    public static void openAccountHelp(Context context){
        context.startActivity(new Intent(context,AccountHelpActivity.class));
    }

    public static void openTrialNormalOrder(Context context,int shopId,int productId,String shopName,String productName,String productImg,String productSpc,String trialIntroduct){
        // Sends seven values: the shop and product ids as ints, and the shop name, product name,
        // image, spec text and trial introduction as Strings. Every String may be null, since none
        // is checked here.
        Intent mIntent = new Intent(context, TrialNormalOrderActivity.class);
        mIntent.putExtra("shop_id",shopId);
        mIntent.putExtra("product_id",productId);
        mIntent.putExtra("shop_name",shopName);
        mIntent.putExtra("product_name",productName);
        mIntent.putExtra("product_img",productImg);
        mIntent.putExtra("product_spc",productSpc);
        mIntent.putExtra("trial_introduct",trialIntroduct);
        launch(context,mIntent);
    }

    /**
     * Asks for the call permission through PermissionHelper and, once the helper reports a grant,
     * calls the number directly. activity must be a FragmentActivity because RxPermissions is
     * built on it. The error handler comes from the app-wide component, so AppComponentHolder must
     * hold its component before this runs.
     */
    public static void callPhoneWithPermission(FragmentActivity activity, String phone){
        // Bound to this activity, so the permission request belongs to that screen.
        RxPermissions rxPermissions = new RxPermissions(activity);

        // The shared RxErrorHandler is fetched here and handed to PermissionHelper, together with
        // the callback and rxPermissions.
        RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

        // PermissionHelper decides, after the user answers, which of the three callback methods
        // runs. Nothing in this method dials until onGranted is called.
        PermissionHelper.requestCallPhone(new PermissionHelper.PermissionCallback() {
            @Override
            @SuppressLint("MissingPermission")
            public void onGranted() {
                // ACTION_CALL places the call without first showing the dialer, which is why it
                // needs the call permission. @SuppressLint only silences the lint check, since the
                // grant is obtained at runtime on this callback path.
                Intent intent=new Intent(Intent.ACTION_CALL);
                // phone is appended unchanged, so 12345 gives tel:12345 and any spaces or dashes
                // in the string end up in the URI.
                Uri data=Uri.parse("tel:"+phone);
                intent.setData(data);
                // Started from the activity captured above rather than a plain Context, so no
                // new-task flag is needed.
                activity.startActivity(intent);
            }

            @Override
            public void onNeverAskAgain(List<String> deniedList) {
                // Runs on the never-ask-again path. The toast says authorization failed and the
                // call cannot be made.
                ToastUtils.show("用户授权失败，无法拨打电话");
            }

            @Override
            public void onDenied(List<String> deniedList) {
                // Runs on an ordinary denial. The toast asks the user to grant the permission
                // manually.
                ToastUtils.show("未取得用户授权，请手动授权");
            }
        }, rxPermissions, errorHandler);
    }

    public static void openSubOpenAccountWithInfo(Context context, String linkMan, String linkPhone, String linkEmail){
        // Reuses the SubOpenAccountActivity that openSubOpenAccount opens, but passes the contact
        // person, phone and email under that activity's EXTRA_ constants. On the plain path those
        // extras are absent.
        Intent mIntent = new Intent(context, SubOpenAccountActivity.class);
        mIntent.putExtra(SubOpenAccountActivity.EXTRA_PERSON,linkMan);
        mIntent.putExtra(SubOpenAccountActivity.EXTRA_PHONE,linkPhone);
        mIntent.putExtra(SubOpenAccountActivity.EXTRA_EMAIL,linkEmail);
        launch(context,mIntent);
    }

    public static void openApplyUserCheck(Context context, boolean isCheckTo){
        // Sets only is_con_to. openApplyUserCheckWithDetails opens the same screen and adds the
        // identity details.
        Intent mIntent = new Intent(context, ApplyUserCheckActivity.class);
        mIntent.putExtra("is_con_to",isCheckTo);
        launch(context,mIntent);
    }

    public static void openApplyUserCheckWithDetails(Context context, String idNo, String userName, String checkType, boolean isCheckTo){
        // Adds check_type, id_no and the user name to the is_con_to flag. The user name key is
        // spelled uesr_ame and must match the reader's key character for character.
        Intent mIntent = new Intent(context, ApplyUserCheckActivity.class);
        mIntent.putExtra("check_type",checkType);
        mIntent.putExtra("id_no",idNo);
        mIntent.putExtra("uesr_ame",userName);
        mIntent.putExtra("is_con_to",isCheckTo);
        launch(context,mIntent);
    }

    public static void openUserCheckResult(Context context, boolean isCheckTo){
        // The result screen receives only the is_con_to flag.
        Intent mIntent = new Intent(context, UserCheckResultActivity.class);
        mIntent.putExtra("is_con_to",isCheckTo);
        launch(context,mIntent);
    }

    public static void openOfflinePay(Context context, String orderNo, String orderPayment, String deadDate, double orderPrice){
        // Mirrors openCheckStand key for key: order_no, order_payment, dead_date and a double
        // order_price. A caller can swap one screen for the other without changing its arguments.
        Intent mIntent = new Intent(context, OfflinePayActivity.class);
        mIntent.putExtra("order_no",orderNo);
        mIntent.putExtra("order_payment",orderPayment);
        mIntent.putExtra("dead_date",deadDate);
        mIntent.putExtra("order_price",orderPrice);
        launch(context,mIntent);
    }

    public static void openOrgReverseMoneyCheck(Context context, EOrgSubbranchBank bank, String companyName, String bankNo){
        // Passes the EOrgSubbranchBank under open_bank, with company_name and bank_no as Strings.
        Intent mIntent = new Intent(context, OrgReverseMoneyCheckActivity.class);
        mIntent.putExtra("open_bank",bank);
        mIntent.putExtra("company_name",companyName);
        mIntent.putExtra("bank_no",bankNo);
        launch(context,mIntent);
    }

    public static void openOrgMoneyReverseCheck(Context context, String companyName, String bankNo, EOrgSubbranchBank orgSubbranchBank, boolean isMineTo){
        // Uses the same three keys as openOrgReverseMoneyCheck, plus is_mine_to. Here the bank
        // object is the fourth parameter rather than the second, so arguments must not be passed
        // in the other helper's order.
        Intent mIntent = new Intent(context, OrgMoneyReverseCheckActivity.class);
        mIntent.putExtra("company_name",companyName);
        mIntent.putExtra("bank_no",bankNo);
        mIntent.putExtra("is_mine_to",isMineTo);
        mIntent.putExtra("open_bank",orgSubbranchBank);
        launch(context,mIntent);
    }

    public static void openAfterReturn(Context context, AftersalesProductResponse productOrder, Integer applyType){
        // Sends the after-sales product under product_order and the Integer applyType under
        // APPLY_TYPE, the same uppercase key openAfterSuccess uses.
        Intent mIntent = new Intent(context, AfterReturnActivity.class);
        mIntent.putExtra("product_order",productOrder);
        mIntent.putExtra("APPLY_TYPE",applyType);
        launch(context,mIntent);
    }
}
