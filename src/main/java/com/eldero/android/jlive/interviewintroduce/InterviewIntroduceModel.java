/*
 * Looks up one LiveData row in the local greenDAO database by its Iid and exposes it as an
 * Observable, with threading taken from RxSchedulers.applySchedulers.
 */
package com.eldero.android.jlive.interviewintroduce;

import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.jlive.LiveDataDao;
import com.eldero.android.jlive.live.bean.LiveData;
import com.eldero.android.jlive.utlis.LiveDbUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class InterviewIntroduceModel {

    /**
     * Emits the single row whose Iid equals id, if present, then completes.
     */
    public Observable<LiveData> querySubjectById(String id) {
        return Observable.create((ObservableEmitter<LiveData> emitter) -> {
                    // The query runs inside create, so it executes on each subscription rather
                    // than when querySubjectById is called. greenDAO's unique() returns null for
                    // no match.
                    LiveData subject = LiveDbUtils.getInstance().livedata().queryBuilder()
                            .where(LiveDataDao.Properties.Iid.eq(id))
                            .build().unique();
                    // A miss emits nothing and goes straight to onComplete, which the presenter
                    // turns into the empty state.
                    if (subject != null) {
                        emitter.onNext(subject);
                    }
                    emitter.onComplete();
                }
        ).compose(RxSchedulers.applySchedulers());
    }
}
