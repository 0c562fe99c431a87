/*
 * Runs the account-deletion screen. It counts the reason's characters as the user types, and it
 * shows a loading dialog and a submitting flag that the presenter drives through showLoading,
 * hideLoading and setSubmitting. The last server response is kept in a field between the moment
 * the error popup appears and the moment the user confirms it, and that confirmation routes to an
 * order list or the after-sales list depending on the first error's type. A successful deletion
 * starts the presenter's countdown; onCancellationSuccess then clears the stored user, resets the
 * check type and returns to the main screen at index 0.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.DestroyErrorModel;
import com.obvator.mall.mvp.model.entity.user.DestroyResponse;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.popupwindo.CancellationNotePopup;
import com.obvator.mall.mvp.popupwindo.CancellationPopup;
import com.obvator.mall.mvp.presenter.CancellationPresenter;

/**
 * Account deletion flow: the user enters a reason, confirms in a popup, and onCancellationConfirmed submits.
 * onDestroyResponse then reports success or shows the first error, and onConfirm opens the page
 * for that error type.
 */
public class CancellationActivity extends LoadingMvpActivity<CancellationPresenter>
        implements ProgressView, CancellationPopup.OnCancellationListener, CancellationNotePopup.OnCancellationNoteListener {

    @BindView(R.id.img_toolbar_left)
    ImageView         img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_account)
    AppCompatTextView tv_account;
    @BindView(R.id.ed_ll)
    AppCompatEditText ed_ll;
    @BindView(R.id.tv_num)
    AppCompatTextView tv_num;
    @BindView(R.id.btn_cancellation)
    AppCompatButton   btn_cancellation;
    @BindView(R.id.tv_server)
    AppCompatTextView tv_server;
    /**
     * Set by onDestroyResponse before the error popup is shown. onConfirm reads its first error,
     * and does nothing while this is still null.
     */
    private DestroyResponse destroyResponse;
    /**
     * Changed only through setSubmitting. While it is true, onBackPressed swallows the back key.
     */
    private boolean submitting = false;

    private QMUITipDialog progressDialog;

    @Override
    public void onCancellationConfirmed() {
        // Reached from the confirm popup that the button handler opens, and that handler first
        // rejects an empty reason. The reason is sent trimmed.
        presenter.destroyAccount(ed_ll.getText().toString().trim());
    }

    @Override
    public void onConfirm() {
        if (destroyResponse != null) {
            // Only the first error decides the target page: type 1 opens the order list at index
            // 0, type 2 opens the after-sales orders, and any other type does nothing.
            DestroyErrorModel destroyErrorModel = destroyResponse.errorList.get(0);
            if (destroyErrorModel.errorType == 1) {
                Navigator.openOrderByIndex(getContext(), 0);
            } else if (destroyErrorModel.errorType == 2) {
                Navigator.openAfterOrder(getContext());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returning before super.onBackPressed keeps the page open while a submission is in
        // flight.
        if (submitting) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.c_fffff)
                .init();
        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });
        tv_toolbar_title.setText("注销账户");
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);
        ed_ll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 100 on every change; for example, 37 characters
                // display "37/100".
                tv_num.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btn_cancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so input made only of spaces counts as an
                // empty reason.
                if (TextUtils.isEmpty(ed_ll.getText().toString().trim()))
                    ToastUtils.show("请输入注销原因");
                else {
                    CancellationPopup screeningPopup = new CancellationPopup(getContext());
                    screeningPopup.setCancellationSure(CancellationActivity.this);
                    XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                    popupBuilder.enableDrag(true);
                    popupBuilder.isRequestFocus(true);
                    popupBuilder.asCustom(screeningPopup);
                    screeningPopup.show();
                }
            }


        });
        tv_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.callPhoneWithPermission(CancellationActivity.this, "055500000000");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the window goes away, so the dialog does
        // not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        KeyboardUtils.fixSoftInputLeak(this);
    }

    public void showLoading(String message) {
        progressDialog.show();
    }

    public void onCancellationSuccess() {
        // The stored user is cleared before navigating, so the main screen opens without a
        // logged-in user; the check type is reset to the app default afterwards.
        UserManager.getInstance().saveUserInfo(null);
        finish();
        Navigator.openMainAtIndex(getContext(), 0);
        UserManager.getInstance().saveUserCheckType(AppComponentHolder.getDefaultCheckType());
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // When no user is stored, the account label keeps its layout text.
        LoginUserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            tv_account.setText(userInfo.userName);
        }
    }

    @Override
    public CancellationPresenter createPresenter() {
        return new CancellationPresenter(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cancellation;
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }

    /**
     * Null shows a generic error toast. Success shows a toast and starts the presenter's
     * countdown. Failure shows the first error's message in a note popup whose confirm calls
     * onConfirm, and it reads errorList.get(0), so it expects at least one error in that list.
     */
    public void onDestroyResponse(DestroyResponse destroyResponse) {
        if (destroyResponse == null) {
            ToastUtils.show("系统异常");
            return;
        }
        // Stored before branching so that onConfirm can read the same response after the popup
        // closes.
        this.destroyResponse = destroyResponse;
        if (destroyResponse.success) {
            ToastUtils.show("注销申请提交成功");
            presenter.startCountdown();
        } else {
            CancellationNotePopup cancellationNotePopup = new CancellationNotePopup(getContext(), destroyResponse.errorList.get(0).errorMsg);
            cancellationNotePopup.setCancellation(this);
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.isRequestFocus(true);
            popupBuilder.asCustom(cancellationNotePopup);
            cancellationNotePopup.show();
        }
    }

    public Context getContext() {
        return this;
    }
}
