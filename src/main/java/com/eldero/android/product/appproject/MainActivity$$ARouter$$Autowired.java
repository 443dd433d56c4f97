package com.eldero.android.product.appproject;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.service.AttachSideService;

import f.a.a.a.d.a_2;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.offlineMsg = substitute.getIntent().getBooleanExtra("offlineMsg", substitute.offlineMsg);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.infoBean = (InfoBean) substitute.getIntent().getParcelableExtra("infoBean");
    substitute.attachSideService = (AttachSideService)a_2.d().a("/main/AttachSideOnClick").navigation();
  }
}
