/*
 * Runs the screen where a user fills in a new live interview and submits it. A cover image and an
 * optional video are picked or captured, image files are recompressed as JPEG, and each file is
 * uploaded through the presenter at once; the ids that come back are kept for the final create
 * request. Each camera or storage action first asks for permission, and its result returns through
 * onActivityResult under request code 1, 2, 3 or 5, each of which can end in upload with a fresh
 * fileList. The category dialog reads listCategory and listRight, which the presenter fills
 * through showWebId and showSubjectKind, while leftPosition and rightPosition record the choice.
 * Guests are held twice, as display strings in guestList and as the comma-joined guestAll that is
 * sent, and both must change together.
 */
package com.eldero.android.jlive.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.bumptech.glide.Glide;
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
import com.eldero.android.jlive.databinding.ActivityMineCreateBinding;
import com.eldero.android.jlive.live.bean.LiveData;
import com.eldero.android.jlive.presenter.JLiveMyLivingPresenter;
import com.eldero.android.jlive.utlis.Thumbnailer;
import com.eldero.android.jlive.utlis.timepickview.TimePickerBuilder;
import com.eldero.android.user.UserModel;
import com.eldero.android.widget.audioRecoder.AudioTimeUtils;
import com.eldero.android.widget.choose_image.MultiImageSelectorActivity;
import com.eldero.android.widget.dialog.JmBottomSheetDialog;
import com.eldero.android.widget.dialog.JmDialog;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class JLiveMyCreateActivity extends BaseActivity<JLiveMyLivingPresenter, ActivityMineCreateBinding>
        implements View.OnClickListener, JLiveMyLivingContract.View {
    /**
     * Public static folder where album images are copied and recompressed before upload; the
     * trailing separator lets the code append a timestamped file name directly.
     */
    public static String UPLOADFOLDER = android.os.Environment.
            getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Pictures" + File.separator + "jlive/";// 压缩后的图片路径
    private EditText etInterviewName;
    private EditText etInterviewContent;
    private TextView tvInterviewLength, tvChooseCategory, tvOrientation;
    private ImageView ivOrientation, ivPicture;
    private LinearLayout llGuest;
    private RelativeLayout rlPhoto, rlVideo;
    private RecyclerView rvGuest;
    /**
     * Holds the one file of the current upload. onActivityResult replaces it on every successful
     * result, and showUpload later reads index 0 for the preview, so it must still hold the
     * uploaded file when the server answers.
     */
    private ArrayList<File> fileList;
    /**
     * filePicId and fileVideoId hold the ids returned by uploads; upLoadType is set to "pic" or
     * "video" by uploadImg and tells showUpload which of the two ids to fill.
     */
    private String filePicId, fileVideoId, upLoadType;
    /**
     * Set by intentCamera before the camera starts and read back under request code 2; request
     * code 5 also stores the picked video file here.
     */
    public static File mTmpFile;//先临时存一下File，图片压缩后可能会删除原图片文件
    /**
     * Permission subscriptions kept so onDestroy can dispose them; tvDisposable is shared by
     * chooseLocalVideo and takeVideo, so only the latest of those two is kept.
     */
    private Disposable tpDisposable, caDisposable, tvDisposable;
    private CategoryRightAdapter rightAdapter;
    private CategoryLeftAdapter leftAdapter;
    /**
     * listRight holds the kinds of the category loaded last, and listCategory the categories built
     * by showWebId; leftPosition and rightPosition index into them and are read both by the dialog
     * confirm and by the create request.
     */
    private List<LivingCategory.CategoryKind> listRight = new ArrayList<>();
    private List<LivingCategory> listCategory = new ArrayList<>();
    private int rightPosition, leftPosition;
    private JmTipDialog mTipDialog;
    private JLivingGuestAdapter guestAdapter;
    /**
     * True only when the last picked start time was more than ten minutes ahead of now; the create
     * button refuses to continue while it is false.
     */
    private boolean timeTrue = false;
    private List<String> guestList = new ArrayList<>();
    /**
     * guestAll stores each guest as title, "|" and name, joined by commas, so two guests give
     * "T1|N1,T2|N2"; userId is filled in initData.
     */
    private String guestAll, userId;

    /**
     * 选择相册点击事件
     */
    private void chooseAlbum() {
        // On grant this opens the single-image selector, whose result returns under request code
        // 1; on refusal only a toast is shown.
        caDisposable = new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        intentSelectImg();
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用选择相册组件");
                    }
                });
    }

    /**
     * 选择本地视频
     */
    private void intentLocalVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(Intent.createChooser(intent, null), 5);
    }

    /**
     * 上传视频时选择相册
     */
    public void chooseLocalVideo() {
        // Same permission pattern as chooseAlbum, but a grant opens the video chooser, and the
        // subscription replaces whatever tvDisposable held before.
        tvDisposable = new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        intentLocalVideo();
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用拍摄组件");
                    }
                });
    }

    /**
     * 选择访谈类别
     */
    @SuppressLint({"NewApi", "SetTextI18n"})
    private void setCategoryDialog() {
        // Each time the dialog opens, the selection continues from the last loaded category and
        // kind.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View vChoosePhotoDialogLayout = View.inflate(this, R.layout.dialog_living_category, null);
        dialog.setContentView(vChoosePhotoDialogLayout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        // The width and height are applied to the window after show, giving a full-width sheet 355
        // dp tall converted to pixels by DensityUtils.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtils.dp2px(355f);
        dialogWindow.setAttributes(layoutParams);
        TextView tvCancel = vChoosePhotoDialogLayout.findViewById(R.id.tv_cancel);
        TextView tvSure = vChoosePhotoDialogLayout.findViewById(R.id.tv_sure);
        RecyclerView rvLeft = vChoosePhotoDialogLayout.findViewById(R.id.rv_category_left);
        RecyclerView rvRight = vChoosePhotoDialogLayout.findViewById(R.id.rv_category_right);
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are created once in initData and reused, so the dialog shows whatever
        // categories and kinds they already hold.
        rvLeft.setAdapter(leftAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        rvRight.setAdapter(rightAdapter);
        leftAdapter.setOnItemClick(new CategoryLeftAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // Tapping a category asks the presenter for its kinds; the answer reaches
                // showSubjectKind, which swaps listRight, resets rightPosition to 0 and highlights
                // this position.
                presenter.requestWebKind(listCategory.get(position).getWebId(), position);
                leftPosition = position;
            }

            @Override
            public void setOnAllClickListener(List<String> kindIds, List<String> kindNames) {

            }
        });
        // Besides showSubjectKind, this listener is the only place rightPosition changes.
        rightAdapter.setOnItemClick(position -> {
            rightAdapter.notifyData(position);
            rightPosition = position;
        });
        tvSure.setOnClickListener(v -> {
            // The guard keeps get() from failing before the presenter has delivered categories or
            // kinds; when either list is empty the tap does nothing and the dialog stays open.
            // With category A and kind B selected the label becomes "A-B".
            if (listCategory.size() > 0 && listRight.size() > 0) {
                tvChooseCategory.setText(listCategory.get(leftPosition).getWebName() + "-" + listRight.get(rightPosition).getKindName());
                dialog.dismiss();
            }
        });
    }

    /**
     * 添加嘉宾
     */
    private void setGuestDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View vChoosePhotoDialogLayout = View.inflate(this, R.layout.dialog_living_guest, null);
        dialog.setContentView(vChoosePhotoDialogLayout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Back presses and outside touches are ignored, so the dialog closes only through its
        // cancel or confirm button.
        dialog.setCancelable(false);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        TextView tvCancel = vChoosePhotoDialogLayout.findViewById(R.id.tv_cancel);
        TextView tvSure = vChoosePhotoDialogLayout.findViewById(R.id.tv_sure);
        EditText etGuestTitle = vChoosePhotoDialogLayout.findViewById(R.id.et_guest_title);
        EditText etGuestName = vChoosePhotoDialogLayout.findViewById(R.id.et_guest_name);

        etGuestTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the title passes 50 characters, the extra text is cut off. The same rule
                // caps the name below at 10.
                if (s.length() > 50) {
                    s.delete(50, s.length());
                }
            }
        });
        etGuestName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guest names are cut to 10 characters the same way titles are cut to 50.
                if (s.length() > 10) {
                    s.delete(10, s.length());
                }
            }
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvSure.setOnClickListener(v -> {
            // The title is checked before the name, so at most one toast appears per tap and the
            // dialog stays open until both are filled.
            if (StringUtils.isEmpty(etGuestTitle.getText().toString())) {
                ToastUtils.showShort("请输入嘉宾头衔");
            } else {
                if (StringUtils.isEmpty(etGuestName.getText().toString())) {
                    ToastUtils.showShort("请输入嘉宾姓名");
                } else {
                    dialog.dismiss();
                    llGuest.setVisibility(View.VISIBLE);
                    String title = etGuestTitle.getText().toString();
                    String name = etGuestName.getText().toString();
                    // The display list stores title and name joined with nothing between them,
                    // while guestAll keeps them apart with "|".
                    guestList.add(title + name);
                    guestAdapter.setData(guestList);
                    if (StringUtils.isEmpty(guestAll)) {
                        guestAll = title + "|" + name;
                    } else {
                        guestAll = guestAll + "," + title + "|" + name;
                    }
                }
            }
        });
        // Deletion removes the same index from guestList and from the split guestAll, which holds
        // only while both were appended in the same order. With "A|x,B|y,C|z", deleting position 1
        // gives "A|x,C|z".
        guestAdapter.setGuestDeleteClickListener(position -> {
            guestList.remove(position);
            guestAdapter.setData(guestList);
            if (guestAll.contains(",")) {
                String[] arrayStr = guestAll.split(",");
                List<String> stringList = new ArrayList<>();
                Collections.addAll(stringList, arrayStr);
                stringList.remove(position);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < stringList.size(); i++) {
                    stringBuilder.append(stringList.get(i)).append(",");
                }
                // Every entry was followed by a comma, so the last character is dropped to remove
                // the trailing one.
                guestAll = stringBuilder.substring(0, stringBuilder.length() - 1);
            } else {
                // With no comma guestAll held a single guest, so deleting it empties the string.
                guestAll = "";
            }
        });
    }


    /**
     * 拍摄视频
     */
    private void takeVideo() {
        // Only the camera permission is requested here; a grant launches the recorder, whose
        // result returns under request code 3.
        tvDisposable = new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        intentVideo();
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用拍摄组件");
                    }
                });
    }

    /**
     * 拍摄图片
     */
    private void takingPicture() {
        // RxPermissions emits true only when both the camera and storage permissions are granted;
        // the photo result returns under request code 2.
        tpDisposable = new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        intentCamera();
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用拍照组件");
                    }
                });
    }

    /**
     * 上传图片或视频
     */
    private void upload() {
        // When NetworkUtils reports "none" the method stops with a toast; fileList keeps the
        // chosen file, but no upload starts and no id is stored.
        if ("none".equals(NetworkUtils.getNetworkType())) {
            ToastUtils.showShort("网络连接异常！");
            return;
        }
        uploadImg();
    }

    private void uploadImg() {
        // The type is decided by the file name alone: names ending in mp4 or 3gp go as video, and
        // every other name, including other video formats, is sent as a picture.
        String imgPath = fileList.get(0).getName().toLowerCase();
        if (imgPath.endsWith("mp4") || imgPath.endsWith("3gp")) {
            upLoadType = "video";
            try {
                long fileSize = BitmapUtils.getFileSize(fileList.get(0));
                // Integer division truncates, so a 100.9 MB file counts as 100 and is accepted,
                // while 101 MB is rejected with a toast.
                long mb = fileSize / (1024 * 1024);
                if (mb > 100) {
                    ToastUtils.showShort("视频过大，请重新选择");
                } else {
                    //显示对话框
                    mTipDialog.show();
                    //网络请求上传
                    presenter.fileUpload(fileList.get(0));
                }
            } catch (Exception e) {
                // If reading the size throws, neither the dialog nor the upload starts, although
                // upLoadType has already been set to "video".
                e.printStackTrace();
            }
        } else {
            upLoadType = "pic";
            //显示对话框
            mTipDialog.show();
            //网络请求上传
            presenter.fileUpload(fileList.get(0));
        }
    }

    @Override
    public ActivityMineCreateBinding getBinding(LayoutInflater inflater) {
        // The generated ViewBinding inflates the layout; the binding field used elsewhere comes
        // from this method.
        return ActivityMineCreateBinding.inflate(inflater);
    }

    @Override
    public void setPresenter() {
        // The presenter is created here, and initData already calls it, so it must exist before
        // initData runs.
        presenter = new JLiveMyLivingPresenter();
    }

    @Override
    public void initData() {
        // rvGuest is used here, so this relies on initView having bound the views first.
        leftAdapter = new CategoryLeftAdapter(this);
        rightAdapter = new CategoryRightAdapter(this);
        rvGuest.setLayoutManager(new LinearLayoutManager(this));
        guestAdapter = new JLivingGuestAdapter();
        rvGuest.setAdapter(guestAdapter);
        UserInfoBean userInfoBean = new UserModel().getUserInfo();
        // When UserModel has no user info, PhoneUtils.getUUID supplies the id instead; the chosen
        // id is sent to isExaminePass here and with the create request later.
        if (userInfoBean == null) {
            userId = PhoneUtils.getUUID();
        } else {
            userId = userInfoBean.getUuid();
        }
        // The presenter callbacks at the end of the class, such as showWebId, fill the category
        // lists this screen needs.
        presenter.isExaminePass(userId);
    }

    @Override
    public void initView() {
        rlPhoto = findViewById(R.id.rl_photo);
        rlVideo = findViewById(R.id.rl_video);
        etInterviewName = findViewById(R.id.et_interview_name);
        tvInterviewLength = findViewById(R.id.tv_interview_length);
        etInterviewContent = findViewById(R.id.et_interview_content);
        tvChooseCategory = findViewById(R.id.tv_choose_category);
        RelativeLayout rlAdd = findViewById(R.id.rl_create_add);
        TextView tvCreateLiving = findViewById(R.id.tv_create_living);
        tvOrientation = findViewById(R.id.tv_horizontal_vertical);
        ivOrientation = findViewById(R.id.iv_horizontal_vertical);
        llGuest = findViewById(R.id.ll_guest);
        rvGuest = findViewById(R.id.rv_guest);
        ivPicture = findViewById(R.id.iv_picture);
        // The top bar's left button simply finishes the activity without saving anything.
        binding.jmTopBar.setOnLeftClickListener(this::finish);
        binding.tvChooseTime.setOnClickListener(this);
        tvChooseCategory.setOnClickListener(this);
        tvCreateLiving.setOnClickListener(this);
        ivOrientation.setOnClickListener(this);
        rlAdd.setOnClickListener(this);
        rlPhoto.setOnClickListener(this);
        rlVideo.setOnClickListener(this);
        ivPicture.setOnClickListener(this);
        binding.ivVideoNew.setOnClickListener(this);
        etInterviewName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter updates on every change; because the delete in afterTextChanged
                // fires the watcher again, an over-long paste ends with the counter at "50/50".
                tvInterviewLength.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 50) {
                    s.delete(50, s.length());
                }
            }
        });
        etInterviewContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The summary is capped at 100 characters by cutting off the excess after each
                // change.
                if (s.length() > 100) {
                    s.delete(100, s.length());
                }
            }
        });

        // One tip dialog is built here and reused for every upload.
        mTipDialog = new JmTipDialog.Builder(this)
                .setIconType(1)
                .setTipWord("请稍后...")
                .create();
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cover placeholder and the cover preview open the same sheet: item 0 picks from the
        // album, item 1 takes a photo.
        if (id == R.id.rl_photo || id == R.id.iv_picture) {
            new JmBottomSheetDialog.Builder(this)
                    .addItems(new String[]{"从手机相册中获取", "拍照"})
                    .setItemClickListener((item, which) -> {
                        switch (which) {
                            case 0:
                                chooseAlbum();
                                break;
                            case 1:
                                takingPicture();
                                break;
                        }
                    })
                    .create()
                    .show();
        } else if (id == R.id.rl_video || id == R.id.iv_video_new) {
            // The video placeholder and the video thumbnail open the same sheet: item 0 picks a
            // stored video, item 1 records one.
            new JmBottomSheetDialog.Builder(this)
                    .addItems(new String[]{"选取视频", "拍摄"})
                    .setItemClickListener((item, which) -> {
                        switch (which) {
                            case 0:
                                chooseLocalVideo();
                                break;
                            case 1:
                                takeVideo();
                                break;
                        }
                    })
                    .create()
                    .show();
        } else if (id == R.id.tv_choose_time) {
            // The picker opens at the current moment and only allows values between startDate and
            // endDate.
            final Calendar selectedDate = Calendar.getInstance();
            final Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.set(2021, 0, 1);
            endDate.set(2030, 11, 31);
            new TimePickerBuilder(this, (date, v1) -> {
                if (date != null) {
                    try {
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The picked date is formatted to text and parsed back by TimeUtils into
                        // epoch milliseconds, then compared with now; a time 15 minutes ahead
                        // gives 900000, above 600000, so timeTrue becomes true, while exactly 10
                        // minutes gives false.
                        long aLong = TimeUtils.stringToLong(df.format(date));
                        long l = aLong - System.currentTimeMillis();
                        long minute = 10 * 60 * 1000;
                        if (l > minute) {
                            timeTrue = true;
                        } else {
                            timeTrue = false;
                        }
                        // The label text is later sent as the start time, in yyyy-MM-dd HH:mm:ss
                        // form without seconds chosen by the user.
                        binding.tvChooseTime.setText(df.format(date));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null date sets the immediate-start label and leaves timeTrue at its
                    // previous value.
                    binding.tvChooseTime.setText("立即开播");
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确认")//确认按钮文字
                    .setTitleBgColor(getResources().getColor(R.color.image_color_white))
                    .setSubmitColor(getResources().getColor(R.color.jssdk_top_title))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.jssdk_top_title))//取消按钮文字颜色
                    .setSubCalSize(18)//确定和取消文字大小
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .build()
                    .show();
        } else if (id == R.id.tv_choose_category) {
            setCategoryDialog();
        } else if (id == R.id.rl_create_add) {
            setGuestDialog();
        } else if (id == R.id.tv_create_living) {
            // Checks run in order and the first failure shows its toast and stops; a video is not
            // required, so fileVideoId may still be null when the request is sent.
            if (StringUtils.isEmpty(filePicId)) {
                ToastUtils.showShort("请添加封面");
            } else if (StringUtils.isEmpty(etInterviewName.getText().toString())) {
                ToastUtils.showShort("请输入访谈名称");
            } else if (StringUtils.isEmpty(etInterviewContent.getText().toString())) {
                ToastUtils.showShort("请输入访谈摘要");
            } else if (tvChooseCategory.getText().toString().equals("请选择")) {
                ToastUtils.showShort("请选择访谈类别");
            } else if (StringUtils.isEmpty(binding.tvChooseTime.getText().toString())) {
                ToastUtils.showShort("请选择开播时间");
            } else if (!timeTrue) {
                ToastUtils.showShort("开播时间必须大于当前时间10分钟");
            } else {
                JmDialog jmDialog = new JmDialog.Builder(this).setTitle("提示")
                        .setMessage("是否创建直播？")
                        .setNegativeButton("取消", (dialog, which, tag) -> {
                        })
                        .setPositiveButton("确认", (dialog, which, tag) -> {
                            String s;
                            // When the label shows the immediate-start text, the current time
                            // formatted by TimeUtils.formatDate4 is sent instead of the label.
                            if (binding.tvChooseTime.getText().toString().equals("立即开播")) {
                                s = TimeUtils.formatDate4(System.currentTimeMillis());
                            } else {
                                s = binding.tvChooseTime.getText().toString();
                            }
                            // Kind and category ids are read from listRight and listCategory at
                            // the saved positions, and the orientation is sent as "1" when the
                            // label reads horizontal, else "0"; guestAll is null if no guest was
                            // ever added.
                            presenter.createOrEditLiving(etInterviewName.getText().toString().trim(),
                                    "0", etInterviewContent.getText().toString().trim(), listRight.get(rightPosition).getKindId(),
                                    listCategory.get(leftPosition).getWebId(), filePicId, fileVideoId, guestAll, tvOrientation.getText().toString().equals("横屏") ? "1" : "0", userId,
                                    s);
                        }).create();
                jmDialog.show();
            }
        } else if (id == R.id.iv_horizontal_vertical) {
            // The image's selected state is the toggle, while the label text is what the create
            // request reads.
            if (!ivOrientation.isSelected()) {
                ivOrientation.setSelected(true);
                tvOrientation.setText("横屏");
            } else {
                ivOrientation.setSelected(false);
                tvOrientation.setText("竖屏");
            }
        }
    }

    /**
     * 调用系统摄像头 拍照
     */
    public void intentCamera() {
        try {
            // The camera intent from IntentUtils is pointed at this file, and the photo is read
            // back from it under request code 2.
            mTmpFile = com.eldero.android.widget.choose_image.utils.FileUtils.createTmpFile(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mTmpFile != null && mTmpFile.exists()) {
            startActivityForResult(IntentUtils.getCameraIntent(mTmpFile), 2);
        } else {
            ToastUtils.showShort(R.string.mis_error_image_not_exist);
            Toast.makeText(this, R.string.mis_error_image_not_exist, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选择图片
     */
    public void intentSelectImg() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);

        // 最大可选择图片数量
        intent.putExtra("max_select_count",
                1);

        startActivityForResult(intent, 1);
    }

    /**
     * 设置视频录制时间及内存大小
     */
    public void intentVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks MediaStore for high quality, and the duration limit caps recording at 600
        // seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1048576011);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,
                600);//最长录制600秒
        startActivityForResult(intent, 3);
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取图片路径，显示图片
        if (resultCode == Activity.RESULT_OK) {
            // Any successful result throws away the previous fileList; cancelled results keep it.
            fileList = new ArrayList<>();
            // 选择图片（从系统相册）
            if (requestCode == 1) {
                ArrayList<String> filePathList = data.getStringArrayListExtra("select_result");
                JSONArray compressArray = new JSONArray();
                for (String imgPath : filePathList) {
                    try {
                        File file = new File(imgPath);
                        // 使用自己的默认的方法生成缩略图
                        Bitmap bitmap = BitmapUtils.getBitmap(imgPath, 480, 800);
                        String timestamp = AudioTimeUtils.getTimestamp();
                        String fileName = file.getName();
                        // The extension is the text after the last dot, so "a.png" gives "png" and
                        // the copy is named with a timestamp plus ".png", even though its content
                        // becomes JPEG below.
                        String postfix = fileName.substring(fileName.lastIndexOf(".") + 1);
                        // 复制后的图片路径
                        String newFilePath = UPLOADFOLDER
                                + timestamp + "." + postfix;
                        boolean copyFile = com.eldero.android.complat.FileUtils.copyFile(file.getAbsolutePath(),
                                newFilePath);
                        if (copyFile) {
                            File picture = new File(newFilePath);
                            // Opening the stream truncates the copied file, so the copy only
                            // creates the file at the new path and its bytes are replaced by the
                            // compressed bitmap.
                            FileOutputStream fos = new FileOutputStream(picture);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // The same bitmap is compressed twice, once to the file and once to
                            // memory for the Base64 string.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                            long length = com.eldero.android.complat.FileUtils.getFileLength(picture)/ 1024;
                            // Length is in KB. When the quality-40 file is over 200 KB, a
                            // quality-30 pass replaces the file and the memory copy.
                            if (length > 200) {
                                fos.close();
                                fos = new FileOutputStream(picture);
                                bos.reset();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
                            }
                            // Only images whose copy succeeded are added; a failed copy or an
                            // exception skips that image silently.
                            fileList.add(picture);
                            String imgString = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
                            compressArray.put(imgString);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Called once after the loop, only if a file was added.
                if (!fileList.isEmpty()) {
                    this.upload();
                }
            } else if (requestCode == 2) {
                //拍照返回
                if (mTmpFile != null) {
                    fileList = new ArrayList<>();
                    JSONArray compressArray = new JSONArray();
                    try {
                        // 使用自己的默认的方法生成缩略图
                        Bitmap bitmap = BitmapUtils.getBitmap(mTmpFile.getAbsolutePath(), 480, 800);
                        // The bitmap must be decoded before this line, because opening the stream
                        // truncates the very file it was read from.
                        FileOutputStream fos = new FileOutputStream(mTmpFile);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                        long length = com.eldero.android.complat.FileUtils.getFileLength(mTmpFile)/ 1024;
                        if (length > 200) {
                            fos.close();
                            fos = new FileOutputStream(mTmpFile);
                            bos.reset();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
                        }
                        fileList.add(mTmpFile);
                        String imgString = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
                        compressArray.put(imgString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!fileList.isEmpty()) {
                        this.upload();
                    }
                }
            } else if (requestCode == 3) {
                fileList = new ArrayList<>();
                // The recorder's Uri is turned into a File by FileUtils.getFileFromUri; a null Uri
                // or file leaves fileList empty and nothing is uploaded.
                Uri videoUri = data.getData();
                if (null != videoUri) {
                    File file = com.eldero.android.complat.FileUtils.getFileFromUri(this, videoUri);
                    if (file != null) {
                        fileList.add(file);
                        this.upload();
                    }
                }
            } else if (requestCode == 5) {
                Uri uri = data.getData();
                if (null != uri) {
                    // A picked video is kept in mTmpFile and uploaded at once; uploadImg then
                    // decides from its name whether it is sent as video.
                    mTmpFile = com.eldero.android.complat.FileUtils.getFileFromUri(this, uri);
                    if (mTmpFile != null) {
                        fileList = new ArrayList<>();
                        fileList.add(mTmpFile);
                        this.upload();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the permission subscriptions stops their callbacks from opening screens after
        // the activity is gone.
        if (tpDisposable != null) {
            tpDisposable.dispose();
        }
        if (caDisposable != null) {
            caDisposable.dispose();
        }
        if (tvDisposable != null) {
            tvDisposable.dispose();
        }
    }

    @Override
    public void showErrorView() {
        // An error only closes the tip dialog; stored ids and the visible placeholders stay as
        // they were.
        if (mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLivingData(List<JLiveHomeBean.Data> data) {

    }

    @Override
    public void showSubjectKind(List<LivingCategory.CategoryKind> list, int leftPosition) {
        // listRight is replaced by the new kinds and rightPosition reset to 0, so confirming
        // without a tap picks the first kind; the left item passed back from requestWebKind is
        // highlighted.
        if (listCategory != null) {
            listRight.clear();
            listRight = list;
            rightPosition = 0;
            rightAdapter.setNewData(list);
            leftAdapter.notifyData(leftPosition);
        }
    }

    @Override
    public void showSubject(LiveData baseBean) {

    }

    @Override
    public void showWebId(String webId, String webName) {
        // webId and webName are parallel comma-separated strings: "11,12" with "A,B" gives two
        // categories at positions 0 and 1, and kinds are requested for "11". New entries are
        // appended without clearing listCategory.
        if (!StringUtils.isEmpty(webId)) {
            if (webId.contains(",")) {
                String[] webIdArray = webId.split(",");
                // Names are read by the same index as ids, so webName must hold at least as many
                // entries as webId.
                String[] webNameArray = webName.split(",");
                for (int i = 0; i < webIdArray.length; i++) {
                    LivingCategory category = new LivingCategory();
                    category.setWebId(webIdArray[i]);
                    category.setWebName(webNameArray[i]);
                    category.setPosition(i);
                    listCategory.add(category);
                }
                presenter.requestWebKind(webIdArray[0], 0);
            } else {
                LivingCategory category = new LivingCategory();
                category.setWebId(webId);
                category.setWebName(webName);
                category.setPosition(0);
                listCategory.add(category);
                presenter.requestWebKind(webId, 0);
            }
            leftAdapter.setNewData(listCategory);
        }
    }


    @Override
    public void showUpload(String filePicId) {
        // The tip dialog closes first whatever the result.
        mTipDialog.dismiss();
        // upLoadType comes from the uploadImg call that started this upload and chooses whether
        // the id becomes the cover or the video.
        if (upLoadType.equals("pic")) {
            if (!StringUtils.isEmpty(filePicId)) {
                // An empty id leaves filePicId unchanged and shows the add area again; otherwise
                // the local file from fileList is shown as the cover preview.
                this.filePicId = filePicId;
                rlPhoto.setVisibility(View.GONE);
                Glide.with(this)
                        .load(fileList.get(0))
                        .into(ivPicture);
            } else {
                rlPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            if (!StringUtils.isEmpty(filePicId)) {
                this.fileVideoId = filePicId;
                // Thumbnailer builds a preview of the local video from its path and puts it into
                // the video image view.
                Thumbnailer.executeNew(fileList.get(0).getPath(), new Thumbnailer.ThumbnailHandler(binding.ivVideoNew));
                rlVideo.setVisibility(View.GONE);
            } else {
                rlVideo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showCreateOrEdit(String resultCode) {
        // On "success" a "createJLive" event is posted on RxBus before the screen closes; any
        // other result shows a failure toast and keeps the form.
        if (resultCode.equals("success")) {
            ToastUtils.showShort("创建成功");
            RxBus.getInstace().post("createJLive", null);
            finish();
        } else {
            ToastUtils.showShort("创建失败");
        }
    }

    @Override
    public void toastMessage(String message) {
    }

    @Override
    public void showIsDelete(String result) {

    }
}
