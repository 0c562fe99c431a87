/*
 * Builds the mall's personal page: a fragment that shows the user's avatar, name, order badges,
 * coupon count and enterprise verification status, and sends most entries to other screens through
 * Navigator. initView sizes the header, creates the loading dialog and the three order badges,
 * wires the click listeners and fetches the image loader, and the later methods rely on all of
 * these being set. On each resume and on a LogoutEvent, refreshUser reads UserManager. It either
 * draws the cached login info and asks the presenter for extended data, or resets the page to its
 * logged-out look. updateUserDetail and handleFundAccountAuth are public methods that take
 * extended user data and a fund-account result and then update the page or navigate.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.model.event.LogoutEvent;
import com.obvator.mall.mvp.popupwindo.UnagurmentPopup;
import com.obvator.mall.mvp.presenter.index.MinePresenter;

import org.simple.eventbus.Subscriber;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Fields marked with BindView are filled by MineFragment_ViewBinding and set to null again by its
 * unbind, so any code that touches them must run between those two points.
 */
public class MineFragment extends LoadingFragment<MinePresenter> implements ProgressView {
    @BindView(R.id.headerIv)
    QMUIRadiusImageView2 headerImageView;
    @BindView(R.id.userLayout)
    View userLayout;
    @BindView(R.id.userNameTv)
    AppCompatTextView userNameTextView;
    @BindView(R.id.orderTv)
    AppCompatTextView orderTextView;
    @BindView(R.id.pendingSureTv)
    AppCompatTextView pendingSureTextView;
    @BindView(R.id.pendingPayTv)
    AppCompatTextView pendingPayTextView;
    @BindView(R.id.pendingGetTv)
    AppCompatTextView pendingGetTextView;
    @BindView(R.id.refundTv)
    AppCompatTextView refundTextView;

    @BindView(R.id.tv_mycolor)
    AppCompatTextView tv_mycolor;
    @BindView(R.id.tv_my_cop)
    AppCompatTextView tv_my_cop;//企业
    @BindView(R.id.tv_contract)
    AppCompatTextView tv_contract;
    @BindView(R.id.tv_my_address)
    AppCompatTextView tv_my_address;
    @BindView(R.id.tv_my_invoice)
    AppCompatTextView tv_my_invoice;
    @BindView(R.id.tv_my_capital)
    AppCompatTextView tv_my_capital;
    @BindView(R.id.tv_coupon)
    AppCompatTextView tv_coupon;

    @BindView(R.id.tv_collection_product)
    AppCompatTextView tv_collection_product;
    @BindView(R.id.tv_collection_shop)
    AppCompatTextView tv_collection_shop;

    @BindView(R.id.tv_collection_subject)
    AppCompatTextView tv_collection_subject;
    @BindView(R.id.tv_mine_point)
    AppCompatTextView tv_mine_point;

    @BindView(R.id.tv_setting)
    AppCompatTextView tv_setting;
    @BindView(R.id.tv_server)
    AppCompatTextView tv_server;

    @BindView(R.id.tv_view)
    AppCompatTextView tv_view;//假的背景
    @BindView(R.id.img_ring)
    ImageView img_ring;

    @BindView(R.id.tv_argumented)
    AppCompatTextView tv_argumented;
    @BindView(R.id.tv_argument_to)
    AppCompatTextView tv_argument_to;
    @BindView(R.id.rel_argument)
    RelativeLayout rel_argument;

    @BindView(R.id.lin_setting)
    LinearLayout lin_setting;
    @BindView(R.id.lin_user)
    LinearLayout lin_user;

    @BindView(R.id.img_mine_setting)
    ImageView img_mine_setting;//点击进入设置

    @BindView(R.id.img_ic_rl)
    AppCompatImageView img_ic_rl;
    /**
     * Badges on the pending-confirm, pending-pay and pending-receive entries. They are created in
     * initView, filled by updateUserDetail and zeroed by showLoggedOutState.
     */
    private Badge pendingSureBadge;
    private Badge pendingPayBadge;
    private Badge pendingGetBadge;
    /**
     * Image loader from the app component, used by both avatar paths, updateUserInfo and
     * updateUserDetail.
     */
    private ImageLoader imageLoader;

    @Override
    protected int getLayoutId() {
        // The layout must contain every id named by the BindView fields, or binding fails.
        return R.layout.fragment_index_mine;
    }

    /**
     * Sizes the header from the status bar height. tv_view gets exactly that height, and
     * userLayout gets it plus 168 dp.
     */
    @Override
    public void initView(View view) {
        // Status bar height in pixels; tv_view takes exactly this height so the content below it
        // starts under the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = tv_view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        tv_view.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams userLayoutParams = userLayout.getLayoutParams();
        // dp2px converts 168 dp to pixels so it can be added to the pixel status bar height; for
        // example, a 24 px status bar plus 168 dp at density 3 gives 24 + 504 = 528 px.
        userLayoutParams.height = statusBarHeight+ ScreenUtils.dp2px(getContext(), 168f);
        userLayout.setLayoutParams(userLayoutParams);
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        // The dialog backs showLoading and dismissLoading; it is not cancelable, so it stays up
        // until dismissLoading runs.
        progressDialog = builder.create();
        progressDialog.setCancelable(false);
        int redColor = Color.parseColor("#D2000F");
        // All three badges share the same red background.
        pendingPayBadge = createBadge(pendingPayTextView, redColor);
        pendingGetBadge = createBadge(pendingGetTextView, redColor);
        pendingSureBadge = createBadge(pendingSureTextView, redColor);

        initClickListeners();

        // This must be set before refreshUser runs in onResume, because updateUserInfo and
        // updateUserDetail both call it.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();

    }

    /**
     * Subscribes to LogoutEvent by parameter type through the simple EventBus and redraws the page
     * from whatever login state UserManager now reports.
     */
    @Subscriber
    public void onLogout(LogoutEvent event) {
        refreshUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, so login or verification changes made on other screens appear
        // on return.
        refreshUser();
    }

    private void refreshUser() {

        if (UserManager.getInstance().isLoggedIn()) {
            LoginUserInfo userInfo = UserManager.getInstance().getUserInfo();
            // When the user is logged in but the cached info is null, a toast appears and the page
            // keeps its previous content, with no request to the presenter.
            if (userInfo == null) {
                ToastUtils.show("用户信息获取失败");
            } else {
                // Cached name and avatar are drawn at once, and then the presenter is asked for
                // the extended user data.
                updateUserInfo(userInfo);
                presenter.loadUserExtInfo();
            }
        } else {
            showLoggedOutState();
        }
    }

    /**
     * Undoes everything updateUserDetail can set: avatar, name, badges, bell icon, verification
     * block, ID icon and coupon count, so a previous user's data does not remain after logout.
     */
    private void showLoggedOutState() {
        headerImageView.setImageResource(R.drawable.icon_header_40dp);
        userNameTextView.setText(R.string.please_login);
        pendingPayBadge.setBadgeNumber(0);
        pendingGetBadge.setBadgeNumber(0);
        pendingSureBadge.setBadgeNumber(0);

        rel_argument.setBackgroundResource(R.drawable.bg_bus_no);
        tv_argumented.setText("企业未认证");
        tv_argumented.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_argument_to.setText("去认证 >");
        img_ring.setImageResource(R.drawable.mine_ring);
        img_ic_rl.setVisibility(View.GONE);
        tv_coupon.setText("优惠券");

    }

    /**
     * The message argument is ignored and the dialog shows its fixed tip word from initView. Call
     * this only after initView, which creates progressDialog.
     */
    public void showLoading(String message) {
        progressDialog.show();
    }

    public void dismissLoading() {
        progressDialog.dismiss();
    }

    /**
     * Nearly every listener opens with the same guard: without a login it calls bindPhone on the
     * host activity and returns. Only tv_mycolor, the two settings views and tv_server skip the
     * guard.
     */
    private void initClickListeners() {
        userLayout.setOnClickListener(v -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openUserInfo(getContext());
        });
        orderTextView.setOnClickListener(v -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            // Order list tab indexes: the full list opens tab 0, pending confirm tab 1, pending
            // pay tab 2 and pending receive tab 4.
            Navigator.openOrderByIndex(getContext(), 0);
        });
        pendingSureTextView.setOnClickListener(v -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openOrderByIndex(getContext(), 1);
        });
        pendingPayTextView.setOnClickListener(v -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openOrderByIndex(getContext(), 2);
        });
        pendingGetTextView.setOnClickListener(v -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openOrderByIndex(getContext(), 4);
        });
        refundTextView.setOnClickListener(v -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openAfterOrder(getContext());
        });
        // Picks the verification screen from the cached login info. Without ID verification it
        // opens the ID check. With ID but no org verification, an empty org name opens the
        // organization form, status 6 opens the in-progress page, status 5 the money reverse
        // check, and any other status, including 0, the result page. Full org verification opens
        // the success page.
        rel_argument.setOnClickListener(v -> {//点击企业认证
            //判断是否登录
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            //判断是否实名认证
            if (!UserManager.getInstance().getUserInfo().isIdAuthStatus()) {
                Navigator.openUserCheck(getContext(),false);
                return;
            }
            if (!UserManager.getInstance().getUserInfo().isOrgAuthStatus()) {
                //是否有绑定
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getOrgName())) {
                    //如未绑定，进入企业认证
                    Navigator.openOrganizationInfo(getContext(), null);
                } else {
                    if (UserManager.getInstance().getUserInfo().getOrgAuthTypeStatus() != 0) {
                        // Example: ID verified, org not verified, org name set and status 6, so
                        // the in-progress page opens.
                        if (UserManager.getInstance().getUserInfo().getOrgAuthTypeStatus() == 6){
                            //企业认证中
                            Navigator.openOrgCheckResultIng(getContext());
                        }else if (UserManager.getInstance().getUserInfo().getOrgAuthTypeStatus() == 5){
                            Navigator.openOrgMoneyReverseCheck(getContext(),null, null, null, true);
                        }else {
                            Navigator.openOrgCheckResult(getContext());
                        }

                    } else {
                        Navigator.openOrgCheckResult(getContext());
                    }
                }

            } else {//进入企业认证详情页面
                Navigator.openOrgCheckSuccess(getContext());
            }

        });
        // The fund entry needs both ID and org verification. Otherwise a draggable popup asks the
        // user to finish enterprise verification, and nothing else happens.
        tv_my_capital.setOnClickListener(v -> {//点击我的资金
            //判断是否登录
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            //判断是否实名认证
            if (!(UserManager.getInstance().getUserInfo().isIdAuthStatus() && UserManager.getInstance().getUserInfo().isOrgAuthStatus())) {
                BasePopupView  popupView;
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.enableDrag(true);
                popupView = new UnagurmentPopup(getContext(),"请先完成企业认证");
                // asCustom applies the builder's options, including drag, to the popup before it
                // is shown.
                builder.asCustom(popupView);
                popupView.show();
                return;
            }
            // Without a fund account, the presenter loads the fund-account auth state instead of
            // navigating here; with one, the account page opens directly.
            if (!UserManager.getInstance().getUserInfo().hasFundAccount) {//去申请资金账号
                presenter.loadFundAccountAuth();
            } else {
                Navigator.openMyAccount(getContext());
            }
        });
        tv_collection_shop.setOnClickListener(v -> {//点击我的收藏 - 收藏店铺
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openCollectionShop(getContext());
        });
        tv_collection_product.setOnClickListener(v -> {//点击我的收藏 - 收藏宝贝
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openCollectionProduct(getContext());
        });
        tv_collection_subject.setOnClickListener(v -> {//点击我的收藏 - 收藏专题
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openCollectionSub(getContext());
        });
        tv_mine_point.setOnClickListener(v -> {//点击我的积分
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openMinePoint(getContext());
        });
        tv_my_cop.setOnClickListener(v -> {//点击我的企业
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openCompanyArgument(getContext());
        });
        // Opens the color screen at tab 2, with no login check.
        tv_mycolor.setOnClickListener(v -> {//点击我的色彩
            Navigator.openColorByIndex(getContext(), 2);
        });
        tv_coupon.setOnClickListener(v -> {//点击优惠券
            //判断是否登录
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openMyCoupon(getContext());
        });
        tv_contract.setOnClickListener(v -> {//点击合同
            //判断是否登录
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openAllContract(getContext());
        });
        tv_my_address.setOnClickListener(v -> {//点击地址
            //判断是否登录
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openAddress(getContext(),(int) 0);
        });
        tv_my_invoice.setOnClickListener(v -> {//点击发票管理
            //判断是否登录
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openInvoiceOrder(getContext());
        });
        tv_setting.setOnClickListener(v -> {//点击设置
            Navigator.openSettings(getContext());
        });
        // Both settings entries open the same screen, with no login check.
        img_mine_setting.setOnClickListener(v -> {//点击设置
            Navigator.openSettings(getContext());
        });
        tv_server.setOnClickListener(v -> {//点击联系客服，暂无操作
        });
        // The bell icon's own image follows the unread count set in updateUserDetail.
        img_ring.setOnClickListener(v -> {//点消息中心
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openMessage(getContext());
        });
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Created in initView and null until then.
     */
    private QMUITipDialog progressDialog;

    @Override
    public MinePresenter createPresenter() {
        // The presenter receives this fragment as its view.
        return new MinePresenter(this);
    }

    /**
     * Attaches a QBadgeView to the target view, anchored at its top end, with white text at 11 sp
     * because the second size argument is true. The number set on it later is what it displays.
     */
    private Badge createBadge(View view, int backgroundColor) {
        return new QBadgeView(requireContext())
                .bindTarget(view)
                .setBadgeBackgroundColor(backgroundColor)
                .setBadgeTextColor(Color.WHITE)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeTextSize(11.0F, true);
    }

    private void updateUserInfo(LoginUserInfo userInfo) {
        // Returns early when the fragment is detached, since the loader call needs a context.
        if (getContext() == null) return;
        // The default header icon serves as both placeholder and error image, so it shows while
        // the URL loads and after a failed load.
        imageLoader.loadImage(getContext(),
                GlideImageConfig.builder()
                        .url(userInfo.headimgurl)
                        .placeholder(R.drawable.icon_header_40dp)
                        .errorPic(R.drawable.icon_header_40dp)
                        .imageView(headerImageView)
                        .build());
        userNameTextView.setText(userInfo.userName);
    }

    /**
     * Applies extended user data, and a null argument changes nothing. Each count field is checked
     * for null, and a null count leaves its view as it was.
     */
    public void updateUserDetail(UserDetailInfo userDetailInfo) {
        if (userDetailInfo != null) {
            if (userDetailInfo.unReadCount != null) {
                // equals(0) boxes the literal, so this compares values; the null check above is
                // needed because calling equals on a null count would throw.
                if (userDetailInfo.unReadCount.equals(0)) {
                    img_ring.setImageResource(R.drawable.mine_ring);
                } else {
                    img_ring.setImageResource(R.drawable.mine_ring_nomal);
                }
            }
            // Example: orderUnPaidCount 3 puts 3 on the pay badge, and 0 sets it to 0.
            if (userDetailInfo.orderUnPaidCount != null) {
                if (userDetailInfo.orderUnPaidCount.equals(0)) {
                    pendingPayBadge.setBadgeNumber(0);
                } else {
                    pendingPayBadge.setBadgeNumber(userDetailInfo.orderUnPaidCount);
                }
            }
            if (userDetailInfo.orderUnreceivedCount != null) {
                if (userDetailInfo.orderUnreceivedCount.equals(0)) {
                    pendingGetBadge.setBadgeNumber(0);
                } else {
                    pendingGetBadge.setBadgeNumber(userDetailInfo.orderUnreceivedCount);
                }
            }
            if (userDetailInfo.orderUnconfirmedCount != null) {
                if (userDetailInfo.orderUnconfirmedCount.equals(0)) {
                    pendingSureBadge.setBadgeNumber(0);
                } else {
                    pendingSureBadge.setBadgeNumber(userDetailInfo.orderUnconfirmedCount);
                }
            }

            //绑定头像
            imageLoader.loadImage(getContext(),
                    GlideImageConfig.builder()
                            .url(userDetailInfo.headimgurl)
                            .placeholder(R.drawable.icon_header_40dp)
                            .errorPic(R.drawable.icon_header_40dp)
                            .imageView(headerImageView)
                            .build());
            //昵称
            userNameTextView.setText(userDetailInfo.userName);
            // The ID icon is made visible only here; showLoggedOutState hides it again.
            img_ic_rl.setVisibility(View.VISIBLE);
            if (userDetailInfo.isIdAuthStatus()) {
                img_ic_rl.setImageResource(R.drawable.icn_rl_selected);
            } else {
                img_ic_rl.setImageResource(R.drawable.icn_rl);
            }
            // Example: 2 coupons add "(2)" to the label, and 0 keeps the plain label.
            if (userDetailInfo.couponNums == 0) {
                tv_coupon.setText("优惠券");
            } else {
                tv_coupon.setText("优惠券(" + userDetailInfo.couponNums + ")");
            }

            // Four-way display checked in order. Both verified shows the company name with a
            // business icon. No ID verification shows unverified. Org status 6 or 5 shows in
            // progress. Anything else shows unverified. Example: ID verified, org not, status 5
            // gives in progress.
            if (userDetailInfo.isOrgAuthStatus() && userDetailInfo.isIdAuthStatus()) {//已认证
                rel_argument.setBackgroundResource(R.drawable.bg_bus_yes);
                // The leading space separates the name from the left drawable set next;
                // esginAuthInfo and its company must be present whenever both verification flags
                // are true.
                tv_argumented.setText(" " + userDetailInfo.esginAuthInfo.company.companyName);
                tv_argumented.setCompoundDrawablesWithIntrinsicBounds(R.drawable.right_ic_business, 0, 0, 0);
                tv_argument_to.setText("企业信息 >");
            } else if (!userDetailInfo.isIdAuthStatus()) {
                rel_argument.setBackgroundResource(R.drawable.bg_bus_no);
                tv_argumented.setText("企业未认证");
                tv_argumented.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_argument_to.setText("去认证 >");
            } else if ((userDetailInfo.getOrgAuthTypeStatus() == 6) || (userDetailInfo.getOrgAuthTypeStatus() ==5)) {//认证中
                rel_argument.setBackgroundResource(R.drawable.bg_bus_no);
                tv_argumented.setText("企业认证中");
                tv_argumented.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_argumenting, 0, 0, 0);
                tv_argument_to.setText("查看 >");

            } else {//未认证
                rel_argument.setBackgroundResource(R.drawable.bg_bus_no);
                tv_argumented.setText("企业未认证");
                tv_argumented.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_argument_to.setText("去认证 >");
            }
        }
    }

    /**
     * Routes by the fund-account result. A null response or empty subAccNo means there is no
     * sub-account, so a user without a payment password first opens openPaymentCode with 1 and
     * true, and a user with one goes to account opening. A non-empty subAccNo opens the account
     * result page.
     */
    public void handleFundAccountAuth(FundAccountAuthResultResponse response) {
        if (response == null || TextUtils.isEmpty(response.subAccNo)) {
            if (!UserManager.getInstance().getUserInfo().hasPayPassword){
                Navigator.openPaymentCode(getContext(), 1, true);
            }else {
                Navigator.openOpenAccount(getContext());
            }
        } else {
            Navigator.openOpenAccountResult(getContext());
        }
    }
}
