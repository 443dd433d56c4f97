/*
 * Wraps the pdfviewer_activity layout, whose LinearLayout root holds a PDFView from the barteksc
 * PDF viewer library along with a TopToolBar, a ProgressBar, a TextView and a FrameLayout. inflate
 * builds the tree and passes it to bind. bind checks all five ids before the private constructor
 * runs, so every field of a returned binding is non-null.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.eldero.android.photobrowse.widget.TopToolBar;
import com.eldero.android.product.R;

public final class PdfviewerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoNodataTv;

  @NonNull
  public final ProgressBar infoProgressbar;

  /**
   * Type is the library's PDFView; a view of another type under the pdfView id fails the typed
   * lookup in bind with ClassCastException.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TopToolBar topToolbar;

  @NonNull
  public final FrameLayout wrapFl;

  /**
   * Reached only through bind after every argument was checked for null.
   */
  private PdfviewerActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView infoNodataTv,
      @NonNull ProgressBar infoProgressbar, @NonNull PDFView pdfView,
      @NonNull TopToolBar topToolbar, @NonNull FrameLayout wrapFl) {
    this.rootView = rootView;
    this.infoNodataTv = infoNodataTv;
    this.infoProgressbar = infoProgressbar;
    this.pdfView = pdfView;
    this.topToolbar = topToolbar;
    this.wrapFl = wrapFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfviewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfviewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent, when given, only
    // supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.pdfviewer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfviewerActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order info_nodata_tv, info_progressbar, pdfView, top_toolbar, wrap_fl,
      // and the first id not found ends the block.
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

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      TopToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.wrap_fl;
      FrameLayout wrapFl = rootView.findViewById(id);
      if (wrapFl == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException here.
      return new PdfviewerActivityBinding((LinearLayout) rootView, infoNodataTv, infoProgressbar,
          pdfView, topToolbar, wrapFl);
    }
    // Converts the stored id to its package:id/name string, e.g. package:id/wrap_fl when only
    // wrap_fl is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
