/*
 * Shows one VrCompanyModel as a card with brand name, story text and an image loaded from its
 * vrImg address. Tapping the image posts a ClickVrEvent carrying the company's id on the default
 * EventBus and then passes vrUrl to Navigator.openWeb; tapping the name or the about area opens a
 * draggable ShowCompanyInfoPopup with the brand name and story. The image loader comes from the
 * app component once per holder.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.index.VrCompanyModel;
import com.obvator.mall.mvp.model.event.ClickVrEvent;
import com.obvator.mall.mvp.popupwindo.ShowCompanyInfoPopup;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

public class VRHolder extends BaseHolder<VrCompanyModel> {

    @BindView(R.id.img_shopImg)
    ImageView img_shopImg;
    @BindView(R.id.tv_company)
    AppCompatTextView tv_company;
    @BindView(R.id.tv_note)
    AppCompatTextView tv_note;
    @BindView(R.id.layout_about)
    LinearLayout layout_about;

    private ImageLoader imageLoader;

    public VRHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    /**
     * The parameter is final so the anonymous listeners can capture it; each bind installs new
     * listeners, so a recycled card acts on the company it currently shows.
     */
    @Override
    public void setData(final VrCompanyModel vrCompany, int position) {
        tv_company.setText(vrCompany.brandName);
        tv_note.setText(vrCompany.brandStory);

        // The same placeholder image shows while loading and when loading fails.
        imageLoader.loadImage(getContext(), GlideImageConfig.builder().url(vrCompany.vrImg)
                .placeholder(R.mipmap.img_ic)
                .errorPic(R.mipmap.img_ic)
                .imageView(img_shopImg)
                .build());

        img_shopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickVrEvent event = new ClickVrEvent();
                event.id = vrCompany.id;
                EventBus.getDefault().post(event);
                Navigator.openWeb(getContext(), vrCompany.vrUrl);
            }
        });

        tv_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drag and focus are set on the builder, which asCustom applies to the popup
                // before show is called on the popup itself.
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.enableDrag(true);
                builder.isRequestFocus(true);
                BasePopupView basePopup = new ShowCompanyInfoPopup(getContext(), vrCompany.brandName, vrCompany.brandStory);
                builder.asCustom(basePopup);

                basePopup.show();
            }
        });

        // Same popup as the company name tap, so both views open identical brand information.
        layout_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.enableDrag(true);
                builder.isRequestFocus(true);
                BasePopupView basePopup = new ShowCompanyInfoPopup(getContext(), vrCompany.brandName, vrCompany.brandStory);
                builder.asCustom(basePopup);

                basePopup.show();
            }
        });

    }
}
