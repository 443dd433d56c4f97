/*
 * Copies launch data from a MainActivity's Intent into its fields and looks up its side service
 * through ARouter. Most extras fall back to the field's current value when absent, but infoBean
 * becomes null. The activity's own getIntentInfo later overwrites offlineMsg and infoBean from a
 * nested bundle.
 */
package com.eldero.android.product.appproject;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.service.AttachSideService;

import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.offlineMsg = substitute.getIntent().getBooleanExtra("offlineMsg", substitute.offlineMsg);
    // getExtras() is null when the Intent carries no extras at all, so url keeps its initial
    // value.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.infoBean = (InfoBean) substitute.getIntent().getParcelableExtra("infoBean");
    // The service instance is resolved by its route path, so it is null when nothing is registered
    // under that path.
    substitute.attachSideService = (AttachSideService)ARouter.getInstance().build("/main/AttachSideOnClick").navigation();
  }
}
