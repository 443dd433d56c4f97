/*
 * Fills the public fields of a JhmpPageActivity from its launching intent and from ARouter when
 * inject is called with that activity. url, title and iconUrl keep their current values when the
 * intent has no extras or lacks the key. analyticsInfo is parsed from a JSON string extra only if
 * a SerializationService is registered. jhmpCountService is looked up by route path.
 */
package com.eldero.android.weex.jhmp;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;

public class JhmpPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call and is null when none is registered,
    // which selects the logging branch below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JhmpPageActivity substitute = (JhmpPageActivity)target;
    // The two-argument getString returns the field's own default ("") when the key is missing, so
    // that default survives.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.iconUrl = substitute.getIntent().getExtras() == null ? substitute.iconUrl : substitute.getIntent().getExtras().getString("iconUrl", substitute.iconUrl);
    if (null != serializationService) {
      substitute.analyticsInfo = serializationService.<JSONObject>parseObject(substitute.getIntent().getStringExtra("analyticsInfo"), new TypeWrapper<JSONObject>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'analyticsInfo' in class 'JhmpPageActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.jhmpCountService = (JhmpCountService) ARouter.getInstance().build("/weex/JhmpCountModel").navigation();
  }
}
