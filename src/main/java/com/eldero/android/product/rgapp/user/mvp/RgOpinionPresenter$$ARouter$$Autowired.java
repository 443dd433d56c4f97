/*
 * Fills RgOpinionPresenter's two service fields by looking up their ARouter paths:
 * "/rgapp/opinion/RgOpinionModel" for the feedback service and "/user/UserModel" for the user
 * service. The target passed to inject must be an RgOpinionPresenter, because it is cast to that
 * type before the fields are assigned.
 */
package com.eldero.android.product.rgapp.user.mvp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.UserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class RgOpinionPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RgOpinionPresenter substitute = (RgOpinionPresenter)target;
    substitute.opinionService = (RgOpinionService) ARouter.getInstance().build("/rgapp/opinion/RgOpinionModel").navigation();
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
