/*
 * Carries a city name fixed at construction; getCityName substitutes an empty string when that
 * name is null.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 城市改变Event
 */

public class CityChangedEvent extends BaseEvent {
    private String cityName;
    private int code;

    public CityChangedEvent(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public int getCode() {
        return code;
    }
}
