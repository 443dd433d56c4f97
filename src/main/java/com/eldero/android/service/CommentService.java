/*
 * Contract for posting a comment and loading the comment list of an item identified by site, title
 * and resource ids. A post's answer comes back as a String, and the list comes back as CommentBean
 * objects.
 */
package com.eldero.android.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.product.component.comment.CommentBean;
import com.eldero.android.callback.RequestCallBack;
import java.util.List;

public interface CommentService extends IProvider {

    void requestComment(String siteid, String titleid, String resourceid, String context, String address, String lgname, String ctype, final RequestCallBack<String> callBack);

    void requestCommentList(String siteid, String titleid, String resourceid, String commentid, String ctype, String type,final RequestCallBack<List<CommentBean>> callBack);

}
