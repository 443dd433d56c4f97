/* Stand-in for XBanner (com.stx.xhb.androidx, not served by Maven Central): what a banner item
 * gives the banner, its image and its title. */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
