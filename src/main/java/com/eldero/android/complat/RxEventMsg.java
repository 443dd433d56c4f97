/*
 * A mutable message envelope for RxBus that holds an int code, a String uri and a typed payload.
 * Code and uri start as EMPTY (0) and EMPTY_URI, so a message keyed on only one of them still has
 * a known value in the other for RxBus's equality filter.
 */
package com.eldero.android.complat;

public class RxEventMsg<T> {

    /**
     * 0 and the empty string act as the "not used" key values; RxBus.toObservable(int) and
     * toObservable(String) fill in the other key with them.
     */
    public static final int  EMPTY     = 0;
    public static final String EMPTY_URI = "";

    public int    code = EMPTY;
    public String uri  = EMPTY_URI;
    public T content;

    public RxEventMsg() {}

    public RxEventMsg(T content) { this.content = content;}

    public RxEventMsg(String uri) { this.uri = uri; }

    public RxEventMsg(String uri, T content) {
        this.uri = uri;
        this.content = content;
    }

    public RxEventMsg(int code) { this.code = code; }

    public RxEventMsg(int code, T content) {
        this.code = code;
        this.content = content;
    }

    public RxEventMsg(int code, String uri) {
        this.code = code;
        this.uri = uri;
    }

    public RxEventMsg(int code, String uri, T content) {
        this.code = code;
        this.uri = uri;
        this.content = content;
    }

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getUri() { return uri; }

    public void setUri(String uri) { this.uri = uri; }

    public T getContent() { return content; }

    public void setContent(T content) { this.content = content; }
}
