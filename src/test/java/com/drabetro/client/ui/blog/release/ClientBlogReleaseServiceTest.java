/*
 * Drives BlogReleaseService under Robolectric with a post carried in its start intent, then checks
 * the requests it sent, the entities it posted on EventBus and the toasts it showed. setUp
 * registers the test on the default EventBus, so onRelease collects every BlogReleaseEntity the
 * service posts, and tearDown unregisters it. Cover and video are zero-filled files of a chosen
 * size in the app's files dir. The release request is picked out of the shared Backend's received
 * requests by its path and the post's title.
 */
package com.drabetro.client.ui.blog.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.R;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.Idle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The blog post service, started with the post in its intent: cover, then video, then the post. */
@RunWith(RobolectricTestRunner.class)
public class ClientBlogReleaseServiceTest {

    /**
     * Every entity the service posts, in order; the last one carries the latest progress and
     * published flag, so the checks read from the end.
     */
    private final List<BlogReleaseEntity> posted = new ArrayList<>();
    private CloudBlobApplication application;

    @Subscribe
    public void onRelease(BlogReleaseEntity entity) {
        posted.add(entity);
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The runtime application is the app's own class, so isBlogPublishing and the current task
        // entity can be read directly.
        application = (CloudBlobApplication) RuntimeEnvironment.getApplication();
        // FileProvider keeps the folders of the first test's app data dir; each test has a dir of its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Registration needs the public @Subscribe method onRelease; tearDown unregisters so a
        // later test's bus does not reach this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private File file(String name, int size) throws IOException {
        File file = new File(application.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are all zero because only the length matters: the checks expect each
            // upload key to end in the file's byte count.
            out.write(new byte[size]);
        }
        return file;
    }

    private ServiceController<BlogReleaseService> start(BlogReleaseEntity entity) {
        // The service reads the post from the extra "BlogReleaseEntity"; startCommand(0, 1) runs
        // onStartCommand with no flags and start id 1, and the uploads go on after it returns,
        // hence the waits.
        Intent intent = new Intent(application, BlogReleaseService.class).putExtra("BlogReleaseEntity", entity);
        return Robolectric.buildService(BlogReleaseService.class, intent).create().startCommand(0, 1);
    }

    private List<JSONObject> releases(String title) {
        List<JSONObject> found = new ArrayList<>();
        for (Backend.Request request : Backend.shared().received()) {
            // Requests left by other tests are skipped by title; the body is parsed once to match
            // and again for the returned copy.
            if (request.path.equals("/guzzle/v1/mp/post/release") && title.equals(JSON.parseObject(request.body).getString("title"))) {
                found.add(JSON.parseObject(request.body));
            }
        }
        return found;
    }

    @Test
    public void thePostIsPublishedWithTheKeysOfItsUploadedFiles() throws IOException {
        TaskEntity topic = new TaskEntity();
        topic.id = "t-b-17";
        application.setTaskEntity(topic);
        BlogReleaseEntity entity = new BlogReleaseEntity();
        entity.title = "Ferry at dusk";
        entity.thumbnail = file("blog-cover.jpg", 3000).getPath();
        entity.videoUrl = file("blog-ferry.mp4", 70000).getPath();
        entity.taskEntity = topic;

        ServiceController<BlogReleaseService> controller = start(entity);
        assertTrue(application.isBlogPublishing);
        // Earlier posts report intermediate progress, so this waits up to ten seconds for the last
        // one to be marked published.
        assertTrue(Idle.until(() -> !posted.isEmpty() && posted.get(posted.size() - 1).published, 10000));

        List<JSONObject> sent = releases("Ferry at dusk");
        assertEquals(1, sent.size());
        // Each key ends in its own file's size: the 3000-byte cover gives a thumb ending in
        // "-3000" and the 70000-byte video a video_url ending in "-70000", which shows the keys
        // were not swapped.
        assertTrue(sent.get(0).getString("thumb").endsWith("-3000"));
        assertTrue(sent.get(0).getString("video_url").endsWith("-70000"));
        assertEquals("t-b-17", sent.get(0).getString("topic_id"));
        assertEquals(100, posted.get(posted.size() - 1).progress);
        assertEquals("published Ferry at dusk", ShadowToast.getTextOfLatestToast());
        // Once the post is published, the app's current topic is cleared.
        assertNull(application.getTaskEntity());
        // On success the service stops itself; destroying it afterwards is what resets
        // isBlogPublishing.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        assertFalse(application.isBlogPublishing);
    }

    @Test
    public void aMissingVideoStopsAfterTheCoverAndNothingIsPublished() throws IOException {
        BlogReleaseEntity entity = new BlogReleaseEntity();
        entity.title = "Lost clip";
        entity.thumbnail = file("blog-lost-cover.jpg", 1200).getPath();
        // A path in the files dir where no file is written.
        entity.videoUrl = new File(application.getFilesDir(), "blog-not-there.mp4").getPath();

        ServiceController<BlogReleaseService> controller = start(entity);
        String missing = application.getString(R.string.video_not_exist);
        assertTrue(Idle.until(() -> missing.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The cover still goes up first, as a 1200-byte part named "file", before the missing
        // video ends the chain with the video_not_exist toast.
        assertTrue(Backend.shared().received().stream().anyMatch(request -> request.path.equals("/cape/v1/upload/")
                && request.files.containsKey("file") && request.files.get("file").length == 1200));
        assertTrue(releases("Lost clip").isEmpty());
        // On this failure the service does not stop itself, and no release request carries the
        // title.
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    }
}
