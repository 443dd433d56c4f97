/*
 * Fills a WebviewCountFragment's annotated fields when ARouter injection runs on it. The share
 * service is looked up by the route "/share/ShareUtils", and each of the ten other fields is read
 * from the fragment's arguments Bundle under the key matching its own name.
 */
package com.eldero.android.jssdk.intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

public class WebviewCountFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebviewCountFragment substitute = (WebviewCountFragment)target;
    substitute.shareService = (ShareService) ARouter.getInstance().build("/share/ShareUtils").navigation();
    // Every read calls getArguments() directly, so the fragment must already have an arguments
    // Bundle when inject runs. A missing String key yields null and overwrites the field's ""
    // default. A missing hasShare key yields false.
    substitute.loadUrl = substitute.getArguments().getString("loadUrl");
    substitute.title = substitute.getArguments().getString("title");
    substitute.isgoback = substitute.getArguments().getString("isgoback");
    substitute.topType = substitute.getArguments().getString("topType");
    substitute.hasShare = substitute.getArguments().getBoolean("hasShare");
    substitute.shareTitle = substitute.getArguments().getString("shareTitle");
    substitute.shareText = substitute.getArguments().getString("shareText");
    substitute.shareUrl = substitute.getArguments().getString("shareUrl");
    substitute.imagePath = substitute.getArguments().getString("imagePath");
    substitute.imageUrl = substitute.getArguments().getString("imageUrl");
  }
}
