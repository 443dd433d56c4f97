/*
 * UserManager.requestScoreList gives success the parsed ScoreItemBean records of one page,
 * possibly empty, or gives failed the message.
 */
package com.eldero.android.product.data.local.user;

import com.eldero.android.product.feature.score.model.ScoreItemBean;

import java.util.List;

/** One page of the user's score records, or why it could not be read. */
public interface ScoreListCallback {

    void success(List<ScoreItemBean> list);

    void failed(String message);
}
