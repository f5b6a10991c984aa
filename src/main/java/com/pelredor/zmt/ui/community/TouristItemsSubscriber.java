/*
 * Passes the tourist service list from HomePresenter.requestTouristServices to showTouristItems on
 * the view, but only when the result succeeds with at least one entry. The data is handled as a
 * raw List. Failures are ignored, so nothing is shown or cleared when the request fails.
 */
package com.pelredor.zmt.ui.community;

import android.content.Context;

import com.zalvarel.library.net.enity.JsonResult;
import com.zalvarel.library.net.http.ProgressSubscriber;

import java.util.List;

//游客列表
final class TouristItemsSubscriber extends ProgressSubscriber {
    private HomePresenter owner;

    TouristItemsSubscriber(HomePresenter presenter, Context context) {
        super(context);
        this.owner = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onSuccess(Object o) {
        JsonResult<List> listJsonResult = (JsonResult<List>) o;
        try {
            if (listJsonResult.isSucceed() && listJsonResult.getData().size() > 0) {
                owner.view.showTouristItems(listJsonResult.getData());
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onFailure(String message) {
    }
}
