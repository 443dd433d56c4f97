/*
 * Binds a sign-in and agreement layout, with a ConstraintLayout root, to typed fields for its five
 * image views, agreement container and four text views. The inflate overloads build the tree from
 * the layout resource and then call bind. bind looks up the ten children in declaration order. If
 * all are found, it builds the binding; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;

public final class ThirdLoginAndPrivacyLayoutBinding implements ViewBinding {
  /**
   * Holds the root given to bind. bind casts it to ConstraintLayout only after all children are
   * found, so the cast is the last check to run.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imRadio;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivSFB;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeiBo;

  @NonNull
  public final LinearLayout llAgreementAndPrivacy;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvSureUg;

  private ThirdLoginAndPrivacyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imRadio, @NonNull ImageView ivQQ, @NonNull ImageView ivSFB,
      @NonNull ImageView ivWeChat, @NonNull ImageView ivWeiBo,
      @NonNull LinearLayout llAgreementAndPrivacy, @NonNull TextView tvAgreement,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSure, @NonNull TextView tvSureUg) {
    this.rootView = rootView;
    this.imRadio = imRadio;
    this.ivQQ = ivQQ;
    this.ivSFB = ivSFB;
    this.ivWeChat = ivWeChat;
    this.ivWeiBo = ivWeiBo;
    this.llAgreementAndPrivacy = llAgreementAndPrivacy;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvSure = tvSure;
    this.tvSureUg = tvSureUg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdLoginAndPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdLoginAndPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is handled on the next line.
    View root = inflater.inflate(R.layout.third_login_and_privacy_layout, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdLoginAndPrivacyLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup jumps past construction to the error below, carrying its ID in id. If the
    // first four image lookups succeed and ivWeiBo fails, id is R.id.ivWeiBo and the six text and
    // container lookups are skipped.
    missingId: {
      // Every child here is fetched by lookup; none is taken from the root, so all ten IDs must
      // exist below it.
      id = R.id.imRadio;
      ImageView imRadio = ViewBindings.findChildViewById(rootView, id);
      if (imRadio == null) {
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

      id = R.id.llAgreementAndPrivacy;
      LinearLayout llAgreementAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementAndPrivacy == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvSureUg;
      TextView tvSureUg = ViewBindings.findChildViewById(rootView, id);
      if (tvSureUg == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws a ClassCastException only after all ten lookups have
      // succeeded.
      return new ThirdLoginAndPrivacyLayoutBinding((ConstraintLayout) rootView, imRadio, ivQQ,
          ivSFB, ivWeChat, ivWeiBo, llAgreementAndPrivacy, tvAgreement, tvPrivacy, tvSure, tvSureUg);
    }
    // Runs only when a lookup returned null. getResourceName turns the stored ID into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
