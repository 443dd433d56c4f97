/*
 * Channel data source registered with ARouter: it posts requests to the portal interfaces named in
 * ChannelConfig, parses the JSON with fastjson, and keeps column rows in the greenDAO resource
 * table reached through ChanDbUtils. The request methods report through RequestCallBack, while the
 * query methods return Observables that run their table query only when subscribed. Column fetches
 * replace every stored row of a channel with the new set, and the query methods then read that set
 * back ordered by orderid. The first-channel request caches its raw response under a version flag
 * kept in SPUtils and falls back to that cache when the network answer is unusable.
 */
package com.eldero.android.channel;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.ResourceBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.channel.bean.FirstEntity;
import com.eldero.android.channel.database.ChanDbUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.http.exception.ApiException;
import com.eldero.android.http.observer.BaseObserver;
import com.eldero.android.http.request.RequestBean;
import com.eldero.android.product.ResourceBeanDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/channel/ChannelModel")
public class ChannelModel implements ChannelService {
    /**
     * Fallback path: reads the response that requestFirst cached under the given flag, parses it
     * into a FirstEntity, and reports msg as the failure text when nothing usable is cached.
     */
    private void queryFirst(String flag, String msg, RequestCallBack<FirstEntity> callBack) {
        // The cache read runs on the io scheduler, and its result is delivered on the Android main
        // thread.
        HttpUtils.queryBean(flag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<RequestBean>() {
            @Override
            public void onSuccess(RequestBean requestBean) {
                // A null bean or an empty data string counts as a miss and is reported with code
                // -1, the same as a read error.
                if (requestBean != null && !StringUtils.isEmpty(requestBean.getData())){
                    FirstEntity firstbean = JSON.parseObject(requestBean.getData(), FirstEntity.class);
                    if (callBack != null){
                        callBack.onSuccess(firstbean);
                    }
                }else {
                    if (callBack != null){
                        callBack.onFail(-1, msg);
                    }
                }
            }

            @Override
            public void onFail(ApiException e) {
                if (callBack != null){
                    callBack.onFail(-1, msg);
                }
            }
        });
    }

    /**
     * 初始化频道数据库
     */
    @Override
    public void initChanDb(Context context) {
        // Every query and write below goes through ChanDbUtils.getInstance(), the object
        // initialised here with the Context.
        ChanDbUtils.getInstance().init(context);
    }

    /**
     * This is the IProvider lifecycle hook; nothing is set up here, and database setup happens
     * only in initChanDb.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * 获取非推荐频道下所有的栏目
     */
    @Override
    public Observable<List<ResourceBean>> backChancates(String channelid, String isshow) {
        // The table query runs inside subscribe, so nothing is read until someone subscribes, and
        // each subscription queries the table again.
        Observable<List<ResourceBean>> observable = Observable.create(new ObservableOnSubscribe<List<ResourceBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ResourceBean>> e) throws Exception {
                // An empty isshow returns every row of the channel; otherwise only rows whose show
                // state equals isshow are returned. Both branches sort by orderid descending, the
                // reverse of queryChancates.
                List<ResourceBean> resourceList = StringUtils.isEmpty(isshow) ? ChanDbUtils.getInstance().resource().queryBuilder().where(ResourceBeanDao.Properties.Channelid.eq(channelid)).orderDesc(ResourceBeanDao.Properties.Orderid).build().list() : ChanDbUtils.getInstance().resource().queryBuilder().where(ResourceBeanDao.Properties.Channelid.eq(channelid), ResourceBeanDao.Properties.IsShow.eq(isshow)).orderDesc(ResourceBeanDao.Properties.Orderid).build().list();
                e.onNext(resourceList);
                e.onComplete();
            }
        });
        // The threads used for subscription and delivery come from RxSchedulers.applySchedulers().
        return observable.compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<List<ResourceBean>> queryChancates(String channelid, String isshow) {
        Observable<List<ResourceBean>> observable = Observable.create(new ObservableOnSubscribe<List<ResourceBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ResourceBean>> e) throws Exception {
                // This uses the same filter as backChancates but sorts ascending, so rows come
                // back in the 0..n-1 order that updateOrderId writes.
                List<ResourceBean> resourceList = StringUtils.isEmpty(isshow) ? ChanDbUtils.getInstance().resource().queryBuilder().where(ResourceBeanDao.Properties.Channelid.eq(channelid)).orderAsc(ResourceBeanDao.Properties.Orderid).build().list() : ChanDbUtils.getInstance().resource().queryBuilder().where(ResourceBeanDao.Properties.Channelid.eq(channelid), ResourceBeanDao.Properties.IsShow.eq(isshow)).orderAsc(ResourceBeanDao.Properties.Orderid).build().list();
                e.onNext(resourceList);
                e.onComplete();
            }
        });
        return observable.compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<List<ResourceBean>> queryHomeChancates(String channelid, String isshow) {
        Observable<List<ResourceBean>> observable = Observable.create(new ObservableOnSubscribe<List<ResourceBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ResourceBean>> e) throws Exception {
                // Unlike queryChancates, the unfiltered branch has no orderAsc, so when isshow is
                // empty the rows come back in the table's own order.
                List<ResourceBean> resourceList = StringUtils.isEmpty(isshow) ? ChanDbUtils.getInstance().resource().queryBuilder().where(ResourceBeanDao.Properties.Channelid.eq(channelid)).build().list() : ChanDbUtils.getInstance().resource().queryBuilder().where(ResourceBeanDao.Properties.Channelid.eq(channelid), ResourceBeanDao.Properties.IsShow.eq(isshow)).orderAsc(ResourceBeanDao.Properties.Orderid).build().list();
                e.onNext(resourceList);
                e.onComplete();
            }
        });
        return observable.compose(RxSchedulers.applySchedulers());
    }

    /**
     * 获取频道下的分类（仅取该频道下最后一次查询的分类，频道不相同）
     */
    @Override
    public Observable<List<ResourceBean>> queryCates(String channelid, String cateid) {
        Observable<List<ResourceBean>> observable = Observable.create(new ObservableOnSubscribe<List<ResourceBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ResourceBean>> e) throws Exception {
                // Rows must match both conditions, Cateid equal to the channelid argument and
                // Parid equal to cateid, and are sorted by orderid ascending.
                List<ResourceBean> resourceList = ChanDbUtils.getInstance().resource().queryBuilder().where(ResourceBeanDao.Properties.Cateid.eq(channelid), ResourceBeanDao.Properties.Parid.eq(cateid)).orderAsc(ResourceBeanDao.Properties.Orderid).build().list();
                e.onNext(resourceList);
                e.onComplete();
            }
        });
        return observable.compose(RxSchedulers.applySchedulers());
    }


    /**
     * 频道第一次请求
     */
    @Override
    public void requestFirst(RequestCallBack<FirstEntity> callBack) {
        // The flag from the last good response is sent back to the server, and it also keys the
        // cached copy that queryFirst reads.
        String flag = SPUtils.init().getString("firstFalg");
        String url = ChannelConfig.CHANNEL_FIRST_ID;
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, url).upForms("flag", flag).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String resultBean) {
                JSONObject resultJsonObj = JSON.parseObject(resultBean);
                // When the body cannot be parsed, this falls back to the cache with the generic
                // request-error text.
                if (resultJsonObj == null) {
                    queryFirst(flag,BaseConfig.MSG_REQUEST_ERROR,callBack);
                    return;
                }
                String msg = resultJsonObj.getString("message");
                FirstEntity firstbean = JSON.parseObject(resultBean, FirstEntity.class);
                // A non-empty flag in the parsed entity is the only success test; the response's
                // message is kept only for the fallback.
                if (firstbean != null && !StringUtils.isEmpty(firstbean.getFlag())) {
                    // The new flag is saved before caching, so the next call sends it and a later
                    // fallback reads the copy stored under it.
                    SPUtils.init().put("firstFalg", firstbean.getFlag());
                    // The write runs on the io scheduler and is not awaited; callBack.onSuccess
                    // fires right after the write is started.
                    HttpUtils.insertBean(firstbean.getFlag(), resultBean).subscribeOn(Schedulers.io()).subscribe(result -> {
                    }, throwable -> {
                        // A failed write only leaves no cached copy for this flag.
                    });
                    if (callBack != null) {
                        callBack.onSuccess(firstbean);
                    }
                } else {
                    // An entity with no flag falls back to the cache, reporting the server's
                    // message if the cache misses.
                    queryFirst(flag,msg,callBack);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // The cache fallback happens only when a callback exists, since its sole output
                // goes to that callback.
                if (callBack != null) {
                    queryFirst(flag,msg,callBack);
                }
            }
        });
    }

    @Override
    public void updateIsShow(ResourceBean allcolbean, String isshow) {
        // The bean is written as it stands, so the caller must set its show state first; the write
        // runs on a new thread and this method returns at once.
        new Thread(() -> ChanDbUtils.getInstance().resource().updateInTx(allcolbean)).start();
    }

    /**
     * 更改order
     */
    @Override
    public void updateOrderId(List<ResourceBean> allcolbeans, String isshow) {
        // Orders are rewritten from list position: for [A, B, C], A gets 0, B gets 1 and C gets 2,
        // and then all three are saved in one transaction. The caller's beans are changed on this
        // background thread.
        new Thread(() -> {
            for (int i = 0; i < allcolbeans.size(); i++) {
                allcolbeans.get(i).setOrderid(i);
            }
            ChanDbUtils.getInstance().resource().updateInTx(allcolbeans);
        }).start();
    }

    /**
     * 频道CATES栏目获取
     */
    @Override
    public void requestColCate(String channelid, String cateid, RequestCallBack<List<ResourceBean>> callBack) {
        String url = ChannelConfig.CATES_INTERFACE_ID;
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, url).upForms("cateid", cateid).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String resultBean) {
                // Every onSuccess path hands over this list, and it stays empty unless new rows
                // are built below.
                List<ResourceBean> dataList = new ArrayList<>();
                if (StringUtils.isEmpty(resultBean)) {
                    if (callBack != null) {
                        callBack.onSuccess(dataList);
                    }
                    return;
                }
                JSONObject jsonObj = JSON.parseObject(resultBean);
                JSONArray resourceJsonAry = jsonObj.getJSONArray("resource");
                String flag = jsonObj.getString("flag");
                // The version flag is stored per channelid, with -1 passed as the default for a
                // channel not seen before.
                String oldflag = SPUtils.init().getString("chancates_" + channelid, "-1");
                // Example: with stored flag v3, a response with flag v3 and four resources passes
                // an empty list and leaves the table unchanged; a response with flag v4 stores v4
                // and rebuilds the rows.
                if (resourceJsonAry != null && resourceJsonAry.size() != 0 && (flag == null || flag.equals(oldflag))) { //版本标识为空或与之前的版本一致，则取数据库的数据
                    if (callBack != null) {
                        callBack.onSuccess(dataList);
                    }
                } else { //新的数据需要处理显示
                    if (flag != null) {
                        SPUtils.init().put("chancates_" + channelid, flag);
                    }
                    // An empty resource array still records a new flag above, but it passes an
                    // empty list and leaves the stored rows in place.
                    if (resourceJsonAry == null || resourceJsonAry.size() == 0) {
                        if (callBack != null) {
                            callBack.onSuccess(dataList);
                        }
                    } else {
                        // The first resource acts as the parent: it is never stored, and of the
                        // remaining entries only those whose parid equals its resourceid are kept.
                        // For [A(id 10), B(parid 10), C(parid 7)], only B is saved.
                        String firstid = resourceJsonAry.getJSONObject(0).getString("resourceid");
                        if (resourceJsonAry.size() >= 2) {
                            for (int i = 1; i < resourceJsonAry.size(); i++) { //从索引为1的开始遍历
                                JSONObject resourceJson = resourceJsonAry.getJSONObject(i);
                                if (firstid.equals(resourceJson.getString("parid"))) { //只保留第一个栏目的子栏目
                                    ResourceBean allcolbean = new ResourceBean();
                                    allcolbean.setChannelid(channelid);
                                    allcolbean.setResourceId(resourceJson.getString("resourceid"));
                                    allcolbean.setParid(resourceJson.getString("parid"));
                                    allcolbean.setResourceName(resourceJson.getString("resourcename"));
                                    allcolbean.setOrderid(resourceJson.getIntValue("orderid"));
                                    allcolbean.setSpec(resourceJson.getString("spec"));
                                    allcolbean.setIsShow("1"); //默认显示
                                    dataList.add(allcolbean);
                                }
                            }
                        }
                        // Delete-then-insert replaces all of the channel's rows with dataList,
                        // which is empty when no entry matched the first id; this delete does not
                        // detach cached entity objects.
                        ChanDbUtils.getInstance().resource().queryBuilder().where(ResourceBeanDao.Properties.Channelid.eq(channelid))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                        ChanDbUtils.getInstance().resource().insertInTx(dataList);
                        if (callBack != null) {
                            callBack.onSuccess(dataList);
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (callBack != null) {
                    callBack.onFail(errorCode, msg);
                }
            }
        });
    }


    /**
     * 请求频道栏目URL
     */
    @Override
    public void requestColUrl(String channelid, RequestCallBack<String> callBack) {
        String url = ChannelConfig.CHANCATES_INTERFACE_ID;
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, url).upForms("channelid", channelid).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String resultBean) {
                // An empty body and an empty resource array both succeed with an empty string
                // rather than failing.
                if (StringUtils.isEmpty(resultBean)) {
                    if (callBack != null) {
                        callBack.onSuccess("");
                    }
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(resultBean);
                JSONArray resourceAry = jsonObject.getJSONArray("resource");
                if (resourceAry == null || resourceAry.size() == 0) {
                    if (callBack != null) {
                        callBack.onSuccess("");
                    }
                    return;
                }
                // Only the first resource's resourceid is returned, and later entries are ignored.
                JSONObject showObj = resourceAry.getJSONObject(0);
                String resourceid = showObj.getString("resourceid");
                if (callBack != null) {
                    callBack.onSuccess(resourceid);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (callBack != null) {
                    callBack.onFail(errorCode, msg);
                }
            }
        });
    }

    /**
     * 频道二级栏目获取
     */
    @Override
    public void requestNextCol(String channelid, RequestCallBack<List<ResourceBean>> callBack) {
        String url = ChannelConfig.NEXT_LEVEL_CATES_ID;
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, url).upForms("channelId", channelid).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String resultBean) {
                // The failure checks run in order: an unparseable body, then a missing or false
                // success field, then no lists; each reports code -1.
                JSONObject resultJsonObj = JSON.parseObject(resultBean);
                List<ResourceBean> dataList = new ArrayList<>();
                if (resultJsonObj == null) {
                    if (callBack != null) {
                        callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                    }
                    return;
                }
                String msg = resultJsonObj.getString("message");
                if ((resultJsonObj.get("success") == null || !resultJsonObj.getBoolean("success"))) {
                    if (callBack != null) {
                        callBack.onFail(-1, msg);
                    }
                    return;
                }
                // The columns sit at data.lists[0].list, and each entry wraps its fields in a col
                // object.
                JSONObject showdata = resultJsonObj.getJSONObject("data");
                // A missing or empty lists array fails with the server's message even though
                // success was true.
                JSONArray showAry = showdata.getJSONArray("lists");
                if (showAry == null || showAry.size() == 0) {
                    if (callBack != null) {
                        callBack.onFail(-1, msg);
                    }
                    return;
                }
                JSONArray dataAry = showAry.getJSONObject(0).getJSONArray("list");
                // When that list is null or empty, onFail fires with the server's message and the
                // stored rows stay as they were.
                if (dataAry != null && dataAry.size() > 0) {
                    for (int n = 0; n < dataAry.size(); n++) {
                        // The col keys differ from requestColCate's: iid, pid, name and ordernum
                        // fill the id, parent, name and order, and every column starts shown.
                        JSONObject colJsonObj = dataAry.getJSONObject(n).getJSONObject("col");
                        ResourceBean allcolbean = new ResourceBean();
                        allcolbean.setChannelid(channelid);
                        allcolbean.setResourceId(colJsonObj.getString("iid"));
                        allcolbean.setParid(colJsonObj.getString("pid"));
                        allcolbean.setResourceName(colJsonObj.getString("name"));
                        allcolbean.setOrderid(colJsonObj.getIntValue("ordernum"));
                        allcolbean.setIsShow("1");
                        dataList.add(allcolbean);
                    }
                    // As in requestColCate, the channel's stored rows are deleted and replaced by
                    // the new list before the callback fires.
                    ChanDbUtils.getInstance().resource().queryBuilder().where(ResourceBeanDao.Properties.Channelid.eq(channelid))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    ChanDbUtils.getInstance().resource().insertInTx(dataList);
                    if (callBack != null) {
                        callBack.onSuccess(dataList);
                    }
                } else if (callBack != null) {
                    callBack.onFail(-1, msg);
                }

            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (callBack != null) {
                    callBack.onFail(errorCode, msg);
                }
            }
        });
    }

    /**
     * 获取全局的单个参数
     */
    @Override
    public void requestNoticeParameter(RequestCallBack<JSONObject> callback) {
        String url = ChannelConfig.NOTICE_PARAMETER_ID;
        // No form fields are posted with this request.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, url).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String resultBean) {
                JSONObject resultJsonObj = JSON.parseObject(resultBean);
                if (resultJsonObj == null) {
                    if (callback != null) {
                        callback.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                    }
                    return;
                }
                String msg = resultJsonObj.getString("message");
                // A missing or false success field fails with the server's message; otherwise the
                // data object is passed on as it is, even if it is null.
                if ((resultJsonObj.get("success") == null || !resultJsonObj.getBoolean("success"))) {
                    if (callback != null) {
                        callback.onFail(-1, msg);
                    }
                    return;
                }
                JSONObject noticeObj = resultJsonObj.getJSONObject("data");
                if (callback != null) {
                    callback.onSuccess(noticeObj);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (callback != null) {
                    callback.onFail(errorCode, msg);
                }
            }
        });
    }
}
