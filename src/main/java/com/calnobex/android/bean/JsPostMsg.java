package com.calnobex.android.bean;

/**
 * A message posted by a web page; method names what happened.
 */
public class JsPostMsg {
    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
