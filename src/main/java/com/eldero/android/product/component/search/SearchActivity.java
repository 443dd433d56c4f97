/*
 * Screen where the user types a keyword, runs a search through SearchPresenter, and sees matching
 * info items and light apps, along with a list of past keywords. intentActivity can start it with
 * an initial keyword and resource id, which initData reads back; if a keyword was passed, the
 * search runs at once. Search requests go to the presenter, which calls back into the SearchView
 * methods (showRefreshList, showEmptyView, showHistory, addHistory and others) to fill the three
 * lists and switch which panels are visible. proRelLayout is shown when a request starts and is
 * hidden by showRefreshList or showEmptyView. History rows can be tapped to rerun a search,
 * deleted one at a time, or cleared all at once, and the presenter is told about each change.
 */
package com.eldero.android.product.component.search;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.adapter.InfoListNewAdapter;
import com.eldero.android.product.component.lightapp.LightAppBean;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.rgrm.home.adapter.SearchAppAdapter;
import com.eldero.android.product.widget.EditTextWithDelete;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView{

    @BindView(R.id.search_back_iv)
    ImageView backIv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_et)
    EditTextWithDelete keywordEdit;
    @BindView(R.id.please_message)
    TextView please_message;
    @BindView(R.id.info_rv)
    RecyclerView infoRv;
    @BindView(R.id.app_rv)
    RecyclerView app_rv;
    @BindView(R.id.clear_history_tv)
    TextView clearTv;
    @BindView(R.id.history_ll)
    LinearLayout historyLl;
    @BindView(R.id.search_history_rv)
    RecyclerView historyRv;
    @BindView(R.id.proRelLayout)
    LinearLayout proRelLayout;
    private InfoListNewAdapter infoAdapter;
    private SearchAppAdapter appAdapter;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Page counter for results: set to 1 before each new search and raised by one each time
     * showMoreInfoList receives a page.
     */
    protected int nowpage = 1;
    /**
     * Overwritten in initData by the "resourceid" extra, which getStringExtra returns as null if
     * the caller did not set it; passed unchanged to every presenter.search call.
     */
    private String resourceId = "";
    private String keyword = "";

    @Override
    protected int getContentViewId(){

        return R.layout.search_infolist;
    }

    /**
     * The extra keys "WORD" and "resourceid" must match the keys initData reads, so renaming one
     * here means renaming it there too.
     */
    public static void intentActivity(Activity activity, String wordString,String resourceid) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("WORD", wordString);
        intent.putExtra("resourceid", resourceid);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        backIv.setOnClickListener(view -> finish());
        searchTv.setOnClickListener(view -> search());
        // Only the IME search action is consumed (true); other editor actions return false and
        // keep their default handling.
        keywordEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        //信息list
        VirtualLayoutManager manager = new VirtualLayoutManager(this);

        infoRv.setLayoutManager(manager);

        // The info list gets its own view pool, and up to 10 recycled views of view type 0 are
        // kept in it.
        RecyclerView.RecycledViewPool viewpool = new RecyclerView.RecycledViewPool();
        infoRv.setRecycledViewPool(viewpool);
        viewpool.setMaxRecycledViews(0, 10);

        LinearLayoutHelper liner = new LinearLayoutHelper();
        infoAdapter = new InfoListNewAdapter(liner, this);
        infoAdapter.setOnItemClickListener((bean, position) -> {
            InfoDetailLauncher.open(SearchActivity.this, bean, "");
        });
        // infoAdapter is wrapped in a DelegateAdapter so the VirtualLayoutManager can lay it out
        // with the LinearLayoutHelper created above.
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, true);

        delegateAdapter.addAdapter(infoAdapter);
        infoRv.setAdapter(delegateAdapter);
        //历史
        historyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyRv.setItemAnimator(new DefaultItemAnimator());

        historyAdapter = new SearchHistoryAdapter();

        historyRv.setAdapter(historyAdapter);
        //服务
        appAdapter = new SearchAppAdapter(this);
        app_rv.setLayoutManager(new LinearLayoutManager(this));
        app_rv.setAdapter(appAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        resourceId = intent.getStringExtra("resourceid");
        keyword = intent.getStringExtra("WORD");
        // When the caller passed a keyword, it is put in the box and searched through search(), so
        // it is also saved to history.
        if (!StringUtils.isEmpty(keyword)) {
            keywordEdit.setText(keyword);
            search();
        }
        presenter.loadHistory();
        // The item is sent to deleteHistory before removeItem, because after removal the same
        // position points at a different row or past the end of the list.
        historyAdapter.setItemDeleteListener((int position) -> {
            presenter.deleteHistory(historyAdapter.getItem(position));
            historyAdapter.removeItem(position);
            if (historyAdapter.getItemCount() > 0) {
                historyLl.setVisibility(View.VISIBLE);
                please_message.setVisibility(View.GONE);
            } else {
                showEmptyHistory();
            }
        });
        // Reruns a past keyword without calling saveKeyword, so tapping a history row does not
        // save that keyword again.
        historyAdapter.setOnItemClickListener((item, position) -> {
            keyword = item.getKeyword();
            keywordEdit.setText(keyword);
            nowpage = 1;
            proRelLayout.setVisibility(View.VISIBLE);
            presenter.search(keyword,resourceId);
        });
        keywordEdit.setOnDeleteListener(() -> {

        });
        // Clears both the stored history (via the presenter) and the visible rows; panel
        // visibility is left as it is.
        clearTv.setOnClickListener((v) -> {
            presenter.clearHistory();
            historyAdapter.clearItems();
        });
    }

    @Override
    protected void onDestroy() {
        // The info adapter is released before the base class tears the activity down.
        infoAdapter.release();
        super.onDestroy();
    }

    @Override
    public void setPresenter() {
        presenter = new SearchPresenter();
    }

    @Override
    public void addHistory(SearchHistoryBean bean) {
        // New keywords are inserted at the top of the history list.
        historyAdapter.addItem(bean);
    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void showEmptyHistory() {
        historyLl.setVisibility(View.GONE);
        please_message.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the info results and hides proRelLayout. It then shows the history panel if any
     * entries remain, and otherwise the please_message text.
     */
    @Override
    public void showEmptyView() {
        infoAdapter.setItems(new ArrayList<>());
        proRelLayout.setVisibility(View.GONE);
        if (historyAdapter.getItemCount() > 0) {
            historyLl.setVisibility(View.VISIBLE);
            please_message.setVisibility(View.GONE);
        } else {
            showEmptyHistory();
        }
    }

    @Override
    public void showHistory(List<SearchHistoryBean> list) {
        historyAdapter.setData(list);
        historyLl.setVisibility(View.VISIBLE);
        please_message.setVisibility(View.GONE);
    }

    public void showMoreError() {

    }

    /**
     * Appends only the first ResourceBean's info items and apps. nowpage is raised even when the
     * list is empty; for example, after a search sets it to 1, the first call makes it 2.
     */
    public void showMoreInfoList(List<ResourceBean> list) {
        nowpage++;
        if (list.size() > 0) {
            List<InfoBean> infoItems = list.get(0).getInfoList();
            List<LightAppBean> appItems = list.get(0).getLightApps();
            if (infoItems != null && infoItems.size() > 0) {
              infoAdapter.addItems(infoItems);
            }
            if (appItems != null && appItems.size() > 0) {
                appAdapter.addData(appItems);
            }
        }

    }

    @Override
    public void showRefreshError() {
        showEmptyView();
    }

    /**
     * Both result adapters are emptied first, so a null or empty sublist leaves that list blank
     * rather than showing the previous results. Only list.get(0) is read, and app_rv is made
     * visible here only when apps are present.
     */
    @Override
    public void showRefreshList(List<ResourceBean> list) {
        please_message.setVisibility(View.GONE);
        historyRv.setVisibility(View.GONE);
        proRelLayout.setVisibility(View.GONE);
        infoAdapter.setItems(new ArrayList<>());
        appAdapter.setData(new ArrayList<>());
        if (list.size() > 0) {
            List<InfoBean> infoItems = list.get(0).getInfoList();
            List<LightAppBean> appItems = list.get(0).getLightApps();
            if (infoItems != null && infoItems.size() > 0) {
              infoAdapter.setItems(infoItems);
            }
            if (appItems != null && appItems.size() > 0) {
                app_rv.setVisibility(View.VISIBLE);
                appAdapter.setData(appItems);
            }
        }
    }

    /**
     * The keyboard is hidden first. Input that is empty after trimming only shows a toast;
     * otherwise the page is reset, proRelLayout is shown, and the keyword is saved before the
     * search request is sent.
     */
    private void search() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(keywordEdit.getWindowToken(), 0);
        // Trimming makes "  news " search for "news" and makes whitespace-only input count as
        // empty.
        keyword = keywordEdit.getText().toString().trim();
        if ("".equals(keyword)) {
            ToastUtils.show(R.string.search_toast_one);
        } else {
            keyword = keyword.trim();
            if ("".equals(keyword)) {
                ToastUtils.show(R.string.search_toast_two);
            } else {
                nowpage = 1;
                proRelLayout.setVisibility(View.VISIBLE);
                presenter.saveKeyword(keyword);
                presenter.search(keyword,resourceId);
            }
        }
    }
}
