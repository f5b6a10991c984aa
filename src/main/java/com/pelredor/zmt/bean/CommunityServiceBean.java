/*
 * Serializable data holder for one service point: eighteen String fields with plain getters and
 * setters, plus toJsonString, which turns the current field values into JSON through Gson. Setters
 * accept anything, null included, and fields start null, so the JSON reflects only what has been
 * set. Gson reads the fields directly, so the field names, not the getter names, decide the JSON
 * keys.
 */
package com.pelredor.zmt.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class CommunityServiceBean implements Serializable {

    private String gmtGreate;
    /**
     * The operator is carried here both by id and by name as two independent fields; CommunityBean
     * and CommunityInfoBean carry only the name.
     */
    private String operationUserId;
    private String operationUserName;
    private String servicePointAddress;
    private String servicePointBrief;
    private String servicePointId;
    private String servicePointImage;
    /**
     * Latitude and longitude are Strings. A caller that needs numbers must parse them, for example
     * with Double.parseDouble, and handle NumberFormatException for text that is not a number.
     */
    private String servicePointLatitude;
    private String servicePointLongitude;
    private String servicePointName;
    private String servicePointPhonenumber;
    private String servicePointRemark;
    private String servicePointResponse;
    /**
     * Service time is kept as free text; no time range is parsed or checked.
     */
    private String servicePointServiceTime;
    private String servicePointStatus;
    /**
     * serviceType, serviceTypeId and serviceTypeName are three independent fields; nothing keeps
     * the id and the name in step.
     */
    private String serviceType;
    private String serviceTypeId;
    private String serviceTypeName;

    public String getGmtGreate() {
        return gmtGreate;
    }

    public String getOperationUserId() {
        return operationUserId;
    }

    public String getOperationUserName() {
        return operationUserName;
    }

    public String getServicePointAddress() {
        return servicePointAddress;
    }

    public String getServicePointBrief() {
        return servicePointBrief;
    }

    public String getServicePointId() {
        return servicePointId;
    }

    public String getServicePointImage() {
        return servicePointImage;
    }

    public String getServicePointLatitude() {
        return servicePointLatitude;
    }

    public String getServicePointLongitude() {
        return servicePointLongitude;
    }

    public String getServicePointName() {
        return servicePointName;
    }

    public String getServicePointPhonenumber() {
        return servicePointPhonenumber;
    }

    public String getServicePointRemark() {
        return servicePointRemark;
    }

    public String getServicePointResponse() {
        return servicePointResponse;
    }

    public String getServicePointServiceTime() {
        return servicePointServiceTime;
    }

    public String getServicePointStatus() {
        return servicePointStatus;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setGmtGreate(String gmtGreate) {
        this.gmtGreate = gmtGreate;
    }

    public void setOperationUserId(String operationUserId) {
        this.operationUserId = operationUserId;
    }

    public void setOperationUserName(String operationUserName) {
        this.operationUserName = operationUserName;
    }

    public void setServicePointAddress(String servicePointAddress) {
        this.servicePointAddress = servicePointAddress;
    }

    public void setServicePointBrief(String servicePointBrief) {
        this.servicePointBrief = servicePointBrief;
    }

    public void setServicePointId(String servicePointId) {
        this.servicePointId = servicePointId;
    }

    public void setServicePointImage(String servicePointImage) {
        this.servicePointImage = servicePointImage;
    }

    public void setServicePointLatitude(String servicePointLatitude) {
        this.servicePointLatitude = servicePointLatitude;
    }

    public void setServicePointLongitude(String servicePointLongitude) {
        this.servicePointLongitude = servicePointLongitude;
    }

    public void setServicePointName(String servicePointName) {
        this.servicePointName = servicePointName;
    }

    public void setServicePointPhonenumber(String servicePointPhonenumber) {
        this.servicePointPhonenumber = servicePointPhonenumber;
    }

    public void setServicePointRemark(String servicePointRemark) {
        this.servicePointRemark = servicePointRemark;
    }

    public void setServicePointResponse(String servicePointResponse) {
        this.servicePointResponse = servicePointResponse;
    }

    public void setServicePointServiceTime(String servicePointServiceTime) {
        this.servicePointServiceTime = servicePointServiceTime;
    }

    public void setServicePointStatus(String servicePointStatus) {
        this.servicePointStatus = servicePointStatus;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    /**
     * Returns whatever Gson.toJson produces for this object, building a new Gson on every call. The output
     * therefore follows the current field set, and renaming a field changes it.
     */
    public String toJsonString() {
        // By default Gson leaves out null fields, so a bean with only servicePointName set to "A"
        // serializes to {"servicePointName":"A"}. Call sites that expect every key must set the
        // other fields first.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
