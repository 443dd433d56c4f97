/*
 * A PagerAdapter whose pages are ImageViews built on demand. instantiateItem adds a full-size
 * ImageView to the container, attaches a PhotoViewAttacher with the current tap listener, and lets
 * Glide load that position's address. destroyItem removes the view again.
 */
package com.eldero.android.product.component.photobrowse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.eldero.android.product.widget.photoview.PhotoViewAttacher;

import java.util.ArrayList;

/** One zoomable photo a page. */
public class PhotoPagerAdapter extends PagerAdapter {

    private ArrayList<String> picUrls = new ArrayList<>();
    private PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;

    public void setPicUrls(ArrayList<String> picUrls) {
        // Null becomes an empty list, so getCount never fails. notifyDataSetChanged then tells the
        // pager its pages must be rebuilt.
        this.picUrls = picUrls == null ? new ArrayList<>() : picUrls;
        notifyDataSetChanged();
    }

    public ArrayList<String> getPicUrls() {
        return picUrls;
    }

    /**
     * Only pages created after this call get the new listener; existing pages keep the listener
     * they were built with.
     */
    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    @Override
    public int getCount() {
        return picUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the ImageView itself, so plain identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        attacher.setOnPhotoTapListener(onPhotoTapListener);
        Glide.with(container.getContext()).load(picUrls.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
