/*
 * Requests one page of blog topics through the shared TaskRequest instance and parses the JSON
 * reply into TaskEntity objects. It hands the list and the reply's count to the attached view.
 * attachView sets that view and detachView clears it, and replies that arrive with no view
 * attached are dropped. A non-zero code shows the server's message as a toast, and any exception
 * while parsing shows a parse-failure toast.
 */
package com.drabetro.client.ui.blog.task;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.R;
import com.drabetro.client.data.TaskRequest;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.CustomToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenter implements TaskContract.ITaskPresenter {

    private TaskContract.ITaskView taskView;

    private TaskRequest taskRequest;

    private Context context;

    public TaskPresenter(Context context) {
        this.context = context;
        taskRequest = TaskRequest.getInstance(context);
    }

    @Override
    public void getTaskList(int pageNo, int pageSize, String keyword, boolean isTop, int type) {
        if (taskView != null) taskView.showLoading();
        taskRequest.getBlogTaskList(pageNo, pageSize, keyword, isTop, type, result -> {
            // A reply can arrive after detachView; with no view there is nothing to update.
            if (taskView == null) return;
            // hideLoading runs before parsing, so the view leaves its loading state even when the
            // reply is an error or cannot be parsed.
            taskView.hideLoading();
            try {
                JSONObject json = JSON.parseObject(result);
                int code = json.getIntValue("code");
                if (code == 0) {
                    // The reply must carry data.topics as an array and data.count; if either is
                    // missing, the exception is caught below and reported as a parse failure.
                    JSONArray jsonArray = json.getJSONObject("data").getJSONArray("topics");
                    int total = json.getJSONObject("data").getIntValue("count");
                    List<TaskEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        list.add(TaskEntity.createTaskEntityFromJson(jsonArray.getJSONObject(i)));
                    }
                    taskView.getTaskListResult(list, total);
                } else {
                    // On a non-zero code the view gets no getTaskListResult call, so hideLoading
                    // is its only callback.
                    String message = json.getString("message");
                    CustomToastUtils.show(context, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CustomToastUtils.show(context, R.string.parsefail);
            }
        });
    }

    @Override
    public void attachView(TaskContract.ITaskView taskView) {
        this.taskView = taskView;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.taskView = null;
    }
}
