/*
 * Holds an int icon, a text label and a platform string, each with a getter and a setter; the
 * constructor fills all three.
 */
package com.eldero.android.jsmc.widget;

import androidx.annotation.Keep;

@Keep
public class LiveToos {
    private int icon;
    private String text;
    private String platform;

    public LiveToos(int icon, String text, String platform) {
        this.icon = icon;
        this.text = text;
        this.platform = platform;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
