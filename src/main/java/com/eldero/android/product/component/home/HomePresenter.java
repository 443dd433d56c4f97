/*
 * Loads a channel's home blocks from the jmportalnzjk gateway's homeresource and maps each
 * resource into a ResourceBean with its infos and light apps. loadColumns shows the answer last
 * kept in SPUtils under the channel's key. loadHomeData fetches a fresh answer and keeps it only
 * when it has blocks. Calling loadColumns first lets the kept blocks appear before the server
 * answers. Kept and fresh answers go through the same parse.
 */
package com.eldero.android.product.component.home;

import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.infolist.InfoBeanParser;
import com.eldero.android.product.component.lightapp.LightAppBean;
import com.eldero.android.product.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The blocks of a channel's home page from the jmportal gateway ("homeresource" by channelid):
 * each block a column with its infos or its light apps. The last answer is kept, so the page shows
 * it at once on the next visit.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Joined with the channel id, so each channel keeps its own answer; a null id gives a key
     * ending in "null".
     */
    private static final String KEPT_KEY = "component_home_";

    /** The blocks as last kept on the device. */
    public void loadColumns(String channelId) {
        String kept = SPUtils.init().getString(KEPT_KEY + channelId, "");
        // If nothing is kept, or there is no view, nothing is shown. A kept answer that no longer
        // parses yields no blocks and shows an empty list.
        if (!StringUtils.isEmpty(kept) && getView() != null) {
            getView().showResourceList(parse(kept));
        }
    }

    /** The blocks from the server. */
    public void loadHomeData(String channelId) {
        Map<String, String> params = new HashMap<>();
        params.put("siteid", AppConfig.SITE_ID);
        params.put("siteId", AppConfig.SITE_ID);
        // A null channel is sent as an empty id, while the kept key still uses the null.
        params.put("channelid", channelId == null ? "" : channelId);
        HttpClient.request("jmportalnzjk", "homeresource", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                List<ResourceBean> blocks = parse(data);
                // An answer with no blocks, including an unreadable one, is not kept, so the last
                // good answer stays for the next visit.
                if (blocks.isEmpty()) {
                    getView().showEmptyView();
                    return;
                }
                // The raw answer is kept rather than the blocks, and loadColumns parses it again.
                SPUtils.init().put(KEPT_KEY + channelId, data);
                getView().showResourceList(blocks);
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().toastMessage(msg);
                    getView().showEmptyView();
                }
            }
        });
    }

    /** Same column fields as the column lists (title the id, code the name), with the block's contents. */
    private static List<ResourceBean> parse(String data) {
        List<ResourceBean> blocks = new ArrayList<>();
        try {
            // The home blocks sit under "resource" in the singular, unlike the "resources" of
            // inquireCollect.
            JSONArray resources = new JSONObject(data).optJSONArray("resource");
            for (int i = 0; resources != null && i < resources.length(); i++) {
                // getJSONObject throws on an entry that is not an object. The catch then returns
                // the blocks read before it, so one bad entry cuts off the rest of the page.
                JSONObject resource = resources.getJSONObject(i);
                ResourceBean block = new ResourceBean();
                block.setTitle(resource.optString("resourceid"));
                block.setCode(resource.optString("resourcename"));
                block.setDescription(resource.optString("resourcetype"));
                block.setType(resource.optString("commontype"));
                block.setPageId(resource.optString("pageid"));
                // A missing infolist or lightapps array gives an empty list, never null.
                block.setInfoList(InfoBeanParser.parseList(resource.optJSONArray("infolist")));
                block.setLightApps(lightApps(resource.optJSONArray("lightapps")));
                blocks.add(block);
            }
        } catch (JSONException e) {
            // an unreadable answer shows no blocks
        }
        return blocks;
    }

    /**
     * Entries that are not objects are skipped. Each app's name fills name, appName and title, and
     * its icon fills both icon and iconUrl, so a reader of either field finds it.
     */
    private static List<LightAppBean> lightApps(JSONArray apps) {
        List<LightAppBean> list = new ArrayList<>();
        for (int i = 0; apps != null && i < apps.length(); i++) {
            JSONObject app = apps.optJSONObject(i);
            if (app == null) {
                continue;
            }
            LightAppBean bean = new LightAppBean();
            bean.setAppId(app.optString("appid"));
            bean.setName(app.optString("appname"));
            bean.setAppName(app.optString("appname"));
            bean.setTitle(app.optString("appname"));
            bean.setUrl(app.optString("appurl"));
            bean.setIcon(app.optString("icon"));
            bean.setIconUrl(app.optString("icon"));
            list.add(bean);
        }
        return list;
    }
}
