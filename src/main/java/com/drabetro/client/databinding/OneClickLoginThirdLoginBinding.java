/*
 * Holds direct references to the four image views of the one_click_login_third_login layout and
 * its LinearLayout root. Both inflate overloads end in bind. bind either returns a holder with
 * every view filled in or throws, so no caller gets one with a missing view.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;

public final class OneClickLoginThirdLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivQQ;

    @NonNull
    public final ImageView ivSFB;

    @NonNull
    public final ImageView ivWeChat;

    @NonNull
    public final ImageView ivWeiBo;

    /**
     * Private, so the only route to an instance is bind, and only after all four lookups have
     * succeeded.
     */
    private OneClickLoginThirdLoginBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivQQ,
            @NonNull ImageView ivSFB,
            @NonNull ImageView ivWeChat,
            @NonNull ImageView ivWeiBo) {
        this.rootView = rootView;
        this.ivQQ = ivQQ;
        this.ivSFB = ivSFB;
        this.ivWeChat = ivWeChat;
        this.ivWeiBo = ivWeiBo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneClickLoginThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneClickLoginThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater derive the root's layout
        // params from parent without adding it. The add below attaches it only on request, and
        // then parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.one_click_login_third_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneClickLoginThirdLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still set to the id just searched, and
        // falls through to the error below. The return at the block's end is the only normal exit.
        missingId: {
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

            return new OneClickLoginThirdLoginBinding((LinearLayout) rootView, ivQQ, ivSFB,
                    ivWeChat, ivWeiBo);
        }
        // getResourceName turns the id into package:type/entry form, so a missing ivSFB is
        // reported as com.drabetro.client:id/ivSFB.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
