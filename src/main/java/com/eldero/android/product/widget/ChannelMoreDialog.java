/*
 * Converts the home centre's channel list into the bean type that the channel module's dialog
 * takes, then opens that dialog.
 */
package com.eldero.android.product.widget;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.eldero.android.channel.HomeMoreDialog;
import com.eldero.android.product.component.channel.ChannelBean;

import java.util.List;

/**
 * The home centre's more-channels dialog: the channel module's HomeMoreDialog (a grid of the
 * channels at the bottom, y above the bottom edge) given the home centre's channel beans.
 */
public class ChannelMoreDialog extends HomeMoreDialog {

    public ChannelMoreDialog(Context context, List<ChannelBean> list, int y) {
        // The list is serialised to JSON and parsed back as the other module's bean class, so a
        // field carries over only where its JSON name matches.
        super(context, JSON.parseArray(JSON.toJSONString(list), com.eldero.android.channel.bean.ChannelBean.class), y);
    }
}
