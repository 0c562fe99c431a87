/*
 * Form for creating a new color card library from a name and a description. initData sets up the
 * status bar, the toolbar, a non-cancelable loading dialog, live character counters for both
 * fields and the confirm button. The button checks the name, builds an AddlibraryRequest and
 * passes it to ColorTitlePresenter. showLoading and hideLoading are the ProgressView side of that
 * request.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.color.AddlibraryRequest;
import com.obvator.mall.mvp.presenter.ColorTitlePresenter;

public class ColorTitleActivity extends LoadingMvpActivity<ColorTitlePresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_name_num)
    AppCompatTextView tv_name_num;
    @BindView(R.id.ed_name)
    AppCompatEditText ed_name;
    @BindView(R.id.tv_dec_num)
    AppCompatTextView tv_dec_num;
    @BindView(R.id.ed_desc)
    AppCompatEditText ed_desc;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;

    /**
     * Created in initData, so showLoading and hideLoading must not run before initData.
     */
    private QMUITipDialog progressDialog;

    @Override
    public int getLayoutId(Bundle savedData) {
        return R.layout.activity_colortitle;
    }

    @Override
    public void initView(Bundle savedData) {
        super.initView(savedData);
    }

    @Override
    public void initData(Bundle savedData) {
        super.initData(savedData);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.qmui_config_color_white)
                .init();

        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("新建");
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        // Not cancelable, so the user cannot close the dialog while the request runs.
        progressDialog.setCancelable(false);

        ed_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current untrimmed length next to 10; for example, typing "abc" shows
                // "(3/10)". The 10 is only label text.
                tv_name_num.setText("色卡名称(" + s.length() + "/10)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same as the name counter, shown against 20; for example, 5 characters show
                // "(5/20)".
                tv_dec_num.setText("色卡描述(" + s.length() + "/20)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming makes input of only spaces count as empty, so it is rejected with a
                // toast.
                String name = ed_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入色卡名称");
                    return;
                }

                AddlibraryRequest libraryRequest = new AddlibraryRequest();
                // Reads and trims the field again; the result equals name. The description may be
                // empty.
                libraryRequest.libraryName = ed_name.getText().toString().trim();
                libraryRequest.description = ed_desc.getText().toString().trim();
                // Sending the request and handling its result happen in the presenter.
                presenter.addLibrary(libraryRequest);
            }

        });
    }

    /**
     * The message is ignored; the dialog keeps the tip text set when it was built.
     */
    public void showLoading(String message) {
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public ColorTitlePresenter createPresenter() {
        // The activity passes itself to the presenter as its view.
        return new ColorTitlePresenter(this);
    }
}
