/*
 * Shows an article in a web view with screen capture blocked and an optional share button. When
 * the view is built, an app-icon PNG is written to a share folder in the pictures cache if it is
 * not there yet. Sharing sends the article's title, link and first image, plus a local image path:
 * the article's own cached picture if it has an image URL, otherwise the default PNG.
 */
package com.eldero.android.article;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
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
import com.eldero.android.service.PhotoService;
import com.eldero.android.service.ShareService;

@Route(path = "/article/ArticleWebviewActivity")
public class ArticleWebviewActivity extends WebviewActivity {

    @Override
    public int getContentViewId() {
        // FLAG_SECURE is set on the window before the layout id is returned, which keeps the page
        // out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.lightapp_webview;
    }

    @Autowired
    public InfoBean infoEntity;

    @Autowired(name = "/photobrowse/PhotoModel")
    public PhotoService photoService;

    @Autowired(name = "/share/ShareUtils")
    public ShareService shareS;

    private String shareImgPath;

    @Override
    public void initView() {
        super.initView();
        ImageView fxBtn = findViewById(R.id.top_share_iv);
        ImageView scBtn = findViewById(R.id.top_collect_iv);
        scBtn.setVisibility(View.GONE);
        fxBtn.setVisibility(View.VISIBLE);
        // BaseConfig.OPEN_SHARE decides whether the share button is finally shown; the favourite
        // button is always hidden here.
        if(BaseConfig.OPEN_SHARE) {
            fxBtn.setVisibility(View.VISIBLE);
        }else{
            fxBtn.setVisibility(View.GONE);
        }
        fxBtn.setOnClickListener(v -> {
            // Taps that DoubleClickUtils counts as a double click are dropped so one tap opens
            // only one share.
            if(DoubleClickUtils.isDoubleClick()){
                return;
            }
            shareArticle();
        });
        // This sets shareImgPath, which getImagePath later builds on, so it has to run before any
        // share.
        saveDefaultImage();
    }

    private void shareArticle() {
        String title = infoEntity.getInfotitle();
        String url = infoEntity.getUrl();
        String desc = title + url;
        // imageurl holds a comma-separated list; only the first entry is used as the thumbnail,
        // for example "a.jpg,b.jpg" gives "a.jpg".
        String thumb = StringUtils.isEmpty(infoEntity.getImageurl()) ? "" : infoEntity.getImageurl().split(",")[0];
        if(shareS == null) return;
        // The article URL is passed twice, and the description is just the title followed directly
        // by the URL.
        shareS.onShare(title, url, desc, url, thumb, getImagePath(),false);
    }

    private String getImagePath() {
        String imgPath = "";
        if(!StringUtils.isEmpty(infoEntity.getImageurl()) && photoService != null){
            String[] imgArray = infoEntity.getImageurl().split(",");
            // Asks the photo service to save the first image under the info id, with no callback.
            photoService.savaSharePic(infoEntity.getInfoId(),
                    imgArray[0], null);
            // The path is built as shareImgPath plus the info id plus ".png".
            imgPath = shareImgPath + infoEntity.getInfoId() + ".png";
        }else{
            imgPath = shareImgPath + "default.png";
        }
        return imgPath;
    }

    private void saveDefaultImage() {
        try {
            shareImgPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            String path = shareImgPath + "default.png";
            // The icon is decoded and written only when the file does not exist yet, so later
            // opens reuse the same file.
            if(!FileUtils.isFileExists(path)){
                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                BitmapUtils.save(icon,path, Bitmap.CompressFormat.PNG);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
