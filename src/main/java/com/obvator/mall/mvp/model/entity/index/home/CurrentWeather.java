/*
 * Holds current weather readings as strings and builds display values from them: an icon URL keyed
 * by the condition code, and the temperature with a degree suffix.
 */
package com.obvator.mall.mvp.model.entity.index.home;

import java.util.Locale;

public class CurrentWeather {

    public String tmp;              // 当前温度
    public String hum;              // 空气相对湿度
    public String pcpn;             // 降水量
    public String pres;             // 大气压强
    public String windDirTxt;       // 刮风方向
    public String windSc;           // 风力
    public String txt;              // 描述
    public String code;             // 天气状况代码

    public String getIconUrl() {
        // The code is inserted as it is, so code "101" gives the image name "cond-101n.png"; a
        // null code gives "cond-nulln.png".
        return String.format(Locale.getDefault(), "https://apip.weatherdt.com/h5/static/images/cond-%sn.png", code);

    }

    public String getTemperature() {
        // A tmp of "25" gives "25°C".
        return String.format(Locale.getDefault(), "%s°C", tmp);
    }
}
