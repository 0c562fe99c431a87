/*
 * Shows one certificate row with its name and two actions on the certificate file. One action
 * opens the file through Navigator.openColorPdfWeb; the other hands the file url to an external
 * app. Both click listeners are reattached on every setData and capture that call's item, so a
 * recycled row acts on its latest data.
 */
package com.obvator.mall.mvp.holder.color;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.color.CertificateModel;
import com.obvator.mall.widget.list.BaseHolder;

public class ColorQualifyHolder extends BaseHolder<CertificateModel> {

    @BindView(R.id.tv_color_spc_title)
    AppCompatTextView tv_color_spc_title;

    @BindView(R.id.img_color_quality_pfd)
    ImageView img_color_quality_pfd;
    @BindView(R.id.img_color_quality_lookpdf)
    ImageView img_color_quality_lookpdf;
    @BindView(R.id.img_color_quality_downpdf)
    ImageView img_color_quality_downpdf;

    public ColorQualifyHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }


    @Override
    public void setData(CertificateModel data, int position) {
        // Data must be non-null, because certificateName and fileUrl are read directly.
        tv_color_spc_title.setText(data.certificateName);
        // The listener reads data only when clicked; because data is effectively final, each
        // bind's listener refers to that bind's item.
        img_color_quality_lookpdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openColorPdfWeb(getContext(), data.fileUrl, data.certificateName);
            }
        });

        img_color_quality_downpdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds an ACTION_VIEW intent for fileUrl and checks resolveActivity first,
                // because startActivity with no matching app would throw
                // ActivityNotFoundException.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(data.fileUrl));
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    intent.resolveActivity(getContext().getPackageManager());
                    // The chooser lets the user pick which installed app opens the url.
                    getContext().startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else {
                    // When no app can handle the url, a toast message is shown instead of starting
                    // an activity.
                    ToastUtils.show("请下载浏览器");
                }
            }
        });
    }
}
