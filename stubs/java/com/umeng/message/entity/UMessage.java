/* Stand-in for the Umeng push SDK (not served by Maven Central): keeps the settings and state the app hands it; no push service is reached. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** A push message: its title, text and the extra key/value pairs sent with it. */
public class UMessage {
    public String title;
    public String text;
    public Map<String, String> extra = new HashMap<>();
}
