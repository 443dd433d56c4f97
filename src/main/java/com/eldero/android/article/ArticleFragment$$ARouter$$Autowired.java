/*
 * Fills an ArticleFragment's public fields before it is used: the info bean and four strings are
 * read from the fragment's arguments under keys equal to the field names, and the photo and share
 * services are looked up by route path. inject casts its target to ArticleFragment, so it works
 * only for that fragment.
 */
package com.eldero.android.article;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.service.PhotoService;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

public class ArticleFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleFragment substitute = (ArticleFragment)target;
    // Bundle getters return null for an absent key, so a missing argument leaves its field null.
    substitute.infoEntity = (InfoBean) substitute.getArguments().getParcelable("infoEntity");
    substitute.infotype = substitute.getArguments().getString("infotype");
    substitute.videoUrl = substitute.getArguments().getString("videoUrl");
    substitute.videoImg = substitute.getArguments().getString("videoImg");
    substitute.siteId = substitute.getArguments().getString("siteId");
    // These paths are the same ones named in the fragment's Autowired annotations for the two
    // service fields.
    substitute.photoService = (PhotoService) ARouter.getInstance().build("/photobrowse/PhotoModel").navigation();
    substitute.shareService = (ShareService) ARouter.getInstance().build("/share/ShareUtils").navigation();
  }
}
