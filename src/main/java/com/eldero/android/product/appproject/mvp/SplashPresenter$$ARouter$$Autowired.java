/*
 * Fills SplashPresenter's service fields: inject casts the target to SplashPresenter and assigns
 * each field the object ARouter returns for a fixed route path. The paths match the Autowired
 * names on those fields. inject must run before the presenter uses any of these services.
 */
package com.eldero.android.product.appproject.mvp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.UpdateModelService;
import com.eldero.android.service.UserService;
import com.eldero.android.splash.SplashService;

import com.alibaba.android.arouter.launcher.ARouter;

public class SplashPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplashPresenter substitute = (SplashPresenter)target;
    // Each cast assumes the route returns the matching interface; the presenter checks several of
    // these fields for null before use.
    substitute.agreementService = (AgreementService) ARouter.getInstance().build("/agreement/AgreementModel").navigation();
    substitute.analyticsService = (AnalyticsService) ARouter.getInstance().build("/jmuba/AnalyticsModel").navigation();
    substitute.splashService = (SplashService) ARouter.getInstance().build("/splash/SplashModel").navigation();
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
    substitute.updateModelService = (UpdateModelService) ARouter.getInstance().build("/appupdate/VersionUpdateModel").navigation();
  }
}
