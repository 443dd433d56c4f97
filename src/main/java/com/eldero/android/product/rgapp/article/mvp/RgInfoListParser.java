/*
 * Converts JSON strings from the info-list endpoints into InfoListEntity groups of InfoBean items.
 * It uses org.json's opt methods, so absent fields become empty strings or fixed numeric defaults.
 * parserInfo reads the resource-grouped list format, parserRecommendInfo reads the recommendation
 * format with camel-case field names, and parserInfodetail reads a single item. An error reported
 * by the server comes back as one entity carrying only a message. Any Exception raised while
 * parsing is printed and swallowed, so callers get back a list or bean, possibly empty or partly
 * filled, rather than an exception.
 */
package com.eldero.android.product.rgapp.article.mvp;

import com.eldero.android.bean.InfoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RgInfoListParser {

    /**
     * 解析某个资源下的多个资源实体
     *
     * @param result       解析的json
     */
    public List<InfoListEntity> parserInfo(String result) {
        List<InfoListEntity> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);
            // A non-null modecode marks an error body, and the caller receives a single entity
            // whose only field set is message.
            if (!object.isNull("modecode")) {//判断是否程序异常json文件
                InfoListEntity bean = new InfoListEntity();
                String message = object.optString("message", "");
                bean.setMessage(message);
                list.add(bean);
                return list;
            }
            // If the body has no resource array, array is null and length() throws; the catch
            // below then returns the list empty.
            JSONArray array = object.optJSONArray("resource");
            for (int i = 0; i < array.length(); i++) {
                InfoListEntity bean = new InfoListEntity();
                List<InfoBean> list1 = new ArrayList<>();
                JSONObject object1 = new JSONObject(array.get(i).toString());
                String resourceid = object1.optString("resourceid", "");
                String resname = object1.optString("resname", "");
                object1.optString("createtime", "");
                bean.setResourceid(resourceid);
                // flag is read from the top-level object, so every group in one response gets the
                // same value.
                bean.setFlag(object.optString("flag", ""));
                bean.setInfonum(object1.optString("infonum", ""));
                bean.setLimitstart(object1.optString("limitstart", ""));
                JSONArray array1 = object1.optJSONArray("resourcetitle");
                for (int j = 0; j < array1.length(); j++) {
                    InfoBean bean1 = new InfoBean();
                    JSONObject object2 = new JSONObject(array1.get(j).toString());
                    // Every item in this format is marked c and stamped with the id and name of
                    // the enclosing resource object.
                    bean1.setMark("c");
                    bean1.setResourceId(resourceid);
                    bean1.setResName(resname);
                    bean1.setInfoId(object2.optString("titleid", ""));
                    bean1.setInfotitle(object2.optString("titletext", ""));
                    // Spaces are stripped from the subtitle, so "a b" becomes "ab".
                    bean1.setTitleSubtext(object2.optString("titlesubtext", "").replaceAll(" ", ""));
                    bean1.setTime(object2.optString("time", ""));
                    bean1.setSource(object2.optString("source", ""));
                    bean1.setOrderId(object2.optInt("orderid", 0));
                    // The image URL is switched to the middle size by text replacement:
                    // .../pic_source.jpg becomes .../pic_middle.jpg. replaceAll treats the pattern
                    // as a regex, which has no effect here because the pattern contains no special
                    // characters.
                    bean1.setImageurl(object2.optString("imageurl", "").replaceAll("_source", "_middle"));
                    // url2 becomes the display url and url1 becomes the download url.
                    bean1.setUrl(object2.optString("url2", ""));
                    bean1.setDownUrl(object2.optString("url1", ""));
                    bean1.setTopId(object2.optInt("topid", 0));
                    bean1.setPoiLocation(object2.optString("poilocation", ""));
                    bean1.setPoitype(object2.optString("poitype",""));
                    bean1.setAddress(object2.optString("address",""));
                    bean1.setInfoType(object2.optString("infotype",""));
                    bean1.setListType(object2.optString("listtype",""));
                    bean1.setZtid(object2.optString("ztid",""));
                    bean1.setZname(object2.optString("zname",""));
                    bean1.setCommentcount(object2.optInt("commentcount",0));
                    // iscomment defaults to 1 when absent, while commentcount defaults to 0.
                    bean1.setIscomment(object2.optInt("iscomment",1));
                    bean1.setAudiotime(object2.optString("audiotime",""));
                    bean1.setAudiourl(object2.optString("audiourl",""));
                    bean1.setTagname(object2.optString("tagname",""));
                    bean1.setTagcolor(object2.optString("tagcolor",""));
                    bean1.setVisitcount(object2.optString("visitcount",""));
                    list1.add(bean1);
                }
                bean.setInfo(list1);
                list.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * 解析内容
     *
     * @param result 解析的json
     */
    public InfoBean parserInfodetail(String result) {
        // The bean is created before parsing, so a malformed string still yields a non-null bean
        // with only the fields set before the failure.
        InfoBean bean1 = new InfoBean();
        try {
            JSONObject object2 = new JSONObject(result);
            bean1.setResourceId(object2.optString("resourceid", ""));
            bean1.setResName(object2.optString("resname", ""));
            bean1.setInfoId(object2.optString("titleid",""));
            bean1.setInfotitle(object2.optString("titletext",""));
            // Unlike the list parsers, this one sets no mark, keeps imageurl unchanged, reads url
            // directly and sets no download url.
            bean1.setTitleSubtext(object2.optString("titlesubtext","").replaceAll(" ",""));
            bean1.setSubTilte(object2.optString("subtitle",""));
            bean1.setTime(object2.optString("time",""));
            bean1.setSource(object2.optString("source",""));
            bean1.setOrderId(object2.optInt("orderid",0));
            bean1.setImageurl(object2.optString("imageurl",""));
            bean1.setUrl(object2.optString("url",""));
            bean1.setTopId(object2.optInt("topid",0));
            bean1.setPoiLocation(object2.optString("poilocation", ""));
            bean1.setPoitype(object2.optString("poitype",""));
            bean1.setAddress(object2.optString("address",""));
            bean1.setInfoType(object2.optString("infotype",""));
            bean1.setListType(object2.optString("listtype",""));
            bean1.setZtid(object2.optString("ztid",""));
            bean1.setZname(object2.optString("zname",""));
            bean1.setCommentcount(object2.optInt("commentcount",0));
            bean1.setIscomment(object2.optInt("iscomment",1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean1;
    }

    /**
     * 解析推荐列表
     * @param result: 数据
     * @return InfoListEntity列表
     */
    public List<InfoListEntity> parserRecommendInfo(String result) {
        List<InfoListEntity> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);

            // Either success equal to true or code equal to 200 counts as success. optString
            // without a default returns an empty string for a missing key, so equals is never
            // called on null.
            if (object.optString("success").equals("true") || object.optString("code","").equals("200")){
                JSONObject data = object.optJSONObject("data");

                // A successful body without a data object becomes a message-only entity, the same
                // shape as the failure branch.
                if (data == null) {
                    InfoListEntity bean = new InfoListEntity();
                    String message = object.optString("msg", "");
                    bean.setMessage(message);
                    list.add(bean);
                    return list;
                }

                // All recommended items go into one entity. A missing inner data array throws on
                // length(), and the catch then returns an empty list.
                JSONArray array = data.optJSONArray("data");

                InfoListEntity bean = new InfoListEntity();
                List<InfoBean> list1 = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object2 = array.optJSONObject(i);
                    String resourceid = object2.optString("colId", "");
                    // resourceid is overwritten on each pass, so the entity keeps the colId of the
                    // last item; with no items it is never set.
                    bean.setResourceid(resourceid);

                    InfoBean bean1 = new InfoBean();
                    bean1.setMark("c");
                    bean1.setResourceId(resourceid);
                    bean1.setResName("");
                    // The field names differ from parserInfo: iid, title, firstPicPath and infoUrl
                    // map onto the same bean setters, and resname is always empty.
                    bean1.setInfoId(object2.optString("iid", ""));
                    bean1.setInfotitle(object2.optString("title", ""));
                    // subTitle feeds two setters: titleSubtext with spaces removed, and subTilte
                    // as received.
                    bean1.setTitleSubtext(object2.optString("subTitle", "").replaceAll(" ", ""));
                    bean1.setSubTilte(object2.optString("subTitle", ""));
                    bean1.setTime(object2.optString("time", ""));
                    bean1.setSource(object2.optString("source", ""));
                    bean1.setOrderId(object2.optInt("orderid", 0));
                    bean1.setImageurl(object2.optString("firstPicPath", "").replaceAll("_source", "_middle"));
                    bean1.setUrl(object2.optString("url",""));
                    bean1.setDownUrl(object2.optString("infoUrl",""));
                    bean1.setTopId(object2.optInt("topid", 0));
                    bean1.setPoiLocation(object2.optString("poilocation", ""));
                    bean1.setPoitype(object2.optString("poitype",""));
                    bean1.setAddress(object2.optString("address",""));
                    bean1.setInfoType(object2.optString("infoType",""));
                    bean1.setListType(object2.optString("infoListType",""));
                    bean1.setZtid(object2.optString("ztid",""));
                    bean1.setZname(object2.optString("zname",""));
                    bean1.setCommentcount(object2.optInt("commentcount",0));
                    bean1.setIscomment(object2.optInt("iscomment",1));
                    bean1.setAudiotime(object2.optString("audiotime", ""));
                    bean1.setAudiourl(object2.optString("audiourl",""));
                    bean1.setTagname(object2.optString("tagname", ""));
                    bean1.setTagcolor(object2.optString("tagcolor",""));
                    bean1.setVisitcount(object2.optString("visitcount",""));

                    list1.add(bean1);
                }
                bean.setInfo(list1);
                list.add(bean);

            } else {
                // A failure body yields a single entity holding the server's msg, or an empty
                // string when msg is absent.
                InfoListEntity bean = new InfoListEntity();
                String message = object.optString("msg", "");
                bean.setMessage(message);
                list.add(bean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
