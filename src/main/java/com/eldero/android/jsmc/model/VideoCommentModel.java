/*
 * Sends the video comment requests for a route-registered VideoCommentService. It covers top-level
 * comment pages, reply pages, liking and unliking, adding, deleting, and checking whether a
 * comment belongs to the user. Each method builds a form POST through HttpUtils.jpaasPost under
 * the app id and a named endpoint. It then unwraps a JSON envelope holding success, message and
 * data. Transport errors are passed through unchanged. A null parse or success=false becomes
 * onFail with code -1, using the server message or BaseConfig.MSG_REQUEST_ERROR. The list methods
 * and the like method treat an empty user token as a guest. They then send beLogin "0" and the
 * device UUID as the token.
 */
package com.eldero.android.jsmc.model;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jsmc.bean.VideoCommentBean;
import com.eldero.android.jsmc.bean.VideoCommentReplyBean;
import com.eldero.android.jsmc.service.VideoCommentService;

import java.util.List;

/**
 * ARouter registers this class under the path, so callers obtain the VideoCommentService by path
 * rather than by constructing it.
 */
@Route(path = "/jsmc/VideoCommentModel")
public class VideoCommentModel implements VideoCommentService {

    /**
     * No setup is needed; every method works only from its arguments and static helpers.
     */
    @Override
    public void init(Context context) {

    }


    @Override
    public void requestCommentList(String topicId, String replyCommentId, String commentType, String accountId, String userToken, int currentPage, int pageSize, RequestCallBack<List<VideoCommentBean>> callBack) {
        String loginFlag;
        String token;
        // Only the exact empty string counts as a guest. A null token fails equals, so it is sent
        // as a logged-in request with beLogin "1" and a null token.
        if ("".equals(userToken)) {
            loginFlag = "0";
            token = PhoneUtils.getUUID();
        } else {
            loginFlag = "1";
            token = userToken;
        }
        // Top-level comments and replies both use the "jsmclist" endpoint. The two are told apart
        // by the replyCommentId and commentType values that the caller passes.
        HttpUtils.jpaasPost(BaseConfig.JSMC_APP_ID, "jsmclist").upForms("topicId", topicId).upForms("replyCommentId", replyCommentId)
                .upForms("commentType", commentType).upForms("accountId", accountId).upForms("beLogin", loginFlag)
                .upForms("token", token).upForms("pageStart", currentPage).upForms("pageSize", pageSize)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // A body that parses to null, for example an empty response, is reported
                        // as a generic request error instead of a server message.
                        JSONObject response = JSON.parseObject(data);
                        if (response == null) {
                            //返回数据There is an exception in the service
                            if (callBack != null) {
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }

                        String msg = response.getString("message");
                        // success is a required boolean; a false value forwards the server's
                        // message text with code -1.
                        boolean success = response.getBoolean("success");
                        if (!success) {
                            //返回数据不对
                            if (callBack != null) {
                                callBack.onFail(-1, msg);
                            }
                            return;
                        }
                        // The payload nests the list. The outer data is read as JSON text, for
                        // example "{\"data\":[{...},{...}]}", and parsed again below to reach the
                        // inner data array.
                        String dataResult = response.getString("data");
                        // Both a missing and an empty data field end as a generic failure. The
                        // callback is called here without a null check.
                        if(dataResult==null||"".equals(dataResult)){
                            //返回为空
                            callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            return;
                        }
                        JSONObject object = JSON.parseObject(dataResult);
                        JSONArray array = object.getJSONArray("data");
                        if (array == null ) {
                            //返回为空
                            callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            return;
                        }
                        if (callBack != null) {
                            // Each array element is mapped to a VideoCommentBean by fastjson
                            // field-name binding. An empty array gives an empty list, which still
                            // counts as success.
                            callBack.onSuccess(array.toJavaList(VideoCommentBean.class));
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                        if (callBack != null) {
                            callBack.onFail(errorCode, errorInfo);
                        }
                    }
                });
    }

    @Override
    public void requestReplyCommentList(String topicId, String replyCommentId, String commentType, String accountId, String userToken, int currentPage, int pageSize, RequestCallBack<List<VideoCommentReplyBean>> callBack) {
        String loginFlag;
        String token;
        if ("".equals(userToken)) {
            loginFlag = "0";
            token = PhoneUtils.getUUID();
        } else {
            loginFlag = "1";
            token = userToken;
        }
        HttpUtils.jpaasPost(BaseConfig.JSMC_APP_ID, "jsmclist").upForms("topicId", topicId).upForms("replyCommentId", replyCommentId)
                .upForms("commentType", commentType).upForms("accountId", accountId).upForms("beLogin", loginFlag)
                .upForms("token", token).upForms("pageNo", currentPage).upForms("pageSize", pageSize)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject response = JSON.parseObject(data);
                        if (response == null) {
                            //返回数据为空判断
                            if (callBack != null) {
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }

                        String msg = response.getString("message");
                        boolean success = response.getBoolean("success");
                        if (!success) {
                            //返回数据不对
                            if (callBack != null) {
                                callBack.onFail(-1, msg);
                            }
                            return;
                        }

                        JSONObject object = JSON.parseObject(response.getString("data"));
                        // A null or unparsable outer data field yields a null object. The ternary
                        // turns that into a null array, so this case fails through the check below
                        // and no exception is thrown.
                        JSONArray array = object == null ? null : object.getJSONArray("data");
                        if (array == null) {
                            callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            return;
                        }
                        if (callBack != null) {
                            callBack.onSuccess(array.toJavaList(VideoCommentReplyBean.class));
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                        if (callBack != null) {
                            callBack.onFail(errorCode, errorInfo);
                        }
                    }
                });
    }


    @Override
    public void requestCommentAddHot(String commentId, boolean cancelHot, String userToken, RequestCallBack<String> callBack) {
        String token;
        String loginFlag;
        if ("".equals(userToken)) {
            loginFlag = "0";
            token = PhoneUtils.getUUID();
        } else {
            loginFlag = "1";
            token = userToken;
        }
        // likeType encodes the action: 1 adds a like and 0 removes it. For example, cancelHot=true
        // sends likeType 0.
        int likeType = 1;
        if (cancelHot){
            likeType  = 0;
        }
        HttpUtils.jpaasPost(BaseConfig.JSMC_APP_ID, "jsmccommentaddhot").upForms("commentId", commentId)
                .upForms("likeType", likeType).upForms("token", token).upForms("beLogin", loginFlag)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject response = JSON.parseObject(data);
                        if (response == null) {
                            //返回数据There is an exception in the service
                            if (callBack != null) {
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        String msg = response.getString("message");
                        boolean success = response.getBoolean("success");
                        if (!success) {
                            //返回数据不对
                            if (callBack != null) {
                                callBack.onFail(-1, msg);
                            }
                            return;
                        }

                        if (callBack != null) {
                            // Only the message text reaches the caller; any data field in the
                            // response is ignored.
                            callBack.onSuccess(msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                        if (callBack != null) {
                            callBack.onFail(errorCode, errorInfo);
                        }
                    }
                });
    }

    @Override
    public void requestVideoCommentAdd(String topicId, String topicName, String content, String
            contentType, String beDisplay, String beRead, String accountId, String userToken, String
                                               commentUserId, String commentUserName, String replyUserId, String replyUserName, String replyId, String
                                               replyCommentId, RequestCallBack<String> callBack) {
        HttpUtils.jpaasPost(BaseConfig.JSMC_APP_ID, "jsmccommentaddcomment").upForms("topicId", topicId).upForms("topicName", topicName)
                .upForms("content", content).upForms("contentType", contentType).upForms("beDisplay", beDisplay)
                .upForms("beRead", beRead).upForms("accountId", accountId).upForms("token", userToken)
                .upForms("commentUserId", commentUserId).upForms("commentUserName", commentUserName)
                .upForms("replyUserId", replyUserId).upForms("replyUserName", replyUserName)
                .upForms("replyId", replyId).upForms("replyCommentId", replyCommentId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject response = JSON.parseObject(data);
                        if (response == null) {
                            //返回数据There is an exception in the service
                            if (callBack != null) {
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        String msg = response.getString("message");
                        boolean success = response.getBoolean("success");
                        if (!success) {
                            //返回数据不对
                            if (callBack != null) {
                                callBack.onFail(-1, msg);
                            }
                            return;
                        }


                        if (callBack != null) {
                            callBack.onSuccess(msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                        if (callBack != null) {
                            callBack.onFail(errorCode, errorInfo);
                        }
                    }
                });


    }

    @Override
    public void requestVideoCommentDel(String iid, String commentUserId, String token, RequestCallBack<String> callBack) {
        HttpUtils.jpaasPost(BaseConfig.JSMC_APP_ID, "jsmccommentremovecomment").upForms("iid", iid)
                .upForms("commentUserId", commentUserId).upForms("token", token)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject response = JSON.parseObject(data);
                        if (response == null) {
                            //返回数据There is an exception in the service
                            if (callBack != null) {
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        String msg = response.getString("message");
                        boolean success = response.getBoolean("success");
                        if (!success) {
                            //返回数据不对
                            if (callBack != null) {
                                callBack.onFail(-1, msg);
                            }
                            return;
                        }

                        if (callBack != null) {
                            callBack.onSuccess(msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                        if (callBack != null) {
                            callBack.onFail(errorCode, errorInfo);
                        }
                    }
                });

    }

    @Override
    public void requestVideoCommentIsMine(String commentUserId, String token, RequestCallBack<String> callBack) {
        HttpUtils.jpaasPost(BaseConfig.JSMC_APP_ID, "jsmccommentismycomment").upForms("commentUserId", commentUserId)
                .upForms("token", token)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject response = JSON.parseObject(data);
                        if (response == null) {
                            //返回数据There is an exception in the service
                            if (callBack != null) {
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        String msg = response.getString("message");
                        boolean success = response.getBoolean("success");
                        // Boolean.TRUE.equals maps a missing, null or false data value to false.
                        // Only a literal true counts as ownership.
                        boolean result = Boolean.TRUE.equals(response.getBoolean("data"));

                        // Ownership is decided by data alone, so a no answer and a failed envelope
                        // both reach onFail with code -1.
                        if (!result) {
                            //当前登录人不是评论的所属人
                            if (callBack != null) {
                                callBack.onFail(-1, msg);
                            }
                            return;
                        }

                        if (callBack != null) {
                            callBack.onSuccess(msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                        if (callBack != null) {
                            callBack.onFail(errorCode, errorInfo);
                        }
                    }
                });

    }
}
