/*
 * Opens the about page by its ARouter path, takes the started intent from ModuleScreens, then
 * launches that intent to check the version line and the privacy link.
 */
package com.eldero.android.aboutus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.channel.ModuleScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about page, opened by its route: the version line and the two agreement links. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheVersionAndOpensThePrivacyProtocol() {
        // The path must resolve to AboutUsActivity; nextStarted returns the intent that the
        // navigation produced.
        ARouter.getInstance().build("/aboutus/AboutUsActivity").navigation();
        Intent intent = ModuleScreens.nextStarted();
        assertEquals(AboutUsActivity.class.getName(), intent.getComponent().getClassName());

        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        TextView version = activity.findViewById(R.id.aboutvison);
        // The version line is the resource label followed by the app's version name.
        assertEquals(activity.getString(R.string.aboutus_appversion) + "3.1.6", version.getText().toString());

        // A tap on the privacy text starts a web screen whose url extra is the privacy protocol
        // page.
        activity.findViewById(R.id.ysxy_tv).performClick();
        Intent web = ModuleScreens.nextStarted();
        assertEquals("http://portal.example/identify/privacyProtocol.html", web.getStringExtra("url"));
    }
}
