/*
 * Sets the analyticsService field of a JhmpCountModel to the service that ARouter finds at path
 * /jmuba/AnalyticsModel. ARouter runs this inject method when JhmpCountModel.init calls
 * ARouter.getInstance().inject(this).
 */
package com.eldero.android.weex.jhmp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.AnalyticsService;

import com.alibaba.android.arouter.launcher.ARouter;

public class JhmpCountModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a JhmpCountModel.
    JhmpCountModel substitute = (JhmpCountModel)target;
    substitute.analyticsService = (AnalyticsService) ARouter.getInstance().build("/jmuba/AnalyticsModel").navigation();
  }
}
