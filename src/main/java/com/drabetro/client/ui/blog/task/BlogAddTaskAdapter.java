/*
 * Renders each task row as "# " plus the task name. The row whose name equals the preselected
 * task's name gets the theme colour and a visible check-mark icon. The first occurrence of the
 * current search keyword is painted in the theme colour. The keyword and the preselected task are
 * adapter state that the owning dialog sets and every bind reads, so a change shows only on rows
 * bound after it.
 */
package com.drabetro.client.ui.blog.task;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.config.AppData;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.common.FontUtils;

public class BlogAddTaskAdapter extends BaseQuickAdapter<TaskEntity, BaseViewHolder> {

    /**
     * Text to highlight in each name; null or empty turns highlighting off.
     */
    private String keyword;

    /**
     * Rows are matched to this task by equal taskName strings, not by object identity.
     */
    private TaskEntity taskEntity;

    public BlogAddTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTaskEntity(TaskEntity taskEntity) {
        this.taskEntity = taskEntity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TaskEntity entity) {
        // The "# " prefix is part of the searched text, so positions count it: name "run" with
        // keyword "un" becomes "# run" and matches at index 3.
        String taskName = "# " + entity.taskName;
        TextView taskNameTV = baseViewHolder.getView(R.id.tvTaskName);
        // Both branches reset the colour and the icon's visibility because row views are recycled
        // and may still hold a previous row's state.
        if (taskEntity != null && taskEntity.taskName.equals(entity.taskName)) {
            taskNameTV.setTextColor(Color.parseColor(AppData.getThemeColor(getContext())));
            FontUtils.setDefaultTextIcon(getContext(), baseViewHolder.getView(R.id.tvPlayTimes), R.color.themeColor,
                    R.string.txt_icon_check_mark);
            baseViewHolder.setGone(R.id.tvPlayTimes, false);
        } else {
            taskNameTV.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
            baseViewHolder.setGone(R.id.tvPlayTimes, true);
        }
        if (TextUtils.isEmpty(keyword)) {
            baseViewHolder.setText(R.id.tvTaskName, taskName);
            return;
        }
        int position = taskName.indexOf(keyword);
        // The keyword may not occur in this name, so there is nothing to highlight
        if (position < 0) {
            baseViewHolder.setText(R.id.tvTaskName, taskName);
            return;
        }
        SpannableStringBuilder SSBBuilder = new SpannableStringBuilder(taskName);
        // Only the first match is coloured, from position to position plus keyword length; for "#
        // run" and "un" that is characters 3 to 5.
        SSBBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(AppData.getThemeColor(getContext()))), position,
                position + keyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        baseViewHolder.setText(R.id.tvTaskName, SSBBuilder);
    }
}
