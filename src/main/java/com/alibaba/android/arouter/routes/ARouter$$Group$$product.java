/*
 * Adds group "product" to ARouter's path table. The group is made only of provider routes: five
 * classes, each reachable by its own path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.product.arouter.HumanFaceImp;
import com.eldero.android.product.arouter.OcrImp;
import com.eldero.android.product.arouter.RoutePathReplace;
import com.eldero.android.product.arouter.SpeechImp;
import com.eldero.android.product.arouter.TtsImp;

import java.util.Map;

/**
 * Route table of group "product", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$product implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each provider is created on its first request and then kept for the rest of the process, so
    // all five persist once fetched.
    atlas.put("/product/HumanFaceImp", RouteMeta.build(RouteType.PROVIDER, HumanFaceImp.class, "/product/humanfaceimp", "product", null, -1, -2147483648));
    atlas.put("/product/OcrImp", RouteMeta.build(RouteType.PROVIDER, OcrImp.class, "/product/ocrimp", "product", null, -1, -2147483648));
    atlas.put("/product/RoutePathReplace", RouteMeta.build(RouteType.PROVIDER, RoutePathReplace.class, "/product/routepathreplace", "product", null, -1, -2147483648));
    atlas.put("/product/SpeechImp", RouteMeta.build(RouteType.PROVIDER, SpeechImp.class, "/product/speechimp", "product", null, -1, -2147483648));
    // Every entry passes the group "product", which matches the path prefix ARouter uses to decide
    // which group table to load.
    atlas.put("/product/TtsImp", RouteMeta.build(RouteType.PROVIDER, TtsImp.class, "/product/ttsimp", "product", null, -1, -2147483648));
  }
}
