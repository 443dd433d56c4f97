/*
 * Fills the four service fields of an RgCommentPresenter by looking each one up in ARouter under
 * the path named in that field's @Autowired annotation, then casting the result to the field's
 * service interface. inject must run on the presenter before any of its request methods, because
 * each of those methods returns early while the service it needs is still null.
 */
package com.eldero.android.product.rgapp.article.mvp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.product.rgapp.article.service.RgCommentService;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.PariseService;
import com.eldero.android.service.UserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class RgCommentPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RgCommentPresenter substitute = (RgCommentPresenter)target;
    substitute.commentService = (RgCommentService) ARouter.getInstance().build("/comment/CommentModel").navigation();
    substitute.analyticsService = (AnalyticsService) ARouter.getInstance().build("/jmuba/AnalyticsModel").navigation();
    substitute.pariseService = (PariseService) ARouter.getInstance().build("/praise/PariseModel").navigation();
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
