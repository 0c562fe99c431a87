package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;

/**
 * Bottom sheet with a close button and a policy link; both actions end by calling dismiss().
 */
public class JiaoyiPopup extends BottomPopupView {

  @BindView(R.id.img_close)
  ImageView img_close;
  @BindView(R.id.tv_back_policy)
  AppCompatTextView tv_back_policy;

  public JiaoyiPopup(Context context) {
    super(context);
  }

  @Override
  protected int getMaxHeight() {
    // Height cap is the XPopupUtils.getWindowHeight value scaled by 0.9; for example, 2000 gives 1800.
    return (int) (XPopupUtils.getWindowHeight(getContext()) * .9f);
  }


  @Override
  protected int getImplLayoutId() {
    return R.layout.module_widget_dialog_jiaoyi;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    ButterKnife.bind(this);

    img_close.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });

    tv_back_policy.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        // Opens the policy page through Navigator, then calls dismiss().
        Navigator.openWeb(getContext(),"https://m.shop.example/common/policy?type=12");
        dismiss();
      }
    });
  }

  @Override
  protected void onDismiss() {
    super.onDismiss();
  }
}
