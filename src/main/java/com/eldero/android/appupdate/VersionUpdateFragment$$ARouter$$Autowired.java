package com.eldero.android.appupdate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.UpdateModelService;

import f.a.a.a.d.a_2;

public class VersionUpdateFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    com.eldero.android.appupdate.VersionUpdateFragment t = (com.eldero.android.appupdate.VersionUpdateFragment) target;
    t.updateModelService = (com.eldero.android.service.UpdateModelService) a_2.d().a("/appupdate/VersionUpdateModel").navigation();
  }
}
