/*
 * Gives typed, named access to the views of the fragment_youzan layout. Its LinearLayout root
 * holds, among others, a YouzanBrowser, a ProgressBar and a FrameLayout. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds eleven views by ID and throws at the
 * first one missing; otherwise it builds the binding through the private constructor. Every
 * instance therefore holds all eleven views, none null.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.youzan.androidsdkx5.YouzanBrowser;

public final class FragmentYouzanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView topBackIv;

  @NonNull
  public final ImageView topCloseIv;

  @NonNull
  public final ImageView topRefreshIv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final ImageView topShareIv;

  /**
   * Typed as YouzanBrowser. If the view carrying this ID is of another class, the assignment from
   * findViewById in bind fails with a ClassCastException.
   */
  @NonNull
  public final YouzanBrowser view;

  @NonNull
  public final FrameLayout viewFl;

  @NonNull
  public final TextView webviewTitle;

  /**
   * Reached only from bind once all lookups succeeded; it just stores the references.
   */
  private FragmentYouzanBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout errorRl,
      @NonNull ProgressBar progressbar, @NonNull View statusBar, @NonNull ImageView topBackIv,
      @NonNull ImageView topCloseIv, @NonNull ImageView topRefreshIv, @NonNull RelativeLayout topRl,
      @NonNull ImageView topShareIv, @NonNull YouzanBrowser view, @NonNull FrameLayout viewFl,
      @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.errorRl = errorRl;
    this.progressbar = progressbar;
    this.statusBar = statusBar;
    this.topBackIv = topBackIv;
    this.topCloseIv = topCloseIv;
    this.topRefreshIv = topRefreshIv;
    this.topRl = topRl;
    this.topShareIv = topShareIv;
    this.view = view;
    this.viewFl = viewFl;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false. The caller must
   * attach the root itself.
   */
  @NonNull
  public static FragmentYouzanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouzanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs.
    // The parent, if any, only provides layout params at this step.
    View root = inflater.inflate(R.layout.fragment_youzan, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouzanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was not found.
    missingId: {
      id = R.id.error_rl;
      RelativeLayout errorRl = rootView.findViewById(id);
      if (errorRl == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.top_back_iv;
      ImageView topBackIv = rootView.findViewById(id);
      if (topBackIv == null) {
        break missingId;
      }

      id = R.id.top_close_iv;
      ImageView topCloseIv = rootView.findViewById(id);
      if (topCloseIv == null) {
        break missingId;
      }

      id = R.id.top_refresh_iv;
      ImageView topRefreshIv = rootView.findViewById(id);
      if (topRefreshIv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.top_share_iv;
      ImageView topShareIv = rootView.findViewById(id);
      if (topShareIv == null) {
        break missingId;
      }

      id = R.id.view;
      YouzanBrowser view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_fl;
      FrameLayout viewFl = rootView.findViewById(id);
      if (viewFl == null) {
        break missingId;
      }

      id = R.id.webview_title;
      TextView webviewTitle = rootView.findViewById(id);
      if (webviewTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded. rootView is cast to LinearLayout only here,
      // so a wrong root type goes unnoticed until every ID is present.
      return new FragmentYouzanBinding((LinearLayout) rootView, errorRl, progressbar, statusBar,
          topBackIv, topCloseIv, topRefreshIv, topRl, topShareIv, view, viewFl, webviewTitle);
    }
    // Example: if top_close_iv is missing, error_rl through top_back_iv (four views) are found,
    // and id then equals R.id.top_close_iv. The thrown message names that resource, and the views
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
