/*
 * Copies the "userid" extra of the launch intent into the activity's userid field; with no extras,
 * or no such key, the field keeps its current value.
 */
package com.eldero.android.product.rgapp.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RgCollectAppActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The serialization service is looked up again on each inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RgCollectAppActivity substitute = (RgCollectAppActivity)target;
        substitute.userid = substitute.getIntent().getExtras() == null ? substitute.userid : substitute.getIntent().getExtras().getString("userid", substitute.userid);
    }
}
