/*
 * Holds the state of one community-screen request as a plain mutable object: the chosen community
 * and type indexes, a list position, an optional service bean, a detail JSON string, and flags
 * that tell which page or click produced it. Unlike the other event classes here, it does not
 * extend BaseEvent. Every flag starts false and every reference starts null until a setter or the
 * boolean constructor fills it in.
 */
package com.pelredor.zmt.event;

import com.pelredor.zmt.bean.CommunityServiceBean;

public class CommunityInfoEvent{

    /**
     * Reads as 0 when it was never set.
     */
    private int communitySelect;
    private int typeSelect;
    private boolean isMap;//是否为map页面请求
    private boolean isInfo;//是否为资讯页请求
    private CommunityServiceBean bean;
    private boolean isServerListClick;//服务列表点击 跳转到对应详情
    private boolean isServerTypeClick;//服务类型列表点击 跳转到对应列表
    private int position;
    private boolean isMapDialog;//地图界面点击mark 弹出dialog
    private String jsonStr;//详情页json
    public void setCommunitySelect(int communitySelect) {
        this.communitySelect = communitySelect;
    }
    public int getCommunitySelect() {
        return communitySelect;
    }
    public void setMap(boolean map) {
        isMap = map;
    }
    public boolean isMap() {
        return isMap;
    }

    public void setBean(CommunityServiceBean bean) {
        this.bean = bean;
    }

    public CommunityServiceBean getBean() {
        return bean;
    }

    public void setServerListClick(boolean serverListClick) {
        isServerListClick = serverListClick;
    }

    public boolean isServerListClick() {
        return isServerListClick;
    }

    public void setServerTypeClick(boolean serverTypeClick) {
        isServerTypeClick = serverTypeClick;
    }

    public boolean isServerTypeClick() {
        return isServerTypeClick;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setMapDialog(boolean mapDialog) {
        isMapDialog = mapDialog;
    }

    public boolean isMapDialog() {
        return isMapDialog;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setTypeSelect(int typeSelect) {
        this.typeSelect = typeSelect;
    }

    public int getTypeSelect() {
        return typeSelect;
    }

    /**
     * Leaves every field at its default: ints 0, flags false, bean and jsonStr null.
     */
    public CommunityInfoEvent() {
    }
    /**
     * Sets only isInfo; every other field keeps its default until a setter is called.
     */
    public CommunityInfoEvent(boolean info) {
        isInfo = info;
    }


    public void setInfo(boolean info) {
        isInfo = info;
    }

    public boolean isInfo() {
        return isInfo;
    }
}
