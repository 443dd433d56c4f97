/*
 * Checks for a newer app build and for a newer weex offline bundle through the injected update
 * service, and shows the matching dialogs. requestVersionUpdate reads the server's version answer
 * and, for "1" or "2", opens an optional or forced upgrade prompt whose button starts the download
 * service. requestWeexFlag compares the server's flag and version with a persisted flag-to-version
 * map, then downloadWeex fetches the zip with a progress dialog and unZip extracts it off the main
 * thread, saves the map and opens the main screen. The dialog fields are shared across these
 * paths, and onDestroyView dismisses whichever are still showing.
 */
package com.eldero.android.appupdate;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.ZipUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.request.DownloadListener;
import com.eldero.android.service.UpdateModelService;
import com.eldero.android.widget.dialog.JmDialog;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VersionUpdateFragment extends RxFragment{
	/**
	 * Filled by the ARouter inject call in the constructor; requestVersionUpdate does nothing
	 * while it is null, but requestWeexFlag calls it without a check.
	 */
	@Autowired(name= "/appupdate/VersionUpdateModel")
	public UpdateModelService updateModelService;
	/**
	 * Only the value "about" changes behaviour: it adds the loading tip and the "already newest"
	 * toast.
	 */
	private String from;
	private JmDialog mDialog;
	/**
	 * Loading tip; showPreloader replaces any existing one and hidePreloader cancels it and clears
	 * the reference.
	 */
	private JmTipDialog mTipDialog;
	/**
	 * weex更新弹窗
	 */
	private WeexUpdateDialog weexUpdateDialog;

	public VersionUpdateFragment() {
		// Injection must run before any request so that updateModelService is set.
		ARouter.getInstance().inject(this);
	}

	/**
	 * 设置from
	 */
	public void setFrom(String from) {
		this.from = from;
	}

	/**
	 * 检测更新
	 */
	public void requestVersionUpdate() {
		if (updateModelService == null) {
			return;
		}
		if ("about".equals(from)) {
			showPreloader("检查更新");
		}
		updateModelService.requestVersionUpdate(new RequestCallBack<JSONObject>() {
			@Override
			public void onFail(int errorCode, String msg) {
				if ("about".equals(from)) {
					hidePreloader();
				}
			}

			@Override
			public void onSuccess(JSONObject doc) {
				// A null answer hides the tip whatever from is; hidePreloader does nothing when no
				// tip exists.
				if (doc == null) {
					hidePreloader();
					return;
				}
				if ("about".equals(from)) {
					hidePreloader();
				}
				final String hasnew = doc.getString("hasnew");
				final String url = doc.getString("downloadurl");
				// If updatemsg is absent, the prompt title falls back to the running version and
				// an empty message.
				String newVersion = BaseConfig.VERSION_NAME;
				String prompt = "";
				JSONObject jsonobj = doc.getJSONObject("updatemsg");
				if (jsonobj != null) {
					newVersion = jsonobj.getString("newversion");
					prompt = jsonobj.getString("prompt");
				}
				// "0" means no update, "1" an optional update and "2" a forced one; other values
				// are ignored.
				switch (hasnew) {
					case "0":
						if ("about".equals(from)) {
							ToastUtils.showShort(R.string.check_version_mostnew_app);
						}
						break;
					case "1":
						promptUser(url, newVersion, prompt, false);
						break;
					case "2":
						promptUser(url, newVersion, prompt, true);
						break;
					default:
						break;
				}
				String weeksVersion = doc.getString("weeksVersion");
				String weexOffline = doc.getString("weexOffline");
				String zipUrl = doc.getString("zipUrl");
				String oldWeeksVersion = SPUtils.init().getString("weeksVersion", "1.0.0");
				String weexDir = SPUtils.init().getString("weexDir");
				String weexZipPath = SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS) + "/weex.zip";
			}
		});
	}

	/**
	 * 检测weex
	 */
	public void requestWeexFlag() {
		updateModelService.requestVersionFlag(new RequestCallBack<JSONObject>() {
			// Map.remove(key, value) below is a Java 8 default method, available from API 24.
			@RequiresApi(api = Build.VERSION_CODES.N)
			@Override
			public void onSuccess(JSONObject object) {
				if (object == null) {
					hidePreloader();
					return;
				}
				JSONObject data = object.getJSONObject("data");
				if (null != data) {
					String weexOffline = data.getString("weexOffline");
					String flag = data.getString("flag");
					String zipUrl = data.getString("zipUrl");
					String weeksVersion = data.getString("weeksVersion");

					// Stores flag plus the last two path segments of weexOffline, e.g. flag "f1"
					// and "x/y/z" give "f1/y/z"; this is written before the emptiness check below.
					SPUtils.init().putString("weexDir", flag + "/" + getSubStr(weexOffline));

					//比较flagAndVersion是否存在以前的压缩包不同版本，如果是则删除不同版本
					String flagAndVersion = SPUtils.init().getString("FlagAndVersion");
					Map map = new HashMap<>();
					if (!StringUtils.isEmpty(weexOffline) && !StringUtils.isEmpty(flag) && !StringUtils.isEmpty(zipUrl) && !StringUtils.isEmpty(weeksVersion)) {
						if (!StringUtils.isEmpty(flagAndVersion)) {
							//如果flag相同，version不同,删除文件夹/android/data/data/包名/cache/download/flag
							//如果flag不同，version不同，那么version下面是不用删除的，因为version下面不同flag文件夹
							map = TransMapUtil.transStringToMap(flagAndVersion);
							// Same flag with a new version replaces the entry and deletes the old
							// folder before downloading; same flag and version downloads nothing;
							// a new flag is added and downloaded without deleting, since other
							// flags keep their own folders.
							if (map.containsKey(flag)) {
								if (!map.get(flag).equals(weeksVersion)) {
									map.remove(flag, map.get(flag));
									map.put(flag, weeksVersion);
									downloadWeex(zipUrl, flag, true, map);
								}
							} else {
								map.put(flag, weeksVersion);
								downloadWeex(zipUrl, flag, false, map);
							}
						} else {
							map.put(flag, weeksVersion);
							downloadWeex(zipUrl, flag, false, map);
						}
					}
				}
			}

			@Override
			public void onFail(int errorCode, String msg) {

			}
		});
	}

	/**
	 * 下载weex
	 */
	private void downloadWeex(String zipUrl, final String flag, boolean isDelFolder, Map map) {
		// Stops for flags that are empty or whose folder would resolve outside the downloads cache
		// directory.
		if (!isInDownloadDir(flag)) {
			return;
		}
		if (isDelFolder) {
			// Clears the previously extracted bundle for this flag before the new zip arrives.
			FileUtils.deleteDir(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS + "/" + flag + "/"));
		}
		// The zip is saved as <downloads cache>/<flag>.zip and the request is tied to the
		// fragment's DESTROY event.
		HttpUtils.downLoad(zipUrl, new DownloadListener() {
			@Override
			public void onStartDownload(long total) {
				// Wrapped in runOnUiThread so the dialog is created and updated on the main
				// thread.
				requireActivity().runOnUiThread(() -> {
					weexUpdateDialog = new WeexUpdateDialog(requireActivity());
					weexUpdateDialog.show();
					weexUpdateDialog.setProgress(0);
				});
			}

			@Override
			public void onProgress(final int progress) {
				requireActivity().runOnUiThread(() -> {
					if (weexUpdateDialog != null) {
						weexUpdateDialog.setProgress(progress);
					}
				});
			}

			@Override
			public void onFail(String message) {
				if (weexUpdateDialog != null) {
					weexUpdateDialog.dismiss();
				}
			}
		}).setDirName(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS)).setFileName(flag + ".zip").execute(this, FragmentEvent.DESTROY, new RequestCallBack<File>() {
			@Override
			public void onFail(int errorCode, String msg) {
				if (weexUpdateDialog != null) {
					weexUpdateDialog.dismiss();
				}
			}

			@Override
			public void onSuccess(File file) {
				// Extraction runs asynchronously, so the progress dialog closes before unzipping
				// finishes.
				unZip(file, flag, map);
				if (weexUpdateDialog != null) {
					weexUpdateDialog.dismiss();
				}
			}
		});
	}

	/**
	 * flag对应目录是否位于下载目录内
	 */
	private boolean isInDownloadDir(String flag) {
		if (StringUtils.isEmpty(flag)) {
			return false;
		}
		try {
			// Canonical paths resolve ".." segments and links before the comparison.
			File base = new File(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS)).getCanonicalFile();
			File dir = new File(base, flag).getCanonicalFile();
			// The trailing separator demands a strict child: "a" passes, while "." (the base
			// itself) and ".." fail.
			return dir.getPath().startsWith(base.getPath() + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 解压文件
	 */
	@SuppressLint("CheckResult")
	private void unZip(File file, String flag, Map map) {
		// Extracts into <downloads cache>/<flag>/ on the io scheduler, delivers on the main
		// thread, and stops with the fragment's lifecycle.
		Observable.create((ObservableEmitter<List<File>> paramFlowableEmitter) -> paramFlowableEmitter.onNext(ZipUtils.unzipFile(file, FileUtils.getFileByPath(SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS + "/" + flag + "/")))))
				.compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(list -> {
					// The map is persisted only after a non-empty extraction, so an empty result
					// leaves the old record; errors are silently dropped.
					if (list != null && list.size() > 0) {
						SPUtils.init().putString("FlagAndVersion", TransMapUtil.transMapToString(map));
						// Opens the main activity once the new bundle is in place.
						ARouter.getInstance().build("/main/MainActivity").navigation();
					}
				}, throwable -> {
				});
	}

	/**
	 * 当前使用到的目录
	 */
	private String getSubStr(String str) {
		if (StringUtils.isEmpty(str)) {
			return "";
		}
		int subIndex = 0;
		StringBuilder reStr = new StringBuilder();
		// Peels two segments from the end: "x/y/z" gives "/z" then "/y/z", leaving str as "x".
		for (int i = 0; i < 2; i++) {
			subIndex = str.lastIndexOf('/');
			reStr.insert(0, str.substring(subIndex));
			str = str.substring(0, subIndex);
		}
		// Drops the leading '/', so the result is "y/z".
		return reStr.substring(1);
	}

	public void showPreloader(String text) {
		// Closing any earlier tip first keeps a single tip referenced.
		hidePreloader();
		mTipDialog = new JmTipDialog.Builder(requireActivity())
				.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING)
				.setTipWord(text)
				.create(true);
		mTipDialog.show();
	}

	public void hidePreloader() {
		if (mTipDialog != null) {
			mTipDialog.cancel();
			mTipDialog = null;
		}
	}

	/**
	 * 提示弹窗
	 *
	 * @param url       url
	 * @param newest    新版本号
	 * @param prompt    内容
	 * @param isConstraint    是否强制升级
	 */
	private void promptUser(final String url, String newest, String prompt, boolean isConstraint) {
		JmDialog.Builder builder = new JmDialog.Builder(requireActivity())
				.setTitle("V" + newest + "版本更新啦～")
				.setMessage(prompt)
				.setPositiveButton("立即更新", (dialog, which, content) -> DownloadIntentService.startUpdateService(getActivity(), url));
		// A forced update gets no negative button, leaving "立即更新" as the only choice; the optional
		// one adds "以后再说" with no listener.
		if (isConstraint) {
			mDialog = builder.create(false);
		} else {
			mDialog = builder
					.setNegativeButton("以后再说", null)
					.create(true);
		}
		mDialog.show();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismisses the dialogs that are still showing so they do not outlive the view.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		if (mTipDialog != null && mTipDialog.isShowing()) {
			mTipDialog.dismiss();
		}
	}
}
