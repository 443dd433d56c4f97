package com.eldero.android.product.appproject.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.channel.FactoryService;
import com.eldero.android.service.UmPushService;
import com.eldero.android.service.UserService;
import com.eldero.android.service.VersionUpdateService;

import f.a.a.a.d.a_2;

public class HomeCenterFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    HomeCenterFragment substitute = (HomeCenterFragment)target;
    // Each path here must match the field's @Autowired name, and the returned object must fit the
    // field's type, or the cast fails.
    substitute.versionUpdateService = (VersionUpdateService) a_2.d().a("/appupdate/VersionUpdate").navigation();
    substitute.factoryService = (FactoryService) a_2.d().a("/channel/FragmentFactory").navigation();
    substitute.pushService = (UmPushService) a_2.d().a("/umpush/UmPushConfig").navigation();
    substitute.userService = (UserService) a_2.d().a("/user/UserModel").navigation();
  }
}
