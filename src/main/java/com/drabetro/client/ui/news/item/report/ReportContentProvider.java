/*
 * Fills a report card with fixed strings, not entity data. The entity is used only for the final
 * theme call. Both texts are built the same way: a label is inserted at the start of a builder and
 * styled over its own length. Rounded backgrounds are set on the comment box and on two labels.
 */
package com.drabetro.client.ui.news.item.report;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.news.NewsItemStyle;
import com.drabetro.client.utils.ViewUtils;

public class ReportContentProvider extends BaseItemProvider<NewsItemEntity> {
    @Override
    public int getItemViewType() {
        return 55;
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_content_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemEntity entity) {
        ViewUtils.setNewsItemCardStyleBackground(getContext(), helper.getView(R.id.llVertical));

        TextView tvContent = helper.getView(R.id.tvContent);
        SpannableStringBuilder contentBuilder;
        String substance = "幕笼罩下都都市折射出群雄百态";
        String topicLabel = "#开学第一课 ";
        // The label is inserted at index 0 after the builder is made, so spans from 0 to
        // topicLabel.length() cover just the label. "#开学第一课 " is 7 characters, so spans run from 0
        // to 7.
        contentBuilder = new SpannableStringBuilder(substance);
        contentBuilder.insert(0, topicLabel);
        // With EXCLUSIVE_INCLUSIVE, text typed right after the label would take its colour. The
        // size span in the next line uses 14 with dip set to true, so it scales with screen
        // density.
        contentBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff198CFF")), 0, topicLabel.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        contentBuilder.setSpan(new AbsoluteSizeSpan(14, true), 0, topicLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentBuilder.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, topicLabel.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(contentBuilder);

        TextView tvComment = helper.getView(R.id.tvComment);
        ViewUtils.setBackground(getContext(), tvComment, 0, R.color.sixLevelsBackground, R.color.sixLevelsBackground, 6);
        SpannableStringBuilder commentBuilder;
        // The author name is inserted ahead of the comment in the same way, so spans from 0 to 6
        // cover "@街道帮帮忙".
        String authorName = "@街道帮帮忙";
        String commentLabel = "：感谢您的报料线索，该问题已经在实时跟进中记录下来，请耐心等待最新报料进展...";
        commentBuilder = new SpannableStringBuilder(commentLabel);
        commentBuilder.insert(0, authorName);
        commentBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff198CFF")), 0, authorName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        commentBuilder.setSpan(new AbsoluteSizeSpan(14, true), 0, authorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentBuilder.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, authorName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvComment.setText(commentBuilder);

        // "#1AFEAD0D" is ARGB with alpha 0x1A (26 of 255), about 10% opacity.
        ViewUtils.setBackground(getContext(), helper.getView(R.id.rlApplied), 0, "#1AFEAD0D", "#1AFEAD0D", 20);
        ViewUtils.setBackground(getContext(), helper.getView(R.id.rlType), 0, R.color.sixLevelsBackground, R.color.sixLevelsBackground, 20);

        // The theme runs last so it can override the backgrounds set above.
        NewsItemStyle.setNewsItemCardBlackTheme(getContext(), helper.getView(R.id.llVertical), entity);
    }
}
