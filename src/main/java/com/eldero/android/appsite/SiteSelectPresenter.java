/*
 * Links the site screen to the site service and to saved preferences. requestAllSite loads all
 * sorts, keeps those of type 0 and picks the sort saved under SITESORTID as the default. It then
 * tells the view to show the sorts or an empty state. getSiteList marks the site saved under
 * SITEID as selected before the view shows the list. setSite saves a new choice in both
 * preferences and BaseConfig.
 */
package com.eldero.android.appsite;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.appsite.bean.Site;
import com.eldero.android.appsite.bean.SiteData;
import com.eldero.android.appsite.bean.SiteSort;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class SiteSelectPresenter
        extends BasePresenter<SiteSelectContract.View, ActivityEvent>
        implements SiteSelectContract.Presenter {

    @Autowired(name = "/appsite/SiteSelectModel")
    public SiteSelectService siteSelectService;

    @Override
    public void getSiteList(SiteSort siteSort) {
        List<Site> siteList = siteSort.getSiteList();
        if(siteList == null)
            siteList = new ArrayList<>();
        // This loop only sets selection flags and never clears them. Any site whose id equals the
        // saved SITEID is marked.
        for (Site site : siteList) {
            String selectId = SPUtils.init().getString("SITEID", "");
            if(!StringUtils.isEmpty(selectId) && selectId.equals(site.getIid())) {
                site.setSelected(true);
            }
        }
        if(getView() != null) {
            getView().showSiteList(siteList);
        }
    }

    /**
     * 查询所有地市
     */
    @Override
    public void requestAllSite() {
        if(siteSelectService == null) {
            return;
        }
        siteSelectService.requestAllSite(new RequestCallBack<SiteData>() {
            @Override
            public void onSuccess(SiteData result) {
                if (result != null && result.getSiteSortList() != null) {
                    List<SiteSort> siteSortList = new ArrayList<>();
                    SiteSort defaultSiteSort = null;
                    List<SiteSort> temp = result.getSiteSortList();
                    for (SiteSort siteSort : temp) {
                        // Only type 0 sorts are listed, but the default is matched against every
                        // sort. A saved sort of another type can therefore be passed to the view
                        // as the default.
                        if (siteSort.getType() == 0) {
                            siteSortList.add(siteSort);
                        }
                        String selectId = SPUtils.init().getString("SITESORTID", "");
                        if(!StringUtils.isEmpty(selectId) && selectId.equals(siteSort.getIid())) {
                            defaultSiteSort = siteSort;
                        }
                    }
                    // An empty filtered list, a null result, a missing sort list and a failed
                    // request all end in the empty view; this presenter never shows the error
                    // view.
                    if (siteSortList.size() == 0) {
                        if (getView() != null) {
                            getView().showEmptyView();
                        }
                    } else {
                        if (getView() != null) {
                            getView().showSiteSortList(siteSortList, defaultSiteSort);
                        }
                    }
                } else {
                    if (getView() != null) {
                        getView().showEmptyView();
                    }
                }
            }
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showEmptyView();
                }
            }
        });
    }

    /**
     * 保存选择的站点
     */
    @Override
    public void setSite(String sortId, String siteId, String siteName) {
        // The sort id is an empty string when the activity had no current sort.
        SPUtils.init().put("SITESORTID",sortId);
        SPUtils.init().put("SITEID", siteId);
        SPUtils.init().put("SITENAME", siteName);
        // The static BaseConfig fields are set as well as preferences, so both hold the new site
        // after this call.
        BaseConfig.SITEID = siteId;
        BaseConfig.SITENAME = siteName;
    }
}
