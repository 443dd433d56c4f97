/*
 * Asks the opinion service for pages of feedback and sends new feedback, always under the name
 * loginName gives, and passes every answer to the view only while one is attached. refreshData and
 * loadMore both turn the service's entities into OpinionBean items with toBeans before handing
 * them over.
 */
package com.eldero.android.product.appproject.opinion;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.opinion.OpinionEntity;
import com.eldero.android.opinion.OpinionService;
import com.eldero.android.product.component.user.UserInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the feedback list (refresh, or the page after the last item's id) and sends new feedback,
 * through the opinion module's service, under the logged-in user's name or 游客.
 */
public class OpinionPresenter extends BasePresenter<OpinionView> {

    /**
     * The service is looked up once per presenter through ARouter's route /opinion/OpinionModel
     * and reused for every request.
     */
    private final OpinionService opinionService = (OpinionService) ARouter.getInstance().build("/opinion/OpinionModel").navigation();

    public void refreshData() {
        // An empty last id, with 1, is the refresh request; a failure reaches the view only as
        // showRefreshError, without errcode or errmsg.
        opinionService.requestList("", 1, loginName(), new RequestCallBack<List<OpinionEntity>>() {
            @Override
            public void onSuccess(List<OpinionEntity> list) {
                if (getView() != null) {
                    getView().showRefresh(toBeans(list));
                }
            }

            @Override
            public void onFail(int errcode, String errmsg) {
                if (getView() != null) {
                    getView().showRefreshError();
                }
            }
        });
    }

    /**
     * lastId is expected to be the id of the last item shown, so the service returns what comes
     * after it; the result goes to showMore.
     */
    public void loadMore(String lastId) {
        opinionService.requestList(lastId, 2, loginName(), new RequestCallBack<List<OpinionEntity>>() {
            @Override
            public void onSuccess(List<OpinionEntity> list) {
                if (getView() != null) {
                    getView().showMore(toBeans(list));
                }
            }

            @Override
            public void onFail(int errcode, String errmsg) {
                if (getView() != null) {
                    getView().showMoreError();
                }
            }
        });
    }

    /**
     * On success the view shows the service's own message; on failure it shows errmsg.
     */
    public void submit(String content, String contact) {
        opinionService.requestUploadfeed(content, contact, loginName(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                if (getView() != null) {
                    getView().toastSuccessed(message);
                }
            }

            @Override
            public void onFail(int errcode, String errmsg) {
                if (getView() != null) {
                    getView().toastFailed(errmsg);
                }
            }
        });
    }

    private static String loginName() {
        // The user info is read on every call, so a login or logout between requests changes the
        // name that is sent.
        String loginname = new UserInfoDao().getUserInfo().getLoginname();
        return StringUtils.isEmpty(loginname) ? "游客" : loginname;
    }

    private static List<OpinionBean> toBeans(List<OpinionEntity> list) {
        List<OpinionBean> beans = new ArrayList<>();
        // A null list gives an empty one, so the view never receives null; entity order is kept
        // and iid becomes id.
        for (int i = 0; list != null && i < list.size(); i++) {
            OpinionEntity entity = list.get(i);
            OpinionBean bean = new OpinionBean();
            bean.setId(entity.getIid());
            bean.setContent(entity.getContent());
            bean.setContact(entity.getContact());
            bean.setCreatetime(entity.getCreatetime());
            bean.setLoginname(entity.getLoginname());
            beans.add(bean);
        }
        return beans;
    }
}
