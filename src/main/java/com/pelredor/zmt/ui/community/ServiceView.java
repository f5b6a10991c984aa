/*
 * Screen callbacks for a service list page: showing services, the chosen type and community names,
 * and turning a progress indicator on and off.
 */
package com.pelredor.zmt.ui.community;

import com.pelredor.zmt.bean.CommunityServiceBean;

import java.util.List;

public interface ServiceView {

    /**
     * 显示服务列表
     *
     * @param list
     */
    void showServiceList(List<CommunityServiceBean> list);


    /**
     * 显示服务类型
     *
     * @param type
     */
    void showServiceTypeName(String type);


    /**
     * 显示服务社区
     *
     * @param communityName
     */
    void showCommunityName(String communityName);

    void showProgress();

    void hideProgress();
}
