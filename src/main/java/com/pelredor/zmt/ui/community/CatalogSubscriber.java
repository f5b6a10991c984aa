/*
 * Handles the catalog list response for HomePresenter. On success it appends the locally built
 * catalog entry and saves the whole list as JSON under the "EnumCatalog" setting. It then asks the
 * presenter to rebuild the catalog view from that setting, which is the path that sets the
 * presenter's loaded flag. On failure the server message is shown as a toast.
 */
package com.pelredor.zmt.ui.community;

import android.content.Context;

import com.google.gson.Gson;
import com.pelredor.zmt.bean.CatalogBean;
import com.zalvarel.library.net.enity.JsonResult;
import com.zalvarel.library.net.http.ProgressSubscriber;
import com.zalvarel.library.util.AppUtils;
import com.zalvarel.library.util.ToastUtil;

import java.util.List;

/*-----------------服务目录-------------------*/
final class CatalogSubscriber extends ProgressSubscriber {
    private HomePresenter owner;

    CatalogSubscriber(HomePresenter presenter, Context context) {
        super(context);
        this.owner = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onSuccess(Object o) {
        JsonResult<List<CatalogBean>> objectJsonResult = (JsonResult<List<CatalogBean>>) o;
        try {
            if (objectJsonResult.isSucceed()) {
                List<CatalogBean> catalogs = objectJsonResult.getData();
                // The added entry is cached along with the server entries, so loadCatalogs later
                // reads it back as part of the list.
                catalogs.add(owner.createYsystemCatalog());
                if (objectJsonResult.getData().size() > 0) {
                    String catalogsJson = new Gson().toJson(catalogs);
                    AppUtils.putSetting(owner.context, "EnumCatalog", catalogsJson);
                    owner.loadCatalogs();//加载
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onFailure(String message) {
        ToastUtil.show(owner.context, message);
    }

}
