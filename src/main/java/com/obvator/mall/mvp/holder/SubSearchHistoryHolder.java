/*
 * Shows one past search term with a delete button. Tapping delete removes nothing here. Instead it
 * posts a DeleteSubSearchHistoryEvent on the default EventBus, carrying the term and its position
 * for a subscriber to act on.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.event.DeleteSubSearchHistoryEvent;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

public class SubSearchHistoryHolder extends BaseHolder<String> {
    @BindView(R.id.tv_his_name)
    AppCompatTextView tv_his_name;
    @BindView(R.id.img_delete)
    ImageView img_delete;

    public SubSearchHistoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(String data, int position) {
        // A null term skips binding entirely, so the click listener from a previous bind stays in
        // place.
        if (data == null) {
            return;
        }
        tv_his_name.setText(data);
        // A new listener is set on every bind and replaces the old one. The event therefore
        // carries the term and position from the most recent setData call.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteSubSearchHistoryEvent event = new DeleteSubSearchHistoryEvent();
                event.data = data;
                event.position = position;
                EventBus.getDefault().post(event);
            }
        });
    }
}
