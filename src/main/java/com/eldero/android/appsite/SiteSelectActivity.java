/*
 * Lets the user pick a site from a two-level list of sorts and their sites, saves the choice, then
 * checks for an offline web package for it. initData shows a loading state and asks the presenter
 * for all sites. The presenter answers with showSiteSortList or showEmptyView, and
 * showSiteSortList picks a sort and has the presenter push that sort's sites to showSiteList.
 * Tapping a site saves it through the presenter, returns RESULT_OK, leaves the screen and calls
 * setWeexCache. When the version from the server is new or changed, downloadWeex fetches the zip
 * and unZip extracts it off the main thread. Only a non-empty extraction records the version and
 * opens /main/MainActivity.
 */
package com.eldero.android.appsite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.appsite.adapter.SiteListAdapter;
import com.eldero.android.appsite.adapter.SiteSortListAdapter;
import com.eldero.android.appsite.bean.Site;
import com.eldero.android.appsite.bean.SiteSort;
import com.eldero.android.appsite.databinding.ActivitySiteSelectBinding;
import com.eldero.android.appupdate.TransMapUtil;
import com.eldero.android.appupdate.WeexUpdateDialog;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.ZipUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.request.DownloadListener;
import com.eldero.android.service.UpdateModelService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Opened through ARouter at this path. The updateModelService field is filled by
 * SiteSelectActivity$$ARouter$$Autowired.
 */
@Route(path = "/appsite/SiteSelectActivity")
public class SiteSelectActivity
        extends BaseActivity<SiteSelectPresenter,ActivitySiteSelectBinding>
        implements SiteSelectContract.View{

    private SiteSortListAdapter siteSortListAdapter;
    private SiteListAdapter siteListAdapter;
    /**
     * The sort whose sites are shown. It is set by showSiteSortList and by taps on the sort list,
     * and read when a site is saved. While it is null, the sort id is saved as an empty string.
     */
    private SiteSort mSiteSort;
    /**
     * Created anew when each download starts and used by the progress and failure callbacks. Null
     * until the first download starts.
     */
    private WeexUpdateDialog weexUpdateDialog;

    @Autowired(name = "/appupdate/VersionUpdateModel")
    public UpdateModelService updateModelService;

    @Override
    public ActivitySiteSelectBinding getBinding(LayoutInflater inflater) {
        return ActivitySiteSelectBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        binding.topToolbar.setOnLeftClickListener(this::onBackPressed);
        binding.siteSortRl.setLayoutManager(new LinearLayoutManager(this));
        binding.siteRl.setLayoutManager(new LinearLayoutManager(this));
        siteSortListAdapter = new SiteSortListAdapter();
        binding.siteSortRl.setAdapter(siteSortListAdapter);
        siteListAdapter = new SiteListAdapter();
        binding.siteRl.setAdapter(siteListAdapter);
        // A sort without a site list shows an empty list instead of handing null to the adapter.
        siteSortListAdapter.setOnItemClickListener((data,pos) -> {
            mSiteSort = data;
            List<Site> list = data.getSiteList();
            if(list == null)
                list = new ArrayList<>();
            siteListAdapter.notifyRefresh(list);
        });
        siteListAdapter.setOnItemClickListener((data,pos) -> {
            // The site is saved first, then RESULT_OK is set and onBackPressed runs. setWeexCache
            // is called last, after onBackPressed.
            presenter.setSite(
                    mSiteSort != null ? mSiteSort.getIid() : "",
                    data.getIid(),
                    data.getName()
            );
            setResult(Activity.RESULT_OK);
            onBackPressed();
            setWeexCache();
        });
    }

    @Override
    public void initData() {
        // The loading view stays until a later view callback hides it or replaces it with the
        // empty or error view.
        binding.statusView.showLoading();
        presenter.requestAllSite();
    }

    //下载weex
    private void downloadWeex(String url , String flag, boolean clearOldFiles, Map map){
        File downloadDir = new File(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS));
        // Both the unpack folder and the zip file must resolve inside the downloads cache;
        // otherwise nothing is deleted or downloaded. Example: a flag of "a/../../x" resolves
        // above the cache folder and is rejected.
        if (!isInsideDir(downloadDir, new File(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS + "/" + flag + "/")))
                || !isInsideDir(downloadDir, new File(downloadDir, flag + ".zip"))) {
            return;
        }
        // clearOldFiles is true only on a version change. The old unpacked files go so that no
        // stale files mix with the new package.
        if (clearOldFiles){
            FileUtils.deleteDir(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS+"/"+flag+"/"));
        }
        // The zip is saved as <flag>.zip in the downloads cache, the same path checked above, and
        // the request is bound to the activity's DESTROY event. The start and progress callbacks
        // post their dialog work with runOnUiThread.
        HttpUtils.downLoad(url, new DownloadListener() {
            @Override
            public void onStartDownload(long downLoadTotal) {
                runOnUiThread(() -> {
                    weexUpdateDialog = new WeexUpdateDialog(SiteSelectActivity.this);
                    weexUpdateDialog.show();
                    weexUpdateDialog.setProgress(0);
                });
            }

            @Override
            public void onProgress(int progress) {
                runOnUiThread(() -> {
                    if (weexUpdateDialog != null) {
                        weexUpdateDialog.setProgress(progress);
                    }
                });
            }

            @Override
            public void onFail(String errorInfo) {
                if (weexUpdateDialog != null) {
                    weexUpdateDialog.dismiss();
                }
            }
        }).setDirName(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS)).setFileName(flag+".zip").execute(this, ActivityEvent.DESTROY, new RequestCallBack<File>() {
            @Override
            public void onSuccess(File result) {
                // unZip only schedules extraction on an io thread, so the dialog is dismissed
                // before unpacking finishes.
                unZip(result,flag,map);
                if (weexUpdateDialog!=null){
                    weexUpdateDialog.dismiss();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (weexUpdateDialog!=null){
                    weexUpdateDialog.dismiss();
                }
            }
        });
    }


    //截取url相对路径
    private String getSubStr(String str){
        // Keeps the last two '/'-separated segments. Each of the two passes moves the text from
        // the last '/' onward to the front of the builder and cuts it from sub. The leading '/' is
        // then dropped. Example: "x/app/dist/index.js" gives "/index.js", then "/dist/index.js",
        // and the result is "dist/index.js". A non-empty input needs at least two '/' characters,
        // or substring(-1) throws.
        if (StringUtils.isEmpty(str)){
            return "";
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            int i = 0 ;
            String sub = str;
            while (i<2){
                int slashIndex = sub.lastIndexOf('/');
                stringBuilder.insert(0,sub.substring(slashIndex));
                sub = sub.substring(0,slashIndex);
                i++;
            }
            return stringBuilder.substring(1);
        }
    }
    //解压
    @SuppressLint("CheckResult")
    private  void unZip(File file , String flag, Map map) {
        // The archive is read on the io scheduler and the list is handled on the main thread.
        // bindToLifecycle ties the chain to the activity's lifecycle.
        Observable.create((ObservableOnSubscribe<List<File>>) emitter -> {
            File destDir = FileUtils.getFileByPath(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS + "/" + flag + "/"));
            // Every entry name is checked before anything is written. If any entry would land
            // outside the target folder, an empty list is emitted, so nothing is extracted and the
            // version is not recorded.
            if (!entriesInsideDir(file, destDir)) {
                emitter.onNext(new ArrayList<>());
                return;
            }
            // An IOException from opening or reading the archive, here or in entriesInsideDir,
            // goes to the error handler below.
            List<File> list = ZipUtils.unzipFile(file, destDir);
            emitter.onNext(list);
        })
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The new version is recorded and MainActivity opens only when at least one file
                    // was extracted.
                    if (list != null && list.size() > 0) {
                        SPUtils.init().putString("FlagAndVersion",TransMapUtil.transMapToString(map));
                        ARouter.getInstance().build("/main/MainActivity").navigation();
                    }
                }, throwable -> {
                    // An unreadable archive skips navigation.
                });
    }

    /**
     * Compares canonical paths, which resolve ".." segments and symbolic links. The separator is
     * added before startsWith so that a sibling such as ".../Download2" does not count as inside
     * ".../Download". Any IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads only the entry list and writes nothing. An archive with no entries passes.
     */
    private static boolean entriesInsideDir(File zip, File destDir) throws IOException {
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                // Each entry name is resolved against destDir, so a name such as "../x" fails the
                // check.
                if (!isInsideDir(destDir, new File(destDir, entries.nextElement().getName()))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Asks the update service for the current package flag, zip address and version. When data is
     * present, weexDir is stored before the fields are checked. The download path depends on what
     * FlagAndVersion holds for the flag. A null response or a failure does nothing.
     */
    public void setWeexCache(){
        updateModelService.requestVersionFlag(new RequestCallBack<JSONObject>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(JSONObject result) {
                if(result == null){
                    return;
                }else {
                    JSONObject data = result.getJSONObject("data");
                    if (data != null) {
                        String weexOffline = data.getString("weexOffline");
                        String flag = data.getString("flag"); //根目录
                        String zipUrl = data.getString("zipUrl"); //zip包的地址
                        String weeksVersion = data.getString("weeksVersion");
                        // Example: flag "biz" with weexOffline "x/app/dist/index.js" stores
                        // "biz/dist/index.js".
                        SPUtils.init().putString("weexDir",flag+"/"+getSubStr(weexOffline));
                        String flagAndVersion = SPUtils.init().getString("FlagAndVersion");
                        Map map = new HashMap();
                        // FlagAndVersion maps each flag to its last recorded version. A download
                        // starts only when the flag is new or its version differs. The new version
                        // is stored only once its package is unpacked, so a download that fails or
                        // is cut off with this screen is tried again at the next check.
                        if (!StringUtils.isEmpty(weexOffline) && !StringUtils.isEmpty(flag) && !StringUtils.isEmpty(zipUrl) && !StringUtils.isEmpty(weeksVersion)){
                            if (!StringUtils.isEmpty(flagAndVersion)){ //有weex
                                map = TransMapUtil.transStringToMap(flagAndVersion);
                                if (map.containsKey(flag)){ //有这项业务的weex
                                    String version = (String) map.get(flag); //这个业务历史存过的weex版本
                                    // An unchanged version starts no download and leaves the cache
                                    // and the stored map as they are.
                                    if (!version.equals(weeksVersion)){ //业务版本不相等 更新
                                        map.remove(flag,map.get(flag));
                                        // The map passed on already holds the new version for this
                                        // flag. It is written to preferences only after a
                                        // non-empty unpack.
                                        map.put(flag,weeksVersion);
                                        //先把缓存清除
                                        downloadWeex(zipUrl , flag ,true, map);
                                    }
                                }else { //没有这个业务的页面
                                    map.put(flag,weeksVersion);
                                    downloadWeex(zipUrl , flag ,false, map);
                                }
                            }else { //没有weex
                                map.put(flag,weeksVersion);
                                downloadWeex(zipUrl , flag ,false, map);
                            }
                        }
                    }
                }
            }
            @Override
            public void onFail(int errorCode, String msg) {
                // A failed version check leaves the stored package and FlagAndVersion unchanged.
                return ;
            }
        });
    }

    @Override
    public void setPresenter() {
        presenter = new SiteSelectPresenter();
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
    }

    @Override
    public void showErrorView() {
        binding.statusView.showError();
    }

    @Override
    public void showSiteList(List<Site> list) {
        siteListAdapter.notifyRefresh(list);
    }

    @Override
    public void showSiteSortList(List<SiteSort> siteSortList, SiteSort defaultSort) {
        binding.statusView.hideView();
        // The sort chosen last time is shown again; without one, the first sort.
        mSiteSort = defaultSort != null ? defaultSort : siteSortList.get(0);
        // The presenter calls this only with a non-empty list, so get(0) always has an element.
        // The chosen sort is marked selected before the sort adapter is refreshed.
        mSiteSort.setSelected(true);
        presenter.getSiteList(mSiteSort);
        siteSortListAdapter.notifyRefresh(siteSortList);
    }

    @Override
    public void toastMessage(String message) {
        ToastUtils.showShort(message);
    }
}
