/*
 * Wraps single-row writes and reads of the request store in Observables that each emit one value
 * and then complete; the database work runs when the Observable is subscribed.
 */
package com.eldero.android.http.request;

import com.eldero.android.complat.UtilsInit;
import com.eldero.android.http.common.RxSchedulers;

import io.reactivex.Observable;

public class RequestModle {

    /**
     * 向room数据库插入一条数据
     *
     * @param flag 唯一标识
     * @param data 数据
     */
    public Observable<Boolean> insertBean(String flag, String data) {
        // Insert-if-absent: an existing flag emits false and keeps its stored data, otherwise the
        // row is inserted and true is emitted. Example: insertBean("a","x") then
        // insertBean("a","y") emits true, then false, and x stays stored.
        return Observable.<Boolean>create(emitter -> {
            RequestBean queryBean = RequestDatabase.getInstance(UtilsInit.getApp())
                    .requestDao().query(flag);
            if (queryBean != null) {
                emitter.onNext(false);
            } else {
                RequestBean bean = new RequestBean();
                bean.setFlag(flag);
                bean.setData(data);
                RequestDatabase.getInstance(UtilsInit.getApp()).requestDao().insert(bean);
                emitter.onNext(true);
            }
            emitter.onComplete();
        }).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 根据标识从room数据库中查询对应数据
     *
     * @param flag 唯一标识
     */
    public Observable<RequestBean> queryBean(String flag) {
        // The fallback bean has null data and a flag holding the current time, not the requested
        // flag.
        return Observable.<RequestBean>create(emitter -> {
            RequestBean bean = RequestDatabase.getInstance(UtilsInit.getApp())
                    .requestDao().query(flag);
            // No stored row gives an empty bean, which the callers read as not found.
            emitter.onNext(bean != null ? bean : new RequestBean());
            emitter.onComplete();
        }).compose(RxSchedulers.applySchedulers());

    }
}
