/*
 * Copies the comment page's four string fields (titleid, resourceid, ctype and siteId) from the
 * launching intent's extras into RgCommentActivity. Each getString call passes the field's current
 * value as the default. A missing key, or an intent with no extras at all, therefore leaves the
 * field as initialised in the activity, which is an empty string for the first three.
 */
package com.eldero.android.product.rgapp.article.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class RgCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RgCommentActivity substitute = (RgCommentActivity)target;
    substitute.titleid = substitute.getIntent().getExtras() == null ? substitute.titleid : substitute.getIntent().getExtras().getString("titleid", substitute.titleid);
    substitute.resourceid = substitute.getIntent().getExtras() == null ? substitute.resourceid : substitute.getIntent().getExtras().getString("resourceid", substitute.resourceid);
    substitute.ctype = substitute.getIntent().getExtras() == null ? substitute.ctype : substitute.getIntent().getExtras().getString("ctype", substitute.ctype);
    substitute.siteId = substitute.getIntent().getExtras() == null ? substitute.siteId : substitute.getIntent().getExtras().getString("siteId", substitute.siteId);
  }
}
