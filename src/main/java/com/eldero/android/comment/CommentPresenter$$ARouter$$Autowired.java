/*
 * Fills the four service fields of a CommentPresenter by looking each one up by route path through
 * ARouter. inject has to run before the presenter calls any service. Each path must match the
 * @Route path of its implementing class, as /comment/CommentModel matches CommentModel.
 */
package com.eldero.android.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.CommentService;
import com.eldero.android.service.PariseService;
import com.eldero.android.service.UserService;

public class CommentPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so passing anything other than a CommentPresenter throws
    // ClassCastException.
    CommentPresenter substitute = (CommentPresenter)target;
    substitute.commentService = (CommentService) ARouter.getInstance().build("/comment/CommentModel").navigation();
    substitute.analyticsService = (AnalyticsService) ARouter.getInstance().build("/jmuba/AnalyticsModel").navigation();
    substitute.pariseService = (PariseService) ARouter.getInstance().build("/praise/PariseModel").navigation();
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
