/*
 * Translates between LiveData objects and rows of the LIVE_DATA table for greenDAO: Properties
 * describes each column, createTable and dropTable manage the schema, the two bindValues overloads
 * write an entity into a statement, and the readEntity methods fill an entity from a cursor row.
 * Four orders must stay aligned: the Properties ordinals, the column list in createTable, the bind
 * positions and the cursor offsets, so a new column means editing all of them. The _id key is a
 * nullable Long: an entity inserted with no id gets the SQLite row id, which updateKeyAfterInsert
 * copies back into it.
 */
package com.eldero.android.jlive;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eldero.android.jlive.live.bean.LiveData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to the table "LIVE_DATA" of LiveData rows.
 */
public class LiveDataDao extends AbstractDao<LiveData, Long> {

    /**
     * The same name is also written literally, in quotes, in createTable and dropTable, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "LIVE_DATA";

    /**
     * The entity's properties, the columns queries are built on.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the field name, whether it is the
         * primary key, and the column name; the ordinal is the cursor offset in readEntity and is
         * one less than the bind position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Iid = new Property(1, String.class, "iid", false, "IID");
        public final static Property SubjectName = new Property(2, String.class, "subjectName", false, "SUBJECT_NAME");
        public final static Property SubjectDesc = new Property(3, String.class, "subjectDesc", false, "SUBJECT_DESC");
        public final static Property PicturePath = new Property(4, String.class, "picturePath", false, "PICTURE_PATH");
        public final static Property VideoPrePath = new Property(5, String.class, "videoPrePath", false, "VIDEO_PRE_PATH");
        /**
         * Primitive long and int properties map to NOT NULL INTEGER columns; they are always bound
         * and are read without a null check, while String properties may be null.
         */
        public final static Property BeginTime = new Property(6, long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(7, long.class, "endTime", false, "END_TIME");
        /**
         * Flags such as isLandscape, isSubscribe and isOpenChat are stored as ints, not booleans.
         */
        public final static Property IsLandscape = new Property(8, int.class, "isLandscape", false, "IS_LANDSCAPE");
        public final static Property Vips = new Property(9, String.class, "vips", false, "VIPS");
        public final static Property Vipiids = new Property(10, String.class, "vipiids", false, "VIPIIDS");
        public final static Property WebId = new Property(11, String.class, "webId", false, "WEB_ID");
        public final static Property WebName = new Property(12, String.class, "webName", false, "WEB_NAME");
        public final static Property KindId = new Property(13, String.class, "kindId", false, "KIND_ID");
        public final static Property KindName = new Property(14, String.class, "kindName", false, "KIND_NAME");
        public final static Property State = new Property(15, int.class, "state", false, "STATE");
        public final static Property IsSubscribe = new Property(16, int.class, "isSubscribe", false, "IS_SUBSCRIBE");
        public final static Property IsOpenChat = new Property(17, int.class, "isOpenChat", false, "IS_OPEN_CHAT");
        public final static Property Hits = new Property(18, int.class, "hits", false, "HITS");
        /**
         * The path columns such as livePullPath and mediaPath are plain TEXT with no constraint.
         */
        public final static Property LivePullPath = new Property(19, String.class, "livePullPath", false, "LIVE_PULL_PATH");
        public final static Property MediaPath = new Property(20, String.class, "mediaPath", false, "MEDIA_PATH");
        public final static Property VideoStreamPath = new Property(21, String.class, "videoStreamPath", false, "VIDEO_STREAM_PATH");
    }

    /**
     * The DaoConfig comes from greenDAO's setup and is handed straight to AbstractDao.
     */
    public LiveDataDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing when the
        // table already exists; with false, creating an existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"IID\" TEXT," +
                "\"SUBJECT_NAME\" TEXT," +
                "\"SUBJECT_DESC\" TEXT," +
                "\"PICTURE_PATH\" TEXT," +
                "\"VIDEO_PRE_PATH\" TEXT," +
                "\"BEGIN_TIME\" INTEGER NOT NULL," +
                "\"END_TIME\" INTEGER NOT NULL," +
                "\"IS_LANDSCAPE\" INTEGER NOT NULL," +
                "\"VIPS\" TEXT," +
                "\"VIPIIDS\" TEXT," +
                "\"WEB_ID\" TEXT," +
                "\"WEB_NAME\" TEXT," +
                "\"KIND_ID\" TEXT," +
                "\"KIND_NAME\" TEXT," +
                "\"STATE\" INTEGER NOT NULL," +
                "\"IS_SUBSCRIBE\" INTEGER NOT NULL," +
                "\"IS_OPEN_CHAT\" INTEGER NOT NULL," +
                "\"HITS\" INTEGER NOT NULL," +
                "\"LIVE_PULL_PATH\" TEXT," +
                "\"MEDIA_PATH\" TEXT," +
                "\"VIDEO_STREAM_PATH\" TEXT" +
                ");");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_DATA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveData entity) {
        // Statements are reused, so the bindings are cleared first; a null field then stays NULL
        // instead of keeping the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so it is NULL and SQLite assigns the next row id on
        // insert.
        if (id != null) {
            // Bind positions are 1-based: property ordinal 0 binds at 1, and ordinal 21 binds at
            // 22.
            stmt.bindLong(1, id);
        }
        String iid = entity.getIid();
        // Each nullable String is bound only when it is set, relying on clearBindings for NULL.
        if (iid != null) {
            stmt.bindString(2, iid);
        }
        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(3, subjectName);
        }
        String subjectDesc = entity.getSubjectDesc();
        if (subjectDesc != null) {
            stmt.bindString(4, subjectDesc);
        }
        String picturePath = entity.getPicturePath();
        if (picturePath != null) {
            stmt.bindString(5, picturePath);
        }
        String videoPrePath = entity.getVideoPrePath();
        if (videoPrePath != null) {
            stmt.bindString(6, videoPrePath);
        }
        // Primitive values are bound every time, and bindLong widens the int fields to long.
        stmt.bindLong(7, entity.getBeginTime());
        stmt.bindLong(8, entity.getEndTime());
        stmt.bindLong(9, entity.getIsLandscape());
        String vips = entity.getVips();
        if (vips != null) {
            stmt.bindString(10, vips);
        }
        String vipiids = entity.getVipiids();
        if (vipiids != null) {
            stmt.bindString(11, vipiids);
        }
        String webId = entity.getWebId();
        if (webId != null) {
            stmt.bindString(12, webId);
        }
        String webName = entity.getWebName();
        if (webName != null) {
            stmt.bindString(13, webName);
        }
        String kindId = entity.getKindId();
        if (kindId != null) {
            stmt.bindString(14, kindId);
        }
        String kindName = entity.getKindName();
        if (kindName != null) {
            stmt.bindString(15, kindName);
        }
        stmt.bindLong(16, entity.getState());
        stmt.bindLong(17, entity.getIsSubscribe());
        stmt.bindLong(18, entity.getIsOpenChat());
        stmt.bindLong(19, entity.getHits());
        String livePullPath = entity.getLivePullPath();
        if (livePullPath != null) {
            stmt.bindString(20, livePullPath);
        }
        String mediaPath = entity.getMediaPath();
        if (mediaPath != null) {
            stmt.bindString(21, mediaPath);
        }
        String videoStreamPath = entity.getVideoStreamPath();
        if (videoStreamPath != null) {
            stmt.bindString(22, videoStreamPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveData entity) {
        // Makes the same bindings as the DatabaseStatement overload, for a raw SQLiteStatement;
        // the two must change together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String iid = entity.getIid();
        if (iid != null) {
            stmt.bindString(2, iid);
        }
        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(3, subjectName);
        }
        String subjectDesc = entity.getSubjectDesc();
        if (subjectDesc != null) {
            stmt.bindString(4, subjectDesc);
        }
        String picturePath = entity.getPicturePath();
        if (picturePath != null) {
            stmt.bindString(5, picturePath);
        }
        String videoPrePath = entity.getVideoPrePath();
        if (videoPrePath != null) {
            stmt.bindString(6, videoPrePath);
        }
        stmt.bindLong(7, entity.getBeginTime());
        stmt.bindLong(8, entity.getEndTime());
        stmt.bindLong(9, entity.getIsLandscape());
        String vips = entity.getVips();
        if (vips != null) {
            stmt.bindString(10, vips);
        }
        String vipiids = entity.getVipiids();
        if (vipiids != null) {
            stmt.bindString(11, vipiids);
        }
        String webId = entity.getWebId();
        if (webId != null) {
            stmt.bindString(12, webId);
        }
        String webName = entity.getWebName();
        if (webName != null) {
            stmt.bindString(13, webName);
        }
        String kindId = entity.getKindId();
        if (kindId != null) {
            stmt.bindString(14, kindId);
        }
        String kindName = entity.getKindName();
        if (kindName != null) {
            stmt.bindString(15, kindName);
        }
        // Primitive bindings sit at the same positions as in the other overload: 7 to 9 and 16 to
        // 19.
        stmt.bindLong(16, entity.getState());
        stmt.bindLong(17, entity.getIsSubscribe());
        stmt.bindLong(18, entity.getIsOpenChat());
        stmt.bindLong(19, entity.getHits());
        String livePullPath = entity.getLivePullPath();
        if (livePullPath != null) {
            stmt.bindString(20, livePullPath);
        }
        String mediaPath = entity.getMediaPath();
        if (mediaPath != null) {
            stmt.bindString(21, mediaPath);
        }
        String videoStreamPath = entity.getVideoStreamPath();
        if (videoStreamPath != null) {
            stmt.bindString(22, videoStreamPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this entity's _id column in the cursor; a NULL there gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LiveData readEntity(Cursor cursor, int offset) {
        LiveData entity = new LiveData();
        // Fills a new entity through the three-argument readEntity, so both read paths share one
        // column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiveData entity, int offset) {
        // offset is where this entity's columns start, so column i of Properties is read at offset
        // + i, for example IID at offset + 1.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubjectName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubjectDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicturePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoPrePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // NOT NULL columns are read with no null check, straight into primitive setters.
        entity.setBeginTime(cursor.getLong(offset + 6));
        entity.setEndTime(cursor.getLong(offset + 7));
        entity.setIsLandscape(cursor.getInt(offset + 8));
        // String columns check isNull first, so SQL NULL becomes a Java null rather than a
        // converted value.
        entity.setVips(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVipiids(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWebId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWebName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKindId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setKindName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // State, IsSubscribe, IsOpenChat and Hits are read at offsets 15 to 18, matching bind
        // positions 16 to 19.
        entity.setState(cursor.getInt(offset + 15));
        entity.setIsSubscribe(cursor.getInt(offset + 16));
        entity.setIsOpenChat(cursor.getInt(offset + 17));
        entity.setHits(cursor.getInt(offset + 18));
        entity.setLivePullPath(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMediaPath(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVideoStreamPath(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    protected final Long updateKeyAfterInsert(LiveData entity, long rowId) {
        // After an insert, the new row id is written back into the entity, so the entity has its
        // key from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LiveData entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LiveData entity) {
        // Unlike getKey, this needs a non-null entity; an entity that was never inserted has no
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that LiveData entities are updateable.
        return true;
    }
}
