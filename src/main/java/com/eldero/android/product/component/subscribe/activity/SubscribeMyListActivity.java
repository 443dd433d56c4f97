/*
 * Lists the user's subscribed resources and lets them be opened, pinned or removed. A tap turns
 * the item into a ResourceBean and opens WrapFragmentActivity, a long press opens a dialog for
 * pinning or cancelling, and the toolbar's right button and the add text both open
 * SubscribeListActivity with the same log id. It loads through a SubscribePresenter whose
 * SubscribeView callbacks refill the adapter and switch between progress bar, list and no-data
 * layout. It also reloads whenever a "subscribe" event arrives on RxBus for as long as the
 * lifecycle binding allows. selectedPosition and optionsDialog link the long press to the later
 * refreshItem and resetItem callbacks.
 */
package com.eldero.android.product.component.subscribe.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.subscribe.SubscribePresenter;
import com.eldero.android.product.component.subscribe.SubscribeView;
import com.eldero.android.product.component.subscribe.adapter.SubscribeMyListAdapter;
import com.eldero.android.product.component.subscribe.bean.SubscribeClassifyBean;
import com.eldero.android.product.component.subscribe.bean.SubscribeInfoBean;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.widget.SingleLayoutListView;
import com.eldero.android.photobrowse.widget.TopToolBar;

import java.util.List;

/**
 * 用户订阅
 */

public class SubscribeMyListActivity extends BaseActivity<SubscribePresenter> implements SubscribeView{

    @BindView(R.id.top_toolbar)
    TopToolBar mTopToolBar;
    @BindView(R.id.my_subscribe_add)
    TextView addTv;
    @BindView(R.id.my_subscribe_info_list)
    SingleLayoutListView listview;
    @BindView(R.id.my_subscribe_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.nodata_layout)
    LinearLayout nodatalayout;

    private SubscribeMyListAdapter myListAdapter;
    private String logId;
    /**
     * Replaced on every long press; refreshItem and resetItem dismiss it, so they expect a dialog
     * to have been shown first.
     */
    private AlertDialog optionsDialog;

    /**
     * Adapter index of the long-pressed item; refreshItem removes exactly this index rather than
     * its own arguments.
     */
    private int selectedPosition;

    public static void intent(Activity fa,String logid){
        Intent intent = new Intent();
        intent.putExtra("LOGID_ID",logid);
        intent.setClass(fa, SubscribeMyListActivity.class);
        fa.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.subscribe_my_infolist;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Starts both loads; the answers come back through showResourceList and showMyList.
        presenter.refreshMyList();
        presenter.loadMyList("");
        //静默订阅刷新订阅页面数据
        RxBus.getInstance().toObservable("subscribe").compose(bindToLifecycle()).subscribe(o -> presenter.refreshMyList());
    }

    @Override
    protected void initView() {
        logId = getIntent().getStringExtra("LOGID_ID");
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        mTopToolBar.setOnRightClickListener(()->SubscribeListActivity.intent(this,logId));
        // Stays visible until showErrorView hides it after a list arrives.
        progressBar.setVisibility(View.VISIBLE);
        // Load-more, auto-load and pull-to-refresh are all off, so the list changes only through
        // presenter callbacks.
        listview.setCanLoadMore(false);
        listview.setAutoLoadMore(false);
        listview.setCanRefresh(false);
        myListAdapter = new SubscribeMyListAdapter(this);
        listview.setAdapter(myListAdapter);

        listview.setOnItemLongClickListener((parent, view, position, id) -> {
            // List positions run one ahead of adapter items, so long-pressing position 3 selects
            // item 2.
            selectedPosition = position-1;
            showOptionsDialog(myListAdapter.getItems().get(selectedPosition));
            // Returning true consumes the long press, so the item click handler does not also
            // fire.
            return true;
        });

        listview.setOnItemClickListener((parent, view, position, id) -> {
            // Copies the item's fields one by one into the ResourceBean, so a change on either
            // side must keep these pairings together.
            SubscribeInfoBean infoBean = myListAdapter.getItems().get(position-1);
            ResourceBean resourceBean = new ResourceBean();
            resourceBean.setTitle(infoBean.getResourceid());
            resourceBean.setCode(infoBean.getResourcename());
            resourceBean.setDescription(infoBean.getResourcetype());
            resourceBean.setType(infoBean.getCommontype());
            resourceBean.setLink(infoBean.getHudongtype());
            resourceBean.setJumpUrl(infoBean.getHudongurl());
            resourceBean.setImg(infoBean.getIslogin());
            resourceBean.setIcon(infoBean.getBannerid());
            resourceBean.setResourceName(infoBean.getWeibotype());
            // Integer.valueOf throws NumberFormatException if issearch is null or not a decimal
            // integer, which would end this click.
            resourceBean.setPosition(Integer.valueOf(infoBean.getIssearch()));
            WrapFragmentActivity.intent(this,resourceBean);
        });

        addTv.setOnClickListener(v -> SubscribeListActivity.intent(this,logId));
    }

    @Override
    public void setPresenter() {
        presenter = new SubscribePresenter();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {
        // Called after each list update, so it also ends the initial progress display.
        progressBar.setVisibility(View.GONE);
        if(myListAdapter.getItems().size()>0){
            nodatalayout.setVisibility(View.GONE);
        }else{
            nodatalayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showClassList(List<SubscribeClassifyBean> data) {

    }

    @Override
    public void showResourceList(List<SubscribeInfoBean> data) {
        // A non-empty result triggers a second load with logId; an empty or null one goes straight
        // to the empty state.
        if(data!=null && data.size()>0){
            presenter.loadResourceList(logId);
        }else{
            showErrorView();
        }
    }

    @Override
    public void showMyList(List<SubscribeInfoBean> data) {
        // After the adapter is filled, showErrorView shows the no-data layout only if the new list
        // is empty.
        myListAdapter.setItems(data);
        showErrorView();
    }

    @Override
    public void refreshItem(int index, int position) {
        // Runs after a cancel from the dialog succeeds; the item is removed from the adapter's own
        // list, then the view and empty state are refreshed.
        optionsDialog.dismiss();
        myListAdapter.getItems().remove(selectedPosition);
        myListAdapter.notifyDataSetChanged();
        showErrorView();
    }

    @Override
    public void resetItem(int index, int position) {
        // A failed cancel only closes the dialog; the item stays in the list.
        optionsDialog.dismiss();
    }

    @Override
    public void toastMessage(String message) {

    }

    /**
     * show() runs before window.setContentView so the custom layout replaces the content
     * AlertDialog installs when first shown. Without a window the dialog stays open with its
     * default content.
     */
    private void showOptionsDialog(SubscribeInfoBean infoBean) {
        //显示提示dialog
        optionsDialog = new AlertDialog.Builder(this).create();
        optionsDialog.setCanceledOnTouchOutside(true);
        Window window = optionsDialog.getWindow();
        optionsDialog.show();
        if (window == null) {
            return;
        }
        //设置布局
        window.setContentView(R.layout.subscribe_dialog);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Makes the dialog 85% of screen width; on a 1080-pixel-wide screen that gives 918 pixels.
        wl.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(wl);

        TextView titleTv = (TextView)window.findViewById(R.id.dialog_title);
        TextView stickTv = (TextView) window.findViewById(R.id.dialog_stick);
        TextView cancleTv = (TextView) window.findViewById(R.id.dialog_cancle);
        ProgressBar bar = (ProgressBar)window.findViewById(R.id.dialog_progressbar);

        titleTv.setText(infoBean.getResourcename());
        // A non-zero topid means the item is pinned, so the button offers unpinning, and its click
        // sends false.
        if(infoBean.getTopid() != 0){
            stickTv.setText(R.string.subscribe_top_cancle);
        }else{
            stickTv.setText(R.string.subscribe_top);
        }

        // Requests the toggle and a reload, then closes the dialog at once without waiting for
        // either result.
        stickTv.setOnClickListener(v -> {
            if(infoBean.getTopid() != 0){
                presenter.setTop(infoBean.getResourceid(),false);
            }else{
                presenter.setTop(infoBean.getResourceid(),true);
            }
            presenter.refreshMyList();
            optionsDialog.dismiss();
        });

        // Disables outside-touch dismissal and shows the spinner while cancelling; refreshItem or
        // resetItem closes the dialog.
        cancleTv.setOnClickListener(v -> {
            optionsDialog.setCanceledOnTouchOutside(false);
            bar.setVisibility(View.VISIBLE);
            presenter.subscribe(infoBean.getResourceid(),logId,selectedPosition,SubscribePresenter.TYPE_CANCEL);
        });
    }
}
