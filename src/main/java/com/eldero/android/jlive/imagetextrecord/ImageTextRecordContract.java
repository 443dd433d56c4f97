/*
 * Groups the presenter and view interfaces for the image-text live list: getImageTextRecordList
 * requests records for an id, and showImageTextRecordList is the view callback that receives them.
 */
package com.eldero.android.jlive.imagetextrecord;

import com.eldero.android.base.IView;

import java.util.List;

public class ImageTextRecordContract {

    public interface Presenter{

        /**
         * 获取图文直播列表的数据
         * @param id
         */
        void getImageTextRecordList(String id);
    }

    public interface View extends IView{

        /**
         * 图文直播list
         * @param imageTextRecordList
         */
        void showImageTextRecordList(List<ImageTextRecord> imageTextRecordList);

    }
}
