/*
 * Holds typed references to the views of the fragment_mine2 layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind, which
 * finds each of 51 required children by id in a fixed order and hands them, with the root, to the
 * private constructor. If any lookup finds nothing, bind stops there and throws a
 * NullPointerException naming that view's resource id, so a finished instance never holds a null
 * view. The root has to be a RelativeLayout, because bind casts it, and getRoot returns that same
 * object.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;

/** Views of fragment_mine2. */
public final class FragmentMine2Binding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which hands back this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, and bind calls that
   * constructor only after checking each view for null, so these references stay non-null for the
   * binding's whole life.
   */
  @NonNull
  public final FrameLayout autoRollViewCourseFrame;

  @NonNull
  public final FrameLayout autoRollViewFrame;

  @NonNull
  public final TextView diningCardTV;

  @NonNull
  public final ImageView imTopBg;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final LinearLayout indicatorCourse;

  /**
   * iv1 to iv3 and ivCourse1 to ivCourse3 are six separate lookups; bind requires all of them, so
   * taking any one out of the layout makes bind throw even if no code reads that field.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivCourse1;

  @NonNull
  public final ImageView ivCourse2;

  @NonNull
  public final ImageView ivCourse3;

  @NonNull
  public final ImageView ivDegreeIcon;

  /**
   * Each field name matches the view id that bind looks up (R.id.ivQQ for ivQQ, and so on), so
   * renaming an id in the layout means renaming both the field and its R.id reference in bind.
   */
  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivSFB;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeiBo;

  @NonNull
  public final LinearLayout llBooking;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llDiningCard;

  @NonNull
  public final LinearLayout llOneClickLogin;

  @NonNull
  public final LinearLayout llTaskSignIn;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAttention;

  @NonNull
  public final RelativeLayout rlBooking;

  @NonNull
  public final RelativeLayout rlCleanCache;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RelativeLayout rlDegreeInfo;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlMyBlog;

  @NonNull
  public final RelativeLayout rlMyHistory;

  @NonNull
  public final RelativeLayout rlMyInvite;

  @NonNull
  public final RelativeLayout rlNotLogin;

  @NonNull
  public final RelativeLayout rlOfficial;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final RelativeLayout rlSubscribe;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvDegreeName;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMyBlogIcon;

  @NonNull
  public final TextView tvNightModeSwitch;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvPhoneIcon;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, directly or through inflate, which is what
   * guarantees the non-null arguments. Many parameters share a type, so the order here must match
   * the argument order in bind's final call exactly; a swap would still compile and quietly put
   * the wrong view in a field.
   */
  private FragmentMine2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout autoRollViewCourseFrame,
      @NonNull FrameLayout autoRollViewFrame,
      @NonNull TextView diningCardTV,
      @NonNull ImageView imTopBg,
      @NonNull LinearLayout indicator,
      @NonNull LinearLayout indicatorCourse,
      @NonNull ImageView iv1,
      @NonNull ImageView iv2,
      @NonNull ImageView iv3,
      @NonNull ImageView ivCourse1,
      @NonNull ImageView ivCourse2,
      @NonNull ImageView ivCourse3,
      @NonNull ImageView ivDegreeIcon,
      @NonNull ImageView ivQQ,
      @NonNull ImageView ivSFB,
      @NonNull ImageView ivUserAvatar,
      @NonNull ImageView ivWeChat,
      @NonNull ImageView ivWeiBo,
      @NonNull LinearLayout llBooking,
      @NonNull LinearLayout llCourse,
      @NonNull LinearLayout llDiningCard,
      @NonNull LinearLayout llOneClickLogin,
      @NonNull LinearLayout llTaskSignIn,
      @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlAttention,
      @NonNull RelativeLayout rlBooking,
      @NonNull RelativeLayout rlCleanCache,
      @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlCourse,
      @NonNull RelativeLayout rlDegreeInfo,
      @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlLogin,
      @NonNull RelativeLayout rlMessage,
      @NonNull RelativeLayout rlMyBlog,
      @NonNull RelativeLayout rlMyHistory,
      @NonNull RelativeLayout rlMyInvite,
      @NonNull RelativeLayout rlNotLogin,
      @NonNull RelativeLayout rlOfficial,
      @NonNull RelativeLayout rlSetting,
      @NonNull RelativeLayout rlShop,
      @NonNull RelativeLayout rlSubscribe,
      @NonNull TextView tvCacheSize,
      @NonNull TextView tvDegreeName,
      @NonNull TextView tvLogin,
      @NonNull TextView tvMyBlogIcon,
      @NonNull TextView tvNightModeSwitch,
      @NonNull TextView tvNotice,
      @NonNull TextView tvOfficial,
      @NonNull TextView tvPhoneIcon,
      @NonNull TextView tvUserName) {
    // Plain field copies; no view is changed or configured here.
    this.rootView = rootView;
    this.autoRollViewCourseFrame = autoRollViewCourseFrame;
    this.autoRollViewFrame = autoRollViewFrame;
    this.diningCardTV = diningCardTV;
    this.imTopBg = imTopBg;
    this.indicator = indicator;
    this.indicatorCourse = indicatorCourse;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivCourse1 = ivCourse1;
    this.ivCourse2 = ivCourse2;
    this.ivCourse3 = ivCourse3;
    this.ivDegreeIcon = ivDegreeIcon;
    this.ivQQ = ivQQ;
    this.ivSFB = ivSFB;
    this.ivUserAvatar = ivUserAvatar;
    this.ivWeChat = ivWeChat;
    this.ivWeiBo = ivWeiBo;
    this.llBooking = llBooking;
    this.llCourse = llCourse;
    this.llDiningCard = llDiningCard;
    this.llOneClickLogin = llOneClickLogin;
    this.llTaskSignIn = llTaskSignIn;
    this.rlAbout = rlAbout;
    this.rlAttention = rlAttention;
    this.rlBooking = rlBooking;
    this.rlCleanCache = rlCleanCache;
    this.rlCollect = rlCollect;
    this.rlComment = rlComment;
    this.rlCourse = rlCourse;
    this.rlDegreeInfo = rlDegreeInfo;
    this.rlFeedback = rlFeedback;
    this.rlLogin = rlLogin;
    this.rlMessage = rlMessage;
    this.rlMyBlog = rlMyBlog;
    this.rlMyHistory = rlMyHistory;
    this.rlMyInvite = rlMyInvite;
    this.rlNotLogin = rlNotLogin;
    this.rlOfficial = rlOfficial;
    this.rlSetting = rlSetting;
    this.rlShop = rlShop;
    this.rlSubscribe = rlSubscribe;
    this.tvCacheSize = tvCacheSize;
    this.tvDegreeName = tvDegreeName;
    this.tvLogin = tvLogin;
    this.tvMyBlogIcon = tvMyBlogIcon;
    this.tvNightModeSwitch = tvNightModeSwitch;
    this.tvNotice = tvNotice;
    this.tvOfficial = tvOfficial;
    this.tvPhoneIcon = tvPhoneIcon;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same view that was passed to bind; after the one-argument inflate it has no
   * parent, so the caller must attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; with no container, LayoutInflater cannot build
   * layout params for the root, so the root's XML layout_width and layout_height are not applied
   * until it is added to a parent.
   */
  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets that parent's layout params, but always passes false
   * for attaching. With true, LayoutInflater would return parent itself instead of the layout's
   * root, and bind would then cast and search the wrong view. Attaching is instead done by hand
   * with addView.
   */
  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine2, parent, false);
    // attachToParent may be true only when parent is non-null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so attaching first does not change which views it finds.
    return bind(root);
  }

  /**
   * Accepts any view that is already inflated, not only one from inflate. It checks the 51
   * children one at a time in field order and builds the binding only when all are found.
   */
  @NonNull
  public static FragmentMine2Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the
    // resource id of the lookup that failed, which the message below then names.
    int id;
    // The labeled block stands in for 51 nested ifs: each failed lookup breaks out to the throw
    // after the block, and only the path where every lookup succeeds reaches the return inside it.
    missingId: {
      // Each step sets id before its lookup; if these were swapped, a failure would report the
      // previous view's id instead of the missing one.
      id = R.id.autoRollViewCourseFrame;
      // findChildViewById's generic result is cast to the declared type, so a view with this id
      // but of another class fails with ClassCastException rather than the missing-view error.
      FrameLayout autoRollViewCourseFrame = ViewBindings.findChildViewById(rootView, id);
      if (autoRollViewCourseFrame == null) {
        break missingId;
      }

      id = R.id.autoRollViewFrame;
      FrameLayout autoRollViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (autoRollViewFrame == null) {
        break missingId;
      }

      id = R.id.diningCardTV;
      TextView diningCardTV = ViewBindings.findChildViewById(rootView, id);
      if (diningCardTV == null) {
        break missingId;
      }

      id = R.id.imTopBg;
      ImageView imTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imTopBg == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicatorCourse;
      LinearLayout indicatorCourse = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCourse == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivCourse1;
      ImageView ivCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse1 == null) {
        break missingId;
      }

      id = R.id.ivCourse2;
      ImageView ivCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse2 == null) {
        break missingId;
      }

      id = R.id.ivCourse3;
      ImageView ivCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse3 == null) {
        break missingId;
      }

      id = R.id.ivDegreeIcon;
      ImageView ivDegreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDegreeIcon == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivSFB;
      ImageView ivSFB = ViewBindings.findChildViewById(rootView, id);
      if (ivSFB == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.ivWeiBo;
      ImageView ivWeiBo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeiBo == null) {
        break missingId;
      }

      id = R.id.llBooking;
      LinearLayout llBooking = ViewBindings.findChildViewById(rootView, id);
      if (llBooking == null) {
        break missingId;
      }

      // Example: if the layout lacks llCourse, the first 19 lookups succeed, this one breaks with
      // id left at R.id.llCourse, and the exception message ends with that id's full name of the
      // form package:id/llCourse.
      id = R.id.llCourse;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.llDiningCard;
      LinearLayout llDiningCard = ViewBindings.findChildViewById(rootView, id);
      if (llDiningCard == null) {
        break missingId;
      }

      id = R.id.llOneClickLogin;
      LinearLayout llOneClickLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOneClickLogin == null) {
        break missingId;
      }

      id = R.id.llTaskSignIn;
      LinearLayout llTaskSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llTaskSignIn == null) {
        break missingId;
      }

      // Only the first missing view in this order is reported, even when several are missing, so
      // fixing one reported id can reveal the next one on the following run.
      id = R.id.rlAbout;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rlAttention;
      RelativeLayout rlAttention = ViewBindings.findChildViewById(rootView, id);
      if (rlAttention == null) {
        break missingId;
      }

      id = R.id.rlBooking;
      RelativeLayout rlBooking = ViewBindings.findChildViewById(rootView, id);
      if (rlBooking == null) {
        break missingId;
      }

      id = R.id.rlCleanCache;
      RelativeLayout rlCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (rlCleanCache == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlComment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rlCourse;
      RelativeLayout rlCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.rlDegreeInfo;
      RelativeLayout rlDegreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDegreeInfo == null) {
        break missingId;
      }

      id = R.id.rlFeedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rlLogin;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rlMyBlog;
      RelativeLayout rlMyBlog = ViewBindings.findChildViewById(rootView, id);
      if (rlMyBlog == null) {
        break missingId;
      }

      id = R.id.rlMyHistory;
      RelativeLayout rlMyHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlMyHistory == null) {
        break missingId;
      }

      id = R.id.rlMyInvite;
      RelativeLayout rlMyInvite = ViewBindings.findChildViewById(rootView, id);
      if (rlMyInvite == null) {
        break missingId;
      }

      id = R.id.rlNotLogin;
      RelativeLayout rlNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlNotLogin == null) {
        break missingId;
      }

      id = R.id.rlOfficial;
      RelativeLayout rlOfficial = ViewBindings.findChildViewById(rootView, id);
      if (rlOfficial == null) {
        break missingId;
      }

      id = R.id.rlSetting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rlShop;
      RelativeLayout rlShop = ViewBindings.findChildViewById(rootView, id);
      if (rlShop == null) {
        break missingId;
      }

      id = R.id.rlSubscribe;
      RelativeLayout rlSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rlSubscribe == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvDegreeName;
      TextView tvDegreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeName == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvMyBlogIcon;
      TextView tvMyBlogIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBlogIcon == null) {
        break missingId;
      }

      id = R.id.tvNightModeSwitch;
      TextView tvNightModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvNightModeSwitch == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvOfficial;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tvPhoneIcon;
      TextView tvPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneIcon == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a layout whose root is another type
      // passes every child check and then fails here with ClassCastException, not the missing-view
      // message.
      return new FragmentMine2Binding((RelativeLayout) rootView, autoRollViewCourseFrame, autoRollViewFrame, diningCardTV, imTopBg, indicator, indicatorCourse, iv1, iv2, iv3, ivCourse1, ivCourse2, ivCourse3, ivDegreeIcon, ivQQ, ivSFB, ivUserAvatar, ivWeChat, ivWeiBo, llBooking, llCourse, llDiningCard, llOneClickLogin, llTaskSignIn, rlAbout, rlAttention, rlBooking, rlCleanCache, rlCollect, rlComment, rlCourse, rlDegreeInfo, rlFeedback, rlLogin, rlMessage, rlMyBlog, rlMyHistory, rlMyInvite, rlNotLogin, rlOfficial, rlSetting, rlShop, rlSubscribe, tvCacheSize, tvDegreeName, tvLogin, tvMyBlogIcon, tvNightModeSwitch, tvNotice, tvOfficial, tvPhoneIcon, tvUserName);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its readable
    // package:type/entry name, and throws Resources.NotFoundException instead if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
