/*
 * Shows the logged-in user's score total and a paged list of score entries, both fetched through a
 * UserManager with the user's uuid. initView builds the list and shows a loading dialog. initData
 * reads the user and requests the total, whose callbacks dismiss that dialog and write the score
 * text, then loads page 1 and wires refresh, load-more and the rule link. loadScore serves every
 * page request, and its callback replaces the list on page 1 and appends otherwise, toggling the
 * empty-state view only for page 1.
 */
package com.eldero.android.product.rgrm.user.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.feature.score.model.ScoreItemBean;
import com.eldero.android.product.data.local.user.DataCallback;
import com.eldero.android.product.data.local.user.ScoreListCallback;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.rgrm.user.adapter.MyScoreAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.eldero.android.widget.dialog.LoadingDialog;

import java.util.List;

public class MyScoreActivity extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.score_tv)
    TextView score_tv;

    @BindView(R.id.rule_tv)
    TextView rule_tv;

    @BindView(R.id.info_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.info_rv)
    RecyclerView infoRv;

    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;

    /**
     * Page counter shared by the refresh and load-more listeners; refresh resets it to 1, and
     * load-more adds 1 before requesting.
     */
    private int page = 1;
    private MyScoreAdapter adapter;
    /**
     * Created in initData and used for both the score total and the list requests.
     */
    private UserManager scoreModel;
    /**
     * Null when no user is stored; then the total is not requested and loadScore only stops the
     * spinners.
     */
    private UserInfoBean userInfo;

    private void showNoDataState(){
        nodataExp.setVisibility(View.VISIBLE);
    }

    public static void intentActivity(Activity activity) {
        Intent intent = new Intent(activity, MyScoreActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        scoreModel = new UserManager();
        userInfo = scoreModel.getUserInfo();
        if(userInfo!=null){
           scoreModel.requestScore(userInfo.getUuid(), new DataCallback() {
               @Override
               public void success(String scoreInfo) {
                   LoadingDialog.dismiss();
                   // Empty score text shows 0 instead of leaving the field blank.
                   if(!StringUtils.isEmpty((CharSequence) scoreInfo)){
                       score_tv.setText(scoreInfo);
                   }else{
                       score_tv.setText("0");
                   }
               }

               @Override
               public void failed(String message) {
                   LoadingDialog.dismiss();
                   // On failure the score also falls back to 0, and the callback's message is
                   // shown as a toast.
                   score_tv.setText("0");
                   ToastUtils.show(message);
               }
           });
            // The first list page is requested right after the total request is issued.
            loadScore(1);
        }

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadScore(page);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadScore(page);
        });

        rule_tv.setOnClickListener(view ->{
            MyScoreRuleActivity.intentActivity(this);
        } );

    }

    @Override
    protected void initView() {
        left_iv.setOnClickListener(view -> finish());
        title_tv.setText("我的积分");
        LoadingDialog.show(this,"加载中");
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        infoRv.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        infoRv.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        infoRv.setAdapter(delegateAdapter);
        adapter = new MyScoreAdapter(this);
        delegateAdapter.addAdapter(adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_score_activity;
    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showEmptyView() {

    }

    /**
     * Takes the page as a parameter, and the callback below reads that parameter rather than the
     * field, so each reply is judged by the page it asked for.
     */
    private void loadScore(int page) {
        // no logged-in user: nothing to load
        if (userInfo == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        scoreModel.requestScoreList(userInfo.getUuid(), page + "", AppConfig.PAGE_SIZE + "","", new ScoreListCallback() {
            @Override
            public void success(List<ScoreItemBean> list) {

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(false);
                // A first page replaces the rows and shows the empty view if nothing came back;
                // later pages are appended and leave the empty view as it was.
                if(page == 1){
                    adapter.setScores(list);
                    if (adapter.getScores()!=null&&adapter.getScores().size()>0) {
                        hideNoDataState();
                    }else{
                        showNoDataState();
                    }
                }else{
                    adapter.addScores(list);
                }
            }

            @Override
            public void failed(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed request still stops both spinners, so the user can pull again; rows
                // already shown are kept.
                refreshLayout.setNoMoreData(false);
                ToastUtils.show(message);
            }
        });

    }

    private void hideNoDataState(){
        nodataExp.setVisibility(View.GONE);
    }
}
