/*
 * Performs ARouter field injection for SiteSelectPresenter. inject resolves the
 * /appsite/SiteSelectModel route and assigns it, cast to SiteSelectService, to the presenter's
 * siteSelectService field.
 */
package com.eldero.android.appsite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SiteSelectPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SiteSelectPresenter substitute = (SiteSelectPresenter)target;
    // If this leaves the field null, requestAllSite returns without sending a request.
    substitute.siteSelectService = (com.eldero.android.appsite.SiteSelectService)ARouter.getInstance().build("/appsite/SiteSelectModel").navigation();

  }
}
