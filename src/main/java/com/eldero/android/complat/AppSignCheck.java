/*
 * Computes the SHA-1 fingerprint of the running app's first signing certificate as colon-separated
 * uppercase hex, and compares it with an expected value. Errors in the lookup, parsing and hashing
 * steps are printed rather than thrown, so a failed step yields an empty or null fingerprint,
 * which no trimmed non-empty expected value matches.
 */
package com.eldero.android.complat;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/*
* 获取app签名校验信息
* */
public class AppSignCheck {

    /**
     * toHexString sign-extends negative bytes, so only the last two digits are kept, and single
     * digits are zero-padded: {10, -1} gives "a" and "ffffffff", which become "0A:FF". An empty
     * array gives an empty string.
     */
    private static String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            if (i < (arr.length - 1)) str.append(':');
        }
        return str.toString();
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static String getCertificateSHA1Fingerprint() {
        // 由签名文件读出编码
        PackageManager pm = UtilsInit.getApp().getPackageManager();
        String packageName = UtilsInit.getApp().getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Signature[] signatures = (packageInfo == null || packageInfo.signatures == null) ? new Signature[0] : packageInfo.signatures;
        // An unsigned package has no certificate, so its fingerprint is "" and matches no sign.
        if (signatures.length == 0) return "";
        // Only the first signature is used, even when the package reports several.
        byte[] cert = signatures[0].toByteArray();
        // 解析证书
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            if (cf != null) {
                c = (X509Certificate) cf.generateCertificate(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String hexString = null;
        try {

            // 生成SHA1指纹的字符串表示
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // If the certificate could not be parsed, the empty array is formatted and an empty
            // string is returned; null is returned only when creating the SHA1 digest or
            // formatting throws.
            byte[] publicKey = new byte[0];
            if (c != null) {
                publicKey = md.digest(c.getEncoded());
            }
            hexString = byte2HexFormatted(publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hexString == null ? null : hexString.trim();
    }

    /**
     * 校验app SHA1是否和传入的SHA1相同
     */
    public static boolean isCheck(String appAddingList) {
        if (StringUtils.isEmpty(appAddingList)) {
            return false;
        }
        String appSHA1 = getCertificateSHA1Fingerprint();
        // Only the argument is trimmed, so it must match exactly, including uppercase letters and
        // colon separators.
        if (appAddingList.trim().equals(appSHA1)) {
            return true;
        }
        return false;
    }

}
