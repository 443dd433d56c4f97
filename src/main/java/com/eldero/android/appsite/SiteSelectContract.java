/*
 * Declares the site selection screen's presenter and view. The presenter asks for all sites, for
 * the sites of one sort, and records a chosen sort, site and name. The view shows the sort list
 * with a default sort, and the sites of one sort.
 */
package com.eldero.android.appsite;

import com.eldero.android.appsite.bean.Site;
import com.eldero.android.appsite.bean.SiteSort;
import com.eldero.android.base.IView;

import java.util.List;

public class SiteSelectContract {

    public interface Presenter {

        void requestAllSite();

        void getSiteList(SiteSort siteSort);

        void setSite(String sortId, String siteId, String siteName);
    }

    public interface View extends IView {

        void showSiteSortList(List<SiteSort> siteSortList, SiteSort defaultSort);

        void showSiteList(List<Site> list);
    }
}
