/*
 * Applies a choice from the service type picker. Position 0 is the "all" label, so it becomes
 * serviceTypeIndex -1 and the request sends type "0". Paging restarts at 1 before the list
 * reloads.
 */
package com.pelredor.zmt.ui.community;

import com.zalvarel.library.view.OnIndexSelectedListener;

//服务分类
final class ServiceTypePickListener implements OnIndexSelectedListener {
    private CommunityServicePresenter owner;

    ServiceTypePickListener(CommunityServicePresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onSelected(int index) {
        owner.serviceTypeIndex = index - 1;
        owner.page = 1;
        owner.view.showServiceTypeName(owner.serviceTypeNames.get(index));
        owner.loadServices(false);
    }
}
