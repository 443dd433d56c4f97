/*
 * Shows the signed-in user's message list and serves as the MessageContract view for a
 * MessagePresenter, using page-number paging and server-side deletes. initData starts the first
 * fetch and reloads the list whenever a "login" event is posted on RxBus. The refresh and
 * load-more gestures call the presenter. It answers through the show callbacks, intentLogin and
 * toastMessage, which stop the spinners and feed the adapter.
 */
package com.eldero.android.message.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.message.Message;
import com.eldero.android.message.MessageContract;
import com.eldero.android.message.MessageListAdapter;
import com.eldero.android.message.MessagePresenter;
import com.eldero.android.message.R;
import com.eldero.android.message.databinding.FragmentMessageBinding;

import com.daimajia.swipe.util.Attributes;

import io.reactivex.disposables.Disposable;

import java.util.List;

@Route(path = "/message/MessageUserFragment")
public class MessageUserFragment extends BaseFragment<MessagePresenter, FragmentMessageBinding>
        implements MessageContract.View {

    private MessageListAdapter listAdapter;

    /**
     * The "login" subscription, kept so that onDestroy can dispose it.
     */
    private Disposable mDisposable;
    /**
     * Number of the last requested page: 1 after the first load or a refresh, raised before each
     * load-more request.
     */
    private int pageNo = 1;

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        binding.statusView.showLoading();
        presenter.getUserMsgList();
        // Fetches the list again after a login elsewhere in the app. bindToLifecycle ties the
        // subscription to the fragment's lifecycle, and the saved Disposable lets onDestroy end it
        // explicitly.
        mDisposable = RxBus.getInstace().toObservable("login").compose(this.bindToLifecycle()).subscribe(rxEventMsg -> presenter.getUserMsgList());
    }

    @Override
    public void initView(View view) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.messageRv.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), layoutManager.getOrientation());
        Drawable dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.message_divider);
        if (null != dividerDrawable) {
            divider.setDrawable(dividerDrawable);
        }
        binding.messageRv.addItemDecoration(divider);
        listAdapter = new MessageListAdapter(0);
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
                //删除消息
                binding.statusView.showLoading();
                // The row is not removed locally. The presenter asks the server to delete it by
                // message id, and the loading view stays up until a presenter callback hides it.
                presenter.deleteUserMsg(info.getMsgId());
            }
        });

        binding.messageRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getUserMsgList();
            // Resets paging so the next load-more asks for page 2, and turns load-more back on in
            // case showMoreError switched it off.
            pageNo = 1;
            binding.messageRefreshLayout.setEnableLoadMore(true);
        });

        binding.messageRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // With nothing shown, no page is requested and pageNo stays unchanged.
            if (listAdapter.getInfos().size() == 0) {
                //列表为空时直接结束加载
                refreshLayout.finishLoadMore();
                return;
            }
            // Pre-increment: with pageNo at 1 this requests page 2 and leaves pageNo at 2.
            presenter.getUserMsgMore(++pageNo);
        });
    }

    @Override
    public void intentLogin() {
        // Clears all indicators and shows the empty view if nothing was loaded, then opens the
        // login screen. A later "login" event reloads the list through the subscription made in
        // initData.
        binding.statusView.hideView();
        binding.messageRefreshLayout.finishRefresh();
        binding.messageRefreshLayout.finishLoadMore();
        if (listAdapter.getInfos().size() == 0) {
            showEmptyView();
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/rgapp/user/RgLoginActivity").navigation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDisposable is null if initData never ran.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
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
        // A failed fetch keeps rows already shown and shows the empty view only when there are
        // none.
        if (listAdapter.getInfos().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showMessageList(List<Message> infos) {
        binding.statusView.hideView();
        binding.messageRefreshLayout.finishRefresh();
        // Replaces the list after the first load, a refresh or a reload triggered by a "login"
        // event.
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
        // Disables load-more after a failed page; only a refresh turns it back on.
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
