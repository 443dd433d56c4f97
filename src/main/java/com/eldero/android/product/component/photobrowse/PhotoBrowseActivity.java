/*
 * Full-screen photo viewer with a swipeable pager, a page count, title and text, and bottom
 * actions for comment, download, collect and share. It opens in one of two modes read from the
 * launch intent. The album mode carries image URLs with a title, text and start position, and they
 * are shown directly. The info mode carries an InfoBean, and the ImageDownloader presenter is
 * asked to check the collect state, record the item and fetch the comment count, while
 * showCollectBtn, showCommentNum, showPhoto and showEmptyView update the screen when called.
 * initData relies on the adapter and fields that initView sets up.
 */
package com.eldero.android.product.component.photobrowse;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import androidx.viewpager.widget.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.comment.CommentActivity;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldero.android.photobrowse.widget.TopToolBar;
import com.eldero.android.product.widget.photoview.PhotoViewAttacher;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class PhotoBrowseActivity extends BaseActivity<ImageDownloader> implements PhotoBrowseView, View.OnClickListener {
    @BindView(R.id.top_toolbar)
    TopToolBar mTopToolBar;
    @BindView(R.id.picture_viewPager)
    ViewPager viewPager;
    @BindView(R.id.picture_count)
    TextView picture_count;
    @BindView(R.id.picture_title)
    TextView picture_title;
    @BindView(R.id.picture_text)
    TextView picture_text;
    @BindView(R.id.picture_bottom)
    RelativeLayout picbuttom;
    @BindView(R.id.commentr1)
    RelativeLayout commentr1;
    @BindView(R.id.picture_comment)
    Button picture_comment;
    @BindView(R.id.picture_down)
    Button picture_down;
    @BindView(R.id.picture_collect)
    Button picture_collect;
    @BindView(R.id.picture_share)
    Button picture_share;
    @BindView(R.id.comment_num_txt)
    TextView commentNumTxt;

    /**
     * Assigned only in info mode; the collect and comment actions read its title and publish date.
     */
    private InfoBean infoBean;
    private PhotoEntity photoEntity;
    private List<PhotoEntity.PhotoItem> photoItems;
    private Bundle picBundle, infoBundle;
    /**
     * Mirrors the last showCollectBtn call and decides whether a collect tap collects or cancels.
     */
    private boolean collected;

    /**
     * Start page index from the album extras, otherwise 0; showPhoto also uses it for the first
     * title and text.
     */
    private int position = 0;
    private ArrayList<String> picUrls;
    private PhotoPagerAdapter pagerAdapter;
    private RxPermissions permissionRequester;

    private String fromSource;
    //入参
    public static final String PIC = "PIC";
    public static final String PIC_IMGS = "PIC_IMGS";
    public static final String PIC_TITLE = "PIC_TITLE";
    public static final String PIC_TTEXT = "PIC_TTEXT";
    public static final String CUR_POSITION = "CUR_POSITION";
    public static final String PIC_INFO = "PIC_INFO";
    public static final String INFO_ENTITY = "INFO_ENTITY";
    public static final String FROM = "FROM";


    /**
     * photoItems starts empty, so the page-change and share checks see no items until showPhoto
     * receives an entity with pictures.
     */
    public PhotoBrowseActivity() {
        photoEntity = new PhotoEntity();
        photoItems = new ArrayList<>();
    }

    /**
     * Info-mode launcher. For the "push" source it adds FLAG_ACTIVITY_NEW_TASK, which Android
     * requires when starting an activity from a context that is not an Activity, plus CLEAR_TOP.
     * onBackPressed later opens the home screen for this same source.
     */
    public static void intent(Context mContext, InfoBean infoBean, String from) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(INFO_ENTITY, infoBean);
        intent.putExtra(PIC_INFO, bundle);
        intent.putExtra(FROM, from);
        intent.setClass(mContext, PhotoBrowseActivity.class);
        if ("push".equals(from)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        mContext.startActivity(intent);
    }

    //图片专辑
    public static void intent(Activity activity, ArrayList<String> imgs, String title, String text, int position) {
        // Album-mode launcher: packs the URLs, title, text and start index into a bundle under
        // PIC, which readIntentExtras checks before PIC_INFO.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PIC_IMGS, imgs);
        bundle.putString(PIC_TITLE, title);
        bundle.putString(PIC_TTEXT, text);
        bundle.putInt(CUR_POSITION, position);
        intent.putExtra(PIC, bundle);
        intent.setClass(activity, PhotoBrowseActivity.class);
        activity.startActivity(intent);
    }


    private void readIntentExtras() {
        picBundle = getIntent().getBundleExtra(PIC);
        infoBundle = getIntent().getBundleExtra(PIC_INFO);
        fromSource = getIntent().getStringExtra(FROM);
        // The album bundle wins if both bundles are present. Album mode hides the comment area,
        // collect and share after initView has applied the AppConfig flags.
        if (picBundle != null) {//图片专辑进入
            picUrls = picBundle.getStringArrayList(PIC_IMGS);
            position = picBundle.getInt(CUR_POSITION, 0);
            String title = picBundle.getString(PIC_TITLE);
            String text = picBundle.getString(PIC_TTEXT);

            commentr1.setVisibility(View.GONE);
            picture_collect.setVisibility(View.GONE);
            picture_share.setVisibility(View.GONE);
            // The int addition runs first, so position 2 with 5 URLs shows "3/5". This requires
            // the album bundle to carry PIC_IMGS.
            picture_count.setText(position + 1 + "/" + picUrls.size());
            picture_title.setText(title);
            picture_text.setText(text);
        } else if (infoBundle != null) {
            infoBean = infoBundle.getParcelable(INFO_ENTITY);
        }
    }

    @Override
    protected void initView() {
        BarUtils.setColor(this, Color.BLACK, false);
        permissionRequester = new RxPermissions(this);
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        if (AppConfig.commentEnabled) {
            picture_comment.setVisibility(View.VISIBLE);
        } else {
            picture_comment.setVisibility(View.GONE);
        }
        if (AppConfig.shareEnabled) {
            picture_share.setVisibility(View.VISIBLE);
        } else {
            picture_share.setVisibility(View.GONE);
        }
        picture_text.setMovementMethod(ScrollingMovementMethod.getInstance());//滚动条
        pagerAdapter = new PhotoPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Each photo tap flips both bars together, using the bottom bar's visibility as the shared
        // state, and plays the matching enter or exit animation.
        pagerAdapter.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                if (picbuttom.getVisibility() == View.GONE) {
                    picbuttom.setVisibility(View.VISIBLE);
                    mTopToolBar.setVisibility(View.VISIBLE);
                    picbuttom.startAnimation(AnimationUtils.loadAnimation(PhotoBrowseActivity.this, R.anim.bootom_view_enter));
                    mTopToolBar.startAnimation(AnimationUtils.loadAnimation(PhotoBrowseActivity.this, R.anim.top_view_enter));
                } else {
                    picbuttom.setVisibility(View.GONE);
                    mTopToolBar.setVisibility(View.GONE);
                    picbuttom.startAnimation(AnimationUtils.loadAnimation(PhotoBrowseActivity.this, R.anim.bootom_view_exit));
                    mTopToolBar.startAnimation(AnimationUtils.loadAnimation(PhotoBrowseActivity.this, R.anim.top_view_exit));
                }
            }

            @Override
            public void onOutsidePhotoTap() {
            }
        });

        picture_comment.setOnClickListener(this);
        picture_down.setOnClickListener(this);
        picture_collect.setOnClickListener(this);
        picture_share.setOnClickListener(this);

        // Runs last for two reasons. It needs the bound views, and its album-mode hiding of share
        // must come after the AppConfig visibility lines above, or the flag would show the button
        // again.
        readIntentExtras();
    }

    @Override
    protected void initData() {
        // The page listener is registered inside showPhoto before setCurrentItem, so a move to a
        // later start page goes through onPageSelected and updates the count.
        if (picBundle != null) {//图片专辑
            showPhoto(null, picUrls);
            viewPager.setCurrentItem(position);
        } else if (infoBundle != null) {
            presenter.checkCollect(infoBean.getTitle());
            presenter.addInfo(infoBean.getTitle(), infoBean.getPublishDate(), 1);
            presenter.getCommentNum(infoBean.getPublishDate(), infoBean.getTitle());
        }
    }


    /**
     * 登录页面
     */
    @Override
    public void intentLogin() {
        // The login page URL is the stored base URL plus a fixed script path and a thirdlogin
        // query. It is opened through the ARouter route with the title "登录" (log in).
        String baseUrl = SPUtils.init().getString("weexBundleUrl");
        String loginurl = baseUrl + "dist/views/login/index.js" + "?thirdlogin=true";
        ARouter.getInstance().build("/weex/WXPageActivity").withString("url", loginurl).withString("title", "登录").navigation(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.photo_browser_activity;
    }

    @Override
    public void setPresenter() {
        presenter = new ImageDownloader();
    }

    @Override
    public void showPhoto(PhotoEntity photoEntity,final ArrayList<String> picUrls) {
        pagerAdapter.setPicUrls(picUrls);
        this.photoEntity = photoEntity;
        // Page changes always update the count from the URL list, and update the title and text
        // only when items from an entity are held.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                picture_count.setText(position + 1 + "/" + picUrls.size());
                if (photoItems != null && photoItems.size() > 0) {
                    picture_title.setText(photoItems.get(position).getTitle());
                    picture_text.setText(photoItems.get(position).getText());
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // With an entity holding pictures, those items replace photoItems and the count switches
        // to their size. For example, position 0 and 4 items show "1/4" with the first item's
        // title and text.
        if (photoEntity != null && photoEntity.getPics().size() > 0) {
            photoItems = photoEntity.getPics();
            picture_count.setText(position + 1 + "/" + photoItems.size());
            picture_title.setText(photoItems.get(position).getTitle());
            picture_text.setText(photoItems.get(position).getText());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_collect:
                // Toggles against the flag set by showCollectBtn.
                if (collected) {
                    presenter.cancelCollect(infoBean.getTitle());
                } else {
                    presenter.collect(infoBean);
                }
                break;
            case R.id.picture_down:
                // Downloads only after WRITE_EXTERNAL_STORAGE is granted, and then takes the URL
                // at the pager's current page. A refusal shows a toast saying the feature will be
                // unavailable.
                permissionRequester.request(
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                        .compose(bindToLifecycle())
                        .subscribe(granted -> {
                            if (granted) {
                                ArrayList<String> list = pagerAdapter.getPicUrls();
                                if (list != null && list.size() > 0)
                                    presenter.downloadImage(list.get(viewPager.getCurrentItem()));
                            } else {
                                ToastUtils.showShort("您已拒绝授权，将无法正常使用此功能！");
                            }
                        });
                break;
            case R.id.picture_comment:
                // Opens comments keyed by title and publish date.
                CommentActivity.intent(this, infoBean.getTitle(), infoBean.getPublishDate(), "1");
                break;
            case R.id.picture_share:
                // Sharing needs items from an entity; with none, the tap does nothing.
                if (photoItems != null && photoItems.size() > 0) {
                    PhotoEntity.PhotoItem photoItem = photoItems.get(viewPager.getCurrentItem());
                    sharePhoto(photoItem);
                }
                break;
        }
    }

    @Override
    public void showCollectBtn(boolean isCollected) {
        // Stored so the next collect tap does the opposite action.
        this.collected = isCollected;
        if (isCollected) {
            picture_collect.setBackgroundResource(R.drawable.photo_collectbtn_press);
        } else {
            picture_collect.setBackgroundResource(R.drawable.photo_collectbtn);
        }

    }

    @Override
    public void showCommentNum(String number) {
        commentNumTxt.setText(number);
        commentNumTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        // With nothing to show, all four action buttons are disabled.
        picture_comment.setEnabled(false);
        picture_down.setEnabled(false);
        picture_collect.setEnabled(false);
        picture_share.setEnabled(false);
    }

    //分享图片
    private void sharePhoto(PhotoEntity.PhotoItem photoItem) {
        // The share path is the public pictures directory plus "/share/" and "<picId>.png"; picId
        // 42 gives .../share/42.png. The presenter is asked to save that picture by id and URL,
        // and the share sheet is then given this path.
        String imagesPath = FileUtils.getPublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/share/";
        String path = imagesPath + photoItem.getPicId() + ".png";
        String url = photoItem.getPicUrl();
        presenter.saveShareImage(photoItem.getPicId(), url);
        String shareUrl = photoEntity.getDownurl();
        // Normalizing null to empty keeps the share text from ending in the word "null" when the
        // URL is concatenated.
        if (shareUrl == null||"".equals(shareUrl)) {
            shareUrl = "";
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(photoEntity.getTitletext());
        oks.setTitleUrl(shareUrl);
        oks.setText(photoEntity.getTitletext() + shareUrl);
        oks.setImagePath(path);
        oks.setUrl(shareUrl);
        oks.setSilent(false);
        oks.show(this);
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a push, the home activity named in AppConfig is started
        // before the default back handling closes this screen.
        if ("push".equals(fromSource)) {
            Intent mIntent = new Intent();
            mIntent.setComponent(new ComponentName(getPackageName(), AppConfig.homeActivityName));
            startActivity(mIntent);
        }
        super.onBackPressed();
    }
}
