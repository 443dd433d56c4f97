/*
 * Fills PhotoPresenter's four service fields by asking ARouter for the implementation registered
 * at each route path and casting the result to its interface. inject has to run on the presenter
 * before its methods use those fields. The presenter checks each field for null before use.
 */
package com.eldero.android.photobrowse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.PariseService;
import com.eldero.android.service.PhotoService;
import com.eldero.android.service.UserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a PhotoPresenter, otherwise this cast throws ClassCastException.
    PhotoPresenter substitute = (PhotoPresenter)target;
    substitute.collectService = (CollectService) ARouter.getInstance().build("/collect/CollectModel").navigation();
    substitute.photoService = (PhotoService) ARouter.getInstance().build("/photobrowse/PhotoModel").navigation();
    substitute.pariseService = (PariseService) ARouter.getInstance().build("/praise/PariseModel").navigation();
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
