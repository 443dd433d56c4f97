/*
 * Defines the view and presenter pair for managing a user's own streams. The presenter handles
 * listing, deleting, loading one subject, loading categories, uploading a cover image, creating or
 * editing a stream, and checking certification. The view receives the outcomes through its show
 * methods, mostly as plain strings.
 */
package com.eldero.android.jlive.contract;

import com.eldero.android.base.IView;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.bean.LivingCategory;
import com.eldero.android.jlive.live.bean.LiveData;

import java.io.File;
import java.util.List;

public interface JLiveMyLivingContract {
    interface View extends IView{

        void showLivingData(List<JLiveHomeBean.Data> livingData);

        void showIsDelete(String deleteType);

        void showWebId(String webId,String siteId);

        void showUpload(String imageId);

        void showSubject(LiveData currentSubject);

        /**
         * Takes an int beside the category list, just as requestWebKind takes an int beside the
         * classify id.
         */
        void showSubjectKind(List<LivingCategory.CategoryKind> dataLists, int type);

        void showCreateOrEdit(String addSucces);
    }
    interface Presenter{
        void requestLivingData(String startIndex,String pageSize,String webId,String userId);

        void deleteLivingData(String subjectId,String jisUserId);

        void requestSubject(String subjectId,String jisUserId);

        void requestWebKind(String classifyId,int currentOpenHandle);

        /**
         * All eleven values, dates included, are strings, so any formatting or parsing is left to
         * the caller.
         */
        void createOrEditLiving(String subjectId, String subjectName, String handleId, String bgnDate, String endDate, String introduce, String userId, String userName, String webId, String coverUrl, String jisUserId);

        /**
         * Takes a File object, not a path string, despite the parameter name.
         */
        void fileUpload(File imagePath);

        void isExaminePass(String jisUserId);
    }
}
