/*
 * Opens a book, identified by the static iid, in an external TXT reader, downloading the book
 * first when needed. After storage permission is granted, initView asks the presenter for the
 * book. showQuerySuccess then opens the saved copy or offers a download, and confirming the
 * download leads to showRequestSuccess with the server's file URL. That method either starts an
 * Aria download or records a built local path and opens the book directly. Aria events arrive
 * through the listener proxy at running, taskComplete and taskFail, and taskComplete saves the
 * entity with its local path before opening the reader.
 */
package com.eldero.android.product.rgapp.ebook.bookreading.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.databinding.TxtviewerActivityBinding;
import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EBookEntity;
import com.eldero.android.product.rgapp.ebook.bookreading.mvp.EBookPdfConstract;
import com.eldero.android.product.rgapp.ebook.bookreading.mvp.EBookPdfModel;
import com.eldero.android.product.rgapp.ebook.bookreading.mvp.EBookPdfPresenter;

import com.bifan.txtreaderlib.bean.TxtMsg;
import com.bifan.txtreaderlib.interfaces.ILoadListener;
import com.bifan.txtreaderlib.main.TxtConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class TxtViewActivity extends BaseActivity<EBookPdfPresenter, TxtviewerActivityBinding> implements EBookPdfConstract.View {
    public static final String NAME_IID = "iid=";
    /**
     * Set by intent() before the activity starts and read by the query, request and file-name
     * code; because it is static, all instances share it.
     */
    public static int iid;
    public static String title;
    public String downLoadUrl;//文件下载链接地址
    public String localFilPath;//文件本地路径
    /**
     * Filled from query or request results; index 0 holds the book being opened or downloaded.
     */
    public List<EBookEntity> localEBookList = new ArrayList<>();//阅读书籍信息集合
    /**
     * Holds the first query result when the book was not saved locally; in showRequestSuccess, its
     * local path decides between downloading and opening directly.
     */
    public EBookEntity BookList;//阅读书籍信息对象

    /**
     * Local book store: isBookSave checks for a saved book, and saveBook records an entity with
     * its local path.
     */
    private EBookPdfModel model;

    private ProgressDialog progressDialog;


    /**
     * Passes the book id and title through static fields rather than intent extras, so they must
     * be set here before the activity starts.
     */
    public static void intent(Activity activity, int iid, String title) {
        TxtViewActivity.iid = iid;
        TxtViewActivity.title = title;
        activity.startActivity(new Intent(activity, TxtViewActivity.class));
    }

    @Override
    public TxtviewerActivityBinding getBinding(LayoutInflater inflater) {
        return TxtviewerActivityBinding.inflate(inflater);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Registers this activity with Aria so download events reach taskComplete, taskFail and
        // running through the listener proxy; this must happen before any download is created.
        Aria.download(this).register();//注解监听
        model = new EBookPdfModel();
        title = "电子书阅读";
        binding.topToolbar.setTitle(title);
        binding.topToolbar.setOnLeftClickListener(() -> onBackPressed());
        //动态申请读取内存卡权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // The book is queried only when both storage permissions are granted; on refusal the
        // activity stays open and only shows a toast.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(bindToLifecycle()).subscribe(granted -> {
                    if (granted) {
                        presenter.queryEBookInfo(iid);
                    } else {
                        ToastUtils.showShort("您没有授权，请在设置中打开授权");
                    }
                });
    }


    /**
     * Loads a file into the embedded reader view; the listener only logs success, messages and
     * failures.
     */
    public void loadTxtByFile(String fileurl) {
        binding.txtReaderView.loadTxtFile(fileurl, new ILoadListener() {
            @Override
            public void onSuccess() {
                Log.i("zhh", "txtload success");
            }

            @Override
            public void onMessage(String s) {
                Log.i("zhh", "txtload message==" + s);

            }

            @Override
            public void onFail(TxtMsg errorInfo) {
                Log.i("zhh", "txtload fail==" + errorInfo);
            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    public void setPresenter() {
        presenter = new EBookPdfPresenter();
    }

    @Override
    public void showQuertFail(String error) {

    }

    @Override
    public void showDelResult(boolean isSuccess) {

    }

    @Override
    public void showQuerySuccess(List<EBookEntity> list) {
        binding.infoProgressbar.setVisibility(View.GONE);//隐藏progresbar
        // Both conditions are needed: a saved book with a null or empty result list still goes to
        // the download prompt.
        if (model.isBookSave(String.valueOf(iid)) && (list != null && list.size() != 0)) {//书籍存在,并且保存书籍列表不为空
            localEBookList.clear();
            localEBookList.addAll(list);
            Log.i("zhh", "loadFilePath====" + localEBookList.get(0).getLocalPath());
            // Stores horizontal page mode, then launches the reader with the first entry's local
            // path and name.
            TxtConfig.saveIsOnVerticalPageMode(TxtViewActivity.this, false);
            HwTxtPlayActivity.loadTxtFile(TxtViewActivity.this, localEBookList.get(0).getLocalPath(), localEBookList.get(0).getName());
            // Finishing 500 ms later removes this activity from the back stack, so leaving the
            // reader does not return here.
            new Handler().postDelayed(() -> {
                finish();
            }, 500);
        } else {//本地没有下载
            // BookList stays null when the result is empty, which later forces a real download.
            if (list != null && list.size() > 0) {
                BookList = list.get(0);
            }
            //弹窗提示
            new android.app.AlertDialog.Builder(TxtViewActivity.this).setTitle("下载提示")
                    .setMessage("书籍不存在！是否下载？").setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // Asks the server for the download URL; the answer arrives at
                        // showRequestSuccess or showRequestFail.
                        presenter.requestEBookInfo(iid);
                        dialog.dismiss();
                    }).setNegativeButton("取消", (dialog, which) -> {
                ToastUtils.showShort("下载后方可阅读");
                dialog.dismiss();
                // Declining closes the activity one second after the toast.
                new Handler().postDelayed(() -> {
                    finish();
                }, 1000);
            }).show();
        }
    }

    @Override
    public void showRequestSuccess(EBookEntity obj) {//服务端获取书籍文件下载链接
        localEBookList.clear();
        localEBookList.add(obj);
        // The URL comes from the server entity's file path; a null or empty value stops here with
        // a toast.
        downLoadUrl = localEBookList.get(0).getFilePath();
        if (localEBookList == null || downLoadUrl == null || "".equals(downLoadUrl)) {
            ToastUtils.showShort("文件下载失败！");
            return;
        }
        title = localEBookList.get(0).getName();
        Log.i("zhh", "downLoadUrl===" + downLoadUrl);
        // Downloads when no earlier local path is known; otherwise the file name is rebuilt and
        // the book is saved without downloading.
        if (BookList == null || StringUtils.isSpace(BookList.getLocalPath())) {//本地没有存储书籍路径，具体下载
            downLoadByAria(downLoadUrl);
        } else {//没有下载，但有本地书籍路径，直接存储。
            // Example: a URL ending in /abc.txt with iid 42 gives endStr abc.txt, title abc and
            // fileName abciid=42.txt under EBOOK_FILE_PATH. split takes a regex, so its dot
            // matches any character.
            String endStr = downLoadUrl.substring(downLoadUrl.trim().lastIndexOf("/") + 1);
            String title = endStr.split(".txt")[0];
            String fileName = title + NAME_IID + iid + ".txt";//下载书籍的名称
            localFilPath = AppConfig.EBOOK_FILE_PATH + fileName;
            // The rebuilt path always ends in .txt, whatever the URL's extension.
            obj.setLocalPath(localFilPath);
            model.saveBook(obj);

            TxtConfig.saveIsOnVerticalPageMode(TxtViewActivity.this, false);
            HwTxtPlayActivity.loadTxtFile(TxtViewActivity.this, localEBookList.get(0).getLocalPath(), localEBookList.get(0).getName());
            new Handler().postDelayed(() -> {
                finish();
            }, 500);
        }

    }

    @Override
    public void showRequestFail(String error) {
        binding.infoProgressbar.setVisibility(View.GONE);//隐藏progresbar
        ToastUtils.showShort("服务器错误！");
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String msg) {

    }


    private void downLoadByAria(String url) {
        // contains matches anywhere in the URL and .pdf is tested first, so a URL holding both
        // goes the pdf way; any other URL closes the activity after one second.
        if (url.contains(".pdf")) {
            // Same naming as the text branch: /book.pdf with iid 7 becomes bookiid=7.pdf.
            String endStr = url.substring(url.trim().lastIndexOf("/") + 1);
            String title = endStr.split(".pdf")[0];
            String fileName = title + NAME_IID + iid + ".pdf";//下载书籍的名称
            localFilPath = AppConfig.EBOOK_FILE_PATH + fileName;
            Aria.get(this).getDownloadConfig().setConvertSpeed(true);//转换单位
            Aria.download(this)
                    .load(url)     //读取下载地址
                    .setFilePath(localFilPath) //设置文件保存的完整路径
                    .create();
            // The dialog starts at 0% and is updated by running until taskComplete or taskFail
            // dismisses it.
            showWaitDialog();
        } else if (url.contains(".txt")) {
            String endStr = url.substring(url.trim().lastIndexOf("/") + 1);
            String title = endStr.split(".txt")[0];
            String fileName = title + NAME_IID + iid + ".txt";//下载书籍的名称
            localFilPath = AppConfig.EBOOK_FILE_PATH + fileName;
            Aria.get(this).getDownloadConfig().setConvertSpeed(true);//转换单位
            Aria.download(this)
                    .load(url)     //读取下载地址
                    .setFilePath(localFilPath) //设置文件保存的完整路径
                    .create();
            showWaitDialog();
        } else {
            ToastUtils.showShort("文件格式有误！无法下载！");
            new Handler().postDelayed(() -> {
                finish();
            }, 1000);
        }

    }

    private void showWaitDialog() {
        // Each call creates a new dialog and replaces the reference; the back key can cancel it,
        // but touches outside cannot.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在下载.. 0%");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    private void updateDialog(String msg) {
        // Updates that arrive after the dialog is dismissed, or before it exists, are dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
        }
    }


    public void taskComplete(DownloadTask task) {
        // Scales the byte count for the log: 3145728 is over 1024*1024 and shows 3.00MB, 2048
        // shows 2.00KB, and exactly 1024 stays 1024.00B because the tests are strict.
        double fileSize = task.getFileSize();
        String unit = "B";
        if (fileSize > 1024 * 1024) {
            fileSize = fileSize / 1024 / 1024;
            unit = "MB";
        } else if (fileSize > 1024) {
            fileSize = fileSize / 1024;
            unit = "KB";
        }
        Log.i("zhh", "DownloadTask success");
        Log.i("zhh", "Complete filesize ===" + String.format("%.2f", fileSize) + unit);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtils.showLong("保存路径为：" + localFilPath);
        // Relies on showRequestSuccess having put the server entity at index 0; the path from
        // downLoadByAria is stored with it so later queries find the saved book.
        EBookEntity eBookEntity1 = localEBookList.get(0);
        eBookEntity1.setLocalPath(localFilPath);
        model.saveBook(eBookEntity1);

        TxtConfig.saveIsOnVerticalPageMode(TxtViewActivity.this, false);
        HwTxtPlayActivity.loadTxtFile(TxtViewActivity.this, localEBookList.get(0).getLocalPath(), localEBookList.get(0).getName());
        new Handler().postDelayed(() -> {
            finish();
        }, 500);
    }

    public void running(DownloadTask task) {
        Log.i("zhh", "speed==" + task.getConvertSpeed());
        Log.i("zhh", "percent==" + task.getPercent() + "%");
        // The percent comes from Aria with each running event and replaces the dialog text.
        updateDialog("正在下载.. " + task.getPercent() + "%");
    }

    /**
     * Only closes the dialog and shows a toast; the activity stays open and nothing is saved.
     */
    public void taskFail(DownloadTask task) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtils.showLong("下载失败！");
        Log.i("zhh", "DownloadTask fail");
    }
}
