/*
 * Screen that submits an arrival notice request for one product, with a contact name, a phone
 * number and a quantity. initView reads the product ID, unit and starting count from the launching
 * Intent, builds the loading dialog and wires every listener. initData prefills name and phone
 * from the logged-in user. The quantity lives in goodsCount, which the plus and minus buttons, the
 * text watcher and the Done action all update. The submit button validates the contact fields
 * before handing a request to the presenter.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.ProductArrivalNoticeRequest;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.presenter.NoticeProductPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;

import java.util.Objects;

public class NoticeProductActivity extends BaseMvpActivity<NoticeProductPresenter>
        implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.ed_name)
    AppCompatEditText ed_name;

    @BindView(R.id.ed_phone)
    AppCompatEditText ed_phone;

    @BindView(R.id.tv_unit)
    AppCompatTextView tv_unit;

    @BindView(R.id.btn_notice)
    Button btn_notice;

    /**
     * 增加商品数量
     */
    @BindView(R.id.img_add_product_count)
    ImageView addTextView;
    /**
     * 商品数量
     */
    @BindView(R.id.et_product_count)
    EditText goodsCountEditText;
    /**
     * 减少商品数量
     */
    @BindView(R.id.img_reduce_product_count)
    ImageView reduceTextView;


    /**
     * Falls back to 0 when the Intent has no product_id extra.
     */
    private int productId;
    /**
     * May be null when the Intent carries no product_unit.
     */
    private String productUnit;
    /**
     * Shared quantity state that starts at 1 when the Intent has no product_count. The text
     * watcher keeps it in step with the count field, so it can briefly hold 0 or a negative number
     * the user typed, until Done or submit clamps it.
     */
    private long goodsCount;


    private QMUITipDialog loadingDialog;

    public void showMessageAndFinish(String message) {
        ToastUtils.show(message);
        finish();
    }

    /**
     * Valid only after initView has created loadingDialog.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_notice_product;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(NoticeProductActivity.this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white).init();
        final Intent intent = getIntent();
        productId = intent.getIntExtra("product_id", 0);
        productUnit = intent.getStringExtra("product_unit");
        goodsCount = intent.getLongExtra("product_count", 1);
        // A missing or empty unit shows a fixed placeholder instead of a blank label.
        tv_unit.setText(TextUtils.isEmpty(productUnit) ? "暂无" : productUnit);
        goodsCountEditText.setText(String.valueOf(goodsCount));
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Not cancelable, so the back key does not dismiss it.
        loadingDialog.setCancelable(false);
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("到货通知");
        // The minus button has a lower bound of 1: at 1 or below the click does nothing, so a
        // typed 0 stays until Done clamps it. The plus button has no upper bound.
        reduceTextView.setOnClickListener(v -> {
            if (goodsCount <= 1) {
                return;
            }
            goodsCount -= 1;
            // setText fires the text watcher, which parses the same number back into goodsCount,
            // so the field and the field's value stay equal.
            goodsCountEditText.setText(String.valueOf(goodsCount));
        });
        addTextView.setOnClickListener(v -> {
            ++goodsCount;
            goodsCountEditText.setText(String.valueOf(goodsCount));
        });
        goodsCountEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Done normalizes the field. For example, typing 0 sets goodsCount to 0 through the
            // watcher; here quantity 0 becomes 1, which differs from goodsCount, so the field is
            // rewritten to 1. Other editor actions return false and get the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                long finalQuantity;
                try {
                    // An empty field is left as it is and the keyboard stays open. goodsCount
                    // keeps its last parsed value, because the watcher also ignores empty text.
                    if (TextUtils.isEmpty(goodsCountEditText.getText().toString().trim())) {
                        return true;
                    }

                    int quantity = Integer
                            .parseInt(Objects.requireNonNull(goodsCountEditText.getText()).toString());
                    finalQuantity = quantity <= 0 ? 1 : quantity;
                } catch (Exception e) {
                    finalQuantity = goodsCount;
                }
                if (finalQuantity != goodsCount) {
                    goodsCount = finalQuantity;
                    goodsCountEditText.setText(String.valueOf(goodsCount));
                }
                KeyboardUtils.hideKeyboard(NoticeProductActivity.this);
                return true;
            }
            return false;
        });
        goodsCountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(goodsCountEditText.getText().toString().trim())) {
                    return;
                }
                try {
                    // Every edit that yields a valid long updates goodsCount, including 0 and
                    // negative values. These are clamped later, by Done or at submit.
                    goodsCount = Long.parseLong(goodsCountEditText.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // Text that cannot be parsed keeps the previous value.
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btn_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure with a toast: empty name,
                // then empty phone, then phone format through PhoneUtils.
                if (TextUtils.isEmpty(ed_name.getText().toString().trim())) {
                    ToastUtils.show("联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(ed_phone.getText().toString().trim())) {
                    ToastUtils.show("联系电话不能为空");
                    return;
                }
                if (!PhoneUtils.isPhoneNumber(ed_phone.getText().toString().trim())) {
                    ToastUtils.show("联系电话格式有误");
                    return;
                }
                // For example, if -2 was typed and Done was never pressed, goodsCount is -2 and
                // the request carries 1.
                ProductArrivalNoticeRequest request = new ProductArrivalNoticeRequest();
                // An emptied or unparsable count field falls back to the last valid count
                request.count = Math.max(1, goodsCount);
                request.name = ed_name.getText().toString().trim();
                request.phone = ed_phone.getText().toString().trim();
                request.productId = productId;
                presenter.submitArrivalNotice(request);
            }
        });

    }

    @Override
    public NoticeProductPresenter createPresenter() {
        return new NoticeProductPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Prefills only when a user is logged in; otherwise both fields keep whatever the layout
        // gives them.
        LoginUserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            ed_name.setText(userInfo.userName);
            ed_phone.setText(userInfo.mobile);
        }
    }
}
