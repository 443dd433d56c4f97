package com.eldero.android.product.rgapp.intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.service.PhotoService;
import com.eldero.android.service.ShareService;

import f.a.a.a.d.a_2;

public class ArticleWebviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    ArticleWebviewActivity substitute = (ArticleWebviewActivity)target;
    substitute.photoService = (PhotoService) a_2.d().a("/photobrowse/PhotoModel").navigation();
    substitute.shareService = (ShareService) a_2.d().a("/share/ShareUtils").navigation();
    // Unlike the string extras there is no fallback: the field is overwritten with whatever the
    // "infoEntity" extra holds, and null when it is absent.
    substitute.infoEntity = (InfoBean) substitute.getIntent().getParcelableExtra("infoEntity");
  }
}
