package com.eldero.android.channel;

import com.eldero.android.base.IView;
import com.eldero.android.bean.ResourceBean;

import java.util.List;

/**
 * Groups the View and Presenter for column editing.
 */
public class ColumnContract {

    /**
     * Shown columns, hidden columns and second-level columns are delivered through separate
     * callbacks.
     */
    public interface View extends IView {

        /**
         * 显示栏目列表
         * @param list
         */
        void showColumnList(List<ResourceBean> list);


        /**
         * 显示不在栏目下的列表（即没显示）
         * @param list
         */
        void noShowColumnList(List<ResourceBean> list);


        /**
         * 显示二级栏目
         * @param list
         */
        void showNextColList(List<ResourceBean> list);

    }

    /**
     * Every method returns void.
     */
    public interface Presenter {

        /**
         * 获取所有的栏目
         * @param parid 父id
         */
        void getAllcolInfo(String parid,String isShow);

        /**
         * Takes both the channel id and the channel name.
         */
        void queryComppage(String channelid,String channelname);


        /**
         * 获取栏目的URL
         *
         * @param channelid 频道id
         */
        void requestColUrl(String channelid);

        /**
         * 二级栏目接口
         *
         * @param channelid 频道id
         */
        void requestNextCol(String channelid);

        /**
         * 是否显示
         * @param bean
         * @param isShow
         */
        void updateIsShow(ResourceBean bean, String isShow);

        /**
         * 修改栏目顺序
         * @param allcolbeans 数据
         */
        void updateOrderId(List<ResourceBean> allcolbeans,String isShow);
    }
}
