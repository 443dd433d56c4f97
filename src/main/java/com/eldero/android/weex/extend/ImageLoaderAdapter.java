/*
 * Hands Weex image loads to the project's ImageLoader. The work is posted to the view's message
 * queue, so it runs on the UI thread after Weex's call returns.
 */
package com.eldero.android.weex.extend;

import android.text.TextUtils;
import android.widget.ImageView;

import com.eldero.android.loader.ImageLoader;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

/**
 * Weex 图片适配器：页面中的图片由项目的 ImageLoader 加载。
 */
public class ImageLoaderAdapter implements IWXImgLoaderAdapter {

    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
        if (view == null) {
            return;
        }
        view.post(() -> {
            // An empty url clears the image, so a reused view shows no stale picture.
            if (TextUtils.isEmpty(url)) {
                view.setImageBitmap(null);
                return;
            }
            // Weex 页面里以 "//" 开头的地址沿用 https
            String realUrl = url.startsWith("//") ? "https:" + url : url;
            new ImageLoader.Builder().load(realUrl).into(view).show();
        });
    }
}
