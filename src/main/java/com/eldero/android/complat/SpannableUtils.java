/*
 * Makes every occurrence of each keyword in a text a ClickableSpan. Taps report the keyword's
 * index in the array, and drawing passes through an optional listener. A TextView still needs a
 * link movement method for the taps to arrive.
 */
package com.eldero.android.complat;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Text whose keywords (the agreement names in a notice) can be tapped.
 */
public class SpannableUtils {

    /** A tap on the keyword with the given index. */
    public interface OnSpanClickListener {
        void onClick(int index);
    }

    /** How a keyword is drawn. */
    public interface OnSpanDrawListener {
        void updateDrawState(TextPaint paint);
    }

    private SpannableUtils() {
    }

    /** Marks every occurrence of each keyword; a null listener leaves that part out. */
    public static SpannableString getSpannable(String content, String[] keywords,
                                               OnSpanClickListener clickListener, OnSpanDrawListener drawListener) {
        // Null content gives an empty spannable, and null keywords return the text with no marks.
        SpannableString spannable = new SpannableString(content == null ? "" : content);
        if (content == null || keywords == null) {
            return spannable;
        }
        for (int i = 0; i < keywords.length; i++) {
            String keyword = keywords[i];
            // Empty keywords are skipped, because indexOf("") matches at every position and the
            // search below would never move forward.
            if (StringUtils.isEmpty(keyword)) {
                continue;
            }
            // The index is the keyword's position in the array, skipped entries included, so a
            // listener can map it back to the caller's list.
            final int index = i;
            int start = content.indexOf(keyword);
            while (start >= 0) {
                // Each occurrence gets its own span, so keywords that overlap each other produce
                // overlapping spans.
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onClick(index);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The base call applies the link colour and underline; the draw listener
                        // can then change them.
                        super.updateDrawState(ds);
                        if (drawListener != null) {
                            drawListener.updateDrawState(ds);
                        }
                    }
                }, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the whole match, so overlapping occurrences are not all
                // marked: "aa" in "aaa" is marked only at index 0.
                start = content.indexOf(keyword, start + keyword.length());
            }
        }
        return spannable;
    }
}
