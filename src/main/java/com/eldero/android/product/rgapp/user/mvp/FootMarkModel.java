/*
 * Sends footprint add, remove and list requests to the server as HttpUtils GET calls, and reports
 * the remove and list outcomes through a requestFootMarkCallBack. Each call is asynchronous: the
 * method returns right after execute, and success or failed fires later from the RequestCallBack.
 * A remove or list reply counts as successful only when its result is the string "true" and its
 * msg contains "成功". The list reply's data elements are then mapped to FootMarkEntity with Gson.
 * Adding takes no callback, so callers are not told the outcome.
 */
package com.eldero.android.product.rgapp.user.mvp;

import com.eldero.android.bean.InfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.request.GetRequest;
import com.eldero.android.lightapp.LightAppBean;
import com.eldero.android.product.config.AppConfig;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 足迹操作  添加  删除  获取
 */
public class FootMarkModel {

    /**
     * Lazily created shared instance. The model holds no other state, so one instance serves every
     * caller.
     */
    private static FootMarkModel footMarkModel;

    public static FootMarkModel getInstance(){
        if (footMarkModel==null){
            footMarkModel = new FootMarkModel();
        }
        return footMarkModel;
    }

    /**
     * 添加足迹
     * @param type 类型 新闻  应用
     * @param loginId 登录名
     * @param infoBean 新闻信息
     * @param appBean 应用信息
     */
    public void requestAddFootMark(String type,String loginId,InfoBean infoBean,LightAppBean appBean){
        //一些信息可能为空
        GetRequest getRequest = null;
        // type must not be null, because equals is called on it. A news footprint needs infoBean.
        // This branch also sends the app parameters as empty strings, so every parameter name is
        // present.
        if (type.equals("新闻") && infoBean !=null ){
            getRequest = HttpUtils.get(AppConfig.addFootmark)
                    .addParam("type",type)
                    .addParam("loginid",loginId)
                    .addParam("infoid",infoBean.getInfoId())
                    .addParam("infotitle",infoBean.getInfotitle())
                    .addParam("imageurl",infoBean.getImageurl())
                    .addParam("resourceid",infoBean.getResourceId())
                    .addParam("resname",infoBean.getResName())
                    .addParam("infotype",infoBean.getInfoType())
                    .addParam("infourl",infoBean.getUrl())
                    .addParam("listtype",infoBean.getListType())
                    .addParam("source",infoBean.getSource())
                    .addParam("infotime",infoBean.getTime())
                    .addParam("titlesubtext",infoBean.getTitleSubtext())
                    .addParam("visitcount",infoBean.getVisitcount())
                    .addParam("appid","")
                    .addParam("appname","")
                    .addParam("iconpath","")
                    .addParam("appurl","")
            ;
        }else if (type.equals("应用")&& appBean !=null)  {
            // An app footprint needs appBean and sends only type, loginid and the four app
            // parameters. Any other type, or a null bean for the chosen type, leaves getRequest
            // null.
            getRequest = HttpUtils.get(AppConfig.addFootmark)
                    .addParam("type",type)
                    .addParam("loginid",loginId)
                    .addParam("appid",appBean.getAppid())
                    .addParam("appname",appBean.getAppname())
                    .addParam("iconpath",appBean.getIconpath())
                    .addParam("appurl",appBean.getUrl());
        }

        // When no branch matched, nothing is sent and the method returns without notice.
        if (getRequest != null) {
            //请求
            getRequest.execute(new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFail(int errorCode, String errorMsg) {

                }
            });
        }
    }


    /**
     * 删除足迹
     * @param loginId loginid
     * @param id id
     * @param mCallBack 结果回调
     */
    public void  requestRemoveFootMark(String loginId,String id,final requestFootMarkCallBack mCallBack){
        // Asks the server to delete footprint id for this login. mCallBack must not be null,
        // because both outcomes call it.
        HttpUtils.get(AppConfig.removeFootmark)
                .addParam("loginid",loginId)
                .addParam("id",id)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                           // A request failure passes the library's message on unchanged.
                           mCallBack.failed(errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // optString with a default turns a missing key into an empty string. A
                            // reply without result or msg therefore falls to the failure branch
                            // instead of throwing.
                            String resultStr = json.optString("result","");
                            String msg = json.optString("msg","");
                            // Both checks must pass. result "true" with msg "删除成功" succeeds, while
                            // result "true" with a msg lacking "成功" is reported as failed with
                            // that msg.
                            if (resultStr.equals("true") && msg.contains("成功")){
                                // A delete has no list to return, so success receives null. A
                                // callback shared with the list request must cope with that.
                                mCallBack.success(null);

                            }else {
                                mCallBack.failed(msg);
                            }
                        } catch (JSONException e) {
                            // A reply that is not a JSON object reports a fixed message instead of
                            // the raw text.
                            mCallBack.failed("删除失败");
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     *获取足迹
     * @param loginId loginid
     * @param page 页码
     * @param pageSize 一页长度
     * @param mCallBack 结果回调
     */
    public void  requestgetFootmark(String loginId,int page,int pageSize, final requestFootMarkCallBack mCallBack){
        // Fetches one page of footprints. page and pageSize are sent as decimal strings under
        // pageno and pagesize, so page 2 and pageSize 20 become "2" and "20".
        HttpUtils.get(AppConfig.getFootmark)
                .addParam("loginid",loginId)
                .addParam("pageno",page+"")
                .addParam("pagesize",pageSize+"")
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        mCallBack.failed(errorMsg);
                    }
                    @Override
                    public void onSuccess(String result) {
                        List<FootMarkEntity>  footMarkEntityList = new ArrayList<>();
                        Gson parser = new Gson();
                        // An empty reply is reported as a failure before any JSON parsing.
                        if (StringUtils.isEmpty(result)){
                            mCallBack.failed("请求数据失败");
                        }else {
                            try{
                                JSONObject  jsonObject = new JSONObject(result);
                                String resultStr = jsonObject.optString("result","");
                                String msg = jsonObject.optString("msg","");
                                if (resultStr.equals("true") && msg.contains("成功")){
                                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                                    // A missing or empty data array still counts as success and
                                    // delivers an empty list, not a failure.
                                    if (jsonArray != null && jsonArray.length()>0){
                                        for (int i = 0;i<jsonArray.length();i++){
                                            // Each element is expected to be a JSON object. It is
                                            // turned back into text and handed to Gson, which maps
                                            // its keys onto FootMarkEntity fields by name.
                                            footMarkEntityList.add(parser.fromJson(jsonArray.optJSONObject(i).toString(), FootMarkEntity.class));
                                        }
                                    }
                                    // The list keeps the order of the server's data array.
                                    mCallBack.success(footMarkEntityList);
                                }else {
                                    mCallBack.failed(msg);
                                }
                            } catch (JSONException e) {
                                // Malformed JSON reports the same fixed message as an empty reply.
                                mCallBack.failed("请求数据失败");
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Callback for remove and list results. success receives the entity list, or null after a
     * delete, and failed receives a message. Both fire from the request callback after the request
     * method has returned.
     */
    public  interface requestFootMarkCallBack {
        void success(List<FootMarkEntity> list);
        void failed(String msg);
    }
}
