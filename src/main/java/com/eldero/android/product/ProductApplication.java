/*
 * Starts the app in a fixed order: the parent class's start, the utility set-up, route
 * registration and ARouter, then each module's service. Each service is found by route path or by
 * interface and is handed this Application to open its database or start. Registration has to come
 * before ARouter.init, and every navigation after it. A service that navigation does not return is
 * skipped by its null check, so a module missing from the build does not stop start-up.
 */
package com.eldero.android.product;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drabetro.client.CloudBlobApplication;
import com.eldero.android.channel.ChannelService;
import com.eldero.android.jlive.liveplay.LivePlayService;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.service.UmPushService;
import com.eldero.android.service.UserService;
import com.eldero.android.service.WeexService;

import java.lang.reflect.Method;

/**
 * The program's Application: the set-up that every screen expects before it starts. It is the client classes'
 * CloudBlobApplication too, whose start sets the context that they read.
 */
public class ProductApplication extends CloudBlobApplication {

    /**
     * The route classes of com.alibaba.android.arouter.routes, in the order the arouter-register plugin
     * names them in LogisticsCenter.loadRouterMap: ARouter's own, the modules', then the app's, so the app's
     * providers win where a module offers the same service. Without the plugin ARouter looks for them by
     * scanning the dex files, which a host without dex files does not have.
     */
    static final String[] ROUTE_CLASSES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$aboutus",
            "ARouter$$Root$$agreement", "ARouter$$Providers$$agreement",
            "ARouter$$Root$$appsite", "ARouter$$Providers$$appsite",
            "ARouter$$Root$$appupdate", "ARouter$$Providers$$appupdate",
            "ARouter$$Root$$article", "ARouter$$Providers$$article",
            "ARouter$$Root$$channel", "ARouter$$Providers$$channel",
            "ARouter$$Root$$collect", "ARouter$$Providers$$collect",
            "ARouter$$Root$$comment", "ARouter$$Providers$$comment",
            "ARouter$$Root$$helpguide",
            "ARouter$$Root$$jlivelib", "ARouter$$Providers$$jlivelib",
            "ARouter$$Root$$jmuba", "ARouter$$Providers$$jmuba",
            "ARouter$$Root$$jsmclib", "ARouter$$Providers$$jsmclib",
            "ARouter$$Root$$jssdk", "ARouter$$Providers$$jssdk",
            "ARouter$$Root$$lightapp",
            "ARouter$$Root$$main", "ARouter$$Providers$$main",
            "ARouter$$Root$$message", "ARouter$$Providers$$message",
            "ARouter$$Root$$navigation",
            "ARouter$$Root$$opinion", "ARouter$$Providers$$opinion",
            "ARouter$$Root$$photobrowse", "ARouter$$Providers$$photobrowse",
            "ARouter$$Root$$praise", "ARouter$$Providers$$praise",
            "ARouter$$Root$$setting",
            "ARouter$$Root$$share", "ARouter$$Providers$$share",
            "ARouter$$Root$$splash", "ARouter$$Providers$$splash",
            "ARouter$$Root$$umpush", "ARouter$$Providers$$umpush",
            "ARouter$$Root$$user", "ARouter$$Providers$$user",
            "ARouter$$Root$$weex", "ARouter$$Providers$$weex",
            "ARouter$$Root$$app", "ARouter$$Providers$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        UtilsInit.init(this);
        // Runs before ARouter.init, so the route tables hold these classes before any route is
        // built or any service is looked up.
        registerRoutes();
        ARouter.init(this);
        // the user store that UserModel reads and writes
        UserService userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
        if (userService != null) {
            userService.initUserDb(this);
        }
        // Umeng is set up before any screen; it starts fully only once the privacy policy is accepted
        // (the splash screen starts it at that moment).
        UmPushService pushService = (UmPushService) ARouter.getInstance().build("/umpush/UmPushConfig").navigation();
        if (pushService != null) {
            pushService.preInit(this);
            // getBoolean defaults to false, so on a first start, before any policy answer is
            // stored, only preInit runs.
            if (SPUtils.init().getBoolean("agreePolicy", false)) {
                pushService.relInit(this);
            }
        }
        WeexService weexService = (WeexService) ARouter.getInstance().build("/weex/WeexConfig").navigation();
        if (weexService != null) {
            weexService.initWeex(this);
        }
        // The channel module's local database of the user's channels (ChanDbUtils), read by its presenters.
        ChannelService channelService = ARouter.getInstance().navigation(ChannelService.class);
        if (channelService != null) {
            channelService.initChanDb(this);
        }
        // The live module's local database of rooms (LiveDbUtils), read by its screens.
        LivePlayService livePlayService = ARouter.getInstance().navigation(LivePlayService.class);
        if (livePlayService != null) {
            livePlayService.initLiveDb(this);
        }
        // The e-book shelf's local database (EbookDbUtils), read by the readers and the bookshelf.
        com.eldero.android.product.rgapp.ebook.bookmarket.entity.EbookDbUtils.getInstance().init(this);
    }

    /**
     * Registers the route classes the way the arouter-register plugin does, through LogisticsCenter's
     * register(className); one that is not in the build is left out.
     */
    private static void registerRoutes() {
        try {
            // getDeclaredMethod also finds a non-public method, and setAccessible allows it to be
            // called from here.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // The array order is kept, so later classes register after earlier ones; a name whose
            // class is not present in this build is skipped.
            for (String name : ROUTE_CLASSES) {
                // For example, "ARouter$$Root$$user" becomes
                // com.alibaba.android.arouter.routes.ARouter$$Root$$user.
                String className = "com.alibaba.android.arouter.routes." + name;
                if (isBuilt(className)) {
                    // register is static, so it is invoked with a null target.
                    register.invoke(null, className);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Every reflective failure ends here, including an exception thrown inside register
            // itself, which arrives wrapped in an InvocationTargetException; start-up then stops.
            throw new IllegalStateException("ARouter's register-by-plugin entry is missing", e);
        }
    }

    private static boolean isBuilt(String className) {
        try {
            // With initialize set to false, this only checks that the class is present and does
            // not run its static initialiser.
            Class.forName(className, false, ProductApplication.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
