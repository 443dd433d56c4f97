/*
 * Sends new comments and fetches comment lists for an article through the HTTP helper, and is
 * registered with ARouter so that a presenter can obtain it as an RgCommentService. Both request
 * methods build the same signed form header (uuid, uniquecode, tokenuuid) from one timestamp, send
 * their own fields, and adapt the raw string response into the caller's RequestCallBack.
 * requestComment hands back the server's autoaudit flag. requestCommentList turns each infolist
 * entry into an RgCommentBean through parseBean and flattens nested replies beneath their
 * top-level comment. Each callback path checks the caller's callback for null before using it, so
 * a caller may pass null and ignore the outcome.
 */
package com.eldero.android.product.rgapp.article.mvp;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;
import com.eldero.android.product.rgapp.article.service.RgCommentService;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/rgapp/article/RgCommentModel")
public class RgCommentModel implements RgCommentService {

    /**
     * Copies the server's comment fields into a bean. fastjson's getString yields null for an
     * absent key, so missing fields stay null rather than empty. The server's picUrl is stored as
     * imageFile1, the same name used for the image form field when uploading.
     */
    private RgCommentBean parseBean(JSONObject infoObject) {
        RgCommentBean rgCommentBean = new RgCommentBean();
        rgCommentBean.setClienttype(infoObject.getString("clienttype"));
        rgCommentBean.setInfotime(infoObject.getString("infotime"));
        rgCommentBean.setAddress(infoObject.getString("address"));
        rgCommentBean.setIsgood(infoObject.getString("isgood"));
        rgCommentBean.setContext(infoObject.getString("context"));
        rgCommentBean.setName(infoObject.getString("name"));
        rgCommentBean.setCommentid(infoObject.getString("commentid"));
        rgCommentBean.setGoodnum(infoObject.getString("goodnum"));
        rgCommentBean.setParentid(infoObject.getString("parentid"));
        rgCommentBean.setIsAuthor(infoObject.getString("isAuthor"));
        rgCommentBean.setHeadPortrait(infoObject.getString("headPortrait"));
        rgCommentBean.setNickName(infoObject.getString("nickName"));
        rgCommentBean.setImageFile1(infoObject.getString("picUrl"));
        return rgCommentBean;
    }

    @Override
    public void requestComment(String siteid, String titleid, String resourceid, String context, String address, String lgname, String ctype, String parentid, String headPortrait, String nickName, File imageFile, RequestCallBack<String> requestCallBack) {
        // The clock is read once, so uniquecode and the token hash share the same millisecond
        // value; reading it twice could let the two differ.
        Date date = new Date();
        String uniqueCode = date.getTime() + "";

        String uuid = PhoneUtils.getUUID();
        // The token is the MD5 of the timestamp, a fixed literal and the device UUID, joined in
        // that order. Both varying parts are also sent on their own as uuid and uniquecode.
        String tokenStr = date.getTime() + "YOUR_PRIVATE_KEY" + uuid;
        String tokenuuid = EncryptUtils.encryptMD5ToString(tokenStr);
        // This is a multipart upload, so the image can travel with the text fields under
        // imageFile1. The site id is sent under both spellings, siteid and siteId.
        HttpUtils.jpaasUpload(BaseConfig.JMPORTAL_APP_ID, "addComment")
                .upForms("uuid", uuid)
                .upForms("uniquecode", uniqueCode)
                .upForms("tokenuuid", tokenuuid)
                .upForms("siteid", siteid)
                .upForms("siteId", siteid)
                .upForms("titleid", titleid)
                .upForms("resourceid", resourceid)
                .upForms("context", context)
                .upForms("address", address)
                .upForms("lgname", lgname)
                .upForms("ctype", ctype)
                .upForms("parentid", parentid)
                .upForms("headPortrait", headPortrait)
                .upForms("nickName", nickName)
                .addFile("imageFile1", imageFile)
                .execute(new RequestCallBack<String>() {
                    // Transport failures pass the helper's code and message through unchanged.
                    @Override
                    public void onFail(int code, String msg) {
                        if (requestCallBack != null) {
                            requestCallBack.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        // A null parse result is reported as a failure with code -1 and the
                        // generic request-error message.
                        JSONObject resultobject = JSON.parseObject(result);
                        if (resultobject == null) {
                            if (requestCallBack != null) {
                                requestCallBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }
                        String message = resultobject.getString("message");
                        String status = resultobject.getString("result");

                        // The body's result field must be the string true. Anything else,
                        // including a missing field, fails with the server's message, which may
                        // itself be null.
                        if (!"true".equals(status)) {
                            if (requestCallBack != null) {
                                requestCallBack.onFail(-1, message);
                            }
                            return;
                        }

                        if (requestCallBack != null) {
                            // On success only the autoaudit string is passed on. The presenter
                            // reads true or false from it to choose which toast to show.
                            requestCallBack.onSuccess(resultobject.getString("autoaudit"));
                        }
                    }
                });
    }

    @Override
    public void requestCommentList(String siteid, String titleid, String resourceid, String commentid, String ctype, String type, RequestCallBack<List<RgCommentBean>> requestCallBack) {
        Date date = new Date();
        String uniqueCode = date.getTime() + "";

        String uuid = PhoneUtils.getUUID();
        String tokenStr = date.getTime() + "YOUR_PRIVATE_KEY" + uuid;
        String tokenuuid = EncryptUtils.encryptMD5ToString(tokenStr);

        // A plain form post. The presenter fills commentid and type: refresh sends an empty
        // commentid with type 0, and load-more sends a comment id with type 1. The page field is
        // filled from BaseConfig.LIST_COUNT.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "listComment")
                .upForms("uuid", uuid)
                .upForms("uniquecode", uniqueCode)
                .upForms("tokenuuid", tokenuuid)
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
                    public void onFail(int code, String msg) {
                        if (requestCallBack != null) {
                            requestCallBack.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        JSONObject resultobject = JSON.parseObject(result);
                        if (resultobject == null) {
                            if (requestCallBack != null) {
                                requestCallBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }

                        // A response without an infolist array counts as a failure, while an empty
                        // array succeeds with an empty list.
                        JSONArray infolist = resultobject.getJSONArray("infolist");

                        if (infolist == null) {
                            if (requestCallBack != null) {
                                requestCallBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                            return;
                        }

                        List<RgCommentBean> rgInfoBeans = new ArrayList<>();
                        // Replies are flattened two levels deep into the top comment's child list.
                        // For example, a comment with children A and B, where A has a reply A1,
                        // gets childlist [A, A1, B]. Replies nested below that level are not read.
                        for (int i = 0; i < infolist.size(); i++) {
                            JSONObject temp = infolist.getJSONObject(i);

                            RgCommentBean rgCommentBean = parseBean(temp);

                            JSONArray childInfolist = temp.getJSONArray("childComments");
                            // A comment without childComments never has setChildlist called, so
                            // its bean keeps whatever childlist it started with.
                            if (childInfolist != null && childInfolist.size() > 0) {
                                List<RgCommentBean> temprgInfoBeans = new ArrayList<>();
                                for (int j = 0; j < childInfolist.size(); j++) {
                                    JSONObject tempj = childInfolist.getJSONObject(j);
                                    RgCommentBean childRgCommentBean = parseBean(tempj);
                                    temprgInfoBeans.add(childRgCommentBean);

                                    JSONArray childchildInfolist = tempj.getJSONArray("childComments");
                                    if (childchildInfolist != null && childchildInfolist.size() > 0) {
                                        for (int k = 0; k < childchildInfolist.size(); k++) {
                                            JSONObject tempcc = childchildInfolist.getJSONObject(k);
                                            RgCommentBean childchildRgCommentBean = parseBean(tempcc);
                                            temprgInfoBeans.add(childchildRgCommentBean);
                                        }
                                    }

                                    // The same list instance is set on every pass, so the bean
                                    // ends up holding all the children collected for it.
                                    rgCommentBean.setChildlist(temprgInfoBeans);
                                }

                            }

                            rgInfoBeans.add(rgCommentBean);
                        }

                        if (requestCallBack != null) {
                            requestCallBack.onSuccess(rgInfoBeans);
                        }
                    }
                });
    }

    /**
     * Required by the service interface; nothing is set up here because the model holds no fields.
     */
    @Override
    public void init(Context context) {

    }
}
