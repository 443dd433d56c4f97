/*
 * Fills the six service fields of an RgArticlePresenter by resolving ARouter route paths, the same
 * paths named in that class's @Autowired annotations. inject casts its argument to
 * RgArticlePresenter, so any other target throws ClassCastException. It has to run before the
 * presenter uses a service, because until then the fields are null and the presenter's guards
 * return early.
 */
package com.eldero.android.product.rgapp.article.mvp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.article.ArticleService;
import com.eldero.android.product.rgapp.article.service.RgCommentService;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.PariseService;
import com.eldero.android.service.UserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class RgArticlePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RgArticlePresenter substitute = (RgArticlePresenter)target;
    // Each lookup builds a route from its path, navigates it and casts the result to the field's
    // declared type.
    substitute.articleService = (ArticleService) ARouter.getInstance().build("/article/ArticleModel").navigation();
    substitute.collectService = (CollectService) ARouter.getInstance().build("/collect/CollectModel").navigation();
    substitute.commentService = (RgCommentService) ARouter.getInstance().build("/rgapp/article/RgCommentModel").navigation();
    substitute.analyticsService = (AnalyticsService) ARouter.getInstance().build("/jmuba/AnalyticsModel").navigation();
    substitute.pariseService = (PariseService) ARouter.getInstance().build("/praise/PariseModel").navigation();
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
