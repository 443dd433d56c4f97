/*
 * Builds one session's DAOs from the master's shared config map. Each config is cloned before its
 * identity scope is set, so the entity cache belongs to this session and the master's map stays
 * untouched. registerDao then lets the session find each DAO by its entity class.
 */
package com.eldero.android.product;

import com.eldero.android.bean.ResourceBean;
import com.eldero.android.bean.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig resourceBeanDaoConfig;

    private final ResourceBeanDao resourceBeanDao;

    private final DaoConfig userInfoBeanDaoConfig;

    private final UserInfoBeanDao userInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A class not registered in DaoMaster gives null here, and the clone call then fails, so
        // the two files must change together.
        resourceBeanDaoConfig = daoConfigMap.get(ResourceBeanDao.class).clone();
        resourceBeanDaoConfig.initIdentityScope(type);

        resourceBeanDao = new ResourceBeanDao(resourceBeanDaoConfig, this);

        registerDao(ResourceBean.class, resourceBeanDao);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);

        registerDao(UserInfoBean.class, userInfoBeanDao);
    }

    /**
     * Empties the cached entities of both DAOs; the rows in the database stay.
     */
    public void clear() {
        resourceBeanDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
    }

    public ResourceBeanDao getResourceBeanDao() {
        return resourceBeanDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

}
