/*
 * Callbacks that HomePresenter, its subscribers and LocationListener use to update the home
 * screen.
 */
package com.pelredor.zmt.ui.community;

import com.pelredor.zmt.bean.HomeCommonBean;

import java.util.List;

public interface HomeView {
    void showHomeItems(List<HomeCommonBean> homeItems);

    void finishHomeItemsLoad();

    void showTouristItems(List touristItems);

    void showCatalogs(List catalogs);

    void showWeather();

    void hideLoading();
}
