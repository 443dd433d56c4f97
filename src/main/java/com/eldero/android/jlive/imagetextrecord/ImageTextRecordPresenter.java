/*
 * Requests one id's record list through the model and tells the attached view which of three
 * states to show: the list, an empty view or an error view.
 */
package com.eldero.android.jlive.imagetextrecord;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;

import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class ImageTextRecordPresenter extends BasePresenter<ImageTextRecordContract.View, FragmentEvent> implements ImageTextRecordContract.Presenter {

    private final ImageTextRecordModel recordModel;

    public ImageTextRecordPresenter() {
        recordModel = new ImageTextRecordModel();
    }

    @Override
    public void getImageTextRecordList(String iid) {
        recordModel.requestImageTextRecordList(iid, new RequestCallBack<List<ImageTextRecord>>() {

            @Override
            public void onSuccess(List<ImageTextRecord> imageTextRecords) {
                // Null and empty results both show the empty view, which also covers the empty
                // list the model returns for an unsuccessful reply.
                if (imageTextRecords == null || imageTextRecords.size() == 0) {
                    // Every callback checks getView() so nothing is shown when no view is
                    // attached.
                    if (getView() != null) {
                        getView().showEmptyView();
                    }

                } else {
                    if (getView() != null) {
                        getView().showImageTextRecordList(imageTextRecords);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().showErrorView();
                }
            }
        });
    }
}
