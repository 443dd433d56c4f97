/*
 * Pairs a presenter that requests one page of tasks with a view that receives the parsed entities
 * and the server's total count.
 */
package com.drabetro.client.ui.blog.task;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.base.IBaseView;
import com.drabetro.client.data.model.TaskEntity;

import java.util.List;

public interface TaskContract {

    interface ITaskPresenter extends IBasePresenter<ITaskView> {
        void getTaskList(int pageNo, int pageSize, String keyword, boolean isTop, int type);
    }

    interface ITaskView extends IBaseView {
        void getTaskListResult(List<TaskEntity> list, int total);
    }
}
