/*
 * Binds the article_dialog layout: a cancel text, five color containers, a RaeSeekBar, a collect
 * image, three ll* section layouts, four share* layouts and four tools* layouts, all under a
 * LinearLayout root. inflate produces the tree and bind resolves all 19 child IDs in alphabetical
 * order of ID name, one nested check per view. The holder is built only after the last lookup
 * succeeds. Otherwise bind throws, naming the first ID it could not find. The public fields are
 * final, so callers can change the views' state but never swap which view a field refers to.
 */
package com.eldero.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.article.R;
import com.eldero.android.article.widget.RaeSeekBar;

public final class ArticleDialogBinding implements ViewBinding {
    @NonNull
    public final TextView btnCancle;
    /**
     * color01 to color05 are five separate RelativeLayouts, each with its own ID; bind requires
     * all five, so a layout with fewer color entries cannot be bound.
     */
    @NonNull
    public final RelativeLayout color01;
    @NonNull
    public final RelativeLayout color02;
    @NonNull
    public final RelativeLayout color03;
    @NonNull
    public final RelativeLayout color04;
    @NonNull
    public final RelativeLayout color05;
    /**
     * Typed as the custom RaeSeekBar, so the view under font_size_seekbar must be that class or a
     * subclass, or the cast in bind fails.
     */
    @NonNull
    public final RaeSeekBar fontSizeSeekbar;
    /**
     * img_collect is looked up only under this dialog's root, so the same ID in another layout's
     * binding does not clash with it.
     */
    @NonNull
    public final ImageView imgCollect;
    @NonNull
    public final LinearLayout llFontColor;
    @NonNull
    public final LinearLayout llFontSize;
    @NonNull
    public final LinearLayout llTools;
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout shareQq;
    @NonNull
    public final LinearLayout shareQzone;
    @NonNull
    public final LinearLayout shareWechat;
    @NonNull
    public final LinearLayout shareWechatMoments;
    @NonNull
    public final LinearLayout toolsCollect;
    @NonNull
    public final LinearLayout toolsCopyLink;
    @NonNull
    public final LinearLayout toolsFontColor;
    @NonNull
    public final LinearLayout toolsFontSize;

    /**
     * Argument order follows the lookup order in bind, not the field declaration order, with
     * rootView first.
     */
    private ArticleDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancle, @NonNull RelativeLayout color01, @NonNull RelativeLayout color02, @NonNull RelativeLayout color03, @NonNull RelativeLayout color04, @NonNull RelativeLayout color05, @NonNull RaeSeekBar fontSizeSeekbar, @NonNull ImageView imgCollect, @NonNull LinearLayout llFontColor, @NonNull LinearLayout llFontSize, @NonNull LinearLayout llTools, @NonNull LinearLayout shareQq, @NonNull LinearLayout shareQzone, @NonNull LinearLayout shareWechat, @NonNull LinearLayout shareWechatMoments, @NonNull LinearLayout toolsCollect, @NonNull LinearLayout toolsCopyLink, @NonNull LinearLayout toolsFontColor, @NonNull LinearLayout toolsFontSize) {
        this.rootView = rootView;
        this.btnCancle = btnCancle;
        this.color01 = color01;
        this.color02 = color02;
        this.color03 = color03;
        this.color04 = color04;
        this.color05 = color05;
        this.fontSizeSeekbar = fontSizeSeekbar;
        this.imgCollect = imgCollect;
        this.llFontColor = llFontColor;
        this.llFontSize = llFontSize;
        this.llTools = llTools;
        this.shareQq = shareQq;
        this.shareQzone = shareQzone;
        this.shareWechat = shareWechat;
        this.shareWechatMoments = shareWechatMoments;
        this.toolsCollect = toolsCollect;
        this.toolsCopyLink = toolsCopyLink;
        this.toolsFontColor = toolsFontColor;
        this.toolsFontSize = toolsFontSize;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ArticleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only shapes layout params; the explicit addView
        // below performs the attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.article_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleDialogBinding bind(@NonNull View rootView) {
        // The id variable is reassigned before each findViewById. If, for example, every view but
        // tools_font_size is present, 18 lookups pass, id is left at R.id.tools_font_size, and the
        // thrown message ends with that ID's resource name.
        int id = R.id.btn_cancle;
        TextView btnCancle = (TextView) rootView.findViewById(id);
        if (btnCancle != null) {
            id = R.id.color01;
            RelativeLayout color01 = (RelativeLayout) rootView.findViewById(id);
            if (color01 != null) {
                id = R.id.color02;
                RelativeLayout color02 = (RelativeLayout) rootView.findViewById(id);
                if (color02 != null) {
                    id = R.id.color03;
                    RelativeLayout color03 = (RelativeLayout) rootView.findViewById(id);
                    if (color03 != null) {
                        id = R.id.color04;
                        RelativeLayout color04 = (RelativeLayout) rootView.findViewById(id);
                        if (color04 != null) {
                            id = R.id.color05;
                            RelativeLayout color05 = (RelativeLayout) rootView.findViewById(id);
                            if (color05 != null) {
                                id = R.id.font_size_seekbar;
                                // findViewById returns a plain View, so a view of the wrong class
                                // under this ID throws ClassCastException here rather than
                                // reaching the missing-view branch.
                                RaeSeekBar fontSizeSeekbar = (RaeSeekBar) rootView.findViewById(id);
                                if (fontSizeSeekbar != null) {
                                    id = R.id.img_collect;
                                    ImageView imgCollect = (ImageView) rootView.findViewById(id);
                                    if (imgCollect != null) {
                                        id = R.id.ll_font_color;
                                        LinearLayout llFontColor = (LinearLayout) rootView.findViewById(id);
                                        if (llFontColor != null) {
                                            id = R.id.ll_font_size;
                                            LinearLayout llFontSize = (LinearLayout) rootView.findViewById(id);
                                            if (llFontSize != null) {
                                                id = R.id.ll_tools;
                                                LinearLayout llTools = (LinearLayout) rootView.findViewById(id);
                                                if (llTools != null) {
                                                    id = R.id.share_qq;
                                                    LinearLayout shareQq = (LinearLayout) rootView.findViewById(id);
                                                    if (shareQq != null) {
                                                        id = R.id.share_qzone;
                                                        LinearLayout shareQzone = (LinearLayout) rootView.findViewById(id);
                                                        if (shareQzone != null) {
                                                            id = R.id.share_wechat;
                                                            LinearLayout shareWechat = (LinearLayout) rootView.findViewById(id);
                                                            if (shareWechat != null) {
                                                                id = R.id.share_wechat_moments;
                                                                LinearLayout shareWechatMoments = (LinearLayout) rootView.findViewById(id);
                                                                if (shareWechatMoments != null) {
                                                                    id = R.id.tools_collect;
                                                                    LinearLayout toolsCollect = (LinearLayout) rootView.findViewById(id);
                                                                    if (toolsCollect != null) {
                                                                        id = R.id.tools_copy_link;
                                                                        LinearLayout toolsCopyLink = (LinearLayout) rootView.findViewById(id);
                                                                        if (toolsCopyLink != null) {
                                                                            id = R.id.tools_font_color;
                                                                            LinearLayout toolsFontColor = (LinearLayout) rootView.findViewById(id);
                                                                            if (toolsFontColor != null) {
                                                                                id = R.id.tools_font_size;
                                                                                LinearLayout toolsFontSize = (LinearLayout) rootView.findViewById(id);
                                                                                if (toolsFontSize != null) {
                                                                                    // Reached only when all 19 lookups returned non-null
                                                                                    // views; the root cast requires the layout's top
                                                                                    // element to be a LinearLayout.
                                                                                    return new ArticleDialogBinding((LinearLayout) rootView, btnCancle, color01, color02, color03, color04, color05, fontSizeSeekbar, imgCollect, llFontColor, llFontSize, llTools, shareQq, shareQzone, shareWechat, shareWechatMoments, toolsCollect, toolsCopyLink, toolsFontColor, toolsFontSize);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable; this line runs only when some lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
