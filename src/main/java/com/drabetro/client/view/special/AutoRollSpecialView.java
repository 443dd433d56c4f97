package com.drabetro.client.view.special;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.drabetro.client.R;
import com.drabetro.client.data.model.TopN;

import java.util.List;

/** Shows a special's titles (its payload's topNS) one at a time, rolling every three seconds; one title does not roll. */
public class AutoRollSpecialView extends ViewFlipper {

    public AutoRollSpecialView(Context context) {
        this(context, null);
    }

    public AutoRollSpecialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_right_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_left_out));
    }

    public void bindData(List<TopN> topNS) {
        stopFlipping();
        removeAllViews();
        if (topNS == null) {
            return;
        }
        for (TopN topN : topNS) {
            TextView title = new TextView(getContext());
            title.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
            title.setText(topN.title);
            addView(title);
        }
        if (topNS.size() > 1) {
            startFlipping();
        }
    }
}
