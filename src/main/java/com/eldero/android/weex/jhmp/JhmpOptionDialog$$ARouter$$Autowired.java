package com.eldero.android.weex.jhmp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.ShareService;

import f.a.a.a.d.a_2;

public class JhmpOptionDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    JhmpOptionDialog substitute = (JhmpOptionDialog)target;
    // Each path must equal the @Autowired name on the field and the @Route of the target class. A
    // mismatch breaks the cast or leaves the field unusable.
    substitute.shareService = (ShareService) a_2.d().a("/share/ShareUtils").navigation();
    substitute.jhmpCountService = (JhmpCountService) a_2.d().a("/weex/JhmpCountModel").navigation();
  }
}
