/*
 * Sends comment requests to the portal backend through HttpUtils and turns the JSON replies into
 * results for the caller's callback. Both requests first build the same authentication fields: the
 * device UUID, the current time in milliseconds as uniquecode, and as tokenuuid an MD5 of that
 * time, a fixed literal and the UUID, so these three have to stay consistent. The outer
 * RequestCallBack receives the raw response string. Each inner callback parses it with fastjson
 * and forwards either a plain string or a list of CommentBean to the caller's callback, which may
 * be null. Transport failures pass through with their original code.
 */
package com.eldero.android.comment;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.product.component.comment.CommentBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.service.CommentService;

import java.util.Date;
import java.util.List;

/**
 * CommentPresenter's injector builds this same route path, so the string must match in both
 * places.
 */
@Route(path = "/comment/CommentModel")
public class CommentModel implements CommentService {

    /**
     * Nothing is set up; the interface hook is left empty.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Posts a new comment and reports whether the server approved it automatically. When the
     * reply's result is "true", the callback gets the autoaudit field as a string, which
     * CommentPresenter compares with "true" and "false". Any other result passes the server's
     * message to onFail with code -1.
     */
    @Override
    public void requestComment(String siteid, String titleid, String resourceid, String context, String address, String lgname, String ctype, final RequestCallBack<String> callBack) {
        // The Date is read once so that uniquecode and the time hashed into tokenuuid carry the
        // same millisecond value; two separate reads could differ.
        Date dt = new Date();
        String uuid = PhoneUtils.getUUID();
        // Builds the addComment form POST. uniquecode is the timestamp as a decimal string,
        // tokenuuid hashes timestamp + literal + uuid in that order, and siteid is sent under both
        // the lowercase and the camel-case key.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "addComment")
                .upForms("uuid", uuid)
                .upForms("uniquecode", "" + dt.getTime())
                .upForms("tokenuuid", EncryptUtils.encryptMD5ToString(dt.getTime() + "318qwe" + uuid))
                .upForms("siteid", siteid)
                .upForms("siteId", siteid)
                .upForms("titleid", titleid)
                .upForms("resourceid", resourceid)
                .upForms("context", context)
                .upForms("address", address)
                .upForms("lgname", lgname)
                .upForms("ctype", ctype)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        // A reply that does not parse to an object is reported as the generic
                        // request error with code -1.
                        if (jsonObject == null){
                            if (callBack != null){
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                        } else {
                            // The message is read before the result check so the failure branch
                            // can pass it on; it is null if the reply has no such field.
                            String message = jsonObject.getString("message");
                            // Calling equals on the literal means a missing result field does not
                            // throw and simply counts as failure.
                            if ("true".equals(jsonObject.getString("result"))){
                                if (callBack != null){
                                    // Example: a reply with result "true" and autoaudit "false"
                                    // delivers "false" to onSuccess, which the presenter shows as
                                    // waiting for review.
                                    callBack.onSuccess(jsonObject.getString("autoaudit"));
                                }
                            } else {
                                if (callBack != null){
                                    callBack.onFail(-1, message);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int erroCode, String failMessage) {
                        // Transport failures keep their own code and message.
                        if (callBack != null){
                            callBack.onFail(erroCode, failMessage);
                        }
                    }
                });
    }

    /**
     * 获取评论列表
     * @param siteid        站点id
     * @param titleid
     * @param resourceid    资源id
     * @param commentid     刷新时传空字符串
     * @param ctype         资源类型
     * @param type          1加载更多  0刷新列表
     * @param callBack      请求回调
     */
    @Override
    public void requestCommentList(String siteid, String titleid, String resourceid, String commentid, String ctype, String type,final RequestCallBack<List<CommentBean>> callBack) {
        // As in requestComment, one timestamp feeds both uniquecode and tokenuuid.
        Date dt = new Date();
        String uuid = PhoneUtils.getUUID();
        // Posts the listComment action. page carries BaseConfig.LIST_COUNT, and commentid together
        // with type select a refresh or a load-more, as the Javadoc above describes.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "listComment")
                .upForms("uuid", uuid)
                .upForms("uniquecode", "" + dt.getTime())
                .upForms("tokenuuid", EncryptUtils.encryptMD5ToString(dt.getTime() + "318qwe" + uuid))
                .upForms("siteid", siteid)
                .upForms("siteId", siteid)
                .upForms("titleid", titleid)
                .upForms("resourceid", resourceid)
                .upForms("commentid", commentid)
                .upForms("page", BaseConfig.LIST_COUNT + "")
                .upForms("ctype", ctype)
                .upForms("type", type)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        // A reply that does not parse, or one without an infolist array, becomes
                        // the generic request error. The early returns stop onSuccess from also
                        // being called.
                        if (jsonObject == null){
                            if (callBack != null){
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("infolist");
                        if (jsonArray == null){
                            if (callBack != null){
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        if (callBack != null){
                            // Each array element is mapped to a CommentBean. An empty array still
                            // reaches onSuccess as an empty list, which the presenter treats as no
                            // data.
                            callBack.onSuccess(jsonArray.toJavaList(CommentBean.class));
                        }
                    }

                    @Override
                    public void onFail(int erroCode, String failMessage) {
                        if (callBack != null){
                            callBack.onFail(erroCode, failMessage);
                        }
                    }
                });
    }

}
