/*
 * Copies the launching intent's extras into the matching public fields of an ArticleActivity. Each
 * string and the boolean keep their current value when the key is absent, so the field
 * initializers in ArticleActivity act as the defaults.
 */
package com.eldero.android.product.rgapp.article.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.bean.InfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class ArticleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not an ArticleActivity.
    ArticleActivity substitute = (ArticleActivity)target;
    substitute.infoEntity = (InfoBean) substitute.getIntent().getParcelableExtra("infoEntity");
    // With no extras bundle at all, infotype stays at its initializer value; the same guard
    // repeats for the next three strings.
    substitute.infotype = substitute.getIntent().getExtras() == null ? substitute.infotype : substitute.getIntent().getExtras().getString("infotype", substitute.infotype);
    substitute.videoUrl = substitute.getIntent().getExtras() == null ? substitute.videoUrl : substitute.getIntent().getExtras().getString("videoUrl", substitute.videoUrl);
    substitute.videoImg = substitute.getIntent().getExtras() == null ? substitute.videoImg : substitute.getIntent().getExtras().getString("videoImg", substitute.videoImg);
    substitute.siteId = substitute.getIntent().getExtras() == null ? substitute.siteId : substitute.getIntent().getExtras().getString("siteId", substitute.siteId);
    // getBooleanExtra falls back to the given default on its own when there is no bundle, so no
    // null check is needed here.
    substitute.isAddFoot = substitute.getIntent().getBooleanExtra("isAddFoot", substitute.isAddFoot);
  }
}
