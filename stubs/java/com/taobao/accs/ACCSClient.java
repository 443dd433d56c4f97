/* Stand-in for the Taobao ACCS/agoo push channel of the Umeng SDK (not served by Maven Central): keeps its settings; no connection is made. */
package com.taobao.accs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ACCSClient {
    private static final Map<String, AccsClientConfig> CONFIGS = new HashMap<>();

    public static void init(Context context, AccsClientConfig config) {
        CONFIGS.put(config.getTag(), config);
    }

    public static AccsClientConfig getConfig(String tag) {
        return CONFIGS.get(tag);
    }
}
