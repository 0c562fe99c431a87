/*
 * Fills one entry of a vertical logistics timeline from a LogisticsModel with its detail text and
 * time. The row's position, compared against the itemCount given at construction, decides which
 * connector lines show and which dot icon is drawn. The first entry gets the current-step icon and
 * no line above. The last entry gets no line below, and any other row shows both lines.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.order.LogisticsModel;
import com.obvator.mall.widget.list.BaseHolder;

public class ExpressHolder extends BaseHolder<LogisticsModel> {

    @BindView(R.id.tv_topline)
    AppCompatTextView tv_topline;
    @BindView(R.id.tv_downline)
    AppCompatTextView tv_downline;
    @BindView(R.id.img_circle)
    ImageView img_circle;
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    /**
     * Fixed at construction; the last-row test depends on it matching the list size when setData
     * runs.
     */
    private int itemCount;

    public ExpressHolder(View itemView, int itemCount) {
        super(itemView);
        this.itemCount = itemCount;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(LogisticsModel bean, int position) {
        tv_title.setText(bean.detail);
        tv_time.setText(bean.time);
        // Position 0 is tested first, so in a one-item list (itemCount 1) the single row takes
        // first-row styling: no top line, a visible bottom line and the current-step icon. With
        // itemCount 5, position 4 is the last row.
        if (position == 0) {
            tv_topline.setVisibility(View.INVISIBLE);
            tv_downline.setVisibility(View.VISIBLE);
            img_circle.setImageResource(R.mipmap.circle_now);
        } else if (position == itemCount - 1) {
            tv_topline.setVisibility(View.VISIBLE);
            tv_downline.setVisibility(View.INVISIBLE);
            img_circle.setImageResource(R.mipmap.circle_time);
        } else {
            // Every branch sets both lines and the icon, so a reused holder keeps nothing from the
            // position it showed before.
            tv_topline.setVisibility(View.VISIBLE);
            tv_downline.setVisibility(View.VISIBLE);
            img_circle.setImageResource(R.mipmap.circle_time);
        }
    }
}
