/*
 * Presents a bottom-anchored article tools dialog with three panels in one window: a tools panel
 * with share, collect, copy-link, font color and font size options, a font color panel and a font
 * size panel. onCreate sets the layout and window geometry, then initView looks up the views,
 * registers this dialog as click handler and seeds the collect icon and seekbar from fields that
 * may have been set before the dialog was shown. Clicks and seekbar moves become calls on the
 * OnToolsClickListener; the dialog itself only switches panels and dismisses. Dismissal resets to
 * the tools panel so the next show starts there.
 */
package com.eldero.android.article.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.eldero.android.article.R;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.DoubleClickUtils;

public class ArticleToosDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Receives every action; while it is null, onClick ignores every click, the cancel button
     * included.
     */
    private OnToolsClickListener clickListener;

    /**
     * These fields hold values set before onCreate so initView can apply them once the views
     * exist.
     */
    private boolean isCollection; //是否收藏
    private int fontSizeIndex = 1; //字体大小
    private int fontColorIndex = 5; //字体颜色

    /**
     * 工具选项的界面
     */
    private LinearLayout ll_tools;
    /**
     * 设置字体颜色的界面
     */
    private LinearLayout ll_font_color;
    /**
     * 设置字体大小的界面
     */
    private LinearLayout ll_font_size;

    /**
     * 收藏的按钮
     */
    private ImageView img_collect;
    /**
     * Its progress is the font size index that is passed to changeFontSize.
     */
    private RaeSeekBar font_size_seekbar;


    public ArticleToosDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Must run after setContentView, since every lookup here finds views of article_dialog;
     * onCreate calls it in that order.
     */
    private void initView() {
        LinearLayout shareWechatLl = findViewById(R.id.share_wechat);
        LinearLayout shareWechatMomentsLl = findViewById(R.id.share_wechat_moments);
        LinearLayout shareQqLl = findViewById(R.id.share_qq);
        LinearLayout shareQzoneLl = findViewById(R.id.share_qzone);
        LinearLayout toolsFontColorLl = findViewById(R.id.tools_font_color);
        LinearLayout toolsFontSizeLl = findViewById(R.id.tools_font_size);
        LinearLayout toolsCollectLl = findViewById(R.id.tools_collect);
        LinearLayout toolsCopyLinkLl = findViewById(R.id.tools_copy_link);
        RelativeLayout color01Rl = findViewById(R.id.color01);
        RelativeLayout color02Rl = findViewById(R.id.color02);
        RelativeLayout color03Rl = findViewById(R.id.color03);
        RelativeLayout color04Rl = findViewById(R.id.color04);
        RelativeLayout color05Rl = findViewById(R.id.color05);
        img_collect = findViewById(R.id.img_collect);
        ll_tools = findViewById(R.id.ll_tools);
        ll_font_color = findViewById(R.id.ll_font_color);
        ll_font_size = findViewById(R.id.ll_font_size);
        font_size_seekbar = findViewById(R.id.font_size_seekbar);

        TextView btnCancle = findViewById(R.id.btn_cancle);
        //是否开启文章的收藏功能
        if (!BaseConfig.OPEN_COLLECT) {
            toolsCollectLl.setVisibility(View.GONE);
        }
        shareWechatLl.setOnClickListener(this);
        shareWechatMomentsLl.setOnClickListener(this);
        shareQqLl.setOnClickListener(this);
        shareQzoneLl.setOnClickListener(this);
        toolsFontColorLl.setOnClickListener(this);
        toolsFontSizeLl.setOnClickListener(this);
        toolsCollectLl.setOnClickListener(this);
        toolsCopyLinkLl.setOnClickListener(this);

        color01Rl.setOnClickListener(this);
        color02Rl.setOnClickListener(this);
        color03Rl.setOnClickListener(this);
        color04Rl.setOnClickListener(this);
        color05Rl.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
        // seekbar
        font_size_seekbar.setProgress(fontSizeIndex);
        font_size_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (clickListener != null) {
                    clickListener.changeFontSize(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Restoring the tools panel on dismiss means reopening never shows a sub-panel left open
        // earlier.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ll_tools.setVisibility(View.VISIBLE);
                ll_font_color.setVisibility(View.INVISIBLE);
                ll_font_size.setVisibility(View.INVISIBLE);
            }
        });
        // Applies any collected state passed to setCollectBtn before the views existed.
        if (isCollection) {
            img_collect.setImageResource(R.drawable.img_tools_collect_press);
        } else {
            img_collect.setImageResource(R.drawable.img_tools_collect);
        }
    }

    /**
     * 点击选项
     */
    @Override
    public void onClick(View viewId) {

        // Rapid repeated taps are dropped before any other handling.
        if (DoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (clickListener == null) {
            return;
        }
        int i = viewId.getId();
        // Each share option sends a fixed platform name string to the listener and closes the
        // dialog.
        if (i == R.id.share_wechat) {
            clickListener.shareArticle("Wechat");
            this.dismiss();

        } else if (i == R.id.share_wechat_moments) {
            clickListener.shareArticle("WechatMoments");
            this.dismiss();

        } else if (i == R.id.share_qq) {
            clickListener.shareArticle("QQ");
            this.dismiss();

        } else if (i == R.id.share_qzone) {
            clickListener.shareArticle("QZone");
            this.dismiss();

        } else if (i == R.id.tools_font_color) {
            // The font color and font size options swap panels in place; INVISIBLE keeps each
            // hidden panel's space in the layout.
            ll_tools.setVisibility(View.INVISIBLE);
            ll_font_color.setVisibility(View.VISIBLE);
            ll_font_size.setVisibility(View.INVISIBLE);

        } else if (i == R.id.tools_font_size) {
            ll_tools.setVisibility(View.INVISIBLE);
            ll_font_color.setVisibility(View.INVISIBLE);
            ll_font_size.setVisibility(View.VISIBLE);

        } else if (i == R.id.tools_collect) {
            // Collect and copy link leave the dialog open; the listener decides the outcome, for
            // example by calling setCollectBtn.
            clickListener.collectArticle();

        } else if (i == R.id.tools_copy_link) {
            clickListener.copyLink();

        } else if (i == R.id.color01) {
            // The color swatches map to indexes 1 to 5 in layout order, and the dialog stays open
            // so several can be tried.
            clickListener.changeFontColor(1);

        } else if (i == R.id.color02) {
            clickListener.changeFontColor(2);

        } else if (i == R.id.color03) {
            clickListener.changeFontColor(3);

        } else if (i == R.id.color04) {
            clickListener.changeFontColor(4);

        } else if (i == R.id.color05) {
            clickListener.changeFontColor(5);

        } else if (i == R.id.btn_cancle) {
            ArticleToosDialog.this.dismiss();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.article_dialog);
        this.setCanceledOnTouchOutside(true);
        //获取dialog的窗口对象
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setBackgroundDrawableResource(android.R.color.white);
            //设置dialog的位置
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Full width plus bottom gravity makes the dialog sit as a bottom sheet.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度铺满
            layoutParams.gravity = Gravity.BOTTOM;
            window.setWindowAnimations(R.style.GeneralDialogAnimation);
            // 允许输入法与对话框交互
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setAttributes(layoutParams);
        }

        initView();
    }

    public interface OnToolsClickListener {
        // 点击分享的按钮
        void shareArticle(String platform);

        // 点击收藏的按钮
        void collectArticle();

        // 点击复制链接
        void copyLink();

        //字体大小改变
        void changeFontSize(int index);

        //字体颜色改变
        void changeFontColor(int index);
    }

    public void setClickListener(OnToolsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the state and, once the views exist, swaps the icon at once to the pressed or normal
     * drawable; before onCreate the stored value is applied later by initView.
     */
    public void setCollectBtn(boolean isSave) {
        isCollection = isSave;
        if (img_collect == null) {
            return;
        }
        if (isCollection) {
            img_collect.setImageResource(R.drawable.img_tools_collect_press);
        } else {
            img_collect.setImageResource(R.drawable.img_tools_collect);
        }
    }

    public void setFontColorIndex(int index) {
        fontColorIndex = index;
    }

    /**
     * Before onCreate this only stores the index; afterwards, moving the seekbar also fires
     * changeFontSize through its change listener.
     */
    public void setFontSizeIndex(int index) {
        fontSizeIndex = index;
        if (font_size_seekbar != null) {
            font_size_seekbar.setProgress(index);
        }
    }
}
