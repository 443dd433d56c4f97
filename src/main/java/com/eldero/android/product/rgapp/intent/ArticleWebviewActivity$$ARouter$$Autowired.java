/*
 * Fills ArticleWebviewActivity's @Autowired fields: PhotoService and ShareService come from their
 * ARouter routes, and infoEntity comes from the "infoEntity" Parcelable extra. It must run before
 * initView or shareArticle use these fields.
 */
package com.eldero.android.product.rgapp.intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.service.PhotoService;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

public class ArticleWebviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleWebviewActivity substitute = (ArticleWebviewActivity)target;
    substitute.photoService = (PhotoService) ARouter.getInstance().build("/photobrowse/PhotoModel").navigation();
    substitute.shareService = (ShareService) ARouter.getInstance().build("/share/ShareUtils").navigation();
    // getParcelableExtra returns null when the extra is absent, and the activity calls
    // infoEntity's getters without a null check.
    substitute.infoEntity = (InfoBean) substitute.getIntent().getParcelableExtra("infoEntity");
  }
}
