/*
 * Pairs a view and a presenter for anchor certification. The presenter fetches the site list,
 * checks whether a user has already passed certification, and submits a new certification request.
 * The view receives each result through its own show method, mostly as strings.
 */
package com.eldero.android.jlive.contract;

import com.eldero.android.base.IView;
import com.eldero.android.jlive.bean.JLiveSiteId;

import java.util.List;

public interface JLiveExamineContract {
    interface View extends IView{

        void showSiteId(List<JLiveSiteId> siteIds);

        void showIsExamine(String examineId,String message,String examineType);
        void showExamine(String examineSuccess,String message);

    }
    interface Presenter{
        void requestSiteId();

        void isExaminePass(String jisUserId);

        void requestExamine(String jisUserId,String anchorName,String anchorIntro,String jisWebSite,String jisName);
    }
}
