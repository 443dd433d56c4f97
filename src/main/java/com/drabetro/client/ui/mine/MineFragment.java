/*
 * Builds the profile tab. It shows a header with a screen-width background image, a logged-in or
 * logged-out user panel, rolling carousels of the user's bookings and courses, a dining-card
 * button, and rows that open other screens. Data comes in through presenter results such as
 * getUserInfoResult, through direct request callbacks for bookings, courses and dining cards, and
 * through EventBus events for login, forced logout, user refresh and cache clearing.
 * refreshUserInfo starts the network work and updateUI repaints from the stored account, and
 * onResume runs both through onTabResumeFragment. initData registers for events and creates the
 * loading dialog, and onDestroy unregisters.
 */
package com.drabetro.client.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.client.R;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.config.APPConfig;
import com.drabetro.client.config.AppData;
import com.drabetro.client.data.CourseRequest;
import com.drabetro.client.data.LiveRequest;
import com.drabetro.client.data.LoginRequest;
import com.drabetro.client.data.PersonalCenterRequest;
import com.drabetro.client.data.model.LearningCenterEntity;
import com.drabetro.client.data.model.LiveBookingEntity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.FragmentMine2Binding;
import com.drabetro.client.event.CacheClearSuccessEvent;
import com.drabetro.client.event.LoginEvent;
import com.drabetro.client.event.RefreshUserInfoEvent;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.dialog.DiningCardsDialog;
import com.drabetro.client.ui.notice.SystemNoticeActivity;
import com.eldero.android.setting.SettingActivity;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.FileCacheUtils;
import com.drabetro.client.utils.ThirdLoginManager;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.autorollbooking.AutoRollBookingView;
import com.drabetro.client.view.autorollcourse.AutoRollCourseView;
import com.drabetro.client.widget.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.FontUtils;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.common.StatusBarHelper;
import com.eldero.android.complat.StringUtils;
import com.drabetro.ctmediacloud.config.KickLineEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的界面
 */
public class MineFragment extends BaseMvpFragment<FragmentMine2Binding, MineContract.IMinePresent> implements View.OnClickListener, MineContract.IMineView {

    /**
     * User record cached from AccountUtils in initData and again on each updateUI. onClick reads
     * its mpStatus for the official-account row, so that value is only as fresh as the last
     * repaint.
     */
    private UserInfo userInfo;
    /**
     * Copied from the login settings in initView. Until that background read lands it stays false,
     * so a tap on the login row before then opens the phone-login screen.
     */
    private boolean isOneClickLogin;
    /**
     * Created in initData. showLoading and hideLoading check it for null, so calls made before it
     * exists do nothing.
     */
    protected Dialog loadDialog;
    /**
     * Base address for the dining-card page. It is set from the dining-card response and cleared
     * when refreshUserInfo finds no login. showSelectCardDialog and getDiningCards append "?code="
     * plus a corporation code to it.
     */
    private String diningCardUrl;
    /**
     * One-shot flag read by getUserInfoResult. When true, the next user-info result clears it and
     * then opens the user's own home page, so the jump happens once each time the flag is set.
     */
    private boolean enterHome = false;

    @Override
    protected void initData() {
        super.initData();
        loadDialog = DialogUtils.getInstance(activity).createProgressDialog(null);
        EventBus.getDefault().register(this);
        userInfo = AccountUtils.getUserInfo(activity);
    }

    /**
     * Supplies the presenter whose results come back through getUserInfoResult,
     * oneClickLoginResult and changeModeResult.
     */
    @Override
    protected MineContract.IMinePresent createPresenter() {
        return new MinePresent<>(activity);
    }

    /**
     * Returns true without checking any connection state, so callers of this view method always
     * see the network as available.
     */
    @Override
    public boolean isNetworkConnected() {
        return true;
    }


    /**
     * Sizes the header image to the full screen width at a 4:3 ratio before loading it, so the
     * view already has its final box while the image is still arriving.
     */
    private void setTopBg() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.imTopBg.getLayoutParams();
        layoutParams.width = UIUtil.getScreenWidth(activity);
        // Integer math truncates. A 1080 px screen gives 1080 * 3 / 4 = 810 px tall, and a 1081 px
        // screen gives 3243 / 4 = 810 px as well.
        layoutParams.height = layoutParams.width * 3 / 4;
        loadTopBg(activity, viewBinding.imTopBg);
    }

    /**
     * Loads the configured personal background as a bitmap into the given view, with the bundled
     * header image as placeholder and error image. A thumbnail at 10 percent size is shown first.
     * The full image is decoded at a fixed override size and cached on disk in both source and
     * transformed form.
     */
    private void loadTopBg(Context context, ImageView view) {
        String personalBg = AppData.getInstance().getPersonalBg(activity);
        // personalBg is read before this check, but the Glide request itself only starts when the
        // activity is present.
        if (activity != null) {
            Glide.with(activity).asBitmap().load(personalBg).placeholder(R.mipmap.main_top_bg).error(R.mipmap.main_top_bg).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).override(375, 282).into(new CustomTarget<Bitmap>() {
                // Sets the bitmap by hand because a CustomTarget, unlike loading straight into the
                // ImageView, leaves display to the caller.
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (view != null) {
                        view.setImageBitmap(resource);
                    }
                }

                // On failure it shows the bundled header image, then calls loadTopBg again with
                // the same context and view, which starts a fresh request for the same address.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    Log.d("xjs", "onLoadFailed: ======================================================================>");
                    view.setImageResource(R.mipmap.main_top_bg);
                    loadTopBg(context, view);
                }

                // Left empty, so the view is not reset when Glide clears this request.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

    }

    /**
     * Runs once the views exist. It sizes and loads the header, places the top icons below the
     * status bar, wires the click listeners, shows the Glide cache size, starts the login-settings
     * read and the user refresh, and tints the dining-card button with the theme color.
     */
    @Override
    protected void afterInitView() {
        super.afterInitView();
        setTopBg();
        FontUtils.setDefaultTextIcon(activity, viewBinding.tvMyBlogIcon, R.color.primaryText, R.string.txt_icon_camera);
        FontUtils.setDefaultTextIcon(activity, viewBinding.tvPhoneIcon, R.color.themeColor, R.string.txt_icon_phone_);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.tvNightModeSwitch.getLayoutParams();
        // Offsets the night-mode switch by the status bar height plus a fixed dimension, so its
        // top sits a constant distance below the bar on any device.
        layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelOffset(R.dimen.qb_px_13);
        viewBinding.tvNightModeSwitch.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams noticeIconLayoutParams = (RelativeLayout.LayoutParams) viewBinding.tvNotice.getLayoutParams();
        // Uses the same offset as the night-mode switch, so the two top icons line up.
        noticeIconLayoutParams.topMargin = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelOffset(R.dimen.qb_px_13);
        viewBinding.tvNotice.setLayoutParams(noticeIconLayoutParams);
        viewBinding.llOneClickLogin.setOnClickListener(this);
        viewBinding.rlSetting.setOnClickListener(this);
        viewBinding.ivUserAvatar.setOnClickListener(this);
        viewBinding.tvUserName.setOnClickListener(this);
        viewBinding.rlAbout.setOnClickListener(this);
        viewBinding.rlFeedback.setOnClickListener(this);
        viewBinding.rlMessage.setOnClickListener(this);
        viewBinding.rlCollect.setOnClickListener(this);
        viewBinding.rlComment.setOnClickListener(this);
        viewBinding.rlAttention.setOnClickListener(this);
        viewBinding.rlMyBlog.setOnClickListener(this);
        viewBinding.rlOfficial.setOnClickListener(this);
        // The official row keeps its layout text unless a non-empty name is returned here.
        String mpName = new MenuListEntity().getMpName();
        if (!StringUtils.isEmpty(mpName) ) {
            viewBinding.tvOfficial.setText(mpName);
        }
        viewBinding.rlSubscribe.setOnClickListener(this);
        viewBinding.rlMyInvite.setOnClickListener(this);
        viewBinding.llTaskSignIn.setOnClickListener(this);
        viewBinding.rlDegreeInfo.setOnClickListener(this);
        viewBinding.rlShop.setOnClickListener(this);
        viewBinding.rlMyHistory.setOnClickListener(this);
        // Shows the Glide cache size once, at setup. The label is not measured again later; the
        // cache-clear event handler only resets it to a fixed zero string.
        viewBinding.tvCacheSize.setText(FileCacheUtils.getGlideCacheSize(activity));
        // Shows the progress dialog before clearing. The dialog is closed, and the size label
        // reset, in the CacheClearSuccessEvent handler, not here, so the dialog stays up until
        // that event arrives.
        viewBinding.rlCleanCache.setOnClickListener((view) -> {
            showLoading();
            FileCacheUtils.clearGlideCache(activity);
        });
        // checkoutJurisdiction reads the login options on an IO thread and applies them later in
        // initView. refreshUserInfo then starts the account requests or hides the account-only
        // sections.
        checkoutJurisdiction();
        refreshUserInfo();
        viewBinding.rlBooking.setOnClickListener(view -> ARouter.getInstance().build("/client/MyBookingActivity").navigation(activity));
        viewBinding.rlCourse.setOnClickListener(view -> ARouter.getInstance().build("/client/LearnCenterActivity").navigation(activity));
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so the
        // theme color must be a valid color string such as "#RRGGBB".
        int color = Color.parseColor(AppData.getThemeColor(activity));
        // mutate gives this view its own drawable state, so the filter tints only this background
        // and not other views sharing the same resource. SRC_IN keeps the drawable's shape and
        // fills it with the theme color.
        Drawable drawable = viewBinding.llDiningCard.getBackground().mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        viewBinding.llDiningCard.setBackground(drawable);
        viewBinding.llDiningCard.setOnClickListener(v -> showSelectCardDialog());
        viewBinding.diningCardTV.setTextColor(color);
    }

    /**
     * Reads a saved corporation code from shared preferences. With none saved it shows the picker
     * dialog; otherwise it opens the card page directly. Example: base "U" and saved code "A1"
     * open "U?code=A1".
     */
    private void showSelectCardDialog() {
        String corpCode = SharedPreferencesHelper.getInstance(activity).getKeyStringValue("DINING_CARD_INFO_CORP_CODE", null);
        if (TextUtils.isEmpty(corpCode)) {
            getDiningCards(diningCardUrl);
        } else {
            DiningCardsDialog.startDiningCardActivity(activity, diningCardUrl + "?code=" + corpCode);
        }
    }

    /**
     * Runs only when logged in and a presenter exists. The callback parses the reply with
     * fastjson. On code 0 it rebuilds the booking carousel from the "data" object; any other code
     * leaves the section as it was.
     */
    private void getMyBookingList() {
        if (AccountUtils.isLogin(activity) && mPresenter != null) {
            LiveRequest.getInstance(activity).getLiveBookingList(true, "local_live", new LiveRequest.LiveCallback() {


                @Override
                public void onResult(String result) {
                    // Any parse or view error is caught and dropped, leaving the section in its
                    // previous state.
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        if (jsonObject.getIntValue("code") == 0) {
                            // Removes the carousel from an earlier refresh first. This runs on
                            // every resume and would otherwise stack one roll view per call.
                            viewBinding.autoRollViewFrame.removeAllViews();
                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                            LiveBookingEntity entity = LiveBookingEntity.createEntityFromJson(dataJsonObject);
                            // An empty or missing post list hides the whole booking section in the
                            // else branch below.
                            if (entity.posts != null && entity.posts.size() > 0) {
                                viewBinding.llBooking.setVisibility(View.VISIBLE);
                                // At most three posts are kept, matching the three indicator dots.
                                // subList returns a view of the first three, so five posts keep
                                // items 0 to 2.
                                if (entity.posts.size() > 3) {
                                    entity.posts = entity.posts.subList(0, 3);
                                }
                                AutoRollBookingView autoRollView = new AutoRollBookingView(activity);
                                viewBinding.autoRollViewFrame.addView(autoRollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                                autoRollView.bindData(entity.posts);
                                // A single post needs no indicator, so the dot row is hidden.
                                if (entity.posts.size() == 1) {
                                    viewBinding.indicator.setVisibility(View.GONE);
                                } else {
                                    viewBinding.indicator.setVisibility(View.VISIBLE);
                                    // The third dot is made visible again because an earlier
                                    // two-post result may have hidden it. The first dot starts in
                                    // the theme color and the others in the neutral background
                                    // color.
                                    if (entity.posts.size() == 3) {
                                        viewBinding.iv3.setVisibility(View.VISIBLE);
                                        viewBinding.iv1.setImageResource(R.drawable.indicator_select_3);
                                        viewBinding.iv1.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                        viewBinding.iv2.setImageResource(R.drawable.indicator_normal_3);
                                        viewBinding.iv2.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                        viewBinding.iv3.setImageResource(R.drawable.indicator_normal_3);
                                        viewBinding.iv3.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                        // As each in-animation starts, the listener reads the
                                        // displayed child index and moves the theme-colored dot to
                                        // it. For example, index 2 colors iv3 and greys iv1 and
                                        // iv2.
                                        autoRollView.getInAnimation().setAnimationListener(new Animation.AnimationListener() {

                                            @Override
                                            public void onAnimationEnd(Animation arg0) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation arg0) {


                                            }

                                            @Override
                                            public void onAnimationStart(Animation arg0) {
                                                int current = autoRollView.getDisplayedChild();
                                                switch (current) {
                                                    case 0:
                                                        viewBinding.iv1.setImageResource(R.drawable.indicator_select_3);
                                                        viewBinding.iv1.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                                        viewBinding.iv2.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.iv2.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        viewBinding.iv3.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.iv3.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        break;
                                                    case 1:
                                                        viewBinding.iv2.setImageResource(R.drawable.indicator_select_3);
                                                        viewBinding.iv2.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                                        viewBinding.iv1.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.iv1.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        viewBinding.iv3.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.iv3.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        break;
                                                    case 2:
                                                        viewBinding.iv3.setImageResource(R.drawable.indicator_select_3);
                                                        viewBinding.iv3.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                                        viewBinding.iv1.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.iv1.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        viewBinding.iv2.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.iv2.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        break;
                                                }
                                            }

                                        });
                                    } else if (entity.posts.size() == 2) {
                                        // With two posts the third dot is hidden, and the listener
                                        // below only toggles iv1 and iv2 for indexes 0 and 1.
                                        viewBinding.iv3.setVisibility(View.GONE);
                                        viewBinding.iv1.setImageResource(R.drawable.indicator_select_3);
                                        viewBinding.iv1.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                        viewBinding.iv2.setImageResource(R.drawable.indicator_normal_3);
                                        viewBinding.iv2.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                        autoRollView.getInAnimation().setAnimationListener(new Animation.AnimationListener() {

                                            @Override
                                            public void onAnimationEnd(Animation arg0) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation arg0) {


                                            }

                                            @Override
                                            public void onAnimationStart(Animation arg0) {
                                                // Any index other than 0 or 1 matches no case and
                                                // leaves the dots unchanged.
                                                int current = autoRollView.getDisplayedChild();
                                                switch (current) {
                                                    case 0:
                                                        viewBinding.iv1.setImageResource(R.drawable.indicator_select_3);
                                                        viewBinding.iv1.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                                        viewBinding.iv2.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.iv2.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        break;
                                                    case 1:
                                                        viewBinding.iv2.setImageResource(R.drawable.indicator_select_3);
                                                        viewBinding.iv2.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                                        viewBinding.iv1.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.iv1.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        break;
                                                }
                                            }

                                        });
                                    }
                                }
                            } else {
                                viewBinding.llBooking.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                    }


                }
            });
        }
    }


    /**
     * Follows the same flow as getMyBookingList for the learning-center list. On code 0 the course
     * carousel and its dots are rebuilt from the "learnings" list, trimmed to three.
     */
    private void getMyCourseList() {
        if (AccountUtils.isLogin(activity) && mPresenter != null) {
            CourseRequest.getInstance(activity).getCourseLearningCenter(true, new CourseRequest.CourseCallback() {

                @Override
                public void onResult(String result) {
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        if (jsonObject.getIntValue("code") == 0) {
                            // Clears the previous course carousel so repeated refreshes do not add
                            // a second roll view.
                            viewBinding.autoRollViewCourseFrame.removeAllViews();
                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                            LearningCenterEntity entity = LearningCenterEntity.createEntityFromJson(dataJsonObject);
                            if (entity.learnings != null && entity.learnings.size() > 0) {
                                viewBinding.llCourse.setVisibility(View.VISIBLE);
                                // Trimmed to three items to match the three course dots.
                                if (entity.learnings.size() > 3) {
                                    entity.learnings = entity.learnings.subList(0, 3);
                                }

                                AutoRollCourseView autoRollView = new AutoRollCourseView(activity);
                                viewBinding.autoRollViewCourseFrame.addView(autoRollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                                autoRollView.bindData(entity.learnings);
                                if (entity.learnings.size() == 1) {
                                    viewBinding.indicatorCourse.setVisibility(View.GONE);
                                } else {
                                    viewBinding.indicatorCourse.setVisibility(View.VISIBLE);
                                    if (entity.learnings.size() == 3) {
                                        // Shows the third course dot again, since a two-item
                                        // result on an earlier refresh may have hidden it.
                                        viewBinding.ivCourse3.setVisibility(View.VISIBLE);
                                        viewBinding.ivCourse1.setImageResource(R.drawable.indicator_select_3);
                                        viewBinding.ivCourse1.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                        viewBinding.ivCourse2.setImageResource(R.drawable.indicator_normal_3);
                                        viewBinding.ivCourse2.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                        viewBinding.ivCourse3.setImageResource(R.drawable.indicator_normal_3);
                                        viewBinding.ivCourse3.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                        autoRollView.getInAnimation().setAnimationListener(new Animation.AnimationListener() {

                                            @Override
                                            public void onAnimationEnd(Animation arg0) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation arg0) {


                                            }

                                            @Override
                                            public void onAnimationStart(Animation arg0) {
                                                // Picks the dot to highlight from the displayed
                                                // child index as each slide-in starts. Index 1, for
                                                // example, colors ivCourse2 and greys the other two.
                                                int current = autoRollView.getDisplayedChild();
                                                switch (current) {
                                                    case 0:
                                                        viewBinding.ivCourse1.setImageResource(R.drawable.indicator_select_3);
                                                        viewBinding.ivCourse1.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                                        viewBinding.ivCourse2.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.ivCourse2.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        viewBinding.ivCourse3.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.ivCourse3.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        break;
                                                    case 1:
                                                        viewBinding.ivCourse2.setImageResource(R.drawable.indicator_select_3);
                                                        viewBinding.ivCourse2.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                                        viewBinding.ivCourse1.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.ivCourse1.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        viewBinding.ivCourse3.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.ivCourse3.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        break;
                                                    case 2:
                                                        viewBinding.ivCourse3.setImageResource(R.drawable.indicator_select_3);
                                                        viewBinding.ivCourse3.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                                        viewBinding.ivCourse1.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.ivCourse1.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        viewBinding.ivCourse2.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.ivCourse2.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        break;
                                                }
                                            }

                                        });
                                    } else if (entity.learnings.size() == 2) {
                                        // With two items the third dot is hidden, and the listener
                                        // below toggles only the first two.
                                        viewBinding.ivCourse3.setVisibility(View.GONE);
                                        viewBinding.ivCourse1.setImageResource(R.drawable.indicator_select_3);
                                        viewBinding.ivCourse1.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                        viewBinding.ivCourse2.setImageResource(R.drawable.indicator_normal_3);
                                        viewBinding.ivCourse2.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                        autoRollView.getInAnimation().setAnimationListener(new Animation.AnimationListener() {

                                            @Override
                                            public void onAnimationEnd(Animation arg0) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation arg0) {


                                            }

                                            @Override
                                            public void onAnimationStart(Animation arg0) {
                                                int current = autoRollView.getDisplayedChild();
                                                switch (current) {
                                                    case 0:
                                                        viewBinding.ivCourse1.setImageResource(R.drawable.indicator_select_3);
                                                        viewBinding.ivCourse1.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                                        viewBinding.ivCourse2.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.ivCourse2.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        break;
                                                    case 1:
                                                        viewBinding.ivCourse2.setImageResource(R.drawable.indicator_select_3);
                                                        viewBinding.ivCourse2.setColorFilter(Color.parseColor(AppData.getThemeColor(getContext())));
                                                        viewBinding.ivCourse1.setImageResource(R.drawable.indicator_normal_3);
                                                        viewBinding.ivCourse1.setColorFilter(ContextCompat.getColor(getContext(), R.color.quaternaryBackground));
                                                        break;
                                                }
                                            }

                                        });
                                    }
                                }
                            } else {
                                // An empty or missing learnings list hides the course section.
                                viewBinding.llCourse.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {


                    }
                }
            });
        }
    }

    /**
     * Re-runs the network refresh and the header repaint whenever the tab comes back into view.
     */
    @Override
    public void onTabResumeFragment() {
        super.onTabResumeFragment();
        refreshUserInfo();
        updateUI();
    }

    /**
     * Routes the normal lifecycle resume through the tab hook, so both paths do the same work. All
     * account requests are sent again on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        onTabResumeFragment();
    }

    /**
     * Delivered on the main thread, so the refresh and repaint can touch views directly. A null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event == null) {
            return;
        }

        refreshUserInfo();
        updateUI();
    }

    /**
     * On a forced logout it clears the stored account and starts an anonymous login with no
     * callback. The screen itself is not repainted here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KickLineEvent event) {
        if (event == null) {
            return;
        }

        AccountUtils.clearUserInfo(activity);
        LoginRequest.getInstance(activity).anonymousLogin(null);
    }

    /**
     * With a login and a presenter, it asks the presenter for the user and starts the booking,
     * course and dining-card requests. Otherwise it hides those three sections and forgets the
     * card address. The null checks let this run when no views are bound.
     */
    private void refreshUserInfo() {
        if (AccountUtils.isLogin(activity) && mPresenter != null) {
            mPresenter.getUserInfo();
            getMyBookingList();
            getMyCourseList();
            getDiningCard();
        } else {
            if (viewBinding != null && viewBinding.llBooking != null) {
                viewBinding.llBooking.setVisibility(View.GONE);
            }
            if (viewBinding != null && viewBinding.llCourse != null) {
                viewBinding.llCourse.setVisibility(View.GONE);
            }
            if (viewBinding != null && viewBinding.llDiningCard != null) {
                viewBinding.llDiningCard.setVisibility(View.GONE);
            }
            // Cleared so a later card flow cannot reuse the previous account's address.
            diningCardUrl = null;
        }
    }

    /**
     * On code 0 it stores the returned url both in the field and in DiningCardsDialog.BASE_URL. It
     * shows the card button only when "state" is true. Errors are swallowed, leaving the button as
     * it was.
     */
    private void getDiningCard() {
        if (AccountUtils.isLogin(activity) && mPresenter != null) {
            PersonalCenterRequest.getInstance(activity).getUserDiningCardInfo(result -> {
                try {
                    JSONObject obj = JSONObject.parseObject(result);
                    if (obj.getIntValue("code") == 0) {
                        JSONObject jsonObject = obj.getJSONObject("data");
                        // fastjson's getBooleanValue yields false when "state" is absent, which
                        // hides the button.
                        boolean state = jsonObject.getBooleanValue("state");
                        diningCardUrl = jsonObject.getString("url");
                        DiningCardsDialog.BASE_URL = diningCardUrl;
                        viewBinding.llDiningCard.setVisibility(state ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception ignored) {
                }
            });
        }
    }

    /**
     * Shows the card picker and appends the chosen card's corpCode to the url captured when this
     * method was called. A null pick only dismisses the dialog.
     */
    private void getDiningCards(String url) {
        DiningCardsDialog dialog = new DiningCardsDialog(activity);
        // Dismisses first, so the dialog closes whether or not a card was picked.
        dialog.setCallBack(dining -> {
            dialog.dismiss();
            if (dining == null) return;
            DiningCardsDialog.startDiningCardActivity(activity, url + "?code=" + dining.corpCode);
        });
        dialog.show();
    }

    /**
     * Repaints from the stored account without any network request, unlike the login event
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserInfoEvent event) {
        if (event == null) {
            return;
        }

        updateUI();
    }

    /**
     * Does nothing until the base class marks the views loaded. It re-reads the stored user each
     * time and switches between the logged-in and logged-out panels. The avatar falls back to the
     * app's default icon address when the user has none.
     */
    private void updateUI() {
        if (!mViewLoaded) {
            return;
        }

        userInfo = AccountUtils.getUserInfo(activity);
        String defaultAvatar = AppData.getDefaultAvatarIcon(activity);
        if (AccountUtils.isLogin(activity)) {
            viewBinding.rlNotLogin.setVisibility(View.GONE);
            viewBinding.rlLogin.setVisibility(View.VISIBLE);
            // When the user has an avatar address, it is loaded with the bundled icon as
            // placeholder; no error image is set on this branch.
            if (!StringUtils.isEmpty(userInfo.avatar)) {
                Glide.with(activity).load(userInfo.avatar).placeholder(R.mipmap.default_user_icon).into(viewBinding.ivUserAvatar);
            } else {
                Glide.with(getContext()).load(defaultAvatar).placeholder(R.mipmap.default_user_icon).error(R.mipmap.default_user_icon).into(viewBinding.ivUserAvatar);
            }

            viewBinding.tvUserName.setText(userInfo.alias);
            viewBinding.tvUserName.setTypeface(TypefaceUtils.getBoldTypeface(activity));
            // Styles the level row background before showDegreeInfo decides whether to show it.
            ViewUtils.setBackground(activity, viewBinding.rlDegreeInfo, 0, R.color.secondGapLine, R.color.white_20, 100, 0);
            viewBinding.tvDegreeName.setTypeface(TypefaceUtils.getMediumTypeface(activity));
            //等级
            showDegreeInfo();
        } else {
            Glide.with(getContext()).load(defaultAvatar).placeholder(R.mipmap.default_user_icon).error(R.mipmap.default_user_icon).into(viewBinding.ivUserAvatar);
            viewBinding.rlNotLogin.setVisibility(View.VISIBLE);
            viewBinding.rlLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the stored user again and sets visibility of the level row and the task-center entry
     * from its flags. The level name and icon change only when degree data exists; otherwise the
     * previous values stay.
     */
    private void showDegreeInfo() {
        UserInfo userInfo = AccountUtils.getUserInfo(activity);
        if (userInfo != null && userInfo.showDegree) {
            viewBinding.rlDegreeInfo.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rlDegreeInfo.setVisibility(View.GONE);
        }

        if (userInfo.showTaskCenter) {
            viewBinding.llTaskSignIn.setVisibility(View.VISIBLE);
        } else {
            viewBinding.llTaskSignIn.setVisibility(View.GONE);
        }

        if (userInfo.degreeInfo != null) {
            viewBinding.tvDegreeName.setText(userInfo.degreeInfo.alias);
            Glide.with(activity).load(userInfo.degreeInfo.pic).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(viewBinding.ivDegreeIcon);
        }
    }

    /**
     * Chooses by isOneClickLogin. The presenter's one-click flow reports back through
     * oneClickLoginResult; the other path opens the phone-login screen.
     */
    private void login() {
        if (isOneClickLogin) {
            mPresenter.oneClickLogin();
        } else {
            ARouter.getInstance().build("/client/PhoneLoginActivity").navigation(activity);
            AnimationUtil.setActivityAnimation(activity, 0);
        }
    }

    /**
     * Dispatches on the clicked view id. Rows wrapped in ActivityUtils.startOneLogin proceed only
     * when it returns true; the other rows open their screen directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llOneClickLogin:
                login();
                break;
            case R.id.rlSetting:
                Intent intent = new Intent(activity, SettingActivity.class);
                AnimationUtil.setActivityAnimation(activity, intent, 0);
                break;
            case R.id.rlAttention:
                Intent intent1 = new Intent();
                ActivityUtils.startCommonActivity(getContext(), intent1, 16);
                break;
            // Branches on userInfo.mpStatus. 1 starts authentication, 3 or 5 open the personal
            // home page, 0 shows an under-review toast and 4 a banned toast; any other status does
            // nothing.
            case R.id.rlOfficial:
                if (ActivityUtils.startOneLogin(activity)) {
                    if (userInfo.mpStatus == 1) {
                        ActivityUtils.authentication(getContext());
                    } else if (userInfo.mpStatus == 3 || userInfo.mpStatus == 5) {
                        Intent intent3 = new Intent();
                        intent3.setClass(activity, PersonalHomePageActivity.class);
                        AnimationUtil.setActivityAnimation(activity, intent3, 0);
                    } else if (userInfo.mpStatus == 0) {
                        // The toast starts with the configured name when it is non-empty, else
                        // with the built-in name string.
                        String mpName = new MenuListEntity().getMpName();
                        if (!StringUtils.isEmpty(mpName)) {
                            CustomToastUtils.show(activity, mpName + getString(R.string.official_account_certification_under_review));
                        } else {
                            CustomToastUtils.show(activity, getString(R.string.little_reporter) + getString(R.string.official_account_certification_under_review));
                        }

                    } else if (userInfo.mpStatus == 4) {
                        String mpName = new MenuListEntity().getMpName();
                        if (!StringUtils.isEmpty(mpName)) {
                            CustomToastUtils.show(activity, mpName + getString(R.string.official_account_banned));
                        } else {
                            CustomToastUtils.show(activity, getString(R.string.little_reporter) + getString(R.string.official_account_banned));
                        }

                    }
                }
                break;
            case R.id.rlSubscribe:
                if (ActivityUtils.startOneLogin(activity)) {
                    Intent intent4 = new Intent();
                    intent4.putExtra("title", getString(R.string.my_subscribe));
                    intent4.putExtra("isMySubscribe", true);
                    ActivityUtils.startCommonActivity(getContext(), intent4, 7);
                }
                break;
            // These three cases fall through into the feedback case. All four pass the same login
            // check and reach openActivity with their own id.
            case R.id.rlCollect:
            case R.id.rlComment:
            case R.id.rlMyInvite:
                //收藏
                //评论
                //邀请码
            case R.id.rlFeedback:
                //意见反馈
                if (ActivityUtils.startOneLogin(activity)) {
                    openActivity(v.getId());
                }
                break;
            case R.id.rlMessage:
                Intent intent2 = new Intent(activity, SystemNoticeActivity.class);
                AnimationUtil.setActivityAnimation(activity, intent2, 0);
                break;
            case R.id.rlAbout:
                Intent intent5 = new Intent(activity, WebviewActivity.class);
                intent5.putExtra("url", APPConfig.getAboutUsUrl(activity));
                intent5.putExtra("title", getString(R.string.about_us));
                AnimationUtil.setActivityAnimation(activity, intent5, 0);
                break;
            case R.id.llTaskSignIn:
                ARouter.getInstance().build("/client/TaskCenterActivity").navigation(activity);
                AnimationUtil.setActivityAnimation(activity, 0);
                break;
            case R.id.rlDegreeInfo:
                ARouter.getInstance().build("/client/MyGradeActivity").navigation(activity);
                AnimationUtil.setActivityAnimation(activity, 0);
                break;
            case R.id.ivUserAvatar:
            case R.id.tvUserName:
                ARouter.getInstance().build("/client/UserInfoActivity").navigation(activity);
                AnimationUtil.setActivityAnimation(activity, 0);
                break;
            // Opens the points mall page with the hideMore, unCanNext and hideTitle extras set to
            // true.
            case R.id.rlShop:
                if (ActivityUtils.startOneLogin(activity)) {
                    Intent intent9 = new Intent(activity, WebviewActivity.class);
                    intent9.putExtra("hideMore", true);
                    intent9.putExtra("unCanNext", true);
                    intent9.putExtra("hideTitle", true);
                    intent9.putExtra("url", APPConfig.getPointsMallUrl(activity));
                    intent9.putExtra("title", getString(R.string.points_mall));
                    AnimationUtil.setActivityAnimation(activity, intent9, 0);
                }
                break;
            case R.id.rlMyHistory:
                if (ActivityUtils.startOneLogin(activity)) {
                    Intent intent10 = new Intent();
                    intent10.putExtra("title", getString(R.string.my_history));
                    intent10.putExtra("isHistory", true);
                    ActivityUtils.startCommonActivity(getContext(), intent10, 7);
                }
                break;
        }
    }

    /**
     * Opens the link page with a title and URL chosen by the clicked id. Any id not matched below
     * gets the feedback title and URL. The extras hideMore and unCanNext are always set to true.
     */
    private void openActivity(int id) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        String name;
        String url;
        if (id == R.id.rlCollect) {
            name = getString(R.string.collect);
            url = APPConfig.getCollectUrl(activity);
        } else if (id == R.id.rlComment) {
            url = APPConfig.getCommentUrl(activity);
            name = getString(R.string.comment);
        } else if (id == R.id.rlAttention) {
            name = getString(R.string.attention);
            url = null;
        } else if (id == R.id.rlMyInvite) {
            name = getString(R.string.my_invitation_code);
            url = APPConfig.getInviteUrl(activity);
        } else {
            name = getString(R.string.feedback_title);
            url = APPConfig.getFeedbackUrl(activity);
        }
        intent.putExtra("hideMore", true);
        intent.putExtra("url", url);
        intent.putExtra("title", name);
        intent.putExtra("unCanNext", true);
        AnimationUtil.setActivityAnimation(activity, intent, 0);
    }

    /**
     * On success it repaints from the stored account and shows the success toast. On failure it
     * shows only the failure toast.
     */
    @Override
    public void oneClickLoginResult(boolean flag, String msg) {
        if (flag) {
            updateUI();
            CustomToastUtils.show(activity, R.string.login_success);
        } else {
            CustomToastUtils.show(activity, R.string.login_fail);
        }
    }

    @Override
    public void changeModeResult(boolean success) {
        initDarkSwitchView();
    }

    /**
     * Repaints only when a user came back, but the enterHome check runs for a null result too. The
     * flag is cleared before the jump, so a later result does not repeat it.
     */
    @Override
    public void getUserInfoResult(UserInfo info) {
        if (info != null) {
            updateUI();
        }
        if (enterHome) {
            enterHome = false;
            ActivityUtils.startOwnHomePage(activity);
        }
    }

    private void initDarkSwitchView() {

    }

    /**
     * Both methods guard against a missing dialog; cancel in hideLoading closes it.
     */
    @Override
    public void showLoading() {
        if (loadDialog != null) {
            loadDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadDialog != null) {
            loadDialog.cancel();
        }
    }

    /**
     * Hides the dialog shown by the clear-cache row and writes a fixed zero size instead of
     * measuring the cache again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheClearSuccessEvent event) {
        hideLoading();
        viewBinding.tvCacheSize.setText("0.00KB");
    }

    /**
     * Unregisters from EventBus to pair with initData, so no handler runs against the views of a
     * destroyed fragment. It also tears down the third-party login manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ThirdLoginManager.getInstance(activity).destroy();
    }

    /**
     * Reads the login settings on the IO scheduler and delivers them on the main thread to
     * initView, which changes views.
     */
    private void checkoutJurisdiction() {
        Observable.create((Observable.OnSubscribe<SettingEntity>) subscriber -> {
                    SettingEntity loginSettings = AppData.getInstance().getLoginSettings(getContext());
                    subscriber.onNext(loginSettings);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::initView);
    }

    /**
     * A null setting leaves the login area unchanged. Each provider flag can only make its icon
     * visible; a false flag keeps whatever visibility the layout gives. isOneClickLogin is set
     * here, and the login label is set to match.
     */
    private void initView(SettingEntity loginSettings) {
        if (loginSettings == null) {
            return;
        }

        if (loginSettings.isQQ) {
            viewBinding.ivQQ.setVisibility(View.VISIBLE);
        }

        if (loginSettings.isWechat) {
            viewBinding.ivWeChat.setVisibility(View.VISIBLE);
        }

        if (loginSettings.isWeibo) {
            viewBinding.ivWeiBo.setVisibility(View.VISIBLE);
        }

        isOneClickLogin = loginSettings.isLogin;

        // The phone icon and login label take the theme color each time settings arrive.
        viewBinding.tvPhoneIcon.setTextColor(Color.parseColor(AppData.getThemeColor(activity)));
        viewBinding.tvLogin.setTextColor(Color.parseColor(AppData.getThemeColor(activity)));
        viewBinding.tvLogin.setTypeface(TypefaceUtils.getMediumTypeface(activity));
        if (loginSettings.isLogin) {
            viewBinding.tvLogin.setText(R.string.one_click_login);
        } else {
            viewBinding.tvLogin.setText(R.string.code_login);
        }

        // Each provider icon starts authorization for its ShareSDK platform through the shared
        // login manager. The listeners are set even on icons left hidden.
        viewBinding.ivQQ.setOnClickListener(v -> ThirdLoginManager.getInstance(activity).authorize(ShareSDK.getPlatform(QQ.NAME)));

        viewBinding.ivWeChat.setOnClickListener(v -> ThirdLoginManager.getInstance(activity).authorize(ShareSDK.getPlatform(Wechat.NAME)));

        viewBinding.ivWeiBo.setOnClickListener(v -> ThirdLoginManager.getInstance(activity).authorize(ShareSDK.getPlatform(SinaWeibo.NAME)));

        // ivSFB gets its listener whatever the settings say.
        viewBinding.ivSFB.setOnClickListener(v -> ThirdLoginManager.getInstance(activity).loginSFB());
    }
}
