/*
 * Holds one JavaScript callback; setOnJsCall replaces any earlier one, and passing null clears it.
 */
package com.cymero.cloudjw.web;

public class CloudJsInterFace {
    private JsLoadCallBack mJsLoadCallBack;

    public void setOnJsCall(JsLoadCallBack jsLoadCallBack) {
        mJsLoadCallBack = jsLoadCallBack;
    }

    public interface JsLoadCallBack {
        void onJsCall(String Js, int tag);
    }
}
