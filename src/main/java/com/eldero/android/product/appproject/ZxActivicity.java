/*
 * Screen that cancels the current user's account. initView wires up the back arrow and the cancel
 * button and loads the stored user through a UserManager. logout sends that user's token and login
 * name to cancelAccount. On success it clears the stored user, sets RESULT_OK for the caller and
 * finishes; on failure it shows the message the callback passes in.
 */
package com.eldero.android.product.appproject;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.data.local.user.DataCallback;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.rgrm.base.BaseActivity;

public class ZxActivicity extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.zhuxiao_tv)
    TextView zhuxiao_tv;
    private UserInfoBean userInfo;
    private UserManager userManager;

    /**
     * Started for a result with request code 1234, so the caller can watch for the RESULT_OK set
     * after a successful cancel.
     */
    public static void intentActivity(Activity act) {
        Intent intent = new Intent(act, ZxActivicity.class);
        act.startActivityForResult(intent, 1234);
    }

    @Override
    protected void initView() {
        left_iv.setOnClickListener(view -> finish());
        title_tv.setText("");
        userManager=new UserManager();
        // The user is read once when the view is set up; a null here makes every later cancel tap
        // do nothing.
        userInfo = userManager.getUserInfo();
        zhuxiao_tv.setOnClickListener((view->{
            logout();
        }));
    }

    private void logout() {
        if (userInfo == null)
            return;
        userManager.cancelAccount(userInfo.getToken(),userInfo.getLoginname(), new DataCallback() {
            @Override
            public void success(String msg) {
                ToastUtils.showShort("");
                // Local data is cleared before setResult and finish, so the caller that gets
                // RESULT_OK already sees the logged-out state.
                userManager.clearUserInfo(ZxActivicity.this);
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void failed(String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_zx;
    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void showEmptyView() {

    }
}
