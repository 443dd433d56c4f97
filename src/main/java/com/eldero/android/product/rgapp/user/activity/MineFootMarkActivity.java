/*
 * Shows the signed-in user's footprint list in a refreshable list, loading ten items per page from
 * FootMarkModel into MyFootMarkAdapter. initView builds the adapter and shows a loading indicator.
 * initData then reads the stored user, requests page 1 and wires the refresh, load-more and item
 * listeners, so it depends on initView having run first. Page 1 replaces the list and toggles the
 * empty view, and later pages append. Tapping an item opens an article or web screen through
 * ARouter, and a swipe-delete removes the row once the server confirms.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.databinding.MineFootmarkActivityBinding;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.user.adapter.MyFootMarkAdapter;
import com.eldero.android.product.rgapp.user.mvp.FootMarkEntity;
import com.eldero.android.product.rgapp.user.mvp.FootMarkModel;
import com.eldero.android.product.rgapp.user.mvp.RgMinePresenter;
import com.eldero.android.product.rgapp.utils.LoadingUtils;
import com.eldero.android.product.rgapp.widget.SlideItemView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class MineFootMarkActivity extends BaseActivity<RgMinePresenter, MineFootmarkActivityBinding> {


    private MyFootMarkAdapter adapter;
    private UserInfoBean userInfoBean;
    /**
     * Current page of the list, starting at 1; refresh resets it to 1 and load-more increments it
     * before each request.
     */
    private int page =1;

    public static void intentActivity(Activity activity){
        Intent intent = new Intent(activity,MineFootMarkActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setPresenter() {

    }

    /**
     * Fetches one page of ten footprints for the stored user's uuid and needs userInfoBean to be
     * non-null. In the callback, the page argument, not the field, decides whether the result
     * replaces or extends the adapter's list.
     */
    private void requestData(int page){
        FootMarkModel.getInstance().requestgetFootmark(userInfoBean.getUuid(), page, 10, new FootMarkModel.requestFootMarkCallBack() {
            @Override
            public void success(List<FootMarkEntity> data) {
                LoadingUtils.cancel();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Load-more stays on only when a full page came back: 10 items keep it on, while 7
                // items or a null list turn it off, because a short page marks the end of the
                // data.
                binding.refreshLayout.setEnableLoadMore(data != null && data.size() >= 10);
                // Page 1 is a full reload, so the empty view is chosen from what the adapter holds
                // after the refresh, not from data directly.
                if(page ==1){
                    adapter.notifyRefresh(data);
                    if(adapter.getInfos() != null && adapter.getInfos().size() > 0){
                        showInfo();
                    } else {
                        showNodata();
                    }
                } else {
                    adapter.notifyMore(data);
                }
            }

            @Override
            public void failed(String msg) {
                LoadingUtils.cancel();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // After a failure, load-more stays off until a later successful response turns it
                // back on.
                binding.refreshLayout.setEnableLoadMore(false);
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Deletes one footprint on the server by its id and removes the row at pos locally only on
     * success. The slide menu is closed in both outcomes so the row does not stay swiped open.
     */
    private void requestDel(FootMarkEntity footMarkEntity,int pos,SlideItemView slideItemView){
        FootMarkModel.getInstance().requestRemoveFootMark("",footMarkEntity.getId(),new FootMarkModel.requestFootMarkCallBack() {
            @Override
            public void success(List<FootMarkEntity> data) {
                // Removal is by position, so pos must still point at the same item that was tapped
                // for delete.
                adapter.getInfos().remove(pos);
                slideItemView.closeSlid2();
                adapter.notifyDataSetChanged();
                ToastUtils.showShort("删除成功");
            }

            @Override
            public void failed(String msg) {
                slideItemView.closeSlid2();
                ToastUtils.showShort(msg);
            }
        });
    }

    private void showInfo() {
        binding.nodataExp.setVisibility(View.GONE);
    }

    private void showNodata() {
        binding.nodataExp.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Without a stored user no first request is made, but the listeners below are still
        // registered.
        userInfoBean = new RgUserModel().getRgUserInfo();
        if(userInfoBean != null){
            requestData(page);
        }


        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData(page);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestData(page);
        });

        // adapter is created in initView, so this registration relies on initView having run
        // before initData.
        adapter.setOnClickListener(new MyFootMarkAdapter.OnclickListener() {
            @Override
            public void onClick(FootMarkEntity footMarkEntity) {
                // Only the two type labels "新闻" and "应用" lead to a screen; a tap on an item of any
                // other type does nothing.
                if(footMarkEntity.getType().equals("新闻")){
                    // A "新闻" item without its own URL is rebuilt as an InfoBean and opened in the
                    // in-app article screen; one with a URL is shown in the web view instead.
                    if(StringUtils.isEmpty(footMarkEntity.getInfourl())){
                        InfoBean infoBean = new InfoBean();
                        infoBean.setInfoId(footMarkEntity.getInfoid());
                        infoBean.setInfotitle(footMarkEntity.getInfotitle());
                        infoBean.setImageurl(footMarkEntity.getImageurl());
                        infoBean.setInfoType(footMarkEntity.getInfotype());
                        // The comment flag is set to 1 for every item opened from this screen.
                        infoBean.setIscomment(1);
                        infoBean.setListType(footMarkEntity.getListtype());
                        infoBean.setResName(footMarkEntity.getResname());
                        infoBean.setResourceId(footMarkEntity.getResourceid());
                        infoBean.setSource(footMarkEntity.getSource());
                        infoBean.setSubTilte(footMarkEntity.getTitlesubtext());
                        infoBean.setTime(footMarkEntity.getInfotime());
                        infoBean.setVisitcount(footMarkEntity.getVisitcount());
                        infoBean.setUrl(footMarkEntity.getInfourl());
                        // The article screen receives the bean, its info type as a separate extra,
                        // a fixed siteId, and isAddFoot set to false.
                        ARouter.getInstance().build("/rgapp/article/ArticleActivity")
                                .withParcelable("infoEntity",infoBean)
                                .withString("infotype",infoBean.getInfoType())
                                .withString("siteId","89f13ab147024b8babb4e32547c5c093")
                                .withBoolean("isAddFoot",false)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/rgapp/intent/LiveWebviewActivity")
                                .withString("url",footMarkEntity.getInfourl())
                                .withString("title",footMarkEntity.getInfotitle())
                                .navigation();
                    }
                } else if(footMarkEntity.getType().equals("应用")){
                    // "应用" items open their appurl in the web view, with the app name as the
                    // title.
                    ARouter.getInstance().build("/rgapp/intent/LiveWebviewActivity")
                            .withString("url",footMarkEntity.getAppurl())
                            .withString("title",footMarkEntity.getAppname())
                            .navigation();
                }


            }

            @Override
            public void onDelClick(int pos, SlideItemView slideItemView) {
                // Looks up the item by position in the adapter's current list and passes pos on,
                // so the success path removes the same index.
                requestDel(adapter.getInfos().get(pos),pos,slideItemView);
            }
        });
    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void initView() {
        binding.topRl.leftIv.setOnClickListener(v -> finish());
        binding.topRl.titleTv.setText("我的参与");
        // The loading indicator shown here is dismissed in the callbacks of requestData.
        LoadingUtils.show(this,"加载中");

        // The adapter must exist before initData runs, because initData registers its click
        // listener.
        adapter = new MyFootMarkAdapter(this);
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public MineFootmarkActivityBinding
    getBinding(LayoutInflater inflater) {
        return MineFootmarkActivityBinding.inflate(inflater);
    }
}
