/*
 * Defines the view and presenter pair for the live home screen. Most presenter requests have a
 * matching view method that receives the result: the whole home bean, or paged lists of current,
 * upcoming and past streams.
 */
package com.eldero.android.jlive.contract;

import com.eldero.android.base.IView;
import com.eldero.android.jlive.bean.JLiveHomeBean;

import java.util.List;

public interface JLiveHomeContract {
    interface View extends IView{
        void showHomePage(JLiveHomeBean homeBean);//首页内容
        void showMoreLiving(List<JLiveHomeBean.Data> livings);//更多正在直播
        void showMoreNotice(List<JLiveHomeBean.Data> notices);//更多未来直播
        void showMoreHistory(List<JLiveHomeBean.Data> histories);//更多历史直播
        void showIsSubscribe(String subscribeId);//是否直播预约成功
    }
    interface Presenter{
        void requestHomeData();//请求首页数据
        /**
         * Paging values are passed as strings, not numbers, so callers convert them before
         * calling.
         */
        void requestHomeLiving(String index,String pageSize);//请求更多正在直播数据
        void requestHomeNotice(String index,String pageSize,String type);//请求更多未来直播数据
        void requestHomeHistory(String index,String pageSize);//请求更多历史直播数据
        void requestLivingRemind(String userId,String siteId,String subjectId,String state);//直播预约
        void queryHomeData(String wordSearch);//请求搜索数据
    }
}
