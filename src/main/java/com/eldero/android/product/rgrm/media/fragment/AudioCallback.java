package com.eldero.android.product.rgrm.media.fragment;

import android.content.Intent;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.listener.OnRecognizerListener;
import com.eldero.android.product.component.search.SearchActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The voice search of the media page: the recognised words (the "ws" of each answer) are gathered, and
 * the last answer opens the search with them in the page's channel.
 */
class AudioCallback implements OnRecognizerListener {

    private final MediaScrollFragment fragment;
    private final StringBuilder text = new StringBuilder();

    AudioCallback(MediaScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result, boolean isLast) {
        try {
            JSONArray words = new JSONObject(result).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            // an answer without words adds nothing
        }
        if (isLast && fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
            intent.putExtra("voicetext", text.toString());
            intent.putExtra("fromtype", "");
            intent.putExtra("CONTENT_KEY", fragment.channelId);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtils.showShort("拼写失败,error code:" + errorCode);
    }
}
