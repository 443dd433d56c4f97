/*
 * Fills the routed fields of an AbstractFragment from its arguments Bundle and from the router
 * when inject is called with that fragment, and replaces their declared defaults.
 */
package com.eldero.android.jsmc.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

public class AbstractFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AbstractFragment substitute = (AbstractFragment)target;
    // getArguments() must be non-null here. A missing string key writes null into the field, and a
    // missing int key writes 0.
    substitute.contentId = substitute.getArguments().getString("contentId");
    substitute.token = substitute.getArguments().getString("token");
    substitute.accountId = substitute.getArguments().getString("accountId");
    substitute.position = substitute.getArguments().getInt("position");
    substitute.from = substitute.getArguments().getInt("from");
    substitute.shareService = (ShareService)ARouter.getInstance().build("/share/ShareUtils").navigation();
  }
}
