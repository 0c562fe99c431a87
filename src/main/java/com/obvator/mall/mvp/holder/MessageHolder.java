/*
 * Shows one notice with its time, title and content. It marks unread notices with a visible
 * indicator and a darker title colour.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.app.NoticeModel;
import com.obvator.mall.widget.list.BaseHolder;

public class MessageHolder extends BaseHolder<NoticeModel> {

    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;

    @BindView(R.id.tv_read)
    AppCompatTextView tv_read;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.tv_notice)
    AppCompatTextView tv_notice;

    public MessageHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(NoticeModel data, int position) {
        tv_time.setText(data.createTime);
        // INVISIBLE rather than GONE keeps the indicator's space, so read and unread rows line up.
        tv_read.setVisibility(data.isRead ? View.INVISIBLE : View.VISIBLE);
        tv_title.setText(data.title);
        tv_notice.setText(data.content);
        // Read notices get a lighter grey title and unread ones a darker title. Both cases are
        // set, because the row is reused.
        if (data.isRead) {
            tv_title.setTextColor(Color.parseColor("#707473"));
        } else {
            tv_title.setTextColor(Color.parseColor("#3C3E40"));
        }
    }
}
