/*
 * Holds one SM2 key pair as byte arrays: the X and Y coordinates, the private scalar and the
 * encoded public point, as filled by SM2KeyHelper.generateKeyPair.
 */
package com.eldero.android.product.rgapp.gm2;

public class SM2KeyPair {
    private byte[] publicKeyX;
    private byte[] publicKeyY;
    private byte[] privateKey;
    private byte[] publicKey;

    /**
     *
     * @param publicKeyX publicKeyX
     * @param publicKeyY publicKeyY
     * @param privateKey privateKey
     * @param publicKey publicKey
     */
    public SM2KeyPair(byte[] publicKeyX, byte[] publicKeyY, byte[] privateKey, byte[] publicKey) {
        // The arrays are stored as given and the getters return them unchanged, so later writes
        // through any reference show up in every holder.
        this.publicKeyX = publicKeyX;
        this.publicKeyY = publicKeyY;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }


    public byte[] getPublicKey() {
        return publicKey;
    }

    public byte[] getPublicKeyX() {
        return publicKeyX;
    }

    public byte[] getPublicKeyY() {
        return publicKeyY;
    }
}
