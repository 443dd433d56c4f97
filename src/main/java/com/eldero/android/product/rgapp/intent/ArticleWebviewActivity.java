/*
 * Shows an article in the shared light-app web layout, with the favorite icon hidden and a share
 * icon whose visibility follows BaseConfig.OPEN_SHARE. initView calls saveDefaultImage, which sets
 * shareImgPath and writes the launcher icon as default.png the first time. Sharing sends
 * infoEntity's title, URL and first image URL, plus a local image path, to ShareService.
 * shareImgPath is only assigned in saveDefaultImage, so getImagePath depends on initView having
 * run.
 */
package com.eldero.android.product.rgapp.intent;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.service.PhotoService;
import com.eldero.android.service.ShareService;

@Route(path = "/rgapp/intent/ArticleWebviewActivity")
public class ArticleWebviewActivity extends WebviewActivity {
    //接收参数
    @Autowired
    public InfoBean infoEntity;

    /*生成分享图*/
    @Autowired(name = "/photobrowse/PhotoModel")
    public PhotoService photoService;
    /*分享功能*/
    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    //分享图片缓存目录
    private String shareImgPath;

    /**
     * Falls back to default.png when there is no image URL or no PhotoService. Otherwise
     * PhotoService is asked to save the first image under the info id. For example, "a.jpg,b.jpg"
     * with id 42 saves "a.jpg" and returns shareImgPath + "42.png".
     */
    private String getImagePath() {
        if (StringUtils.isEmpty(infoEntity.getImageurl()) || photoService == null) {
            return shareImgPath + "default.png";
        } else {
            String imagUrl = infoEntity.getImageurl();
            String[] cutUrls = imagUrl.split(",");
            photoService.savaSharePic(infoEntity.getInfoId(),cutUrls[0],null);
            return shareImgPath + infoEntity.getInfoId() + ".png";
        }
    }
    private void saveDefaultImage() {
        try {
            shareImgPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            // The icon is written only if the file is missing, so later openings reuse it; any
            // exception is logged and initView carries on.
            if (!FileUtils.isFileExists(shareImgPath + "default.png")) {
                BitmapUtils.save(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), shareImgPath + "default.png", Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.rg_lightapp_webview;
    }

    @Override
    public void initView() {
        super.initView();
        ImageView collectIv = findViewById(R.id.top_collect_iv);
        ImageView shareIv = findViewById(R.id.top_share_iv);
        //隐藏收藏按钮
        collectIv.setVisibility(View.GONE);
        // The OPEN_SHARE check just below overrides this, so the flag alone decides whether the
        // share icon shows.
        shareIv.setVisibility(View.VISIBLE);
        if (BaseConfig.OPEN_SHARE) {
            shareIv.setVisibility(View.VISIBLE);
        }else {
            shareIv.setVisibility(View.GONE);
        }
        shareIv.setOnClickListener(v -> {
            // Taps that come too close together are ignored, so one share sheet opens at a time.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            shareArticle();
        });
        saveDefaultImage();
    }
    /**
     * 分享文章
     */
    private void shareArticle() {
        String tit = infoEntity.getInfotitle();
        String wxurl = infoEntity.getUrl();
        String msgurl = wxurl;
        String imagurl = infoEntity.getImageurl();
        // A null image URL becomes "", whose split gives [""], so cutUrls[0] is always present and
        // topicurl is empty.
        String[] cutUrls = (imagurl == null ? "" : imagurl).split(",");
        String topicurl = cutUrls[0];
        String content = infoEntity.getInfotitle()+infoEntity.getUrl();
        // The null check comes before getImagePath, so no share image is saved when sharing is
        // unavailable.
        if (this.shareService == null) {
            return;
        }
        shareService.onShare(tit, wxurl, content, msgurl, topicurl, getImagePath(),false);
    }

}
