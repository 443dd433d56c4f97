package com.eldero.android.product.rgapp.article.mvp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.article.ArticleService;
import com.eldero.android.product.rgapp.article.service.RgCommentService;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.PariseService;
import com.eldero.android.service.UserService;

import f.a.a.a.d.a_2;

public class RgArticlePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    RgArticlePresenter substitute = (RgArticlePresenter)target;
    // Each lookup result is cast to the field's type. A path bound to another type throws
    // ClassCastException here.
    substitute.articleService = (ArticleService) a_2.d().a("/article/ArticleModel").navigation();
    substitute.collectService = (CollectService) a_2.d().a("/collect/CollectModel").navigation();
    substitute.commentService = (RgCommentService) a_2.d().a("/rgapp/article/RgCommentModel").navigation();
    substitute.analyticsService = (AnalyticsService) a_2.d().a("/jmuba/AnalyticsModel").navigation();
    substitute.pariseService = (PariseService) a_2.d().a("/praise/PariseModel").navigation();
    substitute.userService = (UserService) a_2.d().a("/user/UserModel").navigation();
  }
}
