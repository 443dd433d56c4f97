package com.eldero.android.appsite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import f.a.a.a.d.ARouter;

public class SiteSelectPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.d().h(SerializationService.class);
    SiteSelectPresenter substitute = (SiteSelectPresenter)target;
    // Resolves the model by route path. The path must match the @Route on SiteSelectModel and the
    // @Autowired name.
    substitute.siteSelectService = (com.eldero.android.appsite.SiteSelectService)ARouter.d().a("/appsite/SiteSelectModel").navigation();

  }
}
