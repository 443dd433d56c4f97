/*
 * A full-screen photo pager with two modes, chosen by which injected bundle is non-null. With
 * picBundle it shows a list of image URLs with one caption and hides the collect and share
 * controls. With picInfoBundle it reads an info entity and asks the presenter for collection
 * state, comment count and the article. initData relies on prapareParms, called at the end of
 * initView, to have filled picsUrl, position and mInfoEntity. A tap on a photo shows or hides both
 * bars with animations, and the bottom buttons all go through onClick.
 */
package com.eldero.android.photobrowse;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.bean.PhotoEntity;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.photobrowse.databinding.PhotoBrowserActivityBinding;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/photobrowse/PhotoBrowseActivity")
public class PhotoBrowseActivity extends BaseActivity<PhotoPresenter, PhotoBrowserActivityBinding> implements PhotoConstract.View, View.OnClickListener {

    /**
     * Passed to every presenter call and to the comment route.
     */
    @Autowired
    public String siteId;

    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    /**
     * When this is set it wins over picInfoBundle, in both prapareParms and initData.
     */
    @Autowired
    public Bundle picBundle;//图片集

    @Autowired
    public Bundle picInfoBundle;

    private PhotoPagerAdapter mAdapter;
    private RxPermissions rxPermissions;
    private ArrayList<String> picsUrl;
    /**
     * Only assigned in info mode, when picBundle is null and picInfoBundle is not.
     */
    private InfoBean mInfoEntity;
    /**
     * Set by showCollectBtn. It decides whether a collect click cancels or adds.
     */
    private boolean isCollection;
    /**
     * Starting page index. In URL mode it comes from the bundle and defaults to 0.
     */
    private int position = 0;
    public static final String PIC_IMGS = "PIC_IMGS"; //当前图片地址
    public static final String CUR_POSITION = "CUR_POSITION"; //当前图片位置
    public static final String PIC_TITLE = "PIC_TITLE"; //当前图片标题
    public static final String PIC_TTEXT = "PIC_TTEXT"; //当前图片内容

    public static final String INFO_ENTITY = "INFO_ENTITY";

    /**
     * Per-picture captions, filled only by showPhoto when the entity has pictures. While it stays
     * empty, page changes update only the counter, and share does nothing.
     */
    private List<PhotoEntity.PicsBean> picsList = new ArrayList<>(); //图片集
    /**
     * Replaced by showPhoto's argument, which is null in URL mode.
     */
    private PhotoEntity mPhotoEntity = new PhotoEntity();

    @Override
    public void setPresenter() {
        presenter = new PhotoPresenter();
    }

    @Override
    public void initView() {
        BarUtils.setStatusBarColor(this, Color.BLACK,false);
        rxPermissions = new RxPermissions(this);
        binding.topToolbar.setOnLeftClickListener(this::onBackPressed);
        // Feature flags set the first visibility. In URL mode prapareParms, which runs later,
        // hides share whatever the flag says.
        if (BaseConfig.OPEN_COMMENT){
            binding.pictureComment.setVisibility(View.VISIBLE);
        }else{
            binding.pictureComment.setVisibility(View.GONE);
        }
        if (BaseConfig.OPEN_SHARE){
            binding.pictureShare.setVisibility(View.VISIBLE);
        }else{
            binding.pictureShare.setVisibility(View.GONE);
        }
        // Lets long caption text scroll inside its fixed-size TextView.
        binding.pictureText.setMovementMethod(ScrollingMovementMethod.getInstance());
        mAdapter = new PhotoPagerAdapter();
        binding.pictureViewPager.setAdapter(mAdapter);
        mAdapter.setOnTapListener(new PhotoViewAttacher.OnPhotoTapListener(){
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The bottom panel's visibility decides the direction. The top bar is changed with
                // it so both are always shown or hidden together.
                if (binding.pictureBottom.getVisibility() == View.GONE) {
                    binding.pictureBottom.setVisibility(View.VISIBLE);
                    binding.topToolbar.setVisibility(View.VISIBLE);
                    Animation bottomUpAnim = AnimationUtils.loadAnimation(PhotoBrowseActivity.this, R.anim.bootom_view_enter);
                    Animation topUpAnim = AnimationUtils.loadAnimation(PhotoBrowseActivity.this, R.anim.top_view_enter);
                    binding.pictureBottom.startAnimation(bottomUpAnim);
                    binding.topToolbar.startAnimation(topUpAnim);
                } else {
                    binding.pictureBottom.setVisibility(View.GONE);
                    binding.topToolbar.setVisibility(View.GONE);
                    Animation bottomDownAnim = AnimationUtils.loadAnimation(PhotoBrowseActivity.this, R.anim.bootom_view_exit);
                    Animation topDownAnim = AnimationUtils.loadAnimation(PhotoBrowseActivity.this, R.anim.top_view_exit);
                    binding.pictureBottom.startAnimation(bottomDownAnim);
                    binding.topToolbar.startAnimation(topDownAnim);
                }
            }

            public void onOutsidePhotoTap() {

            }
        });

        binding.pictureComment.setOnClickListener(this);
        binding.pictureDown.setOnClickListener(this);
        binding.pictureCollect.setOnClickListener(this);
        binding.pictureShare.setOnClickListener(this);

        // This runs last so that its URL-mode hiding overrides the flag-based visibility set
        // above.
        prapareParms();
    }

    @Override
    public void initData() {
        // URL mode shows the list at once with a null entity and makes no request. The start page
        // is set only after the adapter has the list.
        if (picBundle != null){
            showPhoto(null,picsUrl);
            binding.pictureViewPager.setCurrentItem(position);
        }else if(picInfoBundle != null){
            presenter.queryIsCollection(siteId,mInfoEntity.getInfoId());
            presenter.requestNum(siteId,mInfoEntity.getInfoId(),mInfoEntity.getResourceId(),1);
            presenter.requestArticle(siteId,mInfoEntity.getResourceId(),mInfoEntity.getInfoId());
        }
    }

    @SuppressLint("SetTextI18n")
    private void prapareParms() {
        if (picBundle != null){
            picsUrl = picBundle.getStringArrayList(PIC_IMGS);
            position = picBundle.getInt(CUR_POSITION,0);
            String title = picBundle.getString(PIC_TITLE);
            String pletext = picBundle.getString(PIC_TTEXT);

            binding.commentr1.setVisibility(View.GONE);
            binding.pictureCollect.setVisibility(View.GONE);
            binding.pictureShare.setVisibility(View.GONE);
            // The counter is 1-based. With position 2 and five URLs it shows "3/5".
            binding.pictureCount.setText((position+1)+"/"+picsUrl.size());
            binding.pictureTitle.setText(title);
            binding.pictureText.setText(pletext);
        }else if (picInfoBundle != null){
            mInfoEntity = picInfoBundle.getParcelable(INFO_ENTITY);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The comment and collect branches read mInfoEntity,
        // which is only set in info mode.
        int id = view.getId();
        if (id == R.id.picture_comment) {
            ARouter.getInstance().build("/comment/CommentActivity")
                    .withString("titleid", mInfoEntity.getInfoId())
                    .withString("resourceid", mInfoEntity.getResourceId())
                    .withString("ctype", "1")
                    .withString("siteId", siteId)
                    .navigation();
        }
        else if (id == R.id.picture_down) {
            // 动态权限
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    //这里只会return true 或者false
                    .compose(this.bindToLifecycle())
                    .subscribe(granted -> {
                        // The permission request emits one boolean. If granted, it downloads the
                        // URL at the pager's current index from the adapter's list. An empty or
                        // null list does nothing.
                        if (granted) {
                            ArrayList<String> picList = mAdapter.getPicList();
                            if (picList != null && picList.size() > 0){
                                presenter.downPic(picList.get(binding.pictureViewPager.getCurrentItem()));
                            }
                        } else {
                            ToastUtils.showShort("您已拒绝授权，将无法正常使用此功能！");
                        }
                    });
        }
        else if (id == R.id.picture_collect) {
            if (isCollection) {//取消收藏
                presenter.cancleCollection(siteId,mInfoEntity.getInfoId());
            } else {
                presenter.collectInfo(mInfoEntity,siteId);
            }
        }
        else if (id == R.id.picture_share) {
            // Shares the caption entry at the current page. It relies on picsList, and that is
            // filled only from a photo entity.
            if (picsList != null && picsList.size() > 0 ){
                sharePics(picsList.get(binding.pictureViewPager.getCurrentItem()));
            }
        }
    }

    private void sharePics(PhotoEntity.PicsBean picsBean){
        // For example, a titleid of 42 gives .../share/42.png under the pictures cache directory,
        // and this path is passed on as the share image.
        String sharePath = SDCardUtils.getCacheDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/share/";
        String shareImgPath = sharePath + picsBean.getTitleid() + ".png"; //该图片缩略图存储路径
        String url = picsBean.getPicurl();

        // The save is requested before the share service check, so it still runs when no share
        // service was injected.
        presenter.savaSharePic(picsBean.getTitleid(),url);

        String articleUrl = mPhotoEntity.getDownurl();
        // A null URL becomes "" so the title-plus-URL text below never ends in the word null.
        if (articleUrl == null || "".equals(articleUrl)){
            articleUrl = "";
        }
        if (shareService == null){
            return;
        }
        shareService.onShare(mPhotoEntity.getTitletext(),articleUrl,mPhotoEntity.getTitletext()+articleUrl,articleUrl,null, shareImgPath,false);
    }

    @Override
    public PhotoBrowserActivityBinding getBinding(LayoutInflater inflater) {
        return PhotoBrowserActivityBinding.inflate(inflater);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {
        // With nothing to show, all four bottom buttons are disabled.
        binding.pictureComment.setEnabled(false);
        binding.pictureDown.setEnabled(false);
        binding.pictureCollect.setEnabled(false);
        binding.pictureShare.setEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPhoto(PhotoEntity photoEntity,ArrayList<String> picList) {
        // The adapter gets the URL list, which sets how many pages exist. The entity, possibly
        // null, is kept for sharing.
        mAdapter.setPicList(picList);
        mPhotoEntity = photoEntity;

        binding.pictureViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Here position is the listener's parameter, not the field. The counter uses the
                // URL list's size, while captions come from picsList.
                binding.pictureCount.setText((position+1)+"/"+picList.size());
                if (picsList != null && picsList.size() > 0){
                    binding.pictureTitle.setText(picsList.get(position).getTitletext());
                    binding.pictureText.setText(picsList.get(position).getTitlesubtext());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only an entity with pictures replaces picsList. With the field position at 0 and four
        // pictures, the counter shows "1/4" and the first picture's caption.
        if(photoEntity != null && photoEntity.getPics().size() > 0){
            picsList = photoEntity.getPics() ;
            binding.pictureCount.setText((position+1)+"/"+picsList.size());
            binding.pictureTitle.setText(picsList.get(position).getTitletext());
            binding.pictureText.setText(picsList.get(position).getTitlesubtext());
        }
    }

    @Override
    public void toastMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void intentLogin() {
        // Opens the login page route with the configured login URL and title.
        ARouter.getInstance().build("/weex/WXLoginActivity")
                .withString("url", BaseConfig.LOGIN_WEEX_URL)
                .withString("title", "登录")
                .navigation();
    }

    @Override
    public void showCollectBtn(boolean isCollection) {
        // The cached state picks cancel or collect on the next click, and the background shows
        // which one applies.
        this.isCollection = isCollection;
        if (isCollection) {
            binding.pictureCollect.setBackgroundResource(R.drawable.photo_collectbtn_press);
        }else {
            binding.pictureCollect.setBackgroundResource(R.drawable.photo_collectbtn);
        }
    }

    @Override
    public void showCommentNum(String infocommentcount) {
        // The count text is written first and then shown.
        binding.commentNumTxt.setText(infocommentcount);
        binding.commentNumTxt.setVisibility(View.VISIBLE);
    }
}
