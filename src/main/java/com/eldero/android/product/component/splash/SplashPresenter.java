/*
 * Keeps a copy of the latest splash picture in a splash folder under the pictures directory.
 * loadLocalPic can show that file at once, while loadSplash fetches the answer whose first picture
 * replaces it for the next start. The answer is parsed with Gson into SplashEntity. Its login type
 * goes to SpUtils, its first picture is downloaded, and the view gets the entity. saveImage copies
 * the kept file out into the pictures folder itself, and updateLocation only writes settings.
 */
package com.eldero.android.product.component.splash;

import android.os.Environment;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.complat.http.HttpDownloader;
import com.eldero.android.complat.http.callback.DownloadCallback;
import com.eldero.android.complat.http.download.DownloadListener;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.splash.SplashEntity;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The splash screen's data: the splash answer ("splash"), whose first picture is kept as splash.jpg
 * for the next start, the saved picture copied to the pictures folder, and the located province and
 * city kept in the settings.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    static final String SPLASH_FILE = "splash.jpg";

    /**
     * Returns null when FileUtils gives no pictures directory; every caller then skips its file
     * work.
     */
    private static File splashDir() {
        File pictures = FileUtils.getDirectory(Environment.DIRECTORY_PICTURES);
        return pictures == null ? null : new File(pictures, "splash");
    }

    public void loadLocalPic() {
        if (getView() == null) {
            return;
        }
        File dir = splashDir();
        File pic = dir == null ? null : new File(dir, SPLASH_FILE);
        // An empty path tells the view there is no kept picture, which is the case until a first
        // download has written the file.
        getView().showLocalPic(pic != null && pic.isFile() ? pic.getAbsolutePath() : "");
    }

    public void loadSplash() {
        Map<String, String> params = new HashMap<>();
        params.put("uuid", "");
        HttpClient.request(BaseConfig.JMPORTAL_APP_ID, "splash", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                SplashEntity entity;
                try {
                    entity = new Gson().fromJson(data, SplashEntity.class);
                } catch (Exception e) {
                    entity = null;
                }
                // A bad answer, or one with no pictures, leaves the view untouched, so whatever
                // loadLocalPic showed stays.
                if (entity == null || entity.getPics() == null || entity.getPics().isEmpty()) {
                    return;
                }
                if (entity.getLogintype() != null) {
                    SpUtils.getInstance().put("login_type", entity.getLogintype());
                }
                // The download starts before the view check, so the kept file is refreshed even
                // when no view is attached.
                keepPicture(entity.getPics().get(0).getPic());
                if (getView() != null) {
                    getView().showSplash(entity);
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().toastMessage(msg);
                }
            }
        });
    }

    /** Downloads the picture as splash.jpg, shown by loadLocalPic at the next start. */
    private void keepPicture(String url) {
        File dir = splashDir();
        if (url == null || url.isEmpty() || dir == null) {
            return;
        }
        // Start, progress, error and result are all ignored, so the view learns nothing about this
        // download.
        HttpDownloader.download(url, new DownloadListener() {
            @Override
            public void onStart(long totalBytes) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(String errorLog) {
            }
        }).setDirPath(dir.getAbsolutePath()).setFileName(SPLASH_FILE).execute(new DownloadCallback<File>() {
            @Override
            public void onSuccess(File result) {
            }

            @Override
            public void onFail(int retcode, String msg) {
            }
        });
    }

    /** Copies the kept splash picture into the pictures folder under the time of saving. */
    public void saveImage() {
        File dir = splashDir();
        File target = FileUtils.getDirectory(Environment.DIRECTORY_PICTURES);
        boolean saved = false;
        if (dir != null && target != null) {
            // The name carries the time down to the second, so saves made in different seconds
            // never share a name.
            String name = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA).format(new Date()) + ".jpg";
            saved = FileUtils.copyFile(new File(dir, SPLASH_FILE).getAbsolutePath(), new File(target, name).getAbsolutePath());
        }
        // The view hears of success only when copyFile reports it; a missing directory counts as a
        // failure.
        if (getView() != null) {
            if (saved) {
                getView().downloadSuccess();
            } else {
                getView().downloadFailed();
            }
        }
    }

    public void updateLocation(String province, String city) {
        SpUtils.getInstance().put("province", province);
        SpUtils.getInstance().put("city", city);
    }
}
