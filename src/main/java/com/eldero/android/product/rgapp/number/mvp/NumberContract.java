/*
 * Declares how the view receives a list of NumberEntity records and how the presenter asks for one
 * page of them.
 */
package com.eldero.android.product.rgapp.number.mvp;

import com.eldero.android.base.IView;

import java.util.List;

public class NumberContract {
    public interface View extends IView {
        void showColumnList(List<NumberEntity> entityList );
    }

    public interface Presenter {
        void requestNumData(String token, int pageNo, int pageSize );
    }
}
