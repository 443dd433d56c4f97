/*
 * Robolectric tests drive the e-book screens against the shared backend. Each test starts a screen
 * through its own intent helper, takes the Intent that helper recorded on the caller's shadow, and
 * builds the activity from it. It then runs the main looper until a loaded URL, toast, dialog or
 * list count appears. savedBook writes a book file and its record so a reader finds the book
 * locally; book ids that were never saved make the reader ask to download instead. No account is
 * signed in, so the shelf and download links end at the login screen.
 */
package com.eldero.android.product.rgapp.ebook;

import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgapp.WrapFragmentActivity;
import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EBookEntity;
import com.eldero.android.product.rgapp.ebook.bookreading.activity.PdfViewerActivity;
import com.eldero.android.product.rgapp.ebook.bookreading.activity.TxtViewActivity;
import com.eldero.android.product.rgapp.ebook.bookreading.mvp.EBookPdfModel;
import com.eldero.android.product.rgapp.ebook.pleasing.fragment.DTPleasingFragment;
import com.eldero.android.product.rgapp.ebook.pleasing.fragment.DTPleasingWebViewFragment;
import com.eldero.android.product.rgapp.ebook.view.CommonWebviewActivity;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The e-book part: the 影讯 / 电子书 pages and the links they route, the bookshelf
 * (BookMarketFragment in WrapFragmentActivity "我的书架"), the text and PDF readers opened for a book id.
 */
@RunWith(RobolectricTestRunner.class)
public class RgappEbookTest {

    /**
     * A plain activity used only to call the screens' intent helpers; its shadow keeps each Intent
     * they start, and the tests pass that Intent to buildActivity.
     */
    private Activity caller;

    @Before
    public void setUp() {
        // Storage permissions are granted to the application before each test, because the shelf
        // and readers work with files in the e-book folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A downloaded book as the readers keep it: "<name>iid=<id>.<type>" in the e-book folder, and its record. */
    private static EBookEntity savedBook(String id, String name, String type, String content) throws IOException {
        // mkdirs creates the folder on first use and its result is ignored, so an already existing
        // folder is fine.
        File folder = new File(AppConfig.EBOOK_FILE_PATH);
        folder.mkdirs();
        // For id "41", name "水绘园记" and type "txt", the file is 水绘园记iid=41.txt inside the e-book
        // folder.
        File file = new File(folder, name + "iid=" + id + "." + type);
        // try-with-resources closes the writer, so the content is on disk before the record points
        // at the file.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
        }
        EBookEntity book = new EBookEntity();
        book.setBookid(id);
        book.setName(name);
        book.setLocalPath(file.getPath());
        // The record carries the id, name and local path; the readers are later opened with only
        // the numeric id and must find this path through it.
        new EBookPdfModel().saveBook(book);
        return book;
    }

    /**
     * Polls at most 250 times, advancing the looper by 20 ms each time, so about 5 seconds of
     * looper time. It stops as soon as the shadow WebView reports a URL and returns null if none
     * was loaded.
     */
    private static String loaded(WebView webView) {
        for (int i = 0; i < 250 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void pleasingPagesShowBothTabsAndTheBookPageSendsTheShelfToLogin() {
        // An AppCompatActivity is used because the fragment is added through the support fragment
        // manager.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The transaction needs a container with an id; generateViewId gives one that cannot match
        // an id from the app's layouts.
        container.setId(View.generateViewId());
        host.setContentView(container);
        DTPleasingFragment fragment = DTPleasingFragment.newInstance();
        // commitNow attaches the fragment synchronously so requireView works; the idle that
        // follows runs work posted during setup, such as building the tabs.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = fragment.requireView().findViewById(R.id.tb_title);
        assertEquals(2, tabs.getTabCount());
        // fragmentList is read statically from DTPleasingFragment; index 1 is the second tab, the
        // book page.
        DTPleasingWebViewFragment books = (DTPleasingWebViewFragment) DTPleasingFragment.fragmentList.get(1);
        WebView page = books.requireView().findViewById(R.id.rl_webview);
        assertEquals(DTPleasingFragment.URL_RIGHT, loaded(page));

        // 我的书架 needs an account: with none signed in the login screen opens
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, DTPleasingFragment.URL_RIGHT + "#wodeshujia"));
        assertEquals(RgLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookPageOpensTheAddressAndSendsADownloadToLogin() {
        // The address is built on the backend's base URL, so the page loads from the test backend.
        String url = Backend.shared().url() + "rgapp/ebook/detail.html";
        CommonWebviewActivity.intentActivity(caller, url, "电子书", "", "");
        // Building from the recorded Intent passes the address and title extras to the activity.
        CommonWebviewActivity activity = Robolectric.buildActivity(CommonWebviewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView page = activity.findViewById(R.id.cordova_webview);
        assertEquals(url, loaded(page));
        assertEquals("电子书", ((TextView) activity.findViewById(R.id.webview_title)).getText().toString());

        // The "?xiazai=31" query is caught by the client rather than loaded; with no sign-in it
        // leads to the login screen.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url + "?xiazai=31"));
        assertEquals(RgLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shelfShowsTheSavedBooksOrAsksToReadFirst() throws IOException {
        WrapFragmentActivity.intent(caller, "我的书架");
        Intent shelfIntent = shadowOf(caller).getNextStartedActivity();
        // This first shelf is built before any book is saved in this test, so it should show the
        // toast and the no-data label.
        WrapFragmentActivity empty = Robolectric.buildActivity(WrapFragmentActivity.class, shelfIntent).setup().get();
        waitFor(() -> "请先去阅读电子书！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.info_nodata_tv).getVisibility());

        savedBook("41", "水绘园记", "txt", "园在城东北隅。");
        // The same Intent builds a second shelf, which loads again and now finds the book saved on
        // the line above.
        WrapFragmentActivity shelf = Robolectric.buildActivity(WrapFragmentActivity.class, shelfIntent).setup().get();
        RecyclerView grid = shelf.findViewById(R.id.info_rv);
        // One saved book gives exactly one grid item, and the no-data label is then hidden.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, shelf.findViewById(R.id.info_nodata_tv).getVisibility());
    }

    @Test
    public void textReaderOpensASavedBookAndOffersTheDownloadOfAnother() throws IOException {
        EBookEntity book = savedBook("52", "如皋县志", "txt", "卷一 地理");
        // Id 52 matches the book saved just above, so the reader should find the file locally.
        TxtViewActivity.intent(caller, 52, "");
        TxtViewActivity reader = Robolectric.buildActivity(TxtViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity on the next
        // line can still take it.
        waitFor(() -> shadowOf(reader).peekNextStartedActivity() != null);
        Intent play = shadowOf(reader).getNextStartedActivity();
        assertEquals(HwTxtPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the same path that savedBook wrote into the record.
        assertEquals(book.getLocalPath(), play.getStringExtra("FilePath"));

        // Id 53 was never saved, so this reader has no local file and asks whether to download it.
        TxtViewActivity.intent(caller, 53, "");
        TxtViewActivity missing = Robolectric.buildActivity(TxtViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // an earlier test's web page may still put up its own error dialog: wait for this reader's question
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "书籍不存在！是否下载？".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button declines the download; the reader then shows a toast and finishes.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> "下载后方可阅读".equals(ShadowToast.getTextOfLatestToast()));
        // One second of looper time lets any posted work run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(missing.isFinishing());
    }

    @Test
    public void textReaderSaysSoWhenTheBookCannotBeFetched() {
        // Id 54 has no saved file, so the same download question appears.
        TxtViewActivity.intent(caller, 54, "");
        Robolectric.buildActivity(TxtViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "书籍不存在！是否下载？".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the book's address is on a server that is not here: the request fails as with no network
        waitFor(() -> "服务器错误！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pdfReaderRefusesASavedFileThatIsNoPdf() throws IOException {
        // The file is saved with the pdf type but holds plain text, so the PDF reader finds it
        // locally and then rejects its content.
        savedBook("63", "旧报合订", "pdf", "not a pdf");
        PdfViewerActivity.intent(caller, 63, "");
        PdfViewerActivity reader = Robolectric.buildActivity(PdfViewerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> "文件格式有误！请删除后重试！".equals(ShadowToast.getTextOfLatestToast()));
        // Two seconds of looper time run any posted work before the test checks that the reader is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(reader.isFinishing());
    }
}
