/*
 * Binds the activity's 31 annotated view fields. The constructor looks each one up by id under
 * source and casts it to the field's type, and unbind later clears them all. Every lookup is
 * required, so the constructor must run after the layout holding these ids is inflated. unbind may
 * run only once, because it nulls target and a second call throws.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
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

import com.obvator.mall.R;

/**
 * Holds the activity from binding until unbind; a non-null target means the bindings are live.
 */
public class ApplyInvoceDetailActivity_ViewBinding implements Unbinder {
    private ApplyInvoceDetailActivity target;

    /**
     * Fields are assigned one after another, so if one lookup throws, the fields set before it
     * stay assigned and the rest stay null.
     */
    public ApplyInvoceDetailActivity_ViewBinding(ApplyInvoceDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under source or the view has a
        // different type. The quoted description names the failing field in that error.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", AppCompatTextView.class);
        target.img_zz_type = Utils.findRequiredViewAsType(source, R.id.img_zz_type, "field 'img_zz_type'", AppCompatImageView.class);
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", LinearLayout.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatButton.class);
        target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", AppCompatButton.class);
        target.btn_back_address = Utils.findRequiredViewAsType(source, R.id.btn_back_address, "field 'btn_back_address'", AppCompatButton.class);
        target.btn_lg = Utils.findRequiredViewAsType(source, R.id.btn_lg, "field 'btn_lg'", AppCompatButton.class);
        target.btn_apply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btn_apply'", AppCompatButton.class);
        target.tc_total = Utils.findRequiredViewAsType(source, R.id.tc_total, "field 'tc_total'", AppCompatTextView.class);
        target.tv_invoce_title = Utils.findRequiredViewAsType(source, R.id.tv_invoce_title, "field 'tv_invoce_title'", AppCompatTextView.class);
        target.tc_invoce_creditcode = Utils.findRequiredViewAsType(source, R.id.tc_invoce_creditcode, "field 'tc_invoce_creditcode'", AppCompatTextView.class);
        target.tc_invoce_registeredaddress = Utils.findRequiredViewAsType(source, R.id.tc_invoce_registeredaddress, "field 'tc_invoce_registeredaddress'", AppCompatTextView.class);
        target.tc_invoce_usermobile = Utils.findRequiredViewAsType(source, R.id.tc_invoce_usermobile, "field 'tc_invoce_usermobile'", AppCompatTextView.class);
        target.tc_invoce_bankname = Utils.findRequiredViewAsType(source, R.id.tc_invoce_bankname, "field 'tc_invoce_bankname'", AppCompatTextView.class);
        target.tc_invoce_bankaccount = Utils.findRequiredViewAsType(source, R.id.tc_invoce_bankaccount, "field 'tc_invoce_bankaccount'", AppCompatTextView.class);
        target.rc_invoce_goods = Utils.findRequiredViewAsType(source, R.id.rc_invoce_goods, "field 'rc_invoce_goods'", RecyclerView.class);
        target.ed_note = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'ed_note'", AppCompatTextView.class);
        target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", AppCompatTextView.class);
        target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", AppCompatTextView.class);
        target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", AppCompatTextView.class);
        target.ed_contacts = Utils.findRequiredViewAsType(source, R.id.ed_contacts, "field 'ed_contacts'", AppCompatTextView.class);
        target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", AppCompatTextView.class);
        target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", AppCompatTextView.class);
        target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
        target.lin_p = Utils.findRequiredViewAsType(source, R.id.lin_p, "field 'lin_p'", LinearLayout.class);
        target.sr_order = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'sr_order'", NestedScrollView.class);
        target.layout_order_title = Utils.findRequiredViewAsType(source, R.id.layout_order_title, "field 'layout_order_title'", RelativeLayout.class);
        target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", AppCompatTextView.class);
    }

    /**
     * Clears every view reference so the activity no longer holds its views once bindings are
     * released.
     */
    @Override
    public void unbind() {
        ApplyInvoceDetailActivity target = this.target;
        // Reading target into a local first lets the fields still be cleared after this.target is
        // nulled; a second call finds null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields reset here mirror the constructor one for one, so a view field added to one
        // list must be added to the other.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_tag = null;
        target.img_zz_type = null;
        target.img_bg = null;
        target.layout_btn = null;
        target.tv_cancel = null;
        target.btn_change = null;
        target.btn_back_address = null;
        target.btn_lg = null;
        target.btn_apply = null;
        target.tc_total = null;
        target.tv_invoce_title = null;
        target.tc_invoce_creditcode = null;
        target.tc_invoce_registeredaddress = null;
        target.tc_invoce_usermobile = null;
        target.tc_invoce_bankname = null;
        target.tc_invoce_bankaccount = null;
        target.rc_invoce_goods = null;
        target.ed_note = null;
        target.ed_email = null;
        target.ed_address = null;
        target.ed_mobile = null;
        target.ed_contacts = null;
        target.tv_orderno = null;
        target.tv_view = null;
        target.layout_main = null;
        target.lin_p = null;
        target.sr_order = null;
        target.layout_order_title = null;
        target.tv_kefu = null;
    }
}
