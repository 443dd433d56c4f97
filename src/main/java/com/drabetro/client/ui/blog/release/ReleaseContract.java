/*
 * Defines the MVP pair for the release screen. The presenter submits a release and loads task and
 * channel lists, and the view gets each result back through a matching callback.
 */
package com.drabetro.client.ui.blog.release;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.base.IBaseView;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.data.model.TaskEntity;

import java.util.List;

public class ReleaseContract {

    interface IReleaseView extends IBaseView {

        /**
         * From the presenter, data is the server's data text on success and its message, or a
         * request-failed string, on failure.
         */
        void releaseResult(boolean success, String data);

        void getTaskListResult(List<TaskEntity> workstypeEntities, int count);

        void getChannelListResult(List<ChannelEntity> channelEntities, int count);
    }

    interface IReleasePresenter extends IBasePresenter<IReleaseView> {

        void release(BlogReleaseEntity blogReleaseEntity);

        void getTaskList(int version, int oldversion, String sort, boolean inSquare, int pageIndex);

        void getChannelList(int version, int oldversion);
    }

}
