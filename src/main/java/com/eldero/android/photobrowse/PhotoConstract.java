/*
 * Holds two interfaces used as a pair: PhotoConstract.Presenter lists the calls a screen makes,
 * and PhotoConstract.View, which is also an IView, lists what that screen must show.
 */
package com.eldero.android.photobrowse;

import com.eldero.android.base.IView;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.bean.PhotoEntity;

import java.util.ArrayList;

public class PhotoConstract {

    public interface Presenter {

        void cancleCollection(String infoid, String channelid);

        void collectInfo(InfoBean listBean, String channelid);

        void downPic(String url);

        void queryIsCollection(String infoid, String channelid);

        void requestNum(String infoId, String channelId, String siteId, int picNum);

        void requestArticle(String siteId, String titleid, String infoId);

        void savaSharePic(String filename, String url);
    }

    /**
     * In a class that imports android.view.View, this nested type has to be written as
     * PhotoConstract.View.
     */
    public interface View extends IView {

        void showPhoto(PhotoEntity photoEntity, ArrayList<String> picList);

        void intentLogin();

        void showCollectBtn(boolean isCollection);

        void showCommentNum(String infocommentcount);
    }
}
