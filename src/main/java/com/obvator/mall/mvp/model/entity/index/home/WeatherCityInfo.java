/*
 * Holds the city name that goes with a weather reading.
 */
package com.obvator.mall.mvp.model.entity.index.home;

public class WeatherCityInfo {

    public String city;             // 城市
}
