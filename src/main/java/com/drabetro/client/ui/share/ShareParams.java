/*
 * Plain, serializable holder of share settings, filled through its nested Builder, so a whole
 * share request can go into an Intent or Bundle as one extra. Fields left unset stay null or
 * false, and nothing here checks that any of them is present.
 */
package com.drabetro.client.ui.share;

import java.io.Serializable;

/** What a share offers: the page's link, title, description and picture, and the content it names. */
public class ShareParams implements Serializable {
    public String shareUrl;
    public String title;
    public String desc;
    public String thumb;
    public String id;
    public String trackId;
    public String contentType;
    public boolean isMp;
    public boolean hasReportBtn;

    /**
     * Writes straight into one ShareParams created with the builder; every setter returns the
     * builder so calls chain in any order, and a later call for the same field overwrites the
     * earlier one.
     */
    public static class Builder {
        private final ShareParams params = new ShareParams();

        public Builder shareUrl(String shareUrl) {
            params.shareUrl = shareUrl;
            return this;
        }

        public Builder title(String title) {
            params.title = title;
            return this;
        }

        public Builder desc(String desc) {
            params.desc = desc;
            return this;
        }

        public Builder thumb(String thumb) {
            params.thumb = thumb;
            return this;
        }

        public Builder id(String id) {
            params.id = id;
            return this;
        }

        public Builder trackId(String trackId) {
            params.trackId = trackId;
            return this;
        }

        public Builder contentType(String contentType) {
            params.contentType = contentType;
            return this;
        }

        public Builder isMp(boolean isMp) {
            params.isMp = isMp;
            return this;
        }

        public Builder hasReportBtn(boolean hasReportBtn) {
            params.hasReportBtn = hasReportBtn;
            return this;
        }

        /**
         * Returns that same instance rather than a copy, so calling build twice gives one object
         * and setters used afterwards still change it.
         */
        public ShareParams build() {
            return params;
        }
    }
}
