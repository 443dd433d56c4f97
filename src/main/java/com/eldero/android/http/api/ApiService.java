/*
 * Retrofit declarations for generic HTTP calls. Every method takes its target through @Url, so one
 * interface serves any endpoint, and queries, form fields, headers and multipart data are passed
 * as maps or parts. All calls return RxJava Observables of the body as a String, except the
 * download, which yields the raw ResponseBody.
 */
package com.eldero.android.http.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    //Get请求
    @GET
    Observable<String> get(@Url String url, @QueryMap() Map<String, String> queryParams);

    //带请求头的Get请求
    @GET
    Observable<String> get(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap() Map<String, String> queryParams);

    //带请求头的表单Post请求
    @FormUrlEncoded
    @POST
    Observable<String> post(@HeaderMap Map<String, String> headers, @Url String url, @FieldMap() Map<String, String> fieldMap);

    //使用json请求
    @POST
    Observable<String> postBody(@Url String url, @Body RequestBody requestBody);

    //普通参数上传
    @FormUrlEncoded
    @POST
    Observable<String> postForm(@Url String url, @FieldMap() Map<String, Object> fieldMap);

    //上传文件
    @Multipart
    @POST
    Observable<String> uploadFiles(@Url String url, @PartMap() Map<String, RequestBody> partsMap);

    /**
     * Takes ready-built MultipartBody.Part objects, so each part carries its own name and file
     * name. In the map overload, the map keys become the part names.
     */
    @Multipart
    @POST
    Observable<String> uploadFiles(@Url String url, @Part() List<MultipartBody.Part> parts);

    //上传单个文件和对应的信息
    @Multipart
    @POST
    Observable<String> uploadFlie(@Url String url,
                                @Part("description") RequestBody description,
                                @Part MultipartBody.Part file);

    //下载
    @Streaming
    @GET
    @Headers("Accept-Encoding: identity")
    Observable<ResponseBody> downloadFile(@Url String url, @QueryMap Map<String, String> parameter);

}
