/*
 * Base activity that hosts a web page; subclasses supply the layout, URL and JavaScript bridge
 * setup. onCreate wires these in a fixed order. First the layout is set and initView runs. Next
 * the web view is attached to R.id.web_container and loads getUrl(). setJsObject runs last, so it
 * can use mAgentWeb.
 */
package com.cymero.cloudjw.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.cymero.cloudjw.R;
import com.just.agentweb.AgentWeb;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class BaseWeb extends Activity {
    protected AgentWeb mAgentWeb;
    /**
     * One bridge object per activity, returned by getmCloudJsInterFace.
     */
    private final CloudJsInterFace mCloudJsInterFace = new CloudJsInterFace();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutView());
        initView();
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById(R.id.web_container), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getUrl());
        setJsObject();
    }

    /**
     * Optional hook that runs after the layout is set but before the web view exists.
     */
    protected void initView() {
    }

    public AgentWeb getmAgentWeb() {
        return mAgentWeb;
    }

    public CloudJsInterFace getmCloudJsInterFace() {
        return mCloudJsInterFace;
    }

    protected abstract int getLayoutView();

    protected abstract String getUrl();

    protected abstract void setJsObject();

    protected abstract void onRefreshListener(RefreshLayout refreshLayout);
}
