/*
 * Shows a bottom popup where the user picks one product specification and a quantity, editing the
 * shared ProductDetailResponse in place: the isSelected flags in specList and the count field.
 * Each change of spec or count posts a ProductPriceRequestEvent on the default EventBus, and
 * updatePrice redraws the price row from a ProductPriceResponse. The confirm button opens the
 * arrival-notice page for an out-of-sell spec, sends a logged-out user to login, or passes spec id
 * and count to the SpecSelectListener given through setSelectPro. The popup's Context must be a
 * ProductDetailActivity, because keyboard hiding casts it.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.adapter.ProductSpecificationsAdapter;
import com.obvator.mall.mvp.model.entity.product.ProductDetailResponse;
import com.obvator.mall.mvp.model.entity.product.ProductPriceResponse;
import com.obvator.mall.mvp.model.entity.product.ProductSpecificationsResponse;
import com.obvator.mall.mvp.model.event.ProductPriceRequestEvent;
import com.obvator.mall.mvp.ui.activity.ProductDetailActivity;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseAdapter;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import org.simple.eventbus.EventBus;

public class GuiGePopup extends BottomPopupView {

    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.goods_image_view)
    QMUIRadiusImageView2 goodsImageView;
    @BindView(R.id.goods_desc_textView)
    AppCompatTextView goodsDescTextView;
    @BindView(R.id.actual_price)
    AppCompatTextView actualPrice;
    @BindView(R.id.actual_price_textView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.actual_fen_textView)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.unit_textView)
    AppCompatTextView unitTextView;
    @BindView(R.id.rc_guige)
    RecyclerView rc_guige;
    @BindView(R.id.add_textView)
    ImageView addTextView;
    @BindView(R.id.goods_count_editText)
    EditText goodsCountEditText;
    @BindView(R.id.reduce_textView)
    ImageView reduceTextView;
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;
    @BindView(R.id.actual_price_linearlayout)
    LinearLayout actualPriceLinearLayout;

    /**
     * Taken from the app component in the constructor and used once in onCreate to load the
     * product image with a placeholder.
     */
    private ImageLoader imageLoader;
    private ProductSpecificationsAdapter specAdapter;
    /**
     * The caller's object itself, not a copy made here: count and isSelected changes made by this
     * popup stay visible to whoever passed it in.
     */
    private ProductDetailResponse productDetail;
    /**
     * Set in onCreate before the first price event and replaced on item click and on confirm;
     * every price event reads its id, so it must be non-null before any count button is pressed.
     */
    private ProductSpecificationsResponse selectedSpec;
    /**
     * Called only on the in-stock, logged-in confirm path, so setSelectPro has to be called before
     * the user can reach that path.
     */
    private SpecSelectListener selectListener;

    public GuiGePopup(Context context, ProductDetailResponse productDetail) {
        super(context);

        imageLoader = AppComponentHolder.getAppComponent().imageLoader();

        this.productDetail = productDetail;
    }

    @Override
    protected int getMaxHeight() {
        // Height cap is the XPopupUtils.getWindowHeight value scaled by 0.8; for example, 2000 gives 1600.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.module_widget_dialog_guige;
    }


    /**
     * Wires every listener first and posts the initial price request last, so a price reply
     * arriving through updatePrice finds all views bound.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any field use below; it fills the @BindView fields through
        // GuiGePopup_ViewBinding.
        ButterKnife.bind(this);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 减少数量
        reduceTextView.setOnClickListener(v -> {
            // At a count of 1 or less the tap does nothing, with no toast.
            if (productDetail.count <= 1) {
                return;
            }
            // The spec is found from the isSelected flags, not from the selectedSpec field.
            ProductSpecificationsResponse specification =
                    productDetail.specList.stream().filter(value -> value.isSelected).findAny().orElse(null);

            // 判断当前最小起订量是否为1，为1无限制，大于1需要判断
            if (specification.moq != 1 && (productDetail.count - 1) < specification.moq) {
                ToastUtils.show("最低起订量" + specification.moq);
                return;
            }
            // Model first, then the text field, then the price request, so the event carries the
            // new count.
            productDetail.count--;
            goodsCountEditText.setText(String.valueOf(productDetail.count));

            //发送获取产品规格对应的总价格
            ProductPriceRequestEvent event = new ProductPriceRequestEvent();
            event.productSpecificationsId = this.selectedSpec.id;
            event.productId = this.productDetail.id;
            event.productCount = this.productDetail.count;
            EventBus.getDefault().post(event);
        });

        // 添加数量
        addTextView.setOnClickListener(v -> {

            // 200 is the upper limit: at 200 the tap only shows a toast, so 199 can still step up
            // to 200.
            if (productDetail.count >= 200) {
                ToastUtils.show("最多购买200件");
                return;
            }

            productDetail.count++;
            goodsCountEditText.setText(String.valueOf(productDetail.count));

            //发送获取产品规格对应的总价格
            ProductPriceRequestEvent event = new ProductPriceRequestEvent();
            event.productSpecificationsId = this.selectedSpec.id;
            event.productId = this.productDetail.id;
            event.productCount = this.productDetail.count;
            EventBus.getDefault().post(event);

        });

        // Only IME_ACTION_DONE is consumed (returns true); any other action returns false so the
        // default editor handling goes on.
        goodsCountEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                int count = 0;
                // Typed "0" or "-3" becomes 1; text that fails to parse, such as "" or "12a",
                // falls back to the current count, and the equality check below then makes it a
                // no-op.
                try {
                    count = Integer.parseInt(Objects.requireNonNull(this.goodsCountEditText.getText()).toString());
                    if (count <= 0) {
                        count = 1;
                    }
                    // Returns before the keyboard is hidden, and productDetail.count keeps its
                    // previous value.
                    if (count > 200) {
                        ToastUtils.show("最多购买200件");
                        return true;
                    }
                } catch (Exception e) {
                    count = this.productDetail.count;
                }

                // An unchanged count sends no price request.
                if (count != this.productDetail.count) {
                    ProductSpecificationsResponse specification =
                            productDetail.specList.stream().filter(value -> value.isSelected).findAny().orElse(null);

                    // Example: moq 10 and a typed 3 give a toast and no change; a typed 12 is
                    // stored and sent.
                    if (specification.moq != 1 && count < specification.moq) {
                        ToastUtils.show("最低起订量" + specification.moq);
                    } else {
                        this.productDetail.count = count;
                        // Writes back the normalized number, so "007" is shown as "7" and "0" as
                        // "1".
                        goodsCountEditText.setText(String.valueOf(productDetail.count));

                        //发送获取产品规格对应的总价格
                        ProductPriceRequestEvent prices = new ProductPriceRequestEvent();
                        prices.productSpecificationsId = this.selectedSpec.id;
                        prices.productId = this.productDetail.id;
                        prices.productCount = this.productDetail.count;
                        EventBus.getDefault().post(prices);
                    }
                }

                // Hides the keyboard on every Done action that got past the 200 check.
                KeyboardUtils.hideKeyboard((ProductDetailActivity) getContext());

                return true;
            }

            return false;
        });

        // The price is compared as a BigDecimal, so a value of zero or below hides the price row
        // and shows the ask-price image instead. Locale.US makes "%.2f" use a dot, which the split
        // at the first "." relies on: 12.5 becomes "12.50", and if formatPrice returns that
        // unchanged the row shows "12" and ".50".
        if (new BigDecimal(productDetail.getShowSpcPrice()).compareTo(new BigDecimal(0)) > 0) {
            actualPriceLinearLayout.setVisibility(View.VISIBLE);
            String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(productDetail.getShowSpcPrice())));
            this.actualPrice.setText("￥");
            this.actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
            this.actualFenTextView.setText(price.substring(price.indexOf(".")));
            img_ask_price.setVisibility(View.INVISIBLE);
        } else {
            actualPriceLinearLayout.setVisibility(View.GONE);
            img_ask_price.setVisibility(View.VISIBLE);
        }

        this.unitTextView.setText(productDetail.unit);
        this.goodsDescTextView.setText(productDetail.productName);

        imageLoader.loadImage(getContext(),
                GlideImageConfig.builder().url(productDetail.productImg).imageView(goodsImageView).placeholder(R.mipmap.product_default).build());

        // Picks the current spec: with none flagged, the first spec is flagged and count resets to
        // its moq, so specList must then be non-empty; otherwise the first flagged spec is used
        // and count is left as it was.
        List<ProductSpecificationsResponse> checkeds =
                productDetail.specList.stream().filter(value -> Objects.equals(value.isSelected, true)).collect(Collectors.toList());
        if (checkeds == null || checkeds.isEmpty()) {
            productDetail.specList.get(0).isSelected = true;
            this.selectedSpec = productDetail.specList.get(0);
            productDetail.count = this.selectedSpec.moq;
            goodsCountEditText.setText(String.valueOf(productDetail.count));
        } else {
            this.selectedSpec = checkeds.get(0);
        }
        // The button label follows the flagged spec's isOutSell; if several are flagged, the last
        // one in the list decides.
        for (ProductSpecificationsResponse productSpecification : productDetail.specList) {
            if (productSpecification.isSelected) {
                if (productSpecification.isOutSell) {
                    this.btn_button.setText("到货通知");
                } else {
                    this.btn_button.setText("确定");
                }
            }
        }
        rc_guige.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_guige, new LinearLayoutManager(getContext()));
        // The adapter gets the same specList, so flag changes made here appear after
        // notifyDataSetChanged.
        this.specAdapter = new ProductSpecificationsAdapter(productDetail.specList);
        rc_guige.setAdapter(specAdapter);
        specAdapter.notifyDataSetChanged();

        // Applies the price rule again for each flagged spec, taking the price from
        // productDetail.getShowSpcPrice() rather than from the spec; the currency text set earlier
        // is left untouched.
        for (ProductSpecificationsResponse productSpecification : productDetail.specList) {
            if (productSpecification.isSelected) {
                if (new BigDecimal(productDetail.getShowSpcPrice()).compareTo(new BigDecimal(0)) > 0) {
                    actualPriceLinearLayout.setVisibility(View.VISIBLE);
                    String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(productDetail.getShowSpcPrice())));
                    this.actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
                    this.actualFenTextView.setText(price.substring(price.indexOf(".")));
                    img_ask_price.setVisibility(View.INVISIBLE);
                } else {
                    actualPriceLinearLayout.setVisibility(View.GONE);
                    img_ask_price.setVisibility(View.VISIBLE);
                }
            }
        }

        // Makes the clicked spec the only flagged one and resets count to its moq. An out-of-sell
        // spec only relabels the button and sends no price request, so the price row keeps its
        // last value.
        specAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                for (ProductSpecificationsResponse productSpecification : productDetail.specList) {
                    productSpecification.isSelected = false;
                }
                GuiGePopup.this.productDetail.specList.get(position).isSelected = true;
                GuiGePopup.this.specAdapter.notifyDataSetChanged();
                selectedSpec = GuiGePopup.this.productDetail.specList.get(position);

                GuiGePopup.this.productDetail.count = selectedSpec.moq;
                goodsCountEditText.setText(String.valueOf(GuiGePopup.this.productDetail.count));
                if (GuiGePopup.this.productDetail.specList.get(position).isOutSell) {
                    GuiGePopup.this.btn_button.setText("到货通知");
                } else {
                    //发送获取产品规格对应的总价格
                    ProductPriceRequestEvent event = new ProductPriceRequestEvent();
                    event.productSpecificationsId = selectedSpec.id;
                    event.productId = productDetail.id;
                    event.productCount = productDetail.count;
                    EventBus.getDefault().post(event);

                    GuiGePopup.this.btn_button.setText("确定");
                }
            }
        });

        // Confirm: selectedSpec is read again from the flags (the last flagged wins; with none
        // flagged the earlier value stays), and the count comes from the text field, not from
        // productDetail.count.
        btn_button.setOnClickListener(v -> {

            for (ProductSpecificationsResponse productSpecification : productDetail.specList) {
                if (productSpecification.isSelected) {
                    this.selectedSpec = productSpecification;
                }
            }
            if (selectedSpec != null) {

                if (TextUtils.isEmpty(goodsCountEditText.getText().toString().trim())) {
                    ToastUtils.show("请输入正确的数量");
                    return;
                }
                int count;
                try {
                    // Text too long for an int, such as "99999999999", throws here and becomes 0,
                    // which the check below rejects.
                    count = Integer.parseInt(goodsCountEditText.getText().toString().trim());
                } catch (NumberFormatException e) {
                    count = 0;
                }
                if (count <= 0) {
                    ToastUtils.show("请输入正确的数量");
                    return;
                }

                // The out-of-sell path skips the 200 and moq checks and passes the field text
                // parsed as a long.
                if (selectedSpec.isOutSell) {
                    Navigator.openNoticeProduct(getContext(), productDetail.id, productDetail.unit,
                            Long.valueOf(goodsCountEditText.getText().toString().trim()).longValue());
                } else {
                    if (count > 200) {
                        ToastUtils.show("最多购买200件");
                        return;
                    }
                    // Logged-out users go to login with product, spec and count, and the popup
                    // then calls dismiss().
                    if (!UserManager.getInstance().isLoggedIn()) {
                        UserManager.getInstance().launchLoginForProduct(getContext(), productDetail.productSign,
                                Integer.valueOf(productDetail.id), Integer.valueOf(selectedSpec.id),
                                Integer.valueOf(Integer.parseInt(goodsCountEditText.getText().toString().trim())));

                        dismiss();
                        return;
                    }

                    // Uses the typed count, so a value typed but never confirmed with Done is
                    // still checked here: with moq 5, a typed 3 stops with a toast.
                    ProductSpecificationsResponse specification =
                            productDetail.specList.stream().filter(value -> value.isSelected).findAny().orElse(null);

                    // 判断当前最小起订量是否为1，为1无限制，大于1需要判断
                    if (specification.moq != 1 && count < specification.moq) {
                        ToastUtils.show("最低起订量" + specification.moq);
                        return;
                    }

                    // Reached only after the count is 1 to 200 and meets the moq.
                    selectListener.onSpecSelected(selectedSpec.id, count);
                }

                // Runs after both the notice path and the listener path; every early return above
                // leaves the popup open.
                dismiss();
            } else {
                ToastUtils.show("请选择规格");
                return;
            }
        });

        //发送获取产品规格对应的总价格
        ProductPriceRequestEvent event = new ProductPriceRequestEvent();
        event.productSpecificationsId = this.selectedSpec.id;
        event.productId = this.productDetail.id;
        event.productCount = this.productDetail.count;
        EventBus.getDefault().post(event);
    }

    /**
     * Hides the keyboard on every dismiss, including the close button and the confirm paths, with
     * the same ProductDetailActivity cast.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();

        KeyboardUtils.hideKeyboard((ProductDetailActivity) getContext());
    }

    /**
     * Redraws the price row from price.spcPrice using the same rule as onCreate: above zero it
     * splits at the first "." into whole and fraction text, otherwise it shows the ask-price
     * image. It must run after onCreate has bound the views.
     */
    public void updatePrice(ProductPriceResponse price) {
        if (new BigDecimal(price.spcPrice).compareTo(new BigDecimal(0)) > 0) {
            actualPriceLinearLayout.setVisibility(View.VISIBLE);
            String priceText = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", Double.valueOf(price.spcPrice)));
            this.actualPriceTextView.setText(priceText.substring(0, priceText.indexOf(".")));
            this.actualFenTextView.setText(priceText.substring(priceText.indexOf(".")));
            img_ask_price.setVisibility(View.INVISIBLE);
        } else {
            actualPriceLinearLayout.setVisibility(View.GONE);
            img_ask_price.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the chosen spec id and a count already checked against 1..200 and the moq.
     */
    public interface SpecSelectListener {
        void onSpecSelected(Integer productSpecificationsId, Integer count);
    }

    /**
     * Replaces any earlier listener; only the last one set gets the callback.
     */
    public void setSelectPro(SpecSelectListener selectPro) {
        selectListener = selectPro;
    }

}
