/*
 * success starts true, so it stays true unless set to false, while errorList starts null.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.util.List;

public class DestroyResponse {
    public Boolean success=true;

    public List<DestroyErrorModel> errorList;
}
