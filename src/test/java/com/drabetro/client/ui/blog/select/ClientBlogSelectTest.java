/*
 * Hosts BlogSelectMainFragment and BlogSelectFragment in a bare FragmentActivity, handing each a
 * MenuEntity under "menuEntity". The tests check the tab strip, the blog list loaded from
 * "/guzzle/v1/mp/menu/mps", following a blog, and the sign-in prompt shown for a menu without id.
 * Follow results arrive as AttentionEvents on EventBus, but only the follow test registers for
 * them. For that reason tearDown unregisters only when registered, and it always clears the stored
 * user.
 */
package com.drabetro.client.ui.blog.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.R;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.view.loading.LoadingView;
import com.drabetro.client.view.magicindicator.TabMagicIndicator;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.Idle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The blog choice pages: the tabs of a blog menu, and one tab's list of blog accounts, in a host activity. */
@RunWith(RobolectricTestRunner.class)
public class ClientBlogSelectTest {

    /**
     * AttentionEvents posted during the follow test, newest last.
     */
    private final List<AttentionEvent> attention = new ArrayList<>();

    @Subscribe
    public void onAttention(AttentionEvent event) {
        attention.add(event);
    }

    @After
    public void tearDown() {
        // The user store only needs a context, so a fresh activity that is never set up is enough
        // to clear it.
        AccountUtils.clearUserInfo(Robolectric.buildActivity(FragmentActivity.class).get());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private static MenuEntity menu(String id, String name) {
        MenuEntity menu = new MenuEntity();
        menu.id = id;
        menu.name = name;
        // Every menu built here hangs under "blog-b", which the list request is expected to send
        // as parent_id.
        menu.parentId = "blog-b";
        return menu;
    }

    private static FragmentActivity host(Fragment fragment, MenuEntity menu) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("menuEntity", menu);
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The list of blogs, once it shows in place of the placeholder rows; else null. */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<BlogEntity, ?> list(View root) {
        // Gives null while the page has no view yet or while the RecyclerView holds some other
        // adapter, such as the placeholder rows shown during loading.
        RecyclerView.Adapter<?> adapter = root == null ? null : ((RecyclerView) root.findViewById(R.id.rvBlogSelect)).getAdapter();
        return adapter instanceof BaseQuickAdapter ? (BaseQuickAdapter<BlogEntity, ?>) adapter : null;
    }

    private static boolean shows(View root, int count) {
        BaseQuickAdapter<BlogEntity, ?> adapter = list(root);
        // Matching the exact count lets callers wait for the loaded list rather than any adapter.
        return adapter != null && adapter.getData().size() == count;
    }

    @Test
    public void theMenuShowsItsTabsAndTheSecondTabListsItsBlogs() {
        MenuEntity main = menu("blog-b", "Blogs");
        // With isShowMain set to 1 the pager is expected to open on the second tab, index 1.
        main.isShowMain = 1;
        main.subMenus.add(menu("blog-food", "Food"));
        main.subMenus.add(menu("blog-new", "New"));
        BlogSelectMainFragment fragment = new BlogSelectMainFragment();
        host(fragment, main);

        TabMagicIndicator tabs = fragment.getView().findViewById(R.id.magicIndicator);
        assertEquals("Food", tabs.getTitle(0).getText().toString());
        assertEquals("New", tabs.getTitle(1).getText().toString());
        ViewPager pager = fragment.getView().findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());

        // getItem(1) is expected to hand back the page already shown, and its list appears only
        // after the request answers.
        Fragment page = ((BlogSelectMainAdapter) pager.getAdapter()).getItem(1);
        assertTrue(Idle.until(() -> shows(page.getView(), 2), 5000));
        assertEquals("East Bridge Stories", list(page.getView()).getData().get(0).name);
        // The query ties the page to its menu: menu_id comes from the tab and parent_id from the
        // parent menu.
        assertTrue(Backend.shared().received().stream().anyMatch(request -> request.path.equals("/guzzle/v1/mp/menu/mps")
                && "blog-new".equals(request.query.get("menu_id")) && "blog-b".equals(request.query.get("parent_id"))));
    }

    @Test
    public void aSignedInUserFollowsABlogOfTheList() {
        EventBus.getDefault().register(this);
        FragmentActivity activity = host(new BlogSelectFragment(), menu("blog-new", "New"));
        View root = activity.findViewById(R.id.srlBlogSelect).getRootView();
        assertTrue(Idle.until(() -> shows(root, 2), 5000));
        RecyclerView rows = root.findViewById(R.id.rvBlogSelect);
        // A RecyclerView creates no child views until it is measured and laid out; an exact 1080
        // by 3000 size leaves room for both rows, so getChildAt(0) is the first row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 3000);
        TextView firstAttention = rows.getChildAt(0).findViewById(R.id.tvAttention);
        assertEquals(activity.getString(R.string.attention), firstAttention.getText().toString());

        UserInfo user = new UserInfo();
        user.userId = "u-blog-9";
        user.token = "token-blog-9";
        // Signs in only after the list has loaded, so the sign-in affects the click and not the
        // load.
        AccountUtils.saveUserInfo(activity, user);
        BaseQuickAdapter<BlogEntity, ?> adapter = list(root);
        // Calls the adapter's child-click listener directly with the attention view and position
        // 0, as a tap on that view would.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, firstAttention, 0);
        assertTrue(Idle.until(() -> adapter.getData().get(0).isFollow, 5000));
        // "3107" is the id the first blog of the loaded list is expected to carry.
        assertEquals("3107", attention.get(attention.size() - 1).id);
        assertTrue(attention.get(attention.size() - 1).isFollow);
        // Lays the list out again so the rebound first row shows the followed text.
        rows.layout(0, 0, 1080, 3000);
        assertEquals(activity.getString(R.string.followed),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tvAttention)).getText().toString());
    }

    @Test
    public void aMenuWithoutIdAsksASignedOutUserToSignIn() {
        // With an empty menu id and no stored user, the LoadingView is expected to show the login
        // hint and the login action on two lines.
        FragmentActivity activity = host(new BlogSelectFragment(), menu("", "Mine"));
        LoadingView loading = activity.findViewById(R.id.loadingView);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(activity.getString(R.string.blog_select_login_hint) + "\n" + activity.getString(R.string.login_now),
                loading.getMessage().toString());
    }
}
