/* Stand-in for TxtReaderLib (com.bifan, not served by Maven Central): told how loading a text book went. */
package com.bifan.txtreaderlib.interfaces;

import com.bifan.txtreaderlib.bean.TxtMsg;

public interface ILoadListener {
    void onSuccess();

    void onFail(TxtMsg txtMsg);

    void onMessage(String message);
}
