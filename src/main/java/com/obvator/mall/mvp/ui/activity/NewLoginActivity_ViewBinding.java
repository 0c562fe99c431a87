/*
 * Connects NewLoginActivity's eleven @BindView fields to views inside a given root. The
 * constructor looks up each id in source, checks the view's type and assigns the field. unbind
 * undoes this by clearing the target reference and then every field. Each binding can be unbound
 * only once; a second call throws.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  /**
   * Every lookup is required: findRequiredViewAsType throws if source lacks the id or the view has
   * a different type, and the quoted field name appears in the error message.
   */
  public NewLoginActivity_ViewBinding(NewLoginActivity target, View source) {
    this.target = target;

    target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", ClearEditText.class);
    target.layout_password = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layout_password'", LinearLayout.class);
    target.img_eye = Utils.findRequiredViewAsType(source, R.id.img_eye, "field 'img_eye'", ImageView.class);
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tv_skip'", AppCompatTextView.class);
    target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", AppCompatTextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", AppCompatTextView.class);
    target.tv_high = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tv_high'", AppCompatTextView.class);
    target.layout_login = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewLoginActivity target = this.target;
    // target also serves as the bound flag. It is cleared before the fields, so a repeated unbind
    // fails fast instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every view field of the activity is null, so code that touches those fields
    // must not run after unbind.
    target.btn_button = null;
    target.passwordEditText = null;
    target.layout_password = null;
    target.img_eye = null;
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_skip = null;
    target.tv_low = null;
    target.tv_middle = null;
    target.tv_high = null;
    target.layout_login = null;
  }
}
