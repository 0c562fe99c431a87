/*
 * Holds the rounded ad image field for a single-ad HomeItem row; the protected constructor passes
 * null to BaseHolder, and only SingleAdHolder_ViewBinding assigns the field.
 */
package com.obvator.mall.mvp.holder.index;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.home.HomeItem;
import com.obvator.mall.widget.list.BaseHolder;

public class SingleAdHolder extends BaseHolder<HomeItem> {

    @BindView(R.id.adImageView)
    QMUIRadiusImageView adImageView;


    protected SingleAdHolder() {
        super(null);
    }
}
