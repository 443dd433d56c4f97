/*
 * UserManager passes a request's extracted value to success, or the reason to failed.
 */
package com.eldero.android.product.data.local.user;

/** The answer of a UserManager request: its text, or why it failed. */
public interface DataCallback {

    void success(String data);

    void failed(String message);
}
