/*
 * Opens a PDF e-book by id and downloads it first when no local record exists. Callers use
 * intent(), which stores the id and title in static fields before starting the activity. initView
 * asks for storage permissions and then queries the local record. showQuerySuccess either opens
 * the first record's file or offers a download, which runs through requestEBookInfo,
 * showRequestSuccess and downLoadByAria. Aria reports back through running, taskFail and
 * taskComplete, and taskComplete repeats the local query. The current page is saved in preferences
 * under "EbookCurPage" plus the id and restored as the starting page.
 */
package com.eldero.android.product.rgapp.ebook.bookreading.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.databinding.PdfviewerActivityBinding;
import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EBookEntity;
import com.eldero.android.product.rgapp.ebook.bookreading.mvp.EBookPdfConstract;
import com.eldero.android.product.rgapp.ebook.bookreading.mvp.EBookPdfPresenter;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfViewerActivity extends BaseActivity<EBookPdfPresenter, PdfviewerActivityBinding> implements EBookPdfConstract.View {

    /**
     * Static, so intent() can set it before the activity exists; it is shared by all instances and
     * the last launch wins.
     */
    public static int iid = 0;

    public static String title;
    public String downLoadUrl;
    //本地文件路径
    public String localFilPath;

    private ProgressDialog progressDialog;

    /**
     * Marker placed in the saved file name between the URL's base name and the book id.
     */
    public static final String NAME_IID = "iid=";

    public List<EBookEntity> localEBookList = new ArrayList<>();
    public List<EBookEntity> requestBookList = new ArrayList<>();

    public static void intent(Activity activity, int id,String nytitle) {
        iid = id;
        title = nytitle;
        activity.startActivity(new Intent(activity, PdfViewerActivity.class));
    }

    private void downLoadByAria(final String url) {
        if (url.contains(".pdf")) {
            // Example: for a URL ending in /books/story.pdf and iid 7, the text after the last '/'
            // is "story.pdf", split(".pdf") keeps "story", and the saved name becomes
            // "storyiid=7.pdf" under EBOOK_FILE_PATH.
            String tempName = url.substring(url.trim().lastIndexOf("/") + 1).split(".pdf")[0];
            String nyName = tempName + NAME_IID + iid + ".pdf";
            localFilPath = AppConfig.EBOOK_FILE_PATH + nyName;
            Aria.download(this)
                    .load(url)     //下载地址
                    .setFilePath(localFilPath) //设置文件保存的完整路径
                    .create();   //启动下载
            showWaitDialog();
            // Turns on converted speed values, which running() logs through getConvertSpeed.
            Aria.get(this).getDownloadConfig().setConvertSpeed(true);      //转换单位
        } else {
            // A URL without ".pdf" is not downloaded; the activity closes two seconds after the
            // toast.
            ToastUtils.showShort("非pdf格式文件！无法下载！");
            new Handler().postDelayed(() -> {
                finish();
            }, 2000);
        }
    }

    private void showWaitDialog() {
        progressDialog = new ProgressDialog(this);
        // Starts at 0% and running() replaces the text; back can dismiss it, but a touch outside
        // cannot.
        progressDialog.setMessage("正在下载.. " + 0 + "%");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    private void updateDialog(String message) {
        // Progress messages that arrive before the dialog exists or after it closes are dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        // The title passed to intent() is replaced by the fixed reader title, and the toolbar
        // shows the same text.
        title = "电子书阅读";
        binding.topToolbar.setTitle("电子书阅读");
        binding.topToolbar.setOnLeftClickListener(() -> onBackPressed());
        //检查读写权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // The query runs only when both permissions are granted; bindToLifecycle disposes the
        // subscription when the activity's lifecycle ends.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(bindToLifecycle())
                .subscribe(granted -> {
                    if (granted) {
                        //查询本地数据库
                        presenter.queryEBookInfo(iid);
                    } else {
                        ToastUtils.showShort("您没有授权，请在设置中打开授权");
                    }
                });
    }

    public void loadPdfByFile(String localfile) {
        File loadFile = new File(localfile);
        binding.pdfView.fromFile(loadFile)
                .defaultPage(SPUtils.init().getInt("EbookCurPage" + iid))
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        Log.i("zhh", "loadComplete. " + "nbPages==" + nbPages);
                    }})
                .onError(throwable-> {
                    new Handler().postDelayed(() -> {
                        ToastUtils.showShort("文件格式有误！请删除后重试！");
                    }, 0);
                    new Handler().postDelayed(() -> {
                        finish();
                    }, 2000);
                    Log.i("zhh", "onError==" + throwable.toString());
                }).onPageError(new OnPageErrorListener(){
                    @Override
                    public void onPageError(int page, Throwable t) {
                        Log.i("zhh", "onPageError." );
                    }
                }).onPageScroll(new OnPageScrollListener(){
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {
                        Log.i("zhh", "curpage===" + page);
                        // Every scroll event overwrites the saved page, so the next open resumes
                        // here.
                        SPUtils.init().putInt("EbookCurPage" + iid, page);
                    }
                }).load();
    }

    @Override
    public PdfviewerActivityBinding getBinding(LayoutInflater inflater) {
        return PdfviewerActivityBinding.inflate(inflater);
    }

    @Override
    public void setPresenter() {
        presenter = new EBookPdfPresenter();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void showQuerySuccess(List<EBookEntity> obj) {
        binding.infoProgressbar.setVisibility(View.GONE);
        localEBookList = obj;
        if (localEBookList != null && localEBookList.size() != 0) {
            Log.i("zhh", "loadFilePath====" + localEBookList.get(0).getLocalPath());
            // Only the first matching record's local path is opened.
            loadPdfByFile(localEBookList.get(0).getLocalPath());
        } else {
            // The dialog cannot be cancelled, so the user must choose: confirm requests the book's
            // details from the server, and cancel closes the activity after two seconds.
            AlertDialog.Builder builder = new AlertDialog
                    .Builder(this)
                    .setTitle("下载提示").setMessage("书籍不存在！是否下载？")
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> {
                        presenter.requestEBookInfo(iid);
                        dialog.dismiss();
                    }).setNegativeButton("取消", (dialog, which) -> {
                        ToastUtils.showShort("下载后方可阅读");
                        dialog.dismiss();
                        new Handler().postDelayed(() -> {
                            finish();
                        }, 2000);

                    });
            builder.show();
        }

    }

    @Override
    public void showQuertFail(String obj) {
        //暂不考虑
    }

    @Override
    public void showRequestSuccess(EBookEntity obj) {
        // Holds only the latest response; the entity is added before the null check.
        requestBookList.clear();
        requestBookList.add(obj);
        if (obj == null || obj.getFilePath() == null || "".equals(obj.getFilePath())) {
            ToastUtils.showShort("文件下载失败！");
            return;
        }
        downLoadUrl = requestBookList.get(0).getFilePath();
        title = requestBookList.get(0).getName();
        Log.i("zhh", "downLoadUrl===" + downLoadUrl);
        downLoadByAria(downLoadUrl);
    }

    @Override
    public void showRequestFail(String obj) {
        binding.infoProgressbar.setVisibility(View.GONE);
        ToastUtils.showShort("服务器错误！");
    }

    @Override
    public void showDelResult(boolean isDel) {
        //暂不考虑
    }

    @Override
    public void initData() {
    }

    /*任务执行中*/
    public void running(DownloadTask task) {
        // The converted speed can be read because downLoadByAria enables speed conversion.
        Log.i("zhh", "speed==" + task.getConvertSpeed());
        Log.i("zhh", "percent==" + task.getPercent() + "%");
        String tempMessage = "正在下载.. " + task.getPercent() + "%";
        updateDialog(tempMessage);
    }

    public void taskFail(DownloadTask task) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtils.showLong("下载失败！");
        Log.i("zhh", "DownloadTask fail");
    }

    /*任务完成*/
    public void taskComplete(DownloadTask task) {
        // Example: 3,145,728 bytes is above 1,048,576, so it logs "3.00MB"; 2,048 bytes logs
        // "2.00KB". Exactly 1,024 bytes stays "1024.00B" because both comparisons are strict.
        double fileMaxSize = task.getFileSize();
        String temeUnit = "B";

        if (fileMaxSize > 1024 * 1024) {
            fileMaxSize = fileMaxSize / 1024 / 1024;
            temeUnit = "MB";
        } else if (fileMaxSize > 1024) {
            fileMaxSize = fileMaxSize / 1024;
            temeUnit = "KB";
        }
        Log.i("zhh", "DownloadTask success");
        Log.i("zhh", "Complete filesize ===" + String.format("%.2f", fileMaxSize) + temeUnit);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtils.showLong("保存路径为：" + localFilPath);
        // Runs the local query again, which leads back into showQuerySuccess.
        presenter.queryEBookInfo(iid);

    }

}
