/*
 * Defines the two interfaces the notice screen uses: the presenter requests a page of notices by
 * type, page number and page size, and the view receives the parsed result.
 */
package com.drabetro.client.ui.notice;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.base.IBaseView;
import com.drabetro.client.data.model.SystemNoticeEntity;

public class NoticeContract {

    interface INoticePresenter extends IBasePresenter<INoticeView> {
        void getNoticeData(int noticeType,int pageNo, int pageSize);

    }

    interface INoticeView extends IBaseView {

        void getNoticeResult(SystemNoticeEntity systemNoticeEntity);
    }

}
