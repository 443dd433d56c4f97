/*
 * Holds one shared greenDAO database stack for the process: init opens a writable database through
 * DevOpenHelper, wraps it in a DaoMaster and starts a DaoSession, which getDaoSession and the
 * resource accessor then hand out. Call init before using any DAO. close clears the session and
 * closes the helper.
 */
package com.eldero.android.channel.database;

import android.content.Context;

import com.eldero.android.bean.ResourceBean;
import com.eldero.android.product.DaoMaster;
import com.eldero.android.product.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * 初始化数据库 通用数据库
 */
public class ChanDbUtils {

    private DaoMaster.DevOpenHelper mHelper;
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ChanDbUtils singleton = null;

    private static final String DB_NAME = "jmportal.db";

    private ChanDbUtils() {
    }

    public static ChanDbUtils getInstance() {
        if (singleton == null) {
            synchronized (ChanDbUtils.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (singleton == null) {
                    singleton = new ChanDbUtils();
                }
            }
        }
        return singleton;
    }

    /**
     * 初始化数据库
     */
    public void init(Context context) {
        mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        // getWritableDatabase opens or creates the file here. With greenDAO's DevOpenHelper,
        // raising the schema version drops and recreates every table.
        mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }
    public void init(Context context,String dbName){
        mHelper = new DaoMaster.DevOpenHelper(context,dbName,null);
        mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }

    public void close() {
        closeDaoSession();
        closeHelper();
    }

    public void closeDaoSession() {
        if (null != mDaoSession) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    public void closeHelper() {
        if (null != mHelper) {
            mHelper.close();
            mHelper = null;
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }
    /**
     * 资源表
     */
    private static DBManager<ResourceBean, Long> resource;
    public DBManager<ResourceBean, Long> resource(){
        if(resource == null){
            resource = new DBManager<ResourceBean, Long>() {
                @Override
                public AbstractDao<ResourceBean, Long> getAbstractDao() {
                    // The session is read on each call, not when the accessor is built, so the
                    // cached accessor follows the latest init and needs init to have run first.
                    return mDaoSession.getResourceBeanDao();
                }
            };
        }
        return resource;
    }

}
