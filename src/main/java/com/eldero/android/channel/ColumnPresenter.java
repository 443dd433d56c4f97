/*
 * Presenter for a column list fragment that asks channelService for column data and passes
 * non-empty results to the view. The service is injected by route, so every method returns early
 * while it is still null. Rx streams stay bound until the fragment's DESTROY event, and the view
 * is re-checked at delivery because it may be gone by then. Failures from the service are ignored
 * throughout, and empty results leave the view unchanged.
 */
package com.eldero.android.channel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.ResourceBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.exception.ApiException;
import com.eldero.android.http.observer.BaseObserver;

import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class ColumnPresenter extends BasePresenter<ColumnContract.View, FragmentEvent> implements ColumnContract.Presenter {

    /**
     * Filled only when route injection runs on this instance, so it stays null until then.
     */
    @Autowired(name = "/channel/ChannelModel")
    public ChannelService channelService;

    @Override
    public void getAllcolInfo(String channelId, String isShow) {
        if(channelService == null){
            return;
        }
        // The stream is bound until FragmentEvent.DESTROY, so a result arriving after that event is not
        // delivered. Failures are ignored.
        channelService.queryChancates(channelId,isShow)
                .compose(getLifecycle().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<List<ResourceBean>>() {
                    @Override
                    public void onSuccess(List<ResourceBean> result) {
                        // A null or empty list is dropped, so the view keeps whatever it showed
                        // before.
                        if(result != null && result.size() > 0 ){
                            // Null, "" or "1" go to showColumnList; any other value, for example
                            // "0", goes to noShowColumnList with the same list.
                            if(isShow != null && !"".equals(isShow) && !"1".equals(isShow))  {
                                if (getView() != null) getView().noShowColumnList(result);
                            }else{
                                if (getView() != null) getView().showColumnList(result);
                            }

                        }
                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });
    }

    /**
     * Works like getAllcolInfo but reads from backChancates, and it is not part of the presenter
     * contract.
     */
    public void getAllcolInfoBack(String channelId, String isShow) {
        if(channelService == null){
            return;
        }
        channelService.backChancates(channelId,isShow)
                .compose(getLifecycle().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<List<ResourceBean>>() {
                    @Override
                    public void onSuccess(List<ResourceBean> result) {
                        if(result != null && result.size() > 0 ){
                            // Same isShow routing as getAllcolInfo: null, "" or "1" show the list,
                            // and any other value hides it.
                            if(isShow != null && !"".equals(isShow) && !"1".equals(isShow))  {
                                if (getView() != null) getView().noShowColumnList(result);
                            }else{
                                if (getView() != null) getView().showColumnList(result);
                            }

                        }
                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });
    }

    /**
     * 栏目时父栏目获取下一级栏目
     * @param channelId
     */
    @Override
    public void queryComppage(String channelId,String parentid) {
        // parentid is passed through unchanged; requestColUrl calls this method with an empty
        // parentid.
        if(channelService == null){
            return;
        }
        channelService.queryHomeChancates(channelId,parentid)
                .compose(getLifecycle().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<List<ResourceBean>>() {
                    @Override
                    public void onSuccess(List<ResourceBean> result) {
                        // Only a non-empty list reaches showNextColList; nothing tells the view
                        // about an empty result.
                        if(result != null && result.size() > 0 ){
                            if(getView()!= null) getView().showNextColList(result);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });
    }

    /**
     * 下级栏目为空的时候加载子栏目的上一级请求地址
     * @param channelid
     */
    @Override
    public void requestColUrl(final String channelid) {
        // Two chained callbacks: first fetch a URL for the column, then fetch its categories from
        // that URL. A non-empty category list triggers queryComppage(channelid, "") to reload the
        // child columns, an empty one shows the empty view, and an empty URL or any failure does
        // nothing.
        if (channelService == null) {
            return;
        }
        channelService.requestColUrl(channelid, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if(!StringUtils.isEmpty(result)){
                    // This inner result shadows the URL string from the outer callback.
                    channelService.requestColCate(channelid, result, new RequestCallBack<List<ResourceBean>>() {
                        @Override
                        public void onSuccess(List<ResourceBean> result) {
                            if(result!=null&&result.size()!=0){
                                // The fetched list is only used as a non-empty check; the columns
                                // shown come from the new queryHomeChancates request.
                                queryComppage(channelid,"");
                            }else{
                                if (getView()!=null) getView().showEmptyView();
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {

                        }
                    });
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });


    }

    @Override
    public void requestNextCol(String channelid) {

    }

    /**
     * 修改订阅状态
     *
     * @param cateBean
     * @param isShow
     */
    @Override
    public void updateIsShow(ResourceBean cateBean, String isShow) {
        // Fire-and-forget: the presenter reports no outcome to the view.
        if(channelService == null){
            return;
        }
        channelService.updateIsShow(cateBean,isShow);
    }

    /**
     * 批量修改orderid
     *
     * @param beanList
     * @param mcolid
     * */
    @Override
    public void updateOrderId(List<ResourceBean> beanList, String mcolid) {
        // Passes the whole list in one call; no result or error reaches the view.
        if(channelService == null){
            return;
        }
        channelService.updateOrderId(beanList,mcolid);
    }
}
