/*
 * Fills one row of a message-box list from a NoticeBoxDataResponse. The constructor binds the
 * row's views through ButterKnife and fetches the app-wide ImageLoader once. setData then runs on
 * every bind: it picks the icon and which views show from noticeType, and draws the unread badge
 * from unReadCount. Each handled noticeType sets img_right, tv_msg_time and tv_msg explicitly,
 * because a recycled row keeps the visibilities of its previous bind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.user.NoticeBoxDataResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class MsgHolder extends BaseHolder<NoticeBoxDataResponse> {

    @BindView(R.id.layout_sys_msg)
    QMUIRoundLinearLayout layout_sys_msg;

    @BindView(R.id.tv_sys_msg_num)
    AppCompatTextView tv_sys_msg_num;

    @BindView(R.id.img_ic)
    ImageView img_ic;

    @BindView(R.id.tv_msg)
    AppCompatTextView tv_msg;

    @BindView(R.id.tv_msg_title)
    AppCompatTextView tv_msg_title;

    @BindView(R.id.tv_msg_time)
    AppCompatTextView tv_msg_time;

    @BindView(R.id.img_right)
    ImageView img_right;

    private ImageLoader imageLoader;//用于加载图片的管理类

    public MsgHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();//ImageLoader 初始化
    }

    @Override
    public void setData(NoticeBoxDataResponse data, int position) {
        // Both texts are set for every type, although types 1 and 2 then hide tv_msg.
        tv_msg.setText(data.lastMsg);
        tv_msg_title.setText(data.title);
        switch (data.noticeType) {
            // Types 1 and 2 show a fixed local icon and the right-hand image, and hide the time
            // and last message.
            case 1:
                img_ic.setImageResource(R.mipmap.ic_msg_system);
                img_right.setVisibility(View.VISIBLE);
                tv_msg_time.setVisibility(View.GONE);
                tv_msg.setVisibility(View.GONE);
                break;
            case 2:
                img_ic.setImageResource(R.mipmap.ic_msg_service);
                img_right.setVisibility(View.VISIBLE);
                tv_msg_time.setVisibility(View.GONE);
                tv_msg.setVisibility(View.GONE);
                break;
            // Type 3 loads its icon from data.logo through the shared loader, with
            // product_placeholder as the placeholder resource. It shows the time and last message
            // instead of the right-hand image.
            case 3:
                GlideImageConfig.Builder builder = GlideImageConfig.builder();
                builder.url(data.logo);
                builder.imageView(img_ic);
                builder.placeholder(R.mipmap.product_placeholder);
                imageLoader.loadImage(itemView.getContext(), builder.build());
                img_right.setVisibility(View.GONE);
                tv_msg_time.setVisibility(View.VISIBLE);
                tv_msg.setVisibility(View.VISIBLE);
                tv_msg_time.setText(data.lastMsgTimeFormat);//最近消息时间
                break;
        }

        // INVISIBLE, not GONE, keeps the badge's space in the layout when nothing is unread.
        if (data.unReadCount == 0) {
            tv_sys_msg_num.setVisibility(View.INVISIBLE);
        } else {
            tv_sys_msg_num.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text: 150 shows "99+", 99 shows "99" and 5 shows
            // "5".
            if (data.unReadCount > 99) {
                tv_sys_msg_num.setText("99+");
            } else {
                tv_sys_msg_num.setText(data.unReadCount + "");
            }
        }
    }
}
