/*
 * Card for one live-stream item in a card feed. It shows the title, the start time, either a cover
 * image with a status badge or a status badge above the title, and a reserve button that is
 * visible only when the status is "trailer". The reserve button books or cancels a booking through
 * LiveRequest, restyles itself in place and posts a BookingEvent with the item's recId and new
 * state. Tapping the card opens the detail screen with the feed's article and audio items
 * attached. The click handlers read the entity stored by bindData, so bindData has to run before
 * any click is handled.
 */
package com.drabetro.client.ui.card.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabetro.client.R;
import com.drabetro.client.config.AppData;
import com.drabetro.client.data.LiveRequest;
import com.drabetro.client.data.LiveRequest.LiveCallback;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.LiveItemCardBinding;
import com.drabetro.client.event.BookingEvent;
import com.drabetro.client.event.LoginEvent;
import com.drabetro.client.manager.OneClickLoginHelper;
import com.drabetro.client.ui.news.NewsItemStyle;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.BaseCardViewsItemView;
import com.drabetro.common.Common;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveItemCardView extends BaseCardViewsItemView<NewsItemEntity> {

    /**
     * Set by bindData and read by every click handler; the reservation callbacks change its
     * isBooked field directly.
     */
    private NewsItemEntity entity;
    private LiveItemCardBinding binding;

    public LiveItemCardView(Context context) {
        this(context, null);
    }

    public LiveItemCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        binding = LiveItemCardBinding.inflate(LayoutInflater.from(context));
        // The top padding is set once here, and the card's layout is added below it.
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.qb_px_125), 0, 0);
        addView(binding.getRoot());
    }

    @Override
    public void bindData(NewsItemEntity item, List<NewsItemEntity> list, FragmentManager fragmentManager,
                         boolean isFirst) {
        entity = item;
        String liveTitle = TextUtils.isEmpty(item.title) ? "" : item.title;
        binding.title.setText(liveTitle);
        binding.title.setTypeface(TypefaceUtils.getMediumTypeface(getContext()));
        if (item.payload != null) {
            String head = getContext().getString(R.string.live_start_time);
            // Multiplying by the long 1000L does the arithmetic in long, so a seconds value of
            // 1,700,000,000 becomes 1,700,000,000,000 ms without int overflow.
            Date startTime = new Date(item.payload.begin * 1000L);
            String time = Common.dateTimeToStr(startTime, "yyyy-MM-dd HH:mm");
            binding.tvDate.setText(head + " " + time);
        }
        // The button's look follows isBooked. The reserve callbacks set the same text, background
        // and colour so the button changes without a rebind.
        if (entity.isBooked) {
            binding.tvReserve.setText(R.string.reserved);
            ViewUtils.setBackground(getContext(), binding.tvReserve, 0,
                    R.color.sixLevelsBackground, R.color.sixLevelsBackground, 11);
            binding.tvReserve.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
        } else {
            binding.tvReserve.setText(R.string.reserve);
            ViewUtils.setBackground(getContext(), binding.tvReserve, 0,
                    R.color.themeColorAlpha85, R.color.themeColorAlpha85, 11);
            binding.tvReserve.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
        }
        binding.tvReserve.setOnClickListener(v -> reverse());

        // With a thumbnail in the first style data entry, the cover and the status badge over it
        // are shown. Otherwise the cover is hidden and the badge moves to the top row beside the
        // title.
        if (entity.style != null && entity.style.data != null && entity.style.data.size() > 0) {
            String url = entity.style.data.get(0).thumb;
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.mipmap.icon_default_16_9)
                    .error(R.mipmap.icon_default_not_found_16_9)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.cover);
            binding.rlCover.setVisibility(View.VISIBLE);
            binding.tvScrollUp.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.llScrollUp.getLayoutParams();
            // Both branches set the same bottom margin on the scroll-up row.
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_83);
            if (entity.payload != null) {
                binding.rlLiveStatus.setVisibility(View.VISIBLE);
                NewsItemStyle.setStatusStyle(getContext(), entity, binding.rlLiveStatus, binding.ivLiveStatus,
                        binding.tvLiveStatus);
            } else {
                binding.rlLiveStatus.setVisibility(View.GONE);
            }
        } else {
            binding.rlCover.setVisibility(View.GONE);
            binding.tvScrollUp.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.llScrollUp.getLayoutParams();
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_83);
            if (entity.payload != null) {
                binding.rlLiveStatusTop.setVisibility(View.VISIBLE);
                NewsItemStyle.setStatusStyle(getContext(), entity, binding.rlLiveStatusTop, binding.ivLiveStatusTop,
                        binding.tvLiveStatusTop);
                // Spaces are put before the title, more for living and playback than for trailer
                // and end, so the title text starts further in on its first line. Any other status
                // leaves the title unpadded.
                switch (entity.payload.status) {
                    case "living":
                        binding.title.setText("            " + liveTitle);
                        break;
                    case "trailer":
                        binding.title.setText("          " + liveTitle);
                        break;
                    case "end":
                        binding.title.setText("          " + liveTitle);
                        break;
                    case "playback":
                        binding.title.setText("            " + liveTitle);
                        break;
                    default:
                        break;
                }
            } else {
                binding.rlLiveStatusTop.setVisibility(View.GONE);
            }
        }

        // The reserve button is visible only for "trailer", whatever the booking state; with no
        // payload it is hidden.
        if (entity.payload != null) {
            if ("trailer".equals(entity.payload.status)) {
                binding.tvReserve.setVisibility(VISIBLE);
            } else {
                binding.tvReserve.setVisibility(GONE);
            }
        } else {
            binding.tvReserve.setVisibility(GONE);
        }
        // Like and comment are dimmed to 20% opacity and get no click listener here.
        binding.flyCardLike.setAlpha(0.2f);
        binding.flyCardComment.setAlpha(0.2f);
        binding.flyCardShare.setOnClickListener(v -> {
            if (entity == null) return;
            // The share sheet is built from the entity stored at bind time, with a report button
            // turned on.
            ShareParams params = new ShareParams.Builder()
                    .shareUrl(entity.shareLink)
                    .hasReportBtn(true)
                    .id(entity.postId)
                    .trackId(entity.trackId)
                    .isMp(entity.mp)
                    .contentType(entity.contentType)
                    .title(entity.title)
                    .thumb(entity.shareImageUrl).build();
            ShareHelper.getInstance(getContext())
                    .showShareDialog(getContext(), params);
        });
        binding.flyGoInfoTx.setTextColor(Color.parseColor(AppData.getThemeColor(getContext())));
        binding.cardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes every item in the list given to bindData whose contentType is "article" or
                // "audio", this item included when it matches, and stores them on the entity
                // before the detail screen opens.
                List<NewsItemEntity> videoList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if ("article".equals(list.get(i).contentType) || "audio".equals(list.get(i).contentType))
                        videoList.add(list.get(i));
                }
                entity.voiceList = videoList;
                ActivityUtils.startDetailActivity(getContext(), new Intent(), entity);
            }
        });
        // The scroll-up hint is hidden on the first card only.
        binding.llScrollUp.setVisibility(isFirst ? GONE : VISIBLE);
    }

    @Override
    protected void likeResult(NewsItemEntity item) {
        super.likeResult(item);
    }

    /**
     * Lays the title out at the qb_px_303 width with the title's own paint and returns the number
     * of lines that produces.
     */
    private int getTitleLine(TextView title) {
        TextPaint paint = title.getPaint();
        String text = title.getText().toString();
        int textWidth = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_303);
        StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth).build();
        return staticLayout.getLineCount();
    }

    @Override
    protected void followResult(NewsItemEntity item) {
        super.followResult(item);
    }

    private static final long LIVE_COUNTDOWN_TIME = 600000; //10分钟

    /**
     * Reservable only when the start is at least LIVE_COUNTDOWN_TIME ms away; a start 9 minutes
     * off gives 540000 < 600000, so false. A null entity or payload also gives false.
     */
    private boolean isCanReserve(NewsItemEntity entity) {
        if (entity == null || entity.payload == null) return false;
        long time = entity.payload.begin * 1000L;
        long currentTime = System.currentTimeMillis();
        return time - currentTime >= LIVE_COUNTDOWN_TIME;
    }

    /**
     * A booked item sends a cancel request. Otherwise the reservation window is checked first,
     * then login, and only then is the booking sent.
     */
    private void reverse() {
        if (entity.isBooked) {
            //取消预约
            LiveRequest.getInstance(getContext())
                    .unReserveLive(entity.contentType, entity.postId, new LiveCallback() {
                        @Override
                        public void onResult(String result) {
                            // A null reply is ignored, and exceptions while parsing are swallowed
                            // with no toast.
                            if (result == null) return;
                            try {
                                JSONObject json = JSONObject.parseObject(result);
                                int code = json.getIntValue("code");
                                if (code == 0) {
                                    CustomToastUtils.showCenterScreen(getContext(), R.string.un_reserve_success);
                                    binding.tvReserve.setText(R.string.reserve);
                                    ViewUtils.setBackground(getContext(), binding.tvReserve, 0,
                                            R.color.themeColorAlpha85, R.color.themeColorAlpha85, 11);
                                    binding.tvReserve.setTextColor(ContextCompat.getColor(getContext(),
                                            R.color.themeColor));
                                    // isBooked is set to false before the BookingEvent is built,
                                    // so the event carries the new state; a LoginEvent(true) is
                                    // also posted.
                                    EventBus.getDefault().post(new LoginEvent(true));
                                    entity.isBooked = false;
                                    EventBus.getDefault().post(new BookingEvent(entity.recId, entity.isBooked));
                                } else {
                                    String message = json.getString("message");
                                    CustomToastUtils.showCenterScreen(getContext(), message);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        } else {
            //预约
            if (!isCanReserve(entity)) {
                // Checked before login, so an item too close to its start is refused even for a
                // user who is not logged in.
                CustomToastUtils.showCenterScreen(getContext(), R.string.reserve_stopped);
                return;
            }
            if (!AccountUtils.isLogin(getContext())) {
                // When the user is not logged in, the login flow starts and no booking is sent.
                OneClickLoginHelper.login(getContext());
                return;
            }
            LiveRequest.getInstance(getContext())
                    .reserveLive(entity.contentType, entity.postId, new LiveCallback() {
                        @Override
                        public void onResult(String result) {
                            // The callback can run after the view has lost its context; in that
                            // case nothing is shown.
                            if (getContext() == null) return;
                            try {
                                JSONObject json = JSONObject.parseObject(result);
                                int code = json.getIntValue("code");
                                if (code == 0) {
                                    CustomToastUtils.showCenterScreen(getContext(), R.string.reserve_success);
                                    binding.tvReserve.setText(R.string.reserved);
                                    ViewUtils.setBackground(getContext(), binding.tvReserve, 0,
                                            R.color.sixLevelsBackground, R.color.sixLevelsBackground, 11);
                                    binding.tvReserve.setTextColor(ContextCompat.getColor(getContext(),
                                            R.color.quaternaryText));
                                    entity.isBooked = true;
                                    EventBus.getDefault().post(new BookingEvent(entity.recId, entity.isBooked));
                                    // Success returns early. Any other code or a parse exception
                                    // falls through to the generic failure toast, and the server's
                                    // message is not shown.
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            CustomToastUtils.showCenterScreen(getContext(), R.string.reserve_fail);
                        }
                    });
        }
    }
}
