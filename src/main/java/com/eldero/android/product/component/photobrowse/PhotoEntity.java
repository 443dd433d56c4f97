/*
 * parse turns the server's JSON photo set into this object. It keeps every field non-null by
 * defaulting to "", and it skips pics entries that are not objects. getPicUrls then lists the
 * picture addresses in the same order for the pager.
 */
package com.eldero.android.product.component.photobrowse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A photo set: its title, the address to share, and its photos with their captions. */
public class PhotoEntity {

    private String titleid = "";
    private String titletext = "";
    private String downurl = "";
    /**
     * Starts empty, so a set without pics still parses. getPics hands out this same list, not a
     * copy.
     */
    private List<PhotoItem> pics = new ArrayList<>();

    public static class PhotoItem {
        private String picId = "";
        private String title = "";
        private String text = "";
        private String picUrl = "";

        public String getPicId() {
            return picId;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }

    /** Reads the server's photo set: titleid, titletext, downurl and pics[{titleid, titletext, titlesubtext, picurl}]. */
    public static PhotoEntity parse(JSONObject object) {
        PhotoEntity entity = new PhotoEntity();
        entity.titleid = object.optString("titleid", "");
        entity.titletext = object.optString("titletext", "");
        entity.downurl = object.optString("downurl", "");
        JSONArray pics = object.optJSONArray("pics");
        // A missing or non-array pics leaves the list empty; the null test sits in the loop
        // condition itself.
        for (int i = 0; pics != null && i < pics.length(); i++) {
            JSONObject pic = pics.optJSONObject(i);
            if (pic == null) {
                continue;
            }
            PhotoItem item = new PhotoItem();
            // Each picture uses the set's key names: its own titleid becomes picId, titletext its
            // title and titlesubtext its text.
            item.picId = pic.optString("titleid", "");
            item.title = pic.optString("titletext", "");
            item.text = pic.optString("titlesubtext", "");
            item.picUrl = pic.optString("picurl", "");
            entity.pics.add(item);
        }
        return entity;
    }

    public String getTitleid() {
        return titleid;
    }

    public String getTitletext() {
        return titletext;
    }

    public String getDownurl() {
        return downurl;
    }

    public List<PhotoItem> getPics() {
        return pics;
    }

    /**
     * A new list on each call, with one address per item, so index i matches getPics().get(i).
     * Empty addresses are kept.
     */
    public ArrayList<String> getPicUrls() {
        ArrayList<String> urls = new ArrayList<>();
        for (PhotoItem item : pics) {
            urls.add(item.picUrl);
        }
        return urls;
    }
}
