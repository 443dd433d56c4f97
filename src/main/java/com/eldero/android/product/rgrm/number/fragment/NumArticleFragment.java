/*
 * Shows one article inside a WebView and the reading tools around it: collect, share, order,
 * comments, recommendations, font size, colors and text-to-speech. loadData asks ArticlePresenter
 * for every piece of data, and the presenter answers through the ArticleView callbacks such as
 * showArticle, showCollectBtn and showOrderState. onClick turns button taps into presenter calls.
 * The fields collected, ordered, loadingMore and noMoreData carry state between those calls and
 * the answers that follow. Font size and color choices are read from SpUtils in initSettings and
 * pushed into the page through the doZoom and doColor JavaScript calls after each page load.
 */
package com.eldero.android.product.rgrm.number.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.utils.AppContext;
import com.eldero.android.complat.utils.BitmapSaver;
import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.utils.FileExistUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.widget.dialog.CommentDialog;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.article.ArticleEntity;
import com.eldero.android.product.component.article.ArticleJsHandler;
import com.eldero.android.product.component.article.ArticlePresenter;
import com.eldero.android.product.component.article.ArticleView;
import com.eldero.android.product.component.comment.CommentAdapter;
import com.eldero.android.product.component.comment.CommentBean;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.adapter.InfoListAdapter;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.common.NumberFormatUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;
import com.eldero.android.product.rgrm.number.activity.NumArticleActivity;
import com.eldero.android.product.widget.PageListScrollView;
import com.eldero.android.product.widget.WrapContentListView;
import com.eldero.android.weexlib.share.ShareCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import com.eldero.android.product.arouter.TtsImp;

/**
 * Acts as the ArticleView that ArticlePresenter reports to, as the single click handler for every
 * control, and as the scroll listener that triggers comment paging.
 */
public class NumArticleFragment extends BaseFragment<ArticlePresenter> implements ArticleView, View.OnClickListener, PageListScrollView.OnScrollToBottomListener {

	@BindView(R.id.nodata_exp) EmptyExpection nodataExp;
	@BindView(R.id.left_iv) ImageView left_iv;
	@BindView(R.id.content_play) ImageView contentPlay;

	@BindView(R.id.video_viewstub) ViewStub videoVs;
	@BindView(R.id.article_sv) PageListScrollView scrollView;
	@BindView(R.id.recommend_lv) WrapContentListView recommendLv;
	@BindView(R.id.recommend_rl) RelativeLayout recommend_rl;

	/****************************** 评论布局*************************/
	@BindView(R.id.comment_lv) WrapContentListView commentLv;
	@BindView(R.id.iscommentr1) LinearLayout commentR1;
	@BindView(R.id.comment_rl) RelativeLayout comment_rl;
	@BindView(R.id.comment_num_txt) TextView commentNumTxt;
	@BindView(R.id.content_comment) ImageView commentBtn;
	@BindView(R.id.nodata_comment_iv) ImageView nodata_comment_iv;

	/****************************** 文章操作 *************************/
	@BindView(R.id.font_set) LinearLayout setFontBtn;
	@BindView(R.id.content_collect) ImageView collectBtn;
	@BindView(R.id.content_share) ImageView shareBtn;
	@BindView(R.id.order_ll) LinearLayout order_ll;
	@BindView(R.id.order_iv) ImageView order_iv;
	@BindView(R.id.content_bottom) LinearLayout content_bottom;
	@BindView(R.id.order_num_txt) TextView order_num_txt;

	//字号设定
	@BindView(R.id.ll_text_size) LinearLayout ll_text_size;
	@BindView(R.id.size01) TextView size01;
	@BindView(R.id.size02) TextView size02;
	@BindView(R.id.size03) TextView size03;
	@BindView(R.id.size04) TextView size04;
	@BindView(R.id.size05) TextView size05;
	@BindView(R.id.size06) TextView size06;
	@BindView(R.id.tx_tuijianyuedu) TextView tx_tuijianyuedu;

	//webview
	private WebView webView;
	@BindView(R.id.webview_linearlayout) LinearLayout mLinearLayout;

	/**
	 * These four strings are spliced into the doZoom and doColor JavaScript calls; they stay empty
	 * until initSettings or a font-size tap fills them.
	 */
	private String fontZoomSize = "";
	private String fontZoomSizeExtra = "";
	private String fontColorBg = "";
	private String fontColorText = "";

	private JmTipDialog loadingDialog;
	/**
	 * Paging guards for comments: loadingMore blocks a second request while one is in flight, and
	 * noMoreData stops paging for the rest of this fragment's life.
	 */
	private boolean loadingMore = false;
	private boolean noMoreData = false;
	/**
	 * Mirrors server state and is only changed by showCollectBtn; onClick reads it to choose
	 * between cancelCollect and addCollect.
	 */
	private boolean collected;
	/**
	 * Mirrors server state and is only changed by showOrderState; onClick sends "1" when it is
	 * true and "0" when it is false.
	 */
	private boolean ordered = false;
	@BindView(R.id.view)
	View view;


	private String shareImageDir;
	private InfoBean infoBean;
	/**
	 * Backs the recommendation rows so that a click position maps straight to an item; it is
	 * replaced only by a non-empty list.
	 */
	private List<InfoBean> recommendList = new ArrayList<>();
	private String infoType,videoUrl,videoImg;
	private TtsImp voicePlayer;
	private String siteId,numId;
	private CommentDialog commentDialog;
	private InfoListAdapter recommendAdapter;
	private CommentAdapter commentAdapter;

	/**
	 * Stays null unless infoType is "6", so every use of it is null-checked.
	 */
	private JzvdStd videoPlayer;
	/**
	 * Starts as an empty entity so the share branch can read the author and source before
	 * showArticle has run.
	 */
	private ArticleEntity articleEntity = new ArticleEntity();
	private String articleContent = "";
	private UserInfoBean userInfo;

	private ValueCallback<Uri> uploadMessage;
	/**
	 * Holds the page's pending file-chooser callback from onShowFileChooser until onActivityResult
	 * answers request code 100.
	 */
	public ValueCallback<Uri[]> uploadMessageAboveL;

	/**
	 * Packs every argument under the keys that initView reads back, so keys added here must also
	 * be read there.
	 */
	public static NumArticleFragment newInstance(InfoBean bean, String type, String videoUrl, String videoImg, String from, String siteId, String numId) {
		Bundle args = new Bundle();
		args.putParcelable("INFO_ENTITY", bean);
		args.putString("INFO_TYPE", type);
		args.putString("VIDEO_URL", videoUrl);
		args.putString("VIDEO_IMG", videoImg);
		args.putString("FROM", from);
		args.putString("SITEID", siteId);
		args.putString("NUMID", numId);
		NumArticleFragment fragment = new NumArticleFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.article_fragment;
	}

	/**
	 * Order matters here: the arguments must be read before initSettings, which dereferences
	 * infoBean for its weight, so INFO_ENTITY has to be present.
	 */
	@Override
	@SuppressLint("CheckResult")
	protected void initView(View view) {
		//创建分享图片的文件夹
		initShareImage();

		// The back arrow acts only when the host is NumArticleActivity; in any other host the tap
		// does nothing.
		left_iv.setOnClickListener(v->{
			if (getActivity() instanceof NumArticleActivity) {
				getActivity().onBackPressed();
			}
		});

		Bundle arguments = getArguments();
		if (null != arguments) {
			infoBean = arguments.getParcelable("INFO_ENTITY");
			infoType = arguments.getString("INFO_TYPE","");
			videoUrl = arguments.getString("VIDEO_URL", "");
			videoImg = arguments.getString("VIDEO_IMG", "");
			siteId = arguments.getString("SITEID", "");
			numId = arguments.getString("NUMID", "");
		}

		initSettings();
		initWebView();
		initRecommendAndComment();

		//初始化视频播放器
		if ("6".equals(infoType)){
			// Only type "6" articles get a video player; the share branch also uses the default
			// image for this type.
			initVideo();
		}
		//初始化语音播放器
		voicePlayer = new TtsImp();
		// requireNonNull throws if the fragment is no longer attached to an activity when initView
		// runs.
		voicePlayer.init(Objects.requireNonNull(getActivity()));

		JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
		builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
		builder.setTipWord("加载中");
		loadingDialog = builder.create();

		// After a "login" event the fresh user is loaded and the order and collect states are
		// queried again; bindToLifecycle ends the subscription together with the fragment.
		RxBus.getInstance().toObservable("login").compose(bindToLifecycle()).subscribe(o -> {
			userInfo = new UserManager().getUserInfo();
			presenter.queryOrderState(userInfo.getUuid(),infoBean.getTitle());

			presenter.queryCollectState(infoBean.getTitle());
		});
	}

	/**
	 * Writes the app logo once as default.png into the public pictures share folder, for shares
	 * that have no usable image; any exception is only printed.
	 */
	private void initShareImage() {
		try {
			shareImageDir = FileUtils.getPublicDirectoryPath(Environment.DIRECTORY_PICTURES) + "/share/";
			if (!FileExistUtils.isFileExists(shareImageDir + "default.png")) {
				BitmapSaver.save(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), shareImageDir + "default.png", Bitmap.CompressFormat.PNG);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Connects the scroll view to onScrollToBottom and binds both adapters; the recommendation
	 * click reads recommendList, which showRecommendList keeps in step with the adapter.
	 */
	private void initRecommendAndComment(){
		tx_tuijianyuedu.setTypeface(AppConfig.TYPEFACE);
		//初始化推荐和评论滚动条
		scrollView.setOnScrollToBottomListener(this);

		//初始化推荐内容
		recommendAdapter = new InfoListAdapter(getActivity());
		//初始化评论内容
		commentAdapter = new CommentAdapter(getContext());

		recommendLv.setAdapter(recommendAdapter);
		commentLv.setAdapter(commentAdapter);

		//设置评论点赞
		commentAdapter.setOnPariseClickListener((commentId, position, islaud) -> {
			// An already praised comment only gets a toast; otherwise the presenter is called, and
			// refreshParise later updates that row through the adapter.
			if (islaud) {
				ToastUtils.showShort(R.string.parise_already);
				return;
			}
			//执行点赞操作
			presenter.praiseComment(infoBean.getTitle(), "", 3, commentId);
		});

		recommendLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				if (recommendList == null || recommendList.size() <= 0) {
					return;
				}
				// The position indexes recommendList directly, because showRecommendList hands the
				// same list to the adapter.
				InfoBean recommendBean = recommendList.get(position);
				NumArticleActivity.intentArticle(getActivity(),numId, recommendBean,"",siteId);
			}
		});
	}
	/**
	 * Inflates the ViewStub into a JZ player kept hidden until showArticle runs. The poster URL
	 * swaps "_middle" for "_source", so "a_middle.jpg" becomes "a_source.jpg".
	 */
	private void initVideo(){
		videoPlayer = (JzvdStd) videoVs.inflate();
		videoPlayer.setVisibility(View.GONE);
		// FULLSCREEN_ORIENTATION is a static field, so this setting applies to every Jzvd player
		// in the process.
		Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
		videoPlayer.setUp(videoUrl, "", Jzvd.SCREEN_NORMAL);
		videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
		request.into(videoPlayer.posterImageView);
		request.load(videoImg.replace("_middle","_source"));
		request.show();

	}

	/**
	 * The WebView is built with the application context and added to mLinearLayout by code rather
	 * than from the layout, so releaseWebView must detach and destroy it.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {

		//初始化webview
		webView = new WebView(AppContext.getContext());
		mLinearLayout.addView(webView);
		// Removes JavaScript interfaces that older WebView versions add by default, so the page
		// cannot reach them.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		// A transparent background lets the page colors set by doColor show without a white flash
		// behind them.
		webView.setBackgroundColor(0);
		webView.setVerticalScrollBarEnabled(false);
		webView.setLongClickable(true);


		WebSettings settings = webView.getSettings();
		settings.setSavePassword(false);
		settings.setDomStorageEnabled(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		// A new chooser request first answers any pending one with null so that page is not left
		// waiting; if no activity can handle the intent, the callback is cleared and false tells
		// the WebView the chooser did not open.
		webView.setWebChromeClient(new WebChromeClient() {
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				if (uploadMessageAboveL != null) {
					uploadMessageAboveL.onReceiveValue(null);
					uploadMessageAboveL = null;
				}
				uploadMessageAboveL = filePathCallback;
				Intent intent = fileChooserParams.createIntent();
				try {
					startActivityForResult(intent, 100);
				} catch (Exception e) {
					uploadMessageAboveL = null;
					ToastUtils.showShort("打开文件失败");
					return false;
				}
				return true;

			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Runs after every load because loadDataWithBaseURL replaces the whole document,
				// which would otherwise lose the zoom and color set earlier.
				webView.loadUrl("javascript:doZoom('" + fontZoomSize + "', '" + fontZoomSizeExtra + "')");
				webView.loadUrl("javascript:doColor('" + fontColorBg + "', '" + fontColorText + "')");
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("js://")) {
					Uri uri = Uri.parse(url);
					ArticleJsHandler articleJsHandler = new ArticleJsHandler(getActivity());
					articleJsHandler.handle(
							uri.getQueryParameter("arg1"),
							uri.getQueryParameter("arg2"),
							uri.getQueryParameter("arg3"));
				} else if (url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".ppt")
						|| url.endsWith(".pdf") || url.endsWith(".xlsx") || url.endsWith(".docx")
						|| url.endsWith(".pptx") || url.endsWith(".rar") || url.endsWith(".zip")) {
					// Document and archive links ask for confirmation before they are handed to an
					// outside app with ACTION_VIEW.
					AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
					builder.setMessage(R.string.article_is_download);
					builder.setPositiveButton(R.string.sure, (dialog, which) -> {
						dialog.dismiss();
						Uri uri = Uri.parse(url);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					});
					builder.setNegativeButton(R.string.cancle, (dialog, which) -> dialog.dismiss());
					builder.show();
				} else if (url.endsWith("jpg") || url.endsWith("png")) {
					// images are not opened
				} else {
					// Any other link opens outside the app; because the method always returns
					// true, the WebView itself never navigates away from the article.
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
				return true;
			}
		});
	}


	@Override
	public void intentLogin() {
		RgLoginActivity.intentActivity(getActivity());
	}

	/**
	 * From Lollipop on, only request code 100 is handled; parseResult gives null on cancel, and
	 * clearing the field lets the next chooser start clean.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (requestCode != 100) {
				return;
			}
			if (uploadMessageAboveL == null) {
				return;
			}
			uploadMessageAboveL.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
			uploadMessageAboveL = null;
		} else {
			// Below Lollipop, code 200 delivers one Uri, or null when the result is not OK or
			// there is no intent.
			if (requestCode == 200) {
				if (uploadMessage == null) {
					return;
				}
				Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
				uploadMessage.onReceiveValue(result);
				uploadMessage = null;
			} else {
				ToastUtils.showShort("Failed to Upload Image");
			}
		}

	}

	/**
	 * Dispatches on the id of every control that initSettings registers, so a new control needs
	 * both a listener there and a case here.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {

		// Fast repeat taps are dropped. Every other tap first hides the overlay and the font-size
		// panel, and only the font_set case shows them again.
		if (ClickUtils.isFastClick()) return;
		view.setVisibility(View.GONE);
		ll_text_size.setVisibility(View.GONE);


		switch (v.getId()) {
			case R.id.comment_rl:

				// Logged-out users are sent to login instead of seeing the comment dialog.
				if (UserManager.isLogin()) {

					CommentDialog.CommentDialogBuilder builder = new CommentDialog.CommentDialogBuilder(getContext());
					builder.setOnSendListener(content -> {

						// An empty entry and a whitespace-only entry get different toasts: "" hits
						// the first check, while "  " trims to "" and hits the second.
						if ("".equals(content)) {
							ToastUtils.showShort(R.string.comment_toast_one);
							return;
						}

						String text = content.trim();

						if ("".equals(text)) {
							ToastUtils.showShort(R.string.comment_toast_two);
							return;
						}

						// commentDialog is already assigned when this runs, because send can only
						// be tapped after create and show below.
						commentDialog.cancel();
						presenter.submitComment(infoBean.getTitle(), infoBean.getPublishDate(), text, "", "1");
					});

					commentDialog = builder.create();
					commentDialog.show();

				} else {
					RgLoginActivity.intentActivity(getActivity());
				}

				break;
			case R.id.content_comment:
				// Scrolls by the comment list's top offset, which brings the comments into view
				// from the top of the article.
				scrollView.smoothScrollBy(0, commentLv.getTop());
				break;
			case R.id.content_collect:
				// The flag is not flipped here; it changes only when the presenter answers through
				// showCollectBtn.
				if (collected){
					presenter.cancelCollect(infoBean.getTitle());
				}else{
					presenter.addCollect(infoBean);
				}
				break;
			case R.id.font_set:
				this.view.setVisibility(View.VISIBLE);
				ll_text_size.setVisibility(View.VISIBLE);
				break;

			case R.id.order_ll:

				if (UserManager.isLogin()) {
					// userInfo comes from loadData or the login event; showOrderState flips
					// ordered once the presenter replies.
					if (ordered){
						presenter.changeOrder(userInfo.getUuid(), infoBean.getTitle(), "1");

					}else{
						presenter.changeOrder(userInfo.getUuid(), infoBean.getTitle(), "0");
					}
				} else {
					RgLoginActivity.intentActivity(getActivity());
				}
				break;

			case R.id.content_share:
				// The share link joins siteId and the article title with an underscore, and the
				// share title and text come from the loaded entity's author and source fields.
				String linkurl = "http://e.news.example/api/jmas-jmportal-server/client/" + siteId +"_"+ infoBean.getTitle();
				String title = articleEntity.getAuthor();
				String text = articleEntity.getSource();

				OnekeyShare shareContent = new OnekeyShare();
				shareContent.setTitle(title);
				shareContent.setTitleUrl(linkurl);
				shareContent.setText(text);
				// The bundled default.png is used when there is no image list, when the list
				// contains the fixed image host, or for video articles.
				if (StringUtils.isEmpty(infoBean.getImageList()) || infoBean.getImageList().contains("http://img.news.example") || "6".equals(infoType)){
					shareContent.setImagePath(shareImageDir + "default.png");
				}else {
					// Takes the first entry of the comma-separated list, so "a.jpg,b.jpg" shares
					// "a.jpg".
					shareContent.setImageUrl(infoBean.getImageList().split(",")[0]);
				}
				shareContent.setUrl(linkurl);
				// A finished share posts SCORE_CHANGE with TYPE "6"; reading posts "2" and
				// commenting posts "7" elsewhere in this class.
				shareContent.setCallback(new ShareCallback() {
					@Override
					public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
						Bundle bundle = new Bundle();
						bundle.putString("TYPE", "6");
						RxBus.getInstance().post("SCORE_CHANGE", bundle);
					}
				});
				shareContent.setSilent(false);
				shareContent.show(Objects.requireNonNull(getActivity()));

				break;
			// 字号
			case R.id.size01:
				// Each size case clears the highlights, marks its own label, saves its index 0 to
				// 5 under font_pos, the key initSettings reads, and applies the zoom at once.
				resetFontSizeViews();
				size01.setTextColor(getResources().getColor(R.color.app_theme_color));
				SpUtils.getInstance().put("font_pos", 0);
				fontZoomSize = AppConfig.FONT_ZOOM_1;
				fontZoomSizeExtra = AppConfig.FONT_ZOOM_EXTRA_1;
				webView.loadUrl("javascript:doZoom('" + fontZoomSize + "', '" + fontZoomSizeExtra + "')");
				break;
			case R.id.size02:
				resetFontSizeViews();
				size02.setTextColor(getResources().getColor(R.color.app_theme_color));
				SpUtils.getInstance().put("font_pos", 1);
				fontZoomSize = AppConfig.FONT_ZOOM_2;
				fontZoomSizeExtra = AppConfig.FONT_ZOOM_EXTRA_2;
				webView.loadUrl("javascript:doZoom('" + fontZoomSize + "', '" + fontZoomSizeExtra + "')");
				break;
			case R.id.size03:
				resetFontSizeViews();
				size03.setTextColor(getResources().getColor(R.color.app_theme_color));
				SpUtils.getInstance().put("font_pos", 2);
				fontZoomSize = AppConfig.FONT_ZOOM_3;
				fontZoomSizeExtra = AppConfig.FONT_ZOOM_EXTRA_3;
				webView.loadUrl("javascript:doZoom('" + fontZoomSize + "', '" + fontZoomSizeExtra + "')");
				break;
			case R.id.size04:
				resetFontSizeViews();
				size04.setTextColor(getResources().getColor(R.color.app_theme_color));
				SpUtils.getInstance().put("font_pos", 3);
				fontZoomSize = AppConfig.FONT_ZOOM_4;
				fontZoomSizeExtra = AppConfig.FONT_ZOOM_EXTRA_4;
				webView.loadUrl("javascript:doZoom('" + fontZoomSize + "', '" + fontZoomSizeExtra + "')");
				break;
			case R.id.size05:
				resetFontSizeViews();
				size05.setTextColor(getResources().getColor(R.color.app_theme_color));
				SpUtils.getInstance().put("font_pos", 4);
				fontZoomSize = AppConfig.FONT_ZOOM_5;
				fontZoomSizeExtra = AppConfig.FONT_ZOOM_EXTRA_5;
				webView.loadUrl("javascript:doZoom('" + fontZoomSize + "', '" + fontZoomSizeExtra + "')");
				break;
			case R.id.size06:
				resetFontSizeViews();
				size06.setTextColor(getResources().getColor(R.color.app_theme_color));
				SpUtils.getInstance().put("font_pos", 5);
				fontZoomSize = AppConfig.FONT_ZOOM_6;
				fontZoomSizeExtra = AppConfig.FONT_ZOOM_EXTRA_6;
				webView.loadUrl("javascript:doZoom('" + fontZoomSize + "', '" + fontZoomSizeExtra + "')");
				break;

			case R.id.content_play:
				// Not speaking starts reading the article as plain text; while speaking, a started
				// voice pauses and a paused one resumes.
				if (voicePlayer.isSpeaking()) {
					if (voicePlayer.isStartSpeaking()) {
						voicePlayer.TTSPause();
					} else {
						voicePlayer.TTSResume();
					}
				} else {
					voicePlayer.TTSplay(StringUtils.toPlainText(articleContent));
				}
				break;

			case R.id.view:
				// Tapping the dimmed overlay only closes the panel; the lines at the top of
				// onClick have already done the same.
				this.view.setVisibility(View.GONE);
				ll_text_size.setVisibility(View.GONE);
				break;
		}
	}


	/**
	 * Puts all six size labels back to the same unselected color before one of them is
	 * highlighted.
	 */
	private void resetFontSizeViews() {

		size01.setTextColor(Color.parseColor("#333333"));
		size02.setTextColor(Color.parseColor("#333333"));
		size03.setTextColor(Color.parseColor("#333333"));
		size04.setTextColor(Color.parseColor("#333333"));
		size05.setTextColor(Color.parseColor("#333333"));
		size06.setTextColor(Color.parseColor("#333333"));
	}

	/**
	 * The WebView is released here and in onDestroyView, whichever runs; speech is destroyed only
	 * here.
	 */
	@Override
	public void onDestroy() {
		// Jzvd.releaseAllVideos is static and stops every JZ player in the process, not
		// only this one.
		super.onDestroy();
		releaseWebView();
		voicePlayer.TTSDestroy();
		if (videoPlayer != null) {
			Jzvd.releaseAllVideos();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		releaseWebView();
		if (videoPlayer != null) {
			Jzvd.releaseAllVideos();
		}
	}

	/**
	 * Leaving the screen while speaking destroys the speech rather than pausing it.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (voicePlayer.isSpeaking()) voicePlayer.TTSDestroy();
	}

	/**
	 * Speech resumes only when the player reports a started state.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (voicePlayer.isStartSpeaking()) voicePlayer.TTSResume();
	}

	/**
	 * Cancelling the timer keeps a pending reading-score post from firing after the screen is
	 * left.
	 */
	@Override
	public void onStop() {
		super.onStop();
		timer.cancel();
	}

	/**
	 * Closes the comment dialog and shows the message. A true addYounglist reloads the first
	 * comment page, and a logged-in user earns a TYPE "7" score post.
	 */
	@Override
	public void refreshComment(String msg, boolean addYounglist) {

		if (commentDialog != null) {
			commentDialog.dismiss();
		}

		ToastUtils.showShort(msg);

		if (addYounglist) {
			presenter.requestCommentList(infoBean.getTitle(), infoBean.getPublishDate(), "1");
		}
		if (UserManager.isLogin()){
			Bundle bundle = new Bundle();
			bundle.putString("TYPE", "7");
			RxBus.getInstance().post("SCORE_CHANGE", bundle);
		}
	}

	/**
	 * Replaced in showArticle because a cancelled Timer cannot schedule again.
	 */
	Timer timer=new Timer();

	@Override
	public void refreshParise(int index) {
		commentAdapter.updateParise(index);
	}

	@Override
	public void setPresenter() {
		presenter = new ArticlePresenter();
	}

	/**
	 * Keeps the entity and HTML for share and speech, then unlocks the controls. The HTML loads
	 * with an empty base URL, and the onPageFinished hook applies the zoom and colors.
	 */
	@Override
	public void showArticle(ArticleEntity articleEntity, String articleContent) {
		this.articleEntity = articleEntity;
		this.articleContent = articleContent;
		loadingDialog.dismiss();
		content_bottom.setVisibility(View.VISIBLE);
		setFontBtn.setEnabled(true);
		collectBtn.setEnabled(true);
		shareBtn.setEnabled(true);
		commentBtn.setEnabled(true);
		contentPlay.setEnabled(true);

		if (null != videoPlayer) {
			videoPlayer.setVisibility(View.VISIBLE);
		}
		webView.loadDataWithBaseURL("", articleContent, "text/html", "utf-8", "");

		order_ll.setVisibility(View.VISIBLE);
		if (UserManager.isLogin()) {
			// For logged-in users the old timer is dropped and a fresh one posts the reading score
			// after 5000 ms.
			timer.cancel();
			timer = new Timer();
			timer.schedule(scoreTask, 5000);
		}
	}

	/**
	 * Runs on the Timer's own background thread, not the UI thread, and only posts the TYPE "2"
	 * score event.
	 */
	TimerTask scoreTask = new TimerTask() {
		@Override
		public void run() {
			Bundle bundle = new Bundle();
			bundle.putString("TYPE", "2");
			RxBus.getInstance().post("SCORE_CHANGE", bundle);
		}
	};

	/**
	 * Called by the presenter with the server's collect state; the stored flag decides the next
	 * tap's action in onClick.
	 */
	@Override
	public void showCollectBtn(boolean collected) {
		this.collected = collected;
		if (collected) {
			collectBtn.setImageResource(R.drawable.article_collect_selected);
		} else {
			collectBtn.setImageResource(R.drawable.article_collect);
		}
	}

	/**
	 * NumberFormatUtils formats the raw count text before it is shown.
	 */
	@Override
	public void showCommentNum(String count) {
		commentNumTxt.setText(NumberFormatUtils.format(count));
		commentNumTxt.setVisibility(View.VISIBLE);
	}

	/**
	 * Shown when the article cannot be shown; the hidden video player keeps a poster from floating
	 * over the empty view.
	 */
	@Override
	public void showEmptyView() {
		loadingDialog.dismiss();
		nodataExp.setVisibility(View.VISIBLE);
		if (videoPlayer != null) {
			videoPlayer.setVisibility(View.GONE);
		}
	}

	@Override
	public void showErrorToast(String msg) {
		if (!StringUtils.isEmpty(msg)) {
			ToastUtils.showShort(msg);
		}
	}

	@Override
	public void showHotAdded(String result) {
		JLog.log(new Object[]{"addHot", result});
	}

	/**
	 * Appends the next page and clears loadingMore so the next bottom scroll can ask again.
	 */
	@Override
	public void showMoreList(List<CommentBean> commentBeanList) {
		commentAdapter.addData(commentBeanList);
		loadingMore = false;
	}

	/**
	 * Sets noMoreData, which blocks all later paging requests in onScrollToBottom.
	 */
	@Override
	public void showMoreNoData() {
		ToastUtils.showShort("没有更多数据了");
		noMoreData = true;
		loadingMore = false;
	}

	/**
	 * For "query", ordered is true only when result is exactly "1"; any other type toggles the
	 * current state. For example, query "1" with pv "12" shows the selected style and the
	 * formatted 12.
	 */
	@Override
	public void showOrderState(String type,String result, String pv) {
		if (type.equals("query")){
			if (StringUtils.isEmpty(result) || !result.equals("1")) {
				order_ll.setBackgroundResource(R.drawable.article_order_normal_bg);
				order_iv.setImageResource(R.drawable.article_order_img);
				order_num_txt.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.app_theme_color3));
				ordered = false;
			} else {
				order_ll.setBackgroundResource(R.drawable.article_order_selecet_bg);
				order_iv.setImageResource(R.drawable.article_order_white_img);
				order_num_txt.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.app_white));
				ordered = true;
			}
		}else{
			if (ordered){
				order_ll.setBackgroundResource(R.drawable.article_order_normal_bg);
				order_iv.setImageResource(R.drawable.article_order_img);
				order_num_txt.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.app_theme_color3));
				ordered = false;
			}else{
				order_ll.setBackgroundResource(R.drawable.article_order_selecet_bg);
				order_iv.setImageResource(R.drawable.article_order_white_img);
				order_num_txt.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.app_white));
				ordered = true;
			}
		}

		// A missing or zero count shows no number at all rather than "0".
		if (StringUtils.isEmpty(pv) || pv.equals("0")){
			order_num_txt.setText("");
		}else{
			order_num_txt.setText(NumberFormatUtils.format(pv));
		}

	}

	/**
	 * An empty or null answer hides the section but keeps the old recommendList, so clicks still
	 * match what the adapter last showed.
	 */
	@Override
	public void showRecommendList(List<InfoBean> recommendList) {
		if (recommendList != null && recommendList.size() > 0){
			this.recommendList = recommendList;
			recommend_rl.setVisibility(View.VISIBLE);
			recommendLv.setVisibility(View.VISIBLE);
			recommendAdapter.setList(recommendList);
		}else{
			recommend_rl.setVisibility(View.GONE);
			recommendLv.setVisibility(View.GONE);
		}


	}

	/**
	 * Replaces the list, then reuses showRefreshNoData to toggle the empty-comments image.
	 */
	@Override
	public void showRefreshList(List<CommentBean> commentBeanList) {
		commentAdapter.setData(commentBeanList);
		showRefreshNoData();
	}

	/**
	 * The empty image follows the adapter's data, so it stays correct after both refreshes and
	 * appended pages.
	 */
	@Override
	public void showRefreshNoData() {
		if (commentAdapter.getData().size() > 0) {
			nodata_comment_iv.setVisibility(View.GONE);
		} else {
			nodata_comment_iv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shared failure path: closes any loading or comment dialog and shows only a non-empty
	 * message.
	 */
	@Override
	public void toastMessage(String msg) {
		loadingDialog.dismiss();
		if (commentDialog != null) {
			commentDialog.dismiss();
		}
		if (!StringUtils.isEmpty(msg)) {
			ToastUtils.showShort(msg);
		}

	}

	/**
	 * Nothing is requested without an infoBean. The loading dialog stays up until showArticle,
	 * showEmptyView or toastMessage dismisses it.
	 */
	@Override
	protected void loadData() {
		if (infoBean != null) {
			loadingDialog.show();
			presenter.queryCollectState(infoBean.getTitle());
			presenter.addHot(infoBean.getTitle(),infoBean.getPublishDate(), 1);
			presenter.requestArticle(infoBean,siteId);
			presenter.requestRecommendList(numId);
			userInfo = new UserManager().getUserInfo();
			// Logged-out users still query the order state, with an empty uuid.
			if (userInfo!=null){
				presenter.queryOrderState(userInfo.getUuid(), infoBean.getTitle());
			}else{
				presenter.queryOrderState("",infoBean.getTitle());
			}
			presenter.requestCommentNum(infoBean.getPublishDate(), infoBean.getTitle(), siteId);
			presenter.requestCommentList(infoBean.getTitle(), infoBean.getPublishDate(), "1");
		}
	}

	/**
	 * Requests the next comment page only at the bottom, with no request in flight, paging not
	 * finished and at least one comment loaded.
	 */
	@Override
	public void onScrollToBottom(boolean bottom) {
		if (bottom && !loadingMore && !noMoreData && commentAdapter.getData().size() > 0) {
			// The last loaded comment's id is the paging cursor: with 20 comments, index 19's id
			// is sent.
			String id = commentAdapter.getData().get(commentAdapter.getCount() - 1).getCommentid();
			presenter.requestMoreComments(infoBean.getTitle(), infoBean.getPublishDate(), id, "1");
			loadingMore = true;
		}
	}

	/**
	 * Detaches the WebView from its container before destroy; the null check on mLinearLayout
	 * covers a view that is already gone.
	 */
	private void releaseWebView() {
		if (webView != null) {
			if (mLinearLayout != null) {
				mLinearLayout.removeView(webView);
			}
			webView.removeAllViews();
			webView.destroy();
		}
	}

	/**
	 * Reads infoBean, so it must run after the arguments are loaded. It sets feature visibility,
	 * restores the saved size and color choices, and registers this fragment as the click handler.
	 */
	private void initSettings() {

		//评论
		if (AppConfig.COMMENT_ENABLED &&
				infoBean.getWeight() == 1) {
			// The comment row appears only when comments are enabled in AppConfig and the
			// article's weight is exactly 1.
			commentR1.setVisibility(View.VISIBLE);
		} else {
			commentR1.setVisibility(View.GONE);
		}
		//分享
		if (AppConfig.SHARE_ENABLED) {
			shareBtn.setVisibility(View.VISIBLE);
		} else {
			shareBtn.setVisibility(View.GONE);
		}



		//文章字体
		int pos = SpUtils.getInstance().getInt("font_pos", 1);
		// font_pos defaults to 1, the second size. A value outside 0 to 5 leaves the zoom strings
		// empty and no label highlighted.
		switch (pos) {
			case 0:
				fontZoomSize = AppConfig.FONT_ZOOM_1;
				fontZoomSizeExtra = AppConfig.FONT_ZOOM_EXTRA_1;
				size01.setTextColor(getResources().getColor(R.color.app_theme_color));
				break;
			case 1:
				fontZoomSize = AppConfig.FONT_ZOOM_2;
				fontZoomSizeExtra = AppConfig.FONT_ZOOM_EXTRA_2;
				size02.setTextColor(getResources().getColor(R.color.app_theme_color));
				break;
			case 2:
				fontZoomSize = AppConfig.FONT_ZOOM_3;
				fontZoomSizeExtra = AppConfig.FONT_ZOOM_EXTRA_3;
				size03.setTextColor(getResources().getColor(R.color.app_theme_color));
				break;
			case 3:
				fontZoomSize = AppConfig.FONT_ZOOM_4;
				fontZoomSizeExtra = AppConfig.FONT_ZOOM_EXTRA_4;
				size04.setTextColor(getResources().getColor(R.color.app_theme_color));
				break;
			case 4:
				fontZoomSize = AppConfig.FONT_ZOOM_5;
				fontZoomSizeExtra = AppConfig.FONT_ZOOM_EXTRA_5;
				size05.setTextColor(getResources().getColor(R.color.app_theme_color));
				break;
			case 5:
				fontZoomSize = AppConfig.FONT_ZOOM_6;
				fontZoomSizeExtra = AppConfig.FONT_ZOOM_EXTRA_6;
				size06.setTextColor(getResources().getColor(R.color.app_theme_color));
				break;
			default:
				break;
		}

		//文章背景色
		int pos2 = SpUtils.getInstance().getInt("color_pos", 5);
		// color_pos defaults to 5, and each case sets a background and text color pair; any value
		// outside 1 to 5 leaves both strings empty for doColor.
		switch (pos2) {
			case 1:
				fontColorBg = "#0000ff";
				fontColorText = "#ffff00";
				break;
			case 2:
				fontColorBg = "#F5A623";
				fontColorText = "#0000ff";
				break;
			case 3:
				fontColorBg = "#000000";
				fontColorText = "#ffff00";
				break;
			case 4:
				fontColorBg = "#AAAAAA";
				fontColorText = "#000000";
				break;
			case 5:
				fontColorBg = "#FFFFFF";
				fontColorText = "#333333";
				break;
			default:
				break;
		}


		// Every listener here goes to onClick, which tells them apart by view id.
		comment_rl.setOnClickListener(this);
		commentBtn.setOnClickListener(this);
		setFontBtn.setOnClickListener(this);
		collectBtn.setOnClickListener(this);
		shareBtn.setOnClickListener(this);
		order_ll.setOnClickListener(this);

		contentPlay.setOnClickListener(this);

		size01.setOnClickListener(this);
		size02.setOnClickListener(this);
		size03.setOnClickListener(this);
		size04.setOnClickListener(this);
		size05.setOnClickListener(this);
		size06.setOnClickListener(this);

		view.setOnClickListener(this);

	}
}
