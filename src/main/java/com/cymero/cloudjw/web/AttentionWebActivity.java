/*
 * Shows a web page in a BaseWeb-based screen. The address comes from the "url" intent extra, and
 * the shared JavaScript interface is exposed to the page as "bd". Key presses go to the web view
 * before the activity, and the back icon closes the screen. The activity registers itself as the
 * interface's JavaScript callback.
 */
package com.cymero.cloudjw.web;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.cymero.cloudjw.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import es.dmoral.toasty.Toasty;

public class AttentionWebActivity extends BaseWeb implements CloudJsInterFace.JsLoadCallBack, View.OnClickListener {
    private Button mWebAttention;
    @Override
    public void onJsCall(String Js, int tag) {

    }

    @Override
    protected void onRefreshListener(RefreshLayout refreshLayout) {

    }

    @Override
    protected void initView() {
        super.initView();
        checkParam();
        mWebAttention = findViewById(R.id.bt_web_attention);

        findViewById(R.id.iv_attention_back).setOnClickListener(this);
        getmCloudJsInterFace().setOnJsCall(this);

    }

    @Override
    protected String getUrl() {
        String url = getIntent().getStringExtra("url");
        // Both null and an empty string are rejected. finish() only schedules the close, so the
        // bad value is still returned to the caller.
        if("".equals(url) || url==null){
            Toasty.normal(this,"地址不合法").show();
            finish();
        }

        return url;


    }



    @Override
    protected void setJsObject() {
        // Page scripts reach the interface object under the global name "bd".
        getmAgentWeb().getJsInterfaceHolder().addJavaObject("bd", getmCloudJsInterFace());
    }

    private void checkParam() {
        Uri data = getIntent().getData();
        if (data!=null){
            //全网址
            String url = data.toString();
            //协议
            String scheme = data.getScheme();
            //域名
            String host   = data.getHost();
            //端口号
            int port   = data.getPort();
            //虚拟路径
            String path   = data.getPath();
            //路径参数
            String herfUrl   = data.getQueryParameter("herfUrl");

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Default activity handling runs only when AgentWeb doesn't consume the key, so Back is
        // offered to the web view first.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_attention_web;
    }

    @Override
    public void onClick(View v) {
    // Only the back icon has an action; clicks on any other view fall through and do nothing.
    switch (v.getId()){
        case R.id.iv_attention_back:
            finish();
            break;
            default:
                break;
    }
    }
}
