/* Stand-in for the Taobao ACCS/agoo push channel of the Umeng SDK (not served by Maven Central): keeps its settings; no connection is made. */
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    private static String accsConfigTag;

    public static void setAccsConfigTag(Context context, String tag) {
        accsConfigTag = tag;
    }

    public static String getAccsConfigTag() {
        return accsConfigTag;
    }
}
