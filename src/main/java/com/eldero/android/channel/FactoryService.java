package com.eldero.android.channel;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.bean.ResourceBean;
import com.eldero.android.channel.bean.ChannelBean;

/**
 * ARouter provider contract that builds the fragment for a home channel or a media resource and
 * composes the Weex page URLs those fragments load.
 */
public interface FactoryService extends IProvider {
    //首页栏目fragment实例化
    Fragment getFromIndexFrame(ChannelBean bean);
    //融媒体fragment实例化
    Fragment getRgFragemnt(String contUrl, ResourceBean bean);
    //获取融媒Weex地址
    String getRgWeexUrl(ChannelBean bean);
    //获取weex地址
    String getWeexUrl(ChannelBean bean);
}
