/*
 * Implements the fuller home-page presenter on top of the BlogRequest singleton. Each method sends
 * a request with a callback, parses the JSON reply with fastjson and forwards the outcome to the
 * attached view. A code of 0 means success throughout. A callback that arrives after detachView
 * has cleared the view returns without acting. attachView must be called first, because
 * getPersonalHomePageWorks, getHomePageWorks and follow call showLoading on the view before
 * sending their request.
 */
package com.drabetro.client.ui.blog.main;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.BlogRequest;
import com.drabetro.client.data.model.ContributeInfo;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;

import java.util.ArrayList;

public class MyBlogHomePresenter implements BlogHomePageContract.IMyHomePagePresenter {
    /**
     * Used to obtain the request singleton, the current user's id and to show toasts.
     */
    private Context context;
    private BlogRequest blogRequest;
    private BlogHomePageContract.IMyHomePageView homePageView;

    public MyBlogHomePresenter(Context context) {
        this.context=context;
        blogRequest=BlogRequest.getInstance(context);
    }

    @Override
    public void attachView(BlogHomePageContract.IMyHomePageView view) {
        this.homePageView=view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.homePageView = null;
    }

    @Override
    public void getWorkDetail(String workId) {
        // The request carries the logged-in user's id. On a non-zero code only a toast is shown,
        // so the view gets no callback when the call fails.
        blogRequest.getWorkDetail(AccountUtils.getMpUserId(context), workId, response -> {
            if (homePageView==null){
                return;
            }
            JSONObject jsonObject = JSON.parseObject(response);
            if (jsonObject.getIntValue("code") == 0) {
                ContributeInfo contributeInfo = ContributeInfo.createContributeInfoFromJson(jsonObject.getJSONObject("data"));
                homePageView.getWorkDetailResult(contributeInfo);
            } else {
                CustomToastUtils.show(context,jsonObject.getString("message"));
            }
        });
    }

    @Override
    public void read(String workId) {
        blogRequest.read(workId,response -> {
            if (homePageView==null){
                return;
            }
            JSONObject jsonObject = JSON.parseObject(response);
            if (jsonObject.getIntValue("code") == 0) {
                // On success the data field is passed as the message string, not parsed into a
                // model.
                homePageView.readResult(true,jsonObject.getString("data"));
            } else {
                homePageView.readResult(false,jsonObject.getString("message"));
            }
        });
    }

    @Override
    public void setWorkFlag(ArrayList<String> workIds, boolean isTopic) {
        blogRequest.setWorkFlag(workIds,isTopic,response -> {
            if (homePageView==null){
                return;
            }
            JSONObject jsonObject = JSON.parseObject(response);
            if (jsonObject.getIntValue("code") == 0) {
                homePageView.setWorkFlagResult(true,jsonObject.getString("data"));
            } else {
                homePageView.setWorkFlagResult(false,jsonObject.getString("message"));
            }
        });
    }

    @Override
    public void deleteWork(String workId) {
        blogRequest.delete(workId,response -> {
            if (homePageView==null){
                return;
            }
            JSONObject jsonObject = JSON.parseObject(response);
            if (jsonObject.getIntValue("code") == 0) {
                homePageView.deleteWorkResult(true,jsonObject.getString("data"));
            } else {
                homePageView.deleteWorkResult(false,jsonObject.getString("message"));
            }
        });
    }

    @Override
    public void getPersonalHomePageWorks(String modelId, String orderBy, int page, int pageSize) {
        // This dereferences the view at once, so it fails if the view was never attached or has
        // been detached.
        homePageView.showLoading();
        blogRequest.getPersonalBlogMain(modelId, orderBy, page, pageSize, response -> {
            if (homePageView==null){
                return;
            }
            homePageView.hideLoading();
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                if (jsonObject.getIntValue("code") == 0) {
                    MyHomePageEntity myHomePageEntity = MyHomePageEntity.createMyHomePageEntityFromJson(jsonObject.getJSONObject("data"));
                    homePageView.getMyHomePageResult(myHomePageEntity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached on a non-zero code or on any exception while parsing, so the view must treat
            // null as failure.
            homePageView.getMyHomePageResult(null);
        });
    }

    @Override
    public void getPersonalBlogInfo(int userId) {
        // No showLoading is called here, but the callback still calls hideLoading.
        blogRequest.getPersonalBlogInfo(userId,response -> {
            if (homePageView==null){
                return;
            }
            homePageView.hideLoading();
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                if (jsonObject.getIntValue("code") == 0) {
                    MyHomePageEntity myHomePageEntity = MyHomePageEntity.createMyHomePageEntityFromJson(jsonObject.getJSONObject("data"));
                    homePageView.getMyHomePageResult(myHomePageEntity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            homePageView.getMyHomePageResult(null);
        });
    }

    @Override
    public void getHomePageWorks(String modelId, String categoryId, String orderBy, int page, int pageSize) {
        homePageView.showLoading();
        blogRequest.getBlogMain(modelId, categoryId, orderBy, page, pageSize, response->   {
             if (homePageView==null){
                 return;
             }
              homePageView.hideLoading();
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                if (jsonObject.getIntValue("code") == 0) {
                    MyHomePageEntity myHomePageEntity = MyHomePageEntity.createMyHomePageEntityFromJson(jsonObject.getJSONObject("data"));
                    homePageView.getMyHomePageResult(myHomePageEntity);
                    return;
                }else if (20060==jsonObject.getIntValue("code")){
                    // Code 20060 produces an empty entity with only overdueCode set, which lets
                    // the view tell this case apart from a plain failure (null).
                    MyHomePageEntity myHomePageEntity = new MyHomePageEntity();
                    myHomePageEntity.overdueCode =20060;
                    homePageView.getMyHomePageResult(myHomePageEntity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Covers every other code and any parse exception.
            homePageView.getMyHomePageResult(null);
        });
    }

    @Override
    public void follow(int userId, String operate) {
        homePageView.showLoading();
        blogRequest.follow(userId, operate, response -> {
            if (homePageView==null){
                return;
            }
            homePageView.hideLoading();
            // The message is read before the code check so the failure path can report it; it
            // stays null if parsing throws first.
            String errorMessage = null;
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                errorMessage = jsonObject.getString("message");
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    homePageView.followResult(userId, true, null);
                    return;
                }else if (20029==code){
                    homePageView.followResult(userId, true,errorMessage);
                    return;
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any other code reports false with the server message, if one was read.
            homePageView.followResult(userId, false,errorMessage);
        });
    }


}
