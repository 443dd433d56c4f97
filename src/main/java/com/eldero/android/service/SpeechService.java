/*
 * An ARouter provider that starts speech recognition in the given Activity and reports to
 * OnRecognizerListener.
 */
package com.eldero.android.service;

import android.app.Activity;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.listener.OnRecognizerListener;

public interface SpeechService extends IProvider {

    void start(Activity activity, OnRecognizerListener listener);

}
