/*
 * Holds fixed addresses the app uses: the REST base for Retrofit, a photo base, and web pages for
 * single modules.
 */
package com.pelredor.zmt.net;

public class Url {
    /**
     * Retrofit requires a base URL that ends in a slash, or building fails; every ApiService path
     * is relative to it.
     */
    public static final String BASE_URL = "http://city.example/";
    public static final String POHOTO_URL="http://city.example/";

    /**
     * These pages are fixed at compile time, so changing any host means editing this class and
     * rebuilding.
     */
    public static final String URL_MODULE_YSYSTEM = "http://oa.district.example/Meet/Htm/d1810161041/index.htm";
    public static final String URL_MODULE_RESTAURANT = "http://wxs.iwifi.com/?IM_SRC=170907161501";
    public static final String URL_MODULE_EVIRONMENT = "http://city.example/h5/environment/mobile/index.html?type=air";
    public static final String URL_MODULE_WIFI = "http://city.example/h5/environment/mobile/index.html";
    public static final String URL_MODULE_TRAFFIC_SERVICE = "http://city.example/h5/traffic-service.html";
    /**
     * This constant and the others that end in id= are prefixes: a caller appends an identifier to
     * form the full page address.
     */
    public static final String URL_TICKETS_NOTICE = "http://city.example/h5/buy-tickets-notice.html?id=";
    public static final String URL_OFFICE_SERVICE_GUIDE = "http://wsbs.district.example/portal/wsbs/indexqy.jsp";
    public static final String URL_OFFICE_SERVICE_ONLINE = "http://203.0.113.11/eas-web/outernet/myApplyAndOrderNew.do";
    public static final String URL_OFFICE_SERVICE_INFO = "http://203.0.113.10:7002/STPublish/view/ViewMore.jsp?folder_code=906_909";
    public static final String URL_OFFICE_SERVICE_CONSULT = "http://wsbs.gz.gov.cn/gz/hotline/gotoIndex.action";
    public static final String URL_OFFICE_SERVICE_WORD_ONLINE = "http://city.example/h5/leaving-message.html?id=";
    public static final String URL_OFFICE_SERVICE_COMSUME_INFO = "http://city.example/h5/gov-detail.html?id=";
}
