/*
 * Smaller Retrofit service: GET calls send a query map and form-encoded POST calls send a field
 * map, each with an overload that adds a header map. The URL comes from @Url and the body is
 * returned as a String Observable.
 */
package com.eldero.android.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RequestService {
    //GET请求
    @GET
    Observable<String> getRequest(@Url String url, @QueryMap() Map<String, String> map);
    //GET请求
    @GET
    Observable<String> getRequest(@HeaderMap Map<String, String> headerMap,@Url String url, @QueryMap() Map<String, String> map);

    //POST请求
    @FormUrlEncoded
    @POST
    Observable<String> postRequest(@Url String url, @FieldMap() Map<String, String> map);
    //POST请求
    @FormUrlEncoded
    @POST
    Observable<String> postRequest(@HeaderMap Map<String, String> headerMap,@Url String url, @FieldMap() Map<String, String> map);

}
