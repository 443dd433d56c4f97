/* Stand-in for the iflytek statistics SDK (not served by Maven Central): the app's calls only; it counts events. */
package com.iflytek.sunflower;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FlowerCollector {
    private static final Map<String, Integer> EVENTS = new HashMap<>();

    private FlowerCollector() {
    }

    public static synchronized void onEvent(Context context, String eventId) {
        // Events are only counted in memory and nothing is reported, unlike the statistics SDK.
        EVENTS.merge(eventId, 1, Integer::sum);
    }

    public static synchronized int count(String eventId) {
        return EVENTS.getOrDefault(eventId, 0);
    }
}
