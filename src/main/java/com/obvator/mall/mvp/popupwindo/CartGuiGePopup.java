/*
 * Bottom sheet for changing the spec and quantity of an existing cart row. onCreate picks the
 * starting spec and count, then wires the spec list, the minus and plus buttons and the count
 * field's Done action. Each of these changes the shared selectedSpec and count and then calls
 * requestPrice. The confirm button reads the field again and checks the range and the moq. It then
 * either posts the change or, for a sold-out spec, opens the arrival-notice screen.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Locale;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.mvp.adapter.ProductSpecificationsAdapter;
import com.obvator.mall.mvp.model.entity.index.cart.Product;
import com.obvator.mall.mvp.model.entity.product.ProductPriceResponse;
import com.obvator.mall.mvp.model.entity.product.ProductSpecificationsResponse;
import com.obvator.mall.mvp.model.event.CartProductPriceRequestEvent;
import com.obvator.mall.mvp.model.event.cart.ProductCartChangeEvent;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * Cart counterpart of GuiGePopup: changes the spec and quantity of one cart row. Price requests go
 * out as CartProductPriceRequestEvent (the cart answers through updatePrice), and confirming posts
 * ProductCartChangeEvent for the row. The row itself is left unchanged until the cart reloads; only
 * the spec flags in its specList follow the selection.
 */
public class CartGuiGePopup extends BottomPopupView {

    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_goods)
    QMUIRadiusImageView2 goodsImageView;
    @BindView(R.id.tv_desc)
    AppCompatTextView goodsDescTextView;
    @BindView(R.id.tv_converted)
    AppCompatTextView actualPrice;
    @BindView(R.id.tv_actual)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.tv_actual_fen)
    AppCompatTextView actualFenTextView;
    @BindView(R.id.tv_unit)
    AppCompatTextView unitTextView;
    @BindView(R.id.rc_guige)
    RecyclerView rc_guige;
    @BindView(R.id.iv_add)
    ImageView addTextView;
    @BindView(R.id.et_goods_count)
    EditText goodsCountEditText;
    @BindView(R.id.iv_cut)
    ImageView reduceTextView;
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;

    private ImageLoader imageLoader;
    private Product product;
    /**
     * Non-null once onCreate has run, and every click handler reads it without a null check.
     */
    private ProductSpecificationsResponse selectedSpec;
    /**
     * Last accepted quantity. The field's text can differ while the user is typing, which is why
     * the confirm button parses the field instead of using this.
     */
    private int count;

    public CartGuiGePopup(Context context, Product product) {
        super(context);
        // The image loader comes from the app-wide component, so every popup instance shares it.
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
        this.product = product;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_cart_guige;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of the window height so a long spec list scrolls inside it.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        img_close.setOnClickListener(v -> dismiss());

        // GoodsHolder marks the row's current spec before opening; fall back to the first one.
        for (ProductSpecificationsResponse spec : product.specList) {
            // If several specs are flagged, the last flagged one in list order wins.
            if (spec.isSelected) selectedSpec = spec;
        }
        if (selectedSpec == null) {
            // An empty specList would fail at this get(0), so the row must carry at least one
            // spec.
            selectedSpec = product.specList.get(0);
            selectedSpec.isSelected = true;
        }
        // Starts from the row's current quantity rather than the spec's moq, so no minimum check
        // runs until the user changes something.
        count = product.productCount;
        goodsCountEditText.setText(String.valueOf(count));
        btn_button.setText(selectedSpec.isOutSell ? "到货通知" : "确定");

        actualPrice.setText("￥");
        // The opening price comes from the row itself, and no price request is posted when the
        // sheet opens.
        showPrice(product.spcPrice);
        unitTextView.setText(product.unit);
        goodsDescTextView.setText(product.productName);
        imageLoader.loadImage(getContext(),
                GlideImageConfig.builder().url(product.productImg).imageView(goodsImageView).placeholder(R.mipmap.product_default).build());

        rc_guige.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_guige, new LinearLayoutManager(getContext()));
        ProductSpecificationsAdapter specAdapter = new ProductSpecificationsAdapter(product.specList);
        rc_guige.setAdapter(specAdapter);
        // Single selection; switching spec resets the count to that spec's moq. A sold-out spec
        // posts no price request and only switches the button text.
        specAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            for (ProductSpecificationsResponse spec : product.specList) {
                spec.isSelected = false;
            }
            // The position indexes product.specList directly, because the adapter was built on
            // that same list.
            selectedSpec = product.specList.get(position);
            selectedSpec.isSelected = true;
            // A full redraw is needed because both the old and the new row change their selected
            // look.
            specAdapter.notifyDataSetChanged();
            // For example, with a count of 12, switching to a spec whose moq is 5 resets the count
            // to 5.
            count = selectedSpec.moq;
            goodsCountEditText.setText(String.valueOf(count));
            if (selectedSpec.isOutSell) {
                btn_button.setText("到货通知");
            } else {
                btn_button.setText("确定");
                requestPrice();
            }
        });

        // 减少数量: never below 1, nor below the moq unless the moq is 1.
        reduceTextView.setOnClickListener(v -> {
            // At 1, the tap is ignored without a message.
            if (count <= 1) return;
            // For example, with moq 5 and count 5, 4 < 5 shows the toast and the count stays 5.
            // With moq 1 only the floor of 1 applies.
            if (selectedSpec.moq != 1 && count - 1 < selectedSpec.moq) {
                ToastUtils.show("最低起订量" + selectedSpec.moq);
                return;
            }
            count--;
            goodsCountEditText.setText(String.valueOf(count));
            requestPrice();
        });

        // 添加数量
        addTextView.setOnClickListener(v -> {
            // Raising the count needs no moq check, only the ceiling of 200.
            if (count >= 200) {
                ToastUtils.show("最多购买200件");
                return;
            }
            count++;
            goodsCountEditText.setText(String.valueOf(count));
            requestPrice();
        });

        // Typed quantities apply on the keyboard's Done action, with the same rules as the buttons.
        goodsCountEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) return false;
            int typed;
            try {
                // Zero or a negative number becomes 1. Text that is not a number falls back to the
                // current count, so nothing changes except that the keyboard closes.
                typed = Math.max(1, Integer.parseInt(goodsCountEditText.getText().toString().trim()));
            } catch (NumberFormatException e) {
                typed = count;
            }
            // Over 200, the keyboard stays up, the typed text stays in the field and count is
            // unchanged.
            if (typed > 200) {
                ToastUtils.show("最多购买200件");
                return true;
            }
            if (typed != count) {
                // Below the moq, count is unchanged, but the field still shows what was typed.
                if (selectedSpec.moq != 1 && typed < selectedSpec.moq) {
                    ToastUtils.show("最低起订量" + selectedSpec.moq);
                } else {
                    count = typed;
                    goodsCountEditText.setText(String.valueOf(count));
                    requestPrice();
                }
            }
            KeyboardUtils.hideSoftInput(goodsCountEditText, getContext());
            return true;
        });

        btn_button.setOnClickListener(v -> {
            // Parsing the field here picks up a value typed without pressing Done. For example,
            // "250" reaches the 200 check below even though count never became 250.
            String text = goodsCountEditText.getText().toString().trim();
            int confirmed;
            try {
                confirmed = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
            } catch (NumberFormatException e) {
                confirmed = 0;
            }
            if (confirmed <= 0) {
                ToastUtils.show("请输入正确的数量");
                return;
            }
            if (selectedSpec.isOutSell) {
                // The sold-out path skips the 200 and moq checks and passes the typed quantity on
                // unchecked.
                Navigator.openNoticeProduct(getContext(), product.productId, product.unit, confirmed);
            } else {
                if (confirmed > 200) {
                    ToastUtils.show("最多购买200件");
                    return;
                }
                if (selectedSpec.moq != 1 && confirmed < selectedSpec.moq) {
                    ToastUtils.show("最低起订量" + selectedSpec.moq);
                    return;
                }
                ProductCartChangeEvent event = new ProductCartChangeEvent();
                // product.id identifies the cart row, and productId the product, so the cart can
                // update the right row.
                event.id = product.id;
                event.productId = product.productId;
                event.productCount = confirmed;
                event.productSpecificationsId = selectedSpec.id;
                EventBus.getDefault().post(event);
            }
            // Both branches close the sheet, but an early return after a failed check leaves it
            // open.
            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Hides the keyboard in case the count field still has focus when the sheet closes.
        KeyboardUtils.hideSoftInput(goodsCountEditText, getContext());
    }

    //发送获取产品规格对应的总价格
    private void requestPrice() {
        // Built from the current selectedSpec and count, so callers update both before calling it.
        CartProductPriceRequestEvent event = new CartProductPriceRequestEvent();
        event.productSpecificationsId = selectedSpec.id;
        event.productId = product.productId;
        event.productCount = count;
        EventBus.getDefault().post(event);
    }

    /**
     * The formatted price is split at its first '.', e.g. "1234.50" shows "1234" and ".50".
     */
    private void showPrice(double value) {
        // Locale.US keeps '.' as the decimal separator that the split below searches for. The
        // formatted text must contain a '.', or the substring calls would fail.
        String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", value));
        actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
        actualFenTextView.setText(price.substring(price.indexOf(".")));
    }

    public void updatePrice(ProductPriceResponse price) {
        // Shows whatever price arrives, without checking that it belongs to the spec and count now
        // selected.
        showPrice(price.spcPrice);
    }
}
