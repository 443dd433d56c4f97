/*
 * Sets BiometricsModule's fingerprintService by resolving the ARouter path in that field's
 * @Autowired annotation, so the module can reach fingerprint auth. It also fetches a
 * SerializationService before casting the target.
 */
package com.eldero.android.weex.biometrics;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.service.FingerprintService;

public class BiometricsModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BiometricsModule substitute = (BiometricsModule)target;
    substitute.fingerprintService = (FingerprintService) ARouter.getInstance().build("/biometric/FingerprintManager").navigation();
  }
}
