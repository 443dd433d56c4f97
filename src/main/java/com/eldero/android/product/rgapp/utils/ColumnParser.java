/*
 * Turns a JSON column response into a ColumnEntity: the top-level flag plus one ResourceBean per
 * element of the resource array, with every field read with a default when missing. The caller's
 * id is stamped on each bean as a channel id or a category id. In channel mode only the first
 * eight beans are marked as shown.
 */
package com.eldero.android.product.rgapp.utils;

import com.eldero.android.bean.ColumnEntity;
import com.eldero.android.bean.ResourceBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColumnParser {
    /**
     * Returns null for a null, empty or "{}" response. Any other input yields an entity, even if
     * parsing fails partway.
     */
    public ColumnEntity parseCol(String response, String channelId, boolean isChannel) {
        List<ResourceBean> resourceChannelList;//根据返回的资源id信息的列表
        ColumnEntity columnEntity = new ColumnEntity();
        if (null != response && !"".equals(response) && !"{}".equals(response)) {
            try {
                JSONObject resObject = new JSONObject(response);
                columnEntity.setFlag(resObject.optString("flag", ""));
                JSONArray resJsonArray = resObject.optJSONArray("resource");
                resourceChannelList = new ArrayList<>();
                // Without a resource array, the entity carries only the flag and no list is set.
                if (null == resJsonArray) {
                    return columnEntity;
                }
                for (int channelIndex = 0; channelIndex < resJsonArray.length(); channelIndex++) {
                    JSONObject channelJsonObject = resJsonArray.optJSONObject(channelIndex);
                    ResourceBean categoryEntityChannel = new ResourceBean();
                    categoryEntityChannel.setResourceId(channelJsonObject.optString("resourceid", ""));
                    categoryEntityChannel.setInventtype(channelJsonObject.optString("inventtype", ""));
                    categoryEntityChannel.setResourceName(channelJsonObject.optString("resourcename", ""));
                    categoryEntityChannel.setCommonType(channelJsonObject.optString("commontype", ""));
                    categoryEntityChannel.setHudongType(channelJsonObject.optString("hudongtype", ""));
                    categoryEntityChannel.setParid(channelJsonObject.optString("parid", ""));
                    //区分是 频道 还是 分类
                    if (isChannel) {
                        categoryEntityChannel.setChannelid(channelId);
                    } else {
                        categoryEntityChannel.setCateid(channelId);
                    }
                    categoryEntityChannel.setHudongUrl(channelJsonObject.optString("hudongurl", ""));
                    categoryEntityChannel.setLightapptype(channelJsonObject.optString("lightapptype", ""));
                    categoryEntityChannel.setLightappurl(channelJsonObject.optString("lightappurl", ""));
                    categoryEntityChannel.setResourceType(channelJsonObject.optString("resourcetype", ""));
                    categoryEntityChannel.setCateimgUrl(channelJsonObject.optString("cateimgurl", ""));
                    categoryEntityChannel.setIslogin(channelJsonObject.optString("islogin", ""));
                    categoryEntityChannel.setBannerid(channelJsonObject.optString("bannerid", ""));
                    // Numeric fields default to 0 except iscomment, which defaults to 1.
                    // isshowtopview, showtype and isorder default to "0", and isorder is stored as
                    // isSubcrible.
                    categoryEntityChannel.setOrderid(channelJsonObject.optInt("orderid", 0));
                    categoryEntityChannel.setWeibotype(channelJsonObject.optString("weibotype", ""));
                    categoryEntityChannel.setIscomment(channelJsonObject.optInt("iscomment", 1));
                    categoryEntityChannel.setIssearch(channelJsonObject.optInt("issearch", 0));
                    categoryEntityChannel.setTime(channelJsonObject.optString("time", ""));
                    categoryEntityChannel.setIsshowtopview(channelJsonObject.optString("isshowtopview", "0"));
                    categoryEntityChannel.setShowtype(channelJsonObject.optString("showtype", "0"));
                    categoryEntityChannel.setSpec(channelJsonObject.optString("spec", ""));
                    categoryEntityChannel.setIsSubcrible(channelJsonObject.optString("isorder", "0"));
                    categoryEntityChannel.setBgpicpath(channelJsonObject.optString("bgpicpath", ""));
                    //频道 默认 显示 前8个栏目
                    if (isChannel && channelIndex < 8) {
                        categoryEntityChannel.setIsShow("1");
                    } else {
                        categoryEntityChannel.setIsShow("0");
                    }
                    resourceChannelList.add(categoryEntityChannel);
                }
                // The list is attached only after every element has been parsed, so an exception
                // midway leaves the entity without a resource list.
                columnEntity.setResource(resourceChannelList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return columnEntity;
        } else {
            return null;
        }
    }

}
