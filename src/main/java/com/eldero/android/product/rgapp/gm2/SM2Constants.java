/*
 * Exposes the curve, order and domain parameters of the named SM2 curve from Bouncy Castle, loaded
 * once when the class is first used.
 */
package com.eldero.android.product.rgapp.gm2;

import java.math.BigInteger;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.math.ec.ECCurve;

/**
 * SM2推荐曲线参数 (sm2p256v1)
 */
public class SM2Constants {
    private static final X9ECParameters X9_PARAMS = GMNamedCurves.getByName("sm2p256v1");

    public static final ECCurve CURVE = X9_PARAMS.getCurve();
    public static final BigInteger SM2_ECC_N = X9_PARAMS.getN();
    public static final ECDomainParameters DOMAIN_PARAMS =
            new ECDomainParameters(CURVE, X9_PARAMS.getG(), SM2_ECC_N, X9_PARAMS.getH());
}
