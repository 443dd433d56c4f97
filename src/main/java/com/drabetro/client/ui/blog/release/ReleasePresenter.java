/*
 * Implements the release contract by forwarding calls to the BlogRequest and TaskRequest
 * singletons and turning their JSON responses into view callbacks, with code 0 meaning success. A
 * view must be attached first: detachView nulls it, and every response callback checks for null,
 * so responses that arrive after detaching are dropped. release sends nothing when no view is
 * attached, while the two list loaders still send their request.
 */
package com.drabetro.client.ui.blog.release;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.R;
import com.drabetro.client.data.BlogRequest;
import com.drabetro.client.data.TaskRequest;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.CustomToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReleasePresenter implements ReleaseContract.IReleasePresenter {
    private ReleaseContract.IReleaseView releaseView;
    private BlogRequest blogRequest;
    private TaskRequest taskRequest;
    private Context context;

    public ReleasePresenter(Context context) {
        this.context = context;
        blogRequest = BlogRequest.getInstance(context);
        taskRequest = TaskRequest.getInstance(context);
    }

    @Override
    public void attachView(ReleaseContract.IReleaseView releaseView) {
        this.releaseView = releaseView;
    }

    @Override
    public void detachView(LifecycleOwner mLifecycleOwner) {
        releaseView = null;
    }

    @Override
    public void release(BlogReleaseEntity blogReleaseEntity) {
        // No view means no request, so a release started after detaching never reaches the server.
        if (releaseView != null) {
            releaseView.showLoading();
        } else {
            return;
        }

        blogRequest.release(blogReleaseEntity, response -> {
            // Loading is hidden before parsing, so the view leaves its loading state whatever the
            // outcome.
            if (releaseView == null) return;
            releaseView.hideLoading();
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                int resultcode = jsonObject.getIntValue("code");
                if (resultcode == 0) {
                    // Success passes the server's data text, and a non-zero code passes its
                    // message. A parse error falls to the catch and passes requestfail.
                    releaseView.releaseResult(true, jsonObject.getString("data"));
                } else {
                    releaseView.releaseResult(false, jsonObject.getString("message"));
                }
            } catch (Exception e) {
                releaseView.releaseResult(false, context.getString(R.string.requestfail));
            }
        });
    }

    @Override
    public void getTaskList(int page, int oldversion, String sort, boolean inSquare, int pageIndex) {
        if (releaseView != null) {
            releaseView.showLoading();
        }
        // The first argument, named page here, is passed through unchanged as the request's first
        // parameter.
        taskRequest.getBlogTaskList(page, oldversion, sort, inSquare, pageIndex, response -> {
            if (releaseView == null) return;
            releaseView.hideLoading();
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                int resultcode = jsonObject.getIntValue("code");
                if (resultcode == 0) {
                    // Expects data.topics as an array and data.count as a number. A missing data
                    // object throws inside the try and ends in the parsefail toast. count comes
                    // from the server and can differ from the number of items parsed.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("topics");
                    int count = jsonObject.getJSONObject("data").getIntValue("count");
                    List<TaskEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        TaskEntity taskEntity = TaskEntity.createTaskEntityFromJson(jsonArray.getJSONObject(i));
                        list.add(taskEntity);
                    }
                    releaseView.getTaskListResult(list, count);
                } else {
                    // On a non-zero code the view gets only a toast and no list callback, so its
                    // current list stays as it was.
                    CustomToastUtils.show(context, jsonObject.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                CustomToastUtils.show(context, R.string.parsefail);
            }
        });
    }

    @Override
    public void getChannelList(int version, int oldversion) {
        if (releaseView != null) {
            releaseView.showLoading();
        }
        blogRequest.getChannel(version, oldversion, response -> {
            if (releaseView == null) return;
            releaseView.hideLoading();
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                int resultcode = jsonObject.getIntValue("code");
                if (resultcode == 0) {
                    // Same response shape as the task list, but the array is read from
                    // data.categories.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("categories");
                    int count = jsonObject.getJSONObject("data").getIntValue("count");
                    List<ChannelEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        ChannelEntity channelEntity = ChannelEntity.createChannelEntityFromJson(jsonArray.getJSONObject(i));
                        list.add(channelEntity);
                    }
                    releaseView.getChannelListResult(list, count);
                } else {
                    CustomToastUtils.show(context, jsonObject.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                CustomToastUtils.show(context, R.string.parsefail);
            }
        });
    }
}
