/*
 * Shows one past search term with a delete icon. Tapping the icon posts a DeleteSearchHistoryEvent
 * carrying the term and its position on the default EventBus, leaving the removal to whoever
 * subscribes.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.event.DeleteSearchHistoryEvent;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

public class SearchHistoryHolder extends BaseHolder<String> {

    @BindView(R.id.tv_his_name)
    AppCompatTextView tv_his_name;

    @BindView(R.id.img_delete)
    ImageView img_delete;

    public SearchHistoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final String data, final int position) {
        // A null term returns before the text or the click listener are set.
        if (data == null) {
            return;
        }
        tv_his_name.setText(data);

        // The listener is replaced on each bind, so the posted term and position are those of the
        // current item.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteSearchHistoryEvent event = new DeleteSearchHistoryEvent();
                event.data = data;
                event.position = position;
                EventBus.getDefault().post(event);
            }
        });

    }
}
