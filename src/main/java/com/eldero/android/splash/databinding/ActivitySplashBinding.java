/*
 * Gives typed access to the splash layout's RelativeLayout root and six named child views, so
 * callers avoid repeated lookups. Both inflate methods build the layout detached, attach it by
 * hand when asked, and pass the root to bind. bind looks each view up by ID in a fixed order and
 * either builds the binding or throws naming the first ID it could not find. Once built, an
 * instance's view references never change.
 */
package com.eldero.android.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.splash.R;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.product.widget.RoundProgressBar;

// Binding class for activity_splash.xml
public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView splashBgIv;
    @NonNull
    public final ImageView splashDownloadIv;
    @NonNull
    public final RelativeLayout splashJumpRl;
    @NonNull
    public final RoundProgressBar splashRoundPb;
    @NonNull
    public final TextView splashTitleTv;
    @NonNull
    public final JmStatusView statusView;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view.
     */
    private ActivitySplashBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView splashBgIv,
            @NonNull ImageView splashDownloadIv,
            @NonNull RelativeLayout splashJumpRl,
            @NonNull RoundProgressBar splashRoundPb,
            @NonNull TextView splashTitleTv,
            @NonNull JmStatusView statusView) {

        this.rootView = rootView;
        this.splashBgIv = splashBgIv;
        this.splashDownloadIv = splashDownloadIv;
        this.splashJumpRl = splashJumpRl;
        this.splashRoundPb = splashRoundPb;
        this.splashTitleTv = splashTitleTv;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, as used when the root becomes
        // an activity's whole content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs to cast. A non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // Attaching needs a real parent: attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so that after a break the throw below can report which
        // view was missing.
        int id;

        // Any lookup that returns null breaks out of this labelled block, which skips the return
        // and falls through to the throw.
        missingId: {
            id = R.id.splash_bg_iv;
            ImageView splashBgIv = rootView.findViewById(id);
            if (splashBgIv == null) {
                break missingId;
            }

            id = R.id.splash_download_iv;
            ImageView splashDownloadIv = rootView.findViewById(id);
            if (splashDownloadIv == null) {
                break missingId;
            }

            id = R.id.splash_jump_rl;
            RelativeLayout splashJumpRl = rootView.findViewById(id);
            if (splashJumpRl == null) {
                break missingId;
            }

            id = R.id.splash_round_pb;
            RoundProgressBar splashRoundPb = rootView.findViewById(id);
            if (splashRoundPb == null) {
                break missingId;
            }

            id = R.id.splash_title_tv;
            TextView splashTitleTv = rootView.findViewById(id);
            if (splashTitleTv == null) {
                break missingId;
            }

            id = R.id.status_view;
            JmStatusView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type fails
            // here with ClassCastException.
            return new ActivitySplashBinding(
                    (RelativeLayout) rootView,
                    splashBgIv,
                    splashDownloadIv,
                    splashJumpRl,
                    splashRoundPb,
                    splashTitleTv,
                    statusView);
        }
        // Turns the numeric ID into its resource name of the form package:id/entry, for example
        // one ending in id/splash_title_tv when the title view is absent.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
