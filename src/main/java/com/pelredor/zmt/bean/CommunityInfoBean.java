/*
 * Serializable data holder for one community information item: nine String fields, each with a
 * getter and setter, no validation and no defaults, so unset fields read null.
 */
package com.pelredor.zmt.bean;

import java.io.Serializable;

public class CommunityInfoBean implements Serializable {

    /**
     * The community id and name sit side by side with nothing tying them together, so a caller
     * that sets one must set the other itself.
     */
    private String communityId;
    private String communityName;
    /**
     * The creation time is a String here, as in CommunityBean, so this class does no parsing or
     * time-zone handling.
     */
    private String gmtGreate;
    private String infoContent;
    private String infoId;
    /**
     * Status and type accept any string; allowed values are not checked here.
     */
    private String infoStatus;
    private String infoTitle;
    private String infoType;
    private String operationUserName;

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getGmtGreate() {
        return gmtGreate;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getInfoStatus() {
        return infoStatus;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getOperationUserName() {
        return operationUserName;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setGmtGreate(String gmtGreate) {
        this.gmtGreate = gmtGreate;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setInfoStatus(String infoStatus) {
        this.infoStatus = infoStatus;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setOperationUserName(String operationUserName) {
        this.operationUserName = operationUserName;
    }
}
