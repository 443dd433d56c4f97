package com.eldero.android.product.rgapp.article.mvp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.product.rgapp.article.service.RgCommentService;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.PariseService;
import com.eldero.android.service.UserService;

import f.a.a.a.d.a_2;

public class RgCommentPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    // target must be a RgCommentPresenter, or the cast throws.
    RgCommentPresenter substitute = (RgCommentPresenter)target;
    substitute.commentService = (RgCommentService) a_2.d().a("/comment/CommentModel").navigation();
    substitute.analyticsService = (AnalyticsService) a_2.d().a("/jmuba/AnalyticsModel").navigation();
    substitute.pariseService = (PariseService) a_2.d().a("/praise/PariseModel").navigation();
    substitute.userService = (UserService) a_2.d().a("/user/UserModel").navigation();
  }
}
