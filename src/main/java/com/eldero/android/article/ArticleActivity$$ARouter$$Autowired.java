/*
 * Copies launch arguments from an ArticleActivity's Intent into its @Autowired fields. Each field
 * is matched to the Intent extra with the same key. inject must run before
 * ArticleActivity.initData forwards these fields to the article fragment.
 */
package com.eldero.android.article;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArticleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleActivity substitute = (ArticleActivity)target;
    // Read without a fallback. An Intent with no infoEntity extra leaves the field null, and
    // initData then passes that null on to the fragment.
    substitute.infoEntity = substitute.getIntent().getParcelableExtra("infoEntity");
    // With no extras at all, the field keeps its current value. Otherwise a missing key falls back
    // to that same value, so an Intent without infotype keeps the "" initializer.
    substitute.infotype = substitute.getIntent().getExtras() == null ? substitute.infotype : substitute.getIntent().getExtras().getString("infotype", substitute.infotype);
    substitute.videoUrl = substitute.getIntent().getExtras() == null ? substitute.videoUrl : substitute.getIntent().getExtras().getString("videoUrl", substitute.videoUrl);
    substitute.videoImg = substitute.getIntent().getExtras() == null ? substitute.videoImg : substitute.getIntent().getExtras().getString("videoImg", substitute.videoImg);
    // siteId has no initializer, so when the key is absent it stays null rather than becoming
    // empty.
    substitute.siteId = substitute.getIntent().getExtras() == null ? substitute.siteId : substitute.getIntent().getExtras().getString("siteId", substitute.siteId);
  }
}
