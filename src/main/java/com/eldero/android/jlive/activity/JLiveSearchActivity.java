/*
 * Live search screen. Past keywords are kept as the "historySearch" string set through SPUtils and
 * shown as chips in an AutoFlowLayout. A search starts from the keyboard's search action or a chip
 * tap and goes through the presenter. Results come back in showSearchData, which splits them by
 * state into three sections, each with its own SearchDataAdapter. Typing hides the history panel,
 * and an empty box shows it again.
 */
package com.eldero.android.jlive.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library.AutoFlowLayout;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.adapter.SearchDataAdapter;
import com.eldero.android.jlive.adapter.SearchHistoryAdapter;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.contract.JLiveSearchContract;
import com.eldero.android.jlive.databinding.ActivityJliveSearchBinding;
import com.eldero.android.jlive.presenter.JLiveSearchPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 直播搜索模块
 */
public class JLiveSearchActivity extends
    BaseActivity<JLiveSearchPresenter, ActivityJliveSearchBinding> implements
    JLiveSearchContract.View {

  private EditText search_et;
  private ImageView delete_search_iv, delete_history_iv;
  private TextView tv_cancel;
  private RelativeLayout rl_search_history;
  private AutoFlowLayout auto_history;
  private RecyclerView rv_jlive_notice, rv_jlive_living, rv_jlive_history;
  /**
   * Three instances of the same adapter class, one per state group. The int passed to setList (1
   * notice, 2 living, 3 review) tells the adapter which group it shows.
   */
  private SearchDataAdapter noticeAdapter, livingAdapter,historyAdapter;
  /**
   * These hold only the latest search's results and are cleared at the start of each
   * showSearchData.
   */
  private List<JLiveHomeBean.Data> historyList = new ArrayList<>();
  private List<JLiveHomeBean.Data> noticeList = new ArrayList<>();
  private List<JLiveHomeBean.Data> livingList = new ArrayList<>();
  private SearchHistoryAdapter adapter;
  /**
   * In-memory copy of the stored history. It is reloaded by setFlowAdapter and appended to by
   * search_txtClick. Because it is saved as a HashSet, repeated keywords collapse to one and order
   * is not kept.
   */
  private List<String> list = new ArrayList<>();

  @Override
  public void initView() {
    search_et = findViewById(R.id.search_et);
    delete_search_iv = findViewById(R.id.delete_search_iv);
    tv_cancel = findViewById(R.id.tv_cancel);
    rl_search_history = findViewById(R.id.rl_search_history);
    delete_history_iv = findViewById(R.id.delete_history_iv);
    auto_history = findViewById(R.id.auto_history);
    rv_jlive_notice = findViewById(R.id.rv_jlive_notice);
    rv_jlive_living = findViewById(R.id.rv_jlive_living);
    rv_jlive_history = findViewById(R.id.rv_jlive_history);

    tv_cancel.setOnClickListener(v -> {
      finish();
    });
    // 删除历史搜索记录
    delete_history_iv.setOnClickListener(v -> {
      // Writing an empty set erases the stored history, and setFlowAdapter then redraws the now
      // empty chip area.
      SPUtils.init().putStringSet("historySearch", new HashSet<>());
      setFlowAdapter();
    });

    // Draws the stored history chips as soon as the views are found.
    setFlowAdapter();
  }

  @Override
  public void initData() {
    LinearLayoutManager linearLayoutManagerHistory = new LinearLayoutManager(this);
    LinearLayoutManager linearLayoutManagerLiving = new LinearLayoutManager(this);
    LinearLayoutManager linearLayoutManagerNotice = new LinearLayoutManager(this);
    rv_jlive_history.setLayoutManager(linearLayoutManagerHistory);
    rv_jlive_living.setLayoutManager(linearLayoutManagerLiving);
    rv_jlive_notice.setLayoutManager(linearLayoutManagerNotice);

    noticeAdapter = new SearchDataAdapter(this);
    livingAdapter = new SearchDataAdapter(this);
    historyAdapter = new SearchDataAdapter(this);

    rv_jlive_notice.setAdapter(noticeAdapter);
    rv_jlive_living.setAdapter(livingAdapter);
    rv_jlive_history.setAdapter(historyAdapter);

    // Returning true consumes the search action. Any other IME action returns false so the system
    // handles it.
    search_et.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        search_txtClick();
        return true;
      }
      return false;
    });

    // Emptying the text also fires the TextWatcher, which shows the history panel again. The chips
    // are reloaded and the results scroll view is hidden.
    delete_search_iv.setOnClickListener(v -> {
      // 清除搜索内容
      search_et.setText("");
      setFlowAdapter();
      binding.scrollView.setVisibility(View.GONE);
    });
    // 有输入内容时隐藏历史记录
    search_et.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any input at all hides the history panel, and deleting back to zero characters shows it
        // again.
        if (s.length() > 0) {
          rl_search_history.setVisibility(View.GONE);
        } else {
          rl_search_history.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  public void setPresenter() {
    presenter = new JLiveSearchPresenter();
  }

  @Override
  public ActivityJliveSearchBinding getBinding(@NonNull LayoutInflater inflater) {
    return ActivityJliveSearchBinding.inflate(inflater);
  }

  @Override
  public void showErrorView() {

  }

  @Override
  public void showEmptyView() {

  }

  @Override
  public void toastMessage(String message) {

  }

  @Override
  public void showSearchData(List<JLiveHomeBean.Data> searchList) {
    // 先清除原有数据
    noticeList.clear();
    historyList.clear();
    livingList.clear();
    // A null or empty result takes the else branch, which shows llEmpty inside the visible scroll
    // view and hides all three sections.
    if(searchList != null && searchList.size() > 0){
      binding.scrollView.setVisibility(View.VISIBLE);
      binding.llEmpty.setVisibility(View.GONE);
      // list根据直播不同状态分组
      for (int i = 0; i < searchList.size(); i++) {
        // State 0 goes to notice, 1 to living, 2 to review, and any other state is dropped. For
        // example, states [1, 0, 1] give two living items and one notice item, and the review
        // section is hidden.
        if(searchList.get(i).getState() == 0){
          noticeList.add(searchList.get(i));
        }else if(searchList.get(i).getState() == 1){
          livingList.add(searchList.get(i));
        }else if(searchList.get(i).getState() == 2){
          historyList.add(searchList.get(i));
        }
      }

      // 即将直播
      if (noticeList.size() > 0) {
        // An adapter only receives data when its group is non-empty. An empty group just hides its
        // section.
        noticeAdapter.setList(noticeList, 1);
        binding.rlJliveNotice.setVisibility(View.VISIBLE);
      } else {
        binding.rlJliveNotice.setVisibility(View.GONE);
      }
      // 正在直播
      if (livingList.size() > 0) {
        livingAdapter.setList(livingList, 2);
        binding.rlJliveLiving.setVisibility(View.VISIBLE);
      } else {
        binding.rlJliveLiving.setVisibility(View.GONE);
      }
      // 直播回顾
      if (historyList.size() > 0) {
        historyAdapter.setList(historyList, 3);
        binding.rlJliveHistory.setVisibility(View.VISIBLE);
      } else {
        binding.rlJliveHistory.setVisibility(View.GONE);
      }
    }else{
      binding.llEmpty.setVisibility(View.VISIBLE);
      binding.scrollView.setVisibility(View.VISIBLE);
      binding.rlJliveNotice.setVisibility(View.GONE);
      binding.rlJliveLiving.setVisibility(View.GONE);
      binding.rlJliveHistory.setVisibility(View.GONE);
    }
  }

  /**
   * 按下搜索键开始搜索
   */
  private void search_txtClick() {
    //隐藏软键盘
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // The keyboard is hidden before the input is checked, so it also closes on an empty search.
    imm.hideSoftInputFromWindow(search_et.getWindowToken(), 0);

    // Whitespace-only input counts as empty, but the untrimmed text is what gets sent and stored,
    // so "  cat " is saved with its spaces.
    if (!"".equals(search_et.getText().toString().trim())) {
      //请求搜索数据
      presenter.requestSearchData(search_et.getText().toString());
      list.add(search_et.getText().toString());
      // The whole list is rewritten as a set. The chips are not redrawn here and update on the
      // next setFlowAdapter call.
      SPUtils.init().putStringSet("historySearch", new HashSet<>(list));
    } else {
      ToastUtils.showShort("请输入有效关键字");
    }
  }

  /**
   * 设置历史关键字展示
   */
  private void setFlowAdapter() {
    //需先清除
    auto_history.clearViews();
    // Rebuilt from the stored set, so its order can differ from the order of entry. The chip
    // positions passed to the listener index this list.
    list = new ArrayList<>(SPUtils.init().getStringSet("historySearch"));
    adapter = new SearchHistoryAdapter(this, list);
    auto_history.setAdapter(adapter);

    adapter.setOnFlowClickListener(new SearchHistoryAdapter.OnFlowClickListener() {
      @Override
      public void OnFlowTextClick(int select_num) {
        // Filling the box also hides the history panel through the TextWatcher. A chip search is
        // not saved again.
        search_et.setText(list.get(select_num));
        presenter.requestSearchData(list.get(select_num));
      }

      @Override
      public void OnFlowDeleteClick(int select_num) {
        // Removes by chip position, saves the remaining set, and rebuilds the chips, which
        // attaches a fresh listener bound to the new list.
        list.remove(select_num);
        SPUtils.init().putStringSet("historySearch", new HashSet<>(list));
        setFlowAdapter();
      }
    });
  }
}
