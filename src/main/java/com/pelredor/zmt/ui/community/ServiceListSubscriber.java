/*
 * Merges one page of the community service list into CommunityServicePresenter.services. Rows are
 * added, and page advances, only when the page is non-empty and reports more pages. A first page
 * clears the old rows before adding, so a new filter replaces the list. Otherwise, on a first
 * page, showProgress is called on the view. Failures hide progress and show the message as a
 * toast.
 */
package com.pelredor.zmt.ui.community;

import android.content.Context;

import com.pelredor.zmt.bean.CommunityServiceBean;
import com.zalvarel.library.net.enity.JsonResult;
import com.zalvarel.library.net.http.ProgressSubscriber;
import com.zalvarel.library.util.ToastUtil;

import java.util.List;

//服务列表
final class ServiceListSubscriber extends ProgressSubscriber {
    private CommunityServicePresenter owner;

    ServiceListSubscriber(CommunityServicePresenter presenter, Context context) {
        super(context);
        owner = presenter;
    }

    @Override
    protected void onSuccess(Object o) {
        JsonResult<List<CommunityServiceBean>> jsonResult = (JsonResult<List<CommunityServiceBean>>) o;
        try {
            owner.view.hideProgress();
            if (jsonResult.isSucceed()) {
                if (jsonResult.getData().size() > 0 && jsonResult.getPageInfo().isHasMore()) {
                    if (jsonResult.getPageInfo().isFirstPage()) {
                        owner.services.clear();
                    }
                    owner.services.addAll(jsonResult.getData());
                    owner.view.showServiceList(owner.services);
                    // The next loadServices call then requests the following page.
                    owner.page++;
                } else {
                    if (jsonResult.getPageInfo().isFirstPage()) owner.view.showProgress();
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onFailure(String message) {
        owner.view.hideProgress();
        ToastUtil.show(owner.context, message);
    }
}
