/*
 * Maps EBookEntity objects to rows of the SQLite "ebooks" table on top of greenDAO's AbstractDao.
 * createTable and dropTable manage the schema; the two bindValues overloads write an entity's
 * fields into statement parameters 1 to 18, and the two readEntity overloads read them back from
 * cursor columns offset+0 to offset+17. The column order in Properties, in the CREATE statement,
 * in binding and in reading must therefore stay identical. The key is the Long iid stored in
 * "_id": after an insert, updateKeyAfterInsert copies the new row id into the entity, and getKey
 * and hasKey report it.
 */
package cc.belnonix.rugaoapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EBookEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ebooks".
*/
public class EBookEntityDao extends AbstractDao<EBookEntity, Long> {

    /**
     * Matches the literal table name written into the SQL of createTable and dropTable, so a
     * rename has to change all three places.
     */
    public static final String TABLENAME = "ebooks";

    /**
     * Properties of entity EBookEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make iid the primary key, stored in column "_id"; each
         * ordinal equals the cursor offset used in readEntity and is one less than the parameter
         * index used in bindValues.
         */
        public final static Property Iid = new Property(0, Long.class, "iid", true, "_id");
        public final static Property Bookid = new Property(1, String.class, "bookid", false, "bookid");
        /**
         * The Java field "name" is stored in column "nameInDb", so raw SQL must use the column
         * name while queries can go through this Property.
         */
        public final static Property Name = new Property(2, String.class, "name", false, "nameInDb");
        /**
         * Primitive types here (long, int, boolean) correspond to the NOT NULL columns; the Long
         * and String properties map to nullable columns.
         */
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "createTime");
        public final static Property ChangeTime = new Property(4, long.class, "changeTime", false, "changeTime");
        public final static Property OrderId = new Property(5, int.class, "orderId", false, "orderId");
        public final static Property Author = new Property(6, String.class, "author", false, "author");
        public final static Property Spec = new Property(7, String.class, "spec", false, "spec");
        public final static Property Type = new Property(8, int.class, "type", false, "type");
        public final static Property Pid = new Property(9, int.class, "pid", false, "pid");
        public final static Property Picsize = new Property(10, String.class, "picsize", false, "picsize");
        public final static Property PicPath = new Property(11, String.class, "picPath", false, "picPath");
        public final static Property BigPath = new Property(12, String.class, "bigPath", false, "bigPath");
        public final static Property Flag = new Property(13, int.class, "flag", false, "flag");
        public final static Property FilePath = new Property(14, String.class, "filePath", false, "filePath");
        /**
         * Stored as an INTEGER holding 1 or 0, since SQLite has no boolean column type.
         */
        public final static Property Isparent = new Property(15, boolean.class, "isparent", false, "isparent");
        public final static Property Pname = new Property(16, String.class, "pname", false, "pname");
        /**
         * Unlike the other columns, this one is named in upper case with an underscore,
         * "LOCAL_PATH", so it differs from the field name.
         */
        public final static Property LocalPath = new Property(17, String.class, "localPath", false, "LOCAL_PATH");
    }


    /**
     * Passes the config and session straight to AbstractDao; this class keeps no state of its own.
     */
    public EBookEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table is a no-op; with false,
        // SQLite raises an error if "ebooks" already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on "_id" makes SQLite hand out the key when iid is left unbound; NOT NULL
        // appears only on columns whose fields are primitives, which bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"ebooks\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: iid
                "\"bookid\" TEXT," + // 1: bookid
                "\"nameInDb\" TEXT," + // 2: name
                "\"createTime\" INTEGER NOT NULL ," + // 3: createTime
                "\"changeTime\" INTEGER NOT NULL ," + // 4: changeTime
                "\"orderId\" INTEGER NOT NULL ," + // 5: orderId
                "\"author\" TEXT," + // 6: author
                "\"spec\" TEXT," + // 7: spec
                "\"type\" INTEGER NOT NULL ," + // 8: type
                "\"pid\" INTEGER NOT NULL ," + // 9: pid
                "\"picsize\" TEXT," + // 10: picsize
                "\"picPath\" TEXT," + // 11: picPath
                "\"bigPath\" TEXT," + // 12: bigPath
                "\"flag\" INTEGER NOT NULL ," + // 13: flag
                "\"filePath\" TEXT," + // 14: filePath
                "\"isparent\" INTEGER NOT NULL ," + // 15: isparent
                "\"pname\" TEXT," + // 16: pname
                "\"LOCAL_PATH\" TEXT);"); // 17: localPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ebooks\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, EBookEntity entity) {
        // Clearing first matters because null fields are skipped below: without it a reused
        // statement would keep the previous entity's value, e.g. an author of "x" would carry over
        // to a later entity whose author is null.
        stmt.clearBindings();
 
        // A null iid leaves parameter 1 as NULL, so on insert SQLite assigns a fresh row id.
        Long iid = entity.getIid();
        if (iid != null) {
            stmt.bindLong(1, iid);
        }
 
        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(2, bookid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Primitive fields are bound unconditionally, which keeps the NOT NULL columns satisfied.
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getChangeTime());
        stmt.bindLong(6, entity.getOrderId());
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }
 
        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(8, spec);
        }
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getPid());
 
        String picsize = entity.getPicsize();
        if (picsize != null) {
            stmt.bindString(11, picsize);
        }
 
        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(12, picPath);
        }
 
        String bigPath = entity.getBigPath();
        if (bigPath != null) {
            stmt.bindString(13, bigPath);
        }
        stmt.bindLong(14, entity.getFlag());
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(15, filePath);
        }
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(16, entity.getIsparent() ? 1L: 0L);
 
        String pname = entity.getPname();
        if (pname != null) {
            stmt.bindString(17, pname);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            // Parameter 18 holds the column at cursor position 17, because statement parameters
            // count from 1 while cursor columns count from 0.
            stmt.bindString(18, localPath);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, EBookEntity entity) {
        // Same binding as the DatabaseStatement overload, for the framework SQLiteStatement type;
        // when a column is added or moved, both overloads must change together.
        stmt.clearBindings();
 
        Long iid = entity.getIid();
        if (iid != null) {
            stmt.bindLong(1, iid);
        }
 
        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(2, bookid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getChangeTime());
        stmt.bindLong(6, entity.getOrderId());
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }
 
        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(8, spec);
        }
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getPid());
 
        String picsize = entity.getPicsize();
        if (picsize != null) {
            stmt.bindString(11, picsize);
        }
 
        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(12, picPath);
        }
 
        String bigPath = entity.getBigPath();
        if (bigPath != null) {
            stmt.bindString(13, bigPath);
        }
        stmt.bindLong(14, entity.getFlag());
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(15, filePath);
        }
        stmt.bindLong(16, entity.getIsparent() ? 1L: 0L);
 
        String pname = entity.getPname();
        if (pname != null) {
            stmt.bindString(17, pname);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(18, localPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the "_id" column at the given offset, returning null when it holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EBookEntity readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway into a cursor row: with offset 3, iid
        // comes from column 3 and localPath from column 20; nullable columns are checked with
        // isNull, primitive ones are read directly.
        EBookEntity entity = new EBookEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // iid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // createTime
            cursor.getLong(offset + 4), // changeTime
            cursor.getInt(offset + 5), // orderId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // author
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // spec
            cursor.getInt(offset + 8), // type
            cursor.getInt(offset + 9), // pid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // picsize
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // picPath
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bigPath
            cursor.getInt(offset + 13), // flag
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // filePath
            cursor.getShort(offset + 15) != 0, // isparent
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // pname
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // localPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EBookEntity entity, int offset) {
        // Refills an existing entity in place rather than building a new one, using the same
        // column-to-field mapping as the constructor form above.
        entity.setIid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setChangeTime(cursor.getLong(offset + 4));
        entity.setOrderId(cursor.getInt(offset + 5));
        entity.setAuthor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpec(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setPid(cursor.getInt(offset + 9));
        entity.setPicsize(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPicPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBigPath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFlag(cursor.getInt(offset + 13));
        entity.setFilePath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Any non-zero stored value reads as true, matching the 1 or 0 written by bindValues.
        entity.setIsparent(cursor.getShort(offset + 15) != 0);
        entity.setPname(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLocalPath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    public final Long updateKeyAfterInsert(EBookEntity entity, long rowId) {
        // Copies the row id SQLite reports for the insert into the entity, so that e.g. a row id
        // of 42 leaves iid at 42 and hasKey then returns true.
        entity.setIid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EBookEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getIid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EBookEntity entity) {
        // Unlike getKey, this dereferences entity without a check, so callers must pass a non-null
        // entity.
        return entity.getIid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that these entities may be updated after being loaded or
        // inserted.
        return true;
    }
    
}
