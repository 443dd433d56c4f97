/*
 * Maps one JSON info item field by field into an InfoBean, and a JSON array into a list of them.
 * It also turns the item's time text into epoch milliseconds for the type field. The favourite,
 * home, info list and message presenters all read infos through parseList, so a change of mapping
 * here changes every one of those lists at once.
 */
package com.eldero.android.product.component.infolist;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the servers' info items (titleid, titletext, ...) into InfoBeans, into the fields the
 * lists and detail screens of this package read them from: title holds the info's id, summary its
 * title text, url its sub-title, typeName its link, publishDate its column's id, type its time in
 * milliseconds, author its source, jumpType how it opens ("4" photos, "5" link, "6" video).
 */
public class InfoBeanParser {

    private InfoBeanParser() {
    }

    public static InfoBean parse(JSONObject item) {
        InfoBean bean = new InfoBean();
        String titleId = item.optString("titleid", "");
        // titleid wins; infoid is used only when titleid is absent or empty. For example, titleid
        // "" and infoid "123" give the id "123".
        String id = titleId.isEmpty() ? item.optString("infoid", "") : titleId;
        try {
            // An id that is not a whole number, such as "abc", leaves infoId null while title
            // still holds the text id. An empty id also gives null.
            bean.setInfoId(id.isEmpty() ? null : Long.valueOf(id));
        } catch (NumberFormatException e) {
            bean.setInfoId(null);
        }
        bean.setTitle(id);
        bean.setSummary(item.optString("titletext", ""));
        bean.setUrl(item.optString("titlesubtext", ""));
        bean.setTypeName(item.optString("url", ""));
        bean.setPublishDate(item.optString("resourceid", ""));
        // time is read twice: once as milliseconds through millis, and once as the original text
        // for display.
        bean.setType(millis(item.optString("time", "")));
        bean.setDateText(item.optString("time", ""));
        bean.setAuthor(item.optString("source", ""));
        bean.setSource(item.optString("source", ""));
        bean.setJumpType(item.optString("infoType", ""));
        bean.setImageUrl(item.optString("imageurl", ""));
        // Without an imagelist, the image list falls back to the single imageurl.
        bean.setImageList(item.optString("imagelist", item.optString("imageurl", "")));
        bean.setTag(item.optString("listtype", ""));
        bean.setAttachment(item.optString("sendtime", ""));
        bean.setReadCount(item.optInt("readcount", 0));
        return bean;
    }

    public static List<InfoBean> parseList(JSONArray items) {
        List<InfoBean> list = new ArrayList<>();
        // A null array gives an empty list. Entries that are not objects are skipped, so the list
        // can be shorter than the array.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                list.add(parse(item));
            }
        }
        return list;
    }

    /** "2026-12-14 09:00" or "2026-12-14" as milliseconds; anything else as "". */
    static String millis(String time) {
        // The longer pattern goes first because parse reads only a matching prefix. The date-only
        // pattern would also accept a text with a time and drop its hour and minute. Parsing uses
        // the device's default time zone.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime());
            } catch (ParseException e) {
                // next pattern
            }
        }
        // An empty or unmatched time, such as a bare year, gives "" rather than a number.
        return "";
    }
}
