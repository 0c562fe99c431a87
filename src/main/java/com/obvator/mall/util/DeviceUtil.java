/*
 * Reads the device manufacturer and model from android.os.Build.
 */
package com.obvator.mall.util;

import android.os.Build;

/**
 * Description 设备工具
 */
public class DeviceUtil {

    /**
     * 获取制造厂商
     *
     * @return 制造厂商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取机器型号
     *
     * @return 机器型号
     */
    public static String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            // Strips all whitespace, so a model of A 1 Pro becomes A1Pro; a null model becomes an
            // empty string.
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }

}
