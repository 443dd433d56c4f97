/*
 * Fills VersionUpdateFragment's updateModelService with the provider the router has registered
 * under "/appupdate/VersionUpdateModel"; the router runs inject with the fragment as target when
 * the fragment's constructor calls ARouter.getInstance().inject(this).
 */
package com.eldero.android.appupdate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.UpdateModelService;

import com.alibaba.android.arouter.launcher.ARouter;

public class VersionUpdateFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.eldero.android.appupdate.VersionUpdateFragment t = (com.eldero.android.appupdate.VersionUpdateFragment) target;
    // The cast assumes the provider at this path implements UpdateModelService, which
    // VersionUpdateModel does.
    t.updateModelService = (com.eldero.android.service.UpdateModelService) ARouter.getInstance().build("/appupdate/VersionUpdateModel").navigation();
  }
}
