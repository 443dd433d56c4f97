/*
 * Collects speech recognition results into one text, and when the final result arrives it opens
 * the search screen with that text and the key supplied for the page. The text is kept between
 * calls in a buffer, which is cleared after the last result or after any error.
 */
package com.eldero.android.product.rgrm.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.listener.OnRecognizerListener;
import com.eldero.android.product.audio.AudioRecorder;
import com.eldero.android.product.component.search.SearchActivity;

import java.util.function.Supplier;

/**
 * The voice search of a page: the recognised words (the "ws" of each answer) are gathered, and the last
 * answer opens the search with them in the page's channel or column (contentKey, read then).
 */
public class VoiceSearchOpener implements OnRecognizerListener {

    private final Fragment fragment;
    private final Supplier<String> contentKey;
    private final StringBuilder text = new StringBuilder();

    public VoiceSearchOpener(Fragment fragment, Supplier<String> contentKey) {
        this.fragment = fragment;
        this.contentKey = contentKey;
    }

    @Override
    public void onResult(String result, boolean isLast) {
        AudioRecorder.appendWords(text, result);
        // No activity means the fragment is not attached; the words are then dropped and the
        // search does not open.
        if (isLast && fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
            intent.putExtra("voicetext", text.toString());
            intent.putExtra("fromtype", "");
            intent.putExtra("CONTENT_KEY", contentKey.get());
            fragment.startActivity(intent);
        }
        // Cleared on every last result, whether or not the search opened, so the next utterance
        // starts empty.
        if (isLast) {
            text.setLength(0);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // An error throws away the partial words so they do not join the next result.
        text.setLength(0);
        ToastUtils.showShort("拼写失败,error code:" + errorCode);
    }
}
