/*
 * Drives a paged, filterable list of community services. Two pickers, built from the community and
 * service type lists, write a filter index and reset the page. loadServices then sends the page,
 * the filter ids and a size argument to the API, and ServiceListSubscriber appends the rows to
 * services and advances page. setCommunities and setServiceTypes must be called before a picker
 * first opens or before a non-negative index is used.
 */
package com.pelredor.zmt.ui.community;

import android.content.Context;

import com.pelredor.zmt.bean.CommunityBean;
import com.pelredor.zmt.bean.CommunityServiceBean;
import com.pelredor.zmt.net.Api;
import com.sciov.nanshatong.R;
import com.zalvarel.library.net.enity.JsonResult;
import com.zalvarel.library.net.base.LifecycleState;
import com.zalvarel.library.net.http.HttpManager;
import com.zalvarel.library.view.CityPicker;

import java.util.ArrayList;
import java.util.List;

public final class CommunityServicePresenter {
    private List<CommunityBean> communities;
    private List<CommunityServiceBean> serviceTypes;
    List<CommunityServiceBean> services = new ArrayList<>();
    ArrayList<String> communityNames;
    ArrayList<String> serviceTypeNames;
    /**
     * Index into communities, or -1 for all communities, which loadServices sends as id "0".
     */
    int communityIndex;
    int serviceTypeIndex;
    /**
     * Next page to request: the pickers reset it to 1, and ServiceListSubscriber increments it
     * after adding a page.
     */
    int page = 1;
    Context context;
    private rx.subjects.PublishSubject<LifecycleState> lifecycleSubject;
    ServiceView view;
    /**
     * When true, loadServices passes 1000 instead of 20 as the size argument.
     */
    private boolean loadAll;

    public CommunityServicePresenter(ServiceView view, Context context, rx.subjects.PublishSubject<LifecycleState> lifecycleSubject, boolean loadAll) {
        this.view = view;
        this.context = context;
        this.lifecycleSubject = lifecycleSubject;
        this.loadAll = loadAll;
    }

    /**
     * 当前社区下标
     */
    public void setCommunityIndex(int index) {
        communityIndex = index;
    }

    public int getCommunityIndex() {
        return communityIndex;
    }

    public void setServiceTypes(List<CommunityServiceBean> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    public void setServiceTypeIndex(int index) {
        serviceTypeIndex = index;
    }

    public int getServiceTypeIndex() {
        return serviceTypeIndex;
    }

    public void setCommunities(List<CommunityBean> communities) {
        this.communities = communities;
    }

    public void resetPage(int page) {
        this.page = 1;
    }

    /**
     * 加载服务
     */
    public void loadServices(boolean showLoading) {
        // A negative index means no filter. For example, index -1 sends "0", while index 2 sends
        // the id of communities.get(2).
        String communityId = communityIndex < 0 ? "0" : communities.get(communityIndex).getCommunityId();
        String serviceType = serviceTypeIndex < 0 ? "0" : serviceTypes.get(serviceTypeIndex).getServiceTypeId();
        rx.Observable<JsonResult<List<CommunityServiceBean>>> call = Api.getDefault().getCommunityServiceList(page, loadAll ? 1000 : 20, "", serviceType, communityId);

        HttpManager.getInstance().requestWithFlags(call, new ServiceListSubscriber(this, context), "cacheKey", LifecycleState.CREATE, lifecycleSubject, true, false, showLoading);
    }

    public void showCommunityPicker() {
        // The names list is built once and then reused. Entry 0 is the "all" label, so list
        // position i+1 holds communities.get(i), which matches the index-1 shift in
        // CommunityPickListener.
        if (communityNames == null) {
            communityNames = new ArrayList<>();
            communityNames.add(context.getString(R.string.community_all));
            for (int i = 0; i < communities.size(); i++) {
                communityNames.add(communities.get(i).getCommunityName());
            }
        }
        CityPicker cityPicker = new CityPicker(context, communityNames);
        cityPicker.listener = new CommunityPickListener(this);
        cityPicker.show();
    }

    public void showServiceTypePicker() {
        // Built once like communityNames, with the "all" label at 0, so the index-1 shift in
        // ServiceTypePickListener maps back into serviceTypes.
        if (serviceTypeNames == null) {
            serviceTypeNames = new ArrayList<>();
            serviceTypeNames.add(context.getString(R.string.type_all));
            for (int i = 0; i < serviceTypes.size(); i++) {
                serviceTypeNames.add(serviceTypes.get(i).getServiceTypeName());
            }
        }
        CityPicker cityPicker = new CityPicker(context, serviceTypeNames);
        cityPicker.listener = new ServiceTypePickListener(this);
        cityPicker.show();
    }
}
