/*
 * Shows one banner page whose data is a drawable resource id. initView caches the image view, the
 * action text and the item's Context. updateUI then sets the image and shows the action text only
 * on the page for R.mipmap.ic_guide_4.
 */
package com.obvator.mall.mvp.holder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.obvator.mall.R;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;

public class BannerImageHolder extends Holder<Integer> {

    private AppCompatImageView iconImageView;
    private Context context;
    private AppCompatTextView actionTextView;

    public BannerImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        this.iconImageView = itemView.findViewById(R.id.iconImageView);
        this.actionTextView = itemView.findViewById(R.id.actionTextView);
        this.context = itemView.getContext();
    }


    @Override
    public void updateUI(Integer data) {
        if (itemView.getContext() == null)
            return;
        // Compared with equals because data is a boxed Integer; every other page hides the action
        // text with GONE, so it takes no space.
        if (data.equals(R.mipmap.ic_guide_4)) {
            actionTextView.setVisibility(View.VISIBLE);
        } else {
            actionTextView.setVisibility(View.GONE);
        }
        iconImageView.setImageResource(data);
        // Tapping clears the first-launch flag before opening the main screen at index 0, using
        // the Context cached in initView.
        actionTextView.setOnClickListener(v -> {
            UserManager.getInstance().setFirstLaunch(false);
            Navigator.openMainAtIndex(context,0);
        });
    }


}
