/*
 * Renders a list of user interaction messages in a RecyclerView and picks one of two row layouts
 * by window size. getItemViewType takes the type from the fullScreen flag set at construction, and
 * getBinding and getHolder both branch on that same type: a small window gets
 * UserInteractionListHolder and a full-screen window gets UserInteraction1ListHolder. Each holder
 * builds its text with the shared static helpers delHTMLTag and getUserType and colors the speaker
 * prefix. onBindViewHolder fills the holder and wires row clicks to the optional
 * OnItemClickListener.
 */
package com.eldero.android.jlive.userinteraction;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.base.BaseHolder;
import com.eldero.android.base.BaseRecyclerViewAdapter;
import com.eldero.android.complat.SpannableUtils;
import com.eldero.android.jlive.databinding.ItemListUserInteraction1Binding;
import com.eldero.android.jlive.databinding.ItemListUserInteractionBinding;
import com.eldero.android.jlive.userinteraction.bean.Replay;
import com.eldero.android.jlive.userinteraction.bean.UserInteraction;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInteractionListAdapter extends BaseRecyclerViewAdapter<UserInteraction, ViewBinding> {

    /**
     * Fixed for the adapter's lifetime, so every row in one adapter uses the same layout; false
     * maps to view type 1 and true to view type 2.
     */
    private final boolean fullScreen;
    /**
     * View type for the small-window layout, which getItemViewType, getBinding and getHolder must
     * agree on; the full-screen type is the literal 2 and is handled by their else branches.
     */
    private final int SPEAKER_USER = 1;

    /**
     * fullScreen:窗口类型标记，true表示全屏窗口，false表示小窗口
     */
    public UserInteractionListAdapter(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * 过滤html标签
     */
    public static String delHTMLTag(String htmlStr) {

        // 定义script的正则表达式
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>";
        // 定义style的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>";
        // 定义HTML标签的正则表达式
        String regEx_html = "<[^>]+>";

        // Script and style blocks are removed with their contents before the generic tag pass,
        // because stripping tags first would leave the script or style body behind as visible
        // text. The lazy [\s\S]*? spans line breaks and stops at the first closing tag, so two
        // separate blocks don't swallow the text between them. Example:
        // "<p>Hi</p><script>x()</script>" becomes "<p>Hi</p>" here, then "Hi" after the tag pass.
        // A null argument throws from matcher.
        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); // 过滤script标签

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); // 过滤style标签

        // Removes every remaining tag of any name and keeps the text between tags; entities such
        // as &amp; are left as they are.
        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签

        return htmlStr.trim(); // 返回文本字符串
    }

    /**
     * uyserType 0表示前台网友 1表示主持人 2 表示嘉宾 3表示管理员 4表示主播
     */
    public static String getUserType(int userType) {
        // Codes 0 to 4 each map to a bracketed role label. Any other code, such as the -1 the
        // holders pass for the main message, returns the empty string, so no label is added.
        String type = "";
        if (userType == 0) {
            type = "【前台网友】";
        } else if (userType == 1) {
            type = "【主持人】";
        } else if (userType == 2) {
            type = "【嘉宾】";
        } else if (userType == 3) {
            type = "【管理员】";
        } else if (userType == 4) {
            type = "【主播】";
        }
        return type;
    }

    @Override
    public ViewBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Type 1 inflates the small-window row and every other type inflates the full-screen row;
        // getHolder casts to the same binding class, so the two methods must branch the same way.
        if (viewType == SPEAKER_USER) {
            return ItemListUserInteractionBinding.inflate(inflater, parent, false);
        } else {
            return ItemListUserInteraction1Binding.inflate(inflater, parent, false);
        }
    }

    @Override
    public BaseHolder<UserInteraction, ViewBinding> getHolder(ViewBinding binding, int viewType) {
        // Each holder casts the binding in its constructor, so a type that differs from
        // getBinding's choice would throw ClassCastException.
        if (viewType == SPEAKER_USER) {
            return new UserInteractionListHolder(binding);
        } else {
            return new UserInteraction1ListHolder(binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the adapter-wide flag, never on the item at position.
        if (!fullScreen) {
            return SPEAKER_USER;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<UserInteraction, ViewBinding> holder, int position) {
        //获取UserInteraction数据
        holder.setData(mInfos.get(position), position);
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; the size check skips the callback once the list is empty.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null && mInfos.size() > 0)
                mOnItemClickListener.onItemClick(v, mInfos.get(position), position);
        });
    }

    /**
     * Small-window row: the main message goes in contentTv and the first reply, if any, in
     * webContentTv, with the speaker prefix drawn in #999999.
     */
    public static class UserInteractionListHolder extends BaseHolder<UserInteraction, ViewBinding> {

        private final ItemListUserInteractionBinding interactionBinding;

        public UserInteractionListHolder(@NonNull ViewBinding binding) {
            super(binding);
            interactionBinding = (ItemListUserInteractionBinding) binding;
        }

        /**
         * Builds "prefix: text", where the prefix is the user name plus role label, preceded by
         * the title and a space unless the title is one of the three listed ones. The content is
         * stripped of HTML, and the prefix string is handed to SpannableUtils together with a
         * paint callback that sets its color. Example: title "T", name "u1" and type 2 give "T
         * u1【嘉宾】: " followed by the text.
         */
        private SpannableString getContent(String complat, String userName, int userType, String content) {
            String myComplat;
            if ("主持人".equals(complat) || "主播".equals(complat) || "网友".equals(complat)) {
                myComplat = userName + getUserType(userType) + ": ";
            } else {
                myComplat = complat + " " + userName + getUserType(userType) + ": ";
            }
            return SpannableUtils.getSpannable(myComplat + delHTMLTag(content), new String[]{myComplat}, null, paint -> paint.setColor(Color.parseColor("#999999")));
        }

        @Override
        public void setData(UserInteraction userInteraction, int position) {
            // The main message is passed an empty title and type -1, so the title check fails and
            // getUserType adds nothing; the prefix becomes a leading space, the user name and ":
            // ".
            String complat = "";
            String userName = userInteraction.getUsername();
            int userType = -1;
            String content = userInteraction.getContent();
            interactionBinding.contentTv.setText(getContent(complat, userName, userType, content));

            List<Replay> replys = userInteraction.getReplys();
            // A null or empty reply list hides the reply view and also clears its text, because a
            // recycled holder may still show a previous item's reply.
            if (replys == null || replys.size() == 0) {
                interactionBinding.webContentTv.setVisibility(View.GONE);
                interactionBinding.webContentTv.setText("");
            } else {
                // Only the first reply is shown; any later replies are ignored.
                Replay replay = replys.get(0);
                interactionBinding.webContentTv.setVisibility(View.VISIBLE);
                String webComplat = replay.getReplyUserTitle();
                String webUserName = replay.getReplayUsername();
                int webUserType = replay.getReplyUserType();
                String webContent = replay.getReplayContent();
                interactionBinding.webContentTv.setText(getContent(webComplat, webUserName, webUserType, webContent));
            }
        }
    }

    /**
     * Full-screen row: same binding steps as the small-window holder, but it uses the other row
     * layout and colors the prefix #91BFFF.
     */
    public static class UserInteraction1ListHolder extends BaseHolder<UserInteraction, ViewBinding> {

        private final ItemListUserInteraction1Binding interactionBinding;

        public UserInteraction1ListHolder(@NonNull ViewBinding binding) {
            super(binding);
            interactionBinding = (ItemListUserInteraction1Binding) binding;
        }

        private SpannableString getContent(String complat, String userName, int userType, String content) {
            String myComplat;
            if ("主持人".equals(complat) || "主播".equals(complat) || "网友".equals(complat)) {
                myComplat = userName + getUserType(userType) + ": ";
            } else {
                myComplat = complat + " " + userName + getUserType(userType) + ": ";
            }
            return SpannableUtils.getSpannable(myComplat + delHTMLTag(content), new String[]{myComplat}, null, paint -> paint.setColor(Color.parseColor("#91BFFF")));
        }

        @Override
        public void setData(UserInteraction userInteraction, int position) {
            String complat = "";
            String userName = userInteraction.getUsername();
            int userType = -1;
            String content = userInteraction.getContent();
            interactionBinding.contentTv.setText(getContent(complat, userName, userType, content));

            List<Replay> replys = userInteraction.getReplys();
            if (replys == null || replys.size() == 0) {
                interactionBinding.webContentTv.setVisibility(View.GONE);
                interactionBinding.webContentTv.setText("");
            } else {
                Replay replay = replys.get(0);
                interactionBinding.webContentTv.setVisibility(View.VISIBLE);
                String webComplat = replay.getReplyUserTitle();
                String webUserName = replay.getReplayUsername();
                int webUserType = replay.getReplyUserType();
                String webContent = replay.getReplayContent();
                interactionBinding.webContentTv.setText(getContent(webComplat, webUserName, webUserType, webContent));
            }
        }
    }

    /**
     * Callback for a tapped row; it receives the clicked view, the item at that position and the
     * position captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, UserInteraction userInteraction, int position);
    }

    /**
     * Public and nullable; the click handler checks it for null on every click, so setting it back
     * to null turns row clicks off.
     */
    public OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
