/*
 * Retrofit service in which each method is a parameterless GET that returns an RxJava Observable
 * of a Response wrapper.
 */
package com.obvator.mall.mvp.model.api.service;

import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.mvp.model.entity.index.home.HomeResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface HomeApi {

  /**
   * 主页数据
   */
  @GET("app/getIndexData")
  Observable<Response<HomeResponse>> getIndexData();

  /**
   * Market categories and product categories come from separate endpoints but share the Category
   * type.
   */
  @GET("app/listMarketCategory")
  Observable<Response<List<Category>>> listMarketCategories();

  @GET("app/listAppProductCategory")
  Observable<Response<List<Category>>> listProductCategories();
}
