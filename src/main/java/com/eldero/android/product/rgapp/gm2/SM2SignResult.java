/*
 * Holds a signature's r and s as unsigned byte arrays; both stay null until decodeStandardDSA
 * succeeds.
 */
package com.eldero.android.product.rgapp.gm2;

import java.math.BigInteger;

import org.bouncycastle.crypto.signers.StandardDSAEncoding;

/**
 * SM2签名结果: the R and S values of a signature, each as unsigned bytes.
 */
public class SM2SignResult {
    private byte[] signR;
    private byte[] signS;

    /**
     * Splits a DER sequence of r and s, as SM2Signer gives it, into R and S.
     */
    public void decodeStandardDSA(byte[] signBytes) throws Exception {
        // Throws when the bytes are not a DER sequence of two integers within range for the order
        // SM2_ECC_N.
        BigInteger[] rs = StandardDSAEncoding.INSTANCE.decode(SM2Constants.SM2_ECC_N, signBytes);
        // The sign byte is dropped and leading zero bytes are not restored, so R or S can be
        // shorter than the curve's 32 bytes.
        signR = HexUtils.unsignedBytes(rs[0]);
        signS = HexUtils.unsignedBytes(rs[1]);
    }

    public byte[] getSignR() {
        return signR;
    }

    public byte[] getSignS() {
        return signS;
    }
}
