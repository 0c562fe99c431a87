/*
 * A logistics company entry, an id plus a name that is exposed through a getter.
 */
package com.obvator.mall.mvp.model.entity.order;

import java.io.Serializable;

public class LogisticsCompanyResponse implements Serializable {
    //物流公司id
    public Integer id;
    public String companyName;

    public String getCompanyName() {
        return companyName;
    }
}
