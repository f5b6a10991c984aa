/*
 * Delivers the hot service list from HomePresenter.requestHotServices to the view.
 * finishHomeItemsLoad is called first on success and also on failure, so the view's loading state
 * ends either way. Items are shown only when the result succeeds with at least one entry, and a
 * failure shows the message as a toast.
 */
package com.pelredor.zmt.ui.community;

import android.content.Context;

import com.pelredor.zmt.bean.HomeCommonBean;
import com.zalvarel.library.net.enity.JsonResult;
import com.zalvarel.library.net.http.ProgressSubscriber;
import com.zalvarel.library.util.ToastUtil;

import java.util.ArrayList;

//首页服务列表
final class HomeItemsSubscriber extends ProgressSubscriber {
    private HomePresenter owner;

    HomeItemsSubscriber(HomePresenter presenter, Context context) {
        super(context);
        this.owner = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onSuccess(Object o) {
        JsonResult<ArrayList<HomeCommonBean>> listJsonResult = (JsonResult<ArrayList<HomeCommonBean>>) o;
        try {
            owner.view.finishHomeItemsLoad();
            if (listJsonResult.isSucceed()) {
                ArrayList<HomeCommonBean> homeItems = listJsonResult.getData();
                if (homeItems.size() > 0)
                    owner.view.showHomeItems(homeItems);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onFailure(String message) {
        ToastUtil.show(owner.context, message);
        owner.view.finishHomeItemsLoad();
    }
}
