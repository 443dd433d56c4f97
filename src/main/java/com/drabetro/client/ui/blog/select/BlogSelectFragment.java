/*
 * Shows one menu tab's paged list of blogs, each with a follow button, and talks to
 * BlogSelectPresenter, which calls back into the view methods here. initData reads the menu entry
 * from the arguments. afterInitView then builds the adapter, skeleton and loading view, and either
 * requests page 1 or shows a login prompt. Page results arrive in getSelectBlogListResult, which
 * replaces or appends rows and advances pageNo. A follow result updates the stored row and posts
 * an AttentionEvent, which every registered instance, this one included, applies to its matching
 * rows. A LoginEvent requests the list again.
 */
package com.drabetro.client.ui.blog.select;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.R;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.databinding.FragmentBlogSelectBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.LoginEvent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.view.loading.LoadingView;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlogSelectFragment extends BaseMvpFragment<FragmentBlogSelectBinding,BlogSelectContract.IBlogSelectPresenter> implements OnRefreshLoadMoreListener, BlogSelectContract.IBlogSelectView {

    private MenuEntity menuEntity;
    /**
     * Next page to request: starts at 1, is set back to 1 on refresh or retry, and goes up only
     * after a non-empty page arrives, so load-more asks for the page after the last one received.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Row whose follow request is pending; followResult reads it back to know which row to update.
     */
    private int currentFollowPos;
    private BlogSelectAdapter blogSelectAdapter;
    /**
     * Blocks further follow taps while a request is outstanding; followResult clears it whatever
     * the outcome.
     */
    private boolean isLoading;
    private RecyclerViewSkeletonScreen skeletonScreen;

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroy; both AttentionEvent and LoginEvent handlers
        // depend on this registration.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there are no arguments this stays null, and afterInitView returns before building
            // the adapter or skeleton.
            menuEntity = (MenuEntity) bundle.getSerializable("menuEntity");
        }
    }

    @Override
    protected BlogSelectContract.IBlogSelectPresenter createPresenter() {
        return new BlogSelectPresenter(activity);
    }

    private void initSkeleton() {
        // Covers the list with five shimmering placeholder rows until getSelectBlogListResult
        // hides them on the first page.
        skeletonScreen = Skeleton.bind(viewBinding.rvBlogSelect)
                .adapter(blogSelectAdapter)
                .shimmer(true)
                .angle(10)
                .color(R.color.light_transparent)
                .frozen(true)
                .duration(1200)
                .count(5)
                .load(R.layout.skeleton_style_one)
                .show();
    }

    /**
     * The loop does not stop at the first match, so every row carrying the same blog id takes the
     * new follow state. resetState copies that state onto the blog's works before the row is
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (event == null) {
            return;
        }
        if (blogSelectAdapter == null) {
            return;
        }
        List<BlogEntity> blogEntityList = blogSelectAdapter.getData();
        if (blogEntityList == null || blogEntityList.size() == 0) {
            return;
        }
        for (int i = 0, size = blogEntityList.size(); i < size; i++) {
            BlogEntity blogEntity = blogEntityList.get(i);
            if (blogEntity.id.equals(event.id)) {
                blogEntity.isFollow = event.isFollow;
                blogSelectAdapter.setData(i, resetState(blogEntity, event.isFollow));
            }
        }
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        if (menuEntity == null) {
            return;
        }
        // A row click opens the blog's home page. A child click, the follow button, goes through
        // follow(position).
        blogSelectAdapter = new BlogSelectAdapter(R.layout.blog_select_item);
        blogSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            BlogEntity blogEntity = blogSelectAdapter.getItem(position);
            ActivityUtils.startBlogHomePageActivity(activity, new Intent(), blogEntity.id);
        });
        blogSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> follow(position));
        viewBinding.loadingView.setLoadSuccessLayout();
        viewBinding.loadingView.setLoadClickListener(type -> {
            // On retry, when login is needed this starts one-click login, whose success posts the
            // LoginEvent that loads the list. Otherwise it restarts from page 1 and shows the
            // loading layout.
            if (needLogin()) {
                mPresenter.login();
                return;
            }
            pageNo = 1;
            mPresenter.getSelectBlogList(menuEntity.parentId, menuEntity.id, menuEntity.type, pageNo, pageSize);
            viewBinding.loadingView.setLoadingLayout();
        });
        viewBinding.srlBlogSelect.setOnRefreshLoadMoreListener(this);
        viewBinding.srlBlogSelect.setEnableFooterFollowWhenNoMoreData(true);
        ((DefaultItemAnimator) viewBinding.rvBlogSelect.getItemAnimator()).setSupportsChangeAnimations(false);
        viewBinding.rvBlogSelect.setLayoutManager(new LinearLayoutManager(activity));
        viewBinding.rvBlogSelect.setAdapter(blogSelectAdapter);
        initSkeleton();
        // needLogin is true only for a logged-out user on a menu whose id is empty; that tab shows
        // a login prompt instead of requesting data.
        if (needLogin()) {
            viewBinding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION, R.string.blog_select_login_hint, R.string.login_now);
        } else {
            mPresenter.getSelectBlogList(menuEntity.parentId, menuEntity.id, menuEntity.type, pageNo, pageSize);
        }
    }

    /**
     * Sends status 1 when the blog is already followed and 0 when it is not. followResult reads 0
     * as "now followed": isFollow false sends 0, and on success isFollow becomes (0 == 0), which
     * is true.
     */
    private void follow(int position) {
        if (isLoading)
            return;
        if (!AccountUtils.isLogin(activity)) {
            mPresenter.login();
            return;
        }
        isLoading = true;
        currentFollowPos = position;
        BlogEntity data = blogSelectAdapter.getItem(position);
        if (data.isFollow) {
            mPresenter.follow(1, data.id);
        } else {
            mPresenter.follow(0, data.id);
        }
    }

    private boolean needLogin() {
        return !AccountUtils.isLogin(activity) && menuEntity != null && TextUtils.isEmpty(menuEntity.id);
    }

    @Override
    public void showLoading() {
    }

    /**
     * The presenter calls this before delivering each list or follow response. Both the refresh
     * and load-more indicators therefore finish every time, and stopRefreshEvent runs only while
     * on the first page.
     */
    @Override
    public void hideLoading() {
        if (pageNo == 1) {
            stopRefreshEvent();
        }

        viewBinding.srlBlogSelect.finishRefresh();
        viewBinding.srlBlogSelect.finishLoadMore();
    }

    @Override
    public boolean isNetworkConnected() {
        return true;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.getSelectBlogList(menuEntity.parentId, menuEntity.id, menuEntity.type, pageNo, pageSize);
    }

    /**
     * pageNo already points past the last page received, so no increment is needed here.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getSelectBlogList(menuEntity.parentId, menuEntity.id, menuEntity.type, pageNo, pageSize);
    }

    @Override
    public void getSelectBlogListResult(MenuNewsEntity blogEntity) {
        viewBinding.loadingView.setLoadSuccessLayout();
        // An empty or failed response hides the skeleton and shows no-content only on page 1. On
        // later pages nothing changes and pageNo stays put, so the next load-more asks for the
        // same page again.
        if (blogEntity == null || blogEntity .mps == null || blogEntity.mps.size() ==0) {
            if (pageNo == 1) {
                skeletonScreen.hide();
                viewBinding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
        } else {
            List<BlogEntity> blogEntityList = blogEntity.mps;
            if (pageNo == 1) {
                skeletonScreen.hide();
                blogSelectAdapter.setList(blogEntityList);
            } else {
                blogSelectAdapter.addData(blogEntityList);
            }

            // Paging ends when the adapter holds exactly the server's count. With count 45 and
            // pageSize 20, pages 1 to 3 bring 20, 40 and 45 items, and the third sets
            // no-more-data.
            if (blogSelectAdapter.getItemCount() == blogEntity.count) {
                viewBinding.srlBlogSelect.setNoMoreData(true);
            }
            pageNo++;
        }
    }

    @Override
    public void followResult(int isFollow, boolean result, String msg) {
        isLoading = false;
        if (result) {
            BlogEntity blogEntity = blogSelectAdapter.getItem(currentFollowPos);
            blogEntity.isFollow = isFollow == 0;
            if (!blogEntity.isFollow) {
                CustomToastUtils.showCenterScreen(activity, getString(R.string.cancel_follow_success));
            }
            blogSelectAdapter.setData(currentFollowPos, resetState(blogEntity, isFollow == 0));
            // The post also reaches this fragment's own AttentionEvent handler, which re-applies
            // the same values to any other rows with this id.
            EventBus.getDefault().post(new AttentionEvent(blogEntity.id,blogEntity.isFollow));
        }
        CustomToastUtils.show(activity, msg);
    }

    /**
     * Mutates the given blog in place, setting isFollowed on each of its works, and returns the
     * same object; a null or empty works list leaves it as is.
     */
    private BlogEntity resetState(BlogEntity blog, boolean isFollow) {
        List<BlogWorksEntity> blogWorksEntityList = blog.blogWorks;
        if (blogWorksEntityList == null || blogWorksEntityList.size() == 0) return blog;
        for (BlogWorksEntity blogWorksEntity : blogWorksEntityList) {
            blogWorksEntity.isFollowed = isFollow;
        }
        return blog;
    }

    @Override
    public void onTabResumeFragment() {
        super.onTabResumeFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Events that come before the view is loaded, or before afterInitView built the skeleton
        // (as when menuEntity was null), are dropped.
        if (event == null || !mViewLoaded || skeletonScreen == null) return;
        if (event.isLoggedIn) {
            // Uses the current pageNo, which is still 1 if the login prompt was showing because no
            // page had been received yet.
            mPresenter.getSelectBlogList(menuEntity.parentId, menuEntity.id, menuEntity.type, pageNo, pageSize);
            viewBinding.loadingView.setLoadingLayout();
        } else if (needLogin()) {
            viewBinding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION, R.string.blog_select_login_hint, R.string.login_now);
        }
    }

    @Override
    public void onRefresh() {
        // autoRefresh runs the layout's refresh, which reaches onRefresh(RefreshLayout) through
        // the listener set in afterInitView and reloads from page 1.
        viewBinding.srlBlogSelect.autoRefresh();
    }
}
