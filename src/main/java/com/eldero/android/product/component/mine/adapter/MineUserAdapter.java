/*
 * Supplies the single user-header row of a vlayout-based list. The row shows the user's avatar,
 * masked name, masked phone or verification level, score area and worn medal icons, or a login
 * prompt when no user is set. The owner pushes data in through setUserInfo and setWearingMedals;
 * each stores the value and calls notifyDataSetChanged, and onBindViewHolder then passes both
 * stored values to the holder. The context captured in onCreateViewHolder is shared with the
 * holder for inflating medal views and loading images. Taps are relayed to the optional
 * UserItemListener.
 */
package com.eldero.android.product.component.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.mine.WearingMedalBean;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.utils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class MineUserAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null means no user is logged in, and bindUser then shows the login prompt.
     */
    private UserInfoBean userInfo;
    /**
     * Starts empty so a bind before setWearingMedals renders no medals; bindWearingMedals also
     * accepts a null list set later.
     */
    private List<WearingMedalBean> wearingMedals = new ArrayList<>();

    private UserItemListener listener;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out one item, matching the count of 1 below.
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserHolder) {
            UserHolder itemHolder = (UserHolder) holder;
            itemHolder.bindUser(userInfo);
            itemHolder.bindWearingMedals(wearingMedals);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here because bindWearingMedals inflates and loads images with this context;
        // RecyclerView creates a holder before binding it, so the field is set before first use.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.mine_user_item, parent, false);
        return new UserHolder(view);
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }

    public void setWearingMedals(List<WearingMedalBean> wearingMedals) {
        this.wearingMedals = wearingMedals;
        notifyDataSetChanged();
    }

    public void setListener(UserItemListener listener) {
        this.listener = listener;
    }

    class UserHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.item_user_rl)
        RelativeLayout userRl;
        @BindView(R.id.item_name_tv)
        TextView nameTv;
        @BindView(R.id.item_phone_tv)
        TextView authLevelTv;
        @BindView(R.id.item_score_ll)
        LinearLayout scoreLl;
        @BindView(R.id.item_score_tv)
        TextView scoreTv;
        @BindView(R.id.item_wearing_medal_ll)
        LinearLayout wearingMedalLl;

        public UserHolder(View itemView) {
            super(itemView);
            // Must run before the next lines, which use fields filled in by the binding.
            ButterKnife.bind(this, itemView);
            nameTv.getPaint().setFakeBoldText(true);
            // setCompoundDrawables draws with the drawable's own bounds rather than its intrinsic
            // size, so the 12 by 12 sizing from DrawableUtils decides how the score icon appears.
            Drawable dw = DrawableUtils.getSizedDrawable(itemView.getResources(), R.drawable.img_score_icon, 12, 12);
            scoreTv.setCompoundDrawables(dw, null, null, null);
        }

        public void bindUser(UserInfoBean userInfo) {
            // With no user, the verification line and score area are hidden and the login prompt
            // text is shown. The avatar is requested with an empty URL, with the default avatar
            // drawable as placeholder and error image.
            if (userInfo == null) {
                //账号信息
                authLevelTv.setVisibility(View.GONE);
                scoreLl.setVisibility(View.GONE);
                nameTv.setText("点击登录");
                ImageLoader.ImageRequest imageRequest = new ImageLoader.ImageRequest();
                imageRequest.setImageView(avatarIv);
                imageRequest.setUrl("");
                imageRequest.setCircleCrop(true);
                imageRequest.setPlaceholder(R.drawable.mine_user_avatar);
                imageRequest.setErrorImage(R.drawable.mine_user_avatar);
                imageRequest.show();
            } else {
                authLevelTv.setVisibility(View.VISIBLE);
                scoreLl.setVisibility(View.VISIBLE);
                // A non-empty real name is shown masked; otherwise the login name is shown as it
                // is.
                if (!StringUtils.isEmpty(userInfo.getName())) {
                    nameTv.setText(maskName(userInfo.getName()));
                } else {
                    nameTv.setText(userInfo.getLoginname());
                }
                //实名认证
                if (userInfo.getUsertype() == 2) {
                    // For user type 2 this line shows the masked mobile number instead of a
                    // verification level.
                    String mobile = userInfo.getMobile();
                    String hidemobile = maskPhone(mobile);
                    authLevelTv.setText(hidemobile);
                } else {
                    // Mapping of the auth level: empty or "0" gives the unverified label and "1"
                    // gives the ID card level. "2", any other value, or null gives the face
                    // recognition level, since null never equals the compared strings.
                    if ("".equals(userInfo.getAuthlevel()) || "0".equals(userInfo.getAuthlevel())) {
                        authLevelTv.setText("未实名");
                    } else if ("1".equals(userInfo.getAuthlevel())) {
                        authLevelTv.setText("L1:身份证认证");
                    } else if ("2".equals(userInfo.getAuthlevel())) {
                        authLevelTv.setText("L2:人脸识别");
                    } else {
                        authLevelTv.setText("L2:人脸识别");
                    }
                }
                //头像信息
                ImageLoader.ImageRequest imageRequest = new ImageLoader.ImageRequest();
                imageRequest.setImageView(avatarIv);
                imageRequest.setUrl(userInfo.getHeadurl());
                imageRequest.setCircleCrop(true);
                imageRequest.setPlaceholder(R.drawable.mine_user_avatar);
                imageRequest.setErrorImage(R.drawable.mine_user_avatar);
                imageRequest.show();
            }

            // Listeners are reattached on every bind but read the listener field at tap time. A
            // listener set after binding still receives clicks, and a null listener makes taps do
            // nothing.
            avatarIv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAvatarClick();
                }
            });

            userRl.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onUserClick();
                }
            });

            scoreLl.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onScoreClick();
                }
            });
        }

        /**
         * Masks by length: "ABC" becomes "*BC", "ABCD" becomes "A**D", "ABCDE" becomes "A***",
         * "ABCDEF" becomes "A***F", and "ABCDEFGH" becomes "AB****GH".
         */
        private String maskName(String name) {
            if (StringUtils.isEmpty(name)) {
                return "";
            } else if (name.length() <= 3) {
                return "*" + name.substring(1);
            } else if (name.length() <= 4) {
                return name.substring(0, 1) + "**" + name.substring(3);
            } else if (name.length() <= 6) {
                return name.substring(0, 1) + "***" + name.substring(5);
            }
            return name.substring(0, 2) + "****" + name.substring(6);
        }

        private String maskPhone(String mobile) {
            if (StringUtils.isEmpty(mobile)) {
                return "";
            }
            // The greedy middle run backtracks so that the last four digits stay: "12345678901"
            // becomes "123****8901". A string with no run of seven or more digits has no match and
            // comes back unchanged.
            return mobile.replaceAll("(\\d{3})\\d*(\\d{4})", "$1****$2");
        }

        public void bindWearingMedals(List<WearingMedalBean> wearingMedals) {
            // Clearing first keeps repeated binds from stacking duplicate medal views.
            wearingMedalLl.removeAllViews();

            // A null list binds no medals. Each medal gets its own inflated view, which is added
            // to the row before Glide loads the medal image into it, with the medal drawable as
            // placeholder and error image.
            for (int i = 0; wearingMedals != null && i < wearingMedals.size(); i++) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.mine_wearing_medal_item, null);
                wearingMedalLl.addView(inflate);
                ImageView iv = inflate.findViewById(R.id.item_score_iv);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.img_wearing_medal)
                        .error(R.drawable.img_wearing_medal);
                RequestBuilder<Drawable> builder = Glide.with(context).load(wearingMedals.get(i).getImageUrl());
                builder.apply(options);
                builder.into(iv);
            }
        }
    }

    /**
     * Receives the three taps wired in bindUser: avatar, score area and user area.
     */
    public interface UserItemListener {
        // 头像
        void onAvatarClick();

        // 我的积分
        void onScoreClick();

        // 用户信息
        void onUserClick();
    }
}
