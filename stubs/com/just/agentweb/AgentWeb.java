// Stand-in for AgentWeb: a plain WebView.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb extends WebView {
    private AgentWeb(Activity activity) {
        super(activity);
        getSettings().setJavaScriptEnabled(true);
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
        parent.addView(this, params);
        return this;
    }

    /**
     * Adds no progress bar here, unlike the library's default indicator.
     */
    public AgentWeb useDefaultIndicator() { return this; }

    public AgentWeb createAgentWeb() { return this; }

    public AgentWeb ready() { return this; }

    public AgentWeb getJsInterfaceHolder() { return this; }

    public AgentWeb go(String url) {
        loadUrl(url);
        return this;
    }

    public void addJavaObject(String name, Object object) {
        addJavascriptInterface(object, name);
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        boolean back = keyCode == KeyEvent.KEYCODE_BACK && canGoBack();
        if (back) {
            goBack();
        }
        return back;
    }
}
