/*
 * Binds the four views of the trial-order list screen to TrialOrderActivity's fields and clears
 * them on unbind; the fragments SparseArray is not a view and is left alone.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;

public class TrialOrderActivity_ViewBinding implements Unbinder {
    private TrialOrderActivity target;
    /**
     * 绑定界面中的控件
     *
     * @param target 目标界面
     * @param source 根view
     */
    public TrialOrderActivity_ViewBinding(TrialOrderActivity target, View source) {
        this.target = target;
        // Each lookup fails if the id is absent or the view has another type; the quoted field
        // name appears in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", QMUIViewPager.class);
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tab_segment, "field 'mTabSegment'", QMUITabSegment.class);
        target.searchOrderEditText = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'searchOrderEditText'", ClearEditText.class);
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    }

    @Override
    public void unbind() {
        TrialOrderActivity target = this.target;
        // Calling unbind a second time throws, because the first call already set target to null.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields drops the activity's references to the bound views.
        target.mViewPager = null;
        target.mTabSegment = null;
        target.searchOrderEditText = null;
        target.img_toolbar_left = null;
    }
}
