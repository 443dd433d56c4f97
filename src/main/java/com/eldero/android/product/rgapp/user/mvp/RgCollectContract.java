/*
 * Contract for the collection list screen: the presenter loads the user's collected items, and the
 * view answers with either the InfoBean list or the empty view.
 */
package com.eldero.android.product.rgapp.user.mvp;

import com.eldero.android.base.IView;
import com.eldero.android.bean.InfoBean;

import java.util.List;

public class RgCollectContract {
    public interface View extends IView {
        void showCollectList(List<InfoBean> list);
        void showEmptyView();
    }

    public interface Presenter {
        //获取收藏列表
        void getCollectList();

    }
}
