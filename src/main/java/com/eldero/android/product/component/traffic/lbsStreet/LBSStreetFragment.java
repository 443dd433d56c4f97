/*
 * Shows a street-view panorama at a coordinate passed as double arguments. initView reads the
 * coordinates, shifts them with convertCoordinates and then sets the panorama's position with
 * indoor guidance turned off.
 */
package com.eldero.android.product.component.traffic.lbsStreet;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.util.CoordinateConverter;
import com.tencent.tencentmap.streetviewsdk.StreetViewPanorama;
import com.tencent.tencentmap.streetviewsdk.StreetViewPanoramaView;

/**
 * 街景 fragment页面
 */

public class LBSStreetFragment extends BaseFragment {


    double latitude;
    double longitude;

    @BindView(R.id.street_view)
    StreetViewPanoramaView mPanoramaView;


    public static LBSStreetFragment newInstance(double destLatitude, double destLongitude){
        Bundle bundle = new Bundle();
        bundle.putDouble("LATITUDE",destLatitude);
        bundle.putDouble("LONGITUDE",destLongitude);
        LBSStreetFragment fragment = new LBSStreetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rewrites latitude and longitude in place, so each further call shifts them again. It
     * subtracts fixed offsets, takes the polar radius and angle, applies small sine and cosine
     * corrections scaled by CoordinateConverter.X_PI, and converts back. The corrections are
     * bounded by 0.00002 and 0.000003, so the result lies close to (longitude - 0.0065, latitude -
     * 0.006); default arguments of (0, 0) give about (-0.0065, -0.006).
     */
    public void convertCoordinates(){
        double x= longitude - 0.0065, y= latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * CoordinateConverter.X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * CoordinateConverter.X_PI);
        longitude = z * Math.cos(theta);
        latitude = z * Math.sin(theta);
    }

    @Override
    protected void initView(View view) {
        // With no arguments both values stay 0 and are still converted.
        Bundle arguments = getArguments();
        if(arguments!=null){
            latitude = arguments.getDouble("LATITUDE",0);
            longitude = arguments.getDouble("LONGITUDE",0);
        }
        convertCoordinates();
        StreetViewPanorama panorama = mPanoramaView.getStreetViewPanorama();
        panorama.setIndoorGuidanceEnabled(false);
        // setPosition takes latitude first.
        panorama.setPosition(latitude,longitude);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.lbs_street_main;
    }

    @Override
    public void setPresenter() {

    }

}
