/*
 * Fills the four routed service fields of a HomeCenterFragment. For each field it asks ARouter to
 * build and navigate its registered path, then casts the result to the field's declared type. The
 * caller passes the fragment as an Object, so any other target fails on the cast.
 */
package com.eldero.android.product.appproject.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.channel.FactoryService;
import com.eldero.android.service.UmPushService;
import com.eldero.android.service.UserService;
import com.eldero.android.service.VersionUpdateService;

import com.alibaba.android.arouter.launcher.ARouter;

public class HomeCenterFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeCenterFragment substitute = (HomeCenterFragment)target;
    // Each path string matches the name in the fragment's matching @Autowired annotation; a route
    // that resolves to an object of another type makes its cast throw.
    substitute.versionUpdateService = (VersionUpdateService) ARouter.getInstance().build("/appupdate/VersionUpdate").navigation();
    substitute.factoryService = (FactoryService) ARouter.getInstance().build("/channel/FragmentFactory").navigation();
    substitute.pushService = (UmPushService) ARouter.getInstance().build("/umpush/UmPushConfig").navigation();
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
