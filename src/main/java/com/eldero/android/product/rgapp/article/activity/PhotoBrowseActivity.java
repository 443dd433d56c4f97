/*
 * Shows a swipeable photo gallery in one of two modes, chosen by which bundle the router
 * delivered. With picBundle, the URLs, start index, title and text come straight from the bundle,
 * the comment, collect and share controls are hidden, and initData shows the local list at once.
 * With picInfoBundle, an InfoBean is read and initData asks the presenter for collection state,
 * comment count and the article, whose results come back through showCollectBtn, showCommentNum
 * and showPhoto. The fields position, picsList, mPhotoEntity and isCollection are shared between
 * those callbacks, the page listener and the button handlers, which act on the pager's current
 * item.
 */
package com.eldero.android.product.rgapp.article.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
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
import com.eldero.android.photobrowse.PhotoConstract;
import com.eldero.android.photobrowse.PhotoPagerAdapter;
import com.eldero.android.photobrowse.PhotoPresenter;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.RgPhotoBrowseActivityBinding;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集详情页
 */
@SuppressLint("CheckResult")
@Route(path = "/rgapp/article/PhotoBrowseActivity")
public class PhotoBrowseActivity extends BaseActivity<PhotoPresenter, RgPhotoBrowseActivityBinding> implements PhotoConstract.View, View.OnClickListener {
    /**
     * Keys read from picBundle in prapareParms: CUR_POSITION selects the first page, PIC_IMGS
     * holds the image URL list, and PIC_TITLE and PIC_TTEXT fill the caption.
     */
    public static final String CUR_POSITION = "CUR_POSITION";
    public static final String PIC_IMGS = "PIC_IMGS";

    public static final String PIC_TITLE = "PIC_TITLE";
    public static final String PIC_TTEXT = "PIC_TTEXT";

    /**
     * Key under which picInfoBundle carries the InfoBean whose ids drive the presenter requests
     * and the comment route.
     */
    public static final String INFO_ENTITY = "INFO_ENTITY";

    /**
     * Index of the page to open, taken from picBundle; showPhoto also uses it to pick the caption
     * shown before any swipe.
     */
    private int position = 0;

    /**
     * Only one of picBundle and picInfoBundle is acted on; picBundle wins when both are present,
     * because every check tests it first.
     */
    @Autowired
    public Bundle picBundle;
    @Autowired
    public Bundle picInfoBundle;
    @Autowired
    public String siteId;

    private InfoBean mInfoEntity;
    private PhotoPagerAdapter mAdapter;

    /**
     * Image URLs from picBundle, set only in the local mode.
     */
    private ArrayList<String> picsUrl;
    /**
     * Per-picture metadata from the fetched PhotoEntity. It starts empty, so the size checks in
     * the page listener and the share click skip captions and sharing until showPhoto fills it.
     */
    private List<PhotoEntity.PicsBean> picsList = new ArrayList<>();
    private PhotoEntity mPhotoEntity = new PhotoEntity();                  //图集对象

    private RxPermissions rxPermissions;
    /**
     * Holds the last value given to showCollectBtn and decides whether a collect click cancels or
     * adds the collection.
     */
    private boolean isCollection;
    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    /**
     * 准备闯过来的参数
     */
    @SuppressLint("SetTextI18n")
    private void prapareParms() {
        // Hiding the share control here overrides the OPEN_SHARE choice made earlier in initView,
        // which is why initView calls this method last.
        if (picBundle != null) {
            picsUrl = picBundle.getStringArrayList(PIC_IMGS);
            position = picBundle.getInt(CUR_POSITION, 0);
            String title = picBundle.getString(PIC_TITLE);
            String text = picBundle.getString(PIC_TTEXT);

            binding.commentr1.setVisibility(View.GONE);
            binding.pictureCollect.setVisibility(View.GONE);
            binding.pictureShare.setVisibility(View.GONE);

            // Integer addition happens before concatenation, so position 2 with 5 URLs shows
            // "3/5".
            binding.pictureCount.setText(position + 1 + "/" + picsUrl.size());
            binding.pictureTitle.setText(title);
            binding.pictureText.setText(text);
        } else if (picInfoBundle != null) {
            // Only the InfoBean is read here; its ids are used later by initData and the click
            // handlers.
            mInfoEntity = picInfoBundle.getParcelable(INFO_ENTITY);
        }

    }




    /**
     * picPath is built from the cache pictures directory plus the same titleid passed to
     * savaSharePic. The share text joins the gallery title with its download link.
     */
    private void sharePics(PhotoEntity.PicsBean bean) {
        String basePath = SDCardUtils.getCacheDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/share/";
        String picPath = basePath + bean.getTitleid() + ".png";
        String picurl = bean.getPicurl();
        presenter.savaSharePic(bean.getTitleid(), picurl);
        String piclink = mPhotoEntity.getDownurl();
        // A null download URL becomes an empty string, so the concatenated share text does not
        // contain "null".
        if (piclink == null || "".equals(piclink)) {
            piclink = "";
        }
        // Without a share service nothing is shared, though savaSharePic has already been called
        // above.
        if (shareService == null) {
            return;
        }
        shareService.onShare(mPhotoEntity.getTitletext(), piclink, mPhotoEntity.getTitletext() + piclink, piclink, null, picPath, false);

    }

    @Override
    public void initData() {
        // Relies on prapareParms having set picsUrl and position. The pager is moved after the
        // adapter has its list, so the start index exists.
        if (picBundle != null) {
            showPhoto(null, picsUrl);
            binding.pictureViewPager.setCurrentItem(position);
        } else if (picInfoBundle != null) {
            // Three requests keyed by siteId and the InfoBean ids; each answers through a View
            // callback.
            presenter.queryIsCollection(siteId, mInfoEntity.getInfoId());
            presenter.requestNum(siteId, mInfoEntity.getInfoId(), mInfoEntity.getResourceId(), 1);
            presenter.requestArticle(siteId, mInfoEntity.getResourceId(), mInfoEntity.getInfoId());
        }
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        // Views and listeners are set up before prapareParms runs at the end, since prapareParms
        // writes into the same views.
        BarUtils.setStatusBarColor(this, Color.BLACK, false);
        rxPermissions = new RxPermissions(this);

        binding.topToolbar.setOnLeftClickListener(this::onBackPressed);
        if (BaseConfig.OPEN_COMMENT) {
            binding.pictureComment.setVisibility(View.VISIBLE);
        } else {
            binding.pictureComment.setVisibility(View.GONE);
        }
        if (BaseConfig.OPEN_SHARE) {
            binding.pictureShare.setVisibility(View.VISIBLE);
        } else {
            binding.pictureShare.setVisibility(View.GONE);
        }
        binding.pictureText.setMovementMethod(ScrollingMovementMethod.getInstance());
        mAdapter = new PhotoPagerAdapter();
        binding.pictureViewPager.setAdapter(mAdapter);
        // A tap on a photo toggles both bars together, choosing the enter or exit animation from
        // the bottom bar's current visibility.
        mAdapter.setOnTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (binding.pictureBottom.getVisibility() == View.GONE) {
                    binding.pictureBottom.setVisibility(View.VISIBLE);
                    binding.topToolbar.setVisibility(View.VISIBLE);
                    binding.pictureBottom.startAnimation(AnimationUtils.loadAnimation(PhotoBrowseActivity.this, R.anim.bootom_view_enter));
                    binding.topToolbar.startAnimation(AnimationUtils.loadAnimation(PhotoBrowseActivity.this, R.anim.top_view_enter));
                } else {
                    binding.pictureBottom.setVisibility(View.GONE);
                    binding.topToolbar.setVisibility(View.GONE);
                    binding.pictureBottom.startAnimation(AnimationUtils.loadAnimation(PhotoBrowseActivity.this, R.anim.bootom_view_exit));
                    binding.topToolbar.startAnimation(AnimationUtils.loadAnimation(PhotoBrowseActivity.this, R.anim.top_view_exit));

                }
            }

            public void onOutsidePhotoTap() {
            }
        });
        binding.pictureComment.setOnClickListener(this);
        binding.pictureDown.setOnClickListener(this);
        binding.pictureCollect.setOnClickListener(this);
        binding.pictureShare.setOnClickListener(this);

        prapareParms();
    }


    @Override
    public void setPresenter() {
        presenter = new PhotoPresenter();
    }

    /**
     * Disables all four action buttons when there is nothing to act on.
     */
    @Override
    public void showEmptyView() {
        binding.pictureComment.setEnabled(false);
        binding.pictureDown.setEnabled(false);
        binding.pictureCollect.setEnabled(false);
        binding.pictureShare.setEnabled(false);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void intentLogin() {
        // Opens the login page in the routed web container, using the configured login URL and a
        // fixed title.
        ARouter.getInstance().build("/weex/WXLoginActivity")
                .withString("url", BaseConfig.LOGIN_WEEX_URL)
                .withString("title", "登录").navigation();
    }

    @Override
    public RgPhotoBrowseActivityBinding getBinding(LayoutInflater inflater) {
        return RgPhotoBrowseActivityBinding.inflate(inflater);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPhoto(PhotoEntity mPhotoEntity, ArrayList<String> picList) {
        // Serves both modes: the local path passes a null entity with the bundle's URLs, and the
        // fetched path passes the entity with its URL list. The stored entity is what sharePics
        // later reads.
        mAdapter.setPicList(picList);
        this.mPhotoEntity = mPhotoEntity;
        // The listener always updates the counter from picList. It updates the caption only when
        // picsList has items, so in the local mode the bundle's title and text stay in place.
        binding.pictureViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.pictureCount.setText(position + 1 + "/" + picList.size());
                if (picsList != null && picsList.size() > 0) {
                    binding.pictureTitle.setText(picsList.get(position).getTitletext());
                    binding.pictureText.setText(picsList.get(position).getTitlesubtext());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Only an entity with pictures replaces picsList and rewrites the counter and caption for
        // the current position.
        if (mPhotoEntity != null) {
            if (mPhotoEntity.getPics().size() > 0) {
                picsList = mPhotoEntity.getPics();
                binding.pictureCount.setText(position + 1 + "/" + picsList.size());
                binding.pictureTitle.setText(picsList.get(position).getTitletext());
                binding.pictureText.setText(picsList.get(position).getTitlesubtext());
            }
        }

    }

    @Override
    public void showCommentNum(String num) {
        binding.commentNumTxt.setText(num);
        binding.commentNumTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCollectBtn(boolean isCollection) {
        // Stores the state for onClick and swaps the background between the pressed and normal
        // collect drawables.
        this.isCollection = isCollection;
        if (isCollection) {
            binding.pictureCollect.setBackgroundResource(R.drawable.photo_collectbtn_press);
        } else {
            binding.pictureCollect.setBackgroundResource(R.drawable.photo_collectbtn);
        }
    }

    @Override
    public void toastMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.picture_comment) {
            // The comment route passes ctype "1" together with the InfoBean ids and siteId.
            ARouter.getInstance().build("/comment/CommentActivity")
                    .withString("titleid", mInfoEntity.getInfoId())
                    .withString("resourceid", mInfoEntity.getResourceId())
                    .withString("ctype", "1")
                    .withString("siteId", siteId)
                    .navigation();
        } else if (id == R.id.picture_down) {
            // The download runs only after write-storage permission is granted. The subscription
            // is tied to the activity lifecycle, and the URL is taken from the adapter at the
            // pager's current index.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .compose(this.bindToLifecycle())
                    .subscribe(granted -> {
                        if (granted) {
                            ArrayList<String> picList = mAdapter.getPicList();
                            if (picList != null && picList.size() > 0) {
                                presenter.downPic(picList.get(binding.pictureViewPager.getCurrentItem()));
                            }
                        } else {
                            ToastUtils.showShort("您已拒绝授权，将无法正常使用此功能！");
                        }
                    });
        } else if (id == R.id.picture_collect) {
            if (isCollection) {
                presenter.cancleCollection(siteId, mInfoEntity.getInfoId());
            } else {
                presenter.collectInfo(mInfoEntity, siteId);
            }
        } else if (id == R.id.picture_share) {
            // Sharing needs picsList, so it does nothing in the local mode or before the article
            // arrives.
            if (picsList != null && picsList.size() > 0) {
                sharePics(picsList.get(binding.pictureViewPager.getCurrentItem()));
            }
        }
    }
}
