/*
 * Declares the profile screen's presenter requests and the view callbacks that report their
 * results. The requests cover syncing the user, listing heads, changing the head, loading extra
 * info by token, and food card lookups by an id card string. Food card companies reach the view as
 * FoodCorpEntity lists.
 */
package com.eldero.android.product.rgapp.user.mvp;

import com.eldero.android.base.IView;
import com.eldero.android.bean.UserInfoBean;

import java.util.List;

public class RgMineContract {

    public interface View extends IView {
        void showHeadList(List<String> list);
        void showModifyHead(String str);
        void syncSuccess(String msg);
        void syncFailed(String msg);
        void getExtraInfoSuccess();
        void getExtraInfoFailed(String msg);
        void showFoodCardData(List<FoodCorpEntity> list);
        void getFoodCardSecParams(String foodCardSecParams);
    }

    public interface Presenter {
        void requestSyncUser(UserInfoBean jsonObject);
        void requestHeadList();
        void requestModifyHead(UserInfoBean userInfo, String headUrl);
        void requestExtraInfoByToken(UserInfoBean userInfo, String token);
        void requestFoodCardSecParams(String idcar);
        void requestHaveFoodCard(String idcar);
    }
}
