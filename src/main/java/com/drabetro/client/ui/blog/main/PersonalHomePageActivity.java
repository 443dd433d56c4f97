/*
 * Shows a blog account's home page. afterInitView wires the back, refresh, retry and follow
 * controls and starts load, which asks the presenter for the account. The answer arrives in
 * getMyHomePageResult, which fills the header and the works list and keeps the record in homePage.
 * The follow button sends follow or unfollow through the presenter. followResult then updates
 * homePage's follow flag and fan count in place, redraws them, and posts an AttentionEvent with
 * the account id and the new state.
 */
package com.drabetro.client.ui.blog.main;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.ContributeInfo;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.databinding.ActivityBlogHomePageBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.view.loading.LoadingView;

import org.greenrobot.eventbus.EventBus;

/**
 * A blog account's home page, opened with the account's id in the "userId" extra
 * (ActivityUtils.startBlogHomePageActivity): its name, introduction, counts and works, and the
 * button that follows the account or stops following it (signed-in users only).
 */
public class PersonalHomePageActivity extends BaseMvpActivity<ActivityBlogHomePageBinding, BlogHomePageContract.IMyHomePagePresenter>
        implements BlogHomePageContract.IMyHomePageView {

    private String userId;
    /**
     * The last record loaded. It is null until the first answer, and follow does nothing while it
     * is null.
     */
    private MyHomePageEntity homePage;
    /**
     * True from a follow request until its answer, so repeated taps send only one request.
     */
    private boolean following;
    private BaseQuickAdapter<BlogWorksEntity, BaseViewHolder> worksAdapter;

    @Override
    protected BlogHomePageContract.IMyHomePagePresenter createPresenter() {
        return new MyBlogHomePresenter(this);
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void afterInitView() {
        viewBinding.ivBack.setOnClickListener(v -> finish());
        // Only pull-to-refresh is used: the works arrive with the account's record in one answer,
        // so there is nothing more to load.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> load());
        worksAdapter = new BaseQuickAdapter<BlogWorksEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, BlogWorksEntity work) {
                holder.setText(android.R.id.text1, work.title);
            }
        };
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setNestedScrollingEnabled(false);
        viewBinding.recyclerView.setAdapter(worksAdapter);
        viewBinding.tvAttention.setOnClickListener(v -> follow());
        // The retry on the page's empty or error state runs the same load as a refresh.
        viewBinding.contentLoadingView.setLoadClickListener(type -> load());
        load();
    }

    private void load() {
        // Only a non-empty, all-digit id is requested: "123" loads account 123. A missing id or
        // "12a" ends the refresh and shows the empty state without sending a request.
        if (TextUtils.isEmpty(userId) || !TextUtils.isDigitsOnly(userId)) {
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.contentLoadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        }
        // The loading state covers the page until getMyHomePageResult or hideLoading replaces it.
        showLoading();
        mPresenter.getPersonalBlogInfo(Integer.parseInt(userId));
    }

    private void follow() {
        // Nothing is sent before the record has loaded, while a request is pending, or when
        // ActivityUtils.startOneLogin answers false.
        if (homePage == null || following || !ActivityUtils.startOneLogin(this)) {
            return;
        }
        // Set before the request, so a second tap is dropped; followResult clears it.
        following = true;
        // 1 stops following an account already followed, 0 follows it (the status of BlogRequest.follow)
        mPresenter.follow(homePage.isFollow ? 1 : 0, userId);
    }

    @Override
    public void getMyHomePageResult(MyHomePageEntity myHomePageEntity) {
        // The refresh spinner stops whatever the answer is; a null record shows the page's empty
        // state.
        viewBinding.refreshLayout.finishRefresh();
        if (myHomePageEntity == null) {
            viewBinding.contentLoadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        }
        homePage = myHomePageEntity;
        viewBinding.contentLoadingView.setLoadSuccessLayout();
        viewBinding.tvBlogName.setText(homePage.name);
        // The name fills both the header and the title bar.
        viewBinding.tvBlogTitle.setText(homePage.name);
        viewBinding.tvBlogDesc.setText(homePage.introduce);
        viewBinding.tvApplicationInstitutionAccount.setText(homePage.remark);
        viewBinding.tvLike.setText(homePage.likeCount + " " + getString(R.string.client_blog_likes));
        viewBinding.tvIntegral.setText(homePage.integral + " " + getString(R.string.client_blog_integral));
        viewBinding.tvWorksNum.setText(String.valueOf(homePage.contentCount));
        Glide.with(this).load(homePage.avatar).placeholder(R.mipmap.default_user_icon).into(viewBinding.ivBlogAvatar);
        showFollowState();
        // Two empty states: contentLoadingView covers the whole page and loadingView only the
        // works list, so an account with no works still shows its header.
        worksAdapter.setList(homePage.contents);
        if (homePage.contents.isEmpty()) {
            viewBinding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
        } else {
            viewBinding.loadingView.setLoadSuccessLayout();
        }
    }

    private void showFollowState() {
        // Fans and the button text are redrawn together, since a follow result changes both.
        viewBinding.tvFans.setText(homePage.fans + " " + getString(R.string.fans));
        viewBinding.tvAttention.setText(homePage.isFollow ? R.string.followed : R.string.attention);
    }

    @Override
    public void followResult(int status, boolean success, String message) {
        // Cleared first, on success or failure alike, so the button works again.
        following = false;
        if (success && homePage != null) {
            // status is what follow() sent: 0 means the account is now followed, any other value
            // means it no longer is.
            boolean follow = status == 0;
            // The count changes only with a real change of state. With fans 10 and not followed, a
            // successful status 0 gives followed and 11; an answer repeating the current state
            // leaves the count at 10.
            if (homePage.isFollow != follow) {
                homePage.isFollow = follow;
                homePage.fans += follow ? 1 : -1;
            }
            showFollowState();
            EventBus.getDefault().post(new AttentionEvent(userId, follow));
            // An unfollow shows its own toast ahead of the server's message.
            if (!follow) {
                CustomToastUtils.show(this, R.string.cancel_follow_success);
            }
        }
        // The server's message is shown for every answer, success or not.
        CustomToastUtils.show(this, message);
    }

    @Override
    public void getWorkDetailResult(ContributeInfo contributeInfo) {
    }

    @Override
    public void setWorkFlagResult(boolean success, String message) {
        CustomToastUtils.show(this, message);
    }

    @Override
    public void readResult(boolean success, String message) {
    }

    @Override
    public void deleteWorkResult(boolean success, String message) {
        CustomToastUtils.show(this, message);
    }

    @Override
    public void showLoading() {
        viewBinding.contentLoadingView.setLoadingLayout();
    }

    @Override
    public void hideLoading() {
        viewBinding.contentLoadingView.setLoadSuccessLayout();
    }

    @Override
    public boolean isNetworkConnected() {
        // Always answers true, whatever the device's connection.
        return true;
    }
}
