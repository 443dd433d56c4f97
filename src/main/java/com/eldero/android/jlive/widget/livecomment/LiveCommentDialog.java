/*
 * A Builder collects the sender's nickname, the reply flag, the guest lists and a send listener,
 * and create inflates the layout and wires the send button. On send the trimmed text is checked,
 * and the sender's name, title and type are chosen from the reply flag and the guest picked in the
 * list. The listener is then called and the dialog closes. onCreate places the window at the
 * bottom with the keyboard shown.
 */
package com.eldero.android.jlive.widget.livecomment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.databinding.DialogLiveCommentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment input at the bottom of a live room. A viewer writes as a front user (type 0). When the
 * anchor replies (setReplay(true)), the room's guests are listed: with one chosen the reply goes
 * out under that guest's name as a guest (type 2), otherwise as the host (type 1).
 */
public class LiveCommentDialog extends Dialog {

    /** userType values of the messages, as the interaction list labels them. */
    public static final int USER_TYPE_WEBUSER = 0;
    public static final int USER_TYPE_GUEST = 2;
    public static final int USER_TYPE_HOST = 1;

    /**
     * Private: dialogs are made only through Builder.create, which also sets the content view.
     */
    private LiveCommentDialog(@NonNull Context context) {
        super(context, R.style.BottomSheet);
    }

    public interface OnSendListener {
        /**
         * frontWebuser carries the chosen guest's title and is empty for the other types.
         */
        void onSend(String nickname, String content, String frontWebuser, int frontUserType);
    }

    public static class Builder {
        private final Context mContext;
        private OnSendListener mListener;
        private boolean isReplay;
        private String vipIds;
        private String vips;
        /**
         * Default name for a viewer; setNickname keeps it when given an empty name.
         */
        private String nickname = "网友";

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * vips lists the guests as "rank|name" separated by commas, vipIds their ids in the same
         * order.
         */
        public Builder setVips(String vipIds, String vips) {
            this.vipIds = vipIds;
            this.vips = vips;
            return this;
        }

        public Builder setReplay(boolean isReplay) {
            this.isReplay = isReplay;
            return this;
        }

        public Builder setNickname(String nickname) {
            if (!StringUtils.isEmpty(nickname)) {
                this.nickname = nickname;
            }
            return this;
        }

        public Builder setListener(OnSendListener listener) {
            this.mListener = listener;
            return this;
        }

        public LiveCommentDialog create() {
            LiveCommentDialog dialog = new LiveCommentDialog(mContext);
            DialogLiveCommentBinding binding = DialogLiveCommentBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            LiveCommentGuestListAdapter guestAdapter = new LiveCommentGuestListAdapter();
            // The guests are parsed even when not replying, but the list is shown only for a reply
            // with at least one guest.
            List<LiveCommentGuest> guests = parseGuests(vipIds, vips);
            if (isReplay && guests.size() > 0) {
                binding.guestListLl.setVisibility(View.VISIBLE);
                binding.guestListRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                binding.guestListRv.setAdapter(guestAdapter);
                guestAdapter.notifyRefresh(guests);
            } else {
                binding.guestListLl.setVisibility(View.GONE);
            }
            // Focusing the input, together with the soft-input mode set in onCreate, brings up the
            // keyboard as the dialog opens.
            binding.commentEdit.requestFocus();
            binding.txtSend.setOnClickListener(v -> {
                // Trimmed, so text of only spaces counts as empty; then a toast shows and the
                // dialog stays open.
                String content = binding.commentEdit.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                if (mListener != null) {
                    // The selection is read at click time, so the guest picked last counts.
                    String guest = guestAdapter.getSelected();
                    // A non-reply always goes out as the viewer. A reply uses the selected guest's
                    // name and title, or the fixed host name with no title when no guest is
                    // selected.
                    if (!isReplay) {
                        mListener.onSend(nickname, content, "", USER_TYPE_WEBUSER);
                    } else if (!StringUtils.isEmpty(guest)) {
                        mListener.onSend(guest, content, guestAdapter.getUserTitle(), USER_TYPE_GUEST);
                    } else {
                        mListener.onSend("主持人", content, "", USER_TYPE_HOST);
                    }
                }
                // Closes after every non-empty send, even when no listener is set.
                dialog.dismiss();
            });
            return dialog;
        }

        /**
         * Pairs entries by position: vips "A|Tom,Bob" with vipIds "7" gives (A, Tom, 7) and ("",
         * Bob, ""). Only the first bar splits an entry, so a name may contain more bars. Missing
         * ids become empty, and empty vips gives an empty list.
         */
        static List<LiveCommentGuest> parseGuests(String vipIds, String vips) {
            List<LiveCommentGuest> guests = new ArrayList<>();
            if (StringUtils.isEmpty(vips)) {
                return guests;
            }
            String[] ids = StringUtils.isEmpty(vipIds) ? new String[0] : vipIds.split(",");
            // String.split drops trailing empty entries, so a trailing comma adds no guest.
            String[] items = vips.split(",");
            for (int i = 0; i < items.length; i++) {
                String item = items[i];
                int bar = item.indexOf('|');
                String rank = bar >= 0 ? item.substring(0, bar) : "";
                String name = bar >= 0 ? item.substring(bar + 1) : item;
                guests.add(new LiveCommentGuest(rank, name, i < ids.length ? ids[i] : ""));
            }
            return guests;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.GeneralDialogAnimation);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Shows the keyboard as the window opens and resizes the window above it, so the input
            // stays visible.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
