/*
 * Pairs the view and presenter interfaces for the collected-apps screen: the presenter loads by
 * user id, and the view receives LightAppBean lists.
 */
package com.eldero.android.collect.contract;

import com.eldero.android.base.IView;
import com.eldero.android.lightapp.LightAppBean;

import java.util.List;

public class CollectAppContract {

    public interface View extends IView {
        public void showCollectList(List<LightAppBean> list);
    }

    public interface Presenter{
        public void getCollectList(String userid);
    }
}
