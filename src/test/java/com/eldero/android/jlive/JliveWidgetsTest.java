/*
 * Exercises the live module's parts that other code reaches without opening a live room: the
 * provider obtained from an ARouter route, the connectivity receiver and the share dialog. Each
 * test turns callback outcomes into strings in a list and compares the list's toString form.
 * Asynchronous answers are polled with JsmcScreens.waitUntil until the list fills. The receiver
 * test drives Robolectric's ConnectivityManager shadow and idles the main looper after each
 * broadcast, so each one is handled before the next network state is set.
 */
package com.eldero.android.jlive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.jlive.live.bean.LiveData;
import com.eldero.android.jlive.live.network.NetworkChangeBroadcast;
import com.eldero.android.jlive.liveplay.LivePlayModel;
import com.eldero.android.jlive.widget.livetoos.LiveToosDialog;
import com.eldero.android.jsmc.JsmcScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The live module's provider (route /jlive/LivePlayModel), its network receiver and its share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class JliveWidgetsTest {

    /**
     * Turns any callback result into one string in out: "ok:" plus the value's toString, or
     * "fail:" plus the message. The code is dropped, so a test can tell failures apart only by
     * message; for example, onSuccess(true) adds "ok:true".
     */
    private static <T> RequestCallBack<T> into(List<String> out) {
        return new RequestCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                out.add("ok:" + data);
            }

            @Override
            public void onFail(int code, String message) {
                out.add("fail:" + message);
            }
        };
    }

    @Test
    public void theProviderReadsARoomAndKeepsOnlyTheLastOneOpened() {
        // The route's result is cast, so the path must resolve to a LivePlayModel instance; any
        // other type fails here with a ClassCastException.
        LivePlayModel model = (LivePlayModel) ARouter.getInstance().build("/jlive/LivePlayModel").navigation();
        List<String> names = new ArrayList<>();
        model.requestSubjectById("s-past", "", new RequestCallBack<LiveData>() {
            @Override
            public void onSuccess(LiveData data) {
                // Name, state and isSubscribe are joined with colons, so the expected "[Spring
                // planting guide:2:0]" means state 2 and isSubscribe 0 for s-past.
                names.add(data.getSubjectName() + ":" + data.getState() + ":" + data.getIsSubscribe());
            }

            @Override
            public void onFail(int code, String message) {
                names.add("fail:" + message);
            }
        });
        // The answer arrives from another thread; this returns as soon as one entry exists, or
        // fails after ten seconds.
        JsmcScreens.waitUntil(() -> !names.isEmpty());
        assertEquals("[Spring planting guide:2:0]", names.toString());
        // The live-data store holds exactly one row after the read, so reading a room also saves
        // it.
        assertEquals(1, com.eldero.android.jlive.utlis.LiveDbUtils.getInstance().livedata().count());

        List<String> out = new ArrayList<>();
        model.requestSubjectById("s-none", "", into(out));
        JsmcScreens.waitUntil(() -> !out.isEmpty());
        // An unknown subject id comes back through onFail, and only its message is checked.
        assertEquals("[fail:直播不存在]", out.toString());
    }

    @Test
    public void aReminderNeedsAUserAndIsReportedBack() {
        LivePlayModel model = (LivePlayModel) ARouter.getInstance().build("/jlive/LivePlayModel").navigation();
        List<String> out = new ArrayList<>();
        // With an empty user id the call still reports through onSuccess, with false.
        model.requestOperateRemind("s-next", "", "appCount", 1, into(out));
        JsmcScreens.waitUntil(() -> out.size() == 1);
        // The second request is made only after the first answer, so the two entries stay in call
        // order.
        model.requestOperateRemind("s-next", "viewer-9", "appCount", 1, into(out));
        JsmcScreens.waitUntil(() -> out.size() == 2);
        assertEquals("[ok:false, ok:true]", out.toString());
    }

    @Test
    public void theReceiverTellsItsListenerWhetherANetworkIsUp() {
        List<Boolean> heard = new ArrayList<>();
        NetworkChangeBroadcast receiver = new NetworkChangeBroadcast(heard::add);
        RuntimeEnvironment.getApplication().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A disconnected Wi-Fi is made the active network before the first broadcast, and the
        // listener is expected to hear false for it.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the pending broadcast before the network state is changed again for the
        // second one.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[false, true]", heard.toString());
    }

    @Test
    public void theShareSheetHandsTheChosenPlatformOn() {
        // The dialog builder is given a fully set-up activity as its context.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> platforms = new ArrayList<>();
        LiveToosDialog dialog = new LiveToosDialog.Builder(host).setOnShareListener(platforms::add).create();
        dialog.show();
        RecyclerView grid = dialog.findViewById(R.id.dialog_grid_rv);
        // Measuring at 1080×2000 and laying out lets the RecyclerView create its first view
        // holder; without this, findViewHolderForAdapterPosition(0) would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        // Position 0 is the first platform in the grid, and the listener is expected to receive
        // its name, "SinaWeibo".
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("[SinaWeibo]", platforms.toString());
    }
}
