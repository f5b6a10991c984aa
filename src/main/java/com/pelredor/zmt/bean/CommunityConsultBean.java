/*
 * Data holder for one consultation against a community: thirteen String fields, each with a getter
 * that returns the stored value and a setter that replaces it. Unlike CommunityBean and
 * CommunityInfoBean, it does not implement Serializable, so Java object serialization cannot write
 * it as it can those two. Fields start null, and no setter validates a value or links it to
 * another.
 */
package com.pelredor.zmt.bean;

public class CommunityConsultBean {
    /**
     * "communityId": "string",
     * "communityName": "string",
     * "consultContent": "string",
     * "consultId": "string",
     * "consultPerson": "string",
     * "consultPersonEmail": "string",
     * "consultPersonPhonenumber": "string",
     * "consultResponse": "string",
     * "consultStatus": "string",
     * "consultTime": "string",
     * "consultTitle": "string",
     * "consultType": "string",
     * "responseTime": "string"
     */

    private String communityId;
    /**
     * The community name is stored next to communityId with nothing keeping the two consistent;
     * setting one never updates the other.
     */
    private String communityName;
    private String consultContent;
    private String consultId;
    private String consultPerson;
    /**
     * Email and phone number are kept as raw strings with no format check, so any text, including
     * null, is accepted.
     */
    private String consultPersonEmail;
    private String consultPersonPhonenumber;
    private String consultResponse;
    /**
     * Status and type take any string; this class enforces no allowed values.
     */
    private String consultStatus;
    /**
     * Consult time and response time are both plain strings; nothing here compares them or
     * requires the response to come after the consult.
     */
    private String consultTime;
    private String consultTitle;
    private String consultType;
    private String responseTime;

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public String getConsultId() {
        return consultId;
    }

    public String getConsultPerson() {
        return consultPerson;
    }

    public String getConsultPersonEmail() {
        return consultPersonEmail;
    }

    public String getConsultPersonPhonenumber() {
        return consultPersonPhonenumber;
    }

    public String getConsultResponse() {
        return consultResponse;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    public String getConsultTime() {
        return consultTime;
    }

    public String getConsultTitle() {
        return consultTitle;
    }

    public String getConsultType() {
        return consultType;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public void setConsultPerson(String consultPerson) {
        this.consultPerson = consultPerson;
    }

    public void setConsultPersonEmail(String consultPersonEmail) {
        this.consultPersonEmail = consultPersonEmail;
    }

    public void setConsultPersonPhonenumber(String consultPersonPhonenumber) {
        this.consultPersonPhonenumber = consultPersonPhonenumber;
    }

    public void setConsultResponse(String consultResponse) {
        this.consultResponse = consultResponse;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
    }

    public void setConsultTime(String consultTime) {
        this.consultTime = consultTime;
    }

    public void setConsultTitle(String consultTitle) {
        this.consultTitle = consultTitle;
    }

    public void setConsultType(String consultType) {
        this.consultType = consultType;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }
}
