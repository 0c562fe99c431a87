/*
 * Adds no behaviour: both constructors pass their arguments straight to ConvenientBanner, so only
 * the context and context-plus-attributes forms can create it.
 */
package com.obvator.mall.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The guide-page banner (GuidActivity); a ConvenientBanner with nothing added.
 */
public class GuideConvenientBanner<T> extends ConvenientBanner<T> {

    public GuideConvenientBanner(Context context) {
        super(context);
    }

    public GuideConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
