/*
 * Produces and caches PNG thumbnails of video frames and hands their paths to an Android Handler.
 * Both execute methods build a cache path from the source's file name and post it at once if that
 * file exists. Otherwise they grab a frame with MediaMetadataRetriever on a pooled thread, save
 * it, then post the path. ThumbnailHandler is the usual receiver and loads the posted path into an
 * ImageView through Glide.
 */
package com.eldero.android.jlive.utlis;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.SDCardUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class Thumbnailer {

    /**
     * Holds its ImageView weakly so a pending message does not keep the view alive; a message that
     * arrives after the view is gone is dropped.
     */
    public static class ThumbnailHandler extends Handler{

        private final WeakReference<ImageView> reference;
        public ThumbnailHandler(ImageView imageView) {
            reference = new WeakReference<>(imageView);
        }

        @Override
        public void handleMessage(Message msg) {
            ImageView imageView = reference.get();
            if (imageView == null) {
                return;
            }
            String path = (String) msg.obj;
            Glide.with(imageView).load(path).into(imageView);
        }
    }

    public static void execute(final String path, Handler handler) {
        // Without a receiver nobody could be notified, so nothing is extracted or cached.
        if (handler == null) {
            return;
        }
        final String thumbnailPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES)
                + "/thumbnail/" + getThumbnailName(path);
        // Cache hit: the file is reused without checking which source made it, so two sources with
        // the same file name share one thumbnail.
        if (FileUtils.isFileExists(thumbnailPath)) {
            Message message = new Message();
            message.obj = thumbnailPath;
            handler.sendMessage(message);
            return;
        }
        ThreadPoolUtil.INSTANCE.executeFixedThreadPool(() -> {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // The header-map overload accepts network URIs; no headers are sent here.
                    retriever.setDataSource(path, new HashMap<String, String>());
                    Bitmap bitmap = retriever.getFrameAtTime();
                    BitmapUtils.save(bitmap, thumbnailPath, Bitmap.CompressFormat.PNG);
                } catch (IllegalArgumentException e) {
                    // An unreadable source is only logged, and the path below is posted either
                    // way.
                    e.printStackTrace();
                } finally {
                    retriever.release();
                }
                Message message = new Message();
                message.obj = thumbnailPath;
                handler.sendMessage(message);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        });
    }

    public static void executeNew(final String path, final Handler handler) {
        if (handler == null) {
            return;
        }
        final String thumbnailPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES)
                + "/thumbnail/" + getThumbnailName(path);
        if (FileUtils.isFileExists(thumbnailPath)) {
            Message message = new Message();
            message.obj = thumbnailPath;
            handler.sendMessage(message);
            return;
        }
        ThreadPoolUtil.INSTANCE.executeFixedThreadPool(() -> {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    Bitmap bitmap = retriever.getFrameAtTime();
                    BitmapUtils.save(bitmap, thumbnailPath, Bitmap.CompressFormat.PNG);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } finally {
                    retriever.release();
                }
                Message message = new Message();
                message.obj = thumbnailPath;
                handler.sendMessage(message);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        });
    }

    private static String getFileName(String str) {
        // Keeps the text after the last slash and cuts any query, so "/videos/clip.mp4?t=1" gives
        // "clip.mp4"; with no slash, lastIndexOf gives -1 and the whole string is kept.
        String path = str.substring(str.lastIndexOf("/") + 1);
        if (path.contains("?")) {
            path = path.substring(0, path.indexOf("?"));
        }
        return path;
    }

    private static String getThumbnailName(String path) {
        // Dots become underscores before the extension is added, so "clip.mp4" maps to
        // "clip_mp4.png".
        return getFileName(path).replace(".", "_") + ".png";
    }

    // Rethrows a checked exception (e.g. from release()) unchanged out of a Runnable.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the original throwable is thrown; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }

}
