/*
 * Defines a one-call view and presenter pair for search. The presenter takes a search key, and the
 * view receives a list of home-item entries.
 */
package com.eldero.android.jlive.contract;

import com.eldero.android.base.IView;
import com.eldero.android.jlive.bean.JLiveHomeBean;

import java.util.List;

public interface JLiveSearchContract {

    interface View extends IView {
        void showSearchData(List<JLiveHomeBean.Data> searchBean);//搜索内容
    }

    interface Presenter {
        void requestSearchData(String searchKey);//搜索数据
    }
}
