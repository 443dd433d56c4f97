/*
 * Holds remote endpoint ids as public static final String constants, one per endpoint named in the
 * comment above it. Because they are compile-time constants, Java inlines them into calling
 * classes, so a changed value reaches callers only after those classes are recompiled.
 */
package com.eldero.android.jsmc.config;

public class JsmcConfig {
    //视频详情接口id
    public static final String VIDEO_DETAIL_ID = "jsmccontentdetail";
    //视频列表接口id
    public static final String VIDEO_LIST_ID = "jsmccontentvideolist";
    //视频访问量接口id
    public static final String VISIT_COUNT = "jsmcvisitcount";
    //内容详情点赞接口id
    public static final String CONTENT_BE_LIKE = "jsmcbelike";
    //修改访问量接口id
    public static final String MODIFY_VISIT_COUNT = "jsmcmodifyvisitcount";
    //内容作者信息收藏
    public static final String SAVE_FAN = "jsmcsavefan";
    //评论列表
    public static final String COMMENT_LIST = "jsmclist";
    //是否是我评论的
    public static final String COMMENT_IS_MINE = "jsmccommentismycomment";
    //添加评论
    public static final String COMMENT_ADD = "jsmccommentaddcomment";
    //删除评论
    public static final String COMMENT_DELETE = "jsmccommentremovecomment";
    //评论点赞
    public static final String COMMENT_BE_LIKE = "jsmccommentaddhot";
}
