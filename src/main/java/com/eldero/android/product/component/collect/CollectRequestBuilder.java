/*
 * Every map starts from getIsCollectedParams. Collect adds the user's and the item's names, while
 * cancel sends exactly the fields of the check. Null arguments become "", so no value in any map
 * is ever null.
 */
package com.eldero.android.product.component.collect;

import com.eldero.android.product.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the form fields of the favourite calls (collect, cancelCollect, isCollected) of the
 * jmportal gateway: the site, the user's id, the item's id and its type ("1" apps, "2" articles).
 */
public class CollectRequestBuilder {

    public Map<String, String> getCollectParams(String userId, String userName, String account, String mobile, String collectId, String infoName, String type) {
        // Each call builds a new map, so adding fields here never touches another request's map.
        Map<String, String> params = getIsCollectedParams(userId, collectId, type);
        params.put("userName", nonNull(userName));
        params.put("account", nonNull(account));
        params.put("mobile", nonNull(mobile));
        params.put("infoName", nonNull(infoName));
        return params;
    }

    public Map<String, String> getCancelCollectParams(String userId, String collectId, String type) {
        return getIsCollectedParams(userId, collectId, type);
    }

    public Map<String, String> getIsCollectedParams(String userId, String collectId, String type) {
        Map<String, String> params = new HashMap<>();
        // The site id is sent under both spellings of the key.
        params.put("siteid", AppConfig.SITE_ID);
        params.put("siteId", AppConfig.SITE_ID);
        params.put("userId", nonNull(userId));
        params.put("collectId", nonNull(collectId));
        params.put("type", nonNull(type));
        return params;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
