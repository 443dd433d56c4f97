/*
 * Checks three pieces the uni-app pages depend on: ConfigModule's site info, DetailParams parsed
 * from a push message, and UserInfo's grade fields. Each test feeds a small JSON text and asserts
 * on the parsed fields, including the result on malformed or switched-off input.
 */
package com.drabetro.client.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The uni-app page's site-info call, asked through a callback and directly, and the parsing its pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class ConfigModuleTest {

    @Test
    public void siteInfoAnswersTheCallbackAndTheDirectCallAlike() {
        List<Object> answers = new ArrayList<>();
        // Both callback methods record into the same list, so the count tells how many answers
        // arrived whichever method the module calls.
        UniJSCallback callback = new UniJSCallback() {
            @Override
            public void invoke(Object data) {
                answers.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answers.add(data);
            }
        };
        ConfigModule module = new ConfigModule();
        module.asyncSiteInfo(new JSONObject(), callback);
        // A null callback must be tolerated: this call neither throws nor adds an answer, which is
        // why the list holds exactly one entry.
        module.asyncSiteInfo(new JSONObject(), null);
        assertEquals(1, answers.size());
        JSONObject async = (JSONObject) answers.get(0);
        assertEquals(1, async.getIntValue("site_id"));
        assertEquals(async, module.syncSiteInfo());
    }

    @Test
    public void aPushMessageKeepsThePayloadTypeAsLiveType() {
        DetailParams params = DetailParams.createDetailParamsFromJson(
                "{\"data\":{\"title\":\"Flood warning\",\"content_type\":\"live\",\"post_id\":\"77\","
                        + "\"content_link\":\"https://town.example/live/77\",\"payload\":{\"type\":2}}}");
        assertEquals("https://town.example/live/77", params.url);
        assertEquals(2, params.localLiveType);
        // Unparseable text, here a lone opening brace, yields null rather than a half-filled
        // object.
        assertNull(DetailParams.createDetailParamsFromJson("{"));
    }

    @Test
    public void aUserKeepsTheGradeOnlyWhenItIsSent() {
        UserInfo graded = UserInfo.userFromJSON(JSONObject.parseObject(
                "{\"show_degree\":true,\"degree_info\":{\"alias\":\"Lv3 Reporter\",\"pic\":\"https://town.example/lv3.png\"}}"));
        assertEquals("Lv3 Reporter", graded.degreeInfo.alias);
        // With show_degree false, the degree info is left null even though the object is otherwise
        // valid.
        assertNull(UserInfo.userFromJSON(JSONObject.parseObject("{\"show_degree\":false}")).degreeInfo);
    }
}
