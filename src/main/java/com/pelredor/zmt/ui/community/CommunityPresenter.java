/*
 * Drives the community screen: it fetches the community list, service types, one community's
 * detail, and paged info and consult lists, keeps the results in fields, and pushes them to a
 * CommunityView. Every request goes through HttpManager.requestWithFlags with a ProgressSubscriber
 * tied to lifecycleSubject, and each success handler casts the emitted object back to the matching
 * JsonResult. loadCommunities must succeed before showCommunityPicker or loadCommunityDetail can
 * use the list, and loadCommunityDetail must succeed before getSelectedCommunityId.
 */
package com.pelredor.zmt.ui.community;

import android.content.Context;

import com.pelredor.zmt.bean.CommunityBean;
import com.pelredor.zmt.bean.CommunityConsultBean;
import com.pelredor.zmt.bean.CommunityInfoBean;
import com.pelredor.zmt.bean.CommunityServiceBean;
import com.pelredor.zmt.net.Api;
import com.zalvarel.library.net.base.LifecycleState;
import com.zalvarel.library.net.enity.JsonResult;
import com.zalvarel.library.net.http.HttpManager;
import com.zalvarel.library.net.http.ProgressSubscriber;
import com.zalvarel.library.util.ToastUtil;
import com.zalvarel.library.view.CityPicker;
import com.zalvarel.library.view.OnIndexSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * It also acts as the picker's index listener, so a pick made in showCommunityPicker comes back
 * through onSelected.
 */
public final class CommunityPresenter implements OnIndexSelectedListener{
    CommunityView view;
    Context context;
    private rx.subjects.PublishSubject<LifecycleState> lifecycleSubject;

    public CommunityPresenter(CommunityView view, Context context, rx.subjects.PublishSubject<LifecycleState> lifecycleSubject) {
        this.view = view;
        this.context = context;
        this.lifecycleSubject = lifecycleSubject;
    }

    /**
     * communities and services are filled by their loaders, and selectedCommunity and
     * selectedIndex by a successful loadCommunityDetail; until then they stay null or 0.
     */
    List<CommunityBean> communities;
    List<CommunityServiceBean> services;
    CommunityBean selectedCommunity;
    int selectedIndex;

    public void loadCommunities() {
        // Asks for page 1 with up to 500 entries and an empty name, so one request returns the
        // whole list up to that size.
        rx.Observable<JsonResult<List<CommunityBean>>> observable = Api.getDefault().getCommunityList(1,500,"");
        HttpManager.getInstance().requestWithFlags(observable, new ProgressSubscriber(context) {
            @Override
            protected void onSuccess(Object o) {
                JsonResult<List<CommunityBean>> result = (JsonResult<List<CommunityBean>>) o;
                try {
                    // An empty list or a failed result keeps any earlier communities and skips the
                    // refresh; null data throws, and the catch swallows it.
                    if (result.isSucceed() && result.getData().size() > 0) {
                        communities = result.getData();
                        view.refreshCommunityList();
                    }
                }catch (Exception e){
                }
            }

            @Override
            protected void onFailure(String message) {

            }
        }, "cacheKey", LifecycleState.CREATE, lifecycleSubject, true, false, false);
    }

    private ArrayList<String> communityNames;
    public void showCommunityPicker() {
        if (communities != null) {
            // Names are built once from the first list and reused on later calls, even if
            // loadCommunities has replaced communities since.
            if (communityNames == null) {
                communityNames = new ArrayList<>();
                for (int index = 0; index < communities.size(); index++) {
                    communityNames.add(communities.get(index).getCommunityName());
                }
            }
            CityPicker picker = new CityPicker(context, communityNames);
            picker.listener = this;
            picker.show();
        } else {
            // With no list yet, this call only starts loading and the picker does not open; it has
            // to be called again after refreshCommunityList.
            loadCommunities();
        }
    }

    @Override
    public void onSelected(int index) {
        // Only passes the picked index to the view; no detail is loaded here.
        view.showCommunityIndex(index);
    }

    public void loadCommunityInfo(String communityId, int pageNum, int pageSize, final String title, final boolean showLoading) {
        rx.Observable<JsonResult<List<CommunityInfoBean>>> observable =
                Api.getDefault().getCommunityInfoList(communityId,pageNum,pageSize,"", title);
        // The caller's showLoading is passed as the last flag; hideLoading runs on both success
        // and failure.
        HttpManager.getInstance().requestWithFlags(observable, new ProgressSubscriber(context) {
            @Override
            protected void onSuccess(Object o) {
                JsonResult<List<CommunityInfoBean>> result = (JsonResult<List<CommunityInfoBean>>) o;
                try {
                    view.hideLoading();
                    if (result.isSucceed()) {
                        // Items are shown only when the page has data and the server reports more
                        // pages; otherwise the empty view appears only on a first page, and every
                        // other case leaves the view unchanged. For example, page 2 with items and
                        // more to come is shown, while page 2 with no items changes nothing.
                        if (result.getData().size() > 0 && result.getPageInfo().isHasMore()) {
                            view.showCommunities(result.getData());
                        } else if (result.getPageInfo().isFirstPage()) {
                            view.showEmptyView();
                        }
                    }else{
                        ToastUtil.show(context,result.getMessage());
                    }
                }catch (Exception e){
                }
            }

            @Override
            protected void onFailure(String message) {
                view.hideLoading();
                ToastUtil.show(context,message);
            }
        }, "cacheKey", LifecycleState.CREATE, lifecycleSubject, true, false, showLoading);
    }

    public void loadServiceTypes() {
        // Fetches up to 500 service types in one page; only a successful, non-empty result
        // replaces services and is shown.
        rx.Observable<JsonResult<List<CommunityServiceBean>>> observable =Api.getDefault().getCommunityServiceTypeList(1,500);
        HttpManager.getInstance().requestWithFlags(observable, new ProgressSubscriber(context) {
            @Override
            protected void onSuccess(Object o) {
                JsonResult<List<CommunityServiceBean>> result = (JsonResult<List<CommunityServiceBean>>) o;
                try {
                    if ( result.isSucceed()&&result.getData().size() > 0) {
                        services = result.getData();
                        view.showServices(services);
                    }
                }catch (Exception e){
                }

            }

            @Override
            protected void onFailure(String message) {

            }
        }, "cacheKey", LifecycleState.CREATE, lifecycleSubject, true, false, false);
    }

    public void loadCommunityDetail(final int index) {
        // Requires communities to be loaded and index to be inside it, since the id is taken from
        // that list entry.
        rx.Observable<JsonResult<CommunityBean>> observable = Api.getDefault().getCommunity(communities.get(index).getCommunityId());
        HttpManager.getInstance().requestWithFlags(observable, new ProgressSubscriber(context) {
            @Override
            protected void onSuccess(Object o) {
                JsonResult<CommunityBean> result = (JsonResult<CommunityBean>) o;
                try {
                    if (result.isSucceed() && result.getData() != null) {
                        selectedCommunity = result.getData();
                        view.showCommunityDetail(result.getData());
                        // selectedIndex changes only on success, after the view has received the
                        // detail.
                        selectedIndex = index;
                    }
                }catch (Exception e){
                }
            }

            @Override
            protected void onFailure(String message) {

            }
        }, "cacheKey", LifecycleState.CREATE, lifecycleSubject, true, false, true);
    }

    /**
     * Follows the same page rules as loadCommunityInfo but adds consult items through
     * appendCommunities, and any exception while handling the result shows the empty view.
     */
    public void loadCommunityConsults(String communityId, int pageNum, int pageSize, final String title, final boolean extraFlag) {
        rx.Observable<JsonResult<List<CommunityConsultBean>>> observable =
                Api.getDefault().getCommunityConsultList(communityId,pageNum,pageSize,"",title);
        HttpManager.getInstance().requestWithFlags(observable, new ProgressSubscriber(context) {
            @Override
            protected void onSuccess(Object o) {
                JsonResult<List<CommunityConsultBean>> result = (JsonResult<List<CommunityConsultBean>>) o;
                try {
                    view.hideLoading();
                    if (result.isSucceed()) {
                        if (result.getData().size() > 0 && result.getPageInfo().isHasMore()) {
                            view.appendCommunities(result.getData());
                        } else if (result.getPageInfo().isFirstPage()) {
                            view.showEmptyView();
                        }
                    }else {
                        ToastUtil.show(context,result.getMessage());
                    }
                }catch (Exception e){
                    view.showEmptyView();
                }

            }

            @Override
            protected void onFailure(String message) {
                view.hideLoading();
                ToastUtil.show(context,message);
            }
        }, "cacheKey", LifecycleState.CREATE, lifecycleSubject, true, false, true);
    }

    public CommunityBean getSelectedCommunity() {
        return selectedCommunity;
    }

    /**
     * Throws NullPointerException until a detail has loaded, because selectedCommunity is still
     * null.
     */
    public String getSelectedCommunityId() {
        return selectedCommunity.getCommunityId();
    }

    /**
     * Returns the stored list itself, so changes a caller makes are seen by the presenter.
     */
    public List<CommunityServiceBean> getServices() {
        return services;
    }

    public List<CommunityBean> getCommunities() {
        return communities;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
