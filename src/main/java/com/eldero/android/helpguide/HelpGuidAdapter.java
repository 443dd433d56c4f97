/*
 * Feeds the help-guide ViewPager one ImageView per drawable id, taken from
 * HelpGuidConfig.guidImges or a built-in three-image fallback. instantiateItem inflates each page
 * from general_imageview, fills it through ImageLoader and adds it to the pager, destroyItem
 * removes it, and the view itself is the page key.
 */
package com.eldero.android.helpguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.eldero.android.loader.ImageLoader;

public class HelpGuidAdapter extends PagerAdapter {
    private final Context mContext;
    /**
     * Chosen once at construction: a null config gives the three default drawables, otherwise the
     * config array itself is used, so its length is the page count.
     */
    private final int[] imgUrls = HelpGuidConfig.guidImges == null ? new int[]{R.drawable.help_guide_0,R.drawable.help_guide_1,R.drawable.help_guide_2} : HelpGuidConfig.guidImges;

    public HelpGuidAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return imgUrls.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public @NonNull Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated unattached so the only attach is the addView below. The cast assumes the layout
        // root is an ImageView.
        ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.general_imageview,container,false);
        new ImageLoader.Builder()
                .into(imageView)
                .load(imgUrls[position])
                .show();
        container.addView(imageView);
        // The same view is returned as the key, because isViewFromObject compares by identity.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public int[] getImgUrls() {
        return imgUrls;
    }
}
