/*
 * Keeps downloaded e-books in two places: files in AppConfig.EBOOK_FILE_PATH whose names carry
 * "iid=<id>", and rows in the e-book DAO keyed by book id. Local lookups and deletes scan that
 * directory and parse the id out of each file name. A delete removes the database row only after a
 * file was removed. A remote lookup fetches one book by id over HTTP. Results go back through the
 * contract's callbacks or, for the full list, through an Observable.
 */
package com.eldero.android.product.rgapp.ebook.bookreading.mvp;

import cc.belnonix.rugaoapp.EBookEntityDao;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgapp.ebook.base.ParserJsonStrUtils;
import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EBookEntity;
import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EbookDbUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EBookPdfModel {

    /**
     * Removes every row with this book id first, so after the insert the id maps to exactly one
     * row even if the entity's key differs from the stored one.
     */
    public void saveBook(final EBookEntity eBookEntity) {
        if (isBookSave(eBookEntity.getBookid())) {
            deleteBook(eBookEntity);
        }
        EbookDbUtils.getInstance().rgEBooks().insertOrReplace(eBookEntity);
    }

    /**
     * Deletes in bulk by book id; entities already held in the DAO's identity scope are left as
     * they are.
     */
    public void deleteBook(final EBookEntity eBookEntity) {
        EbookDbUtils.getInstance().rgEBooks().queryBuilder()
                .where(EBookEntityDao.Properties.Bookid.eq(eBookEntity.getBookid()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public boolean isBookSave(String bookid) {
        List<EBookEntity> entities = EbookDbUtils.getInstance().rgEBooks().queryBuilder()
                .where(EBookEntityDao.Properties.Bookid.eq(bookid)).build().list();
        return entities != null && entities.size() > 0;
    }

    /**
     * Runs synchronously on the caller's thread and only ever calls onDataLoaded, with an empty
     * list when no file matches.
     */
    public void quertyLocalEBooks(int bookid, EBookPdfConstract.GetDataCallback callback) {
        callback.onDataLoaded(queryLocalByid(bookid));
    }

    /**
     * Emits the whole table once as a single list, then completes.
     */
    public Observable<List<EBookEntity>> queryAllLocalEBook() {
        return Observable.<List<EBookEntity>>create(emitter -> {
            emitter.onNext(EbookDbUtils.getInstance().rgEBooks().queryBuilder().build().list());
            emitter.onComplete();
        }).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The path is built by plain concatenation, so EBOOK_FILE_PATH must end with a separator. A
     * missing directory is created and an empty list is returned.
     */
    public List<EBookEntity> queryLocalByid(int bookid) {
        List<EBookEntity> list = new ArrayList<>();
        String ebookPath = AppConfig.EBOOK_FILE_PATH;
        File ebookDir = new File(ebookPath);
        if (!ebookDir.exists()) {
            ebookDir.mkdirs();
        } else {
            String[] ebooks = ebookDir.list();
            for (String ebook : ebooks) {
                if (ebook != null && ebook.contains("iid=")) {
                    EBookEntity eBookEntity = new EBookEntity();
                    // Example: "a_iid=42.txt" and "a_iid=42.pdf" (the PDF reader's downloads) give "42".
                    String bookId = ebook.split("iid=")[1].split("\\.")[0];
                    // The empty check covers names like "iid=.pdf": splitting ".pdf" on "." yields
                    // "" first. Non-numeric text such as "iid=ab.pdf" makes parseInt throw
                    // NumberFormatException, which is not caught here.
                    if (!"".equals(bookId) && Integer.parseInt(bookId) == bookid) {
                        String path = ebookPath + ebook;
                        eBookEntity.setBookid(bookId);
                        eBookEntity.setLocalPath(path);
                        list.add(eBookEntity);
                        // Only the first matching file in listing order is returned, and the
                        // entity carries just the id and path.
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * onDelSuccess is always called, with false when no file was deleted. onDelFailed is never
     * called, and the row stays when no file matched.
     */
    public void deleteEBookById(int bookid, EBookPdfConstract.DelDataCallback callback) {
        boolean isDelSuccess = false;
        boolean isDelLocal = deleteLocalByid(bookid);
        if (isDelLocal) {
            EbookDbUtils.getInstance().rgEBooks().queryBuilder()
                    .where(EBookEntityDao.Properties.Bookid.eq(bookid)).buildDelete().executeDeleteWithoutDetachingEntities();
            isDelSuccess = true;
        }
        callback.onDelSuccess(isDelSuccess);
    }

    /**
     * Stops after the first successful delete. With "a_iid=42.txt" and "a_iid=42.pdf", only the
     * one listed first is removed. A match that fails to delete lets the scan continue to the next
     * file.
     */
    public boolean deleteLocalByid(int bookid) {
        boolean isDel = false;
        String ebookPath = AppConfig.EBOOK_FILE_PATH;
        File ebookDir = new File(ebookPath);
        if (ebookDir.exists()) {
            String[] ebooks = ebookDir.list();
            for (String ebook : ebooks) {
                if (ebook != null && ebook.contains("iid=")) {
                    String bookId = ebook.split("iid=")[1].split("\\.")[0];
                    if (!"".equals(bookId) && Integer.parseInt(bookId) == bookid) {
                        String src = ebookPath + ebook;
                        File srcFile = new File(src);
                        if (srcFile.exists() && srcFile.delete()) {
                            isDel = true;
                            break;
                        }
                    }
                }
            }
        }
        return isDel;
    }

    public void requestEBook(int bookid, EBookPdfConstract.RequestDataCallback callback) {
        HttpUtils.get("http://app.example/jmportal/interface/findbookbyiid.do")
                .addParam("iid", bookid + "")
                .addParam("siteid", "1")
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int code, String msg) {
                        callback.requestFailed(msg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        EBookEntity entity = ParserJsonStrUtils.parserEBookEntities(response);
                        if (entity != null) {
                            callback.requestSuccessed(entity);
                        } else {
                            // A response that parses to null is reported as a failure with an
                            // empty message.
                            callback.requestFailed("");
                        }
                    }
                });
    }
}
