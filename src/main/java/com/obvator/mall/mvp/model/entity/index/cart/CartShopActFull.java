/*
 * Holds a shop's full-reduction activity with three threshold and discount tiers. Each getter
 * passes one tier's two floats through NumberFormatUtil.formatFloat and inserts the results into
 * the pattern 满%s减%s.
 */
package com.obvator.mall.mvp.model.entity.index.cart;

import com.obvator.mall.util.NumberFormatUtil;

import java.util.Locale;

public class CartShopActFull {
    public String sellerId;
    public int channel;
    public String id;
    public String startTime;
    public String endTime;
    public String status;
    public String actFullName;
    public float firstFull;
    public float firstDiscount;
    public float secondFull;
    public float secondDiscount;
    public float thirdFull;
    public float thirdDiscount;
    public String remark;


    /**
     * Example: firstFull 100 and firstDiscount 10 produce the pattern filled with formatFloat's
     * output for 100 and for 10. All three getters follow the same shape with their own tier.
     */
    public String getFirstActFullString() {
        return String.format(Locale.getDefault(), "满%s减%s", NumberFormatUtil.formatFloat(this.firstFull), NumberFormatUtil.formatFloat(this.firstDiscount));
    }

    public String getSecondActFullString() {
        return String.format(Locale.getDefault(), "满%s减%s", NumberFormatUtil.formatFloat(this.secondFull), NumberFormatUtil.formatFloat(this.secondDiscount));
    }

    public String getThirdActFullString() {
        return String.format(Locale.getDefault(), "满%s减%s", NumberFormatUtil.formatFloat(this.thirdFull), NumberFormatUtil.formatFloat(this.thirdDiscount));
    }

}
