/*
 * Maps the txtviewer_activity layout to typed fields: a no-data TextView, a ProgressBar, a
 * TopToolBar, a TxtReaderView and a wrapping FrameLayout. inflate builds the tree from
 * R.layout.txtviewer_activity and calls bind. bind resolves the five children under the
 * LinearLayout root in a fixed order. Because all the fields are final and set in the private
 * constructor, a binding exists only once every child has been found.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bifan.txtreaderlib.main.TxtReaderView;
import com.eldero.android.photobrowse.widget.TopToolBar;
import com.eldero.android.product.R;

public final class TxtviewerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoNodataTv;

  @NonNull
  public final ProgressBar infoProgressbar;

  @NonNull
  public final TopToolBar topToolbar;

  @NonNull
  public final TxtReaderView txtReaderView;

  @NonNull
  public final FrameLayout wrapFl;

  private TxtviewerActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView infoNodataTv,
      @NonNull ProgressBar infoProgressbar, @NonNull TopToolBar topToolbar,
      @NonNull TxtReaderView txtReaderView, @NonNull FrameLayout wrapFl) {
    this.rootView = rootView;
    this.infoNodataTv = infoNodataTv;
    this.infoProgressbar = infoProgressbar;
    this.topToolbar = topToolbar;
    this.txtReaderView = txtReaderView;
    this.wrapFl = wrapFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtviewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtviewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root that bind searches; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.txtviewer_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtviewerActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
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

      // findViewById searches the root and its descendants and returns the first view with this
      // id. If the layout held two views with this id, only that first match would be bound.
      id = R.id.top_toolbar;
      TopToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.txtReaderView;
      TxtReaderView txtReaderView = rootView.findViewById(id);
      if (txtReaderView == null) {
        break missingId;
      }

      id = R.id.wrap_fl;
      FrameLayout wrapFl = rootView.findViewById(id);
      if (wrapFl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TxtviewerActivityBinding((LinearLayout) rootView, infoNodataTv, infoProgressbar,
          topToolbar, txtReaderView, wrapFl);
    }
    // If the first four views exist but wrap_fl does not, id holds R.id.wrap_fl and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
