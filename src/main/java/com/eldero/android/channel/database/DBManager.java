package com.eldero.android.channel.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库表的增删改查，子类给出表对应的 Dao
 *
 * @param <M> 实体
 * @param <K> 主键
 */
public abstract class DBManager<M, K> {

    public abstract AbstractDao<M, K> getAbstractDao();

    public QueryBuilder<M> queryBuilder() {
        return getAbstractDao().queryBuilder();
    }

    public long insertOrReplace(M entity) {
        return getAbstractDao().insertOrReplace(entity);
    }

    public void insertInTx(Iterable<M> entities) {
        getAbstractDao().insertInTx(entities);
    }

    @SafeVarargs
    public final void insertInTx(M... entities) {
        getAbstractDao().insertInTx(entities);
    }

    public void update(M entity) {
        getAbstractDao().update(entity);
    }

    public void updateInTx(Iterable<M> entities) {
        getAbstractDao().updateInTx(entities);
    }

    @SafeVarargs
    public final void updateInTx(M... entities) {
        getAbstractDao().updateInTx(entities);
    }
}
