/*
 * Maps UserInfoBean objects to and from rows of one SQLite table, using greenDAO's AbstractDao,
 * with the text column UUID as the primary key. Several places follow one shared column order: the
 * Properties ordinals, the column list in createTable, the 1-based slots in both bindValues
 * methods, and the cursor offsets in both readEntity methods. Adding, removing or moving a column
 * means changing all of them together. Writes go from an entity through bindValues into a
 * statement, and reads go from a cursor row through readEntity. The key is always the entity's own
 * uuid and never the SQLite row id.
 */
package com.eldero.android.product;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eldero.android.bean.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_BEAN" (the logged-in user, keyed by uuid), in the form greenDAO
 * generates from the entity.
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, String> {

    /**
     * The table name is also repeated literally in the SQL of createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property (fourth argument true). An ordinal is the
         * column's position, so uuid is read at cursor offset + 0 and bound to slot 0 + 1 = 1.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Loginname = new Property(1, String.class, "loginname", false, "LOGINNAME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Headurl = new Property(3, String.class, "headurl", false, "HEADURL");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        /**
         * The only primitive property. Being an int, it can never be null, which matches the
         * INTEGER NOT NULL column, the unconditional bindLong and the unchecked getInt below.
         */
        public final static Property Usertype = new Property(6, int.class, "usertype", false, "USERTYPE");
        public final static Property Token = new Property(7, String.class, "token", false, "TOKEN");
        public final static Property Isauthuser = new Property(8, String.class, "isauthuser", false, "ISAUTHUSER");
        public final static Property Authlevel = new Property(9, String.class, "authlevel", false, "AUTHLEVEL");
        public final static Property Papersnumber = new Property(10, String.class, "papersnumber", false, "PAPERSNUMBER");
        public final static Property Paperstype = new Property(11, String.class, "paperstype", false, "PAPERSTYPE");
        public final static Property Sex = new Property(12, String.class, "sex", false, "SEX");
        public final static Property Post = new Property(13, String.class, "post", false, "POST");
        public final static Property Areacode = new Property(14, String.class, "areacode", false, "AREACODE");
        public final static Property Cardsafecode = new Property(15, String.class, "cardsafecode", false, "CARDSAFECODE");
        public final static Property Cortype = new Property(16, String.class, "cortype", false, "CORTYPE");
        public final static Property Corrole = new Property(17, String.class, "corrole", false, "CORROLE");
        public final static Property Cornumber = new Property(18, String.class, "cornumber", false, "CORNUMBER");
        public final static Property Corname = new Property(19, String.class, "corname", false, "CORNAME");
        public final static Property Corusercardid = new Property(20, String.class, "corusercardid", false, "CORUSERCARDID");
        public final static Property Corusername = new Property(21, String.class, "corusername", false, "CORUSERNAME");
        public final static Property Corusermobile = new Property(22, String.class, "corusermobile", false, "CORUSERMOBILE");
        public final static Property Cardid = new Property(23, String.class, "cardid", false, "CARDID");
    }

    /**
     * Builds the DAO from its DaoConfig alone, with no DaoSession.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * The form used when the DAO belongs to a DaoSession; both arguments are passed on to
     * AbstractDao.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling again leaves an existing table and its rows untouched.
        // With false, SQLite rejects the statement if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UUID is TEXT PRIMARY KEY NOT NULL, so a row with a null uuid or with a uuid already
        // stored is refused. USERTYPE is the only other NOT NULL column; every other column
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"LOGINNAME\" TEXT," + // 1: loginname
                "\"NAME\" TEXT," + // 2: name
                "\"HEADURL\" TEXT," + // 3: headurl
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"EMAIL\" TEXT," + // 5: email
                "\"USERTYPE\" INTEGER NOT NULL," + // 6: usertype
                "\"TOKEN\" TEXT," + // 7: token
                "\"ISAUTHUSER\" TEXT," + // 8: isauthuser
                "\"AUTHLEVEL\" TEXT," + // 9: authlevel
                "\"PAPERSNUMBER\" TEXT," + // 10: papersnumber
                "\"PAPERSTYPE\" TEXT," + // 11: paperstype
                "\"SEX\" TEXT," + // 12: sex
                "\"POST\" TEXT," + // 13: post
                "\"AREACODE\" TEXT," + // 14: areacode
                "\"CARDSAFECODE\" TEXT," + // 15: cardsafecode
                "\"CORTYPE\" TEXT," + // 16: cortype
                "\"CORROLE\" TEXT," + // 17: corrole
                "\"CORNUMBER\" TEXT," + // 18: cornumber
                "\"CORNAME\" TEXT," + // 19: corname
                "\"CORUSERCARDID\" TEXT," + // 20: corusercardid
                "\"CORUSERNAME\" TEXT," + // 21: corusername
                "\"CORUSERMOBILE\" TEXT," + // 22: corusermobile
                "\"CARDID\" TEXT);"); // 23: cardid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is missing. Dropping the table
        // discards every stored user row along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement whose placeholders follow the column order, where slot = property
     * ordinal + 1. For example, token has ordinal 7, so it goes into slot 8, and cardid has
     * ordinal 23, so it goes into slot 24.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Clearing first matters when the statement was bound before. A null field is skipped
        // rather than bound, so without this clear its slot would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
        String uuid = entity.getUuid();
        // A null uuid leaves slot 1 as NULL, and the NOT NULL primary key then rejects the row.
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(2, loginname);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String headurl = entity.getHeadurl();
        if (headurl != null) {
            stmt.bindString(4, headurl);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
        // Usertype is a primitive int, so it is always bound, widened to a long without loss.
        stmt.bindLong(7, entity.getUsertype());
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
        String isauthuser = entity.getIsauthuser();
        if (isauthuser != null) {
            stmt.bindString(9, isauthuser);
        }
        String authlevel = entity.getAuthlevel();
        if (authlevel != null) {
            stmt.bindString(10, authlevel);
        }
        String papersnumber = entity.getPapersnumber();
        if (papersnumber != null) {
            stmt.bindString(11, papersnumber);
        }
        String paperstype = entity.getPaperstype();
        if (paperstype != null) {
            stmt.bindString(12, paperstype);
        }
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(13, sex);
        }
        String post = entity.getPost();
        if (post != null) {
            stmt.bindString(14, post);
        }
        String areacode = entity.getAreacode();
        if (areacode != null) {
            stmt.bindString(15, areacode);
        }
        String cardsafecode = entity.getCardsafecode();
        if (cardsafecode != null) {
            stmt.bindString(16, cardsafecode);
        }
        String cortype = entity.getCortype();
        if (cortype != null) {
            stmt.bindString(17, cortype);
        }
        String corrole = entity.getCorrole();
        if (corrole != null) {
            stmt.bindString(18, corrole);
        }
        String cornumber = entity.getCornumber();
        if (cornumber != null) {
            stmt.bindString(19, cornumber);
        }
        String corname = entity.getCorname();
        if (corname != null) {
            stmt.bindString(20, corname);
        }
        String corusercardid = entity.getCorusercardid();
        if (corusercardid != null) {
            stmt.bindString(21, corusercardid);
        }
        String corusername = entity.getCorusername();
        if (corusername != null) {
            stmt.bindString(22, corusername);
        }
        String corusermobile = entity.getCorusermobile();
        if (corusermobile != null) {
            stmt.bindString(23, corusermobile);
        }
        String cardid = entity.getCardid();
        if (cardid != null) {
            stmt.bindString(24, cardid);
        }
    }

    /**
     * Does the same binding for Android's own SQLiteStatement instead of greenDAO's
     * DatabaseStatement wrapper. The two methods must stay identical slot for slot, or rows would
     * differ depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Same reason as in the other bindValues: leftover values from an earlier binding must not
        // survive for fields that are null now.
        stmt.clearBindings();
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(2, loginname);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String headurl = entity.getHeadurl();
        if (headurl != null) {
            stmt.bindString(4, headurl);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
        stmt.bindLong(7, entity.getUsertype());
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
        String isauthuser = entity.getIsauthuser();
        if (isauthuser != null) {
            stmt.bindString(9, isauthuser);
        }
        String authlevel = entity.getAuthlevel();
        if (authlevel != null) {
            stmt.bindString(10, authlevel);
        }
        String papersnumber = entity.getPapersnumber();
        if (papersnumber != null) {
            stmt.bindString(11, papersnumber);
        }
        String paperstype = entity.getPaperstype();
        if (paperstype != null) {
            stmt.bindString(12, paperstype);
        }
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(13, sex);
        }
        String post = entity.getPost();
        if (post != null) {
            stmt.bindString(14, post);
        }
        String areacode = entity.getAreacode();
        if (areacode != null) {
            stmt.bindString(15, areacode);
        }
        String cardsafecode = entity.getCardsafecode();
        if (cardsafecode != null) {
            stmt.bindString(16, cardsafecode);
        }
        String cortype = entity.getCortype();
        if (cortype != null) {
            stmt.bindString(17, cortype);
        }
        String corrole = entity.getCorrole();
        if (corrole != null) {
            stmt.bindString(18, corrole);
        }
        String cornumber = entity.getCornumber();
        if (cornumber != null) {
            stmt.bindString(19, cornumber);
        }
        String corname = entity.getCorname();
        if (corname != null) {
            stmt.bindString(20, corname);
        }
        String corusercardid = entity.getCorusercardid();
        if (corusercardid != null) {
            stmt.bindString(21, corusercardid);
        }
        String corusername = entity.getCorusername();
        if (corusername != null) {
            stmt.bindString(22, corusername);
        }
        String corusermobile = entity.getCorusermobile();
        if (corusermobile != null) {
            stmt.bindString(23, corusermobile);
        }
        String cardid = entity.getCardid();
        if (cardid != null) {
            stmt.bindString(24, cardid);
        }
    }

    /**
     * Reads only the key, from column offset + 0. The offset is where this table's columns start
     * in the cursor, so it is nonzero when other columns come before them. A NULL cell gives a
     * null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity from the 24 columns starting at offset, passing them in constructor
     * order, which must match the column order. For example, with offset 5 the token comes from
     * cursor column 5 + 7 = 12 and the cardid from column 28.
     */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Every text column is checked with isNull and becomes Java null when empty. Usertype at
        // offset + 6 is read with getInt and no such check, relying on the column's NOT NULL rule.
        return new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // loginname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headurl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email
            cursor.getInt(offset + 6), // usertype
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // token
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isauthuser
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // authlevel
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // papersnumber
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // paperstype
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sex
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // post
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // areacode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // cardsafecode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // cortype
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // corrole
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // cornumber
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // corname
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // corusercardid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // corusername
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // corusermobile
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // cardid
        );
    }

    /**
     * Overwrites every field of an entity that already exists, using the same offsets as the
     * constructor form, so one object can be refreshed in place without creating another.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLoginname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadurl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // As in the constructor form, usertype is read without a null check because its column is
        // NOT NULL.
        entity.setUsertype(cursor.getInt(offset + 6));
        entity.setToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsauthuser(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuthlevel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPapersnumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPaperstype(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSex(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPost(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAreacode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCardsafecode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCortype(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCorrole(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCornumber(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCorname(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCorusercardid(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCorusername(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCorusermobile(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCardid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }

    /**
     * The uuid set by the caller is the key, so the SQLite rowId from the insert is ignored and
     * the entity's uuid is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        return entity.getUuid();
    }

    @Override
    public String getKey(UserInfoBean entity) {
        // A null entity gives a null key instead of a method call on it.
        return entity == null ? null : entity.getUuid();
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // Counts any non-null uuid as a key, including an empty string.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that UserInfoBean's fields may be changed after creation, which its
        // setters make possible and which readEntity(cursor, entity, offset) relies on.
        return true;
    }
}
