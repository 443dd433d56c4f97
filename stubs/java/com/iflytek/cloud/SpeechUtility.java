/* Stand-in for the iflytek speech SDK (not served by Maven Central): the app's calls only. */
package com.iflytek.cloud;

import android.content.Context;

/** Registers the app's iflytek app id; the engines read it. */
public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /** params is "appid=..." (and more pairs separated by ","); the last call wins. */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        // The context is ignored and only the parameter string is kept, whereas the SDK starts its
        // speech engine from this call.
        utility = new SpeechUtility(params);
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }

    /** A parameter given at creation, e.g. "appid". */
    public String getParameter(String key) {
        for (String pair : params.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(key)) return pair.substring(eq + 1).trim();
        }
        return null;
    }
}
