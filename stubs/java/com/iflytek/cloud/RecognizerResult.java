/* Stand-in for the iflytek speech SDK (not served by Maven Central): the app's calls only. */
package com.iflytek.cloud;

/** A piece of recognised speech, as the JSON text the SDK hands over. */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
