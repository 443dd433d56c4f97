/*
 * Covers the multi-image picker and the chooseImage plugin action that opens it. A ContentProvider
 * registered under the MediaStore authority serves a fixed list of picture paths, written as real
 * JPEG files in setUp, and the picker's grid shows them behind a leading camera cell. The picker
 * tests tap grid positions and read the commit button text, toasts and the activity result. The
 * plugin tests run chooseImage through PluginHarness, answer the sheet and the started picker, and
 * read the JSON the page would receive.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.jssdk.camera.ChooseImagePlugin;
import com.eldero.android.widget.choose_image.MultiImageSelectorActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The multi-image picker started by intent, and the ChooseImagePlugin that opens it or the camera and
 * hands the pictures to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseImageTest {

    /** The device's pictures as the media store lists them. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static and shared between the provider and the tests. setUp refills it, and tests
         * compare results with its entries by index, where grid position n shows entry n - 1.
         */
        static final List<String> PICTURES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Nothing to prepare, since every query reads PICTURES directly.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns only the DATA column whatever projection, selection or sort order is asked,
            // one row per path in list order; an empty list gives an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : PICTURES) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the JPEG type, which matches the files picture() writes.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert returns null, and delete and update below report zero rows; the tests only
            // read.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private String picture(String folder, String name) throws Exception {
        // Pictures go into one subfolder of the app's cache directory per folder name, so setUp's
        // names give two directories; mkdirs is harmless when the folder already exists.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        // A 16x16 blue bitmap compressed to JPEG at quality 90 makes a decodable file.
        // try-with-resources closes the stream before the path is returned.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Before
    public void setUp() throws Exception {
        // Called first so each test starts from fresh PluginHarness file-provider state.
        PluginHarness.forgetFileProviderRoots();
        MediaProvider.PICTURES.clear();
        // Three pictures in this order: a.jpg and b.jpg in Camera, c.jpg in Screenshots; their
        // indexes 0 to 2 are what the assertions refer to.
        MediaProvider.PICTURES.addAll(Arrays.asList(picture("Camera", "a.jpg"), picture("Camera", "b.jpg"),
                picture("Screenshots", "c.jpg")));
        // Registering under MediaStore.AUTHORITY sends the picker's media queries to
        // MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @Test
    public void thePickerReturnsTheChosenPicturesUpToTheLimit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class)
                .putExtra("max_select_count", 2);
        MultiImageSelectorActivity activity = Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        Button commit = activity.findViewById(R.id.commit);
        // Four cells: the camera cell at position 0 plus the three pictures at positions 1 to 3.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("完成(0/2)", commit.getText().toString());

        // Picking positions 1 and 3 fills the limit of 2 set by max_select_count.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 3, 3);
        assertEquals("完成(2/2)", commit.getText().toString());
        // A third pick at the limit is refused with a toast naming the limit, and the button stays
        // at 2/2.
        grid.performItemClick(null, 2, 2);
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        // Tapping position 1 again deselects it, leaving only position 3, which is PICTURES.get(2)
        // in the result.
        grid.performItemClick(null, 1, 1);
        assertEquals("完成(1/2)", commit.getText().toString());

        commit.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Pressing commit finishes with RESULT_OK and the chosen paths in the select_result list
        // extra.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList(MediaProvider.PICTURES.get(2)),
                shadow.getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void theCameraCellTakesAPicture() {
        // Without max_select_count, tapping the camera cell at position 0 starts an image-capture
        // intent for result.
        MultiImageSelectorActivity activity = Robolectric.buildActivity(MultiImageSelectorActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    }

    @Test
    public void atTheLimitTheCameraCellTakesNoPicture() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class)
                .putExtra("max_select_count", 1);
        MultiImageSelectorActivity activity = Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        grid.performItemClick(null, 1, 1);
        // With one of one picked, the camera cell starts nothing and shows the same limit toast,
        // so the camera counts against the limit too.
        grid.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseImageFromTheAlbumAnswersWithThePicturesOfThePage() throws Exception {
        // Granting the write permission first keeps chooseImage from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PluginHarness harness = new PluginHarness(host);
        // 500 KB at most, kept on the device ("1"), one picture
        String callbackId = harness.exec("jssdk.ChooseImagePlugin", "chooseImage", "[500,\"1\",1]");

        // the choice between camera and album, then the album
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The sheet's list has to be measured and laid out before position 1, the album entry, has
        // a view holder to click.
        androidx.recyclerview.widget.RecyclerView items = sheet.findViewById(R.id.dialog_list_rv);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bottom_sheet_item_tv).performClick();

        // The album choice starts the picker for result, with max_select_count taken from the
        // third argument, 1.
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), album.intent.getComponent().getClassName());
        assertEquals(1, album.intent.getIntExtra("max_select_count", 0));

        // The picker's reply is fed back through harness.cordova with the request code it was
        // started with, carrying the first picture's path.
        harness.cordova.onActivityResult(album.requestCode, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(MediaProvider.PICTURES.subList(0, 1))));
        // The answer is a JSON string: result "true" and a picPath array with one non-empty entry;
        // the path itself is not compared.
        JSONObject answer = new JSONObject(harness.results.get(callbackId).getMessage());
        assertEquals("true", answer.getString("result"));
        assertEquals(1, answer.getJSONArray("picPath").length());
        assertTrue(answer.getJSONArray("picPath").getString(0).length() > 0);
    }

    @Test
    public void aCancelledChoiceIsReported() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PluginHarness harness = new PluginHarness(host);
        // The plugin instance is fetched so its onActivityResult can be called directly, without a
        // sheet or picker.
        ChooseImagePlugin plugin = (ChooseImagePlugin) harness.pluginManager.getPlugin("jssdk.ChooseImagePlugin");
        String callbackId = harness.exec("jssdk.ChooseImagePlugin", "chooseImage", "[500,\"1\",1]");
        // Request code 1 with RESULT_CANCELED and no intent is answered with result "cancel" and
        // the cancelled-by-user message.
        plugin.onActivityResult(1, Activity.RESULT_CANCELED, null);
        JSONObject answer = new JSONObject(harness.results.get(callbackId).getMessage());
        assertEquals("cancel", answer.getString("result"));
        assertEquals("用户已取消", answer.getString("message"));
    }
}
