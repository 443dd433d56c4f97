/*
 * Connects the e-book view to EBookPdfModel. Each contract method calls one model method and
 * forwards the result to the view only while getView() is non-null, so results arriving after the
 * view detaches are dropped. Local id queries and deletes answer synchronously. The full list
 * arrives through an Observable tied to the fragment lifecycle. Server requests answer whenever
 * the HTTP callback fires.
 */
package com.eldero.android.product.rgapp.ebook.bookreading.mvp;

import android.annotation.SuppressLint;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EBookEntity;

import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class EBookPdfPresenter extends BasePresenter<EBookPdfConstract.View, FragmentEvent> implements EBookPdfConstract.Presenter {

    /**
     * Created once in the constructor and shared by all four contract calls.
     */
    private EBookPdfModel eBookInfoModel;

    public EBookPdfPresenter() {
        eBookInfoModel = new EBookPdfModel();
    }

    @Override
    public void queryEBookInfo(int bookid) {
        // The model answers before this method returns, so showQuerySuccess runs inside this call.
        eBookInfoModel.quertyLocalEBooks(bookid, new EBookPdfConstract.GetDataCallback() {
            @Override
            public void onDataLoaded(List<EBookEntity> localEBook) {
                if (getView() != null) {
                    getView().showQuerySuccess(localEBook);
                }
            }

            // The model never calls this, so no failure reaches the view for local queries.
            @Override
            public void onDataNotAvailable(String msg) {

            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void queryAllBookInfo() {
        // The subscription is bound to FragmentEvent.DESTROY through getLifecycle(), so it ends when that
        // lifecycle event fires.
        eBookInfoModel.queryAllLocalEBook().compose(getLifecycle().<List<EBookEntity>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(eBookEntities -> {
                    if (getView() != null) {
                        getView().showQuerySuccess(eBookEntities);
                    }
                });
    }

    @Override
    public void requestEBookInfo(int bookid) {
        // Both outcomes, including a failure with an empty message from an unparseable response,
        // reach the view only if it is still attached.
        eBookInfoModel.requestEBook(bookid, new EBookPdfConstract.RequestDataCallback() {
            @Override
            public void requestSuccessed(EBookEntity entity) {
                if (getView() != null) {
                    getView().showRequestSuccess(entity);
                }
            }

            @Override
            public void requestFailed(String msg) {
                if (getView() != null) {
                    getView().showRequestFail(msg);
                }
            }
        });
    }

    @Override
    public void delEbookByid(int bookid) {
        // A false result from showDelResult means no file matched or none could be deleted.
        eBookInfoModel.deleteEBookById(bookid, new EBookPdfConstract.DelDataCallback() {
            @Override
            public void onDelSuccess(boolean isDel) {
                if (getView() != null) {
                    getView().showDelResult(isDel);
                }
            }

            @Override
            public void onDelFailed(String msg) {
                // Failures would go to a toast rather than the view, but the model never calls
                // onDelFailed.
                ToastUtils.showShort(msg);
            }
        });
    }
}
