/*
 * Binds the fingerprint dialog layout, whose root is a JmRoundLinearLayout, to typed fields for
 * its fingerprint image, three text views and a plain view. Both inflate overloads end in bind.
 * bind looks up each required child by id and fails at once with the resource name of the first
 * one that is absent.
 */
package com.eldero.android.biometric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.biometric.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundLinearLayout;

public final class FingerprintDialogBinding implements ViewBinding {
    @NonNull
    private final JmRoundLinearLayout rootView;

    @NonNull
    public final ImageView ivFingerprint;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvUsepwd;

    @NonNull
    public final View view;

    private FingerprintDialogBinding(@NonNull JmRoundLinearLayout rootView, @NonNull ImageView ivFingerprint,
            @NonNull TextView tvCancel, @NonNull TextView tvTip, @NonNull TextView tvUsepwd,
            @NonNull View view) {
        this.rootView = rootView;
        this.ivFingerprint = ivFingerprint;
        this.tvCancel = tvCancel;
        this.tvTip = tvTip;
        this.tvUsepwd = tvUsepwd;
        this.view = view;
    }

    @Override
    @NonNull
    public JmRoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is not placed in any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the root itself. Attachment is done by addView
        // afterwards, so bind always receives the inflated root rather than the parent that the
        // inflater would return when attaching.
        View root = inflater.inflate(R.layout.fingerprint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FingerprintDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Each lookup breaks out of this block on the first missing view, so the error message
        // names that view. The block returns a binding only when all five views are found.
        missingId: {
            id = R.id.ivFingerprint;
            ImageView ivFingerprint = rootView.findViewById(id);
            if (ivFingerprint == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvUsepwd;
            TextView tvUsepwd = rootView.findViewById(id);
            if (tvUsepwd == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the root to be a JmRoundLinearLayout; any other root type throws
            // ClassCastException here even when all the children exist.
            return new FingerprintDialogBinding((JmRoundLinearLayout) rootView, ivFingerprint,
                    tvCancel, tvTip, tvUsepwd, view);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
