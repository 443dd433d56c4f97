/*
 * Swipeable RecyclerView adapter for one message list, holding either user messages or system
 * messages as chosen by the type given to the constructor. Every row in one adapter uses the same
 * holder class, so onBindViewHolder only dispatches on that class. Data arrives through
 * notifyRefresh, which replaces the list, or through notifyMore, which appends a page, and both
 * redraw every row. Row taps and delete taps are reported to the single OnItemClickListener
 * together with the message and its position.
 */
package com.eldero.android.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so that getItemCount is 0 before the first refresh. notifyRefresh keeps the
     * caller's list itself rather than a copy, so getInfos returns that same list and later
     * changes made through either reference are shared.
     */
    private List<Message> mInfos = new ArrayList<>();

    /**
     * 0 selects the user-message layout and holder. Any other value selects the system-message
     * layout and holder.
     */
    private final int mType;

    /**
     * Read only when a holder is created, so it must be set before rows first appear. Holders
     * created earlier keep the listener they were given.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public MessageListAdapter(int type) {
        this.mType = type;
    }

    public List<Message> getInfos() {
        return mInfos;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_user, parent, false);
            return new UserViewHolder(view,mOnItemClickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_system, parent, false);
            return new SystemViewHolder(view,mOnItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserViewHolder) {
            ((UserViewHolder) holder).setData(mInfos.get(position),position);
        } else if (holder instanceof SystemViewHolder) {
            ((SystemViewHolder) holder).setData(mInfos.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row's swipe container has the same ID, for both user and system rows.
        return R.id.message_swipe;
    }

    public void notifyMore(List<Message> infos) {
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }

    public void notifyRefresh(List<Message> infos) {
        mInfos = infos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Message message,int position);
        void onTtemDelete(Message message,int position);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        private final OnItemClickListener mOnItemClickListener;
        private final SwipeLayout swipeLayout;
        private final ImageView deleteIv;
        private final TextView msgTypeTv, msgTitleTv, msgSubtxtTv;

        public UserViewHolder(View itemView,OnItemClickListener onItemClickListener) {
            super(itemView);
            this.mOnItemClickListener = onItemClickListener;
            swipeLayout = itemView.findViewById(R.id.message_swipe);
            deleteIv = itemView.findViewById(R.id.message_delete_iv);
            msgTypeTv = itemView.findViewById(R.id.message_type_tv);
            msgTitleTv = itemView.findViewById(R.id.message_title_tv);
            msgSubtxtTv = itemView.findViewById(R.id.message_subtxt_tv);
        }

        public void setData(Message info,int position) {
            msgTypeTv.setText(info.getMsgType());
            msgTitleTv.setText(info.getMsgTitle());
            msgSubtxtTv.setText(info.getMsgContent());
            // Messages with pushType 1 cannot be swiped, so their delete icon can't be reached.
            // All other user messages can be swiped open to delete them.
            swipeLayout.setSwipeEnabled(info.getPushType() != 1);
            // Listeners are set again on every bind, replacing the ones from the row's previous
            // message, so a recycled holder reports the message it now shows.
            swipeLayout.getSurfaceView().setOnClickListener(v -> {
                if (mOnItemClickListener!=null) {
                    mOnItemClickListener.onItemClick(info,position);
                }
            });
            deleteIv.setOnClickListener(view -> {
                if (mOnItemClickListener!=null) {
                    mOnItemClickListener.onTtemDelete(info,position);
                }
            });
        }
    }

    public static class SystemViewHolder extends RecyclerView.ViewHolder {
        private final OnItemClickListener mOnItemClickListener;
        private final SwipeLayout swipeLayout;
        private final TextView msgTitleTv, msgSourceTv, msgTimeTv, msgDetailTv;

        public SystemViewHolder(View itemView,OnItemClickListener onItemClickListener) {
            super(itemView);
            this.mOnItemClickListener = onItemClickListener;
            swipeLayout = itemView.findViewById(R.id.message_swipe);
            msgTitleTv = itemView.findViewById(R.id.message_title_tv);
            msgSourceTv = itemView.findViewById(R.id.message_source_tv);
            msgTimeTv = itemView.findViewById(R.id.message_time_tv);
            msgDetailTv = itemView.findViewById(R.id.message_detail_tv);
        }

        public void setData(Message info,int position) {
            // System rows never swipe, and only the detail view responds to taps, so system
            // messages have no delete path here.
            swipeLayout.setSwipeEnabled(false);
            msgTitleTv.setText(info.getMsgTitle());
            msgSourceTv.setText(info.getSource());
            msgTimeTv.setText(info.getTime());
            msgDetailTv.setOnClickListener(view -> {
                if (mOnItemClickListener!=null) {
                    mOnItemClickListener.onItemClick(info,position);
                }
            });

        }
    }
}
