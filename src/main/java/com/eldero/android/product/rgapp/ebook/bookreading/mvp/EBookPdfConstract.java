/*
 * Defines the contract between the e-book reading presenter and its view, plus three callbacks the
 * model uses to return a list of local books, a delete outcome, or one book fetched from the
 * server.
 */
package com.eldero.android.product.rgapp.ebook.bookreading.mvp;

import com.eldero.android.base.IView;
import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EBookEntity;

import java.util.List;

public class EBookPdfConstract {

    public interface Presenter {
        void queryEBookInfo(int bookid);
        void queryAllBookInfo();
        void requestEBookInfo(int bookid);
        void delEbookByid(int bookid);
    }

    public interface View extends IView {
        void showQuerySuccess(List<EBookEntity> results);
        void showQuertFail(String message);
        void showRequestSuccess(EBookEntity result);
        void showRequestFail(String message);
        void showDelResult(boolean isDelSuccess);

    }

    public interface GetDataCallback {
        /**
         * When filled by an id lookup, the list holds at most one entry, and it is empty when no
         * matching file exists.
         */
        void onDataLoaded(List<EBookEntity> localEBook);

        void onDataNotAvailable(String msg);
    }

    public interface DelDataCallback {
        void onDelSuccess(boolean isDel);
        void onDelFailed(String msg);
    }

    public interface RequestDataCallback {
        void requestSuccessed(EBookEntity entity);
        void requestFailed(String msg);
    }
}
