/*
 * Loads the columns of a category and then, in parallel, the first page of infos of each column.
 * It delivers the filled list to an InfoListView once every column has answered. The four public
 * column entry points run the same two-stage request and differ only in the view method that gets
 * the result, chosen by the int tag passed along. The presenter also lists app columns and number
 * accounts and changes a follow. Every failure goes through failed, and every view call first
 * checks that a view is still attached.
 */
package com.eldero.android.product.module.home.infolist;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.InfoBeanParser;
import com.eldero.android.product.data.banner.model.BannerBean;
import com.eldero.android.product.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The columns of a category ("catescol"), in their order, each filled with its first page of infos
 * ("columninfolist"); the page is handed on once every column has answered.
 */
public class InfoListPresenter extends BasePresenter<InfoListView> {

    private static final String APP_ID = "jmportalnzjk";
    /**
     * Tags passed through requestResources to requestInfos to pick the view method: SHOW goes to
     * showResourceList, REFRESH to refreshResourceList, TOPICS to showTopicList and RESOURCES to
     * showResources.
     */
    private static final int SHOW = 0;
    private static final int REFRESH = 1;
    private static final int TOPICS = 2;
    private static final int RESOURCES = 3;

    /**
     * Answers through showResourceList; refreshResourceList sends the same request but answers
     * through refreshResourceList.
     */
    public void requestResourceList(String cateId) {
        requestResources(cateId, SHOW);
    }

    public void refreshResourceList(String cateId) {
        requestResources(cateId, REFRESH);
    }

    /** The topics of a category: its columns with their infos, to showTopicList. */
    public void loadTopicList(String cateId) {
        requestResources(cateId, TOPICS);
    }

    /** Requests the columns of a category for the recommend page: showResources. */
    public void requestResources(String cateId) {
        requestResources(cateId, RESOURCES);
    }

    /** The apps of an app column: its infos as banner entries (title, picture, address), to showAppList. */
    public void requestAppList(String resourceId) {
        Map<String, String> params = siteParams();
        params.put("resourceid", resourceId == null ? "" : resourceId);
        params.put("type", "1");
        HttpClient.request(APP_ID, "columninfolist", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                List<BannerBean> apps = new ArrayList<>();
                try {
                    // Each info becomes a banner entry, with summary as the title, the image as
                    // the picture and typeName as the address.
                    for (InfoBean info : InfoBeanParser.parseList(new JSONObject(data).optJSONArray("infolist"))) {
                        BannerBean app = new BannerBean();
                        app.setTitle(info.getSummary());
                        app.setImgUrl(info.getImageUrl());
                        app.setUrl(info.getTypeName());
                        apps.add(app);
                    }
                } catch (Exception e) {
                    // Any parse error drops the whole list and reaches the view only as subFailed.
                    failed(e.getMessage());
                    return;
                }
                // The app list is built before the view check, so a detached view only discards
                // it.
                if (getView() != null) {
                    getView().showAppList(apps);
                }
            }

            @Override
            public void onFail(String msg) {
                failed(msg);
            }
        });
    }

    /**
     * The number accounts of a column ("" all of them) for the reader userId (type "2"), each marked
     * followed ("1") or not ("0") in extraJson; a guest (type "1") gets them all "0". To showNumList.
     */
    public void requestNumList(String resourceId, String userId, String type) {
        Map<String, String> params = siteParams();
        params.put("resourceid", resourceId == null ? "" : resourceId);
        params.put("userId", userId == null ? "" : userId);
        params.put("type", type == null ? "" : type);
        HttpClient.request(APP_ID, "numlist", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                List<ResourceBean> numbers;
                try {
                    // A missing resource array gives an empty list, not a failure; parse errors go
                    // to subFailed.
                    com.alibaba.fastjson.JSONArray resource = com.alibaba.fastjson.JSON.parseObject(data).getJSONArray("resource");
                    numbers = resource == null ? new ArrayList<>() : resource.toJavaList(ResourceBean.class);
                } catch (RuntimeException e) {
                    failed(e.getMessage());
                    return;
                }
                if (getView() != null) {
                    getView().showNumList(numbers);
                }
            }

            @Override
            public void onFail(String msg) {
                failed(msg);
            }
        });
    }

    /** Follows the number account numId for userId (status 1): onSubscribeChanged(position, 1). */
    public void subscribeNum(String numId, String userId, int position, int status) {
        // Both entry points send status unchanged as state, so the direction is set by status
        // alone, not by which method is called.
        changeSubscription(numId, userId, position, status);
    }

    /** Stops following it (status 2): onSubscribeChanged(position, 2). */
    public void unsubscribeNum(String numId, String userId, int position, int status) {
        changeSubscription(numId, userId, position, status);
    }

    private void changeSubscription(String numId, String userId, int position, int status) {
        Map<String, String> params = siteParams();
        params.put("numId", numId == null ? "" : numId);
        params.put("userId", userId == null ? "" : userId);
        params.put("state", String.valueOf(status));
        HttpClient.request(APP_ID, "numsubscribe", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                JSONObject answer;
                try {
                    answer = new JSONObject(data);
                } catch (Exception e) {
                    failed(e.getMessage());
                    return;
                }
                // A missing success flag counts as failure. On success the view gets back the same
                // position and status it asked with.
                if (!answer.optBoolean("success", false)) {
                    failed(answer.optString("message"));
                } else if (getView() != null) {
                    getView().onSubscribeChanged(position, status);
                }
            }

            @Override
            public void onFail(String msg) {
                failed(msg);
            }
        });
    }

    /**
     * answer is one of the tags above and is only carried forward to requestInfos.
     */
    private void requestResources(String cateId, int answer) {
        Map<String, String> params = siteParams();
        params.put("cateid", cateId == null ? "" : cateId);
        HttpClient.request(APP_ID, "catescol", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                List<ResourceBean> columns = new ArrayList<>();
                try {
                    JSONArray resources = new JSONObject(data).optJSONArray("resource");
                    for (int i = 0; resources != null && i < resources.length(); i++) {
                        JSONObject resource = resources.getJSONObject(i);
                        // Only entries whose parid is cateId are columns of the category;
                        // String.valueOf keeps a null cateId from throwing.
                        if (String.valueOf(cateId).equals(resource.optString("parid"))) {
                            columns.add(parse(resource));
                        }
                    }
                } catch (Exception e) {
                    failed(e.getMessage());
                    return;
                }
                // A stable sort by orderid, so equal orders keep the server's order.
                Collections.sort(columns, (a, b) -> a.getSort() - b.getSort());
                // With no columns, requestInfos would send nothing and never answer. So the empty
                // view is shown here and the chain stops.
                if (columns.isEmpty()) {
                    if (getView() != null) {
                        getView().showEmptyView();
                    }
                    return;
                }
                requestInfos(columns, answer);
            }

            @Override
            public void onFail(String msg) {
                failed(msg);
            }
        });
    }

    /** Fills each column with its infos; a column the server does not answer stays empty. */
    private void requestInfos(List<ResourceBean> columns, int answer) {
        // Counts the columns still waiting. It is an array so the anonymous callbacks can
        // decrement it, since captured locals must be effectively final.
        int[] waiting = {columns.size()};
        for (ResourceBean column : columns) {
            // Each column starts with an empty list, so a column whose answer fails is handed on
            // with an empty list rather than none.
            column.setInfoList(new ArrayList<>());
            Map<String, String> params = siteParams();
            params.put("resourceid", column.getTitle());
            params.put("type", "1");
            // All info requests go out at once, and the list keeps its sorted order whatever order
            // the answers come in.
            HttpClient.request(APP_ID, "columninfolist", params, new HttpClient.HttpCallback() {
                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject object = new JSONObject(data);
                        // Only an answer marked success replaces the list; a missing flag leaves
                        // it empty.
                        if (object.optBoolean("success", false)) {
                            column.setInfoList(InfoBeanParser.parseList(object.optJSONArray("infolist")));
                        }
                    } catch (Exception e) {
                        // the column stays empty
                    }
                    // Success, failure and parse errors each count down once.
                    answered();
                }

                @Override
                public void onFail(String msg) {
                    answered();
                }

                private void answered() {
                    // The answer that brings the count to zero hands on the whole list. With 3
                    // columns, the third answer to arrive, whichever column it is for, takes the
                    // count from 1 to 0. If the view has gone by then, nothing is delivered.
                    if (--waiting[0] > 0 || getView() == null) {
                        return;
                    }
                    if (answer == REFRESH) {
                        getView().refreshResourceList(columns);
                    } else if (answer == TOPICS) {
                        getView().showTopicList(columns);
                    } else if (answer == RESOURCES) {
                        getView().showResources(columns);
                    } else {
                        // SHOW and any other tag end here.
                        getView().showResourceList(columns);
                    }
                }
            });
        }
    }

    /**
     * The central failure path: it passes msg to subFailed when a view is attached and otherwise
     * drops it.
     */
    private void failed(String msg) {
        if (getView() != null) {
            getView().subFailed(msg);
        }
    }

    /** Same fields as the other column readers: title the id, code the name, extra the spec. */
    private static ResourceBean parse(JSONObject resource) {
        // Besides those fields, it copies resourcetype into description, commontype into type and
        // weibotype into resourceName. Missing fields become "" and a missing orderid becomes 0.
        ResourceBean column = new ResourceBean();
        column.setTitle(resource.optString("resourceid"));
        column.setCode(resource.optString("resourcename"));
        column.setDescription(resource.optString("resourcetype"));
        column.setType(resource.optString("commontype"));
        column.setResourceName(resource.optString("weibotype"));
        column.setParId(resource.optString("parid"));
        column.setExtra(resource.optString("spec"));
        column.setSort(resource.optInt("orderid", 0));
        return column;
    }

    private static Map<String, String> siteParams() {
        // A new map is made on each call, so each request adds its own keys; the site id goes
        // under both siteid and siteId.
        Map<String, String> params = new HashMap<>();
        params.put("siteid", AppConfig.SITE_ID);
        params.put("siteId", AppConfig.SITE_ID);
        return params;
    }
}
