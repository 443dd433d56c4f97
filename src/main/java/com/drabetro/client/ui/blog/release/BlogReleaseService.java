/*
 * Runs a background pipeline that uploads a blog release's cover thumbnail, then its video, then
 * sends it to the server as a new release or an update. The entity arrives as a serializable extra
 * in the start intent and is held in a field shared by every stage. Its success flags let a fresh
 * start skip stages that already finished. Progress, failure and the final published state are
 * reported by posting that same entity on the default EventBus. The application's isBlogPublishing
 * flag is set on each start and cleared in onDestroy; apart from a null intent, the service stops
 * itself only after a successful publish.
 */
package com.drabetro.client.ui.blog.release;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.R;
import com.drabetro.client.data.BlogRequest;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.manager.UploadService;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FileUtils;
import com.drabetro.common.LogUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class BlogReleaseService extends Service {

    private static final String TAG = BlogReleaseService.class.getSimpleName();
    private UploadService uploadService;
    private BlogReleaseEntity entity;

    public BlogReleaseService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service can be restarted with a null intent; with no entity to work on, it
        // stops and asks not to be recreated.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        uploadService = UploadService.getInstance(this);
        // The extra is assumed to be present; clearing failed lets a retried start report a clean
        // state before any stage runs.
        entity = (BlogReleaseEntity) intent.getSerializableExtra("BlogReleaseEntity");
        entity.failed = false;
        // Picks the first unfinished stage: a cover that is already uploaded goes straight to the
        // video stage.
        if (entity.coverUploadSuccess) {
            startUpload();
        } else {
            uploadCover();
        }
        changeUploadStatus(true);
        return super.onStartCommand(intent, flags, startId);
    }

    private void uploadCover() {
        File thumbnailFile = new File(entity.thumbnail);
        // The content Uri uses the authority packageName + ".fileprovider". If it can't be built,
        // the cover is skipped and the video stage runs with entity.thumbnail still holding the
        // local path.
        Uri thumbnailUri = FileUtils.getSupportFileUri(this, getPackageName() + ".fileprovider", thumbnailFile);
        if (thumbnailUri == null || entity.coverUploadSuccess) {
            startUpload();
            return;
        }
        uploadService.resumeUpload(thumbnailUri, new UploadService.UploadCallback() {
            @Override
            public void beginUpload() {

            }

            @Override
            public void onProgressUpdate(int progress) {
                entity.progress = progress;
                EventBus.getDefault().post(entity);
            }

            @Override
            public void uploadFinished(String thumbnail) {
                // The local thumbnail path is replaced by the value the upload returns, and that
                // value is what gets published.
                entity.thumbnail = thumbnail;
                entity.coverUploadSuccess = true;
                startUpload();
            }

            @Override
            public void uploadFailed() {
                // A failure ends the pipeline without a retry; the service keeps running until it
                // is started again.
                entity.failed = true;
                EventBus.getDefault().post(entity);
                CustomToastUtils.show(BlogReleaseService.this, R.string.cover_upload_fail);
            }
        });
    }

    private void startUpload() {
        if (entity == null) {
            return;
        }
        // An already uploaded video means only the server call is left, so a restart after a
        // failed submit goes directly to publish.
        if (entity.videoUploadSuccess) {
            publish();
            return;
        }
        File file = new File(entity.videoUrl);
        Uri uri = FileUtils.getSupportFileUri(BlogReleaseService.this, getPackageName() + ".fileprovider", file);
        // A missing video file aborts with a toast only: failed is not set, nothing is posted and
        // the service stays alive.
        if (uri == null) {
            CustomToastUtils.show(BlogReleaseService.this, R.string.video_not_exist);
            return;
        }
        uploadService.resumeUpload(uri, new UploadService.UploadCallback() {
            @Override
            public void beginUpload() {
            }

            @Override
            public void onProgressUpdate(int progress) {
                entity.progress = progress;
                EventBus.getDefault().post(entity);
            }

            @Override
            public void uploadFinished(String key) {
                // videoUrl now holds the returned key instead of the local path, so the publish
                // request and any later restart use the key.
                entity.videoUrl = key;
                entity.videoUploadSuccess = true;
                EventBus.getDefault().post(entity);
                publish();
            }

            @Override
            public void uploadFailed() {
                entity.failed = true;
                EventBus.getDefault().post(entity);
                CustomToastUtils.show(BlogReleaseService.this, getString(R.string.upload_fail));
            }
        });
    }

    private void update() {
        // Response code 0 clears the application's task entity, shows the server's data text,
        // marks the entity published, posts it and stops the service. Any other code or a parse
        // error shows submit_fail and leaves the service running.
        BlogRequest.getInstance(this).update(entity, response -> {
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                int resultcode = jsonObject.getIntValue("code");
                if (resultcode == 0) {
                    //清理任务
                    ((CloudBlobApplication) getApplication()).setTaskEntity(null);
                    CustomToastUtils.show(BlogReleaseService.this, jsonObject.getString("data"));
                    entity.published = true;
                    EventBus.getDefault().post(entity);
                    stopSelf();
                    return;
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
            CustomToastUtils.show(BlogReleaseService.this, getString(R.string.submit_fail));
        });
    }

    private void publish() {
        // works with status 14 were published before and are updated instead of released again
        if (entity.blogWorksEntity != null && 14 == entity.blogWorksEntity.status) {
            update();
            return;
        }
        release();
    }

    private void release() {
        // Same success and failure handling as update; only the request made and the way the
        // exception is logged differ.
        BlogRequest.getInstance(this).release(entity, response -> {
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                int resultcode = jsonObject.getIntValue("code");
                if (resultcode == 0) {
                    //清理任务
                    ((CloudBlobApplication) getApplication()).setTaskEntity(null);
                    CustomToastUtils.show(BlogReleaseService.this, jsonObject.getString("data"));
                    entity.published = true;
                    EventBus.getDefault().post(entity);
                    stopSelf();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            CustomToastUtils.show(BlogReleaseService.this, getString(R.string.submit_fail));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the publishing flag and cancels any upload still in progress, so a service
        // destroyed mid-upload leaves nothing running.
        changeUploadStatus(false);
        if (uploadService != null) {
            uploadService.cancel();
        }
    }

    private void changeUploadStatus(boolean uploading) {
        // The instanceof check avoids a ClassCastException when the application is some other
        // class.
        if((getApplication() instanceof CloudBlobApplication)){
            ((CloudBlobApplication) getApplication()).isBlogPublishing = uploading;
        }
    }
}
