/*
 * Bundles five values that the constructor passes straight into public fields, with no checks; the
 * theme colour stays a string and is not parsed here.
 */
package com.drabetro.client.event;

import java.util.List;

/**
 * The main banner's page asks the top navigation of tab tabNavIndex to take its look: the banner
 * pictures of all pages (bannerUrls), the shown page's picture and theme colour.
 */
public class MainTopNavStyleEvent {
    public List<String> bannerUrls;
    public String bannerUrl;
    public String bannerThemeColor;
    public int tabNavIndex;
    public boolean isBanner;

    /**
     * bannerUrls keeps the caller's list reference itself, so later changes to that list show
     * through this event.
     */
    public MainTopNavStyleEvent(List<String> bannerUrls, String bannerUrl, String bannerThemeColor, int tabNavIndex, boolean isBanner) {
        this.bannerUrls = bannerUrls;
        this.bannerUrl = bannerUrl;
        this.bannerThemeColor = bannerThemeColor;
        this.tabNavIndex = tabNavIndex;
        this.isBanner = isBanner;
    }
}
