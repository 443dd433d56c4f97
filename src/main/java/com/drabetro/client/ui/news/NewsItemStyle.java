/*
 * Static helpers that a list's item binders call to show each part of a NewsItemEntity. Each
 * helper sets both the shown and the hidden case every time, so a reused card never keeps the
 * previous item's state. They share no state and need no order among them.
 */
package com.drabetro.client.ui.news;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drabetro.client.R;
import com.drabetro.client.config.AppData;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.common.Common;
import com.eldero.android.complat.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * How the parts of a news item show in the lists and cards: its type tag, date, source, avatar,
 * read count, duration shadow, a card's icon and "more" link, and grey cards in mourning mode.
 */
public class NewsItemStyle {

    /**
     * In silence (mourning) mode at the level "list", the cards of the lists are drawn in grey;
     * otherwise the card is drawn as it is.
     */
    public static void setNewsItemCardBlackTheme(Context context, View view, NewsItemEntity entity) {
        if (view == null) {
            return;
        }
        // Greys the card only when both mourning switches are on. Otherwise the layer type is
        // reset, which clears grey left on a reused view.
        if (AppData.isBlackTheme(context) && AppData.isBlackThemeList(context)) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 maps every colour to its grey level, and the hardware layer's paint
            // applies that to the whole view.
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /**
     * The card's component icon (hidden without one) and its "more" link, which opens the whole
     * component and is hidden when the component's more mode is "none".
     */
    public static void setSlideIconAndMore(Context context, ImageView ivSlideIcon, RelativeLayout rlMore, NewsItemEntity entity) {
        // A missing component means neither an icon nor a more link.
        String icon = entity.component != null ? entity.component.icon : null;
        if (StringUtils.isEmpty(icon)) {
            ivSlideIcon.setVisibility(View.GONE);
        } else {
            ivSlideIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivSlideIcon);
        }
        if (entity.component == null || "none".equals(entity.component.moreModel)) {
            rlMore.setVisibility(View.GONE);
            // The listener is removed too, so the hidden link of a reused view cannot open an
            // older item's component.
            rlMore.setOnClickListener(null);
        } else {
            rlMore.setVisibility(View.VISIBLE);
            // The click passes the whole entity to ActivityUtils.openMore.
            rlMore.setOnClickListener(v -> ActivityUtils.openMore(context, entity));
        }
    }

    /**
     * The status badge of a live item (payload.status): living, trailer (to come), end or
     * playback, each with its text; hidden for any other status.
     */
    public static void setStatusStyle(Context context, NewsItemEntity entity, View rlStatus, ImageView ivStatus, TextView tvStatus) {
        // A missing payload, a null status or any unknown status hides the badge.
        String status = entity.payload != null ? entity.payload.status : null;
        int text;
        int color;
        if ("living".equals(status)) {
            text = R.string.client_live_living;
            // Living uses the app's theme colour, parsed from its string form; the other states
            // use fixed colour resources.
            color = Color.parseColor(AppData.getThemeColor(context));
        } else if ("trailer".equals(status)) {
            text = R.string.client_live_trailer;
            color = ContextCompat.getColor(context, R.color.client_live_trailer);
        } else if ("end".equals(status)) {
            text = R.string.client_live_end;
            color = ContextCompat.getColor(context, R.color.quaternaryText);
        } else if ("playback".equals(status)) {
            text = R.string.client_live_playback;
            color = ContextCompat.getColor(context, R.color.client_live_playback);
        } else {
            rlStatus.setVisibility(View.GONE);
            return;
        }
        rlStatus.setVisibility(View.VISIBLE);
        rlStatus.setBackgroundColor(color);
        // The status icon is hidden for every status; only the coloured text shows.
        ivStatus.setVisibility(View.GONE);
        tvStatus.setText(text);
    }

    /** The type tag of video, audio, live and album items; other items show none. */
    public static void setTag(Context context, ImageView ivTagIcon, TextView tvTagText, NewsItemEntity item) {
        int text = tagText(item.contentType);
        // The tag icon is hidden for every item; only the text tag is used.
        ivTagIcon.setVisibility(View.GONE);
        if (text == 0) {
            tvTagText.setVisibility(View.GONE);
        } else {
            tvTagText.setVisibility(View.VISIBLE);
            tvTagText.setText(text);
        }
    }

    /**
     * Maps a content type to a tag string id, where 0 means no tag. video and svideo share the
     * video tag, and audio_album and album share the album tag.
     */
    private static int tagText(String contentType) {
        if (contentType == null) {
            return 0;
        }
        switch (contentType) {
            case "video":
            case "svideo":
                return R.string.client_tag_video;
            case "audio":
                return R.string.client_tag_audio;
            case "live":
                return R.string.client_tag_live;
            case "audio_album":
            case "album":
                return R.string.client_tag_album;
            default:
                return 0;
        }
    }

    /** The publish date as the server wrote it, else from publishAt (seconds); hidden without either. */
    public static void setDate(TextView textView, NewsItemEntity item, Context context) {
        // The server's date string wins; publishAt is used only when that string is empty.
        String date = item.publishAtStr;
        if (StringUtils.isEmpty(date) && item.publishAt > 0) {
            // Seconds times 1000L, done in long, give milliseconds. The result is formatted
            // year-month-day in the device's default locale and time zone.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(item.publishAt * 1000L));
        }
        if (StringUtils.isEmpty(date)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(date);
        }
    }

    /** The avatar of a blog (mp) item's account, round; hidden for other items and without one. */
    public static void setAvatarBothAttention(Context context, ImageView ivAvatar, NewsItemEntity item) {
        // Both conditions are needed: a blog item without an avatar, or any other item, hides the
        // view.
        if (item.mp && !StringUtils.isEmpty(item.sourceAvatar)) {
            ivAvatar.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.sourceAvatar).apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivAvatar);
        } else {
            ivAvatar.setVisibility(View.GONE);
        }
    }

    /** The source alias, else the source; hidden without either. */
    public static void setSource(TextView tvSource, NewsItemEntity item) {
        // An empty alias falls back to the source: alias "" and source "Daily" shows Daily.
        String source = !StringUtils.isEmpty(item.sourceAlias) ? item.sourceAlias : item.source;
        if (StringUtils.isEmpty(source)) {
            tvSource.setVisibility(View.GONE);
        } else {
            tvSource.setVisibility(View.VISIBLE);
            tvSource.setText(source);
        }
    }

    /** The read count (viewCount when set, else readCount) with its hot icon; both hidden at 0. */
    public static void setHotReadCount(Context context, ImageView ivHot, TextView txtReadCount, NewsItemEntity item) {
        // viewCount wins whenever it is non-zero, even when readCount is larger. viewCount 0 and
        // readCount 35 gives 35, shown through Common.friendlyPv.
        int count = item.viewCount != 0 ? item.viewCount : item.readCount;
        // A zero or negative count hides both the icon and the text.
        if (count <= 0) {
            ivHot.setVisibility(View.GONE);
            txtReadCount.setVisibility(View.GONE);
        } else {
            ivHot.setVisibility(View.VISIBLE);
            txtReadCount.setVisibility(View.VISIBLE);
            txtReadCount.setText(Common.friendlyPv(count));
        }
    }

    /** The shadow behind the duration of a video or audio item that has one; hidden otherwise. */
    public static void setShadow(Context context, LinearLayout llVideoTimeShadow, NewsItemEntity item) {
        // Only video, svideo and audio items get the shadow; live and album items get none even
        // when they have a duration string.
        boolean media = "video".equals(item.contentType) || "svideo".equals(item.contentType) || "audio".equals(item.contentType);
        llVideoTimeShadow.setVisibility(media && !StringUtils.isEmpty(item.durationStr) ? View.VISIBLE : View.GONE);
    }
}
