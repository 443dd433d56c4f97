/*
 * A multi-column waterfall list that adds a pull-down-to-refresh header and a load-more footer to
 * the library list. Touch moves in onTouchEvent drive the header through DONE, PULL_To_REFRESH,
 * RELEASE_To_REFRESH and REFRESHING by comparing a third of the finger travel with the measured
 * header height. updateHeaderState turns each state into header padding, arrow animation and text.
 * The list registers itself as its own scroll listener: onScroll records visible positions, and
 * onScrollStateChanged starts or shows footer loading when scrolling stops at the end. Callers
 * report finished work through onRefreshComplete and onLoadMoreComplete, which put the header or
 * footer back into an idle state.
 */
package com.eldero.android.product.widget.waterfall;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldero.android.product.R;
import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.internal.PLA_AbsListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WaterfallListView extends MultiColumnListView implements PLA_AbsListView.OnScrollListener{

    /**
     * Built in initAnimation: the up rotation turns the arrow from 0 to -180 degrees on entering
     * release, and the down rotation turns it back when the pull drops below the threshold again.
     */
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;

    /**
     * Header states are stored in headerState; the footer states below reuse the values 1 to 3 but
     * live in footerState, so the two sets are never compared with each other.
     */
    private final static int RELEASE_To_REFRESH = 0;
    private final static int PULL_To_REFRESH = 1;
    private final static int REFRESHING = 2;
    private final static int DONE = 3;
    private final static int LOADING = 1;// 加载更多的状态
    private final static int END_CLICK_LOAD_MORE = 2;
    private final static int END_PULL_TO_LOAD_MORE = 3;
    private final static int END_LOAD_MORE_FAILED = 4;

    /**
     * Measured once in initHeader before any layout; headerHeight is both the hidden offset (top
     * padding of -headerHeight) and the damped pull distance needed to reach release.
     */
    private int headerWidth;
    private int headerHeight;

    private TextView tipsTextView;
    private TextView lastUpdatedTextView;
    private TextView loadMoreTextView;
    /**
     * Y of the touch where the current pull began; every move is measured from here.
     */
    private int startY;
    /**
     * These three are written only by onScroll, except that onRefreshComplete can reset
     * firstVisibleItem to 0.
     */
    private int firstVisibleItem;
    private int lastVisibleItem;
    private int lastItemPosition;
    private int headerState;
    private int footerState;
    /**
     * Set on entering release so that a later drop back to pull rotates the arrow down again;
     * updateHeaderState consumes it and ACTION_UP clears it.
     */
    private boolean needBounceBack;
    /**
     * True once a gesture has started while the first item is visible; cleared on every ACTION_UP.
     */
    private boolean pulling;
    private boolean canLoadMore = false;
    private boolean canRefresh = false;
    private boolean autoLoadMore = false;
    /**
     * Read only in auto-load mode, where it chooses the failed footer instead of loading again.
     */
    private boolean loadFailed = false;

    private boolean moveToFirstItemAfterRefresh = false;
    private boolean doRefreshOnUIChanged = false;

    private ImageView arrowImageView;
    private ProgressBar headerProgressBar;
    private ProgressBar footerProgressBar;

    /**
     * Created in initView before initHeader runs, and reused later by addFooter.
     */
    private LayoutInflater inflater;

    private String label;

    private LinearLayout headerView;
    private View footerView;

    private OnRefreshListener refreshListener;
    private OnLoadListener loadListener;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public WaterfallListView(Context context) {
        super(context);
        initView(context);
    }

    public WaterfallListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WaterfallListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 是否 改变 UI 后 下拉刷新
     */
    public void setDoRefreshOnUIChanged(boolean doRefreshOnUIChanged) {
        this.doRefreshOnUIChanged = doRefreshOnUIChanged;
    }

    /**
     * 刷新后是否定位到第一条数据
     */
    public void setMoveToFirstItemAfterRefresh(boolean moveToFirstItemAfterRefresh) {
        this.moveToFirstItemAfterRefresh = moveToFirstItemAfterRefresh;
    }

    public boolean isMoveToFirstItemAfterRefresh() {
        return moveToFirstItemAfterRefresh;
    }

    public boolean isDoRefreshOnUIChanged() {
        return doRefreshOnUIChanged;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }


    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    /**
     * 是否加载失败
     */
    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    /**
     * 执行刷新 展示刷新界面
     */
    public void goRefresh(){
        // Changes only the header visuals; unlike pull2RefreshManually it leaves headerState as it
        // is and does not call the refresh listener.
        showHeaderLoading();
    }

    /**
     * 自动加载下一页
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * 是否支持加载更多
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if(this.canLoadMore){
            // The count check makes repeated calls add at most one footer; passing false removes
            // nothing here, since removal happens in onScrollStateChanged.
            if(getFooterViewsCount() == 0){
                addFooter();
            }
        }
    }

    /**
     * 是否支持刷新
     */
    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    private void addFooter(){
        // The footer state is set at the end, but updateFooterState is not called, so the footer
        // keeps its inflated text until the next footer update.
        footerView = inflater.inflate(R.layout.pull_refresh_footer, null);
        footerView.setVisibility(View.VISIBLE);

        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.pull_to_refresh_progress);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.load_more);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click starts a load only if none is running and, when refresh is enabled, no
                // header refresh is in progress, so the two never overlap. loadFailed is not
                // checked, so a click retries after a failure.
                if(canLoadMore ){
                    if(canRefresh){
                        if(footerState != LOADING && headerState != REFRESHING){
                            footerState = LOADING;
                            notifyLoadMore();
                        }
                    }else{
                        if(footerState != LOADING){
                            footerState = LOADING;
                            notifyLoadMore();
                        }
                    }
                }
            }
        });
        addFooterView(footerView);
        // Chooses the same idle state that onLoadMoreComplete would choose.
        if(autoLoadMore){

            if(loadFailed){
                footerState = END_LOAD_MORE_FAILED;
            }else{
                footerState = END_PULL_TO_LOAD_MORE;
            }
        }else{

            footerState = END_CLICK_LOAD_MORE;
        }
    }

    /**
     * 初始化数据
     */
    private void initView(Context context) {
        setCacheColorHint(ContextCompat.getColor(context,android.R.color.transparent));
        setOnLongClickListener(null);
        inflater = LayoutInflater.from(context);
        // initHeader runs before initAnimation; this works because the DONE state it shows uses no
        // rotation animation.
        initHeader();
        setOnScrollListener(this);
        initAnimation(0);
    }

    /**
     * 初始化箭头旋转动画
     */
    private void initAnimation(int durationMillis){
        // Any duration of zero or less falls back to 250 ms; initView passes 0, so both rotations
        // last 250 ms.
        int animationDuration = durationMillis > 0 ? durationMillis : 250;
        LinearInterpolator lir = new LinearInterpolator();
        // The pivot is the arrow's centre (0.5 of its own size), and fillAfter keeps the arrow at
        // its final angle after the rotation ends.
        rotateUpAnimation = new RotateAnimation(0f, -180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(lir);
        rotateUpAnimation.setDuration(animationDuration);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,  RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(lir);
        rotateDownAnimation.setDuration(animationDuration);
        rotateDownAnimation.setFillAfter(true);
    }

    /**
     * 初始化head
     */
    private void initHeader() {
        headerView = (LinearLayout) inflater.inflate(R.layout.pull_refresh_header_one, null);
        arrowImageView = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
        arrowImageView.setMinimumWidth(70);
        arrowImageView.setMinimumHeight(50);
        headerProgressBar = (ProgressBar) headerView.findViewById(R.id.head_progressBar);
        tipsTextView = (TextView) headerView.findViewById(R.id.head_tipsTextView);
        lastUpdatedTextView = (TextView) headerView.findViewById(R.id.head_lastUpdatedTextView);
        // The header is measured before it is attached so its height is known. For example, a
        // height of 80 px gives a top padding of -80, which hides it fully above the list.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        headerWidth = headerView.getMeasuredWidth();
        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        headerView.invalidate();
        String sizeInfo = "width:" + headerWidth + " height:" + headerHeight;
        // Null data and false make the header a non-selectable list row.
        addHeaderView(headerView, null, false);
        headerState = DONE;
        updateHeaderState();
    }

    /**
     * 测量view的宽高
     */
    private void measureView(View view){
        // Layout params default to match-parent by wrap-content when the inflated view has none.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With a parent spec of 0 (UNSPECIFIED, size 0), the width stays UNSPECIFIED unless the
        // params give a fixed width, which then becomes EXACTLY.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed positive height is used exactly; otherwise the height is UNSPECIFIED, so the
        // view reports its natural content height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
    }

    @SuppressLint("SetTextI18n")
    public void setAdapter(BaseAdapter adapter) {
        // Stamps the last-updated label with the current time as yyyy-MM-dd HH:mm, appended to the
        // resource prefix.
        lastUpdatedTextView.setText(this.getResources().getString(R.string.pull_recently_modified)+ new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA).format(new Date()));
        super.setAdapter(adapter);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Without refresh enabled, touches go straight to the base list.
        if (canRefresh) {
            // While a footer load runs, pulls are ignored so no refresh can start during it.
            if(canLoadMore && footerState == LOADING){
                return super.onTouchEvent(event);
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull can only begin with the first item visible; if a pull is already on,
                    // a new down at the top only re-anchors startY.
                    if (firstVisibleItem == 0 && !pulling) {
                        pulling = true;
                        startY = (int) event.getY();
                    }else if(firstVisibleItem == 0){
                        startY = (int) event.getY();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int tempY = (int) event.getY();
                    // A move can start a pull when the list reaches the top partway through a
                    // gesture, and the distance is then counted from that point.
                    if (!pulling && firstVisibleItem == 0) {
                        pulling = true;
                        startY = tempY;
                    }
                    if (headerState != REFRESHING && pulling) {
                        // setSelection(0) keeps the list pinned to the top while the header is
                        // dragged. Moving back to or above the start collapses to DONE.
                        if (headerState == RELEASE_To_REFRESH) {
                            setSelection(0);
                            // Travel is divided by 3 as damping. With headerHeight 80, the finger
                            // must move 240 px before release is reached.
                            if (((tempY - startY) / 3 < headerHeight) && (tempY - startY) > 0) {
                                headerState = PULL_To_REFRESH;
                                updateHeaderState();

                            } else if (tempY - startY <= 0) {
                                headerState = DONE;
                                updateHeaderState();
                            }
                        }
                        if (headerState == PULL_To_REFRESH) {
                            setSelection(0);
                            if (((tempY - startY) / 3 >= headerHeight)) {
                                headerState = RELEASE_To_REFRESH;
                                needBounceBack = true;
                                updateHeaderState();
                            } else if (tempY - startY <= 0) {
                                headerState = DONE;
                                updateHeaderState();
                            }
                        }
                        // In DONE, any downward travel starts a pull; this follows the checks
                        // above, so a collapse and a restart can happen within one move.
                        if (headerState == DONE && (tempY - startY) > 0) {
                            headerState = PULL_To_REFRESH;
                            updateHeaderState();
                        }
                        if (headerState == PULL_To_REFRESH) {
                            // The header slides in at a third of the finger travel. For example,
                            // height 80 and travel 120 give a padding of -80 + 40 = -40, so half
                            // the header shows.
                            headerView.setPadding(0, -1 * headerHeight + (tempY - startY) / 3, 0, 0);
                        }
                        if (headerState == RELEASE_To_REFRESH) {
                            // Past the threshold the padding turns positive. For example, travel
                            // 300 gives 100 - 80 = 20 px of gap above the header.
                            headerView.setPadding(0, (tempY - startY) / 3 - headerHeight, 0, 0);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A short pull collapses on release; a pull past the threshold moves to
                    // REFRESHING, and the listener is called after the header shows the loading
                    // state.
                    if (headerState != REFRESHING) {
                        if (headerState == PULL_To_REFRESH) {
                            headerState = DONE;
                            updateHeaderState();
                        }
                        if (headerState == RELEASE_To_REFRESH) {
                            headerState = REFRESHING;
                            updateHeaderState();
                            notifyRefresh();
                        }
                    }
                    pulling = false;
                    needBounceBack = false;
                    break;
            }
        }
        // The event is always passed on so that normal list scrolling keeps working.
        return super.onTouchEvent(event);
    }

    /**
     * 执行刷新操作
     */
    private void notifyRefresh(){
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * 刷新完成时使用
     */
    @SuppressLint("SetTextI18n")
    public void onRefreshComplete(){
        // DONE hides the header again through its negative padding.
        headerState = DONE;
        lastUpdatedTextView.setText(this.getResources().getString(R.string.pull_recently_modified)+new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA).format(new Date()));
        updateHeaderState();
        if(moveToFirstItemAfterRefresh){

            // firstVisibleItem is reset at once so that the next touch can start a pull before
            // onScroll reports the jump.
            firstVisibleItem = 0;
            setSelection(0);
        }
    }

    /**
     * 加载更多完成时使用
     */
    public void onLoadMoreComplete(){
        // Reads loadFailed, so setLoadFailed must be called before this for the failed footer to
        // show.
        if(autoLoadMore){

            if(loadFailed){
                footerState = END_LOAD_MORE_FAILED;
            }else{
                footerState = END_PULL_TO_LOAD_MORE;
            }
        }else{

            footerState = END_CLICK_LOAD_MORE;
        }
        updateFooterState();
    }

    /**
     * 刷新Header
     */
    private void updateHeaderState(){
        switch (headerState) {
            case DONE:
                // Restores the hidden offset and the plain arrow image, and drops any rotation
                // left by fillAfter.
                headerView.setPadding(0, -1 * headerHeight, 0, 0);
                headerProgressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.pull_refresh_arrow);
                tipsTextView.setText(R.string.pull_down_refresh);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;
            case RELEASE_To_REFRESH:
                arrowImageView.setVisibility(View.VISIBLE);
                headerProgressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(rotateUpAnimation);
                tipsTextView.setText(R.string.pull_release_refresh);
                break;
            case PULL_To_REFRESH:
                headerProgressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);
                // The arrow is rotated back only when the state came down from release, where it
                // had been flipped.
                if (needBounceBack) {
                    needBounceBack = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(rotateDownAnimation);
                    tipsTextView.setText(R.string.pull_down_refresh);
                } else {
                    tipsTextView.setText(R.string.pull_down_refresh);
                }
                break;
            case REFRESHING: //正在刷新
                // REFRESHING shares its visuals with goRefresh.
                showHeaderLoading();
                break;
        }
    }

    private void showHeaderLoading(){
        // A padding of 0 shows the header at its full natural height, with the spinner in place of
        // the arrow.
        headerView.setPadding(0, 0, 0, 0);
        headerProgressBar.setVisibility(View.VISIBLE);
        arrowImageView.clearAnimation();
        arrowImageView.setVisibility(View.GONE);
        tipsTextView.setText(R.string.pull_doing_head_refresh);
        lastUpdatedTextView.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新页脚
     */
    private void updateFooterState(){
        // Footer updates do nothing unless load-more is enabled.
        if(canLoadMore){

            switch (footerState) {
                case LOADING:

                    if(!loadMoreTextView.getText().equals(R.string.pull_doing_end_refresh)){
                        loadMoreTextView.setText(R.string.pull_doing_end_refresh);
                        loadMoreTextView.setVisibility(View.VISIBLE);
                        footerProgressBar.setVisibility(View.VISIBLE);
                        footerView.setPadding(0, 20, 0, 20);
                    }
                    break;
                case END_CLICK_LOAD_MORE:

                    loadMoreTextView.setText(R.string.pull_end_click_load_more);
                    loadMoreTextView.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.GONE);
                    footerView.setVisibility(View.VISIBLE);
                    break;
                case END_PULL_TO_LOAD_MORE:

                    loadMoreTextView.setText(R.string.pull_end_load_more);
                    // INVISIBLE hides the auto-load text but keeps its space in the footer.
                    loadMoreTextView.setVisibility(View.INVISIBLE);
                    footerProgressBar.setVisibility(View.GONE);
                    footerView.setVisibility(View.VISIBLE);
                    footerView.setPadding(0, 20, 0, 20);
                    break;
                case END_LOAD_MORE_FAILED:

                    loadMoreTextView.setText(R.string.pull_load_failed);
                    loadMoreTextView.setVisibility(View.GONE);
                    footerProgressBar.setVisibility(View.GONE);
                    footerView.setVisibility(View.VISIBLE);
                    // The failed footer drops its text and uses negative padding to shrink the
                    // row.
                    footerView.setPadding(0, -10, 0, -10);
                    break;
            }
        }
    }

    /**
     * The spinner and loading text appear only if a listener exists; the caller has already set
     * footerState to LOADING either way.
     */
    private void notifyLoadMore(){
        if (loadListener != null) {

            loadMoreTextView.setText(R.string.pull_doing_end_refresh);
            loadMoreTextView.setVisibility(View.VISIBLE);
            footerProgressBar.setVisibility(View.VISIBLE);
            loadListener.onLoadMore();
        }
    }

    /**
     * 手动触发检查显示刷新
     */
    public void pull2RefreshManually(){
        // Unlike goRefresh, this sets REFRESHING, so pulls are ignored until onRefreshComplete,
        // and it calls the listener. It also clears any half-done gesture flags.
        headerState = REFRESHING;
        updateHeaderState();
        notifyRefresh();
        pulling = false;
        needBounceBack = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // With the flag set, a refresh starts every time the window regains focus, for example on
        // returning from another screen.
        if(doRefreshOnUIChanged && hasWindowFocus){
            pull2RefreshManually();
        }
    }

    @Override
    public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        // Both values are offset by 2, so they are equal exactly when the last position is
        // visible. For example, first 5, visible 10 and total 15 give 13 and 13, which counts as
        // the end.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount - 2;
        this.lastItemPosition = totalItemCount - 2;
    }

    @Override
    public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
        if(canLoadMore){

            // 0: 滚动停止
            if(lastVisibleItem == lastItemPosition && scrollState == 0){
                // No new load is started while one is still running.
                if(footerState != LOADING){
                    if(autoLoadMore){
                        // In auto mode a failure shows the failed footer instead of loading again,
                        // and only a footer click retries.
                        if(loadFailed){

                            footerState = END_LOAD_MORE_FAILED;
                            updateFooterState();
                        }else{
                            // This is the same rule as in the footer click: no auto-load while a
                            // header refresh runs.
                            if(canRefresh){
                                if(headerState != REFRESHING){
                                    footerState = LOADING;
                                    notifyLoadMore();
                                    updateFooterState();
                                }
                            }else{
                                footerState = LOADING;
                                notifyLoadMore();
                                updateFooterState();
                            }
                        }
                    }else{

                        // In manual mode, reaching the end only shows the click prompt or the
                        // failure state.
                        if(loadFailed){
                            footerState = END_LOAD_MORE_FAILED;
                        }else{
                            footerState = END_CLICK_LOAD_MORE;
                        }
                        updateFooterState();
                    }
                }
            }
        }else{
            // With load-more off, the footer is removed at the next scroll-state change. The
            // visibility check makes this happen once, and a later setCanLoadMore(true) then adds
            // a fresh footer, because the footer count is back to 0.
            if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
                footerView.setVisibility(View.GONE);
                removeFooterView(footerView);
            }
        }
    }

    /**
     * 设置刷新监听
     */
    public void setOnRefreshListener(OnRefreshListener listener){

        // A null listener is ignored, leaving the earlier listener and canRefresh unchanged.
        if(listener!=null){
            this.refreshListener = listener;
            canRefresh = true;
        }
    }

    /**
     * 设置加载更多监听
     */
    public void setOnLoadListener(OnLoadListener listener){
        // Turns load-more on through setCanLoadMore(true), which adds the footer if it is missing.
        if(listener!=null){
            this.loadListener = listener;
            setCanLoadMore(true);
        }
    }

    // 刷新监听接口
    public interface OnRefreshListener {
        /**
         * Called when a pull is released past the threshold or from pull2RefreshManually; the
         * implementer ends the refresh by calling onRefreshComplete.
         */
        void onRefresh();
    }

    // 加载更多监听接口
    public interface OnLoadListener {
        /**
         * Called from a footer click or an auto-load at the end of the list; the implementer ends
         * it by calling onLoadMoreComplete.
         */
        void onLoadMore();
    }
}
