/*
 * Wraps the inflated blog home page layout, whose root is a FrameLayout, and holds a typed,
 * non-null reference to each of 23 views found beneath that root, so callers never look them up by
 * hand. Both inflate overloads create the layout and pass its root to bind. bind resolves every id
 * in a fixed order and then either builds the binding through the private constructor or throws,
 * naming the first id it could not find. After construction the binding only hands out the views
 * it holds, and getRoot returns the root itself.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.loading.LoadingView;
import com.drabetro.client.view.refresh.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBlogHomePageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, set once by bind and exposed only through getRoot, which narrows
   * the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of two LoadingView fields, the other being loadingView below; they come from different
   * ids, so they are separate views and cannot be swapped.
   */
  @NonNull
  public final LoadingView contentLoadingView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivBlogAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llBlogIntroduce;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshHeader and refreshLayout are each found by id anywhere under the root; bind does not
   * check that one sits inside the other.
   */
  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvApplicationInstitutionAccount;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvBlogDesc;

  @NonNull
  public final TextView tvBlogList;

  @NonNull
  public final TextView tvBlogName;

  @NonNull
  public final TextView tvBlogTitle;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvWorksNum;

  private ActivityBlogHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView contentLoadingView, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivBlogAvatar, @NonNull ImageView ivMore,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llBlogIntroduce,
      @NonNull LoadingView loadingView, @NonNull View maskView, @NonNull RecyclerView recyclerView,
      @NonNull CustomRefreshHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTitleLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvApplicationInstitutionAccount, @NonNull TextView tvAttention,
      @NonNull TextView tvBlogDesc, @NonNull TextView tvBlogList, @NonNull TextView tvBlogName,
      @NonNull TextView tvBlogTitle, @NonNull TextView tvFans, @NonNull TextView tvIntegral,
      @NonNull TextView tvLike, @NonNull TextView tvWorksNum) {
    this.rootView = rootView;
    this.contentLoadingView = contentLoadingView;
    this.ivBack = ivBack;
    this.ivBlogAvatar = ivBlogAvatar;
    this.ivMore = ivMore;
    this.ivTopBg = ivTopBg;
    this.llBlogIntroduce = llBlogIntroduce;
    this.loadingView = loadingView;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rlTitleLayout = rlTitleLayout;
    this.scrollView = scrollView;
    this.tvApplicationInstitutionAccount = tvApplicationInstitutionAccount;
    this.tvAttention = tvAttention;
    this.tvBlogDesc = tvBlogDesc;
    this.tvBlogList = tvBlogList;
    this.tvBlogName = tvBlogName;
    this.tvBlogTitle = tvBlogTitle;
    this.tvFans = tvFans;
    this.tvIntegral = tvIntegral;
    this.tvLike = tvLike;
    this.tvWorksNum = tvWorksNum;
  }

  /**
   * Returns the same FrameLayout object that bind received, so adding or removing children through
   * it changes the live view hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params from the XML are not resolved against any
   * container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityBlogHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Passing parent still lets the root's layout params be generated for that
    // parent's type.
    View root = inflater.inflate(R.layout.activity_blog_home_page, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; a
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogHomePageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.contentLoadingView;
      // The generic result of findChildViewById is cast to this local's type on assignment. A view
      // of another class under this id therefore fails with ClassCastException, not with the
      // missing-view message.
      LoadingView contentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBlogAvatar;
      CircleImageView ivBlogAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBlogAvatar == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llBlogIntroduce;
      LinearLayout llBlogIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llBlogIntroduce == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshHeader;
      CustomRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlTitleLayout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvApplicationInstitutionAccount;
      TextView tvApplicationInstitutionAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationInstitutionAccount == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvBlogDesc;
      TextView tvBlogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogDesc == null) {
        break missingId;
      }

      id = R.id.tvBlogList;
      TextView tvBlogList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogList == null) {
        break missingId;
      }

      id = R.id.tvBlogName;
      TextView tvBlogName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogName == null) {
        break missingId;
      }

      id = R.id.tvBlogTitle;
      TextView tvBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvWorksNum;
      TextView tvWorksNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksNum == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires rootView to be a FrameLayout,
      // and a root of any other class throws ClassCastException only now, after all children were
      // found.
      return new ActivityBlogHomePageBinding((FrameLayout) rootView, contentLoadingView, ivBack,
          ivBlogAvatar, ivMore, ivTopBg, llBlogIntroduce, loadingView, maskView, recyclerView,
          refreshHeader, refreshLayout, rlTitleLayout, scrollView, tvApplicationInstitutionAccount,
          tvAttention, tvBlogDesc, tvBlogList, tvBlogName, tvBlogTitle, tvFans, tvIntegral, tvLike,
          tvWorksNum);
    }
    // Runs only after a break, when id still holds the id of the failed lookup. Example: if ivMore
    // is absent, the first three lookups pass, id is left as R.id.ivMore, and getResourceName
    // returns a name in package:id/ivMore form. Views after ivMore are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a binding with every field set
    // or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
