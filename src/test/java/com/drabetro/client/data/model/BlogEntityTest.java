/*
 * Parses one server JSON object of a blog account through BlogEntity.createBlogInfoFromJson, then
 * checks the account fields and the posts built from it. The two posts cover both shapes a payload
 * can take: an object holding a video, and an array of pictures. One test therefore pins how the
 * cover, the video url and the gallery are chosen for each shape.
 */
package com.drabetro.client.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A blog account as the server sends it, with its posts: the post's cover, video and pictures taken from style and payload. */
@RunWith(RobolectricTestRunner.class)
public class BlogEntityTest {

    @Test
    public void thePostsTakeTheirCoverFromStyleOrElseTheirFirstPicture() {
        // The first post has a cover in style.data and a different thumb in its payload, so the
        // cover assertion shows which of the two sources wins.
        BlogEntity blog = BlogEntity.createBlogInfoFromJson(JSONObject.parseObject("{\"mp_user_id\":\"mp-7\",\"mp_name\":\"River Voices\",\"fans\":31,"
                + "\"posts\":["
                + "{\"post_id\":\"p1\",\"title\":\"Dawn\",\"style\":{\"data\":[{\"thumb\":\"https://h5.platform-one.example/p1.jpg\"}]},"
                + "\"payload\":{\"thumb\":\"https://h5.platform-one.example/v1.jpg\",\"url\":\"https://h5.platform-one.example/v1.mp4\"},"
                + "\"next_pub_media\":{\"id\":\"p2\",\"title\":\"Dusk\"},\"modify_info\":{\"status\":2,\"reason\":\"blurred\"}},"
                + "{\"post_id\":\"p2\",\"title\":\"Dusk\",\"payload\":[{\"thumb\":\"https://h5.platform-one.example/g1.jpg\"},{\"thumb\":\"https://h5.platform-one.example/g2.jpg\"}]}]}"));
        assertEquals("River Voices", blog.name);
        assertEquals(31, blog.fans);
        assertEquals(2, blog.blogWorks.size());

        BlogWorksEntity video = blog.blogWorks.get(0);
        assertEquals("https://h5.platform-one.example/p1.jpg", video.getThumb());
        assertEquals("https://h5.platform-one.example/v1.mp4", video.getVideoUrl());
        assertNull(video.getGallery());
        assertEquals("Dusk", video.getNextPubMedia().title);
        assertEquals("blurred", video.getModifyEntity().reason);

        // The second post has no style, so its cover must come from the first entry of the payload
        // array. Because that payload is an array, it yields a gallery and no payload object.
        // Without modify_info, the modify entity stays null.
        BlogWorksEntity pictures = blog.blogWorks.get(1);
        assertEquals(2, pictures.getGallery().size());
        assertEquals("https://h5.platform-one.example/g1.jpg", pictures.getThumb());
        assertNull(pictures.getPayLoad());
        assertNull(pictures.getModifyEntity());
    }
}
