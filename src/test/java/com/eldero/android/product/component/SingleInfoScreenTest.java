/*
 * Hosts SingleInfoFragment in a bare FragmentActivity and checks the two results of its load. One
 * is a WebView added to its holder with the column's page; the other is the empty view when the
 * column has no content. The last test drives ArticleJsHandler directly, which turns a tapped
 * picture into a PhotoBrowseActivity intent.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.eldero.android.product.R;
import com.eldero.android.product.component.article.ArticleJsHandler;
import com.eldero.android.product.component.photobrowse.PhotoBrowseActivity;
import com.eldero.android.product.component.singleinfo.SingleInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A column that is one info: its page from the server, the empty view, and a tap on one of its pictures. */
@RunWith(RobolectricTestRunner.class)
public class SingleInfoScreenTest {

    private static SingleInfoFragment show(FragmentActivity activity, String resourceId) {
        SingleInfoFragment fragment = SingleInfoFragment.newInstance(resourceId);
        // commitNow attaches the fragment synchronously, so getView is available as soon as show
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsTheContentOfTheColumn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleInfoFragment fragment = show(activity, "501");
        LinearLayout holder = fragment.getView().findViewById(R.id.webview_linearlayout);
        // The WebView is created only when the content arrives, so the holder stays empty until
        // then.
        Screens.waitFor(() -> holder.getChildCount() == 1);

        WebView page = (WebView) holder.getChildAt(0);
        // Robolectric records the markup handed to loadDataWithBaseURL, so the page text is
        // checked there rather than in a rendered view.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Forty towns along the river."));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.nodata_exp).getVisibility());
    }

    @Test
    public void aColumnWithoutContentShowsTheEmptyView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleInfoFragment fragment = show(activity, "999");
        View empty = fragment.getView().findViewById(R.id.nodata_exp);
        // The backend has no content for resource 999, so the empty view becomes visible and no
        // WebView is ever added.
        Screens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((LinearLayout) fragment.getView().findViewById(R.id.webview_linearlayout)).getChildCount());
    }

    @Test
    public void aTappedPictureOpensThePicturesAtIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The first argument lists every picture, each followed by ';'. The second is the tapped
        // picture and the third is a title.
        new ArticleJsHandler(activity).handle("https://a.example/1.png;https://a.example/2.png;", "https://a.example/2.png", "County news");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoBrowseActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<String> pictures = intent.getBundleExtra(PhotoBrowseActivity.PIC).getStringArrayList(PhotoBrowseActivity.PIC_IMGS);
        // The trailing ';' yields no extra entry, so two URLs give a list of two.
        assertEquals(2, pictures.size());
        // The position is the index of the tapped URL in the list: the second URL gives 1.
        assertEquals(1, intent.getBundleExtra(PhotoBrowseActivity.PIC).getInt(PhotoBrowseActivity.CUR_POSITION));
    }
}
