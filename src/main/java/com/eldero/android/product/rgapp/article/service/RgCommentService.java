/*
 * Comment operations as an ARouter provider: a caller gets an implementation through ARouter and
 * receives each result through the RequestCallBack it passes, the raw answer text for a post and a
 * parsed list for a page.
 */
package com.eldero.android.product.rgapp.article.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;

import java.io.File;
import java.util.List;

/**
 * Comments of an article: posting one (optionally with a picture) and reading a page of them.
 */
public interface RgCommentService extends IProvider {

    void requestComment(String siteid, String titleid, String resourceid, String context, String address, String lgname,
                        String ctype, String parentid, String headPortrait, String nickName, File imageFile,
                        RequestCallBack<String> requestCallBack);

    void requestCommentList(String siteid, String titleid, String resourceid, String commentid, String ctype, String type,
                            RequestCallBack<List<RgCommentBean>> requestCallBack);
}
