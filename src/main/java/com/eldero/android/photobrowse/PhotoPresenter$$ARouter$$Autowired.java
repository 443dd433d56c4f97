package com.eldero.android.photobrowse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.PariseService;
import com.eldero.android.service.PhotoService;
import com.eldero.android.service.UserService;

import f.a.a.a.d.a_2;

public class PhotoPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    PhotoPresenter substitute = (PhotoPresenter)target;
    // The presenter null-checks these fields, so an unassigned service makes its methods do
    // nothing.
    substitute.collectService = (CollectService) a_2.d().a("/collect/CollectModel").navigation();
    substitute.photoService = (PhotoService) a_2.d().a("/photobrowse/PhotoModel").navigation();
    substitute.pariseService = (PariseService) a_2.d().a("/praise/PariseModel").navigation();
    substitute.userService = (UserService) a_2.d().a("/user/UserModel").navigation();
  }
}
