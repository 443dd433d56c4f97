/*
 * Fills the two service fields of an RgCollectPresenter by looking them up through ARouter, under
 * the same paths named in its @Autowired annotations. target must be an RgCollectPresenter or the
 * cast throws. inject must run before getCollectList, which does nothing while either field is
 * null.
 */
package com.eldero.android.product.rgapp.user.mvp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.UserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class RgCollectPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RgCollectPresenter substitute = (RgCollectPresenter)target;
    substitute.collectService = (CollectService) ARouter.getInstance().build("/collect/CollectModel").navigation();
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
