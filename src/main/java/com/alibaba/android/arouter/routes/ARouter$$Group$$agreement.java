/*
 * Adds group "agreement" to ARouter's path table: one activity route and one provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.agreement.AgreementActivity;
import com.eldero.android.agreement.AgreementModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of group "agreement", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$agreement implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace map declares one typed parameter, "agreement", with the library's type code
    // 11. ARouter uses the code to convert the value when it arrives as a URI query string.
    atlas.put("/agreement/AgreementActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/agreement/agreementactivity", "agreement", new HashMap<String, Integer>() {{put("agreement", 11); }}, -1, -2147483648));
    // A provider route is not launched. Navigating to it yields an instance of AgreementModel,
    // created once and then reused.
    atlas.put("/agreement/AgreementModel", RouteMeta.build(RouteType.PROVIDER, AgreementModel.class, "/agreement/agreementmodel", "agreement", null, -1, -2147483648));
  }
}
