/*
 * Turns view requests into network calls and parses their JSON replies, for list pages, one-click
 * login and follow. Each callback returns early if the view has been detached, which sets it to
 * null, and otherwise calls hideLoading before any result. A "code" of 0 means success, and other
 * codes fall through to a failure result.
 */
package com.drabetro.client.ui.blog.select;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.BlogRequest;
import com.drabetro.client.data.LoginRequest;
import com.drabetro.client.data.MainRequest;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.event.LoginEvent;
import com.drabetro.client.manager.OneClickLoginHelper;
import com.drabetro.client.utils.AccountUtils;

import org.greenrobot.eventbus.EventBus;

public class BlogSelectPresenter implements BlogSelectContract.IBlogSelectPresenter {
    private Context context;
    private MainRequest request;
    private BlogSelectContract.IBlogSelectView blogSelectView;

    public BlogSelectPresenter(Context context) {
        this.context = context;
        this.request = MainRequest.getInstance(context);
    }

    @Override
    public void attachView(BlogSelectContract.IBlogSelectView blogSelectView) {
        this.blogSelectView = blogSelectView;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        blogSelectView = null;
    }

    @Override
    public void getSelectBlogList(String menuParentId, String menuId, String type, int page, int pageSize) {
        // On code 0 the "data" object becomes a MenuNewsEntity. Any other code, or an exception
        // while parsing, leads to getSelectBlogListResult(null), which the view treats as an empty
        // page.
        request.getSelectBlogList(menuParentId, menuId, type, page, pageSize, response -> {
            if (blogSelectView == null) {
                return;
            }
            blogSelectView.hideLoading();
            try {
                JSONObject json = JSON.parseObject(response);
                if (json.getIntValue("code") == 0) {
                    MenuNewsEntity blogEntity = MenuNewsEntity.createMenuNewsEntityFromJson(json.getJSONObject("data"));
                    blogSelectView.getSelectBlogListResult(blogEntity);
                    return;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            blogSelectView.getSelectBlogListResult(null);
        });
    }

    @Override
    public void login() {
        // Gets a one-click token, then logs in with it. On code 0 the user info is saved and
        // LoginEvent(true) is posted, which makes BlogSelectFragment instances reload. Other codes
        // and exceptions end without any view callback.
        OneClickLoginHelper.getToken(context, token -> {
            if (blogSelectView == null) {
                return;
            }
            blogSelectView.showLoading();
            LoginRequest.getInstance(context).oneKeyLogin(token, response -> {
                if (blogSelectView == null) {
                    return;
                }
                blogSelectView.hideLoading();
                try {
                    JSONObject json = JSON.parseObject(response);
                    int errorCode = json.getIntValue("code");
                    if (errorCode == 0) {
                        UserInfo userInfo = UserInfo.userFromJSON(json.getJSONObject("data"));
                        AccountUtils.saveUserInfo(context, userInfo);
                        EventBus.getDefault().post(new LoginEvent(true));
                    }
                } catch (Exception e) {
                }
            });
        });
    }

    @Override
    public void follow(int status, String uid) {
        // Unlike the callbacks, this line does not check for null, so follow must only be called
        // while a view is attached.
        blogSelectView.showLoading();
        BlogRequest.getInstance(context).follow(status, uid, (response) -> {
            if (blogSelectView == null)
                return;
            blogSelectView.hideLoading();
            String msg = null;
            try {
                JSONObject json = JSON.parseObject(response);
                // The message is read before the code is checked, so it can reach the view on
                // failure too.
                msg = json.getString("message");
                int errorCode = json.getIntValue("code");
                if (errorCode == 0) {
                    // Code 0 counts as success with no message. Code 20029 also counts as success
                    // but passes the server's message along.
                    blogSelectView.followResult(status, true, null);
                    return;
                } else if (20029 == errorCode) {
                    blogSelectView.followResult(status, true, msg);
                    return;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Other codes and parse errors end here; msg is null if parsing failed before the
            // message was read. status goes back unchanged so the view knows which direction was
            // requested.
            blogSelectView.followResult(status, false, msg);
        });
    }
}
