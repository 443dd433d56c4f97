/*
 * Shows a single tappable view that opens the in-app web page at url. The address reaches the
 * fragment through ARouter argument injection under the key "url". The other view-contract
 * callbacks are left empty, and no presenter is created.
 */
package com.eldero.android.product.rgapp.media.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.channel.ColumnPresenter;
import com.eldero.android.product.databinding.FragmentBroadcastBinding;
import com.eldero.android.product.rgapp.intent.ScoreWebviewActivity;

@Route(path = "/rgapp/media/BroadCastFragment")
public class BroadCastFragment extends BaseFragment<ColumnPresenter, FragmentBroadcastBinding> {
    @Autowired
    public String url;
    @Override
    public void initView(View view) {
        // url is read when the tap happens, so injection must already have filled it. The same
        // value is passed as the first and the eighth argument, and the fixed string "听广播" goes in
        // the title slot.
        binding.clickTv.setOnClickListener(view1 -> {
            FragmentActivity activity = getActivity();
            ScoreWebviewActivity.intentActivity(activity,
                    url, "", "", "", true,
                    "听广播", "",
                    url, "", "");
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void setPresenter() {

    }

    @Override
    public FragmentBroadcastBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBroadcastBinding.inflate(inflater);
    }

}
