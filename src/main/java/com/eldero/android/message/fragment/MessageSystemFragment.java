/*
 * Shows the system message list in a pull-to-refresh RecyclerView and serves as the
 * MessageContract view for a MessagePresenter. initData starts the first fetch. initView wires
 * item clicks and the refresh and load-more gestures to presenter calls. The presenter answers
 * through the show callbacks, intentLogin and toastMessage, which stop the spinners and feed the
 * adapter. Paging is keyed on the send time of the last shown message, and a delete only removes
 * the row locally.
 */
package com.eldero.android.message.fragment;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.message.Message;
import com.eldero.android.message.MessageContract;
import com.eldero.android.message.MessageListAdapter;
import com.eldero.android.message.MessagePresenter;
import com.eldero.android.message.R;
import com.eldero.android.message.databinding.FragmentMessageBinding;

import com.daimajia.swipe.util.Attributes;

import java.util.List;

@Route(path = "/message/MessageSystemFragment")
public class MessageSystemFragment extends BaseFragment<MessagePresenter, FragmentMessageBinding>
        implements MessageContract.View {

    /**
     * Null until initView runs, and every callback below reads its list.
     */
    private MessageListAdapter listAdapter;

    @Override
    public void initData() {
        // Stays in the loading state until showMessageList, showMessageError, intentLogin or
        // toastMessage hides it.
        binding.statusView.showLoading();
        presenter.getSystemMsgList();
    }

    @Override
    public void initView(View view) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.messageRv.setLayoutManager(layoutManager);
        // The divider follows the layout manager's vertical orientation. The custom drawable
        // replaces the default only when the resource resolves to non-null.
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), layoutManager.getOrientation());
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.message_divider);
        if (null != dividerDrawable) {
            divider.setDrawable(dividerDrawable);
        }
        binding.messageRv.addItemDecoration(divider);
        listAdapter = new MessageListAdapter(1);
        // Single mode lets only one row's swipe menu be open at a time.
        listAdapter.setMode(Attributes.Mode.Single);
        binding.messageRv.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Message info, int position) {
                //打开消息链接
                if (StringUtils.isEmpty(info.getUrl())) {
                    ToastUtils.showShort("未提供相应服务链接，请稍后再试");
                } else {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/jssdk/WebviewActivity")
                            .withString("url", info.getUrl())
                            .navigation();
                }
            }

            @Override
            public void onTtemDelete(Message info, int position) {
                // The delete is local only. The row is dropped from the adapter's list by position
                // and the list is shown again, with no presenter call, so a later refresh shows it
                // again if the server still returns it.
                List<Message> messageList = listAdapter.getInfos();
                messageList.remove(position);
                listAdapter.notifyRefresh(messageList);
            }
        });

        binding.messageRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getSystemMsgList();
            // Turns load-more back on after showMoreError has switched it off for a failed page.
            binding.messageRefreshLayout.setEnableLoadMore(true);
        });

        binding.messageRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // With nothing shown there is no last message to page from, so the spinner is stopped
            // at once.
            if (listAdapter.getInfos().size() == 0) {
                //列表为空时直接结束加载
                refreshLayout.finishLoadMore();
                return;
            }
            // The last item's send time is the paging cursor. For example, with three messages
            // shown, index 2 supplies the time passed to getSystemMsgMore.
            Message lastMsgInfo = listAdapter.getInfos().get(listAdapter.getItemCount() - 1);
            presenter.getSystemMsgMore(lastMsgInfo.getSendTime());
        });
    }

    @Override
    public void intentLogin() {
        // Clears every pending indicator and leaves the empty view if nothing was loaded, then
        // opens the login screen.
        binding.statusView.hideView();
        binding.messageRefreshLayout.finishRefresh();
        binding.messageRefreshLayout.finishLoadMore();
        if (listAdapter.getInfos().size() == 0) {
            showEmptyView();
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/rgapp/user/RgLoginActivity").navigation();
    }

    @Override
    public void setPresenter() {
        presenter = new MessagePresenter();
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessageError() {
        binding.statusView.hideView();
        binding.messageRefreshLayout.finishRefresh();
        // A failed fetch keeps rows already shown and falls back to the empty view only when there
        // are none.
        if (listAdapter.getInfos().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showMessageList(List<Message> infos) {
        binding.statusView.hideView();
        binding.messageRefreshLayout.finishRefresh();
        // Replaces the whole list; both the first load and pull-to-refresh end here.
        listAdapter.notifyRefresh(infos);
    }

    @Override
    public void showMessageMore(List<Message> messageList) {
        binding.messageRefreshLayout.setEnableLoadMore(true);
        binding.messageRefreshLayout.finishLoadMore();
        listAdapter.notifyMore(messageList);
    }

    @Override
    public void showMoreError() {
        // Stops further page requests until a refresh turns load-more back on.
        binding.messageRefreshLayout.setEnableLoadMore(false);
        binding.messageRefreshLayout.finishLoadMore();
    }

    @Override
    public void toastMessage(String message) {
        binding.statusView.hideView();
        ToastUtils.showShort(message);
    }

    @Override
    public FragmentMessageBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMessageBinding.inflate(inflater, container, false);
    }
}
