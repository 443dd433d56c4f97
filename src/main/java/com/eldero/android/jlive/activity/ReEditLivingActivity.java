/*
 * Lets the user re-edit an existing live interview: it loads the saved subject into a form,
 * collects a category, guests, one picture or video and the start settings, then saves them
 * through the presenter. initData reads the "comeFrom" and "subjectId" extras, picks which rows to
 * show and asks the presenter for the subject. Answers come back through the View callbacks, with
 * category data arriving in showWebId and showSubjectKind. Media goes through a permission
 * request, then startActivityForResult with request codes 1, 2, 3 or 5, then onActivityResult,
 * then upload, then fileUpload, and finally showUpload stores the returned id. Saving runs
 * setKeepData, and showCreateOrEdit closes the screen on success.
 */
package com.eldero.android.jlive.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bumptech.glide.Glide;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.IntentUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.adapter.CategoryLeftAdapter;
import com.eldero.android.jlive.adapter.CategoryRightAdapter;
import com.eldero.android.jlive.adapter.JLivingGuestAdapter;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.bean.LivingCategory;
import com.eldero.android.jlive.contract.JLiveMyLivingContract;
import com.eldero.android.jlive.databinding.ActivityReEditLivingBinding;
import com.eldero.android.jlive.live.bean.LiveData;
import com.eldero.android.jlive.presenter.JLiveMyLivingPresenter;
import com.eldero.android.jlive.utlis.Thumbnailer;
import com.eldero.android.jlive.utlis.timepickview.TimePickerBuilder;
import com.eldero.android.user.UserModel;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.widget.audioRecoder.AudioTimeUtils;
import com.eldero.android.widget.choose_image.MultiImageSelectorActivity;
import com.eldero.android.widget.choose_image.utils.FileUtils;
import com.eldero.android.widget.dialog.JmBottomSheetDialog;
import com.eldero.android.widget.dialog.JmDialog;
import com.eldero.android.widget.dialog.JmTipDialog;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class ReEditLivingActivity extends BaseActivity<JLiveMyLivingPresenter, ActivityReEditLivingBinding> implements View.OnClickListener, JLiveMyLivingContract.View {

    /**
     * Static, so it is shared by every instance. It holds the camera target file (request code 2)
     * or the video resolved from a gallery pick (request code 5).
     */
    public static File mTmpFile;
    /**
     * Computed once when the class loads. Album images are copied here under a timestamp name
     * before they are compressed and uploaded.
     */
    public static String UPLOADFOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Pictures" + File.separator + "jlive/";
    private CategoryLeftAdapter leftAdapter;
    private CategoryRightAdapter rightAdapter;
    private TextView tvChooseCategory, tvEditSure;
    private EditText etInterviewName, etInterviewContent;
    private RelativeLayout rlPhoto, rlTime, rlOrientation, rlVideo;
    private LinearLayout llVideo, llGuest;
    private ImageView ivOrientation, ivPicture;
    private TextView tvOrientation;
    /**
     * Kinds of the web currently chosen on the left, indexed by rightPosition. showSubjectKind
     * replaces the whole list each time.
     */
    private List<LivingCategory.CategoryKind> listRight = new ArrayList<>();
    /**
     * Webs built by showWebId and indexed by leftPosition. Entries are only appended, never
     * removed.
     */
    private List<LivingCategory> listCategory = new ArrayList<>();
    /**
     * Display strings made of title and name with no separator, kept index-aligned with the
     * entries of guestAll.
     */
    private List<String> guestListAll = new ArrayList<>();
    /**
     * Indices read by the category dialog's confirm button. A left click resets rightPosition to
     * 0.
     */
    private int leftPosition, rightPosition;
    /**
     * All three are disposed in onDestroy. tvDisposable is shared by takeVideo and
     * chooseLocalVideo, so only the latest subscription is kept.
     */
    private Disposable caDisposable, tvDisposable, tpDisposable;
    /**
     * Rebuilt for every activity result. Only element 0 is uploaded and later shown by showUpload.
     */
    private ArrayList<File> fileList;
    private JmTipDialog mTipDialog;
    /**
     * Both stay empty until an upload returns a non-empty id; setKeepData sends "" in their place.
     */
    private String fileVideoId, filePicId;//上传以后返回的ID
    /**
     * upLoadType is "video" or "pic", set in uploadImg and read by showUpload to decide which id
     * field receives the result.
     */
    private String upLoadType, userId;
    private JLivingGuestAdapter guestAdapter;
    private View viewTime;
    /**
     * guestAll is the server form of the guests, "title|name" pairs joined by commas. kindId and
     * webId come from the subject or from the category dialog.
     */
    private String source, kindId, webId, guestAll;
    /**
     * Set only by showSubject. Both save branches read getIid from it, so saving needs the subject
     * to have loaded first.
     */
    private LiveData liveData;

    /**
     * Asks for storage write permission; on grant it opens the single-image selector, whose result
     * arrives with request code 1.
     */
    private void chooseAlbum() {//选择相册
        caDisposable = new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                intentSelectImg();
            } else {
                ToastUtils.showShort("您已拒绝权限，无法使用选择相册组件");
            }
        });
    }

    /**
     * Opens a system chooser for any video content; the picked Uri returns to onActivityResult as
     * request code 5.
     */
    private void intentLocalVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(Intent.createChooser(intent, null), 5);
    }

    /**
     * Builds a bottom sheet with two lists that reuse the adapters created in initData. Their data
     * is filled asynchronously by showWebId and showSubjectKind.
     */
    @SuppressLint({"NewApi", "SetTextI18n"})
    private void setCategoryDialog() {
        // The selection continues from the last loaded web and kind.
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = View.inflate(this, R.layout.dialog_living_category, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

        // The size is applied after show(): the width fills the screen and the height is fixed at
        // 355dp converted to pixels.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = DensityUtils.dp2px(355f);
        window.setAttributes(attributes);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        RecyclerView rvLeft = view.findViewById(R.id.rv_category_left);
        RecyclerView rvRight = view.findViewById(R.id.rv_category_right);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setAdapter(leftAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        rvRight.setAdapter(rightAdapter);

        // A web click asks for that web's kinds, passing the position so showSubjectKind can
        // highlight it. rightPosition returns to 0, so confirming picks the first kind of the new
        // list unless another is tapped.
        leftAdapter.setOnItemClick(new CategoryLeftAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                presenter.requestWebKind(listCategory.get(position).getWebId(), position);
                leftPosition = position;
                rightPosition = 0;
            }

            @Override
            public void setOnAllClickListener(List<String> list_listAll, List<String> list_predict) {
            }
        });

        // The lambda parameter shadows the field, which is why the assignment needs this.
        rightAdapter.setOnItemClick(rightPosition -> {
            rightAdapter.notifyData(rightPosition);
            this.rightPosition = rightPosition;
        });

        // Writes the label as "webName-kindName" and stores both ids that setKeepData sends. The
        // label is built from the lists as loaded at the moment of the click.
        tvSure.setOnClickListener(v -> {
            tvChooseCategory.setText(listCategory.get(leftPosition).getWebName() + "-" + listRight.get(rightPosition).getKindName());
            kindId = listRight.get(rightPosition).getKindId();
            webId = listCategory.get(leftPosition).getWebId();
            dialog.dismiss();
        });
    }

    /**
     * Opens a non-cancelable bottom sheet, so back presses and outside taps do nothing; only
     * Cancel or Sure closes it.
     */
    private void setGuestDialog() {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = View.inflate(this, R.layout.dialog_living_guest, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);
        dialog.show();

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        EditText etTitle = view.findViewById(R.id.et_guest_title);
        EditText etName = view.findViewById(R.id.et_guest_name);

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the title passes 50 characters, the extra text is cut off.
                if (s.length() > 50) {
                    s.delete(50, s.length());
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is capped at 10 characters the same way the title is capped at 50.
                if (s.length() > 10) {
                    s.delete(10, s.length());
                }
            }
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // Checks the title first, then the name. On success it appends to both guest structures;
        // for title T and name N the list gains "TN", and guestAll becomes "T|N" or gains ",T|N".
        tvSure.setOnClickListener(v -> {
            if (StringUtils.isEmpty(etTitle.getText().toString())) {
                ToastUtils.showShort("请输入嘉宾头衔");
            } else if (StringUtils.isEmpty(etName.getText().toString())) {
                ToastUtils.showShort("请输入嘉宾姓名");
            } else {
                dialog.dismiss();
                llGuest.setVisibility(View.VISIBLE);
                String title = etTitle.getText().toString();
                String name = etName.getText().toString();
                guestListAll.add(title + name);
                guestAdapter.setData(guestListAll);
                if (StringUtils.isEmpty(guestAll)) {
                    guestAll = title + "|" + name;
                } else {
                    guestAll += "," + title + "|" + name;
                }
            }
        });
    }

    /**
     * Sends the form through createOrEditLiving. The "living" branch also validates the start time
     * and sends the form's guests, orientation and time. Any other source reuses the vips,
     * orientation and begin time already stored in liveData.
     */
    private void setKeepData() {
        if (source.equals("living")) {//直播中的编辑
            try {
                if (StringUtils.isEmpty(etInterviewName.getText().toString())) {
                    ToastUtils.showShort("请输入访谈名称");
                } else if (etInterviewName.getText().toString().length() > 50) { //判断访谈名称输入
                    ToastUtils.showShort("访谈名称不能超过50个字");
                } else if (StringUtils.isEmpty(etInterviewContent.getText().toString())) {
                    ToastUtils.showShort("请输入访谈摘要");
                } else if (StringUtils.isEmpty(tvChooseCategory.getText().toString())) {
                    ToastUtils.showShort("请选择访谈类别");
                } else if (StringUtils.isEmpty(binding.tvChooseTime.getText().toString())) {
                    ToastUtils.showShort("请选择开播时间");
                } else {
                    // 600000 ms is 10 minutes. For example, at 12:00:00 a chosen time of 12:05:00
                    // gives 300000, which is rejected.
                    long end = System.currentTimeMillis();
                    //开播时间必须比当前时间晚10分钟以上
                    if (TimeUtils.stringToLong(binding.tvChooseTime.getText().toString()) - end < 600000) {
                        ToastUtils.showShort("开播时间必须大于当前时间10分钟");
                    } else {
                        String date;//直播开始时间
                        // The placeholder text produced when the picker returns no date is
                        // replaced by the current time in formatDate4 format.
                        if (binding.tvChooseTime.getText().toString().equals("立即开播")) {
                            date = TimeUtils.formatDate4(System.currentTimeMillis());
                        } else {
                            date = binding.tvChooseTime.getText().toString();
                        }
                        // Orientation is sent as "1" when the label reads 横屏 and "0" otherwise.
                        presenter.createOrEditLiving(etInterviewName.getText().toString().trim(), liveData.getIid(),
                                etInterviewContent.getText().toString().trim(), kindId, webId,
                                StringUtils.isEmpty(filePicId) ? "" : filePicId, StringUtils.isEmpty(fileVideoId) ? "" : fileVideoId, guestAll,
                                tvOrientation.getText().toString().equals("横屏") ? "1" : "0", userId, date);
                    }
                }
            } catch (Exception e) {
                // Any exception during validation or the call is only logged, with no toast and no
                // request sent.
                e.printStackTrace();
            }

        } else {
            if (StringUtils.isEmpty(etInterviewName.getText().toString())) {
                ToastUtils.showShort("请输入访谈名称");
            } else if (etInterviewName.getText().toString().length() > 50) { //判断访谈名称输入
                ToastUtils.showShort("访谈名称不能超过50个字");
            } else if (StringUtils.isEmpty(etInterviewContent.getText().toString())) {
                ToastUtils.showShort("请输入访谈摘要");
            } else if (StringUtils.isEmpty(tvChooseCategory.getText().toString())) {
                ToastUtils.showShort("请选择访谈类别");
            } else {
                // This path needs only a name, a summary and a category; the other values come
                // from the loaded subject.
                presenter.createOrEditLiving(etInterviewName.getText().toString().trim(), liveData.getIid(),
                        etInterviewContent.getText().toString().trim(), kindId, webId,
                        StringUtils.isEmpty(filePicId) ? "" : filePicId, StringUtils.isEmpty(fileVideoId) ? "" : fileVideoId, liveData.getVips(),
                        String.valueOf(liveData.getIsLandscape()), userId, TimeUtils.formatDate4(liveData.getBeginTime()));
            }
        }
    }

    /**
     * Asks for camera permission; on grant it starts the recorder, whose result returns with
     * request code 3.
     */
    private void takeVideo() {//拍摄视频
        tvDisposable = new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                intentVideo();
            } else {
                ToastUtils.showShort("您已拒绝权限，无法使用拍摄组件");
            }
        });
    }

    /**
     * Both permissions are requested together, and the callback runs intentCamera only when all
     * are granted.
     */
    private void takingPicture() {//拍照
        tpDisposable = new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                intentCamera();
            } else {
                ToastUtils.showShort("您已拒绝权限，无法使用拍照组件");
            }
        });
    }

    /**
     * Gives up with a toast when the network type reads "none"; otherwise it continues to
     * uploadImg.
     */
    private void upload() {
        String net = NetworkUtils.getNetworkType();
        if ("none".equals(net)) {
            ToastUtils.showShort("网络连接异常！");
        } else {
            uploadImg();
        }
    }

    /**
     * Picks the kind from the first file's lowercase name ending. Names ending in mp4 or 3gp are
     * treated as video and size-checked; everything else goes up as a picture.
     */
    private void uploadImg() {//提交
        File file = fileList.get(0);
        String fileName = file.getName().toLowerCase();
        if (fileName.endsWith("mp4") || fileName.endsWith("3gp")) {//视频
            upLoadType = "video";
            try {
                long length = BitmapUtils.getFileSize(fileList.get(0));
                // Integer division truncates whole MiB: a 100.9 MiB file counts as 100 and passes,
                // while 101 MiB is rejected.
                if (length / (1024 * 1024L) > 100) {
                    ToastUtils.showShort("视频过大，请重新选择");
                } else {
                    // The waiting dialog opens before the upload starts and is closed by
                    // showUpload or showErrorView.
                    mTipDialog.show();
                    presenter.fileUpload(fileList.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//图片
            mTipDialog.show();
            upLoadType = "pic";
            presenter.fileUpload(fileList.get(0));
        }
    }

    /**
     * Same storage permission gate as the album, leading to the gallery video chooser (request
     * code 5).
     */
    public void chooseLocalVideo() {
        tvDisposable = new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                intentLocalVideo();
            } else {
                ToastUtils.showShort("您已拒绝权限，无法使用拍摄组件");
            }
        });
    }

    /**
     * Creates the adapters, then takes userId from the stored user, or from the device UUID when
     * no user is stored. It then configures the screen from the intent extras and requests the
     * subject and the examine check.
     */
    @Override
    public void initData() {
        binding.rvGuest.setLayoutManager(new LinearLayoutManager(this));
        guestAdapter = new JLivingGuestAdapter();
        binding.rvGuest.setAdapter(guestAdapter);

        leftAdapter = new CategoryLeftAdapter(this);
        rightAdapter = new CategoryRightAdapter(this);
        UserInfoBean userInfoBean = new UserModel().getUserInfo();
        if (userInfoBean == null) {
            userId = PhoneUtils.getUUID();
        } else {
            userId = userInfoBean.getUuid();
        }

        if (getIntent() != null) {
            source = getIntent().getStringExtra("comeFrom");
            String subjectId = getIntent().getStringExtra("subjectId");
            // Calls equals on the extra directly, so "comeFrom" must be present. "living" shows
            // the time, orientation, video and guest rows; "ending" hides them; any other value
            // leaves the layout defaults.
            if (source.equals("living")) {
                rlTime.setVisibility(View.VISIBLE);
                rlOrientation.setVisibility(View.VISIBLE);
                viewTime.setVisibility(View.VISIBLE);
                llVideo.setVisibility(View.VISIBLE);
                llGuest.setVisibility(View.VISIBLE);
                binding.rlCreateAdd.setVisibility(View.VISIBLE);
            } else if (source.equals("ending")) {
                rlTime.setVisibility(View.GONE);
                rlOrientation.setVisibility(View.GONE);
                viewTime.setVisibility(View.GONE);
                llVideo.setVisibility(View.GONE);
                llGuest.setVisibility(View.GONE);
                binding.rlCreateAdd.setVisibility(View.GONE);
            }
            // The subject is requested only when an id was passed; showSubject receives it.
            if (!StringUtils.isEmpty(subjectId)) {
                presenter.requestSubject(subjectId, userId);//访谈详情//编辑
            }
        }
        presenter.isExaminePass(userId);//权限判断

        // Removes the same index from both guest structures. For example, "A|a,B|b,C|c" with
        // position 1 becomes "A|a,C|c". With no comma there is at most one guest, so the string
        // becomes empty.
        guestAdapter.setGuestDeleteClickListener(position -> {
            guestListAll.remove(position);
            guestAdapter.setData(guestListAll);

            if (guestAll.contains(",")) {
                List<String> list = new ArrayList<>();
                Collections.addAll(list, guestAll.split(","));
                list.remove(position);
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    str.append(list.get(i));
                    str.append(",");
                }
                // Drops the trailing comma that the loop adds after the last entry.
                guestAll = str.substring(0, str.length() - 1);
            } else {
                guestAll = "";
            }
        });
    }

    @Override
    public void initView() {
        JmTopBar jmTopBar = findViewById(R.id.jmTopBar);
        rlPhoto = findViewById(R.id.rl_photo);
        rlVideo = findViewById(R.id.rl_video);
        etInterviewName = findViewById(R.id.et_interview_name);
        etInterviewContent = findViewById(R.id.et_interview_content);
        tvChooseCategory = findViewById(R.id.tv_choose_category);
        ivOrientation = findViewById(R.id.iv_orientation);
        tvOrientation = findViewById(R.id.tv_orientation);
        rlTime = findViewById(R.id.rl_time);
        rlOrientation = findViewById(R.id.rl_orientation);
        viewTime = findViewById(R.id.view_time);
        llVideo = findViewById(R.id.ll_video);
        llGuest = findViewById(R.id.ll_guest);
        tvEditSure = findViewById(R.id.tv_edit_sure);
        ivPicture = findViewById(R.id.iv_picture);

        jmTopBar.setOnLeftClickListener(this::finish);
        rlPhoto.setOnClickListener(this);//图片上传
        rlVideo.setOnClickListener(this);//视频上传
        tvChooseCategory.setOnClickListener(this);//访谈类别
        binding.tvChooseTime.setOnClickListener(this);//开播时间
        ivOrientation.setOnClickListener(this);//屏幕方向
        tvEditSure.setOnClickListener(this);//保存
        ivPicture.setOnClickListener(this);//图片上传
        binding.rlCreateAdd.setOnClickListener(this);//嘉宾添加

        mTipDialog = new JmTipDialog.Builder(this).setIconType(1).setTipWord("请稍后...").create();
    }

    /**
     * Creates a temp file and starts the camera with request code 2. If the file could not be
     * made, it shows a missing-image message instead.
     */
    public void intentCamera() {//图片拍照
        try {
            mTmpFile = FileUtils.createTmpFile(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mTmpFile != null && mTmpFile.exists()) {
            startActivityForResult(IntentUtils.getCameraIntent(mTmpFile), 2);
        } else {
            int msgId = R.string.mis_error_image_not_exist;
            ToastUtils.showShort(msgId);
            Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
        }
    }

    public void intentSelectImg() {//图片选择相册
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, 1);
    }

    /**
     * Records with request code 3. Per MediaStore, a quality of 1 means high quality and the
     * duration limit is in seconds, so here it is 10 seconds.
     */
    public void intentVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //限制视频质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //限制视频大小
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1048576011);
        //限制视频时长
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, 3);
    }

    /**
     * Acts only on RESULT_OK. It dispatches by request code: 1 album image, 2 camera photo, 3
     * recorded video, 5 picked video. Each branch ends in upload when a file was obtained.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            fileList = new ArrayList<>();
            if (requestCode == 1) {//相册
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                JSONArray arr = new JSONArray();
                for (String image : pathList) {
                    try {
                        File fileNew = new File(image);
                        Bitmap bitmap = BitmapUtils.getBitmap(image, 480, 800);
                        // The copy keeps the source extension under a timestamp name; for example,
                        // ".../IMG.png" becomes UPLOADFOLDER plus the timestamp plus ".png".
                        String path = UPLOADFOLDER + AudioTimeUtils.getTimestamp() + "." + fileNew.getName().substring(fileNew.getName().lastIndexOf(".") + 1);
                        if (com.eldero.android.complat.FileUtils.copyFile(fileNew.getAbsolutePath(), path)) {//复制到上传目录
                            File file = new File(path);
                            FileOutputStream stream = new FileOutputStream(file);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The same JPEG is written to the copied file, overwriting it, and to
                            // memory; the memory bytes are Base64-encoded into arr.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                            long length = com.eldero.android.complat.FileUtils.getFileLength(file);
                            // length / 1024 truncates, so anything below 201 KiB skips the second
                            // pass at quality 30, which replaces the file and the memory copy.
                            if (length / 1024 > 200) {
                                stream.close();
                                stream = new FileOutputStream(file);
                                baos.reset();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                            }
                            //批量上传
                            fileList.add(file);
                            arr.put(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Per-image failures are only logged, so upload runs only if at least one image
                // was copied and compressed.
                if (!fileList.isEmpty()) {
                    upload();
                }
            } else if (requestCode == 2) {//拍照
                // The photo is recompressed in place into mTmpFile, using the same 40 then 30
                // quality rule as album images.
                if (mTmpFile != null) {
                    fileList = new ArrayList<>();
                    JSONArray arr = new JSONArray();
                    try {
                        Bitmap bitmap = BitmapUtils.getBitmap(mTmpFile.getAbsolutePath(), 480, 800);
                        FileOutputStream stream = new FileOutputStream(mTmpFile);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        long length = com.eldero.android.complat.FileUtils.getFileLength(mTmpFile);
                        if (length / 1024 > 200) {
                            stream.close();
                            stream = new FileOutputStream(mTmpFile);
                            baos.reset();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                        }

                        //批量上传
                        fileList.add(mTmpFile);
                        arr.put(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!fileList.isEmpty()) {
                        upload();
                    }
                }
            } else if (requestCode == 3) {//拍视频
                fileList = new ArrayList<>();
                // The recorded video is resolved from its Uri to a File; a null Uri or file means
                // nothing is uploaded.
                Uri mVideoUri = data.getData();
                if (mVideoUri != null) {
                    File nFile = com.eldero.android.complat.FileUtils.getFileFromUri(this, mVideoUri);
                    if (nFile != null) {
                        fileList.add(nFile);
                        upload();
                    }
                }
            } else if (requestCode == 5) {//相册选视频
                Uri mVideoUri = data.getData();
                if (mVideoUri != null) {
                    // The picked video is kept in the static mTmpFile as well as in fileList.
                    mTmpFile = com.eldero.android.complat.FileUtils.getFileFromUri(this, mVideoUri);
                    if (mTmpFile != null) {
                        fileList = new ArrayList<>();
                        fileList.add(mTmpFile);
                        upload();
                    }
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The sheet maps position 0 to the album and position 1 to the camera.
        if (id == R.id.rl_photo || id == R.id.iv_picture) {//图片
            new JmBottomSheetDialog.Builder(this)
                    .addItems(new String[]{"从手机相册中获取", "拍照"})
                    .setItemClickListener((item, position) -> {
                        switch (position) {
                            case 0:
                                chooseAlbum();
                                break;
                            case 1:
                                takingPicture();
                                break;
                        }
                    }).create().show();
        } else if (id == R.id.rl_video || id == R.id.iv_video_new) {//视频
            // The sheet maps position 0 to the gallery picker and position 1 to recording.
            new JmBottomSheetDialog.Builder(this)
                    .addItems(new String[]{"选取视频", "拍摄"})
                    .setItemClickListener((item, position) -> {
                        switch (position) {
                            case 0:
                                chooseLocalVideo();
                                break;
                            case 1:
                                takeVideo();
                                break;
                        }
                    }).create().show();
        } else if (id == R.id.tv_choose_category) {//访谈类别
            setCategoryDialog();
        } else if (id == R.id.tv_choose_time) {//选择开播时间
            // The range runs from 2020-01-01 to 2030-12-31 and opens on the current time. The
            // seconds column is hidden, so the formatted text always carries the seconds of the
            // picked Date.
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.set(2020, 0, 1);
            endDate.set(2030, 11, 31);
            new TimePickerBuilder(this, (Date date, View v1) -> {//选中事件回调
                if (date != null) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    binding.tvChooseTime.setText(dateFormat.format(date));
                } else {
                    binding.tvChooseTime.setText("立即开播");
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})//年月日时分秒的显示与否
                    .setCancelText("取消")
                    .setSubmitText("确认")
                    .setTitleBgColor(getResources().getColor(R.color.image_color_white))
                    .setSubmitColor(getResources().getColor(R.color.jssdk_top_title))
                    .setCancelColor(getResources().getColor(R.color.jssdk_top_title))
                    .setSubCalSize(18)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .build().show();
        } else if (id == R.id.iv_orientation) {//屏幕方向
            // The selected state mirrors 横屏. setKeepData reads the label text, not this state.
            if (!ivOrientation.isSelected()) {
                ivOrientation.setSelected(true);
                tvOrientation.setText("横屏");
            } else {
                ivOrientation.setSelected(false);
                tvOrientation.setText("竖屏");
            }
        } else if (id == R.id.tv_edit_sure) {//保存
            // Only the confirm button leads to setKeepData; cancel does nothing.
            new JmDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否保存直播？")
                    .setNegativeButton("取消", (dialog, which, value) -> {

                    })
                    .setPositiveButton("确认", (dialog, which, value) -> {
                        setKeepData();
                    })
                    .create().show();
        } else if (id == R.id.rl_create_add) {//嘉宾添加
            setGuestDialog();
        }
    }

    /**
     * Releases whichever permission subscriptions were created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tpDisposable != null) tpDisposable.dispose();
        if (caDisposable != null) caDisposable.dispose();
        if (tvDisposable != null) tvDisposable.dispose();
    }

    @Override
    public void setPresenter() {
        presenter = new JLiveMyLivingPresenter();
    }

    /**
     * Routes the returned id by upLoadType. A picture hides its upload row and shows the local
     * file; a video gets a thumbnail in ivVideoNew. An empty id shows the upload row again.
     */
    @Override
    public void showUpload(String fileId) {//上传结果
        mTipDialog.dismiss();
        if (upLoadType.equals("pic")) {
            if (!StringUtils.isEmpty(fileId)) {
                filePicId = fileId;
                rlPhoto.setVisibility(View.GONE);
                Glide.with(this).load(fileList.get(0)).into(ivPicture);
            } else {
                rlPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            if (!StringUtils.isEmpty(fileId)) {
                fileVideoId = fileId;
                Thumbnailer.executeNew(fileList.get(0).getPath(), new Thumbnailer.ThumbnailHandler(binding.ivVideoNew));
                rlVideo.setVisibility(View.GONE);
            } else {
                rlVideo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showIsDelete(String resultCode) {//是否还存在直播
    }

    /**
     * Only the exact string "success" counts. It posts "createJLive" on RxBus with null before
     * closing.
     */
    @Override
    public void showCreateOrEdit(String resultCode) {//保存数据
        if (resultCode.equals("success")) {
            ToastUtils.showShort("保存成功");
            RxBus.getInstace().post("createJLive", null);
            finish();
        } else {
            ToastUtils.showShort("保存失败");
        }
    }

    /**
     * Splits parallel comma lists into categories; for example, "w1,w2" with "A,B" gives positions
     * 0 and 1. It then requests the first web's kinds so the right list has data. Entries are
     * appended to earlier ones.
     */
    @Override
    public void showWebId(String webId, String webName) {
        if (!StringUtils.isEmpty(webId)) {
            if (webId.contains(",")) {
                String[] webIds = webId.split(",");
                String[] webNames = webName.split(",");
                for (int i = 0; i < webIds.length; i++) {
                    LivingCategory category = new LivingCategory();
                    category.setWebId(webIds[i]);
                    category.setWebName(webNames[i]);
                    category.setPosition(i);
                    listCategory.add(category);
                }
                //默认请求右侧分类的数据
                presenter.requestWebKind(webIds[0], 0);
            } else {
                LivingCategory category = new LivingCategory();
                category.setWebId(webId);
                category.setWebName(webName);
                category.setPosition(0);
                listCategory.add(category);
                //默认请求右侧分类的数据
                presenter.requestWebKind(webId, 0);
            }
            leftAdapter.setNewData(listCategory);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showSubject(LiveData subject) {//修改或编辑时
        if (subject != null) {
            liveData = subject;
            Glide.with(this).load(liveData.getPicturePath()).placeholder(R.drawable.general_default_imagebg2_1).error(R.drawable.general_default_imagebg2_1).into(ivPicture);
            Glide.with(this).load(liveData.getVideoPrePath()).placeholder(R.drawable.general_default_imagebg2_1).error(R.drawable.general_default_imagebg2_1).into(binding.ivVideoNew);
            etInterviewName.setText(liveData.getSubjectName());
            etInterviewContent.setText(liveData.getSubjectDesc());
            tvChooseCategory.setText(liveData.getWebName() + liveData.getKindName());

            if (StringUtils.isEmpty("" + liveData.getBeginTime())) {
                binding.tvChooseTime.setText("请选择");
            } else {
                binding.tvChooseTime.setText(TimeUtils.formatDate4(liveData.getBeginTime()));
            }
            if (liveData.getIsLandscape() == 1) {//横屏
                tvOrientation.setText("横屏");
                ivOrientation.setSelected(true);
            } else {//竖屏
                tvOrientation.setText("竖屏");
                ivOrientation.setSelected(false);
            }
            //处理嘉宾
            if (!StringUtils.isEmpty(liveData.getVips())) {
                if (liveData.getVips().contains(",")) {
                    String[] s = liveData.getVips().replace("|", "").split(",");
                    Collections.addAll(guestListAll, s);
                } else {
                    String s = liveData.getVips().replace("|", "");
                    guestListAll.add(s);
                }
                guestAdapter.setData(guestListAll);
                guestAll = liveData.getVips();
            }
            // Presetting the ids lets a save that never opens the category dialog keep the stored
            // category.
            kindId = liveData.getKindId();
            webId = liveData.getWebId();
        }
    }

    @Override
    public void showSubjectKind(List<LivingCategory.CategoryKind> list, int leftPosition) {
        if (list != null) {
            this.listRight.clear();
            listRight = list;
            rightAdapter.setNewData(list);
            leftAdapter.notifyData(leftPosition);
        }
    }

    @Override
    public void showErrorView() {
        if (mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    /**
     * These contract callbacks have no behavior on this screen.
     */
    @Override
    public void showLivingData(List<JLiveHomeBean.Data> list) {
    }

    @Override
    public void toastMessage(String error) {
    }

    @Override
    public void showEmptyView() {
    }

    /**
     * BaseActivity uses this binding as the content view source; binding fields such as
     * tvChooseTime come from it.
     */
    @Override
    public ActivityReEditLivingBinding getBinding(LayoutInflater inflater) {
        return ActivityReEditLivingBinding.inflate(inflater);
    }
}
