/*
 * Supplies data for the live screen. Four calls post form fields to jpaas endpoints under the live
 * app id and report through RequestCallBack, and one reads a subject's stored LiveData from the
 * local database as an Observable. The count and stats calls parse the body with fastjson and turn
 * a missing or false success flag into onFail with code -1 and the server's message. Every
 * callback is null-checked, so callers may pass none.
 */
package com.eldero.android.jlive.live;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.jlive.LiveDataDao;
import com.eldero.android.jlive.bean.JLiveLivingDataBean;
import com.eldero.android.jlive.live.bean.CountStat;
import com.eldero.android.jlive.live.bean.LiveData;
import com.eldero.android.jlive.live.bean.PlayStat;
import com.eldero.android.jlive.utlis.LiveDbUtils;

import io.reactivex.Observable;

/**
 * 视频直播
 */
public class LiveModel {

    /**
     * 获取在线用户
     */
    public void requestMobilePersonCount(String subjectId, RequestCallBack<Integer> requestCallBack) {
        // Sends subjectId and type 6; when the success flag is true, the callback gets data.num as
        // the viewer count.
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID,"jliveGetCount")
                .upForms("subjectId", subjectId)
                .upForms("type", 6)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (requestCallBack != null) requestCallBack.onFail(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        JSONObject result = JSON.parseObject(t);
                        String message = result.getString("message");
                        // The null check comes first because getBoolean returns a Boolean, and
                        // unboxing a missing flag inside the && would throw.
                        if (result.get("success") != null && result.getBoolean("success")) {
                            JSONObject dataObject = result.getJSONObject("data");
                            if (requestCallBack != null)
                                requestCallBack.onSuccess(dataObject.getInteger("num"));
                        } else {
                            if (requestCallBack != null) {
                                requestCallBack.onFail(-1, message);
                            }
                        }
                    }
                });

    }


    /**
     * 发送留言
     */
    public void requestAddMessage(String subjectId, String replyId, String nick, String text, String frontWebuser, int frontUserType, RequestCallBack<String> requestCallBack) {
        // frontWebuser is sent in the userTitle field, and frontUserType is sent as a string.
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID,"jliveAdd-message")
                .upForms("subjectId", subjectId)
                .upForms("replyId", replyId)
                .upForms("nickname", nick)
                .upForms("content", text)
                .upForms("userTitle", frontWebuser)
                .upForms("frontUserType", String.valueOf(frontUserType))
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (requestCallBack != null) requestCallBack.onFail(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        // The body is not read; any delivered response counts as success, and the
                        // callback gets an empty string.
                        if (requestCallBack != null) requestCallBack.onSuccess("");
                    }
                });
    }

    public Observable<LiveData> querySubjectById(String id) {
        Observable<LiveData> observable = Observable.<LiveData>create(emitter -> {
            // Looks up the row whose Iid equals id; greenDAO's unique() expects at most one match.
            LiveData liveData = LiveDbUtils.getInstance().livedata().queryBuilder().where(LiveDataDao.Properties.Iid.eq(id)).build().unique();
            emitter.onNext(liveData);
            emitter.onComplete();
        }).compose(RxSchedulers.applySchedulers());
        return observable;
    }

    public void requestBaseStat(String subjectId, RequestCallBack<JLiveLivingDataBean> requestCallBack) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID,"jliveFind-base-stat")
                .upForms("subjectId", subjectId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (requestCallBack != null) requestCallBack.onFail(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        JSONObject result = JSON.parseObject(t);
                        String message = result.getString("message");
                        if (result.get("success") != null && result.getBoolean("success")) {
                            // Only liveDuration and visitCount are copied into fresh nested beans,
                            // which is all that LiveActivity.showPlayStat reads.
                            JLiveLivingDataBean data = new JLiveLivingDataBean();
                            JLiveLivingDataBean.DataBean dataBean = new JLiveLivingDataBean.DataBean();
                            JLiveLivingDataBean.DataBean.CountStatVOBean countStatVOBean = new JLiveLivingDataBean.DataBean.CountStatVOBean();
                            JLiveLivingDataBean.DataBean.PlayStatVOBean playStatVOBean = new JLiveLivingDataBean.DataBean.PlayStatVOBean();

                            JSONObject jObject = result.getJSONObject("data");
                            // playStatVO and countStatVO in the data object are mapped onto
                            // PlayStat and CountStat.
                            PlayStat playStat = jObject.getObject("playStatVO", PlayStat.class);
                            CountStat countStat = jObject.getObject("countStatVO", CountStat.class);

                            playStatVOBean.setLiveDuration(playStat.getLiveDuration());
                            countStatVOBean.setVisitCount(countStat.getVisitCount());

                            dataBean.setCountStatVO(countStatVOBean);
                            dataBean.setPlayStatVO(playStatVOBean);

                            data.setData(dataBean);

                            if (requestCallBack != null) requestCallBack.onSuccess(data);
                        } else {
                            if (requestCallBack != null) {
                                requestCallBack.onFail(-1, message);
                            }
                        }
                    }
                });
    }

    public void requestOperateSubject(String subjectId, int status, RequestCallBack<Boolean> requestCallBack) {
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID,"jliveOperate-subject")
                .upForms("subjectId", subjectId)
                .upForms("opr", String.valueOf(status))
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (requestCallBack == null) return;
                        requestCallBack.onFail(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        JSONObject obj = JSON.parseObject(t);
                        // A null parse result becomes onFail with the generic request error
                        // message; otherwise the success flag is passed on as read.
                        if (obj == null) {
                            if (requestCallBack == null) return;
                            requestCallBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                        } else {
                            if (requestCallBack == null) return;
                            requestCallBack.onSuccess(obj.getBoolean("success"));
                        }
                    }
                });
    }
}
