/* Stand-in for the Tencent X5 WebChromeClient (not served by Maven Central): the page progress and
 * title that the system WebView reports through com.tencent.smtt.sdk.WebView. */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
