/*
 * Fills the routed fields of a WebviewCountActivity when ARouter's inject is called on it. Each
 * service field is found by navigating to its route path. Each data field is read from the
 * launching intent's extras under its own name, and keeps its current value when the extras or
 * that key are missing. It must run before any code reads these fields.
 */
package com.eldero.android.jssdk.intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.ShareService;
import com.eldero.android.service.UmPushService;

import com.alibaba.android.arouter.launcher.ARouter;

public class WebviewCountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebviewCountActivity substitute = (WebviewCountActivity)target;
    // Both services come from route paths and are cast to the field's type; a null navigation
    // result leaves the field null, which the activity checks before use.
    substitute.shareService = (com.eldero.android.service.ShareService)ARouter.getInstance().build("/share/ShareUtils").navigation();
    substitute.pushService = (com.eldero.android.service.UmPushService)ARouter.getInstance().build("/umpush/UmPushConfig").navigation();
    // With no extras the field keeps its initializer, an empty string here; getString with a
    // default also keeps it when only this key is missing.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.isgoback = substitute.getIntent().getExtras() == null ? substitute.isgoback : substitute.getIntent().getExtras().getString("isgoback", substitute.isgoback);
    substitute.topType = substitute.getIntent().getExtras() == null ? substitute.topType : substitute.getIntent().getExtras().getString("topType", substitute.topType);
    // getBooleanExtra already returns the default when the intent has no extras, so this line
    // needs no null check.
    substitute.hasShare = substitute.getIntent().getBooleanExtra("hasShare", substitute.hasShare);
    substitute.shareTitle = substitute.getIntent().getExtras() == null ? substitute.shareTitle : substitute.getIntent().getExtras().getString("shareTitle", substitute.shareTitle);
    substitute.shareText = substitute.getIntent().getExtras() == null ? substitute.shareText : substitute.getIntent().getExtras().getString("shareText", substitute.shareText);
    substitute.shareUrl = substitute.getIntent().getExtras() == null ? substitute.shareUrl : substitute.getIntent().getExtras().getString("shareUrl", substitute.shareUrl);
    substitute.imagePath = substitute.getIntent().getExtras() == null ? substitute.imagePath : substitute.getIntent().getExtras().getString("imagePath", substitute.imagePath);
    substitute.imageUrl = substitute.getIntent().getExtras() == null ? substitute.imageUrl : substitute.getIntent().getExtras().getString("imageUrl", substitute.imageUrl);
  }
}
