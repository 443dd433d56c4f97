/*
 * Fetches one page of notices through NoticeRequest, parses the JSON response and passes the
 * resulting entity to the attached view. attachView must run before results arrive; after
 * detachView, late responses are dropped.
 */
package com.drabetro.client.ui.notice;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.NoticeRequest;
import com.drabetro.client.data.model.SystemNoticeEntity;
import com.drabetro.client.utils.CustomToastUtils;

public class SystemNoticePresenter implements NoticeContract.INoticePresenter{
    private Context context;
    private NoticeRequest noticeRequest;
    private NoticeContract.INoticeView noticeView;
    public SystemNoticePresenter(Context context) {
        this.context = context;
        noticeRequest = NoticeRequest.getInstance(context);
    }

    @Override
    public void getNoticeData(int noticeType, int pageNo, int pageSize) {
        noticeRequest.getNotice(noticeType,pageNo,pageSize, (success, response) -> {
            // Responses that arrive after detach are ignored, so a view that is gone is not
            // called.
            if(noticeView == null) {
                return;
            }
            // On a failed request the response text is shown as a toast and the view gets no
            // callback, so its refresh indicators are not stopped on this path.
            if(!success) {
                CustomToastUtils.show(context ,response);
                return;
            }
            try {
                JSONObject mobileObj = JSONObject.parseObject(response);
                int code = mobileObj.getIntValue("code");
                // Only code 0 produces an entity from data.system_notices; any other code or a
                // parse exception falls through to getNoticeResult(null).
                if(code == 0) {//查询成功
                    JSONObject resultObj = mobileObj.getJSONObject("data").getJSONObject("system_notices");
                    SystemNoticeEntity systemNoticeEntity = SystemNoticeEntity.createSystemNoticeEntityFromJson(resultObj);
                    noticeView.getNoticeResult(systemNoticeEntity);
                    return;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            noticeView.getNoticeResult(null);
        });
    }

    @Override
    public void attachView(NoticeContract.INoticeView view) {
        noticeView = view;
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        noticeView = null;
    }

    public interface NoticeCallback {
        void result(boolean success, String response);
    }
}
