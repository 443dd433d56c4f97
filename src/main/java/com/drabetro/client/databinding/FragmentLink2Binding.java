/*
 * Binds the fragment_link2 layout: a CustomWebView, a loading view and a RelativeLayout, under a
 * LinearLayout root that is also exposed as fragBgView. bind casts the root first and then finds
 * the three children by id, so a wrong root type fails before any lookup is made.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.loading.LoadingView;
import com.drabetro.client.webview.CustomWebView;

public final class FragmentLink2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as getRoot's result. bind fills it from the root cast, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout fragBgView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final CustomWebView webView;

  private FragmentLink2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout fragBgView,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout rlLayout,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.fragBgView = fragBgView;
    this.loadingView = loadingView;
    this.rlLayout = rlLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLink2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLink2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_link2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLink2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the cast in FragmentBigPhotoBinding, this one comes before all lookups. A root that
      // is not a LinearLayout throws ClassCastException even when every child id would have been
      // found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Arguments follow the constructor order: the root twice, as rootView and fragBgView, then
      // the three looked-up children.
      return new FragmentLink2Binding((LinearLayout) rootView, rootView1, loadingView, rlLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
