/*
 * Performs ARouter field injection for SiteSelectActivity. inject resolves the
 * /appupdate/VersionUpdateModel route and assigns the result to the activity's public
 * updateModelService field.
 */
package com.eldero.android.appsite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.UpdateModelService;

import com.alibaba.android.arouter.launcher.ARouter;

public class SiteSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SiteSelectActivity substitute = (SiteSelectActivity)target;
    // A null navigation result leaves updateModelService null, and setWeexCache dereferences it.
    substitute.updateModelService = (UpdateModelService)ARouter.getInstance().build("/appupdate/VersionUpdateModel").navigation();

  }
}
