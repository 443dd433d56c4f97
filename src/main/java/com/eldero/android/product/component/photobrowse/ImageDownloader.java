/*
 * Each request method starts its parameter map from siteParams, sends it with HttpClient.request
 * under APP_ID, and reports the answer to the PhotoBrowseView. The favourite actions
 * (checkCollect, collect and cancelCollect) share collectParams and ResultCallback and need a user
 * logged in through UserManager; only collect sends a logged-out user to the login page. The three
 * download methods hand a URL to HttpDownloader with a target folder and file name. Of these, only
 * downloadImage(url) tells the view how it went.
 */
package com.eldero.android.product.component.photobrowse;

import android.os.Environment;

import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.complat.http.HttpDownloader;
import com.eldero.android.complat.http.callback.DownloadCallback;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.data.local.user.UserManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The photo browser's requests: the photo set of an info ("pic"), its comment count, whether the
 * user keeps it as a favourite (and keeping or dropping it), and saving a photo to the pictures
 * folder or for sharing.
 */
public class ImageDownloader extends BasePresenter<PhotoBrowseView> {

    static final String APP_ID = "jmportalnzjk";
    /**
     * Sent as the type of every favourite request built by collectParams.
     */
    static final String TYPE_INFO = "2";

    /** Loads the photo set of the info titleId in resourceId. */
    public void addInfo(String titleId, String resourceId, int type) {
        Map<String, String> params = siteParams();
        // Null ids are sent as "", so the parameter map never holds a null value.
        params.put("titleid", titleId == null ? "" : titleId);
        params.put("resourceid", resourceId == null ? "" : resourceId);
        params.put("type", String.valueOf(type));
        HttpClient.request(APP_ID, "pic", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // Once the view is gone, the answer is not even parsed.
                if (getView() == null) {
                    return;
                }
                PhotoEntity entity;
                try {
                    // Bad JSON is shown as the empty view, with no error toast.
                    entity = PhotoEntity.parse(new JSONObject(data));
                } catch (Exception e) {
                    getView().showEmptyView();
                    return;
                }
                // A set with no pictures counts as empty even when its title parsed.
                if (entity.getPics().isEmpty()) {
                    getView().showEmptyView();
                } else {
                    getView().showPhoto(entity, entity.getPicUrls());
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().toastMessage(msg);
                    getView().showEmptyView();
                }
            }
        });
    }

    /** How many comments the info has. */
    public void getCommentNum(String resourceId, String titleId) {
        Map<String, String> params = siteParams();
        params.put("titleid", titleId == null ? "" : titleId);
        params.put("resourceid", resourceId == null ? "" : resourceId);
        // Comments are counted by listing them: commentid "", page "1000" and type "1" are sent as
        // they stand. The count is the length of the infolist that comes back.
        params.put("commentid", "");
        params.put("page", "1000");
        params.put("type", "1");
        HttpClient.request(APP_ID, "listComment", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONArray list = new JSONObject(data).optJSONArray("infolist");
                    // Zero comments or a missing infolist show nothing, so the view keeps its
                    // previous count.
                    if (getView() != null && list != null && list.length() > 0) {
                        getView().showCommentNum(String.valueOf(list.length()));
                    }
                } catch (Exception e) {
                    // no count to show
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    public void checkCollect(String collectId) {
        UserInfoBean user = new UserManager().getUserInfo();
        // A logged-out user ends the check silently, and the favourite button stays as it is.
        if (!UserManager.isLogin()) {
            return;
        }
        Map<String, String> params = collectParams(user, collectId);
        HttpClient.request(APP_ID, "isCollected", params, new ResultCallback() {
            @Override
            void onResult(boolean result, String message) {
                // ResultCallback reaches this only with a view attached. An unparseable answer
                // gives false, which shows the not-collected state.
                getView().showCollectBtn(result);
            }
        });
    }

    public void collect(InfoBean infoBean) {
        // Unlike the check and the cancel, a logged-out user is sent to the login page here
        // instead of being ignored.
        if (!UserManager.isLogin()) {
            if (getView() != null) {
                getView().intentLogin();
            }
            return;
        }
        UserInfoBean user = new UserManager().getUserInfo();
        // The info's title is sent as collectId and its summary as infoName. Null user or info
        // fields are sent as "".
        Map<String, String> params = collectParams(user, infoBean.getTitle());
        params.put("userName", nonNull(user.getName()));
        params.put("account", nonNull(user.getLoginname()));
        params.put("mobile", nonNull(user.getMobile()));
        params.put("infoName", nonNull(infoBean.getSummary()));
        HttpClient.request(APP_ID, "collect", params, new ResultCallback() {
            @Override
            void onResult(boolean result, String message) {
                // The server's message is toasted whatever the result, and is empty when the
                // answer did not parse. The button only turns on when result is true.
                getView().toastMessage(message);
                if (result) {
                    getView().showCollectBtn(true);
                }
            }
        });
    }

    public void cancelCollect(String collectId) {
        if (!UserManager.isLogin()) {
            return;
        }
        Map<String, String> params = collectParams(new UserManager().getUserInfo(), collectId);
        HttpClient.request(APP_ID, "cancelCollect", params, new ResultCallback() {
            @Override
            void onResult(boolean result, String message) {
                // As in collect, the message is always toasted, and the button only turns off on a
                // true result.
                getView().toastMessage(message);
                if (result) {
                    getView().showCollectBtn(false);
                }
            }
        });
    }

    /** Saves an article's picture as the share image <name>.png beside the default one, quietly. */
    public void downloadImage(String name, String url) {
        // The target is share/ under FileUtils.getExternalDir's pictures directory, while
        // saveShareImage uses the public pictures folder. Both outcomes are ignored.
        String dir = FileUtils.getExternalDir(Environment.DIRECTORY_PICTURES) + "/share/";
        HttpDownloader.download(url, null).setDirPath(dir).setFileName(name + ".png")
                .execute(new DownloadCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                    }

                    @Override
                    public void onFail(int code, String message) {
                    }
                });
    }

    /** Saves the photo to the pictures folder and says where. */
    public void downloadImage(String url) {
        File dir = FileUtils.getPublicDirectory(Environment.DIRECTORY_PICTURES);
        // The name comes from the URL's hash, so the same URL always saves to the same file name.
        // For example, a hashCode of -42 gives photo_42.jpg.
        String name = "photo_" + Math.abs(url.hashCode()) + ".jpg";
        HttpDownloader.download(url, null).setDirPath(dir.getAbsolutePath()).setFileName(name)
                .execute(new DownloadCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        if (getView() != null) {
                            getView().toastMessage("图片已保存至" + file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onFail(int retcode, String msg) {
                        if (getView() != null) {
                            getView().toastMessage("图片保存失败");
                        }
                    }
                });
    }

    /** Keeps the photo as share/<picId>.png in the pictures folder, where the share reads it. */
    public void saveShareImage(String picId, String url) {
        // The target is the share subfolder of the public pictures directory. The file is named
        // picId plus .png, and success and failure are both ignored.
        File dir = new File(FileUtils.getPublicDirectory(Environment.DIRECTORY_PICTURES), "share");
        HttpDownloader.download(url, null).setDirPath(dir.getAbsolutePath()).setFileName(picId + ".png")
                .execute(new DownloadCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                    }

                    @Override
                    public void onFail(int retcode, String msg) {
                    }
                });
    }

    /**
     * Both siteid and siteId carry AppConfig.SITE_ID, so every request sends the site under both
     * spellings.
     */
    private static Map<String, String> siteParams() {
        Map<String, String> params = new HashMap<>();
        params.put("siteid", AppConfig.SITE_ID);
        params.put("siteId", AppConfig.SITE_ID);
        return params;
    }

    /**
     * The base of every favourite request: the user's uuid, the favourite's id and TYPE_INFO, with
     * nulls sent as "".
     */
    private static Map<String, String> collectParams(UserInfoBean user, String collectId) {
        Map<String, String> params = siteParams();
        params.put("userId", nonNull(user.getUuid()));
        params.put("collectId", nonNull(collectId));
        params.put("type", TYPE_INFO);
        return params;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /** A favourite request answered {"result":bool,"message":...}. */
    private abstract class ResultCallback implements HttpClient.HttpCallback {

        abstract void onResult(boolean result, String message);

        @Override
        public void onSuccess(String data) {
            if (getView() == null) {
                return;
            }
            try {
                JSONObject object = new JSONObject(data);
                // Missing keys default to false and "", so an answer without result counts as a
                // failure.
                onResult(object.optBoolean("result", false), object.optString("message", ""));
            } catch (Exception e) {
                // An answer that is not JSON counts as a failure with an empty message.
                onResult(false, "");
            }
        }

        @Override
        public void onFail(String msg) {
            // Transport failures only toast their message and never reach onResult.
            if (getView() != null) {
                getView().toastMessage(msg);
            }
        }
    }
}
