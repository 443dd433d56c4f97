/*
 * Copies route arguments into ArticleFragment's public fields; inject takes the fragment itself
 * and reads its argument bundle, so it must run after arguments were set and before the fields are
 * used.
 */
package com.eldero.android.product.rgapp.article.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills ArticleFragment's @Autowired fields from its arguments, in the form ARouter's compiler writes. */
public class ArticleFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleFragment substitute = (ArticleFragment)target;
    // getParcelable has no default, so a missing key leaves infoEntity null, which
    // ArticleFragment.initData answers with its empty view.
    substitute.infoEntity = substitute.getArguments().getParcelable("infoEntity");
    // Each string passes the field's current value as the default, so an absent key keeps the
    // value the field was initialised with.
    substitute.infotype = substitute.getArguments().getString("infotype", substitute.infotype);
    substitute.videoUrl = substitute.getArguments().getString("videoUrl", substitute.videoUrl);
    substitute.videoImg = substitute.getArguments().getString("videoImg", substitute.videoImg);
    substitute.siteId = substitute.getArguments().getString("siteId", substitute.siteId);
    substitute.numId = substitute.getArguments().getString("numId", substitute.numId);
    // An absent key keeps the field's value, false unless set before.
    substitute.isAddFoot = substitute.getArguments().getBoolean("isAddFoot", substitute.isAddFoot);
  }
}
