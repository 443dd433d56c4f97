/*
 * Pairs the channel screen's view callbacks with the presenter actions that feed them: the
 * presenter fetches channels and a notice parameter, then calls back into the view with the
 * results.
 */
package com.eldero.android.channel;

import com.eldero.android.base.IView;
import com.eldero.android.channel.bean.ChannelBean;

import java.util.List;

public class ChannelContract {
    public interface View extends IView {
        /**
         * 展示频道信息
         */
        void showChannelsList(List<ChannelBean> channelList, boolean canupdate, String recommend);

        /**
         * 请求版本更新
         */
        void requestVersionUpdate();

        /**
         * 显示公告标题
         */
        void showNoticeParameter(String txtitle, String txcontent, String txtype);

    }

    public interface Presenter {
        /**
         * 获取频道接口
         */
        void getChannelsList();

        /**
         * 获取客户端全局单个参数接口
         */
        void noticeParameter();

        /**
         * In ChannelPresenter this refreshes a token and logs the user out on one specific error
         * code.
         */
        void refreshJisToken();
    }
}
