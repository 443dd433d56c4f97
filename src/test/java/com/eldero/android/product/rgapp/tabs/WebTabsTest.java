/*
 * Hosts each web tab fragment in a fresh activity and checks which URL its web view loads and how
 * its top bar is set. Most tabs share one web view id and are read through loaded(); the shop
 * fragment has its own view id and is polled inline. The last test follows a file chooser through
 * the bottom sheet and the album result back to the page's callback.
 */
package com.eldero.android.product.rgapp.tabs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgapp.media.fragment.PaperWebviewFragment;
import com.eldero.android.product.rgapp.number.fragment.NumWebviewFragment;
import com.eldero.android.product.rgapp.youzan.fragment.NewYouzanFragment;
import com.eldero.android.product.rgapp.youzan.fragment.YZFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The web tabs of the main screen as FragmentFactory and the routes make them (如e号, 如意购 and the
 * Youzan shop, 随手拍 / 报纸): each
 * shows its page under its own top bar in the host screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {

    private AppCompatActivity host;

    /**
     * Same hosting as the column tab tests: a generated-id container in a new AppCompatActivity,
     * committed synchronously so the view exists on return.
     */
    private View show(Fragment fragment) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        return fragment.requireView();
    }

    /**
     * Polls the tab's web view for up to 250 steps of 20 ms of main-looper time and returns the
     * first recorded URL. It returns null if nothing loads in that time.
     */
    private static String loaded(View root) {
        WebView webView = root.findViewById(R.id.cordova_webview);
        for (int i = 0; i < 250 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void numberTabShowsItsPageWithoutTheTopBar() {
        String url = Backend.shared().url() + "rgapp/number/index.html";
        // With an empty title and a last argument of "1", the number tab's top bar is GONE.
        View root = show(NumWebviewFragment.newInstance(url, "", "", "1"));

        assertEquals(url, loaded(root));
        assertEquals(View.GONE, root.findViewById(R.id.top_rl).getVisibility());
    }

    @Test
    public void youzanTabOpensTheShopAtItsConfiguredAddress() {
        View root = show(new YZFragment());
        // This fragment's web view has its own id, so loaded() cannot be used and the same polling
        // is repeated here.
        WebView shop = root.findViewById(R.id.view);
        for (int i = 0; i < 250 && shadowOf(shop).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        // AppServers points the shop address at the stand-in backend
        assertEquals(AppConfig.YouZanUrl, shadowOf(shop).getLastLoadedUrl());
        // The configured shop address lies under the backend's base URL, so the load stays on the
        // local backend.
        assertTrue(AppConfig.YouZanUrl.startsWith(Backend.shared().url()));
    }

    @Test
    public void paperPageShowsItsTitleAndBackClosesTheScreenWithoutHistory() {
        String url = Backend.shared().url() + "rgapp/paper/index.html";
        // A title of "报纸" shows the top bar with that title.
        View root = show(PaperWebviewFragment.newInstance(url, "报纸", "", ""));

        assertEquals(url, loaded(root));
        assertEquals(View.VISIBLE, root.findViewById(R.id.top_rl).getVisibility());
        assertEquals("报纸", ((TextView) root.findViewById(R.id.webview_title)).getText().toString());
        // The page has no history to go back through, so the back icon closes the host screen.
        root.findViewById(R.id.top_back_iv).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void shopTabShowsTheShopPage() {
        String url = Backend.shared().url() + "rgapp/shop/index.html";
        View root = show(NewYouzanFragment.newInstance(url, "如意购", "", ""));

        assertEquals(url, loaded(root));
        assertEquals(View.VISIBLE, root.findViewById(R.id.top_rl).getVisibility());
    }

    @Test
    public void aPictureChosenFromTheAlbumReachesTheNumberPage() {
        // The number page must finish loading first, because its chrome client is the one that
        // handles the file chooser.
        View root = show(NumWebviewFragment.newInstance(Backend.shared().url() + "rgapp/number/index.html", "", "", "1"));
        WebView webView = root.findViewById(R.id.cordova_webview);
        loaded(root);
        // The storage permission is granted before the chooser opens, so the test takes the path
        // where it is already held.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A lambda can only capture effectively final locals, so a one-slot array receives the
        // URIs the callback gets.
        Uri[][] answer = new Uri[1][];
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> answer[0] = uris,
                new WebChromeClient.FileChooserParams() {
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
                    @Override public boolean isCaptureEnabled() { return false; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                    @Override public Intent createIntent() { return null; }
                });

        // the sheet's second row, 从相册中获取
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list_rv);
        // Measure specs of 0 are UNSPECIFIED, letting rows take their natural size. Layout then
        // creates the view holders that findViewHolderForAdapterPosition needs.
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bottom_sheet_item_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the album starts an activity for result. receiveResult returns RESULT_OK with
        // the picked URI, which the host passes on to the fragment.
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The page's callback receives exactly the one picked URI.
        assertArrayEquals(new Uri[]{picked}, answer[0]);
    }
}
