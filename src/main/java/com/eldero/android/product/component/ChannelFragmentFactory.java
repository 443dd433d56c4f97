/*
 * Builds a new fragment for a channel or a column from a few of its string fields, checked in a
 * fixed order where the first match wins; address pages all come from ARouter's
 * /jssdk/WebviewCountFragment route, with the address and a title.
 */
package com.eldero.android.product.component;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.component.channel.ChannelBean;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.fragment.ColumnLevelFragment;
import com.eldero.android.product.component.column.fragment.ColumnMultiFragment;
import com.eldero.android.product.component.column.fragment.ColumnScrollFragment;
import com.eldero.android.product.component.columnwithinfo.CardInfoListFragment;
import com.eldero.android.product.component.columnwithinfo.ColumnInfoListFragment;
import com.eldero.android.product.component.home.HomeFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListBannerFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListNewFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListStaggeredFragment;
import com.eldero.android.product.component.singleinfo.SingleInfoFragment;

/**
 * The page a channel or a column opens as. A channel with an address opens it in the web view;
 * otherwise its column type picks the page of its columns: "1" the home blocks, "2" a grid of
 * columns, any other a pager of column tabs. A column with sub-columns (resource type "1") opens
 * their list, one with an address the web view; otherwise its show type picks the page of its
 * infos: "1" with a top banner, "2" pictures in columns, "3" its one info, "4" the plain list,
 * "5" the list with the column's bar, "6" cards, any other the list by its common type.
 */
public class ChannelFragmentFactory {

    private ChannelFragmentFactory() {
    }

    public static Fragment createFragment(ChannelBean channel) {
        // An address takes priority over coltype, and the channel's name becomes the web page's
        // title.
        if (!StringUtils.isEmpty(channel.getHudongurl())) {
            return webFragment(channel.getHudongurl(), channel.getName());
        }
        if ("1".equals(channel.getColtype())) {
            return HomeFragment.newInstance(channel.getId());
        } else if ("2".equals(channel.getColtype())) {
            return ColumnLevelFragment.newInstance(channel.getId(), false);
        }
        // Any coltype besides "1" and "2", null included, lands here.
        return ColumnScrollFragment.newInstance(channel.getId(), false);
    }

    public static Fragment createFragment(ResourceBean column) {
        // This check comes before the address, so a column with description "1" opens its
        // sub-column list even when it has a jumpUrl.
        if ("1".equals(column.getDescription())) {
            return ColumnMultiFragment.newInstance(column.getTitle());
        }
        if (!StringUtils.isEmpty(column.getJumpUrl())) {
            // For a column, the web title is getCode.
            return webFragment(column.getJumpUrl(), column.getCode());
        }
        // A null show type becomes "", because switching on a null String throws
        // NullPointerException; it then takes the default branch.
        switch (column.getShowType() == null ? "" : column.getShowType()) {
            case "1":
                // Types "1", "4" and "5" get their ids through arguments; the others get them
                // through newInstance.
                return withArguments(new InfoListBannerFragment(), column);
            case "2":
                return InfoListStaggeredFragment.newInstance(column.getTitle(), column.getPosition());
            case "3":
                return SingleInfoFragment.newInstance(column.getTitle());
            case "4":
                return withArguments(new InfoListFragment(), column);
            case "5":
                return withArguments(new ColumnInfoListFragment(), column);
            case "6":
                return CardInfoListFragment.newInstance(column.getTitle());
            default:
                // For example, show type "7", or none, opens InfoListNewFragment with the column's
                // title, type and position.
                return InfoListNewFragment.newInstance(column.getTitle(), column.getType(), column.getPosition());
        }
    }

    /** The keys the info list pages read: the column's id, common type and search flag. */
    private static Fragment withArguments(Fragment fragment, ResourceBean column) {
        Bundle bundle = new Bundle();
        // RESOURCE_ID and CATE_ID both carry getTitle, IS_SEARCH carries getPosition as an int,
        // and TITLE carries getCode.
        bundle.putString("RESOURCE_ID", column.getTitle());
        bundle.putString("COMMON_TYPE", column.getType());
        bundle.putInt("IS_SEARCH", column.getPosition());
        bundle.putString("CATE_ID", column.getTitle());
        bundle.putString("TITLE", column.getCode());
        // The arguments are set before the fragment is returned, so they are in place when the
        // fragment is first created.
        fragment.setArguments(bundle);
        return fragment;
    }

    private static Fragment webFragment(String url, String title) {
        // navigation() for this route is cast straight to Fragment, with the address under loadUrl
        // and the title under title.
        return (Fragment) ARouter.getInstance().build("/jssdk/WebviewCountFragment")
                .withString("loadUrl", url)
                .withString("title", title)
                .navigation();
    }
}
