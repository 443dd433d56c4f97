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
    AbstractFragment substance = (AbstractFragment)target;
    // getArguments() must be non-null. A missing string key overwrites the "" default with null.
    substance.contentId = substance.getArguments().getString("contentId");
    substance.token = substance.getArguments().getString("token");
    substance.accountId = substance.getArguments().getString("accountId");
    // A missing int key gives 0, the same as the field default.
    substance.position = substance.getArguments().getInt("position");
    substance.from = substance.getArguments().getInt("from");
    // The share service is looked up by its route path; it can be null, which shareVideo checks.
    substance.shareService = (ShareService)ARouter.getInstance().build("/share/ShareUtils").navigation();
  }
}
