/*
 * Shows images full screen. A caller passes a URL list and a start index packed into one Bundle,
 * and the pages are shown in a ViewPager through PhotoPagerAdapter. initView sets up the toolbar
 * and adapter and reads the Bundle last. initData then loads the list, builds the dot indicators
 * and jumps to the start page. Tapping a photo toggles both bars, and a page listener keeps the
 * selected dot in step with the current page.
 */
package com.eldero.android.product.rgapp.ssp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.photobrowse.PhotoPagerAdapter;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.SspPhotoBrowerActivityBinding;
import com.eldero.android.product.rgapp.ssp.mvp.RgSspPresenter;

import java.util.ArrayList;

/**
 * 图片浏览Activity
 */
public class SspPhotoBrowseActivity extends BaseActivity<RgSspPresenter, SspPhotoBrowerActivityBinding> {

    /**
     * PIC holds the Bundle, which in turn holds the URL list under PIC_IMGS and the start index
     * under CUR_POSITION.
     */
    public static final String CUR_POSITION = "CUR_POSITION";
    public static final String PIC_IMGS = "PIC_IMGS";
    public static final String PIC = "PIC";

    private Bundle picBundle;
    private ArrayList<String> picsUrl;
    private int position = 0;
    private PhotoPagerAdapter mAdapter;

    /**
     * The list and index are nested in a Bundle under PIC, the same layout prapareParms reads
     * back.
     */
    public static void intent(Activity context, ArrayList<String> picsUrl, int position) {
        Intent mIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PIC_IMGS, picsUrl);
        bundle.putInt(CUR_POSITION, position);
        mIntent.putExtra(PIC, bundle);
        mIntent.setClass(context, SspPhotoBrowseActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * If the PIC Bundle is missing, picBundle and picsUrl stay null and position stays 0.
     */
    private void prapareParms() {
        picBundle = getIntent().getBundleExtra(PIC);
        if (picBundle != null) {
            picsUrl = picBundle.getStringArrayList(PIC_IMGS);//图片集合
            position = picBundle.getInt(CUR_POSITION, 0);//position
        }
    }

    @Override
    public void setPresenter() {
    }

    @Override
    public void initData() {
        // picBundle is only set by prapareParms at the end of initView, so this relies on initView
        // running first.
        if (picBundle != null) {
            showPhoto(picsUrl);
            // This runs after showPhoto so the adapter already holds the list; the dots were
            // already marked for this position there.
            binding.pictureViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void initView() {
        BarUtils.setStatusBarColor(this, Color.BLACK, false);
        binding.topToolbar.setOnLeftClickListener(this::onBackPressed);
        mAdapter = new PhotoPagerAdapter();
        binding.pictureViewPager.setAdapter(mAdapter);
        mAdapter.setOnTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The bottom bar's visibility decides the direction and the toolbar follows it, so
                // both bars appear and disappear together.
                if (binding.pictureBottom.getVisibility() == View.GONE) {
                    binding.pictureBottom.setVisibility(View.VISIBLE);
                    binding.topToolbar.setVisibility(View.VISIBLE);
                    binding.pictureBottom.startAnimation(AnimationUtils.loadAnimation(SspPhotoBrowseActivity.this, R.anim.bootom_view_enter));
                    binding.topToolbar.startAnimation(AnimationUtils.loadAnimation(SspPhotoBrowseActivity.this, R.anim.top_view_enter));
                } else {
                    binding.pictureBottom.setVisibility(View.GONE);
                    binding.topToolbar.setVisibility(View.GONE);
                    binding.pictureBottom.startAnimation(AnimationUtils.loadAnimation(SspPhotoBrowseActivity.this, R.anim.bootom_view_exit));
                    binding.topToolbar.startAnimation(AnimationUtils.loadAnimation(SspPhotoBrowseActivity.this, R.anim.top_view_exit));
                }
            }

            public void onOutsidePhotoTap() {

            }
        });
        prapareParms();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public SspPhotoBrowerActivityBinding getBinding(LayoutInflater inflater) {
        return SspPhotoBrowerActivityBinding.inflate(inflater);
    }

    /**
     * removeAllViews clears the dots left by any earlier call before the row is rebuilt.
     */
    public void showPhoto(ArrayList<String> resultList) {
        mAdapter.setPicList(resultList);
        binding.indicatorLl.removeAllViews();
        ArrayList<ImageView> mIndicators = new ArrayList<>();
        // Dots are only made for two or more images. With three URLs and position 2, dots 0 and 1
        // get the normal drawable and dot 2 the selected one; a single URL gets no dots.
        for (int i = 0; resultList.size() > 1 && i < resultList.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setPadding(DensityUtils.dp2px(3), 0, 0, 0);
            if (i == position) {
                imageView.setImageResource(R.drawable.ssp_indicators_selected);
            } else {
                imageView.setImageResource(R.drawable.ssp_indicators_normal);
            }
            mIndicators.add(imageView);
            binding.indicatorLl.addView(imageView);
        }
        binding.pictureViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Every dot is repainted on each page change, so after swiping from page 2 to page
                // 0 only dot 0 shows as selected. With no dots, the loop does nothing.
                for (int i = 0; i < mIndicators.size(); i++) {
                    if (i == arg0) {
                        mIndicators.get(i).setImageResource(R.drawable.ssp_indicators_selected);
                    } else {
                        mIndicators.get(i).setImageResource(R.drawable.ssp_indicators_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }
}
