/*
 * Pairs the view and presenter interfaces for the collected-info screen. The presenter takes no
 * arguments, and the view can get a list, an empty state or a login prompt.
 */
package com.eldero.android.collect.contract;

import com.eldero.android.base.IView;
import com.eldero.android.bean.InfoBean;

import java.util.List;

public class CollectContract {

    public interface View extends IView {
        public void showCollectList(List<InfoBean> list);
        void intentLogin();
        public void showEmptyView();
    }

    public interface Presenter{
        public void getCollectList();
    }
}
