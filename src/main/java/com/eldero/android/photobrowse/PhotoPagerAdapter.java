/*
 * A ViewPager adapter that shows one zoomable PhotoView per URL in picList, loading each image
 * through ImageLoader when its page is created and removing the view when the pager destroys the
 * page. The page view itself serves as the key object, which is why isViewFromObject compares the
 * view with the object. A tap listener set through setOnTapListener is attached only to pages
 * created afterwards, and setPicList replaces the list and tells the pager to refresh.
 */
package com.eldero.android.photobrowse;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.eldero.android.loader.ImageLoader;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Starts empty, so getCount returns 0 until setPicList is called.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private PhotoViewAttacher.OnPhotoTapListener mTapListener;

    @Override
    public int getCount() {
        return picList.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view.equals(object);
    }

    @NonNull
    @Override
    public View instantiateItem(ViewGroup container, int position) {

        // Every page gets a fresh PhotoView; pages the pager drops are detached in destroyItem.
        PhotoView photoView = new PhotoView(container.getContext());

        new ImageLoader.Builder()
                .into(photoView)
                .load(picList.get(position))
                .show();

        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Pages instantiated before a listener is set keep no tap listener.
        if(mTapListener!=null){
            photoView.setOnPhotoTapListener(mTapListener);
        }
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setPicList(ArrayList<String> picList) {
        // The caller's list is stored by reference, so later changes to it show up after the next
        // notifyDataSetChanged.
        this.picList = picList;
        notifyDataSetChanged();
    }

    public ArrayList<String> getPicList() {
        return picList;
    }


    public void setOnTapListener(PhotoViewAttacher.OnPhotoTapListener tapListener) {

        this.mTapListener = tapListener;
    }
}
