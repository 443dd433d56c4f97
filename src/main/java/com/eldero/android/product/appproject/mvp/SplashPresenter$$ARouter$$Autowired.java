package com.eldero.android.product.appproject.mvp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.UpdateModelService;
import com.eldero.android.service.UserService;
import com.eldero.android.splash.SplashService;

import f.a.a.a.d.ARouter;

public class SplashPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.d().h(SerializationService.class);
    SplashPresenter substitute = (SplashPresenter)target;
    substitute.agreementService = (AgreementService) ARouter.d().a("/agreement/AgreementModel").navigation();
    substitute.analyticsService = (AnalyticsService) ARouter.d().a("/jmuba/AnalyticsModel").navigation();
    substitute.splashService = (SplashService) ARouter.d().a("/splash/SplashModel").navigation();
    substitute.userService = (UserService) ARouter.d().a("/user/UserModel").navigation();
    substitute.updateModelService = (UpdateModelService) ARouter.d().a("/appupdate/VersionUpdateModel").navigation();
  }
}
