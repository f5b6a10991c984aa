/*
 * Plain data holder for one community record, made of eleven String fields. Each field pairs with
 * a getter that returns the stored reference and a setter that replaces it without checks. No
 * field is initialised, so each reads null until set. It implements Serializable, so an instance
 * can pass through Java object serialization as a whole.
 */
package com.pelredor.zmt.bean;

import java.io.Serializable;

public class CommunityBean implements Serializable {
    /**
     * communityAddress : String
     * "communityBrief": "string",
     * "communityId": "string",
     * "communityImageUrl": "string",
     * "communityName": "string",
     * "communityRemark": "string",
     * "communityResponse": "string",
     * "communityResponsePhone": "string",
     * "communityStatus": "string",
     * "gmtGreate": "string",
     * "operationUserName": "string"
     */

    private String communityAddress;
    /**
     * The field names repeat the keys in the comment above. A by-name mapper such as Gson pairs
     * JSON keys with fields in exactly this way, so renaming a field would change which key fills
     * it.
     */
    private String communityBrief;
    private String communityId;
    private String communityImageUrl;
    private String communityName;
    private String communityRemark;
    private String communityResponse;
    private String communityResponsePhone;
    /**
     * Status is free text: no set of allowed values is enforced here, so callers must compare the
     * raw string themselves.
     */
    private String communityStatus;
    /**
     * Like every field here it is a plain String, so no date parsing or formatting happens in this
     * class and callers get the text exactly as stored.
     */
    private String gmtGreate;
    private String operationUserName;

    public String getCommunityAddress() {
        return communityAddress;
    }

    public String getCommunityBrief() {
        return communityBrief;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityImageUrl() {
        return communityImageUrl;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunityRemark() {
        return communityRemark;
    }

    public String getCommunityResponse() {
        return communityResponse;
    }

    public String getCommunityResponsePhone() {
        return communityResponsePhone;
    }

    public String getCommunityStatus() {
        return communityStatus;
    }

    public String getGmtGreate() {
        return gmtGreate;
    }

    public String getOperationUserName() {
        return operationUserName;
    }

    /**
     * Setters store the argument as given, null included, and touch no other field, so the eleven
     * values can be filled in any order.
     */
    public void setCommunityAddress(String communityAddress) {
        this.communityAddress = communityAddress;
    }

    public void setCommunityBrief(String communityBrief) {
        this.communityBrief = communityBrief;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCommunityImageUrl(String communityImageUrl) {
        this.communityImageUrl = communityImageUrl;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommunityRemark(String communityRemark) {
        this.communityRemark = communityRemark;
    }

    public void setCommunityResponse(String communityResponse) {
        this.communityResponse = communityResponse;
    }

    public void setCommunityResponsePhone(String communityResponsePhone) {
        this.communityResponsePhone = communityResponsePhone;
    }

    public void setCommunityStatus(String communityStatus) {
        this.communityStatus = communityStatus;
    }

    public void setGmtGreate(String gmtGreate) {
        this.gmtGreate = gmtGreate;
    }

    public void setOperationUserName(String operationUserName) {
        this.operationUserName = operationUserName;
    }
}
