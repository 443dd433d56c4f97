/*
 * Presenter for the main screen. It loads the long-press shortcut list through MainModle and
 * forwards either the list or the error text to the attached view, and it turns a shortcut list
 * into the launcher's dynamic app shortcuts. The user and fingerprint service fields are public so
 * that ARouter's injector can set them by route path, and they stay null until injection runs.
 * Callbacks check getView() because the view may have detached before the network reply arrives.
 */
package com.eldero.android.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.service.FingerprintService;
import com.eldero.android.service.UserService;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class MainPresenter
        extends BasePresenter<MainContract.View, ActivityEvent>
        implements MainContract.Presenter {

    private int errorNum = 2;

    /**
     * Created once in the constructor. MainModle keeps no fields, so this one instance serves
     * every getShortcut call.
     */
    private final MainModle mainModle;

    @Autowired(name = "/user/UserModel")
    public UserService userService;

    @Autowired(name = "/biometric/FingerprintManager")
    public FingerprintService fingerprintService;

    public MainPresenter() {
        mainModle = new MainModle();
    }

    @Override
    public void getShortcut() {
        mainModle.requestShortcut( new RequestCallBack<List<Shortcut>>() {
            @Override
            public void onFail( int code, String msg ) {
                // The text goes straight to a toast. For failures found in the reply it is the
                // server's message or BaseConfig's generic error.
                if ( getView() != null ) {
                    getView().toastMessage( msg );
                }
            }

            @Override
            public void onSuccess( List<Shortcut> data ) {
                if ( getView() != null ) {
                    getView().showShortcut( data );
                }
            }
        } );
    }



        /**
         * Replaces every dynamic shortcut with one per Shortcut, in list order, so an empty list
         * clears them all. Each shortcut's Intent targets MainActivity with ACTION_MAIN and
         * carries the whole Shortcut serialized as JSON in the "shortcut" extra.
         */
        @Override
        @RequiresApi( api = Build.VERSION_CODES.N_MR1 )
        public void setShortcuts(Context context , List<Shortcut> shortcuts ) {
            ShortcutManager shortcutManager = context.getSystemService( ShortcutManager.class );

            List<ShortcutInfo> shortcutInfos = new ArrayList<ShortcutInfo>();

            for( Shortcut shortcut :  shortcuts ) {

                Intent intent = new Intent( context, MainActivity.class );
                intent.setAction( Intent.ACTION_MAIN ); // 设置Activity启动的ACTION
                intent.putExtra( "shortcut", JSON.toJSONString( shortcut)  );

                // The shortcut ID comes from getIid, and the title serves as both the short label
                // and the long label.
                ShortcutInfo.Builder builder =  new ShortcutInfo.Builder( context, shortcut.getIid() )
                        .setShortLabel( shortcut.getTitle() )
                        .setLongLabel( shortcut.getTitle() )
                        .setIntent( intent );

                // Loads the icon synchronously; get() blocks until it is ready
                Future<Drawable> future =  Glide.with( context ).load( shortcut.getIconPath() ).submit();

                try {
                    // The cast requires Glide to return a BitmapDrawable. Any other drawable type
                    // throws ClassCastException, which is caught together with load failures, so
                    // the item is still published but has no icon.
                    builder.setIcon( Icon.createWithBitmap( ( (BitmapDrawable)future.get() ).getBitmap() ) )
                            .setIntent( intent );
                } catch ( ExecutionException | InterruptedException | ClassCastException e ) {
                    e.printStackTrace();
                }


                shortcutInfos.add( builder.build() );

            }


            // Called once after the loop, so the whole set is published in a single call.
            shortcutManager.setDynamicShortcuts( shortcutInfos );

        }



    @Override
    public void isLockOpen(Activity context) {
    }

    private void lockOpen(Activity context, UserInfoBean userInfoBean) {
    }
}
