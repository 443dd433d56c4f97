/*
 * Shows an InfoBean's page in the shared WebviewActivity screen and adds a native share button.
 * intentArticle puts the bean under "INFO_ENTITY" and fills the base screen's extras. initView
 * reads the bean back, wires the share button and prepares a default share image. A tap then runs
 * shareArticle, which needs both the bean and the sharePath set by initShareImage.
 */
package com.eldero.android.product.component.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.complat.utils.BitmapSaver;
import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.utils.FileExistUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.photobrowse.ImageDownloader;

public class ArticleWebviewActivity extends WebviewActivity {
    /**
     * External Pictures directory plus "/share/", set by initShareImage; share images are found
     * there by file name.
     */
    private String sharePath;
    private ImageDownloader imageDownloader;
    private InfoBean infoBean;
    @Override
    public void initView() {
        super.initView();
        imageDownloader=new ImageDownloader();
        // infoBean stays null when the intent carries no INFO_ENTITY.
        if (getIntent() != null) {
            infoBean=getIntent().getParcelableExtra("INFO_ENTITY");
        }
        //收藏分享按钮
        ImageView top_collect_iv=findViewById(R.id.top_collect_iv);
        ImageView top_share_iv=findViewById(R.id.top_share_iv);
        top_collect_iv.setVisibility(View.GONE);
        top_share_iv.setVisibility(View.VISIBLE);
        // AppConfig.SHARE_ENABLED alone decides whether the share button shows.
        if (AppConfig.SHARE_ENABLED){
            top_share_iv.setVisibility(View.VISIBLE);
        }else {
            top_share_iv.setVisibility(View.GONE);
        }
        top_share_iv.setOnClickListener(v -> {
            // Ignores a tap that comes too soon after the previous one, so a double tap opens only
            // one share dialog.
            if(ClickUtils.isFastDoubleClick()){
                return;
            }
            shareArticle();
        });
        initShareImage();
    }

    public static void intentArticle(Context context, InfoBean infoBean){
        Intent intent=new Intent();
        intent.putExtra("INFO_ENTITY",infoBean);
        intent.setClass(context,ArticleWebviewActivity.class);
        // url and title come from getTypeName and getSummary. shareArticle reads the same two
        // getters, so the page shown and the link shared match.
        intent.putExtra("url",infoBean.getTypeName());
        intent.putExtra("title",infoBean.getSummary());
        // The remaining base extras are blank and hasShare is false; sharing goes through this
        // class's own button instead.
        intent.putExtra("isgoback","");
        intent.putExtra("topType","");
        intent.putExtra("hasShare",false);
        intent.putExtra("shareTitle","");
        intent.putExtra("shareText","");
        intent.putExtra("shareUrl","");
        intent.putExtra("imagePath","");
        intent.putExtra("imageUrl","");
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.lightapp_webview;
    }


    private void shareArticle() {
        String linkUrl =infoBean.getTypeName();
        String title= infoBean.getSummary();
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setTitleUrl(linkUrl);
        //分享文本内容
        oks.setText(title+linkUrl);
        // With an image list such as "a.jpg,b.jpg", only "a.jpg" is downloaded, and the local path
        // becomes sharePath plus the title plus ".png". With no list, the bundled default.png is
        // used.
        if(infoBean.getImageList()!=null&&!"".equals(infoBean.getImageList())){
            String[] imageList=infoBean.getImageList().split(",");
             imageDownloader.downloadImage(infoBean.getTitle(),imageList[0]);
            oks.setImagePath(sharePath+infoBean.getTitle()+".png");
        }else {
            oks.setImagePath(sharePath+"default.png");
        }
        if (infoBean.getImageList() != null) {
            oks.setImageUrl(infoBean.getImageList().split(",")[0]);
        }
        oks.setUrl(linkUrl);
        oks.setSilent(false);
        oks.show(this);
    }

    private void initShareImage() {
        try {
            sharePath=FileUtils.getExternalDir(Environment.DIRECTORY_PICTURES) + "/share/";
            // default.png is written once from the app logo and reused by later shares; an
            // existing file is left as it is.
            if (!FileExistUtils.isFileExists(sharePath+"default.png")) {
                //如果没有就从资源文件里大到缓存目录下备用
                Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                BitmapSaver.save(bitmap,sharePath+"default.png", Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
