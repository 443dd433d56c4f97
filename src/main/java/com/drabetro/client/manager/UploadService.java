/*
 * Reads a picked file in full from its Uri and wraps it in a multipart POST whose body reports
 * progress as it is written. OkHttp sends it on its own threads. Results and progress reach the
 * caller through mainHandler, so they run on the main thread; beginUpload is the exception and
 * runs on the caller's thread. The one shared instance keeps only the latest Call, so cancel
 * reaches just the most recent upload.
 */
package com.drabetro.client.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.utils.SwitchServerUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads one file at a time to the upload server (APPConfig.getUploadServer's address) as the "file" part of
 * a multipart POST. The callback hears, on the main thread, that the upload began, its progress in
 * percent, and the key the server answers ({"code":0,"data":{"key":...}}) or that it failed.
 * cancel stops the upload under way; a cancelled upload reports nothing more.
 */
public class UploadService {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * volatile, so the double-checked getInstance never hands a half-built instance to another
     * thread.
     */
    private static volatile UploadService instance;
    /**
     * The application context, so the shared instance never holds on to a screen.
     */
    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The latest upload's call: each resumeUpload replaces it and cancel clears it.
     */
    private Call call;

    private UploadService(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The context from the first call is the one kept; contexts passed later are ignored.
     */
    public static UploadService getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadService.class) {
                if (instance == null) {
                    instance = new UploadService(context);
                }
            }
        }
        return instance;
    }

    public interface UploadCallback {
        void beginUpload();

        void onProgressUpdate(int progress);

        void uploadFinished(String key);

        void uploadFailed();
    }

    public void resumeUpload(Uri uri, UploadCallback callback) {
        byte[] content;
        InputStream in = null;
        // The whole file is read on the calling thread before anything is sent. A Uri that cannot
        // be opened, or a null stream failing on its first read, ends in uploadFailed and no
        // request is made.
        try {
            in = context.getContentResolver().openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            content = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            mainHandler.post(callback::uploadFailed);
            return;
        } finally {
            closeQuietly(in);
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName(uri), new ProgressBody(content, callback))
                .build();
        // the path of APPConfig.getUploadServer, joined to the upload domain whether or not it ends in "/"
        HttpUrl url = HttpUrl.get(SwitchServerUtils.getUploadDomain(context)).newBuilder().addPathSegments("cape/v1/upload/").build();
        Request request = new Request.Builder().url(url).post(body).build();
        // Called directly, before the request is queued, so it runs on the caller's thread ahead
        // of any progress.
        callback.beginUpload();
        Call current = client.newCall(request);
        // Stored before enqueue, so a cancel right after this call reaches the request.
        call = current;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                // A failure caused by cancel is swallowed, so a cancelled upload reports no
                // failure.
                if (!failed.isCanceled()) {
                    mainHandler.post(callback::uploadFailed);
                }
            }

            @Override
            public void onResponse(Call done, Response response) throws IOException {
                // The body is read and closed on OkHttp's thread. A missing body counts as empty
                // text, which ends in a null key.
                String text = response.body() == null ? "" : response.body().string();
                response.close();
                String key = null;
                try {
                    JSONObject json = JSON.parseObject(text);
                    // A key comes only from a 2xx answer with code 0.
                    // {"code":0,"data":{"key":"k1"}} gives k1, while a non-zero code, a missing
                    // data object or text that is not JSON leaves key null, and the caller hears
                    // uploadFailed.
                    if (response.isSuccessful() && json.getIntValue("code") == 0) {
                        key = json.getJSONObject("data").getString("key");
                    }
                } catch (RuntimeException e) {
                    key = null;
                }
                String uploaded = key;
                mainHandler.post(() -> {
                    // Checked again on the main thread, because cancel may land after the answer
                    // arrived but before this runs.
                    if (done.isCanceled()) {
                        return;
                    }
                    if (uploaded == null) {
                        callback.uploadFailed();
                    } else {
                        callback.uploadFinished(uploaded);
                    }
                });
            }
        });
    }

    /**
     * After this, onFailure and the posted result both see isCanceled and stay silent.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    /** The file is read in full by now: a stream that fails to close changes nothing. */
    private static void closeQuietly(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException | RuntimeException e) {
            // nothing left to read
        }
    }

    /**
     * Asks the content resolver for the display name. A cursor with no row, or a query that
     * throws, falls back to the Uri's last path segment: a path ending in /42 gives 42.
     */
    private String fileName(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // a Uri that answers no query keeps its last path segment as its name
        }
        return uri.getLastPathSegment();
    }

    /** The file's bytes, written in pieces; each piece reports the share sent so far. */
    private class ProgressBody extends RequestBody {
        private final byte[] content;
        private final UploadCallback callback;

        ProgressBody(byte[] content, UploadCallback callback) {
            this.content = content;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return OCTET_STREAM;
        }

        @Override
        public long contentLength() {
            // A known length lets OkHttp size the multipart body.
            return content.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            int sent = 0;
            int lastProgress = -1;
            while (sent < content.length) {
                // Sends pieces of at most 8192 bytes: a 20000-byte file goes out as 8192, 8192 and
                // 3616, reporting 40, 81 and 100 percent.
                int count = Math.min(8192, content.length - sent);
                sink.write(content, sent, count);
                sent += count;
                // The 100L multiply keeps sent * 100 in long; in int it would overflow once sent
                // passes about 21 million bytes.
                int progress = (int) (sent * 100L / content.length);
                // Only a change of whole percent is posted, so even a large file posts at most 101
                // updates instead of one per piece. An empty file posts none.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    mainHandler.post(() -> callback.onProgressUpdate(progress));
                }
            }
        }
    }
}
