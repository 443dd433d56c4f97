/*
 * Checks the ebooks table through EBookEntityDao on a database file under Robolectric. One test
 * runs a book through insert, query by book id, update and delete; the other reads the stored
 * columns back with raw SQL. Each test opens its own session through openDao.
 */
package cc.belnonix.rugaoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EBookEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The "ebooks" table: a book written, found by its book id, changed and removed. */
@RunWith(RobolectricTestRunner.class)
public class EBookEntityDaoTest {

    private static EBookEntityDao openDao() {
        // DevOpenHelper opens or creates ebook-test.db in the Robolectric application; each call
        // starts a new session on it.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "ebook-test.db", null);
        return new DaoMaster(helper.getWritableDatabase()).newSession().getEBookEntityDao();
    }

    @Test
    public void aBookIsWrittenReadChangedAndRemoved() {
        EBookEntityDao dao = openDao();
        EBookEntity book = new EBookEntity();
        book.setBookid("b-17");
        book.setName("River Towns");
        book.setAuthor("Lin Qiao");
        book.setCreateTime(1700000000L);
        book.setIsparent(true);
        book.setLocalPath("/sdcard/books/b-17.pdf");
        long rowId = dao.insert(book);
        // insert gives back the new row id and also stores it in the entity's iid.
        assertEquals(Long.valueOf(rowId), book.getIid());

        // detachAll empties the DAO's cache of loaded entities, so the following query reads the
        // row from the database instead of handing back the same object.
        dao.detachAll();
        List<EBookEntity> found = dao.queryBuilder().where(EBookEntityDao.Properties.Bookid.eq("b-17")).build().list();
        assertEquals(1, found.size());
        EBookEntity read = found.get(0);
        assertEquals("River Towns", read.getName());
        assertEquals("Lin Qiao", read.getAuthor());
        assertEquals(1700000000L, read.getCreateTime());
        assertTrue(read.getIsparent());
        assertEquals("/sdcard/books/b-17.pdf", read.getLocalPath());
        // spec was never set, so it must come back null.
        assertNull(read.getSpec());

        read.setName("River Towns, 2nd ed.");
        dao.update(read);
        dao.detachAll();
        assertEquals("River Towns, 2nd ed.", dao.load(rowId).getName());

        // This delete leaves cached entities in place, so detachAll is needed before load can show
        // the row is really gone.
        dao.queryBuilder().where(EBookEntityDao.Properties.Bookid.eq("b-17")).buildDelete().executeDeleteWithoutDetachingEntities();
        dao.detachAll();
        assertNull(dao.load(rowId));
    }

    @Test
    public void theRenamedColumnsAreTheOnesInTheTable() {
        EBookEntityDao dao = openDao();
        EBookEntity book = new EBookEntity();
        book.setBookid("b-3");
        book.setName("Tide Tables");
        book.setLocalPath("/x/b-3.txt");
        dao.insert(book);
        // The book's name is stored in a column named nameInDb and the local path in LOCAL_PATH;
        // the query fails if either column is named otherwise.
        android.database.Cursor cursor = dao.getDatabase().rawQuery(
                "SELECT nameInDb, LOCAL_PATH FROM ebooks WHERE bookid = ?", new String[]{"b-3"});
        assertNotNull(cursor);
        assertTrue(cursor.moveToFirst());
        assertEquals("Tide Tables", cursor.getString(0));
        assertEquals("/x/b-3.txt", cursor.getString(1));
        cursor.close();
    }
}
