/*
 * Sends the version request through HttpClient and turns the answer into nothing, a toast, or an
 * AlertDialog whose confirm button starts DownloadIntentService with the answer's download URL. On
 * success and on failure alike, onAnswered runs before anything is shown, so a subclass can react
 * first. handleResult reads hasnew, downloadurl and updatemsg's newversion and prompt, and a
 * missing field is read as an empty string. Only a caller passing "about" gets the toasts for an
 * up-to-date app or a failed request.
 */
package com.eldero.android.product.component.versionupdate;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.R;

import org.json.JSONObject;

/**
 * Asks the server whether a newer version is out ("hasnew": "0" none, "1" optional, "2" forced)
 * and offers to download it; a forced update cannot be put off.
 */
public class VersionUpdateChecker {

    /**
     * Null when the Fragment constructor runs while the fragment has no activity; promptUser then
     * shows nothing.
     */
    private final Context context;

    public VersionUpdateChecker(Activity activity) {
        this.context = activity;
    }

    public VersionUpdateChecker(Fragment fragment) {
        this.context = fragment.getActivity();
    }

    public void check() {
        // An empty from is the silent check: no toast when nothing is new or when the request
        // fails.
        check("");
    }

    /** From "about" (the settings screen) the user is also told when there is nothing new. */
    public void check(final String from) {
        HttpClient.request("jmportalnzjk", "versionupdate", new VersionUpdateParams().getParams(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                onAnswered();
                handleResult(result, from);
            }

            @Override
            public void onFail(String msg) {
                onAnswered();
                if ("about".equals(from)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /** Runs when the server has answered or the request failed, before the answer is shown. */
    protected void onAnswered() {
    }

    /**
     * An answer that is not a JSON object ends here with no toast, even from "about". For example,
     * {"hasnew":"1","downloadurl":"u","updatemsg":{"newversion":"2.0","prompt":"p"}} opens an
     * optional dialog titled with 2.0 that downloads from u.
     */
    void handleResult(String result, String from) {
        JSONObject doc;
        try {
            doc = new JSONObject(result);
        } catch (Exception e) {
            return;
        }
        String hasnew = doc.optString("hasnew", "");
        String url = doc.optString("downloadurl", "");
        JSONObject updatemsg = doc.optJSONObject("updatemsg");
        String newVersion = updatemsg == null ? "" : updatemsg.optString("newversion", "");
        String prompt = updatemsg == null ? "" : updatemsg.optString("prompt", "");
        // Any other value, including a missing hasnew read as "", goes to default and shows
        // nothing.
        switch (hasnew) {
            case "0":
                if ("about".equals(from)) {
                    ToastUtils.showShort(R.string.check_version_mostnew_app);
                }
                break;
            case "1":
                promptUser(url, newVersion, prompt, false);
                break;
            case "2":
                promptUser(url, newVersion, prompt, true);
                break;
            default:
                break;
        }
    }

    private void promptUser(final String url, String newVersion, String prompt, boolean force) {
        // Showing a dialog on a finishing Activity can fail with a window error, so the prompt is
        // dropped then.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.version_update_title, newVersion))
                .setMessage(prompt)
                .setCancelable(!force)
                .setPositiveButton(R.string.version_update_now, (dialog, which) ->
                        DownloadIntentService.startUpdateService(context, url));
        // A forced prompt has no later button and ignores back and outside taps, so the update
        // button is the only way to close it.
        if (!force) {
            builder.setNegativeButton(R.string.version_update_later, null);
        }
        builder.show();
    }
}
