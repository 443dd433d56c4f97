/*
 * Adds no behaviour of its own: every call goes to JZMediaSystem, which is built for the one Jzvd
 * passed in.
 */
package com.eldero.android.jsmc.widget;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine handed to the players' setUp. The IJK player library is not served, so playback runs
 * on JiaoZi's own engine over the system MediaPlayer.
 */
public class JZMediaIjk extends JZMediaSystem {

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
