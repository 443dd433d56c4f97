/*
 * Binds a selection dialog layout to typed fields for its search box, loading view, refreshable
 * list and text actions. The inflate overloads build the tree from the layout resource and then
 * call bind. bind looks up each child in a fixed order and builds the binding through the private
 * constructor. llTaskSelect is not looked up: it is the root itself. A missing child ends binding
 * with a NullPointerException naming its ID.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.loading.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TaskSelectDialogBinding implements ViewBinding {
  /**
   * Holds the root view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchTask;

  /**
   * Refers to the same object as the root, since bind fills it from rootView rather than through a
   * lookup.
   */
  @NonNull
  public final LinearLayout llTaskSelect;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvTaskTitle;

  private TaskSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchTask, @NonNull LinearLayout llTaskSelect,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvClean, @NonNull TextView tvSearchCancel, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.etSearchTask = etSearchTask;
    this.llTaskSelect = llTaskSelect;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCancel = tvCancel;
    this.tvClean = tvClean;
    this.tvSearchCancel = tvSearchCancel;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches, so a null parent is
    // accepted on this line.
    View root = inflater.inflate(R.layout.task_select_dialog, parent, false);
    // Attaching is manual here. It needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSelectDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to that lookup's ID. For example, if
    // etSearchTask is found but loadingView is not, id is R.id.loadingView and the remaining
    // children are never searched for.
    missingId: {
      id = R.id.etSearchTask;
      EditText etSearchTask = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTask == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a LinearLayout throws a
      // ClassCastException even if a child after this point is also missing.
      LinearLayout llTaskSelect = (LinearLayout) rootView;

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up under its own ID like the other children, so it must exist in the layout even
      // though the list is also bound separately.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvSearchCancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point, so every field passed to the constructor
      // is non-null.
      return new TaskSelectDialogBinding((LinearLayout) rootView, etSearchTask, llTaskSelect,
          loadingView, recyclerView, smartRefreshLayout, tvCancel, tvClean, tvSearchCancel,
          tvTaskTitle);
    }
    // Only a break reaches this point. The resource name of the failed ID is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
