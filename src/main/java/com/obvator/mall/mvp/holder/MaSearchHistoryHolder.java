/*
 * Shows one search history string. When its delete image is tapped, it posts a
 * DeleteMaSearchHistoryEvent with that string and its position on the default EventBus, and the
 * removal is left to whichever subscriber handles it.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.event.DeleteMaSearchHistoryEvent;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

public class MaSearchHistoryHolder extends BaseHolder<String> {
    @BindView(R.id.tv_his_name)
    AppCompatTextView tv_his_name;
    @BindView(R.id.img_delete)
    ImageView img_delete;

    public MaSearchHistoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(String data, int position) {
        // Null data returns before the text and click listener are set, so the row keeps those
        // from any earlier bind.
        if (data == null) {
            return;
        }

        tv_his_name.setText(data);
        // Each bind sets a new listener in place of the old one, capturing this call's data and
        // position.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteMaSearchHistoryEvent event = new DeleteMaSearchHistoryEvent();
                event.data = data;
                event.position = position;
                EventBus.getDefault().post(event);
            }
        });
    }
}
