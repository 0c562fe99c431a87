/*
 * Groups the current weather reading with its city information.
 */
package com.obvator.mall.mvp.model.entity.index.home;

public class WeatherInfo {

    public CurrentWeather now;
    public WeatherCityInfo basic;

}
