/*
 * Turns view requests into calls on singleton request helpers and hands the parsed replies back to
 * an attached view. In most callbacks, the reply is dropped if no view is attached; otherwise
 * loading is hidden, the JSON is parsed, and a code of 0 counts as success. Any other code, or a
 * parse exception, falls through to a failure callback. getVideoList routes by data type to one of
 * five private fetchers, and all of them report through getVideoListResult. The recommend path
 * stores paging cursors in preferences for later calls, and the audit notice dialog leads to
 * cancelPop, which broadcasts the updated entity over EventBus.
 */
package com.drabetro.client.ui.shotvideo;

import android.content.Context;
import android.graphics.Color;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.R;
import com.drabetro.client.config.AppData;
import com.drabetro.client.data.BlogRequest;
import com.drabetro.client.data.DetailRequest;
import com.drabetro.client.data.LoginRequest;
import com.drabetro.client.data.MainRequest;
import com.drabetro.client.data.SearchRequest;
import com.drabetro.client.data.TaskRequest;
import com.drabetro.client.data.model.BlogMainEntity;
import com.drabetro.client.data.model.BlogModifyEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.data.model.TaskDetailEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.event.LoginEvent;
import com.drabetro.client.manager.OneClickLoginHelper;
import com.drabetro.client.ui.dialog.CommonDialog;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.LogUtil;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShortVideoPresenter implements ShortVideoContract.IShortViewPresenter {
    private Context context;
    /**
     * Set by attachView and cleared by detachView. Every callback that touches the view checks it
     * for null first, so replies that arrive after detach are dropped, and calls made before
     * attach deliver no result.
     */
    private ShortVideoContract.IShortVideoView shortVideoView;
    private static final String TAG = ShortVideoPresenter.class.getSimpleName();

    /**
     * The context is kept for the presenter's whole lifetime. It obtains every request singleton,
     * preference store, toast, string resource and dialog.
     */
    public ShortVideoPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getNewsList(boolean isRefresh, boolean isRecommend, String menuId, int pageNo, int pageSize) {
        // isRefresh is not forwarded. Only the recommend flag, menu id and paging values reach the
        // request.
        MainRequest.getInstance(context).getNewsList(isRecommend, menuId, pageNo, pageSize, response -> {
            if (shortVideoView == null) {
                return;
            }
            shortVideoView.hideLoading();
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    // A non-zero code or a parse exception falls through to the null result below,
                    // so the view must treat null as failure.
                    MenuNewsEntity entity = MenuNewsEntity.createMenuNewsEntityFromJson(jsonObject.getJSONObject("data"));
                    shortVideoView.getNewsListResult(entity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            shortVideoView.getNewsListResult(null);
        });
    }


    @Override
    public void getVideoList(VideoParams videoParams) {
        if (videoParams == null) {
            return;
        }
        // Types not matched below send no request and give no callback, so the view's loading
        // state stays as it was.
        DataType type = videoParams.dataType;
        if (type == DataType.BLOG) {
            //媒体云查询用户或企业发布的短视频
            getBlogVideo(videoParams);
        } else if (type == DataType.PERSONAL_BLOG) {
            //媒体云查询我的短视频
            getPersonalBlogVideo(videoParams);
        } else if (type == DataType.BLOG_SEARCH) {
            //搜索短视频
            search(videoParams);
        } else if (type == DataType.RECOMMEND_BLOG || type == DataType.NEWS_LIST) {
            //首页查询推荐短视频
            videoParams.lastId = SharedPreferencesHelper.getInstance(context).getKeyStringValue("last_post_id", null);
            // RECOMMEND_BLOG and NEWS_LIST both resume from the last_post_id cursor stored by the
            // previous successful getRecommend, or from null on first use. Any lastId the caller
            // set is overwritten.
            getRecommend(videoParams);
        } else if (type == DataType.TASK_ALL) {
            //查询指定频道的短视频
            getVideo(videoParams);
        }
    }

    @Override
    public void like(boolean isNewsThree, boolean isCompleteNews, boolean likeStatus, String contentId, String taskId) {
        // Without isCompleteNews, nothing is sent and likeResult is never called, so the caller
        // must not wait for it. This also means the flag always reaches the request as true.
        if (!isCompleteNews) {
            return;
        }
        DetailRequest.getInstance(context).like(isNewsThree, isCompleteNews, likeStatus, contentId, taskId, response -> {
            if (shortVideoView == null) {
                return;
            }
            shortVideoView.hideLoading();
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    // The TaskTip argument is null on every path, so only the success flag carries
                    // information.
                    shortVideoView.likeResult(true, null);
                    return;
                }
                shortVideoView.likeResult(false, null);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            shortVideoView.likeResult(false, null);
        });
    }

    @Override
    public void collect(boolean isNewsThree, boolean collectStatus, String contentId, String taskId) {
        // Same pattern as like: code 0 gives collectResult(true), and any other code or a parse
        // error gives false, with a null TaskTip every time.
        BlogRequest.getInstance(context).collect(isNewsThree, collectStatus, contentId, taskId, response -> {
            if (shortVideoView == null) {
                return;
            }
            shortVideoView.hideLoading();
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    shortVideoView.collectResult(true, null);
                    return;
                }
                shortVideoView.collectResult(false, null);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            shortVideoView.collectResult(false, null);
        });
    }

    @Override
    public void follow(int user_id, String blogId) {
        // Unlike the other actions, this callback does not hide the loading indicator.
        BlogRequest.getInstance(context).follow(user_id, blogId, response -> {
            if (shortVideoView == null) {
                return;
            }
            String message = null;
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                // message is read before the code is checked, so both the 20029 branch and the
                // failure path can pass it on. If parsing throws, it stays null.
                message = jsonObject.getString("message");
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    shortVideoView.followResult(user_id, true, null);
                    return;
                } else if (20029 == code) {
                    shortVideoView.followResult(user_id, true, message);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            shortVideoView.followResult(user_id, false, message);
        });
    }

    @Override
    public void login() {
        // Works in two steps: a one-click token is obtained first, then exchanged for a session.
        // Loading is shown only between the two steps.
        OneClickLoginHelper.getToken(context, loginToken -> {
            if (shortVideoView == null) {
                return;
            }
            shortVideoView.showLoading();
            LoginRequest.getInstance(context).oneKeyLogin(loginToken, response -> {
                if (shortVideoView == null) {
                    return;
                }
                shortVideoView.hideLoading();

                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int code = jsonObject.getIntValue("code");
                    // On success, nothing is sent to the view. Instead, the user record is saved,
                    // its token is handed to the media cloud client and LoginEvent(true) is
                    // posted, so the result reaches EventBus subscribers. Other codes end with
                    // only the loading indicator hidden.
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        UserInfo userInfo = UserInfo.userFromJSON(data);
                        AccountUtils.saveUserInfo(context, userInfo);
                        CloudBlobRequest.getInstance().setToken(userInfo.token);
                        EventBus.getDefault().post(new LoginEvent(true));
                        return;
                    }
                } catch (Exception e) {

                }
            });
        });
    }

    @Override
    public void getVideoDetail(boolean isMine, String postId) {
        BlogRequest.getInstance(context).getBlogVideoDetail(isMine, postId, response -> {
            if (shortVideoView == null) {
                return;
            }
            shortVideoView.hideLoading();
            // code starts at 0, so a parse failure before the code is read still reports 0 with
            // null data. The view should rely on the null list, not on the code alone.
            int code = 0;
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                code = jsonObject.getIntValue("code");
                if (code == 0) {
                    BlogWorksEntity blogWorksEntity = BlogWorksEntity.createBlogWorksEntityFromJson(jsonObject.getJSONObject("data"));
                    if (blogWorksEntity == null) {
                        shortVideoView.getVideoListResult(code, null, 0);
                        return;
                    }
                    // The single detail is wrapped in a one-element list with count 1, so the view
                    // can reuse its list handling.
                    List<BlogWorksEntity> blogWorksEntities = new ArrayList<>();
                    blogWorksEntities.add(blogWorksEntity);
                    shortVideoView.getVideoListResult(code, blogWorksEntities, 1);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            shortVideoView.getVideoListResult(code, null, 0);
        });
    }

    private void search(VideoParams params) {
        if (params == null) {
            return;
        }
        // Passes true as the first argument on every call. Paging, content type and keyword all
        // come from params.
        SearchRequest.getInstance(context).search(true, params.pageNo, params.pageSize, params.contentType, params.keyword, response -> {
            int code = 0;
            try {
                // Here the null check and hideLoading sit inside the try, unlike in the other
                // fetchers.
                if (shortVideoView == null) {
                    return;
                }
                shortVideoView.hideLoading();
                JSONObject jsonObject = JSON.parseObject(response);
                code = jsonObject.getIntValue("code");
                if (code == 0) {
                    SearchEntity entity = SearchEntity.createSearchEntityFromJson(jsonObject.getJSONObject("data"));
                    // Any exception here is swallowed without logging and leads to the fallback
                    // below, carrying whatever code was already read.
                    shortVideoView.getVideoListResult(code, entity.contents, entity.count);
                    return;
                }
            } catch (Exception e) {

            }
            shortVideoView.getVideoListResult(code, null, 0);
        });
    }

    private void getPersonalBlogVideo(VideoParams videoParams) {
        if (videoParams == null) {
            return;
        }
        // Forwards the status and paging from params with a fixed "-1" first argument. The count
        // passed to the view is contentCount.
        BlogRequest.getInstance(context).getPersonalBlogMain("-1", videoParams.status, videoParams.pageNo, videoParams.pageSize, response -> {
            if (shortVideoView == null) {
                return;
            }
            shortVideoView.hideLoading();
            int code = 0;
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                code = jsonObject.getIntValue("code");
                if (code == 0) {
                    MyHomePageEntity entity = MyHomePageEntity.createMyHomePageEntityFromJson(jsonObject.getJSONObject("data"));
                    shortVideoView.getVideoListResult(code, entity.contents, entity.contentCount);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            shortVideoView.getVideoListResult(code, null, 0);
        });
    }

    private void getBlogVideo(VideoParams videoParams) {
        if (videoParams == null) {
            return;
        }
        String cloudBlogId = videoParams.blogId;
        int pageNo = videoParams.pageNo;
        int pageSize = videoParams.pageSize;
        // Queries with the fixed "-1" and "svideo" arguments plus the blog id and paging taken
        // from params.
        BlogRequest.getInstance(context).getBlogMain("-1", "svideo", cloudBlogId, pageNo, pageSize, response -> {//mediacloud blog video
            if (shortVideoView == null) {
                return;
            }
            shortVideoView.hideLoading();
            int code = 0;
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                code = jsonObject.getIntValue("code");
                if (code == 0) {
                    //mediacloud blog video
                    BlogMainEntity blogMainEntity = BlogMainEntity.createBlogMainEntityFromJson(jsonObject.getJSONObject("data"));
                    // contentCount, not the list size, becomes the count the view receives.
                    shortVideoView.getVideoListResult(code, blogMainEntity.contents, blogMainEntity.contentCount);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            shortVideoView.getVideoListResult(code, null, 0);
        });
    }

    private void getRecommend(VideoParams params) {
        if (params == null) {
            return;
        }
        int pageNo = params.pageNo;
        int pageSize = params.pageSize;
        int type = params.type;
        String lastId = params.lastId;
        String maxId = params.maxId;
        // Unlike getVideo, this sends no task id, -1 in the cType position, and both the lastId
        // and maxId cursors.
        TaskRequest.getInstance(context).getTaskDetailList(pageNo, pageSize, type, null, -1, lastId, maxId, response -> {
            if (shortVideoView == null) {
                return;
            }
            shortVideoView.hideLoading();
            int code = 0;
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                code = jsonObject.getIntValue("code");
                if (code == 0) {
                    // The list sits one level deeper than in the other replies, under
                    // data.contents.
                    JSONObject data = jsonObject.getJSONObject("data").getJSONObject("contents");
                    TaskDetailEntity entity = TaskDetailEntity.createTaskDetailEntityFromJson(data);
                    // The cursors come from the order field of the last and first items. For
                    // example, a page with orders 50, 49, 48 stores last_post_id 48 and
                    // max_post_id 50. An empty page makes the index -1 lookup throw, so it is
                    // reported as a failure with code 0 and the cursors are left unchanged.
                    SharedPreferencesHelper.getInstance(context).saveKey("last_post_id", entity.data.get(entity.data.size() - 1).order);
                    SharedPreferencesHelper.getInstance(context).saveKey("max_post_id", entity.data.get(0).order);
                    shortVideoView.getVideoListResult(code, entity.data, entity.count);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            shortVideoView.getVideoListResult(code, null, 0);
        });
    }

    private void getVideo(VideoParams params) {
        if (params == null) {
            return;
        }
        int pageNo = params.pageNo;
        int pageSize = params.pageSize;
        String taskId = params.taskId;
        int type = params.type;
        int cType = params.cType;
        // Channel listing: task id and cType come from params, with an empty lastId and a null
        // maxId. No cursor is read or stored.
        TaskRequest.getInstance(context).getTaskDetailList(pageNo, pageSize, type, taskId, cType, "", null, response -> {
            if (shortVideoView == null) {
                return;
            }
            shortVideoView.hideLoading();
            int code = 0;
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                code = jsonObject.getIntValue("code");
                if (code == 0) {
                    JSONObject data = jsonObject.getJSONObject("data").getJSONObject("contents");
                    TaskDetailEntity entity = TaskDetailEntity.createTaskDetailEntityFromJson(data);
                    shortVideoView.getVideoListResult(code, entity.data, entity.count);
                    return;
                }
            } catch (Exception e) {

            }
            shortVideoView.getVideoListResult(code, null, 0);
        });
    }

    @Override
    public void delete(String postId) {
        // On success, the server's data field is shown as a toast. On failure, its message field
        // is shown, or a null hint if parsing threw, before deleteResult(false).
        BlogRequest.getInstance(context).delete(postId, response -> {
            if (shortVideoView == null) {
                return;
            }
            shortVideoView.hideLoading();
            String hint = null;
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    hint = jsonObject.getString("data");
                    CustomToastUtils.show(context, hint);
                    shortVideoView.deleteResult(true);
                    return;
                }
                hint = jsonObject.getString("message");
            } catch (Exception e) {
                // The error is logged rather than printed, and the toast below still runs with
                // whatever hint was set.
                LogUtil.e(TAG, e.getMessage());
            }
            CustomToastUtils.show(context, hint);
            shortVideoView.deleteResult(false);
        });
    }

    @Override
    public void popAuditNotice(BlogWorksEntity blogWorksEntity) {
        // With no view attached, no dialog is shown, even though the dialog itself needs only the
        // context.
        if (shortVideoView == null) {
            return;
        }
        BlogModifyEntity blogModifyEntity = blogWorksEntity.modifyEntity;
        // A dialog appears only when popupResult is non-zero and modification details exist.
        // Status 1 and status 2 choose the approved or rejected text, and any other status shows
        // nothing.
        if (blogWorksEntity.popupResult != 0 && blogModifyEntity != null) {
            CommonDialog dialog;
            if (1 == blogModifyEntity.status) {//审核成功
                dialog = new CommonDialog(context).setSingleButton(true)
                        .setTitle(context.getString(R.string.modification_submitted_has_approved))
                        .setRightTextColor(Color.parseColor(AppData.getThemeColor(context)))
                        .setRightText(context.getString(R.string.i_see))
                        .setCommonDialogClickListener(() -> cancelPop(blogWorksEntity));
                dialog.show();
            } else if (2 == blogModifyEntity.status) {//审核失败
                // The rejection reason is appended directly to the title string.
                dialog = new CommonDialog(context).setSingleButton(true)
                        .setTitle(context.getString(R.string.modification_submitted_has_rejected) + blogModifyEntity.reason)
                        .setRightTextColor(Color.parseColor(AppData.getThemeColor(context)))
                        .setRightText(context.getString(R.string.i_see))
                        .setCommonDialogClickListener(() -> cancelPop(blogWorksEntity));
                dialog.show();
            }
        }
    }

    /**
     * Runs whether or not a view is attached, since it touches only the entity and EventBus. On
     * code 0 it clears popupResult, so a later popAuditNotice on the same entity shows nothing,
     * and posts the entity to subscribers. Other codes leave popupResult set, so the notice can
     * appear again.
     */
    private void cancelPop(BlogWorksEntity blogWorksEntity) {
        BlogRequest.getInstance(context).cancelPop(blogWorksEntity.postId, response -> {
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    blogWorksEntity.popupResult = 0;
                    EventBus.getDefault().post(blogWorksEntity);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
        });
    }

    @Override
    public void attachView(ShortVideoContract.IShortVideoView view) {
        // Must be called before any request, or that request's result is not delivered.
        this.shortVideoView = view;
    }


    @Override
    public void detachView(LifecycleOwner owner) {
        // The owner is ignored. Clearing the view makes pending callbacks return early, though
        // their requests still run to completion.
        shortVideoView = null;
    }


}
