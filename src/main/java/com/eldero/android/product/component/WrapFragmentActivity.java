/*
 * Host activity that shows content fragments under a top bar, chosen by which bundle extras the
 * launching intent carries. The static intent overloads build these intents: one for a column
 * ResourceBean, one for a ChannelBean, and two for topic fields. The topic fields are id, name,
 * type and origin, plus optional image data. initView reads all three bundles and runs the
 * matching initializer for each one present, and each initializer adds its fragment into wrap_fl.
 * Topics opened from a push get a new-task, clear-top launch, and backing out of them starts the
 * main activity before this one closes.
 */
package com.eldero.android.product.component;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.channel.ChannelBean;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.fragment.ColumnScrollFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListNewFragment;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.rgrm.home.fragment.TopicMoreFragment;

public class WrapFragmentActivity extends BaseActivity {


    /**
     * Each of these bundles is set from the intent in initView and is non-null only when the
     * intent carries the matching extra.
     */
    private Bundle columnBundle;

    private Bundle channelBundle;

    private Bundle topicBundle;

    /**
     * The BUNDLE_* names are intent extras that each hold a Bundle; the remaining keys are read
     * inside those bundles.
     */
    public static final String COLUMN_ENTITY = "COLUMN_ENTITY";
    public static final String BUNDLE_COLUMN = "BUNDLE_COLUMN";
    public static final String BUNDLE_CHANNEL = "BUNDLE_CHANNEL";
    public static final String BUNDLE_ZT = "BUNDLE_ZT";
    public static final String CHANNEL_ENTITY = "CHANNEL_ENTITY";
    public static final String FROM = "FROM";

    public static final String ZT_ID = "ZT_ID";
    public static final String ZT_NAME = "ZT_NAME";
    public static final String TYPE = "TYPE";
    public static final String IMAGE_TYPE = "IMAGE_TYPE";
    public static final String IMAGEURL = "IMAGEURL";

    /**
     * Origin tag from the topic bundle, where "push" changes the back behaviour; it stays null
     * when no topic bundle was passed, and "push".equals(null) is false.
     */
    private String from;

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;

    @Override
    protected int getContentViewId() {
        return R.layout.wrap_activity;
    }

    @Override
    protected void initView() {
        columnBundle = getIntent().getBundleExtra(BUNDLE_COLUMN);
        channelBundle = getIntent().getBundleExtra(BUNDLE_CHANNEL);
        topicBundle = getIntent().getBundleExtra(BUNDLE_ZT);
        if (columnBundle != null) {
            initColumnFragment();
        }

        if (channelBundle != null) {
            initChannelFragment();
        }

        if (topicBundle != null) {
            initTopicFragment();
        }

        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
    }

    private void initColumnFragment() {
        // A missing entity returns before the title is set, leaving the top bar untitled and the
        // container empty; the column's code is used as the title.
        ResourceBean entity = columnBundle.getParcelable(COLUMN_ENTITY);
        if (entity == null) {
            return;
        }
        mTopToolBar.setTitle(entity.getCode());
        // When the factory returns null, no transaction is made and only the title shows.
        Fragment fragment = ChannelFragmentFactory.createFragment(entity);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.wrap_fl, fragment);
            transaction.commit();
        }
    }

    /**
     * 初始化页面
     */
    private void initChannelFragment() {
        // Same flow as the column case, but the channel's name becomes the title.
        ChannelBean entity = channelBundle.getParcelable(CHANNEL_ENTITY);
        if (entity == null) {
            return;
        }
        mTopToolBar.setTitle(entity.getName());
        Fragment fragment = ChannelFragmentFactory.createFragment(entity);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.wrap_fl, fragment);
            transaction.commit();
        }
    }

    private void initTopicFragment() {
        // getInt returns 0 when TYPE is absent, and only types 1, 2 and 3 produce a fragment, so
        // any other value leaves wrap_fl empty while the title is still set.
        int type = topicBundle.getInt(TYPE);
        // The "" defaults keep absent keys from yielding null strings; of the two topic overloads,
        // only the longer one stores the image url and type.
        String id = topicBundle.getString(ZT_ID, "");
        String name = topicBundle.getString(ZT_NAME, "");
        mTopToolBar.setTitle(name);
        String url = topicBundle.getString(IMAGEURL, "");
        String imageType = topicBundle.getString(IMAGE_TYPE, "");
        from = topicBundle.getString(FROM, "");

        Fragment fragment = null;
        // Type 1 maps to a ColumnScrollFragment for the id, type 2 to an InfoListNewFragment, and
        // type 3 to a TopicMoreFragment that also takes the name and image data.
        switch (type) {
            case 1:
                fragment = ColumnScrollFragment.newInstance(id, false);
                break;
            case 2:
                fragment = InfoListNewFragment.newInstance(id, "", 0);
                break;
            case 3:
                name = topicBundle.getString(ZT_NAME, "");
                fragment = TopicMoreFragment.newInstance(id, name, url, imageType);
                break;
        }
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.wrap_fl, fragment);
            transaction.commit();
        }

    }


    @Override
    public void setPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void toastMessage(String message) {

    }

    /**
     * 特殊页面跳转
     */
    public static void intent(Activity activity, ResourceBean entity) {
        // Wraps the entity in its own Bundle under COLUMN_ENTITY, so that initView finds it
        // through BUNDLE_COLUMN.
        Bundle bundle = new Bundle();
        bundle.putParcelable(COLUMN_ENTITY, entity);
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_COLUMN, bundle);
        intent.setClass(activity, WrapFragmentActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 频道页面跳转
     */
    public static void intent(Activity activity, ChannelBean entity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CHANNEL_ENTITY, entity);
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_CHANNEL, bundle);
        intent.setClass(activity, WrapFragmentActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 专题页面跳转
     */
    public static void intent(Context context, String id, String naem, int type, String from) {
        // No image data is stored here, so a type 3 topic launched through this overload gets an
        // empty url and image type.
        Bundle bundle = new Bundle();
        bundle.putString(ZT_ID, id);
        bundle.putString(ZT_NAME, naem);
        bundle.putInt(TYPE, type);
        bundle.putString(FROM, from);
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_ZT, bundle);
        intent.setClass(context, WrapFragmentActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity, and
        // CLEAR_TOP closes any activities above an existing instance of this one in the task.
        if ("push".equals(from)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * 专题页面跳转，带图片地址及图片类型
     */
    public static void intent(Context context, String id, String naem, int type, String from, String url, String imageType) {
        Bundle bundle = new Bundle();
        bundle.putString(ZT_ID, id);
        bundle.putString(ZT_NAME, naem);
        bundle.putInt(TYPE, type);
        bundle.putString(FROM, from);
        bundle.putString(IMAGEURL, url);
        bundle.putString(IMAGE_TYPE, imageType);

        Intent intent = new Intent();
        intent.putExtra(BUNDLE_ZT, bundle);
        intent.setClass(context, WrapFragmentActivity.class);
        // Same push launch flags as the shorter topic overload.
        if ("push".equals(from)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // If the Jzvd player consumes the back press, this activity stays open and nothing else
        // happens.
        if (Jzvd.backPress()) {
            return;
        }
        // A push-opened topic starts the main activity by its configured class name before
        // finishing, so backing out leads to the app's main screen.
        if ("push".equals(from)) {
            Intent intent = new Intent();
            intent.setComponent(
                    new ComponentName(this.getPackageName(), AppConfig.MAIN_ACTIVITY));
            startActivity(intent);
        }
        super.onBackPressed();
    }
}
