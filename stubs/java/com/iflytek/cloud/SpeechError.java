/* Stand-in for the iflytek speech SDK (not served by Maven Central): the app's calls only. */
package com.iflytek.cloud;

/** An engine error: a code and its description. */
public class SpeechError extends Exception {
    /** The code the stand-in gives when no speech engine is on the device. */
    public static final int ERROR_ENGINE_NOT_SUPPORTED = 21002;

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return description;
    }

    /** The description, with the code when asked for. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + "(错误码:" + errorCode + ")" : description;
    }
}
