/*
 * Declares the HTTP endpoints as a Retrofit interface. Each method maps to one GET or POST path
 * relative to the base URL of the Retrofit that creates it, and returns an RxJava Observable that
 * sends the request when subscribed. Gson unwraps most responses into a JsonResult around a bean
 * or a list of beans. The weather call returns WeatherResponse directly, and its data/ path
 * resolves against the separate host that Api.getWeatherApi uses for this same interface.
 */
package com.pelredor.zmt.net;

import rx.Observable;

import com.pelredor.zmt.bean.CatalogBean;
import com.pelredor.zmt.bean.ClickRequest;
import com.pelredor.zmt.bean.CommunityBean;
import com.pelredor.zmt.bean.CommunityConsultBean;
import com.pelredor.zmt.bean.CommunityInfoBean;
import com.pelredor.zmt.bean.CommunityServiceBean;
import com.pelredor.zmt.bean.EducationBean;
import com.pelredor.zmt.bean.HomeCommonBean;
import com.zalvarel.library.net.enity.JsonResult;
import com.zalvarel.library.net.enity.WeatherResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * List endpoints page with pageNum and pageSize. Retrofit leaves a null String query out of the
 * URL, while an empty string is sent as an empty value, which is how the presenter passes name and
 * title. Path parameters replace {id} in the path, and the value is URL-encoded. The weather
 * queries are marked encoded, so their values go into the URL unchanged and must already be
 * encoded by the caller. countClick sends its ClickRequest as the JSON body through the Gson
 * converter.
 */
public interface ApiService {
    /**
     * 点击统计
     */
    @POST("city/v1/click/app")
    Observable<JsonResult> countClick(@Body ClickRequest request);

    /**
     * 目录列表
     */
    @GET("city/v1/catalog/app")
    Observable<JsonResult<List<CatalogBean>>> getCatalog(@Query("pageNum") int pageNum,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("status") String status);

    /**
     * 教育 - 列表
     */
    @GET("city/v1/education/app")
    Observable<JsonResult<List<EducationBean>>> getSchoolList(@Query("pageNum") int pageNum,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("name") String name,
                                                       @Query("tag") String tag,
                                                       @Query("street") String street,
                                                       @Query("status") String status);

    /**
     * 教育 - 明细
     */
    @GET("city/v1/education/app/{id}")
    Observable<JsonResult<EducationBean>> getSchoolDetail(@Path("id") String id);

    /**
     * 医疗 - 列表
     */
    @GET("city/v1/hospital/app")
    Observable<JsonResult<List<HomeCommonBean>>> getHSList(@Query("pageNum") int pageNum,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("name") String name,
                                                    @Query("tag") String tag,
                                                    @Query("street") String street,
                                                    @Query("status") String status);

    /**
     * 医疗 - 明细
     */
    @GET("city/v1/hospital/app/{id}")
    Observable<JsonResult<HomeCommonBean>> getHSDetail(@Path("id") String id);

    /**
     * 旅游 - 列表
     */
    @GET("city/v1/tourist/app")
    Observable<JsonResult<List<HomeCommonBean>>> getTouristList(@Query("pageNum") int pageNum,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("name") String name,
                                                         @Query("street") String street,
                                                         @Query("status") String status);

    /**
     * 旅游 - 明细
     */
    @GET("city/v1/tourist/app/{id}")
    Observable<JsonResult<HomeCommonBean>> getTouristDetail(@Path("id") String id);

    /**
     * 天气
     */
    @GET("data/")
    Observable<WeatherResponse> getWeather(@Query(value = "areaid", encoded = true) String areaid,
                                    @Query(value = "type", encoded = true) String type,
                                    @Query(value = "date", encoded = true) String date,
                                    @Query(value = "appid", encoded = true) String appid,
                                    @Query(value = "key", encoded = true) String key);

    // =============== 社区 ===============
    /**
     * 列表
     */
    @GET("city/v1/community/community/simple/app")
    Observable<JsonResult<List<CommunityBean>>> getCommunityList(@Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("name") String name);

    /**
     * 明细
     */
    @GET("city/v1/community/community/{id}/app")
    Observable<JsonResult<CommunityBean>> getCommunity(@Path("id") String id);

    /**
     * 资讯 - 列表
     */
    @GET("city/v1/community/info/app")
    Observable<JsonResult<List<CommunityInfoBean>>> getCommunityInfoList(@Query("communityId") String communityId,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("title") String title,
                                                                  @Query("type") String type);

    /**
     * 咨询 - 列表
     */
    @GET("city/v1/community/consult/app")
    Observable<JsonResult<List<CommunityConsultBean>>> getCommunityConsultList(@Query("communityId") String communityId,
                                                                        @Query("pageNum") int pageNum,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("title") String title,
                                                                        @Query("type") String type);

    /**
     * 服务类型 - 列表
     */
    @GET("city/v1/community/servicetype/app")
    Observable<JsonResult<List<CommunityServiceBean>>> getCommunityServiceTypeList(@Query("pageNum") int pageNum,
                                                                            @Query("pageSize") int pageSize);

    /**
     * 服务地点 - 列表
     */
    @GET("city/v1/community/servicepoint/app")
    Observable<JsonResult<List<CommunityServiceBean>>> getCommunityServiceList(@Query("pageNum") int pageNum,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("name") String name,
                                                                        @Query("type") String type,
                                                                        @Query("communityId") String communityId);
}
