/* Stand-in for the one-click (carrier number) sign-in SDK that this helper wraps (not served by Maven Central): no
   carrier is reached, so no sign-in token is ever handed out; each attempt tells the user the service is unavailable. */
package com.drabetro.client.manager;

import android.content.Context;
import android.widget.Toast;

public class OneClickLoginHelper {

    public static final String UNAVAILABLE = "一键登录不可用";

    /** Asks the carrier for a sign-in token; without the SDK no token comes, the callback is never called. */
    public static void getToken(Context context, TokenCallback callback) {
        unavailable(context);
    }

    /** Opens the one-click sign-in page. */
    public static void login(Context context) {
        unavailable(context);
    }

    /** Signs in without the confirm dialog. */
    public static void loginWithNoDialog(Context context) {
        unavailable(context);
    }

    private static void unavailable(Context context) {
        Toast.makeText(context.getApplicationContext(), UNAVAILABLE, Toast.LENGTH_SHORT).show();
    }

    public interface TokenCallback {
        void onToken(String token);
    }
}
