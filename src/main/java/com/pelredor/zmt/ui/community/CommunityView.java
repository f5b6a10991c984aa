/*
 * Callbacks through which the community presenter hands results to the screen: info lists go to
 * showCommunities, consult lists to appendCommunities, plus services, detail, the picked index, a
 * list refresh and loading state.
 */
package com.pelredor.zmt.ui.community;

import com.pelredor.zmt.bean.CommunityBean;
import com.pelredor.zmt.bean.CommunityServiceBean;

import java.util.List;

public interface CommunityView {

    /**
     * 显示社区资讯列表
     *
     * @param list
     */
    void showCommunities(List list);

    /**
     * 显示社区咨询列表
     *
     * @param list
     */
    void appendCommunities(List list);


    /**
     * 显示社区服务
     *
     * @param list
     */
    void showServices(List<CommunityServiceBean> list);

    /**
     * 显示社区详情
     *
     * @param bean
     */
    void showCommunityDetail(CommunityBean bean);

    /**
     * 显示社区索引
     *
     * @param index
     */
    void showCommunityIndex(int index);

    /**
     * 刷新社区列表
     */
    void refreshCommunityList();

    /**
     * Called when a first page comes back empty, or when handling a consult result fails.
     */
    void showEmptyView();

    void hideLoading();
}
