/*
 * Checks ClassCastUtils, which converts a post between the news list entity, the player's
 * TrackEntity and PbVoiceEntity, and the release entity. The tests build entities by hand or from
 * JSON, then compare the fields that each conversion carries over or derives. No Android runtime
 * is needed, so these run as plain JUnit tests.
 */
package com.drabetro.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.data.model.ActivityEntity;
import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.data.model.PbVoiceEntity;
import com.drabetro.client.data.model.TTsAudio;
import com.drabetro.client.data.model.TrackEntity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The conversions between the list, player and release forms of a post. */
public class ClientClassCastUtilsTest {

    @Test
    public void aTracksKindComesFromItsSeriesThenItsContentTypeThenAudio() {
        // Both series and contentType are set here, and series wins, giving "article".
        TrackEntity series = new TrackEntity();
        series.series = "article";
        series.contentType = "video";
        // Only contentType is set, so it is used as it stands.
        TrackEntity typed = new TrackEntity();
        typed.contentType = "video";
        // The third track has neither field and becomes "audio"; the null fourth entry still
        // yields an item.
        List<NewsItemEntity> items = ClassCastUtils.trackList2newsItemList(Arrays.asList(series, typed, new TrackEntity(), null));
        assertEquals("article", items.get(0).contentType);
        assertEquals("video", items.get(1).contentType);
        assertEquals("audio", items.get(2).contentType);
        // a missing track keeps its place as an empty item
        assertEquals(4, items.size());
        assertNull(items.get(3).contentType);
    }

    @Test
    public void anArticleIsPlayedFromItsSpokenAudioAndAnAudioFromItsOwnPayload() {
        NewsItemEntity article = new NewsItemEntity();
        article.contentType = "article";
        // An article's read count of 12 passes unchanged into the track.
        article.readCount = 12;
        article.tTsAudio = new TTsAudio();
        article.tTsAudio.url = "http://127.0.0.1/tts/a-d1.mp3";
        article.tTsAudio.duration = 95;
        // For an article the track's payload comes from the spoken audio: the url stays, and a
        // duration of 95 becomes a length of 95.
        TrackEntity track = ClassCastUtils.newsItemEntity2trackEntity(article);
        assertEquals("http://127.0.0.1/tts/a-d1.mp3", track.payload.url);
        assertEquals(95, track.payload.length);
        assertEquals(12, track.readCount);

        NewsItemEntity audio = new NewsItemEntity();
        audio.contentType = "audio";
        // viewCount 30 differs from readCount 12, so the test can tell which one the voice
        // entity's readCount takes for an audio item: it is 30.
        audio.viewCount = 30;
        audio.readCount = 12;
        audio.payload = new PayLoad();
        PbVoiceEntity voice = ClassCastUtils.newsItemEntity2pbVoiceEntity(audio);
        // assertSame proves the audio's own payload object is reused in the voice entity.
        assertSame(audio.payload, voice.payload);
        assertEquals(30, voice.readCount);

        // and back: the article's payload turns into its spoken audio again
        PbVoiceEntity spoken = ClassCastUtils.newsItemEntity2pbVoiceEntity(article);
        // An article converted to a voice entity and back gets its tTsAudio url from that payload
        // and has no payload of its own.
        NewsItemEntity again = ClassCastUtils.pbVoiceEntity2newsItemEntity(spoken);
        assertEquals("http://127.0.0.1/tts/a-d1.mp3", again.tTsAudio.url);
        assertNull(again.payload);
    }

    @Test
    public void anActivityBecomesACloudFormAndAPostIsReleasedWithItsPayloadAsJson() {
        ActivityEntity activity = new ActivityEntity();
        activity.title = "Riverside clean-up";
        activity.url = "http://127.0.0.1/form/f-d1";
        // The activity type "vote" still yields contentType "cloud_form", and the activity's url
        // becomes the payload url.
        activity.type = "vote";
        NewsItemEntity form = ClassCastUtils.activityEntity2newsItemEntity(activity);
        assertEquals("cloud_form", form.contentType);
        assertEquals("http://127.0.0.1/form/f-d1", form.payload.url);

        NewsItemEntity post = NewsItemEntity.createNewsItemEntityFromJson(JSON.parseObject(
                "{\"post_id\":\"p-d9\",\"title\":\"Lantern walk\",\"content_type\":\"svideo\","
                        + "\"payload\":{\"url\":\"http://127.0.0.1/v/p-d9.mp4\"}}"));
        // The post id fills both id and post_id, and the content type becomes series. The payload
        // is held as a JSON string, which the test parses back to read the url.
        ContributeReleaseEntity release = ClassCastUtils.newsItemEntity2ContributeReleaseEntity(post);
        assertEquals("p-d9", release.getId());
        assertEquals("p-d9", release.getPost_id());
        assertEquals("svideo", release.getSeries());
        assertNotNull(release.getPayLoad());
        assertEquals("http://127.0.0.1/v/p-d9.mp4", JSON.parseObject(release.getPayLoad()).getString("url"));
        // The JSON sets no topic, so topic_id stays null.
        assertNull(release.getTopic_id());
    }
}
