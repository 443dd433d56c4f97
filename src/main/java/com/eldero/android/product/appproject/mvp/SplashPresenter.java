/*
 * Drives the splash screen: it fetches the splash settings and caches their first image, decides
 * from the stored policy flag whether to show the agreement, and keeps an offline Weex package
 * current before the view is told to show Weex. updateWeex compares the server's flag and version
 * with the map stored under "FlagAndVersion". On a new flag or a changed version, downloadWeex
 * fetches a zip into the downloads cache while a progress dialog is shown. unZip then extracts the
 * zip under that directory and saves the map. Results reach the view only through getView() null
 * checks, so a detached view just drops them.
 */
package com.eldero.android.product.appproject.mvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.appupdate.TransMapUtil;
import com.eldero.android.appupdate.WeexUpdateDialog;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.AgreementBean;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ZipUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.request.DownloadListener;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.UpdateModelService;
import com.eldero.android.service.UserService;
import com.eldero.android.splash.SplashEntity;
import com.eldero.android.splash.SplashService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashPresenter extends BasePresenter<SplashContract.View, ActivityEvent> implements SplashContract.Preserent {

    /**
     * The service fields are filled by ARouter injection by route path; methods that check one for
     * null return early or fall back when it was not injected.
     */
    @Autowired(name = "/splash/SplashModel")
    public SplashService splashService;

    @Autowired(name = "/appupdate/VersionUpdateModel")
    public UpdateModelService updateModelService;

    @Autowired(name = "/agreement/AgreementModel")
    public AgreementService agreementService;

    @Autowired(name="/jmuba/AnalyticsModel")
    public AnalyticsService analyticsService;

    @Autowired(name="/user/UserModel")
    public UserService userService;

    /**
     * Shared by the download callbacks: it is created when the download starts, updated on
     * progress and dismissed on failure or after extraction starts.
     */
    private WeexUpdateDialog weexUpdateDialog;

    @Override
    public void getSplash() {
        if (splashService == null) {
            return;
        }
        splashService.requestSplash(new RequestCallBack<SplashEntity>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                if (getView() == null) {
                    return;
                }
                getView().toastMessage(errMsg);
            }

            @Override
            public void onSuccess(SplashEntity result) {
                if (result == null) {
                    return;
                }
                // A null login type leaves the stored value untouched, and the same goes for
                // grayscale when opengjr is null; "1" turns grayscale on and any other value turns
                // it off.
                if (result.getLogintype() != null) {
                    SPUtils.init().put("login_type", result.getLogintype());
                }
                if (result.getOpengjr() != null) {
                    if ("1".equals(result.getOpengjr())) {
                        ElderoUtils.setGrayscale(true);
                    } else {
                        ElderoUtils.setGrayscale(false);
                    }
                }

                // 有欢迎页图片
                if (result.getPics() != null && result.getPics().size() > 0) {
                    downloadSplashImg(result.getPics().get(0).getPic());
                }
                if (result.getPics() != null && result.getPics().size() > 0) {
                    if (getView() != null) {
                        getView().showSplash(result);
                    }
                }
            }
        });
    }

    @Override
    public void updateWeex(Activity activity) {
        updateModelService.requestVersionFlag(new RequestCallBack<JSONObject>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                if (getView() != null) {
                    getView().showWeex();
                }
            }
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onSuccess(JSONObject result) {
                // A failed request, a null result, missing data, an unsafe flag, an empty field
                // and an unchanged version all end in showWeex with no download, so startup goes
                // on.
                if (result == null) {
                    if (getView() != null) {
                        getView().showWeex();
                    }
                    return;
                }
                JSONObject data = result.getJSONObject("data");
                if (data != null) {
                    String weexOffline = data.getString("weexOffline");
                    final String flag = data.getString("flag");
                    final String zipUrl = data.getString("zipUrl");
                    String weeksVersion = data.getString("weeksVersion");
                    // The directory check runs only for a non-empty flag; an empty flag is caught
                    // by the emptiness check below.
                    if (!StringUtils.isEmpty(flag) && !isInsideDownloadDir(flag)) {
                        if (getView() != null) {
                            getView().showWeex();
                        }
                        return;
                    }
                    // This write happens before the emptiness check, so weexDir is updated even
                    // when the flow stops there. For example, flag "pkg" and weexOffline "x/y/a/b"
                    // store "pkg/a/b".
                    SPUtils.init().putString("weexDir", flag + "/" + getSubStr(weexOffline));
                    String flagAndVersion = SPUtils.init().getString("FlagAndVersion");
                    Map<String, String> versionMap = new HashMap<>();
                    if (StringUtils.isEmpty(weexOffline) || StringUtils.isEmpty(flag) || StringUtils.isEmpty(zipUrl) || StringUtils.isEmpty(weeksVersion)) {
                        if (getView() != null) {
                            getView().showWeex();
                        }
                        return;
                    }

                    // The stored map is parsed from text; each flag maps to the last version whose
                    // package extracted with at least one file.
                    if (!StringUtils.isEmpty(flagAndVersion)) {
                        versionMap = TransMapUtil.transStringToMap(flagAndVersion);
                        if (versionMap.containsKey(flag)) {
                            if (!versionMap.get(flag).equals(weeksVersion)) {
                                // Replaces the old version for this flag. isDelete is true so that
                                // the files of the older package are removed before the new one is
                                // extracted.
                                versionMap.remove(flag, versionMap.get(flag));
                                versionMap.put(flag, weeksVersion);
                                downloadWeex(activity, zipUrl, flag, true, versionMap);
                            } else {
                                if (getView() != null) {
                                    getView().showWeex();
                                }
                            }
                        } else {
                            // A flag not yet recorded is downloaded without deleting anything
                            // first.
                            versionMap.put(flag, weeksVersion);
                            downloadWeex(activity, zipUrl, flag, false, versionMap);
                        }
                    } else {
                        versionMap.put(flag, weeksVersion);
                        downloadWeex(activity, zipUrl, flag, false, versionMap);
                    }
                } else {
                    if (getView() != null) {
                        getView().showWeex();
                    }
                }
            }
        });
    }

    /**
     * Resolves both paths canonically, so "." and ".." segments are collapsed before comparing.
     * For example, flag "pkg" gives ".../Download/pkg" and passes, while ".." resolves above the
     * base and fails. The separator suffix also rejects a flag that resolves to the base itself.
     * An IOException counts as outside.
     */
    private boolean isInsideDownloadDir(String flag) {
        try {
            String base = new File(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS)).getCanonicalPath();
            String target = new File(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS + "/" + flag + "/")).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Keeps the last two '/'-separated segments. For "x/y/a/b", the first pass prepends "/b" and
     * cuts to "x/y/a", and the second prepends "/a", giving "/a/b". Dropping the leading slash
     * gives "a/b".
     */
    private String getSubStr(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            int lastLi = str.lastIndexOf("/");
            sb.insert(0, str.substring(lastLi));
            str = str.substring(0, lastLi);
        }
        String result = sb.toString();
        return result.substring(1);
    }

    @Override
    public void getLocalPic() {
        // The view receives whatever path the service reports; nothing is downloaded here.
        if (getView() == null || splashService == null) {
            return;
        }
        getView().showLocalPic(splashService.getLocalPic());
    }

    @Override
    public void downloadPic() {
        if (splashService == null) {
            return;
        }
        // The view receives one callback, success or failure, depending on the boolean that
        // copySplashImg returns.
        if (splashService.copySplashImg()) {
            if (getView() == null) {
                return;
            }
            getView().downloadSuccess();
        } else {
            if (getView() == null) {
                return;
            }
            getView().downloadFailed();
        }
    }

    @Override
    public void getAgreement() {
        // Without the agreement service, the countdown starts directly, as it does when the
        // request fails.
        if (agreementService == null) {
            if (getView() != null) {
                getView().startMyCount();
            }
            return;
        }
        agreementService.requestAgreement(new RequestCallBack<AgreementBean>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                if (getView() != null) {
                    getView().startMyCount();
                }
            }

            @Override
            public void onSuccess(AgreementBean result) {
                // A null body shows the error view instead of the countdown, unlike a failed
                // request.
                if (result == null) {
                    if (getView() != null) {
                        getView().showErrorView();
                    }
                    return;
                }

                if (getView() == null) {
                    return;
                }
                getView().hideStatusView();
                // agreePolicy defaults to false, so the agreement is shown until that preference
                // has been stored as true.
                boolean agreePolicy = SPUtils.init().getBoolean("agreePolicy", false);
                if (agreePolicy) {
                    getView().startMyCount();
                } else {
                    getView().showAgreement();
                }
            }
        });
    }

    @Override
    public void sendNormalAnalytics(String eventName, String secondEvent) {
        if(userService==null){
            return;
        }
        UserInfoBean userInfoBean = userService.getUserInfo();
        // A missing user is reported with empty name and card id; the UUID comes from PhoneUtils,
        // and "1" is passed as a fixed argument.
        analyticsService.reqeustNormalAnalytics(userInfoBean==null?"":userInfoBean.getName(), PhoneUtils.getUUID(),eventName,secondEvent,"1",userInfoBean==null?"":userInfoBean.getCardid());
    }


    private void downloadWeex(final Activity activity, String zipUrl, final String flag, final boolean isDelete, final Map<String, String> map) {
        // The zip is saved as flag.zip in the downloads cache, and unZip extracts it into
        // downloads/flag/ under the same cache.
        final String savePath = SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS);
        if (isDelete) {
            // Deleting happens before the request is made, so the older files are gone whether or
            // not the new download succeeds.
            FileUtils.deleteDir(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS + "/" + flag + "/"));
        }
        HttpUtils.downLoad(zipUrl, new DownloadListener() {
            @Override
            public void onStartDownload(long length) {
                // The dialog is created on the UI thread, and progress updates check for it
                // because they may arrive before it exists.
                activity.runOnUiThread(() -> {
                    weexUpdateDialog = new WeexUpdateDialog(activity);
                    weexUpdateDialog.show();
                    weexUpdateDialog.setProgress(0);
                });
            }

            @Override
            public void onProgress(int progress) {
                activity.runOnUiThread(() -> {
                    if (weexUpdateDialog != null) {
                        weexUpdateDialog.setProgress(progress);
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                if (weexUpdateDialog != null) {
                    weexUpdateDialog.dismiss();
                }
            }
        })
                .setDirName(savePath)
                .setFileName(flag + ".zip")
                .execute(new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(File result) {
                        // unZip only schedules extraction on an io thread, so the dialog is
                        // dismissed while extraction may still be running; showWeex comes later
                        // from unZip.
                        unZip(result, flag, map);
                        if (weexUpdateDialog != null) {
                            weexUpdateDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(int erroCode, String msg) {
                        if (weexUpdateDialog != null) {
                            weexUpdateDialog.dismiss();
                        }
                        // A failed fetch keeps the previously stored version map, so the same
                        // download is tried again on the next start.
                        if (getView() != null) {
                            getView().showWeex();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void unZip(File file, String flag, Map<String, String> map) {
        // The extracted file list is emitted from the io thread and handled on the main thread,
        // where the view is touched.
        Observable.<List<File>>create(emitter -> emitter.onNext(ZipUtils.unzipFile(file, FileUtils.getFileByPath(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS + "/" + flag + "/")))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // A package with no files, like an unreadable one, goes on with the start
                    // without recording the version.
                    if (list != null && list.size() > 0) {
                        // The version map is saved only here, after files exist on disk, so an
                        // interrupted download or extraction leaves the old version recorded.
                        SPUtils.init().putString("FlagAndVersion", TransMapUtil.transMapToString(map));
                    }
                    if (getView() != null) {
                        getView().showWeex();
                    }
                }, throwable -> {
                    // An unreadable archive, like a failed download, goes on with the start as when
                    // there is no update.
                    if (getView() != null) {
                        getView().showWeex();
                    }
                });
    }

    private void downloadSplashImg(String path) {
        if (splashService == null) {
            return;
        }
        // The image is saved as splash.jpg in the service's local picture directory, and the
        // request is bound to the lifecycle until the DESTROY event.
        HttpUtils.downLoad(path).setDirName(splashService.getLocalpic()).setFileName("splash.jpg").execute(getLifecycle(), ActivityEvent.DESTROY, new RequestCallBack<File>() {
            @Override
            public void onSuccess(File file) {
                if (getView() == null) {
                    return;
                }
                getView().showLocalPic(file.getPath());

            }

            @Override
            public void onFail(int erroCode, String msg) {
                if (getView() == null) {
                    return;
                }
                // On failure, the view falls back to the path from getLocalPic, which is also what
                // getLocalPic() in this class shows.
                getView().showLocalPic(splashService.getLocalPic());

            }
        });
    }

}
