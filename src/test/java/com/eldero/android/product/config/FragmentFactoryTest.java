/*
 * Resolves the channel factory through ARouter and checks how getRgWeexUrl builds a Weex address
 * from a channel's offline base, its weexurl and its name.
 */
package com.eldero.android.product.config;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.channel.FactoryService;
import com.eldero.android.channel.bean.ChannelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentFactoryTest {

    /**
     * Every case shares id c7 and the same offline base, so only the name and weexurl differ.
     */
    private static ChannelBean channel(String name, String weexurl) {
        ChannelBean channel = new ChannelBean();
        channel.setId("c7");
        channel.setName(name);
        channel.setWeexurl(weexurl);
        channel.setWeexOffline("http://weex.example/");
        return channel;
    }

    /** The home centre's factory (the module path leads to the app's): column pages end in colId=, others in channelId=. */
    @Test
    public void weexAddressesOfTheChannelKinds() {
        FactoryService factory = (FactoryService) ARouter.getInstance().build("/channel/FragmentFactory").navigation();
        // With a weexurl, the base is prefixed and colId= is appended, using & when the path
        // already has a query (?a=1 becomes ?a=1&colId=). With an empty weexurl, the name picks a
        // template page and channelId= is appended.
        assertEquals("http://weex.example/views/home/index.js?colId=", factory.getRgWeexUrl(channel("首页", "views/home/index.js")));
        assertEquals("http://weex.example/views/home/index.js?a=1&colId=", factory.getRgWeexUrl(channel("融媒", "views/home/index.js?a=1")));
        assertEquals("http://weex.example/views/product_common_template/subscribe.js?channelId=", factory.getRgWeexUrl(channel("生活帮", "")));
        assertEquals("http://weex.example/views/product_common_template/layout.js?channelId=", factory.getRgWeexUrl(channel("我的", "")));
    }
}
