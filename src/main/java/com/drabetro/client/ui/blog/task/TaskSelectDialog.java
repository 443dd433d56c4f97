/*
 * Bottom dialog for picking a task. An empty search box shows a paged list of hot tasks, and any
 * other text runs a paged keyword search. A tapped row goes to the listener and the dialog closes.
 * Hot and search results each keep their own next-page counter and a copy of what has been loaded,
 * so clearing the search restores the hot list without reloading it. Every load goes through
 * getData, which allows one request at a time and records the keyword it was sent with.
 * getTaskListResult drops a reply for a keyword that has since changed and loads again.
 */
package com.drabetro.client.ui.blog.task;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.R;
import com.drabetro.client.base.BaseDialog;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.TaskSelectDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.loading.LoadingView;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TaskSelectDialog extends BaseDialog implements OnRefreshLoadMoreListener, TaskContract.ITaskView {

    /**
     * Next page to request in each mode; each counter rises after a page is shown and returns to 1
     * on refresh or a new search.
     */
    private int hotPageNo = 1;
    private int searchPageNo = 1;
    /**
     * Page number actually sent, copied by initParams from the counter of the current mode.
     */
    private int pageNo;
    private int pageSize = 20;
    private boolean isTop;
    /**
     * Set by getData and cleared by hideLoading or getTaskListResult, so at most one request is in
     * flight.
     */
    private boolean isLoading;

    private Context context;
    private TaskPresenter presenter;
    private BlogAddTaskAdapter mAdapter;
    private TaskSelectListener listener;
    private String keyword = "";
    /**
     * Keyword of the request in flight, compared with keyword when its reply arrives.
     */
    private String loadingKeyword;

    private List<TaskEntity> hotList;
    private List<TaskEntity> searchList;

    private TaskSelectDialogBinding binding;

    public interface TaskSelectListener {
        void select(TaskEntity entity);
    }

    private TaskEntity taskEntity;

    public TaskSelectDialog(Context context, TaskEntity taskEntity, TaskSelectListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.listener = listener;
        this.taskEntity = taskEntity;
        // The presenter is attached here; it is added as a lifecycle observer only when the
        // context is an AppCompatActivity.
        presenter = new TaskPresenter(context);
        presenter.attachView(this);
        hotList = new ArrayList<>();
        searchList = new ArrayList<>();
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(presenter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TaskSelectDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initCommon();
        initView();
    }

    private void initCommon() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window spans the full screen width and the full height and sits at the bottom.
        lp.width = DeviceUtils.getScreenWidth(context);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new BlogAddTaskAdapter(R.layout.search_task_item);
        mAdapter.setTaskEntity(taskEntity);
        binding.recyclerView.setAdapter(mAdapter);


        int radius = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(context, binding.llTaskSelect, 0, R.color.primaryBackground, R.color.primaryBackground
                , radius, 0);

        FontUtils.setDefaultTextIcon(getContext(), binding.tvSearchCancel, R.color.quaternaryBackground,
                R.string.txt_icon_close);

        // setText("") fires afterTextChanged, and search() then restores the hot list. The
        // setList(hotList) after setText keeps the hot list shown as well.
        binding.tvSearchCancel.setOnClickListener(v -> {
            searchList.clear();
            // null counts as empty for TextUtils.isEmpty, so later loads use the hot page counter.
            keyword = null;
            mAdapter.setKeyword(null);
            mAdapter.setList(null);
            binding.etSearchTask.setText("");
            binding.loadingView.setLoadSuccessLayout();
            mAdapter.setList(hotList);
            searchPageNo = 1;
        });

        binding.tvCancel.setOnClickListener(v -> cancel());
        binding.etSearchTask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                search();
            }
        });
        // The item is passed on before cancel(), so the listener runs while the dialog is still
        // open.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskEntity entity = mAdapter.getItem(position);
            if (listener != null) listener.select(entity);
            cancel();
        });
        // keyword starts as "", so the first load is hot page 1.
        getData();
    }

    private void search() {
        keyword = binding.etSearchTask.getText().toString();
        // Every edit restarts at page 1. While a request is pending, getData ignores new calls,
        // and the stale-keyword check in getTaskListResult issues the missed load.
        searchPageNo = 1;
        // An empty keyword restores the kept hot list. It is loaded only if none was kept.
        if (TextUtils.isEmpty(keyword)) {
            binding.loadingView.setLoadSuccessLayout();
            mAdapter.setList(hotList);
            if (hotList.isEmpty()) getData();
        } else {
            binding.tvTaskTitle.setText(R.string.search_result);
            getData();
        }
    }

    private void getData() {
        // A call during a load is dropped rather than queued.
        if (isLoading) return;
        initParams();
        isLoading = true;
        loadingKeyword = keyword;
        presenter.getTaskList(pageNo, pageSize, keyword, isTop, 0);
    }

    private void initParams() {
        if (!TextUtils.isEmpty(keyword)) {
            pageNo = searchPageNo;
        } else {
            pageNo = hotPageNo;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh resets only the counter of the mode being shown.
        if (TextUtils.isEmpty(keyword)) {
            hotPageNo = 1;
        } else {
            searchPageNo = 1;
        }
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Clears the guard even when the presenter reports an error, which skips
        // getTaskListResult, so later loads are not blocked.
        isLoading = false;
    }

    @Override
    public boolean isNetworkConnected() {
        return false;
    }

    @Override
    public void getTaskListResult(List<TaskEntity> list, int total) {
        isLoading = false;
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // A page for a keyword that has since changed is dropped; the current keyword's page is
        // fetched, or the hot list when none was kept.
        if (!TextUtils.equals(loadingKeyword, keyword)) {
            if (!TextUtils.isEmpty(keyword) || hotList.isEmpty()) getData();
            return;
        }
        // An empty first page shows the no-content view and returns before the adapter, the kept
        // lists or the page counters change.
        if (pageNo == 1 && (list == null || list.size() == 0)) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        } else {
            binding.loadingView.setLoadSuccessLayout();
        }
        mAdapter.setKeyword(keyword);

        if (TextUtils.isEmpty(keyword)) {
            // The counter is tested before it is incremented, so page 1 replaces the rows and
            // later pages append. The whole adapter list is then copied into the kept list.
            if (hotPageNo == 1) {
                mAdapter.setList(list);
            } else {
                mAdapter.addData(list);
            }
            hotList.clear();
            hotList.addAll(mAdapter.getData());
            hotPageNo++;
        } else {
            if (searchPageNo == 1) {
                mAdapter.setList(list);
            } else {
                mAdapter.addData(list);
            }
            searchList.clear();
            searchList.addAll(mAdapter.getData());
            searchPageNo++;
        }
        // Paging stops once the shown count equals the server total; for example, with a total of
        // 45 and 20 per page, that happens after the third page, at 20 + 20 + 5 = 45.
        if (total == mAdapter.getItemCount()) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
    }
}
