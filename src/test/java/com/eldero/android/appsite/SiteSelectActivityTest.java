/*
 * Robolectric tests of the site picker. One test opens it through ARouter, waits for the server's
 * sorts and sites, taps a sort and then a site, and checks that the choice lands in SPUtils and
 * BaseConfig and that the screen finishes with RESULT_OK. Another checks that a pages version
 * offered by the version check is not recorded when the screen is destroyed before its answer. A
 * third drives SiteSelectPresenter with a recording view to see which site comes back selected.
 * Rows are read as the joined TextView texts of each child after a forced layout.
 */
package com.eldero.android.appsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.appsite.bean.Site;
import com.eldero.android.appsite.bean.SiteSort;
import com.eldero.android.backend.Backend;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.product.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Site selection: the sorts and sites from the server, choosing one, and the saved choice. */
@RunWith(RobolectricTestRunner.class)
public class SiteSelectActivityTest {

    /**
     * RecyclerView creates child views only when it is laid out, so the list is measured and laid
     * out at a fixed 1080x1920 first; without this, getChildCount could be 0. Each row's visible
     * texts are joined with no separator, so texts "Old" and "Town" would read "OldTown". Only
     * rows that fit the laid-out height are returned.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join("", ModuleScreens.texts(list.getChildAt(i))));
        }
        return rows;
    }

    @Test
    public void listsTheSortsAndSavesTheChosenSite() {
        // ARouter starts the screen from the application. The intent it recorded is taken back
        // with nextStarted, so the activity is built from the same intent the router produced.
        ARouter.getInstance().build("/appsite/SiteSelectActivity").navigation();
        Intent intent = ModuleScreens.nextStarted();
        SiteSelectActivity activity = Robolectric.buildActivity(SiteSelectActivity.class, intent).setup().get();
        RecyclerView sorts = activity.findViewById(R.id.siteSort_rl);
        RecyclerView sites = activity.findViewById(R.id.site_rl);
        // The sorts arrive asynchronously; waitFor idles the main looper until the adapter holds
        // at least one sort.
        ModuleScreens.waitFor(() -> sorts.getAdapter().getItemCount() > 0);

        // the sort of type 1 is not offered
        assertEquals(Arrays.asList("County", "Villages"), rows(sorts));
        // Before any tap, the site list holds the sites of the first listed sort, "County".
        assertEquals(Arrays.asList("Old Town", "Riverside"), rows(sites));

        // The sort list is laid out again before the click, so that getChildAt(1), the "Villages"
        // row, is an attached view.
        rows(sorts);
        sorts.getChildAt(1).performClick();
        // Tapping the second sort replaces the site list with that sort's single site.
        assertEquals(Arrays.asList("Hill Farm"), rows(sites));
        sites.getChildAt(0).performClick();

        // The chosen site's id and its sort's id are both persisted, and the name goes to
        // BaseConfig.SITENAME: "201" and "s2" belong to Hill Farm and Villages.
        assertEquals("201", SPUtils.init().getString("SITEID"));
        assertEquals("s2", SPUtils.init().getString("SITESORTID"));
        assertEquals("Hill Farm", BaseConfig.SITENAME);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /**
     * A site is chosen and the screen closes as Android closes it, before the answer to the version check:
     * the pages' new version is not recorded, since the download bound to the screen never unpacked them.
     */
    @Test
    public void aNewVersionIsRecordedOnlyOnceItsPagesAreUnpacked() {
        // offeringNewPages restores the version check's answer in a finally block, so a failed
        // assertion here does not leave the offer in place for later tests.
        ModuleScreens.offeringNewPages(flag -> {
            flag.put("flag", "sitepages");
            flag.put("zipUrl", Backend.shared().url() + "files/weex/sitepages.zip");
            ARouter.getInstance().build("/appsite/SiteSelectActivity").navigation();
            ActivityController<SiteSelectActivity> controller = Robolectric.buildActivity(SiteSelectActivity.class, ModuleScreens.nextStarted()).setup();
            RecyclerView sites = controller.get().findViewById(R.id.site_rl);
            ModuleScreens.waitFor(() -> sites.getAdapter().getItemCount() > 0);
            rows(sites);
            // Requests already received are counted, so the wait below looks only at requests made
            // after the tap.
            int before = Backend.shared().received().size();
            sites.getChildAt(0).performClick();
            // The screen is destroyed right after the tap, without idling, so it ends before the
            // version check's answer can be handled.
            controller.pause().stop().destroy();

            // The test waits until the version check request itself has reached the backend, so it
            // cannot pass merely because nothing was asked.
            ModuleScreens.waitFor(() -> Backend.shared().received().stream().skip(before).anyMatch(r -> "getSameVersionFlag".equals(r.interfaceId)));
            // The flag gets up to 1000 ms to appear. Here a timeout is the expected outcome, and
            // the returned result is ignored.
            Idle.until(() -> !SPUtils.init().getString("FlagAndVersion").isEmpty(), 1000);
            assertEquals("", SPUtils.init().getString("FlagAndVersion"));
        });
    }

    @Test
    public void theSavedSiteIsMarkedInItsSort() {
        // The saved id "102" is riverside's iid below, so riverside is the site that should come
        // back selected.
        SPUtils.init().put("SITEID", "102");
        SiteSort sort = new SiteSort();
        Site oldTown = new Site();
        oldTown.setIid("101");
        Site riverside = new Site();
        riverside.setIid("102");
        sort.setSiteList(Arrays.asList(oldTown, riverside));
        List<List<Site>> shown = new ArrayList<>();
        // The presenter runs without an activity; the anonymous view only records each list passed
        // to showSiteList.
        SiteSelectPresenter presenter = new SiteSelectPresenter();
        presenter.attachView(new SiteSelectContract.View() {
            @Override
            public void showSiteSortList(List<SiteSort> siteSortList, SiteSort defaultSort) {
            }

            @Override
            public void showSiteList(List<Site> list) {
                shown.add(list);
            }

            @Override
            public void showEmptyView() {
            }

            @Override
            public void showErrorView() {
            }

            @Override
            public void toastMessage(String msg) {
            }
        });

        // With SITEID "102", only the second site may be marked selected, and the list must arrive
        // in exactly one showSiteList call.
        presenter.getSiteList(sort);

        assertEquals(1, shown.size());
        assertTrue(!shown.get(0).get(0).isSelected());
        assertTrue(shown.get(0).get(1).isSelected());

        // a sort without sites shows an empty list
        presenter.getSiteList(new SiteSort());
        // A SiteSort with no site list set must still reach showSiteList a second time, with zero
        // sites.
        assertEquals(0, shown.get(1).size());
    }
}
