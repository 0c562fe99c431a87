/*
 * One cart line item: ids, shop, name and image, prices, quantity, stock, unit, specification data
 * and status flags read by CartShop's selection checks. getMaxCan derives a purchasable count from
 * productStock and svalus instead of returning the maxCan field.
 */
package com.obvator.mall.mvp.model.entity.index.cart;

import com.obvator.mall.mvp.model.entity.product.ProductSpecificationsResponse;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {

    /**
     * 商品id
     */
    public Integer id;
    public Integer productId;

    public int shopId;
    public String shopName;
    public String productName; // 	商品名称				productName
    public String productImg; //	商品Icon				productImg

    public double price; //	商品（规格）市场参考价格				price
    public double spcPrice; //	商品（规格）销售价 spcPrice

    public long showSpcPrice; //	商品（规格）销售价				spcPrice
    public int productCount; // 	商品（规格）购买数量				 number
    public double productStock;
    /**
     * getMaxCan does not read this field; it computes its own value.
     */
    public int maxCan;       //  最大可量

    public double svalus;
    public String unit; //	销售单位				 productSpcUnit
    public String productSpecification; //	商品（规格）Id			productSpecification
    public int productSpecificationsId; //		商品（规格）子Id			productSpecificationsId
    public String productCode; //商品编码
    public String cas; //cas查询

    public double itemPrice;

    /**
     * Only products with isValue true count in CartShop's checks, and there isStockOut and
     * isSellOut decide whether a product is still purchasable.
     */
    public boolean isCheck; //	是否选中				isChecked
    public boolean isValue;  //		是否有效	 isValue

    public boolean isStockOut; //		是否库存不足  isStockOut
    public boolean isSellOut; //		是否售罄 isSellOut
    public int moq;           //启动数量
    public List<ProductSpecificationsResponse> specList;

    //isCollection	是否收藏
    public boolean isCollection;
    public String memo;//备注

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * Divides productStock by svalus and truncates toward zero. Example: stock 10.0 and svalus 3.0
     * give 3.33, cast to 3. The svalus 0 guard returns 0 because double division by zero gives
     * Infinity, which the int cast would turn into Integer.MAX_VALUE.
     */
    public int getMaxCan() {
        if (svalus == 0) {
            return 0;
        }
        return (int) (productStock / svalus);
    }

}
