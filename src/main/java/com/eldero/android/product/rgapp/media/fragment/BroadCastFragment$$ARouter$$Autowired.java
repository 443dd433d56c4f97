/*
 * Sets a BroadCastFragment's url field from the "url" string in its arguments bundle. The target
 * must be a BroadCastFragment whose arguments are attached before inject runs.
 */
package com.eldero.android.product.rgapp.media.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BroadCastFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BroadCastFragment substitute = (BroadCastFragment)target;
    substitute.url = substitute.getArguments().getString("url");
  }
}
