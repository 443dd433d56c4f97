/*
 * Builds the video component the way the engine does, from component data holding a src attribute
 * and an optional event list. It then drives the inner player's state changes and reads the events
 * queued on the page instance.
 */
package com.eldero.android.weex;

import static org.junit.Assert.assertEquals;

import com.eldero.android.weex.component.WXJZVideo;
import com.eldero.android.weex.component.WXJzvdStd;
import com.taobao.weex.ui.action.BasicComponentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The "video" component of a page: made by the engine from the page's attributes, it plays the src
 * and tells the page when playing starts.
 */
@RunWith(RobolectricTestRunner.class)
public class WXJZVideoTest {

    @Test
    public void videoTakesItsSourceAndReportsThePlayStart() {
        WeexPage page = WeexPage.open();
        BasicComponentData data = new BasicComponentData("video-1", "video", null);
        data.addAttr(Collections.singletonMap("src", "http://127.0.0.1/video/clip.mp4"));
        data.addEvent(Collections.singleton("start"));

        WXJZVideo video = (WXJZVideo) page.instance.createComponent(null, data);
        // The component's host view holds the player as its first child.
        WXJzvdStd player = (WXJzvdStd) video.getHostView().getChildAt(0);
        assertEquals("http://127.0.0.1/video/clip.mp4", player.jzDataSource.getCurrentUrl().toString());

        player.onStatePlaying();
        // Playing fires the start event because start was registered on the data; the event
        // carries the component ref and playStatus play.
        Map<String, Object> event = page.instance.getPageEvents().get(0);
        assertEquals("start", event.get("type"));
        assertEquals("video-1", event.get("ref"));
        assertEquals("play", ((Map<?, ?>) event.get("data")).get("playStatus"));
    }

    @Test
    public void eventsThePageDoesNotListenToAreNotSent() {
        WeexPage page = WeexPage.open();
        BasicComponentData data = new BasicComponentData("video-2", "video", null);
        data.addAttr(new HashMap<>(Collections.singletonMap("src", "http://127.0.0.1/video/clip.mp4")));

        WXJZVideo video = (WXJZVideo) page.instance.createComponent(null, data);
        ((WXJzvdStd) video.getHostView().getChildAt(0)).onStatePause();
        // No events were added to this data, so the pause queues nothing on the page.
        assertEquals(0, page.instance.getPageEvents().size());
    }
}
