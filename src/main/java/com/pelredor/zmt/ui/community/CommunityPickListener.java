/*
 * Applies a choice from the community picker. List entry 0 is the "all" label, so index 0 becomes
 * communityIndex -1 and index 3 becomes 2. Paging restarts at 1 before the services reload.
 */
package com.pelredor.zmt.ui.community;

import com.zalvarel.library.view.OnIndexSelectedListener;

final class CommunityPickListener implements OnIndexSelectedListener {
    private CommunityServicePresenter owner;

    CommunityPickListener(CommunityServicePresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onSelected(int index) {
        owner.page = 1;
        owner.communityIndex = index - 1;
        owner.view.showCommunityName(owner.communityNames.get(index));
        owner.loadServices(false);
    }
}
