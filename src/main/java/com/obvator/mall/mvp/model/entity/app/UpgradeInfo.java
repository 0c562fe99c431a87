/*
 * Serializable upgrade answer; upgradeSign holds one of the UpdateType constants, while
 * versionCode here is a string, unlike the int sent by AppUpgradeApi.
 */
package com.obvator.mall.mvp.model.entity.app;

import java.io.Serializable;

public class UpgradeInfo implements Serializable {
    //升级类型签名，值为 0--不需要升级，值为 1--建议升级，值为2:强制升级
    public @UpdateType
    int upgradeSign;

    public String pkgUrl;

    public String downloadUrl;

    public String versionName;

    public String versionCode;

    public String upgradeDesc;

    /**
     * Groups the int values allowed for upgradeSign: 0, 1 and 2.
     */
    public @interface UpdateType{

        /**
         * 不需要升级
         */
        int NOT_NEED_UPDATE = 0;

        /**
         * 建议升级
         */
        int SUGGEST_UPDATE = 1;

        /**
         * 强制升级
         */
        int FORCE_UPDATE = 2;

    }

}
