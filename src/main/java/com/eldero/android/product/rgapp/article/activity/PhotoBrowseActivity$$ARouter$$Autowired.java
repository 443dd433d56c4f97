/*
 * Fills a PhotoBrowseActivity's routed fields from its launching intent and the router. The two
 * bundles come from parcelable extras, shareService is looked up by the path "/share/ShareUtils",
 * and siteId is read from the extras. The activity's setup code reads these fields, so they must
 * be filled before prapareParms runs.
 */
package com.eldero.android.product.rgapp.article.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoBrowseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoBrowseActivity substitute = (PhotoBrowseActivity)target;
    substitute.picBundle = (Bundle) substitute.getIntent().getParcelableExtra("picBundle");
    substitute.picInfoBundle = (Bundle) substitute.getIntent().getParcelableExtra("picInfoBundle");
    substitute.shareService = (ShareService) ARouter.getInstance().build("/share/ShareUtils").navigation();
    // The current siteId is passed as the default, so a missing extras bundle or a missing
    // "siteId" key leaves the field unchanged.
    substitute.siteId = substitute.getIntent().getExtras() == null ? substitute.siteId : substitute.getIntent().getExtras().getString("siteId", substitute.siteId);
  }
}
