/*
 * Presenter for the splash screen that fetches splash data, the privacy-agreement state and the
 * hybrid package version through injected services, then tells the view what to show. The hybrid
 * update runs as a chain: updateWeex compares the server version with the flag-to-version map
 * stored under "FlagAndVersion", downloadWeex fetches the zip while the shared weexUpdateDialog
 * shows progress, and unZip unpacks it and saves the map. Most paths of that chain end in showWeex
 * on the view, so the start goes on whether or not an update happened. View calls are guarded by
 * getView() checks, so a detached view just receives nothing.
 */
package com.eldero.android.splash;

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

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashPresenter extends BasePresenter<SplashContract.View, ActivityEvent> implements SplashContract.Preserent{
    /**
     * Progress dialog shared by the download callbacks; created when the download starts and
     * dismissed on success or failure, and null until the first download starts.
     */
    private WeexUpdateDialog weexUpdateDialog;
    /**
     * Services are looked up by route path through ARouter injection; they stay null unless
     * injected, which is why most methods check them before use.
     */
    @Autowired(name = "/splash/SplashModel")
    public SplashService splashService;
    @Autowired(name = "/agreement/AgreementModel")
    public AgreementService agreementService;
    @Autowired(name = "/jmuba/AnalyticsModel")
    public AnalyticsService analyticsService;
    @Autowired(name = "/user/UserModel")
    public UserService userService;
    @Autowired(name = "/appupdate/VersionUpdateModel")
    public UpdateModelService updateModelService;

    @Override
    public void downloadPic() {
        // Without the service neither downloadSuccess nor downloadFailed reaches the view.
        if(splashService == null)
            return;
        boolean success = splashService.copySplashImg();
        if(success){
            if(getView()!=null)
                getView().downloadSuccess();
        }else {
            if(getView()!=null)
                getView().downloadFailed();
        }
    }

    // 隐私政策
    @Override
    public void getAgreement() {
        // With no agreement service the agreement step is skipped and the countdown starts at
        // once.
        if(agreementService == null){
            if(getView() != null)
                getView().startMyCount();
            return;
        }
        agreementService.requestAgreement(new RequestCallBack<AgreementBean>() {
            @Override
            public void onSuccess(AgreementBean jsonObject) {
                if(jsonObject == null) {
                    if (getView() != null)
                        getView().showErrorView();
                }else {
                    if(getView() != null){
                        getView().hideStatusView();
                        // "agreePolicy" defaults to false, so a user who never accepted is shown
                        // the agreement and the countdown waits.
                        if(SPUtils.init().getBoolean("agreePolicy",false))
                            getView().startMyCount();
                        else
                            getView().showAgreement();
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if(getView() != null){
                    // A failed agreement request does not block the start; the countdown begins
                    // without showing the agreement.
                    getView().startMyCount();
                }
            }
        });
    }

    @Override
    public void getLocalPic() {
        if(getView() != null && splashService!=null)
            getView().showLocalPic(splashService.getLocalPic());
    }

    @Override
    public void getSplash() {
        if(splashService == null)
            return;
        splashService.requestSplash(new RequestCallBack<SplashEntity>() {
            @Override
            public void onSuccess(SplashEntity m) {
                if(m == null)
                    return;
                // Login type and grayscale are applied as side effects before any picture check,
                // so they take effect even when the entity has no pictures.
                if(m.getLogintype()!=null)
                    SPUtils.init().put("login_type",m.getLogintype());
                // Only the exact string "1" turns grayscale on; any other non-null value turns it
                // off.
                if(m.getOpengjr()!=null)
                    ElderoUtils.setGrayscale("1".equals(m.getOpengjr()));
                // Only the first picture is downloaded; showSplash receives the whole entity while
                // that download is still running.
                if(m.getPics()!=null && m.getPics().size()>0) {
                    downloadSplashImg((m.getPics().get(0)).getPic());
                }
                if(m.getPics()!=null && m.getPics().size()>0 && getView()!=null ) {
                    getView().showSplash(m);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if(getView()!=null)
                    getView().toastMessage(errMsg);
            }
        });
    }

    // 统计普通事件
    @Override
    public void sendNormalAnalytics(String eventid , String extend) {
        if(analyticsService == null || userService ==null)
            return;
        UserInfoBean info = userService.getUserInfo();
        // Identity field depends on user type: type 2 sends the card id, any other type the papers
        // number, and empty strings are sent when there is no user info.
        analyticsService.reqeustNormalAnalytics(info==null?"":info.getName(), PhoneUtils.getUUID(), eventid, extend, "1", info==null?"":
                (info.getUsertype() == 2 ? info.getCardid() : info.getPapersnumber()));
    }

    // 更新混合应用
    @Override
    public void updateWeex(Activity activity){
        // Every branch of onSuccess either calls showWeex or hands over to downloadWeex, which
        // reports back to the view when it ends.
        updateModelService.requestVersionFlag(new RequestCallBack<JSONObject>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if(jsonObject == null){
                    if (getView()!=null)
                        getView().showWeex();
                    return;
                }

                JSONObject datas = jsonObject.getJSONObject("data");
                if(datas!=null){
                    String weexOffline = datas.getString("weexOffline");
                    String flag = datas.getString("flag");
                    String zipUrl = datas.getString("zipUrl");
                    String weeksVersion = datas.getString("weeksVersion");
                    // Stored before the fields are validated, so it is written even when the
                    // update is then skipped. Example: flag "a" and weexOffline "x/y/z" store
                    // "a/y/z".
                    SPUtils.init().putString("weexDir",flag+"/"+getSubStr(weexOffline));
                    // Holds the flag-to-version map serialized by TransMapUtil; empty on first
                    // run.
                    String sp = SPUtils.init().getString("FlagAndVersion");
                    Map<String,String> transMap = new HashMap<>();

                    // 下载混合包
                    if(StringUtils.isEmpty(weexOffline) || StringUtils.isEmpty(flag)
                            || StringUtils.isEmpty(zipUrl) || StringUtils.isEmpty(weeksVersion)){
                        if(getView()!=null)
                            getView().showWeex();
                        return;
                    }
                    // First run: a map with only this flag is saved after unpacking, and no old
                    // directory needs removing.
                    if(StringUtils.isEmpty(sp)){
                        transMap.put(flag,weeksVersion);
                        downloadWeex(activity,zipUrl,flag,false,transMap);
                        return;
                    }
                    Map<String, String> map = TransMapUtil.transStringToMap(sp);
                    if (map.containsKey(flag)) {
                        // Same version means the package is current and no download is made; a
                        // different version replaces the entry and sets rm so the old unpacked
                        // directory is deleted first.
                        if(map.get(flag).equals(weeksVersion)){
                            if (getView()!=null)
                                getView().showWeex();
                        }else {
                            map.remove(flag, map.get(flag));
                            map.put(flag, weeksVersion);
                            downloadWeex(activity,zipUrl,flag,true,map);
                        }
                    } else {
                        // An unknown flag is added beside the versions of the other flags already
                        // stored, and nothing is deleted.
                        map.put(flag, weeksVersion);
                        downloadWeex(activity,zipUrl,flag,false,map);
                    }
                }else{
                    if (getView()!=null)
                        getView().showWeex();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (getView()!=null)
                    getView().showWeex();
            }
        });
    }

    // 下载启动页图片
    private void downloadSplashImg(String url){
        if (splashService == null)
            return;
        // Saved as splash.jpg in the service's local picture directory; the request is bound to
        // the activity lifecycle and ends at DESTROY.
        HttpUtils.downLoad(url).setDirName(splashService.getLocalpic()).setFileName("splash.jpg")
                .execute(getLifecycle(), ActivityEvent.DESTROY, new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(File file) {
                        if (getView()!=null)
                            getView().showLocalPic(file.getPath());
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // On failure the view falls back to the picture stored earlier.
                        if (getView()!=null)
                            getView().showLocalPic(splashService.getLocalPic());
                    }
                });
    }

    // 获取路径最后两段的字符串
    private String getSubStr(String str){
        // Expects at least two '/' in the string. Example "x/y/z": the first pass takes "/z" and
        // leaves "x/y", the second takes "/y", giving "/y/z".
        if (StringUtils.isEmpty(str))
            return "";
        StringBuilder stringBuilder = new StringBuilder();
        int start = 0;
        for (int i = 0; i < 2; i++) {
            start = str.lastIndexOf('/');
            stringBuilder.insert(0,str.substring(start));
            str = str.substring(0,start);
        }
        // Drops the leading slash, so "/y/z" becomes "y/z".
        return stringBuilder.substring(1);
    }

    // 下载混合包
    // The new version is recorded only once its package is unpacked, so a failed download is
    // fetched again at the next start.
    private void downloadWeex(Activity activity,String url,String flag,boolean rm,Map<String,String> map){
        // The flag becomes a directory name, so it must resolve strictly inside the download
        // directory; a flag such as "../other" is refused and the start goes on without an update.
        if (!isInDownloadDir(flag)){
            if (getView()!=null)
                getView().showWeex();
            return;
        }
        // Clears the previous unpacked files of this flag so the new version is not mixed with
        // stale ones.
        if (rm)
            FileUtils.deleteDir(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS+"/"+flag+"/"));
        HttpUtils.downLoad(url, new DownloadListener() {
            @Override
            public void onStartDownload(long byteSize) {
                // The dialog is created and updated through runOnUiThread so it is only touched on
                // the UI thread.
                activity.runOnUiThread(() -> {
                    weexUpdateDialog = new WeexUpdateDialog(activity);
                    weexUpdateDialog.show();
                    weexUpdateDialog.setProgress(0);
                });
            }

            @Override
            public void onProgress(int percent) {
                activity.runOnUiThread(() -> {
                    if(weexUpdateDialog !=null)
                        weexUpdateDialog.setProgress(percent);
                });
            }

            @Override
            public void onFail(String errorInfo) {
                // This listener only closes the dialog; the view is resumed by the onFail of the
                // execute callback.
                if(weexUpdateDialog !=null){
                    weexUpdateDialog.dismiss();
                }
            }
        }).setDirName(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS))
                .setFileName(flag+".zip")
                .execute(new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(File file) {
                        // Unpacking runs in the background, so the dialog closes here while unZip
                        // later calls showWeex.
                        unZip(file,flag,map);
                        if(weexUpdateDialog !=null)
                            weexUpdateDialog.dismiss();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if(weexUpdateDialog !=null){
                            weexUpdateDialog.dismiss();
                        }
                        if(getView()!=null)
                            getView().showWeex();
                    }
                });
    }

    // 判断混合包目录是否位于下载目录内
    private boolean isInDownloadDir(String flag){
        try {
            // Both paths are made canonical so ".." and links are resolved before they are
            // compared.
            File base = new File(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS)).getCanonicalFile();
            File target = new File(base, flag).getCanonicalFile();
            // The trailing separator makes an empty flag, which resolves to the base itself, fail,
            // as does a sibling such as "Download2".
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // 解压混合包
    @SuppressLint("CheckResult")
    private void unZip(File file,String flag,Map<String,String> map){
        Observable.create((ObservableOnSubscribe<List<File>>) emitter -> {
            // Unpacks into Downloads/flag/, the same directory deleted when rm is set.
            List<File> files = ZipUtils.unzipFile(file, FileUtils.getFileByPath(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS+"/"+flag+"/")));
            emitter.onNext(files);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    // A package with no files, like an unreadable one, goes on with the start
                    // without recording the version.
                    if (files!=null && files.size()>0){
                        // The only place the version map is saved, so a version counts as
                        // installed only after its files were extracted.
                        SPUtils.init().putString("FlagAndVersion",TransMapUtil.transMapToString(map));
                    }
                    if(getView()!=null)
                        getView().showWeex();

                }, throwable -> {
                    // An unreadable archive, like a failed download, goes on with the start as when
                    // there is no update.
                    if(getView()!=null)
                        getView().showWeex();
                });
    }

}
