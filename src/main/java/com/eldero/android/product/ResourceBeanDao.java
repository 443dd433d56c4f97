/*
 * Maps ResourceBean objects to rows of a 29-column SQLite table for greenDAO. Properties fixes
 * each field's ordinal and column name, and createTable lays the columns out in the same order.
 * The two bindValues overloads write an entity into an insert or update statement, and readEntity
 * fills one from a cursor row. Everything depends on position: the field with ordinal k is bound
 * at statement index k+1 and read at cursor column offset+k. Adding, removing or reordering a
 * field therefore means changing Properties, the CREATE statement, both bindValues bodies and
 * readEntity together.
 */
package com.eldero.android.product;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eldero.android.bean.ResourceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RESOURCE_BEAN", in the form greenDAO generates from the entity.
 */
public class ResourceBeanDao extends AbstractDao<ResourceBean, Long> {

    /**
     * greenDAO's DaoConfig reads TABLENAME and the Properties class by reflection, so both must
     * keep these names; the quoted table name in the SQL below must match.
     */
    public static final String TABLENAME = "RESOURCE_BEAN";

    /**
     * Properties of entity ResourceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key. It is a Long rather than a long so that a new entity can have none, the
         * true flag marks it as the primary key, and its column is _id. Ordinal 0 means statement
         * index 1 and cursor column offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ResourceId = new Property(1, String.class, "resourceId", false, "RESOURCE_ID");
        public final static Property ResourceName = new Property(2, String.class, "resourceName", false, "RESOURCE_NAME");
        public final static Property ResourceType = new Property(3, String.class, "resourceType", false, "RESOURCE_TYPE");
        public final static Property Channelid = new Property(4, String.class, "channelid", false, "CHANNELID");
        public final static Property Parid = new Property(5, String.class, "parid", false, "PARID");
        public final static Property Cateid = new Property(6, String.class, "cateid", false, "CATEID");
        public final static Property IsShow = new Property(7, String.class, "isShow", false, "IS_SHOW");
        /**
         * Orderid is a primitive int, so its column is INTEGER NOT NULL, bindValues binds it with
         * no null check, and readEntity reads it with getInt directly.
         */
        public final static Property Orderid = new Property(8, int.class, "orderid", false, "ORDERID");
        public final static Property Spec = new Property(9, String.class, "spec", false, "SPEC");
        public final static Property Inventtype = new Property(10, String.class, "inventtype", false, "INVENTTYPE");
        public final static Property CommonType = new Property(11, String.class, "commonType", false, "COMMON_TYPE");
        public final static Property HudongType = new Property(12, String.class, "hudongType", false, "HUDONG_TYPE");
        public final static Property HudongUrl = new Property(13, String.class, "hudongUrl", false, "HUDONG_URL");
        public final static Property Lightapptype = new Property(14, String.class, "lightapptype", false, "LIGHTAPPTYPE");
        public final static Property Lightappurl = new Property(15, String.class, "lightappurl", false, "LIGHTAPPURL");
        public final static Property CateimgUrl = new Property(16, String.class, "cateimgUrl", false, "CATEIMG_URL");
        public final static Property Islogin = new Property(17, String.class, "islogin", false, "ISLOGIN");
        public final static Property Bannerid = new Property(18, String.class, "bannerid", false, "BANNERID");
        public final static Property Weibotype = new Property(19, String.class, "weibotype", false, "WEIBOTYPE");
        /**
         * Iscomment and Issearch follow the same primitive int rule as Orderid.
         */
        public final static Property Iscomment = new Property(20, int.class, "iscomment", false, "ISCOMMENT");
        public final static Property Issearch = new Property(21, int.class, "issearch", false, "ISSEARCH");
        public final static Property Time = new Property(22, String.class, "time", false, "TIME");
        public final static Property Isshowtopview = new Property(23, String.class, "isshowtopview", false, "ISSHOWTOPVIEW");
        public final static Property Showtype = new Property(24, String.class, "showtype", false, "SHOWTYPE");
        public final static Property IsSubcrible = new Property(25, String.class, "isSubcrible", false, "IS_SUBCRIBLE");
        public final static Property Bgpicpath = new Property(26, String.class, "bgpicpath", false, "BGPICPATH");
        public final static Property IconPath = new Property(27, String.class, "iconPath", false, "ICON_PATH");
        /**
         * This is the last field: ordinal 28, bound at index 29 and read at offset+28. A new field
         * goes after it with ordinal 29.
         */
        public final static Property ExtraJson = new Property(28, String.class, "extraJson", false, "EXTRA_JSON");
    }

    public ResourceBeanDao(DaoConfig config) {
        super(config);
    }

    public ResourceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is CREATE TABLE IF NOT EXISTS, so a call on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns follow the ordinal order of Properties. The String fields map to nullable
        // TEXT columns and the three int fields to INTEGER NOT NULL. AUTOINCREMENT on _id makes
        // SQLite hand out ids that are never reused after a delete.
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"RESOURCE_ID\" TEXT," + //
                "\"RESOURCE_NAME\" TEXT," + //
                "\"RESOURCE_TYPE\" TEXT," + //
                "\"CHANNELID\" TEXT," + //
                "\"PARID\" TEXT," + //
                "\"CATEID\" TEXT," + //
                "\"IS_SHOW\" TEXT," + //
                "\"ORDERID\" INTEGER NOT NULL," + //
                "\"SPEC\" TEXT," + //
                "\"INVENTTYPE\" TEXT," + //
                "\"COMMON_TYPE\" TEXT," + //
                "\"HUDONG_TYPE\" TEXT," + //
                "\"HUDONG_URL\" TEXT," + //
                "\"LIGHTAPPTYPE\" TEXT," + //
                "\"LIGHTAPPURL\" TEXT," + //
                "\"CATEIMG_URL\" TEXT," + //
                "\"ISLOGIN\" TEXT," + //
                "\"BANNERID\" TEXT," + //
                "\"WEIBOTYPE\" TEXT," + //
                "\"ISCOMMENT\" INTEGER NOT NULL," + //
                "\"ISSEARCH\" INTEGER NOT NULL," + //
                "\"TIME\" TEXT," + //
                "\"ISSHOWTOPVIEW\" TEXT," + //
                "\"SHOWTYPE\" TEXT," + //
                "\"IS_SUBCRIBLE\" TEXT," + //
                "\"BGPICPATH\" TEXT," + //
                "\"ICON_PATH\" TEXT," + //
                "\"EXTRA_JSON\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is DROP TABLE IF EXISTS "RESOURCE_BEAN", which does
        // nothing when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESOURCE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Used for statements made through greenDAO's Database wrapper. The overload below takes a raw
     * SQLiteStatement; the two bodies are the same and must stay the same.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ResourceBean entity) {
        // Compiled statements are reused from one entity to the next, so clearing first sets every
        // parameter back to NULL. Without it, a field that is null now would keep the value bound
        // for the previous entity, because null fields are skipped below.
        stmt.clearBindings();

        Long id = entity.getId();
        // An entity without an id leaves parameter 1 NULL, so on insert SQLite assigns the next
        // _id, which updateKeyAfterInsert then copies back. When the id is set, that value is
        // written as the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String resourceId = entity.getResourceId();
        // A null String is skipped and stored as NULL, while an empty string is bound and stored
        // as empty text; readEntity gives back the same difference.
        if (resourceId != null) {
            stmt.bindString(2, resourceId);
        }

        String resourceName = entity.getResourceName();
        if (resourceName != null) {
            stmt.bindString(3, resourceName);
        }

        String resourceType = entity.getResourceType();
        if (resourceType != null) {
            stmt.bindString(4, resourceType);
        }

        String channelid = entity.getChannelid();
        if (channelid != null) {
            stmt.bindString(5, channelid);
        }

        String parid = entity.getParid();
        if (parid != null) {
            stmt.bindString(6, parid);
        }

        String cateid = entity.getCateid();
        if (cateid != null) {
            stmt.bindString(7, cateid);
        }

        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(8, isShow);
        }
        // Primitive fields are always bound, since an int cannot be null, which matches the NOT
        // NULL column.
        stmt.bindLong(9, entity.getOrderid());

        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(10, spec);
        }

        String inventtype = entity.getInventtype();
        if (inventtype != null) {
            stmt.bindString(11, inventtype);
        }

        String commonType = entity.getCommonType();
        if (commonType != null) {
            stmt.bindString(12, commonType);
        }

        String hudongType = entity.getHudongType();
        if (hudongType != null) {
            stmt.bindString(13, hudongType);
        }

        String hudongUrl = entity.getHudongUrl();
        if (hudongUrl != null) {
            stmt.bindString(14, hudongUrl);
        }

        String lightapptype = entity.getLightapptype();
        if (lightapptype != null) {
            stmt.bindString(15, lightapptype);
        }

        String lightappurl = entity.getLightappurl();
        if (lightappurl != null) {
            stmt.bindString(16, lightappurl);
        }

        String cateimgUrl = entity.getCateimgUrl();
        if (cateimgUrl != null) {
            stmt.bindString(17, cateimgUrl);
        }

        String islogin = entity.getIslogin();
        if (islogin != null) {
            stmt.bindString(18, islogin);
        }

        String bannerid = entity.getBannerid();
        if (bannerid != null) {
            stmt.bindString(19, bannerid);
        }

        String weibotype = entity.getWeibotype();
        if (weibotype != null) {
            stmt.bindString(20, weibotype);
        }
        // Indices 21 and 22 hold ordinals 20 and 21, Iscomment and Issearch.
        stmt.bindLong(21, entity.getIscomment());
        stmt.bindLong(22, entity.getIssearch());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(23, time);
        }

        String isshowtopview = entity.getIsshowtopview();
        if (isshowtopview != null) {
            stmt.bindString(24, isshowtopview);
        }

        String showtype = entity.getShowtype();
        if (showtype != null) {
            stmt.bindString(25, showtype);
        }

        String isSubcrible = entity.getIsSubcrible();
        if (isSubcrible != null) {
            stmt.bindString(26, isSubcrible);
        }

        String bgpicpath = entity.getBgpicpath();
        if (bgpicpath != null) {
            stmt.bindString(27, bgpicpath);
        }

        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(28, iconPath);
        }

        String extraJson = entity.getExtraJson();
        if (extraJson != null) {
            // Index 29 is the last parameter and matches ExtraJson's ordinal 28.
            stmt.bindString(29, extraJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ResourceBean entity) {
        // A reused SQLiteStatement also keeps its old bindings until it is cleared, so the same
        // first step applies here.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(2, resourceId);
        }

        String resourceName = entity.getResourceName();
        if (resourceName != null) {
            stmt.bindString(3, resourceName);
        }

        String resourceType = entity.getResourceType();
        if (resourceType != null) {
            stmt.bindString(4, resourceType);
        }

        String channelid = entity.getChannelid();
        if (channelid != null) {
            stmt.bindString(5, channelid);
        }

        String parid = entity.getParid();
        if (parid != null) {
            stmt.bindString(6, parid);
        }

        String cateid = entity.getCateid();
        if (cateid != null) {
            stmt.bindString(7, cateid);
        }

        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(8, isShow);
        }
        stmt.bindLong(9, entity.getOrderid());

        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(10, spec);
        }

        String inventtype = entity.getInventtype();
        if (inventtype != null) {
            stmt.bindString(11, inventtype);
        }

        String commonType = entity.getCommonType();
        if (commonType != null) {
            stmt.bindString(12, commonType);
        }

        String hudongType = entity.getHudongType();
        if (hudongType != null) {
            stmt.bindString(13, hudongType);
        }

        String hudongUrl = entity.getHudongUrl();
        if (hudongUrl != null) {
            stmt.bindString(14, hudongUrl);
        }

        String lightapptype = entity.getLightapptype();
        if (lightapptype != null) {
            stmt.bindString(15, lightapptype);
        }

        String lightappurl = entity.getLightappurl();
        if (lightappurl != null) {
            stmt.bindString(16, lightappurl);
        }

        String cateimgUrl = entity.getCateimgUrl();
        if (cateimgUrl != null) {
            stmt.bindString(17, cateimgUrl);
        }

        String islogin = entity.getIslogin();
        if (islogin != null) {
            stmt.bindString(18, islogin);
        }

        String bannerid = entity.getBannerid();
        if (bannerid != null) {
            stmt.bindString(19, bannerid);
        }

        String weibotype = entity.getWeibotype();
        if (weibotype != null) {
            stmt.bindString(20, weibotype);
        }
        stmt.bindLong(21, entity.getIscomment());
        stmt.bindLong(22, entity.getIssearch());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(23, time);
        }

        String isshowtopview = entity.getIsshowtopview();
        if (isshowtopview != null) {
            stmt.bindString(24, isshowtopview);
        }

        String showtype = entity.getShowtype();
        if (showtype != null) {
            stmt.bindString(25, showtype);
        }

        String isSubcrible = entity.getIsSubcrible();
        if (isSubcrible != null) {
            stmt.bindString(26, isSubcrible);
        }

        String bgpicpath = entity.getBgpicpath();
        if (bgpicpath != null) {
            stmt.bindString(27, bgpicpath);
        }

        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(28, iconPath);
        }

        String extraJson = entity.getExtraJson();
        if (extraJson != null) {
            stmt.bindString(29, extraJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the entity's first column; a NULL there gives a null key rather than
        // whatever getLong would return for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds an empty ResourceBean and lets the overload below fill every field, so the two read
     * paths never diverge.
     */
    @Override
    public ResourceBean readEntity(Cursor cursor, int offset) {
        ResourceBean entity = new ResourceBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * offset is the cursor column where this entity's columns begin. It is 0 for a plain query and
     * larger when the row also holds another entity's columns; with offset 5, resourceId comes
     * from column 6 and extraJson from column 33.
     */
    @Override
    public void readEntity(Cursor cursor, ResourceBean entity, int offset) {
        // Every nullable column is checked with isNull first, so a NULL comes back as null and not
        // as an empty or zero value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResourceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResourceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResourceType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChannelid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCateid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsShow(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Read without an isNull check, since the column is NOT NULL.
        entity.setOrderid(cursor.getInt(offset + 8));
        entity.setSpec(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInventtype(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCommonType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHudongType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHudongUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLightapptype(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLightappurl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCateimgUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIslogin(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBannerid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWeibotype(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Iscomment and Issearch skip the check for the same reason.
        entity.setIscomment(cursor.getInt(offset + 20));
        entity.setIssearch(cursor.getInt(offset + 21));
        entity.setTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsshowtopview(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setShowtype(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsSubcrible(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBgpicpath(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIconPath(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setExtraJson(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }

    /**
     * After an insert, greenDAO passes in the new row id. Storing it on the entity lets a later
     * update or delete of the same object find its row, and the returned key lets the session's
     * identity scope hold the entity under it.
     */
    @Override
    protected final Long updateKeyAfterInsert(ResourceBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ResourceBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ResourceBean entity) {
        // True once an id is set, whether by insert, by load or by the caller; a new unsaved
        // entity gives false.
        return entity.getId() != null;
    }

    /**
     * Tells greenDAO that the entity may be changed after it is created, which
     * updateKeyAfterInsert relies on when it sets the id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
