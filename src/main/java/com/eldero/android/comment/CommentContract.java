package com.eldero.android.comment;

import com.eldero.android.base.IView;
import com.eldero.android.product.component.comment.CommentBean;

import java.util.List;

public class CommentContract {

    public interface Presenter {

        void requestRefreshList(String siteId, String titleId, String responceId, String type);

        void requestMoreList(String siteId, String titleid, String resourceid, String oldCommentId, String type);

        void requestParise(String siteId, String titleId, String resourceId, int type, int position);

        void submitCommnet(String siteid, String titleid, String resourceid, String context, String address, String ctype);

        void reportAnalytics(String siteid, String resourceid, String titleid, String titlename, String oper);
    }

    public interface View extends IView {

        void showRefreshList(List<CommentBean> list);

        void showMoreList(List<CommentBean> list);

        void showRefreshNoData();

        void showMoreNoData();

        void refreshParise(int position);

        void refreshComment(String message, boolean isLoad);
    }
}
