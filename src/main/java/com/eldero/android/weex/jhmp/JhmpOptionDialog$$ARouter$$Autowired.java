/*
 * Sets the shareService and jhmpCountService fields of a JhmpOptionDialog to the services that
 * ARouter finds at /share/ShareUtils and /weex/JhmpCountModel. ARouter runs this when the dialog's
 * onCreate calls inject. If the object found is not of the expected interface, the cast throws.
 */
package com.eldero.android.weex.jhmp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

public class JhmpOptionDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JhmpOptionDialog substitute = (JhmpOptionDialog)target;
    substitute.shareService = (ShareService) ARouter.getInstance().build("/share/ShareUtils").navigation();
    substitute.jhmpCountService = (JhmpCountService) ARouter.getInstance().build("/weex/JhmpCountModel").navigation();
  }
}
