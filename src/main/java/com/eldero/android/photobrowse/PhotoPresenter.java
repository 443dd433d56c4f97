/*
 * Drives the photo browsing screen: it takes actions from the view, calls the injected collect,
 * photo, praise and user services, and reports results back through PhotoConstract.View. Each
 * method first returns quietly if a service it needs is null. Callbacks that touch the view
 * recheck getView() because the view may be gone when the asynchronous reply arrives. Collecting
 * and cancelling need a logged-in user and otherwise send the view to login, while the status
 * query simply does nothing.
 */
package com.eldero.android.photobrowse;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.bean.PariseNumBean;
import com.eldero.android.bean.PhotoEntity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.PariseService;
import com.eldero.android.service.PhotoService;
import com.eldero.android.service.UserService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;

public class PhotoPresenter extends BasePresenter<PhotoConstract.View, ActivityEvent> implements PhotoConstract.Presenter {

    /**
     * The four service fields are public because the router injector assigns them directly; they
     * stay null until injection runs.
     */
    @Autowired(name = "/user/UserModel")
    public UserService userService;

    @Autowired(name = "/collect/CollectModel")
    public CollectService collectService;

    @Autowired(name = "/photobrowse/PhotoModel")
    public PhotoService photoService;

    @Autowired(name = "/praise/PariseModel")
    public PariseService pariseService;

    @Override
    public void cancleCollection(String infoid,String channelid) {
        if(collectService==null || userService==null){
            return;
        }

        UserInfoBean userInfo = userService.getUserInfo();
        if(userInfo==null){
            if(getView() !=null){
                getView().intentLogin();
            }
            return;
        }
        // On success the button switches to the not-collected state and the server message is
        // toasted; a failure only toasts.
        collectService.requestCancelCollect(infoid,userInfo.getUuid(), channelid, "2", new RequestCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                if(getView() !=null){
                    getView().showCollectBtn(false);
                    getView().toastMessage(message);
                }
            }
            @Override
            public void onFail(int errorCode, String errorMessage) {
                if(getView() !=null){
                    getView().toastMessage(errorMessage);
                }
            }
        });

    }

    @Override
    public void collectInfo(InfoBean listBean,String channelid) {
        if(collectService==null || userService==null){
            return;
        }

        UserInfoBean userInfo = userService.getUserInfo();
        if(userInfo==null){
            if(getView() !=null){
                getView().intentLogin();
            }
            return;
        }
        // listBean is read without a null check for its id and title; a successful request
        // switches the button to the collected state.
        collectService.requestCollect(channelid,userInfo.getUuid(), userInfo.getLoginname(), userInfo.getLoginname(),
                userInfo.getMobile(), listBean.getInfoId(), listBean.getInfotitle(), "2", new RequestCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                if(getView() !=null){
                    getView().showCollectBtn(true);
                    getView().toastMessage(message);
                }
            }
            @Override
            public void onFail(int errorCode, String errorMessage) {
                if(getView() !=null){
                    getView().toastMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void downPic(String url) {
        if (photoService == null) {
            return;
        }

        // Success toasts the saved path, for example 保存路径为：<storage
        // root>/Pictures/<package>/<time>.jpg; any failure toasts a fixed save-failed text.
        photoService.downPic(url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                if (getView() != null) {
                    getView().toastMessage("保存路径为：" + message);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (getView() != null) {
                    getView().toastMessage("保存失败");
                }
            }
        });
    }

    @Override
    public void queryIsCollection(String infoid,String channelid) {
        if(collectService==null || userService==null){
            return;
        }
        UserInfoBean userInfo = userService.getUserInfo();
        if(userInfo==null){
            return;
        }
        // onSuccess is read as collected and any failure as not collected, so a network error also
        // shows the uncollected button.
        collectService.requestIsCollect(infoid,userInfo.getUuid(), channelid, "2", new RequestCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                if(getView() !=null){
                    getView().showCollectBtn(true);
                }
            }
            @Override
            public void onFail(int errorCode, String errorMessage) {
                if(getView() !=null){
                    getView().showCollectBtn(false);
                }
            }
        });
    }

    @Override
    public void requestNum(String infoId,String channelId,String siteId,int picNum) {
        if(pariseService==null){
            return;
        }
        pariseService.requestNums(infoId, channelId, siteId, picNum, new RequestCallBack<PariseNumBean>() {
            @Override
            public void onSuccess(PariseNumBean bean) {
                // The comment count is shown only when it is a non-empty string other than "0":
                // "12" is shown, while "" or "0" leave the view unchanged, and failures are
                // ignored.
                if (bean==null) {
                    return;
                }
                String commentNum = bean.getCommentnum();

                //评论数
                if (StringUtils.isEmpty(commentNum) || "0".equals(commentNum)) {
                    return;
                }

                if(getView()!=null) {
                    getView().showCommentNum(commentNum);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void requestArticle(String siteId,String titleid,String infoId) {
        if(photoService==null){
            return;
        }
        photoService.requestPic(siteId,titleid, infoId, new RequestCallBack<PhotoEntity>() {

            @Override
            public void onSuccess(PhotoEntity entity) {
                // A null entity, such as one parsed from an empty body, shows the empty view, as
                // does any failure.
                if(entity==null){
                    if(getView()!=null) {
                        getView().showEmptyView();
                    }
                    return;
                }
                ArrayList<String> picList = new ArrayList<>();
                // The picture URLs are collected in getPics order, one page per URL for the pager.
                for(PhotoEntity.PicsBean bean:entity.getPics()){
                    picList.add(bean.getPicurl());
                }
                if(getView()!=null) {
                    getView().showPhoto(entity,picList);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if(getView()!=null) {
                    getView().showEmptyView();
                }
            }
        });
    }

    @Override
    public void savaSharePic(String filename,String url) {
        if(photoService==null){
            return;
        }
        // Both callbacks are empty, so caching the share image reports nothing to the view.
        photoService.savaSharePic(filename,url, new RequestCallBack<File>() {
            @Override
            public void onSuccess(File file) {

            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }
}
