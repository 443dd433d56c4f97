/*
 * Shows a splash ad as a flipper of full-size images, one per URL, loaded with Glide. bindData
 * splits the ad's total time evenly across the images to get each image's display interval. With
 * more than one image, it starts flipping after the first interval has passed.
 */
package com.drabetro.client.view.autorollsplash;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabetro.client.R;
import com.drabetro.client.data.model.StartAdEntity;

import java.util.List;

public class AutoRollSplashAdView extends ViewFlipper {

    private Context mContext;
    private boolean isSetAnimDuration = false;

    public AutoRollSplashAdView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoRollSplashAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
    }

    /**
     * Rebuilds the flipper from the entity and sets its timing and slide animations. It can be
     * called again to replace the current images.
     */
    public void bindData(StartAdEntity entity) {
        List<String> showUrls = entity.showUrls;
        // With no URLs it returns before touching the interval, animations or children, so any
        // earlier images stay on screen.
        if (showUrls == null || showUrls.size() == 0) {
            return;
        }
        int timeSize = entity.timeSize;
        int sourceLength = showUrls.size();
        // Divides the total time by the image count, rounds up, and multiplies by 1000 to get
        // milliseconds for setFlipInterval. For example, timeSize 5 with 2 images gives 5 % 2 = 1,
        // so (1 + 2) * 1000 = 3000. timeSize 6 with 3 images gives 2000.
        if (timeSize % sourceLength == 0) {
            timeSize = (timeSize / sourceLength) * 1000;
        } else {
            timeSize = (1 + timeSize / sourceLength) * 1000;
        }

        setFlipInterval(timeSize);
        setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_right_in));
        setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_left_out));

        // Clears the old children so that rebinding replaces the images rather than adding to
        // them.
        removeAllViews();
        int length = showUrls.size();
        for (int i = 0; i < length; i++) {
            String url = showUrls.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            this.addView(imageView);
        }

        // A single image gets no flipping and stays shown. Otherwise, after one interval the next
        // image is shown and timed flipping continues from there.
        if (length != 1) {
            new Handler().postDelayed(() -> {
                showNext();
                startFlipping();
            }, timeSize);
        }
    }
}
