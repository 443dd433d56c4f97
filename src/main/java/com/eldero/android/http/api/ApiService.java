package com.eldero.android.http.api;

import h.b.l_2;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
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
    l_2<String> get(@Url String url, @QueryMap() Map<String, String> queryParams);

    //使用json请求
    @POST
    l_2<String> postBody(@Url String url, @Body RequestBody requestBody);

    //普通参数上传
    @FormUrlEncoded
    @POST
    l_2<String> postForm(@Url String url, @FieldMap() Map<String, Object> fieldMap);

    //上传文件
    @Multipart
    @POST
    l_2<String> uploadFiles(@Url String url, @PartMap() Map<String, RequestBody> partsMap);

    @Multipart
    @POST
    l_2<String> uploadFiles(@Url String url, @Part() List<MultipartBody.Part> parts);

    //上传单个文件和对应的信息
    @Multipart
    @POST
    l_2<String> uploadFlie(@Url String url,
                                @Part("description") RequestBody description,
                                @Part("files") MultipartBody.Part file);

    //下载
    @Streaming
    @GET
    @Headers("Accept-Encoding: identity")
    l_2<ResponseBody> downloadFile(@Url String url, @QueryMap Map<String, String> parameter);

}
