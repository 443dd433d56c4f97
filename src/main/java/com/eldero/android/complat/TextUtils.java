/*
 * Finds a local IPv4 address by walking every network interface and its addresses, and returns ""
 * when none qualifies.
 */
package com.eldero.android.complat;

import android.app.Activity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Text about the device that requests carry.
 */
public class TextUtils {

    private TextUtils() {
    }

    /** The device's first IPv4 address that is not the loopback one, "" without one. */
    public static String getLocalIPAddress(Activity activity) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the device has no interfaces, hence the
            // null check.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // The first IPv4 address that is not loopback wins, and IPv6 addresses are
                    // skipped. With several interfaces, which one wins depends on the order the
                    // system lists them in.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure to list interfaces is treated like having no address.
            return "";
        }
        return "";
    }
}
