/*
 * Looks up the product detail screen's views in an inflated hierarchy and stores each one in a
 * field of a ProductDetailActivity, then clears those fields on request. The constructor does all
 * lookups at once and fails on the first required view that is absent or of the wrong class.
 * unbind reverses the work by nulling the same fields and dropping the binding's own reference.
 * The two calls must come in that order, and unbind may run only once per binding instance.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

/**
 * Implements Butter Knife's Unbinder so the activity can keep this object and release its view
 * references through one unbind call. The view ids come from the app's R class, so a layout that
 * renames or drops an id breaks this class at compile time or at bind time.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. unbind nulls it, so a null here means the
   * bindings are already cleared and a second unbind will throw.
   */
  private ProductDetailActivity target;

  /**
   * Assigns target before any lookup, so a binding is recorded even if a later lookup throws. The
   * source must be the root that contains every id below, usually the activity's content view
   * after setContentView. Each lookup runs once, in the order written, and the results are not
   * refreshed if the hierarchy changes later.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the result to the given class. It
    // throws IllegalStateException when the id is missing, naming the field from the quoted text.
    // When the view has another class, the error message also names that class. So a missing or
    // retyped view fails here, not later as a NullPointerException.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_toolbar_share = Utils.findRequiredViewAsType(source, R.id.img_toolbar_share, "field 'img_toolbar_share'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", AppCompatTextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", AppCompatTextView.class);
    target.img_m_tag = Utils.findRequiredViewAsType(source, R.id.img_m_tag, "field 'img_m_tag'", AppCompatImageView.class);
    // The field name and the id differ here: the field is actualPrice and the id is actual_price.
    // The quoted text repeats the field name, so error messages point at the Java field, not at
    // the layout id.
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.marketTextView = Utils.findRequiredViewAsType(source, R.id.marketTextView, "field 'marketTextView'", AppCompatTextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.unitTextView, "field 'unitTextView'", AppCompatTextView.class);
    target.tv_unit_tag = Utils.findRequiredViewAsType(source, R.id.tv_unit_tag, "field 'tv_unit_tag'", AppCompatTextView.class);
    target.layout_server = Utils.findRequiredViewAsType(source, R.id.layout_server, "field 'layout_server'", LinearLayout.class);
    // These three fields are bound as ImageView, so the matching layout elements must be ImageView
    // or a subclass, whatever their names suggest. Changing the layout tag to a text view makes
    // this lookup throw.
    target.tv_shop_own = Utils.findRequiredViewAsType(source, R.id.tv_shop_own, "field 'tv_shop_own'", ImageView.class);
    target.tv_product_new = Utils.findRequiredViewAsType(source, R.id.tv_product_new, "field 'tv_product_new'", ImageView.class);
    target.tv_product_hot = Utils.findRequiredViewAsType(source, R.id.tv_product_hot, "field 'tv_product_hot'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", AppCompatTextView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", AppCompatTextView.class);
    target.tv_server_bank = Utils.findRequiredViewAsType(source, R.id.tv_server_bank, "field 'tv_server_bank'", AppCompatTextView.class);
    target.tv_server_baoyou = Utils.findRequiredViewAsType(source, R.id.tv_server_baoyou, "field 'tv_server_baoyou'", AppCompatTextView.class);
    target.tv_server_pinzhi = Utils.findRequiredViewAsType(source, R.id.tv_server_pinzhi, "field 'tv_server_pinzhi'", AppCompatTextView.class);
    target.tv_top_navigation_shop = Utils.findRequiredViewAsType(source, R.id.tv_top_navigation_shop, "field 'tv_top_navigation_shop'", AppCompatTextView.class);
    target.tv_navigation_shop = Utils.findRequiredViewAsType(source, R.id.tv_navigation_shop, "field 'tv_navigation_shop'", AppCompatTextView.class);
    target.tv_top_navigation_info = Utils.findRequiredViewAsType(source, R.id.tv_top_navigation_info, "field 'tv_top_navigation_info'", AppCompatTextView.class);
    target.tv_top_navigation_pinzhi = Utils.findRequiredViewAsType(source, R.id.tv_top_navigation_pinzhi, "field 'tv_top_navigation_pinzhi'", AppCompatTextView.class);
    target.bannerNum = Utils.findRequiredViewAsType(source, R.id.bannerNum, "field 'bannerNum'", AppCompatTextView.class);
    target.tv_more_qa = Utils.findRequiredViewAsType(source, R.id.tv_more_qa, "field 'tv_more_qa'", AppCompatTextView.class);
    target.tv_navigation_info = Utils.findRequiredViewAsType(source, R.id.tv_navigation_info, "field 'tv_navigation_info'", AppCompatTextView.class);
    target.tv_navigation_pinzhi = Utils.findRequiredViewAsType(source, R.id.tv_navigation_pinzhi, "field 'tv_navigation_pinzhi'", AppCompatTextView.class);
    target.tv_to_main = Utils.findRequiredViewAsType(source, R.id.tv_to_main, "field 'tv_to_main'", AppCompatTextView.class);
    target.btn_add_cart = Utils.findRequiredViewAsType(source, R.id.btn_add_cart, "field 'btn_add_cart'", AppCompatButton.class);
    target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", AppCompatButton.class);
    target.btn_notice = Utils.findRequiredViewAsType(source, R.id.btn_notice, "field 'btn_notice'", AppCompatButton.class);
    target.btn_trial = Utils.findRequiredViewAsType(source, R.id.btn_trial, "field 'btn_trial'", AppCompatButton.class);
    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", AppCompatTextView.class);
    target.tv_cart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tv_cart'", AppCompatTextView.class);
    // QMUIRadiusImageView2 comes from the QMUI library. The layout must declare this exact class
    // or a subclass for the cast to succeed.
    target.img_shop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'img_shop'", QMUIRadiusImageView2.class);
    target.tv_pro_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_name, "field 'tv_pro_shop_name'", AppCompatTextView.class);
    target.tv_pro_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_title, "field 'tv_pro_shop_title'", AppCompatTextView.class);
    target.tv_pro_shop_num = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_num, "field 'tv_pro_shop_num'", AppCompatTextView.class);
    target.img_shop_detail = Utils.findRequiredViewAsType(source, R.id.img_shop_detail, "field 'img_shop_detail'", ImageView.class);
    // The scroll container is a NestedScrollView. Code that reads its scroll position depends on
    // this field being set before any scroll listener runs.
    target.sv_pro = Utils.findRequiredViewAsType(source, R.id.sv_pro, "field 'sv_pro'", NestedScrollView.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
    target.layout_trial = Utils.findRequiredViewAsType(source, R.id.layout_trial, "field 'layout_trial'", LinearLayout.class);
    target.layout_intrduction = Utils.findRequiredViewAsType(source, R.id.layout_intrduction, "field 'layout_intrduction'", LinearLayout.class);
    target.layout_pro_info = Utils.findRequiredViewAsType(source, R.id.layout_pro_info, "field 'layout_pro_info'", LinearLayout.class);
    target.layout_trial_info = Utils.findRequiredViewAsType(source, R.id.layout_trial_info, "field 'layout_trial_info'", LinearLayout.class);
    target.layout_pro_relation = Utils.findRequiredViewAsType(source, R.id.layout_pro_relation, "field 'layout_pro_relation'", LinearLayout.class);
    target.layout_like = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layout_like'", LinearLayout.class);
    target.lin_p_c = Utils.findRequiredViewAsType(source, R.id.lin_p_c, "field 'lin_p_c'", LinearLayout.class);
    target.tv_p_c_num = Utils.findRequiredViewAsType(source, R.id.tv_p_c_num, "field 'tv_p_c_num'", AppCompatTextView.class);
    target.img_p_get_c = Utils.findRequiredViewAsType(source, R.id.img_p_get_c, "field 'img_p_get_c'", AppCompatImageView.class);
    target.layout_pro_shop = Utils.findRequiredViewAsType(source, R.id.layout_pro_shop, "field 'layout_pro_shop'", LinearLayout.class);
    target.layout_pro_detail = Utils.findRequiredViewAsType(source, R.id.layout_pro_detail, "field 'layout_pro_detail'", LinearLayout.class);
    target.layout_pro_pinzhi = Utils.findRequiredViewAsType(source, R.id.layout_pro_pinzhi, "field 'layout_pro_pinzhi'", LinearLayout.class);
    target.layout_pro_qa = Utils.findRequiredViewAsType(source, R.id.layout_pro_qa, "field 'layout_pro_qa'", LinearLayout.class);
    // rootStateLayout and emptyStateLayout are both required. A layout variant that leaves either
    // one out cannot bind at all, even if the screen never shows the empty state.
    target.rootStateLayout = Utils.findRequiredViewAsType(source, R.id.root_state_layout, "field 'rootStateLayout'", LinearLayout.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", LinearLayout.class);
    target.layout_top_navigation = Utils.findRequiredViewAsType(source, R.id.layout_top_navigation, "field 'layout_top_navigation'", LinearLayout.class);
    target.layout_pro_info_navigation = Utils.findRequiredViewAsType(source, R.id.layout_pro_info_navigation, "field 'layout_pro_info_navigation'", LinearLayout.class);
    target.layout_buy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layout_buy'", LinearLayout.class);
    target.rc_price = Utils.findRequiredViewAsType(source, R.id.rc_price, "field 'rc_price'", RecyclerView.class);
    target.rc_pinzhi = Utils.findRequiredViewAsType(source, R.id.rc_pinzhi, "field 'rc_pinzhi'", RecyclerView.class);
    target.rc_relation = Utils.findRequiredViewAsType(source, R.id.rc_relation, "field 'rc_relation'", RecyclerView.class);
    target.rc_banner = Utils.findRequiredViewAsType(source, R.id.rc_banner, "field 'rc_banner'", RecyclerView.class);
    target.rc_like = Utils.findRequiredViewAsType(source, R.id.rc_like, "field 'rc_like'", RecyclerView.class);
    target.rc_qa = Utils.findRequiredViewAsType(source, R.id.rc_qa, "field 'rc_qa'", RecyclerView.class);
    // The product detail WebView is bound like any other view. This binding only stores the
    // reference; it does not load, pause or destroy the WebView.
    target.wv_pro_detail = Utils.findRequiredViewAsType(source, R.id.wv_pro_detail, "field 'wv_pro_detail'", WebView.class);
    target.layout_shop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layout_shop'", RelativeLayout.class);
    target.actualPriceLinearLayout = Utils.findRequiredViewAsType(source, R.id.actual_price_linearLayout, "field 'actualPriceLinearLayout'", LinearLayout.class);
    // The last lookup. If any earlier lookup threw, this field and the ones before it still hold
    // whatever the activity had, because no rollback occurs.
    target.img_ask_price = Utils.findRequiredViewAsType(source, R.id.img_ask_price, "field 'img_ask_price'", AppCompatImageView.class);
  }

  /**
   * Releases every view reference so the activity no longer holds views after its hierarchy is
   * torn down. It is usually called from the activity's onDestroy.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before checking and clearing it. The nulling below then works
    // on the local, while this.target is already null.
    ProductDetailActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing. Callers must
    // therefore keep track of whether they already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops pointing at the activity even if
    // a later assignment misbehaves.
    this.target = null;

    // Nulls the same fields the constructor set, in the same order. A field added to the
    // constructor but not here would keep its view alive after unbind. After this point, any
    // activity code that touches these fields gets a NullPointerException.
    target.img_toolbar_left = null;
    target.img_back = null;
    target.img_toolbar_share = null;
    target.tv_toolbar_title = null;
    target.tv_back = null;
    target.tv_empty = null;
    target.img_m_tag = null;
    target.actualPrice = null;
    target.actualPriceTextView = null;
    target.actualFenTextView = null;
    target.marketTextView = null;
    target.unitTextView = null;
    target.tv_unit_tag = null;
    target.layout_server = null;
    target.tv_shop_own = null;
    target.tv_product_new = null;
    target.tv_product_hot = null;
    target.tv_product_name = null;
    target.tv_title_name = null;
    target.tv_collection = null;
    target.tv_server_bank = null;
    target.tv_server_baoyou = null;
    target.tv_server_pinzhi = null;
    target.tv_top_navigation_shop = null;
    target.tv_navigation_shop = null;
    target.tv_top_navigation_info = null;
    target.tv_top_navigation_pinzhi = null;
    target.bannerNum = null;
    target.tv_more_qa = null;
    target.tv_navigation_info = null;
    target.tv_navigation_pinzhi = null;
    target.tv_to_main = null;
    target.btn_add_cart = null;
    target.btn_buy = null;
    target.btn_notice = null;
    target.btn_trial = null;
    target.tv_kefu = null;
    target.tv_cart = null;
    target.img_shop = null;
    target.tv_pro_shop_name = null;
    target.tv_pro_shop_title = null;
    target.tv_pro_shop_num = null;
    target.img_shop_detail = null;
    target.sv_pro = null;
    target.layout_title = null;
    target.layout_trial = null;
    target.layout_intrduction = null;
    target.layout_pro_info = null;
    target.layout_trial_info = null;
    target.layout_pro_relation = null;
    target.layout_like = null;
    target.lin_p_c = null;
    target.tv_p_c_num = null;
    target.img_p_get_c = null;
    target.layout_pro_shop = null;
    target.layout_pro_detail = null;
    target.layout_pro_pinzhi = null;
    target.layout_pro_qa = null;
    target.rootStateLayout = null;
    target.emptyStateLayout = null;
    target.layout_top_navigation = null;
    target.layout_pro_info_navigation = null;
    target.layout_buy = null;
    target.rc_price = null;
    target.rc_pinzhi = null;
    target.rc_relation = null;
    target.rc_banner = null;
    target.rc_like = null;
    target.rc_qa = null;
    target.wv_pro_detail = null;
    target.layout_shop = null;
    target.actualPriceLinearLayout = null;
    // The final clear matches the constructor's last lookup. Keep both lists the same length and
    // order when adding or removing a view.
    target.img_ask_price = null;
  }
}
