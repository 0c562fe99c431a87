/*
 * Gives the city picker a fixed list built in memory, with no network call.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.entity.search.City;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityRepository extends BaseModel {

    public ChooseCityRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Each subscription builds a new two-entry list with ids 1 and 2, emits it once, then
     * completes. No subscribeOn is set, so this runs on the subscribing thread.
     */
    public Observable<List<City>> getCityList() {
        return Observable.create(emitter -> {
            List<City> list = new ArrayList<>();
            list.add(new City(1, "贵安"));
            list.add(new City(2, "更多城市敬请期待"));
            emitter.onNext(list);
            emitter.onComplete();
        });
    }


}
