/*
 * Copies url, title, iconUrl and isFirst from the fragment's arguments bundle, which
 * JhmpPageActivity.commitFragment fills. Here missing keys give null strings and false, replacing
 * the field defaults.
 */
package com.eldero.android.weex.jhmp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class JhmpPageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JhmpPageFragment substitute = (JhmpPageFragment)target;
    substitute.url = substitute.getArguments().getString("url");
    substitute.title = substitute.getArguments().getString("title");
    substitute.iconUrl = substitute.getArguments().getString("iconUrl");
    substitute.isFirst = substitute.getArguments().getBoolean("isFirst");
  }
}
