/*
 * One entry of the bottom tool grid: a drawable resource id, a display label, and a platform key.
 * The dialog passes the platform key to its share listener when the entry is tapped.
 */
package com.eldero.android.jlive.widget.livetoos;

import androidx.annotation.Keep;

/**
 * 直播底部工具栏 Model 类
 */
@Keep
public class LiveToos {

    // 图标 Res Id
    private int icon;

    // 标题文本
    private String text;

    // 平台
    private String platform;

    /**
     * No argument is checked, so a null text or platform is stored and later passed on as given.
     */
    public LiveToos(int icon, String text, String platform) {
        this.icon = icon;
        this.text = text;
        this.platform = platform;
    }

    public int getIcon() {
        return icon;
    }

    public String getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setText(String text) {
        this.text = text;
    }
}
