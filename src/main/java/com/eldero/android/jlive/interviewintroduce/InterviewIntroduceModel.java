package com.eldero.android.jlive.interviewintroduce;

import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.jlive.LiveDataDao;
import com.eldero.android.jlive.live.bean.LiveData;
import com.eldero.android.jlive.utlis.LiveDbUtils;

import h.b.l_2;
import h.b.n_2;

/**
 * Reads interview subjects from the local database.
 */
public class InterviewIntroduceModel {

    /**
     * Emits the single row whose Iid equals id, then completes.
     */
    public l_2<LiveData> querySubjectById(String id) {
        return l_2.create((n_2<LiveData> emitter) -> {
                    LiveData subject = LiveDbUtils.getInstance().livedata().queryBuilder()
                            .where(LiveDataDao.Properties.Iid.eq(id))
                            .build().unique();
                    emitter.onNext(subject);
                    emitter.onComplete();
                }
        ).compose(RxSchedulers.applySchedulers());
    }
}
