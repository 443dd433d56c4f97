/*
 * Builds a screen for composing a post of text plus up to three pictures or one video, optionally
 * tagged with a located address, then uploading it either as a new entry or as an edit of an
 * existing one. initView sets up the picker style, the drag-sortable media grid, the
 * preview-delete broadcast and the submit button, while initData reads an optional SspEntity from
 * the intent, fills in its text and downloads its existing pictures one after another. Picture
 * downloads and location results both come back through MyHandle, which chains the next download
 * or updates the location text. On submit, setUpLoadData picks the picture path or the video path,
 * where a video is sent as it is or compressed depending on its size, and every path ends in
 * startRequestUpLoad. That method calls SspModel's edit request when sspEntity is set and its
 * upload request otherwise. Files go into the shared cache folder sspImgPath, and isSuc and
 * isNetSuc record whether the last bitmap save there worked.
 */
package com.eldero.android.product.rgapp.ssp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.RgSspActivityBinding;
import com.eldero.android.product.rgapp.base.SspBaseActivity;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.ssp.GlideEngine;
import com.eldero.android.product.rgapp.ssp.adapter.FullyGridLayoutManager;
import com.eldero.android.product.rgapp.ssp.adapter.GridImageAdapter;
import com.eldero.android.product.rgapp.ssp.mvp.RgSspPresenter;
import com.eldero.android.product.rgapp.ssp.mvp.SspEntity;
import com.eldero.android.product.rgapp.ssp.mvp.SspModel;
import com.eldero.android.product.rgapp.utils.FileSizeUtil;
import com.eldero.android.product.rgapp.utils.GpsUtil;
import com.eldero.android.product.rgapp.utils.LoadingUtils;
import com.eldero.android.product.rgapp.utils.VideoZipUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;

import com.vincent.videocompressor.VideoCompress;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RgSspActivity extends SspBaseActivity<RgSspPresenter, RgSspActivityBinding> {

    /**
     * Used only as the log tag in MyResultCallback.
     */
    private static final String TAG = RgSspActivity.class.getSimpleName();
    /**
     * Request code for the system location settings screen; onActivityResult matches it to retry
     * locating once the user returns.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 12345;
    /**
     * Created in initData. The location helper is built with this handler, and it also receives
     * download results from getBitmap's worker thread, so each result is handled on the handler's
     * thread.
     */
    public MyHandle mMyHandle;
    private UserInfoBean userInfoBean;
    private TextView sub_tv;
    /**
     * Passed both to the picker and to the adapter, so the grid and the picker agree on the limit.
     */
    private int maxSelectNum = 3;
    /**
     * Trimmed editor text, read on each submit click and sent with the upload.
     */
    private String content = "";
    private GridImageAdapter mAdapter;
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Set by onTextChanged and read by afterTextChanged to roll the text back. While it is true,
     * beforeTextChanged leaves tmp alone, so the rollback's own setText cannot overwrite the saved
     * text.
     */
    private boolean isEmoji = false;
    /**
     * Address sent with the upload. It is empty when no location was found or when the label shows
     * the timeout text.
     */
    private String adress = "";
    private SspModel sspModel;
    private AMapLocationUtils getLocationUtil;
    private Disposable mDisposable;
    /**
     * Set by setUpLoadData to "1" for pictures or "2" for video, and sent with the upload request.
     */
    private String filetype = "";
    /**
     * Wall-clock milliseconds of the submit click, sent with the upload.
     */
    private long commitTime;
    /**
     * Editor text before the latest change, restored when an emoji is typed.
     */
    private String tmp;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * URLs of the edited entry's pictures, split on commas. A URL's index is passed through the
     * handler to find the next one to download.
     */
    private String[] resPicList;
    /**
     * Non-null only when the intent carried an entry. It switches startRequestUpLoad to the edit
     * request and supplies the uid.
     */
    private SspEntity sspEntity;
    /**
     * State of the location switch, toggled by its click listener and cleared by resetData.
     */
    private boolean isOpenLoc = false;
    /**
     * Collects one LocalMedia per downloaded picture. It is handed to the adapter only after the
     * last download succeeds.
     */
    private final List<LocalMedia> editList = new ArrayList<>();
    /**
     * Cache folder for the video thumbnail (sspcache.png), downloaded pictures (sspnetN.png) and
     * the compressed video (SspVideo.mp4). These fixed names are overwritten on each use.
     */
    private final String sspImgPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/ssp/";
    /**
     * Result of the last saveSspImage call. It decides whether the thumbnail file is added to a
     * video upload.
     */
    private boolean isSuc = false;
    /**
     * Result of the last saveNetImage call. It decides whether the download chain continues.
     */
    private boolean isNetSuc = false;
    /**
     * Posted 1500 ms after a successful upload so the success toast is visible before the screen
     * closes.
     */
    public Runnable finishRun = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };
    /**
     * Blocks emoji input and keeps the character counter up to date.
     */
    private TextWatcher coontentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Records the pre-change text only while no rollback is running, so tmp always holds
            // the last text without an emoji.
            if (!isEmoji) {
                tmp = s.toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A change with before == 0 is a pure insertion. The check covers the text from the
            // insertion point to the end, not just the inserted characters. For example, inserting
            // "X" at index 1 of "ab" checks "Xb".
            if (before == 0) {
                CharSequence inputstr = s.subSequence(start, s.length());
                isEmoji = StringUtils.containsEmoji(inputstr.toString());
            } else {
                // Deletions and replacements never count as emoji input, which also lets the
                // rollback's own setText pass.
                isEmoji = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Restores the saved text and moves the cursor to its end, so the typed emoji
            // disappears.
            if (isEmoji) {
                binding.commentEdit.setText(tmp);
                binding.commentEdit.setSelection(tmp.length());
                binding.commentEdit.invalidate();
                ToastUtils.s(RgSspActivity.this, "不支持表情输入");
            } else {
                int count = s.length();
                // Counts above 200 leave the label showing its previous value.
                if (count <= 200) {
                    binding.changeTextNum.setText(count + "/" + 200);
                    binding.changeTextNum.setTextColor(ContextCompat.getColor(RgSspActivity.this, R.color.app_theme_color3));
                }
            }
        }
    };
    /**
     * Opens the picker in multi-select mode, limited to maxSelectNum pictures or one video and not
     * both. The current adapter data is passed in as the preselection, and MyResultCallback
     * replaces the grid's list with whatever the picker returns.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(RgSspActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isPageStrategy(false)
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 默认列表动画
                    .isWithVideoImage(false)// 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .isSingleDirectReturn(true)//单选模式下是否直接返回
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量
                    .synOrAsy(true)//同步true或异步false 压缩
                    .isGif(false)// 是否显示gif图片
                    .selectionData(mAdapter.getData())// 传入已选图片
                    .videoMaxSecond(16)
                    .recordVideoSecond(15)
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .videoQuality(0)
                    .forResult(new MyResultCallback(mAdapter));
        }
    };
    /**
     * Receives the delete action sent by the external picture preview and removes that position
     * from the grid.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // This action string must match the one registered in initView and unregistered in
            // onDestroy.
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    ToastUtils.s(getContext(), "删除成功");
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    /**
     * With storage write permission it deletes the picker's cache folders at once. Without it, it
     * requests the permission with code 1, and onRequestPermissionsResult deletes the image cache
     * if the user grants it.
     */
    private void clearCache() {
        // 有存储权限时清除相册缓存，否则申请权限
        boolean mIsHasHeadImage = PermissionChecker
                .checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (mIsHasHeadImage) {
            PictureFileUtils.deleteAllCacheDirFile(getContext());
        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Downloads one picture on a new thread and reports back through mMyHandle with what 0, the
     * bitmap in obj and the URL index in arg1. The handler then saves the picture and starts the
     * next download, so the URLs are fetched strictly one at a time.
     */
    private void getBitmap(final String imgUrl, int pos) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(imgUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    //   设置请求超时和读取超时
                    conn.setConnectTimeout(5 * 1000);
                    // Both limits are 5 000 ms, so a stalled server ends the attempt within about
                    // ten seconds.
                    conn.setReadTimeout(5 * 1000);

                    // Only a 200 response posts a bitmap. Any other code or an IOException posts
                    // code 0 without a bitmap, so the handler dismisses the loading dialog.
                    if (conn.getResponseCode() == 200) {
                        InputStream inputStream = conn.getInputStream();
                        // decodeStream returns null for data it cannot decode. The handler treats
                        // a null bitmap as a failure and dismisses the loading dialog.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        //  这是更新UI,所以用到Handler
                        Message message = mMyHandle.obtainMessage();
                        message.what = 0;
                        message.obj = bitmap;
                        // The index just fetched. The handler adds one to get both the file number
                        // and the next URL index.
                        message.arg1 = pos;
                        mMyHandle.sendMessage(message);
                    } else {
                        mMyHandle.sendEmptyMessage(0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mMyHandle.sendEmptyMessage(0);
                } finally {
                    if (conn != null) {
                        //  断开连接
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Compresses the video into SspVideo.mp4, then uploads the compressed file together with a
     * thumbnail taken from the source video. On failure it dismisses the loading dialog and
     * uploads nothing.
     */
    private void getComPressorVideo(String path) {

        List<File> fileList = new ArrayList<>();
        // A fixed output name, so each compression replaces the previous output.
        final String destPath = sspImgPath+"SspVideo.mp4";

        VideoCompress.compressVideoLow(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                VideoZipUtils.writeFile(RgSspActivity.this, "start compressor");
            }

            @Override
            public void onSuccess() {
                VideoZipUtils.writeFile(RgSspActivity.this);
                File file = new File(destPath);
                // The thumbnail is taken from the uncompressed source path, not from destPath.
                Bitmap firstBitmap = ThumbnailUtils.createVideoThumbnail(path,
                        1);
                saveSspImage(firstBitmap);
                fileList.add(file);
                // The thumbnail is attached only when it saved, so the list is either [video] or
                // [video, thumbnail], always with the video first.
                if (isSuc) {
                    File file1 = new File(sspImgPath + "sspcache.png");
                    fileList.add(file1);
                }
                startRequestUpLoad(fileList);
            }

            @Override
            public void onFail() {
                VideoZipUtils.writeFile(RgSspActivity.this);
                LoadingUtils.cancel();
                ToastUtils.s(RgSspActivity.this, "上传失败");
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }

    /**
     * Asks for coarse location. When it is granted but location services are off, it opens the
     * settings screen and onActivityResult retries. When services are on, it starts the helper,
     * whose result arrives at MyHandle as what 123 or 456. mDisposable is disposed in onDestroy.
     */
    private void getLocation() {
        mDisposable = new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        if (!GpsUtil.isOPen(this)) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
                            ToastUtils.s(RgSspActivity.this, "需要打开位置权限才可以定位");
                        } else {
                            getLocationUtil.startLocation();
                        }
                    } else {
                        ToastUtils.s(RgSspActivity.this, "您已拒绝权限，无法使用定位");
                    }
                });

    }

    /**
     * Uploads a video of 20 MB or less without compressing it. It builds the same [video] or
     * [video, thumbnail] list as the compressed path, but runs on the caller's thread.
     */
    private void getOriginalVideo(String path) {

        List<File> fileList = new ArrayList<>();
        File file = new File(path);
        Bitmap firstBitmap = ThumbnailUtils.createVideoThumbnail(path,
                1);
        saveSspImage(firstBitmap);
        fileList.add(file);
        if (isSuc) {
            File file1 = new File(sspImgPath + "sspcache.png");
            fileList.add(file1);
        }
        startRequestUpLoad(fileList);

    }

    /**
     * Fills mPictureParameterStyle, which both the picker and the previews read. initView calls it
     * before the grid and its click listeners exist.
     */
    private void getWeChatStyle() {
        // 相册主题 使用微信方式
        mPictureParameterStyle = new PictureParameterStyle();

        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册列表背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧关闭按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);

        // 相册右侧默认字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧已完成按钮字体颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧未完成按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册右侧已完成按钮背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选择相册背景样式
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 选择框样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信样式 返回按钮样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 底部预览文字色值
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 底部不可预览文字色值
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 底部已完成色值
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 底部未完成色值
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);

        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * Starts the screen without the "SspData" extra, so sspEntity stays null and submitting
     * creates a new entry.
     */
    public static void intentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RgSspActivity.class));
    }

    /**
     * Clears the text, the selected media and the location switch. sspEntity is kept, so a reset
     * edit is still saved as an edit.
     */
    private void resetData() {

        binding.commentEdit.setText("");
        // A fresh list, so the adapter does not keep a reference to the old one.
        mAdapter.setList(new ArrayList<>());
        mAdapter.notifyDataSetChanged();
        isOpenLoc = false;
        binding.locLl.setVisibility(View.INVISIBLE);
        binding.locSwitchIv.setImageResource(R.drawable.ssp_location_close);
        binding.locationTv.setText("");

    }

    /**
     * Saves a downloaded picture as sspnet<pos>.png. pos is already one-based here, so the first
     * URL becomes sspnet1.png. If an exception is thrown, isNetSuc keeps its value, which the
     * handler sets to false before each further download.
     */
    private void saveNetImage(Bitmap bitmap, int pos) {
        try {
            isNetSuc = BitmapUtils.save(bitmap, sspImgPath + "sspnet" + pos + ".png", Bitmap.CompressFormat.PNG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the video thumbnail as sspcache.png and stores in isSuc whether the write worked.
     */
    private void saveSspImage(Bitmap bitmap) {
        try {
            isSuc = BitmapUtils.save(bitmap, sspImgPath + "sspcache.png", Bitmap.CompressFormat.PNG);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wraps a saved download as an image LocalMedia. Both the plain path and the Android Q path
     * point at the file, so setUpLoadData's Q and pre-Q branches find the same file.
     */
    private void setEditData(int pos) {
        LocalMedia media = new LocalMedia();
        media.setPath(sspImgPath + "sspnet" + pos + ".png");
        media.setAndroidQToPath(sspImgPath + "sspnet" + pos + ".png");
        media.setChooseModel(PictureMimeType.ofImage());
        editList.add(media);
    }

    /**
     * Shows the loading dialog, which every upload and failure path later cancels. The first item
     * decides the type, because the picker cannot mix pictures and video.
     */
    private void setUpLoadData(List<LocalMedia> sourceList) {

        LoadingUtils.show(this, "上传中,请稍后");
        String mimeType = sourceList.get(0).getMimeType();
        if (PictureMimeType.isHasVideo(mimeType)) {
            filetype = "2";
            // 视频不超过20MB时直接上传，否则先压缩
            if (SdkVersionUtils.isQ()) {
                // Size threshold of 20 MB: for example, a 12 MB video is sent as it is, while a 35
                // MB one is compressed first.
                if (FileSizeUtil.getFileOrFilesSize(sourceList.get(0).getAndroidQToPath(), FileSizeUtil.SIZETYPE_MB) <= 20) {
                    getOriginalVideo(sourceList.get(0).getAndroidQToPath());
                } else {
                    getComPressorVideo(sourceList.get(0).getAndroidQToPath());
                }
            } else {
                if (FileSizeUtil.getFileOrFilesSize(sourceList.get(0).getPath(), FileSizeUtil.SIZETYPE_MB) <= 20) {
                    getOriginalVideo(sourceList.get(0).getPath());
                } else {
                    getComPressorVideo(sourceList.get(0).getPath());
                }
            }
        } else {
            // Pictures are sent in grid order, which drag-and-drop can change. No compression
            // happens here because the picker already compressed them.
            filetype = "1";
            List<File> picPaths = new ArrayList<>();
            if (SdkVersionUtils.isQ()) {
                for (int i = 0; i < sourceList.size(); i++) {
                    File file = new File(sourceList.get(i).getAndroidQToPath());
                    picPaths.add(file);
                }
            } else {
                for (int i = 0; i < sourceList.size(); i++) {
                    File file = new File(sourceList.get(i).getPath());
                    picPaths.add(file);
                }
            }

            startRequestUpLoad(picPaths);
        }

    }

    /**
     * Sends the prepared files. The edit request is used when sspEntity is set and the new-entry
     * request otherwise. userInfoBean must be non-null, which the submit listener checks. On
     * failure the server message is shown and the screen stays open, so the user can submit again.
     */
    private void startRequestUpLoad(List<File> list) {
        if (sspEntity != null) {
            sspModel.requestEditSsp(sspEntity.getUid(), content, userInfoBean.getLoginname(), userInfoBean.getUuid(), userInfoBean.getMobile(),
                    commitTime, list, adress, filetype, new SspModel.SuccessDataCallBack() {
                        @Override
                        public void success() {
                            LoadingUtils.cancel();
                            ToastUtils.s(RgSspActivity.this, "保存成功");
                            // A no-argument Handler binds to the looper of the thread running this
                            // callback.
                            new Handler().postDelayed(finishRun, 1500);

                        }

                        @Override
                        public void failed(String str) {
                            LoadingUtils.cancel();
                            ToastUtils.s(RgSspActivity.this, str);
                        }
                    });
        } else {
            sspModel.requestUploadData(content, userInfoBean.getLoginname(), userInfoBean.getUuid(), userInfoBean.getMobile(), commitTime, list, adress, filetype, new SspModel.SuccessDataCallBack() {
                @Override
                public void success() {
                    LoadingUtils.cancel();
                    ToastUtils.s(RgSspActivity.this, "发布成功，等待审核");
                    new Handler().postDelayed(finishRun, 1500);
                }

                @Override
                public void failed(String str) {
                    LoadingUtils.cancel();
                    ToastUtils.s(RgSspActivity.this, str);
                }
            });
        }
    }

    /**
     * Builds mMyHandle before the location helper, because the helper is constructed with it. In
     * edit mode it fills the text, relabels the submit button and starts the picture download
     * chain with the first URL at index 0.
     */
    @Override
    public void initData() {
        mMyHandle = new MyHandle(this);
        getLocationUtil = new AMapLocationUtils(mMyHandle);
        ArrayList<SspEntity> sspList = getIntent().getParcelableArrayListExtra("SspData");
        if (sspList != null && sspList.size() > 0) {
            sspEntity = sspList.get(0);
            binding.commentEdit.setText(sspEntity.getContent());
            binding.subTv.setText("保存");
            if (!StringUtils.isEmpty(sspEntity.getPicUrl())) {
                // For example, "a,b" gives two URLs. a is fetched with index 0 and saved as
                // sspnet1.png, then b with index 1 and saved as sspnet2.png.
                resPicList = sspEntity.getPicUrl().split(",");
                if (resPicList.length > 0) {
                    LoadingUtils.show(this, "加载中");
                    getBitmap(resPicList[0], 0);
                }
            }

        }
        binding.commentEdit.addTextChangedListener(coontentTextWatcher);
        binding.topRl.titleTv.setText("随手拍");
        binding.topRl.leftIv.setOnClickListener(view -> finish());
        // Switching on locates again only when the label is empty or shows the timeout text, so an
        // address already found is reused.
        binding.locSwitchIv.setOnClickListener(view -> {
            if (isOpenLoc) {
                isOpenLoc = false;
                binding.locLl.setVisibility(View.INVISIBLE);
                binding.locSwitchIv.setImageResource(R.drawable.ssp_location_close);
            } else {
                isOpenLoc = true;
                binding.locLl.setVisibility(View.VISIBLE);
                binding.locSwitchIv.setImageResource(R.drawable.ssp_location_open);
                if (StringUtils.isEmpty(binding.locationTv.getText().toString())
                        || binding.locationTv.getText().equals("定位超时，请重试")) {
                    getLocation();
                }
            }
        });
        binding.resetTv.setOnClickListener(view -> {
            resetData();
        });

    }

    /**
     * On first creation it clears the picker cache. After recreation it restores the selection
     * that onSaveInstanceState stored under "selectorList".
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // 首次进入时清除旧缓存数据
            clearCache();
        }
        getWeChatStyle();

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(manager);
        int spacingDecoration = ScreenUtils.dip2px(this, 8);
        binding.recycler.addItemDecoration(new GridSpacingItemDecoration(4, spacingDecoration, false));
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        if (savedInstanceState != null && savedInstanceState.<LocalMedia>getParcelableArrayList("selectorList") != null) {
            mAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        mAdapter.setSelectMax(maxSelectNum);
        binding.recycler.setAdapter(mAdapter);
        // Clicking a video plays it, preferring the Android Q path when it is set. Clicking a
        // picture opens the external preview at that index, and its delete button sends the
        // broadcast handled by broadcastReceiver.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            // Guards against clicks while the list is empty.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == PictureConfig.TYPE_VIDEO) {
                    // 预览视频
                    PictureSelector.create(RgSspActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .setPictureStyle(mPictureParameterStyle)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                } else {
                    // 预览图片
                    PictureSelector.create(RgSspActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .setPictureStyle(mPictureParameterStyle)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList);
                }
            }
        });


        // 类型1为添加图片按钮，不参与拖拽
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    // Dims the item while it is dragged; clearView restores full opacity.
                    viewHolder.itemView.setAlpha(0.7f);
                }
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder viewHolder) {//得到item原来的position
                try {
                    int fromPosition = source.getAdapterPosition();
                    //得到目标位置的position
                    int toPosition = viewHolder.getAdapterPosition();
                    if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                        if (fromPosition < toPosition) {
                            //依次把中间所有的item与后一个交换位置
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            //依次把中间所有的item与前一个交换位置
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        mAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    viewHolder.itemView.setAlpha(1.0f);
                    super.clearView(recyclerView, viewHolder);
                    // Rebinds every item after a drop so the views match the reordered data.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder, which occurs when a drag ends, is treated like the add cell, so
                // super is not called for it.
                int viewHolderType = (viewHolder != null ? viewHolder.getItemViewType() : GridImageAdapter.TYPE_CAMERA);
                if (viewHolderType != GridImageAdapter.TYPE_CAMERA) {
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }
        });

        // 注册外部预览图片删除按钮回调
        BroadcastManager.getInstance(getContext())
                .registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        // User info is read once here. If it is null, the submit button does nothing.
        sspModel = new SspModel();
        RgUserModel rgUserModel = new RgUserModel();
        userInfoBean = rgUserModel.getRgUserInfo();
        binding.subTv.setOnClickListener(view -> {
            if (userInfoBean != null) {
                content = binding.commentEdit.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.s(this, "请输入内容");
                    return;
                }
                // The timeout text or an empty label means no address is sent.
                if (StringUtils.isEmpty(binding.locationTv.getText().toString())
                        || binding.locationTv.getText().equals("定位超时，请重试")) {
                    adress = "";
                } else {
                    adress = binding.locationTv.getText().toString();
                }
                commitTime = System.currentTimeMillis();

                List<LocalMedia> sourceList = mAdapter.getData();
                // Text alone is refused; at least one picture or a video is required.
                if (sourceList != null && sourceList.size() > 0) {
                    setUpLoadData(sourceList);
                } else {
                    ToastUtils.s(this, "未选择图片或视频");
                }


            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            if (GpsUtil.isOPen(this)) {
                getLocationUtil.startLocation();
            } else {
                ToastUtils.s(RgSspActivity.this, "需要打开位置权限才可以定位");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(getContext())
                    .unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
        getLocationUtil.destroyLocation();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PictureFileUtils.deleteCacheDirFile(getContext(), PictureMimeType.ofImage());
                    } else {
                        Toast.makeText(this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAdapter != null
                && mAdapter.getData() != null
                && mAdapter.getData().size() > 0) {
            outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) mAdapter.getData());
        }
    }

    @Override
    public RgSspActivityBinding getBinding(LayoutInflater inflater) {
        return RgSspActivityBinding.inflate(inflater);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void setPresenter() {
    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void showEmptyView() { //没有数据展示空页面

    }

    @Override
    public void showErrorView() { //请求数据，网络请求失败时调用

    }

    /**
     * Holds the adapter weakly. If the adapter is gone, the result is only logged.
     */
    public static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private final WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        /**
         * 取消
         */
        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    @SuppressLint("HandlerLeak")
    public class MyHandle extends Handler {
        private WeakReference<RgSspActivity> mActivity;

        private MyHandle(RgSspActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Download result: a null bitmap or a failed save stops the chain and dismisses
                // the loading dialog.
                case 0:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (bitmap != null) {
                        int pos = msg.arg1;
                        pos = pos + 1;
                        saveNetImage(bitmap, pos);
                        if (isNetSuc) {
                            setEditData(pos);
                            // For example, with two URLs: the first reply has arg1 0, so pos is 1,
                            // which is less than 2, and resPicList[1] is fetched. The second reply
                            // gives pos 2, so the list is shown.
                            if (pos < resPicList.length) {
                                // Reset before the next download, so a failure on the next save is
                                // not read as this success.
                                isNetSuc = false;
                                getBitmap(resPicList[pos], pos);

                            } else {
                                LoadingUtils.cancel();
                                mAdapter.setList(editList);
                                mAdapter.notifyDataSetChanged();
                            }

                        } else {
                            LoadingUtils.cancel();
                        }
                    } else {
                        LoadingUtils.cancel();
                    }
                    break;
                case 123:// 定位失败回调
                    // Stops updates and shows the timeout text, which the switch listener and the
                    // submit listener both check for.
                    getLocationUtil.stopLocation();
                    binding.locationTv.setText("定位超时，请重试");
                    break;
                case 456:// 定位成功回调信息，设置相关消息
                    getLocationUtil.stopLocation();
                    Bundle bundle = msg.getData();
                    // An empty address is treated the same as a timeout.
                    String addReportAddress = bundle.getString("addrStr", "");// 用于上传到服务器的位置
                    if (!StringUtils.isEmpty(addReportAddress)) {
                        binding.locationTv.setText(addReportAddress);
                    } else {
                        binding.locationTv.setText("定位超时，请重试");
                    }
                    break;


            }
        }
    }
}
