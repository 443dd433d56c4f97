/*
 * Shows one clickable text view that opens a web page for the URL passed in through the fragment
 * arguments. newInstance stores the URL in a Bundle, and initView reads it back and wires the
 * click. The click starts ScoreWebviewActivity with that URL and three empty strings.
 */
package com.eldero.android.product.rgrm.media.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.rgrm.base.ScoreWebviewActivity;

/**
 * 广播电台Fragment
 */
public class BroadCastFragment extends BaseFragment {

    /**
     * Filled by BroadCastFragment_ViewBinding from the view with id click_tv.
     */
    @BindView(R.id.click_tv)
    TextView click_tv;

    private String url;

    public static BroadCastFragment newInstance(String url){
        BroadCastFragment broadCastFragment = new BroadCastFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        broadCastFragment.setArguments(bundle);
        return broadCastFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broadcast;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setPresenter() {

    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if(bundle != null){
            // A missing key gives an empty string, but with no arguments at all url stays null,
            // and the click passes on whichever value is held.
            url = bundle.getString("url","");
        }
        click_tv.setOnClickListener(view1 -> {
            ScoreWebviewActivity.intentActivity(getActivity(),url,"","","");
        });
    }
}
