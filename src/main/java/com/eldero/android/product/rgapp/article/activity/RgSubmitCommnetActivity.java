/*
 * Screen where the user writes a comment, may attach one image, and submits both through
 * RgCommentPresenter. The caller passes four ids as intent extras. initData reads those ids, the
 * logged-in user and an opening timestamp, and initView wires the back, add-image, delete-image
 * and submit buttons. currentPath and localMediaList always change together and together describe
 * the attached image. The presenter answers through toastMessage. A message containing 成功 clears
 * the picture selector cache and closes the screen after a delay.
 */
package com.eldero.android.product.rgapp.article.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.loader.ImageLoader;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.SubmitCommentActivityBinding;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;
import com.eldero.android.product.rgapp.article.mvp.RgCommentContract;
import com.eldero.android.product.rgapp.article.mvp.RgCommentPresenter;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.ssp.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发表评论
 */
public class RgSubmitCommnetActivity extends BaseActivity<RgCommentPresenter, SubmitCommentActivityBinding> implements RgCommentContract.View {
    /**
     * The request fields start as empty strings, but initData replaces them with getStringExtra
     * results, and those are null for any extra the caller did not put.
     */
    private String parentId = "";//父id
    private String siteId = "";
    private String infoId = "";
    private String resourceId = "";
    /**
     * Epoch milliseconds taken when initData runs; it is sent with the submission.
     */
    private long startTime;
    private UserInfoBean userInfoBean;
    /**
     * Extra keys written by intentActivity and read back by initData, so both sides must use these
     * same constants.
     */
    private final static String SITEID = "SITEID";
    private final static String INFOID = "INFOID";
    private final static String RESOURCEID = "RESOURCEID";
    private final static String PARENTID = "PARENTID";
    /**
     * Compressed path of the attached image, or empty when there is none. Its emptiness decides
     * whether the add button picks or previews, and whether a File is submitted.
     */
    private String currentPath = "";
    /**
     * Holds the selector's result so that preview can show it. It is replaced on a pick and
     * cleared on delete.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    @Override
    public void setPresenter() {
        presenter = new RgCommentPresenter();
    }

    /**
     * Opens this screen with the four ids as extras. parentId goes unchanged to submitCommnet as
     * its parentId argument.
     */
    public static void intentActivity(Activity mContext, String parentId, String siteId, String infoId, String resourceId) {
        Intent intent = new Intent(mContext, RgSubmitCommnetActivity.class);
        intent.putExtra(PARENTID, parentId);
        intent.putExtra(SITEID, siteId);
        intent.putExtra(INFOID, infoId);
        intent.putExtra(RESOURCEID, resourceId);
        mContext.startActivity(intent);
    }

    @Override
    public void initData() {
        startTime = new Date().getTime();
        // User info is read once here. Submit later reads getHeadurl and getCorname from this
        // object.
        userInfoBean = new RgUserModel().getRgUserInfo();
        siteId = getIntent().getStringExtra(SITEID);
        infoId = getIntent().getStringExtra(INFOID);
        resourceId = getIntent().getStringExtra(RESOURCEID);
        parentId = getIntent().getStringExtra(PARENTID);
    }

    @Override
    public void initView() {
        binding.topRl.leftIv.setOnClickListener(view -> finish());
        binding.topRl.titleTv.setText("评论");
        binding.addIv.setOnClickListener(view -> {
            // With no image held, the gallery opens for exactly one image, with compression on and
            // a minimum compress size of 100.
            if (StringUtils.isEmpty(currentPath)){
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isWeChatStyle(true)
                        .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .isCompress(true)
                        .minimumCompressSize(100)
                        .isMaxSelectEnabledMask(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Only the compressed path is used. If it is empty, nothing
                                // changes; an empty result list resets the attachment instead.
                                if (result.size()>0){
                                    String path = result.get(0).getCompressPath();
                                    if (!StringUtils.isEmpty(path)){
                                        binding.delIv.setVisibility(View.VISIBLE);
                                        currentPath = path;
                                        localMediaList = result;
                                        new ImageLoader.Builder()
                                                .load(new File(path))
                                                .error(R.drawable.mis_default_error)
                                                .centerCrop()
                                                .into(binding.addIv)
                                                .show();
                                    }
                                }else {
                                    binding.delIv.setVisibility(View.GONE);
                                    currentPath = "";
                                    localMediaList.clear();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }else {
                // With an image held, the add button previews localMediaList from index 0 instead
                // of picking, so a new image can be chosen only after delete.
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(0, localMediaList);
            }
        });
        // Delete resets both the path and the list, then restores the add placeholder and hides
        // itself.
        binding.delIv.setOnClickListener(view -> {
            currentPath = "";
            localMediaList.clear();
            binding.addIv.setImageResource(R.drawable.pic_add);
            binding.delIv.setVisibility(View.GONE);
        });
        binding.submitTv.setOnClickListener(view -> {
            // Two separate checks give different toasts: "" fails the first, while "   " passes
            // the first and fails the second after trim. Only the trimmed text is sent.
            String content = binding.commentEdit.getText().toString();
            if ("".equals(content)) {
                ToastUtils.showShort(R.string.comment_toast_one);
                return;
            }
            String contentStr = content.trim();
            if ("".equals(contentStr)) {
                ToastUtils.showShort(R.string.comment_toast_two);
                return;
            }
            // file stays null when no image is attached, so the presenter receives null rather
            // than an empty File.
            File file = null;
            if (!StringUtils.isEmpty(currentPath)){
                file = new File(currentPath);
            }
            presenter.submitCommnet(siteId, infoId, resourceId, contentStr, "", "1", parentId, startTime, userInfoBean.getHeadurl(), userInfoBean.getCorname(),file);
        });
    }
    /**
     * If write-storage permission is granted, the selector's cache directories are deleted.
     * Otherwise permission is requested with request code 1 and the cache is left as it is.
     */
    private void clearCache() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureCacheManager.deleteAllCacheDirRefreshFile(this);
        } else {
            PermissionChecker.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
    /**
     * The contract's list, empty-view, error and praise callbacks have empty bodies here and do
     * nothing on this screen.
     */
    @Override
    public void showRefreshList(List<RgCommentBean> list) {

    }

    @Override
    public void showRefreshNoData() {

    }

    @Override
    public void showMoreList(List<RgCommentBean> list) {

    }

    @Override
    public void showMoreNoData() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void refreshComment(String commentId, boolean hasChild) {

    }

    @Override
    public void refreshParise(int position, boolean hasChild, int childPosition) {

    }

    /**
     * Every message is toasted. Only a non-empty message containing 成功 clears the cache and
     * schedules finish 3000 ms later on a new Handler, so the toast is shown before the screen
     * closes.
     */
    @Override
    public void toastMessage(String message) {
        ToastUtils.showShort(message);
        if (!StringUtils.isEmpty(message) && message.contains("成功")){
            clearCache();
            new Handler().postDelayed(() -> finish(), 3000);
        }
    }

    /**
     * Supplies the view binding for this screen's layout.
     */
    @Override
    public SubmitCommentActivityBinding getBinding(LayoutInflater inflater) {
        return SubmitCommentActivityBinding.inflate(inflater);
    }
}
