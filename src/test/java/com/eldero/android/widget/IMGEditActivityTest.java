/*
 * Writes a 200x200 white PNG to a temporary folder and opens IMGEditActivity with its file uri and
 * a target file to save into. It then draws one horizontal stroke with raw touch events and
 * presses done. The check is that the activity finished with RESULT_OK and that the saved file
 * decodes to the same 200x200 size.
 */
package com.eldero.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.eldero.android.widget.edit_image.IMGEditActivity;
import com.eldero.android.widget.edit_image.view.IMGView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The picture editor that the choose-image module opens with a picture and a place to save it: a
 * doodle across the picture, then done, leaves the edited picture in that place and answers
 * RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMGEditActivityTest {

    /**
     * The folder and both files are removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void doodleThenDoneSavesTheEditedPicture() throws Exception {
        File picture = folder.newFile("pic.png");
        Bitmap white = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File saved = new File(folder.getRoot(), "edited.jpg");
        Intent intent = new Intent().putExtra("IMAGE_URI", Uri.parse("file://" + picture.getPath()))
                .putExtra("IMAGE_SAVE_PATH", saved);
        Activity activity = Robolectric.buildActivity(IMGEditActivity.class, intent).setup().get();

        // Doodle mode is selected first so that the touches below draw a stroke.
        activity.findViewById(R.id.rb_doodle).performClick();
        IMGView canvas = activity.findViewById(R.id.image_canvas);
        // The canvas gets an explicit 200x200 layout matching the picture, so the touch
        // coordinates fall inside it.
        canvas.layout(0, 0, 200, 200);
        long t = SystemClock.uptimeMillis();
        // One stroke runs from x 10 to x 190 along y 100, across the middle of the picture;
        // canUndo then confirms it was recorded.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 190, 100, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 190, 100, 0));
        assertTrue(canvas.canUndo());
        activity.findViewById(R.id.tv_done).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // decodeFile gives null if nothing decodable was written, which assertNotNull catches.
        Bitmap edited = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(edited);
        assertEquals(200, edited.getWidth());
        assertEquals(200, edited.getHeight());
    }
}
