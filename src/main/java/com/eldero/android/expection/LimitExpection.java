/*
 * A panel shown in place of page content that cannot load, inflating its own children and choosing
 * between a no-network and a restricted-use message by checking connectivity. The check runs once
 * at construction and again on every setVisibility call, so showing the panel refreshes the
 * message. The settings entry opens system settings, and the refresh entry forwards to whatever
 * listener was registered through setOnRefreshListener.
 */
package com.eldero.android.expection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.weexlib.R;

/**
 * 网络异常/功能受限界面
 */

public class LimitExpection extends LinearLayout {

    private ImageView tipImage;
    private TextView tipText;
    private TextView settingsText;
    private TextView refreshText;


    private RefreshListener refreshListener;

    public LimitExpection(Context context) {
        this(context, null);
    }

    public LimitExpection(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitExpection(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the inflated children to this layout, which must happen before the findViewById
        // lookups below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.expection_limit, this, true);
        tipImage = findViewById(R.id.expection_tip_iv);
        tipText = findViewById(R.id.expection_tip_tv);
        settingsText = findViewById(R.id.setnetworke_tv);
        refreshText = findViewById(R.id.expection_refresh_tv);

        initListeners(context);
    }

    private void initListeners(final Context context) {
        updateTip();

        // The context is cast to Activity, so the panel must be created with an Activity context;
        // any other context throws ClassCastException here.
        final Activity activity = (Activity) context;
        settingsText.setOnClickListener(view -> activity.startActivity(new Intent(Settings.ACTION_SETTINGS)));
        refreshText.setOnClickListener(view -> {
            // A tap before any listener is registered does nothing.
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
    }

    private void updateTip() {
        // When connected, the failure is not the network, so the settings shortcut is hidden.
        if (NetworkUtils.isConnected()) {
            tipImage.setImageResource(R.drawable.ap_expection_limit);
            tipText.setText(R.string.expection_limit);
            settingsText.setVisibility(View.GONE);
        } else {
            tipImage.setImageResource(R.drawable.ap_expection_no_network);
            tipText.setText(R.string.expection_no_networke);
            settingsText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Rechecks connectivity after every visibility change, hiding included.
        updateTip();
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public interface RefreshListener {

        void onRefresh();
    }
}
