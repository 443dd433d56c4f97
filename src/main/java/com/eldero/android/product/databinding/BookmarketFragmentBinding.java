/*
 * Binds the bookmarket_fragment layout: a LinearLayout root holding a no-data TextView, a
 * ProgressBar, a SmartRefreshLayout and a RecyclerView, each exposed as a final field. The inflate
 * overloads create the layout and delegate to bind. bind looks up the four views by id and builds
 * the binding only when all are present, otherwise it throws naming the first missing id.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BookmarketFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoNodataTv;

  @NonNull
  public final ProgressBar infoProgressbar;

  /**
   * Typed as the SmartRefreshLayout library class, so the view at info_refresh_layout must be of
   * that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout infoRefreshLayout;

  @NonNull
  public final RecyclerView infoRv;

  private BookmarketFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView infoNodataTv,
      @NonNull ProgressBar infoProgressbar, @NonNull SmartRefreshLayout infoRefreshLayout,
      @NonNull RecyclerView infoRv) {
    this.rootView = rootView;
    this.infoNodataTv = infoNodataTv;
    this.infoProgressbar = infoProgressbar;
    this.infoRefreshLayout = infoRefreshLayout;
    this.infoRv = infoRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params. Attaching, if
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.bookmarket_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarketFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Lookups run in the order info_nodata_tv, info_progressbar, info_refresh_layout, info_rv. The
    // first null breaks out with id still set to that entry, so only the earliest missing view is
    // reported.
    missingId: {
      id = R.id.info_nodata_tv;
      TextView infoNodataTv = rootView.findViewById(id);
      if (infoNodataTv == null) {
        break missingId;
      }

      id = R.id.info_progressbar;
      ProgressBar infoProgressbar = rootView.findViewById(id);
      if (infoProgressbar == null) {
        break missingId;
      }

      id = R.id.info_refresh_layout;
      SmartRefreshLayout infoRefreshLayout = rootView.findViewById(id);
      if (infoRefreshLayout == null) {
        break missingId;
      }

      id = R.id.info_rv;
      RecyclerView infoRv = rootView.findViewById(id);
      if (infoRv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new BookmarketFragmentBinding((LinearLayout) rootView, infoNodataTv, infoProgressbar,
          infoRefreshLayout, infoRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
