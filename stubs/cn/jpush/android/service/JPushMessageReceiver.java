// Stand-in for the JPush SDK; no push server.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    /**
     * Empty in this stub; the SDK's receiver dispatches broadcasts to these callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) { }

    public void onMessage(Context context, CustomMessage customMessage) { }

    public void onRegister(Context context, String registrationId) { }

    public void onCommandResult(Context context, CmdMessage cmdMessage) { }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) { }
}
