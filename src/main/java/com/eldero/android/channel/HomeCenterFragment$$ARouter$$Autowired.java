/*
 * Injects HomeCenterFragment's two service fields by building an ARouter postcard for each route
 * path named in its Autowired annotations and casting what navigation returns.
 */
package com.eldero.android.channel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.service.VersionUpdateService;

public class HomeCenterFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a
    // HomeCenterFragment.
    HomeCenterFragment substitute = (HomeCenterFragment)target;
    substitute.versionUpdateService = (VersionUpdateService) ARouter.getInstance().build("/appupdate/VersionUpdate").navigation();
    substitute.factoryService = (com.eldero.android.channel.FactoryService) ARouter.getInstance().build("/channel/FragmentFactory").navigation();
  }
}
