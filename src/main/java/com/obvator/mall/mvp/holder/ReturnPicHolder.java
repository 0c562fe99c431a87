/*
 * Shows one slot of a photo grid: an empty string stands for a free slot showing the camera icon,
 * and any other string is an image URL loaded with a delete button beside it. Taps are not handled
 * here but posted on the default EventBus with the slot's position. A free slot posts
 * TakeReturnPicEvent and the delete button posts DeletePicEvent.
 */
package com.obvator.mall.mvp.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.event.DeletePicEvent;
import com.obvator.mall.mvp.model.event.cart.TakeReturnPicEvent;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

public class ReturnPicHolder extends BaseHolder<String> {

  @BindView(R.id.img_pic)
  AppCompatImageView img_pic;
  @BindView(R.id.img_pic_del)
  AppCompatImageView img_pic_del;
  private ImageLoader imageLoader;

  public ReturnPicHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
  }

  @Override
  public void setData(final String data, final int position) {

    // Null and empty strings both count as a free slot.
    if (TextUtils.isEmpty(data)) {
      img_pic_del.setVisibility(View.GONE);
      img_pic.setImageResource(R.mipmap.paizhao);
    } else {
      img_pic_del.setVisibility(View.VISIBLE);
      GlideImageConfig.Builder builder = GlideImageConfig.builder();
      builder.imageView(img_pic);
      builder.url(data);
      builder.placeholder(R.mipmap.zhanweitu_bg3x);
      imageLoader.loadImage(getContext(), builder.build());
      // The delete listener is only set in this branch; in a free slot the button is hidden, so a
      // listener left on it from an earlier item cannot be tapped.
      img_pic_del.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          //删除拍照
          DeletePicEvent deletePicEvent = new DeletePicEvent();
          deletePicEvent.position = position;
          EventBus.getDefault().post(deletePicEvent);
        }
      });
    }

    // Set on every bind so the captured data and position always match the current item; a tap on
    // a filled photo does nothing.
    img_pic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TextUtils.isEmpty(data)) {
          TakeReturnPicEvent takeReturnPicEvent = new TakeReturnPicEvent();
          takeReturnPicEvent.position = position;
          //调用拍照
          EventBus.getDefault().post(takeReturnPicEvent);
        }
      }
    });
  }
}
