/*
 * Binds one product row of the cart and turns taps on it into EventBus posts. Quantity changes,
 * spec changes, check toggles, removal and collection each post an event carrying the product id
 * or the product itself. The holder changes no cart field except the isSelected flags in the spec
 * list. setData attaches fresh listeners on every bind, so each lambda captures the Product now
 * shown. It then draws the image, price, count and one of three states (invalid, sold out, valid),
 * resetting the views that another state may have changed on a reused row.
 */
package com.obvator.mall.mvp.holder.cart;

import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.index.cart.Product;
import com.obvator.mall.mvp.model.entity.product.ProductSpecificationsResponse;
import com.obvator.mall.mvp.model.event.cart.ProductCheckedEvent;
import com.obvator.mall.mvp.model.event.cart.ProductCollectEvent;
import com.obvator.mall.mvp.model.event.cart.ProductCountChangedEvent;
import com.obvator.mall.mvp.model.event.cart.ProductRemoveEvent;
import com.obvator.mall.mvp.model.event.cart.ProductSpcChangedEvent;
import com.obvator.mall.widget.list.BaseHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.simple.eventbus.EventBus;

public class GoodsHolder extends BaseHolder<Product> {

    /**
     * Swipe layout that holds the collect and delete buttons; both of those taps close it before
     * doing anything else.
     */
    @BindView(R.id.menuLayout)
    SwipeHorizontalMenuLayout menuLayout;

    //勾选
    @BindView(R.id.checkImageView)
    AppCompatImageView checkImageView;

    //商品照片
    @BindView(R.id.goodsImageView)
    AppCompatImageView goodsImageView;

    //商品标题
    @BindView(R.id.goodsDescTextView)
    AppCompatTextView goodsDescTextView;

    //商品描述
    @BindView(R.id.goodsSpcTextView)
    AppCompatTextView goodsSpcTextView;

    //实际价格
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;

    /**
     * Shows the part of the formatted price from the first '.' onward, e.g. ".50";
     * actualPriceTextView shows the part before it.
     */
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;

    //要询价
    @BindView(R.id.img_ask_price)
    AppCompatImageView img_ask_price;

    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;

    /**
     * Label shown with the state text for sold-out and invalid items, and hidden for valid items
     * that are on sale.
     */
    @BindView(R.id.badGoodsTv)
    AppCompatTextView badGoodsTv;

    @BindView(R.id.actualPriceLinearLayout)
    LinearLayout actualPriceLinearLayout;

    @BindView(R.id.layout_edit_num)
    LinearLayout layout_edit_num;

    /**
     * Visible only for valid, not sold-out items whose isStockOut flag is set.
     */
    @BindView(R.id.tv_stock)
    AppCompatTextView tv_stock;


    @BindView(R.id.addTextView)
    ImageView addTextView;//添加

    @BindView(R.id.goodsCountEditText)
    EditText goodsCountEditText;

    @BindView(R.id.reduceTextView)
    ImageView reduceTextView;//减少


    @BindView(R.id.tv_cart_collect)
    AppCompatTextView tv_cart_collect;

    @BindView(R.id.tv_cart_delete)
    AppCompatTextView tv_cart_delete;


    /**
     * Taken from the app component once per holder and reused by every setData to load productImg
     * into goodsImageView.
     */
    private ImageLoader imageLoader;

    public GoodsHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields, so it must run before setData or any listener touches them.
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(Product data, int position) {
        // A null product returns early, leaving the row with whatever the previous bind drew and
        // its old listeners.
        if (data == null)
            return;

        if (data.isCollection) {
            tv_cart_collect.setText("已收藏");
        } else {
            tv_cart_collect.setText("移入\n收藏");
        }
        addTextView.setOnClickListener(v -> {
            // The add button caps the count at 200: at 199 it posts 200, and at 200 it only shows
            // the toast.
            if (data.productCount >= 200) {
                ToastUtils.show("最多购买200件");
                return;
            }
            //如果货品未失效 库存充足
            if (!data.isSellOut && data.getMaxCan() > data.productCount) {

                // Posts the current count plus one only when the item is not sold out and
                // getMaxCan() is above the count. For example, with maxCan 5 and count 5 nothing
                // happens and no message shows. data.productCount itself is not changed here.
                ProductCountChangedEvent event = new ProductCountChangedEvent();
                event.id = data.id;
                event.productCount = data.productCount + 1;
                EventBus.getDefault().post(event);
            }

        });
        reduceTextView.setOnClickListener(v -> {
            // Guards run in order: at or below moq nothing happens, a sold-out item does nothing,
            // and productStock below svalus shows a stock toast. For example, moq 5 with count 6
            // passes them all and posts 5.
            int count = data.productCount;
            int moq = data.moq;
            if (count <= moq) {
                return;
            }
            if (data.isSellOut) {
                return;
            }
            if (data.productStock < data.svalus) {
                ToastUtils.show("库存不足");
                return;
            }
            if (moq != 1 && count - 1 < moq) {
                ToastUtils.show("最低起订量" + data.moq);
                return;
            }
            ProductCountChangedEvent event = new ProductCountChangedEvent();
            event.id = data.id;
            // For a stock-out item the reduce tap posts getMaxCan() capped at 200 instead of count
            // - 1: maxCan 350 posts 200, and maxCan 30 posts 30.
            if (data.isStockOut) {
                if (data.getMaxCan() > 200) {
                    event.productCount = 200;
                } else {
                    event.productCount = data.getMaxCan();
                }
            } else {
                event.productCount = data.productCount - 1;
            }
            EventBus.getDefault().post(event);
        });

        goodsSpcTextView.setOnClickListener(v -> {
            // A spec change is ignored for invalid or sold-out items.
            if (!data.isValue)
                return;
            if (data.isSellOut) {
                return;
            }
            // Marks as selected only the spec whose id equals productSpecificationsId, so the
            // event's receiver gets the product with its current spec preselected. The flags are
            // set on the objects in data.specList itself.
            for (ProductSpecificationsResponse spec : data.specList) {
                if (spec.id == data.productSpecificationsId) {
                    spec.isSelected = true;
                } else {
                    spec.isSelected = false;
                }
            }
            ProductSpcChangedEvent event = new ProductSpcChangedEvent();
            event.product = data;
            EventBus.getDefault().post(event);
        });

        goodsCountEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME done action is handled and consumed by returning true; any other action
            // returns false and keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                int countInt;
                // Maps the text to a count: "0" or "-3" becomes 1, while empty text, non-digits or
                // a number beyond int range fall back to productCount, which then posts nothing.
                try {
                    countInt = Integer.parseInt(Objects.requireNonNull(goodsCountEditText.getText()).toString());
                    if (countInt <= 0) {
                        countInt = 1;
                    }
                } catch (Exception e) {
                    countInt = data.productCount;
                }
                // Nothing is posted when the count is unchanged. With moq 10, an entry of 3 only
                // shows the toast; with moq 1, any positive entry is posted as typed, because this
                // path checks only moq.
                if (countInt != data.productCount) {
                    if (data.moq != 1 && countInt < data.moq) {
                        ToastUtils.show("最低起订量" + data.moq);
                    } else {
                        postCountChanged(data, countInt);
                    }
                }
                return true;
            }

            return false;
        });

        checkImageView.setOnClickListener(v -> {
            //失效
            if (!data.isValue)
                return;
            //下架也不让勾选
            if (data.isSellOut) {
                return;
            }
            //如果商品没有库存，也不让勾选
            if (data.isStockOut)
                return;
            // The event carries the opposite of isCheck; isCheck itself is not changed here, and
            // the icon follows it on the next bind.
            ProductCheckedEvent event = new ProductCheckedEvent(ProductCheckedEvent.CheckType.CHECK_TYPE_PRODUCT);
            event.productId = data.id;
            event.checked = !data.isCheck;
            EventBus.getDefault().post(event);
        });


        tv_cart_delete.setOnClickListener(v -> {
            // Removal sends a list holding only this product's id.
            menuLayout.smoothCloseMenu();
            List<Integer> list = new ArrayList<>();
            list.add(data.id);
            ProductRemoveEvent event = new ProductRemoveEvent(list);
            EventBus.getDefault().post(event);
        });

        tv_cart_collect.setOnClickListener(v -> {
            menuLayout.smoothCloseMenu();
            // For an already collected item, the tap only calls menuLayout.smoothCloseMenu() and posts nothing.
            if (data.isCollection) {
                return;
            }
            // Like removal, collection sends a single-id list.
            List<Integer> list = new ArrayList<>();
            list.add(data.id);
            ProductCollectEvent event = new ProductCollectEvent(list);
            EventBus.getDefault().post(event);
        });

        // The image and the title share this listener, which opens the detail by productId, while
        // every event above uses id. Navigation happens only when canCartToDetail() allows it.
        View.OnClickListener listener = v -> {
            if (UserManager.getInstance().canCartToDetail()) {
                Navigator.openProductDetail(getContext(), data.productId, false);
            }
        };


        goodsImageView.setOnClickListener(listener);
        goodsDescTextView.setOnClickListener(listener);


        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.imageView(goodsImageView);
        builder.url(data.productImg);
        imageLoader.loadImage(getContext(), builder.build());
        goodsDescTextView.setText(data.productName);

        goodsSpcTextView.setText(data.productSpecification);
        // Size, background, drawables, colors and visibilities are set on every bind because the
        // invalid branch below changes them, and a reused row may still carry that state.
        goodsSpcTextView.setTextSize(12);

        goodsSpcTextView.setBackgroundResource(R.drawable.bg_e8eaeb_r2);
        actualPriceLinearLayout.setVisibility(View.VISIBLE);
        layout_edit_num.setVisibility(View.VISIBLE);
        // A price above zero shows the split price. Zero or less shows the ask-price image and
        // keeps the price row's space with INVISIBLE. The test reads price, but the amount shown
        // comes from spcPrice.
        if (new BigDecimal(data.price).compareTo(new BigDecimal(0)) > 0) { //判断是否为询价商品
            //格式化到小数点后两位
            String price = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", data.spcPrice));
            actualPrice.setText("￥");
            actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
            actualFenTextView.setText(price.substring(price.indexOf(".")));
            img_ask_price.setVisibility(View.GONE);
            actualPriceLinearLayout.setVisibility(View.VISIBLE);
        } else {
            //要询价
            img_ask_price.setVisibility(View.VISIBLE);
            actualPriceLinearLayout.setVisibility(View.INVISIBLE);
        }
        // Shows the model's count, replacing anything typed but not confirmed with done.
        goodsCountEditText.setText(String.valueOf(data.productCount));

        // Reduce turns grey at or below moq, the same bound at which the reduce tap does nothing.
        if (data.productCount <= data.moq) {
            reduceTextView.setImageResource(R.mipmap.ic_shopping_cart_reduce_gray);
        } else {
            reduceTextView.setImageResource(R.mipmap.ic_shopping_cart_reduce);
        }
        addTextView.setImageResource(R.mipmap.ic_shopping_cart_add);


        // Three states follow: invalid (isValue false), valid but sold out, and valid on sale,
        // with the last split further by isStockOut.
        if (data.isValue) {
            tv_cart_collect.setVisibility(View.VISIBLE);
            if (data.isSellOut) {
                goodsDescTextView.setTextColor(Color.parseColor("#C2C6C5"));
                tv_stock.setVisibility(View.INVISIBLE);
                badGoodsTv.setVisibility(View.VISIBLE);
                badGoodsTv.setText("售罄\n商品");
                checkImageView.setVisibility(View.INVISIBLE);
                goodsSpcTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_right_arrow_gray, 0);
                goodsSpcTextView.setTextColor(Color.parseColor("#C2C6C5"));
                actualPrice.setTextColor(Color.parseColor("#C2C6C5"));
                actualPriceTextView.setTextColor(Color.parseColor("#C2C6C5"));
                actualFenTextView.setTextColor(Color.parseColor("#C2C6C5"));
                goodsCountEditText.setTextColor(Color.parseColor("#C2C6C5"));
                reduceTextView.setImageResource(R.mipmap.ic_shopping_cart_reduce_gray);
                addTextView.setImageResource(R.mipmap.ic_add_gray);
            } else {
                goodsDescTextView.setTextColor(Color.parseColor("#3C3E40"));
                checkImageView.setVisibility(View.VISIBLE);
                badGoodsTv.setVisibility(View.INVISIBLE);
                goodsSpcTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_right_arrow, 0);
                goodsSpcTextView.setTextColor(Color.parseColor("#707473"));
                actualPrice.setTextColor(Color.parseColor("#D2000F"));
                actualPriceTextView.setTextColor(Color.parseColor("#D2000F"));
                actualFenTextView.setTextColor(Color.parseColor("#D2000F"));
                // Stock-out items get the out check icon and a grey add button but a normal reduce
                // button, because reducing resets the count to getMaxCan() capped at 200.
                if (data.isStockOut) {
                    checkImageView.setImageResource(R.drawable.ic_check_out);
                    tv_stock.setVisibility(View.VISIBLE);
                    goodsCountEditText.setTextColor(Color.parseColor("#C2C6C5"));
                    reduceTextView.setImageResource(R.mipmap.ic_shopping_cart_reduce);
                    addTextView.setImageResource(R.mipmap.ic_add_gray);
                } else {
                    int checkImage = data.isCheck ? R.drawable.ic_check_sel : R.drawable.ic_check_un_sel;
                    checkImageView.setImageResource(checkImage);
                    tv_stock.setVisibility(View.INVISIBLE);
                    goodsCountEditText.setTextColor(Color.parseColor("#3C3E40"));
                    // The add icon greys under the same two limits the add tap enforces:
                    // getMaxCan() reached, or 200 items.
                    if (data.getMaxCan() <= data.productCount) {
                        addTextView.setImageResource(R.mipmap.ic_add_gray);
                    } else {
                        if (data.productCount >= 200) {
                            addTextView.setImageResource(R.mipmap.ic_add_gray);
                        } else {
                            addTextView.setImageResource(R.mipmap.ic_shopping_cart_add);
                        }
                    }
                }
            }
        } else {
            // Invalid items hide collect, price and the quantity editor and replace the spec text;
            // checkImageView keeps its old icon but is INVISIBLE.
            tv_cart_collect.setVisibility(View.GONE);
            goodsDescTextView.setTextColor(Color.parseColor("#C2C6C5"));
            goodsCountEditText.setTextColor(Color.parseColor("#C2C6C5"));
            badGoodsTv.setVisibility(View.VISIBLE);
            badGoodsTv.setText("失效\n商品");
            tv_stock.setVisibility(View.INVISIBLE);
            checkImageView.setVisibility(View.INVISIBLE);
            goodsSpcTextView.setText("该商品已失效");
            goodsSpcTextView.setTextSize(11);
            goodsSpcTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            goodsSpcTextView.setTextColor(Color.parseColor("#C2C6C5"));
            goodsSpcTextView.setBackgroundResource(R.drawable.bg_e8eaeb_r4);
            actualPriceLinearLayout.setVisibility(View.INVISIBLE);
            img_ask_price.setVisibility(View.INVISIBLE);
            layout_edit_num.setVisibility(View.INVISIBLE);
        }


    }


    /**
     * Used by the editor path; posts the given count for this product's id, as the add and reduce
     * taps do inline.
     */
    private void postCountChanged(Product data, Integer productCount) {
        ProductCountChangedEvent event = new ProductCountChangedEvent();
        event.id = data.id;
        event.productCount = productCount;
        EventBus.getDefault().post(event);
    }

}
