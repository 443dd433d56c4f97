/*
 * ARouter injector that fills LifePageFragment's autowired url field from the fragment's arguments
 * bundle when inject is called with that fragment.
 */
package com.eldero.android.product.rgapp.life.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class LifePageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LifePageFragment substitute = (LifePageFragment)target;
    // getArguments() must be non-null here; a bundle without "url" sets the field to null,
    // replacing its "" default.
    substitute.url = substitute.getArguments().getString("url");
  }
}
