/*
 * Defines the MVP pair for the select-blog screen. The presenter loads a sorted, paged blog list,
 * follows accounts and handles login, and the view receives the list and each follow result.
 */
package com.drabetro.client.ui.blog.select;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.base.IBaseView;
import com.drabetro.client.data.model.MenuNewsEntity;

public class BlogSelectContract {

    public interface IBlogSelectView extends IBaseView {
        void getSelectBlogListResult(MenuNewsEntity menuNewsEntity);

        void followResult(int accountid, boolean attend, String messgae);
    }

    public interface IBlogSelectPresenter extends IBasePresenter<BlogSelectContract.IBlogSelectView> {
        void getSelectBlogList(String sort, String orderBy, String orderStyle, int page, int pageSize);

        void follow(int accountid, String from);

        void login();
    }
}
