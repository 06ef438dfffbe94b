/*
 * Receives JPush callbacks and turns them into app actions. A custom message's JSON extra is
 * parsed into BasePushBean and dispatched by its type. Depending on the type, it opens the
 * payment-code screen, speaks a recent payment amount, posts a system notification that reopens
 * MainActivity, or starts MainActivity with an offline message. A tapped notification's extras are
 * parsed the same way and open MainActivity with both the bean and the raw JSON. Any exception
 * while parsing or dispatching is caught and printed, so a malformed payload is dropped instead of
 * crashing the receiver.
 */
package com.cymero.cloudjw.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.cymero.cloudjw.activity.MainActivity;
import com.cymero.cloudjw.activity.PayMentCodeActivity;
import com.cymero.cloudjw.app.BdApplication;
import com.cymero.cloudjw.model.BasePushBean;
import com.cymero.cloudjw.model.bean.DzcpBean;
import com.cymero.cloudjw.utils.constants.Constants;
import com.cymero.cloudjw.utils.constants.ShareConstantsValue;
import com.cymero.cloudjw.utils.voice.VoicePlay;
import com.orhanobut.logger.Logger;

public class JpushRecevier extends JPushMessageReceiver {
    private static final String TAG = "JpushRecevier";
    private NotificationManager nm;
    /**
     * 接收自定义消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Logger.t(TAG).d(customMessage.toString());
        // A null message is ignored inside handleMessage, after super has already run.
        handleMessage(customMessage,context);


    }



    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        // Only logs the string passed on registration; nothing is stored.
        Logger.t(TAG).d(s);

    }


    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
    }

    /**
     * 通知栏消息点击的回调
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // Opening MainActivity happens before logging, so a null message still reaches the
        // toString call below.
        handleNotice(notificationMessage,context);
        Logger.t(TAG).d(notificationMessage.toString());
    }


    /**
     * 处理通知消息
     */
    private void handleNotice(NotificationMessage notificationMessage,Context context) {
        if (notificationMessage == null) {
            return;
        }
        String extra = notificationMessage.notificationExtras;
        try {
            BasePushBean basePushBean = JSON.parseObject(extra, BasePushBean.class);

            // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to
            // start from it; SINGLE_TOP reuses a MainActivity already on top.
            Intent intent =new Intent(BdApplication.getAppContext(), MainActivity.class);
            intent .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("pushBean",basePushBean);
            // Both the parsed bean and the original JSON string are passed, so MainActivity can
            // read fields the bean does not map.
            intent.putExtra("pushData",extra);
            BdApplication.getAppContext().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理自定义消息
     */
    private void handleMessage(CustomMessage customMessage,Context context) {
        if (customMessage == null) {
            return;
        }
        String extra = customMessage.extra;
        try {
            BasePushBean bean = JSON.parseObject(extra,BasePushBean.class);
            // A null bean or a null type throws here and lands in the catch; a type matching none
            // of the branches is silently ignored.
            if (bean.getType().equals("dzcp_qrcode"))
            {
                Intent pmIntent = new Intent(context, PayMentCodeActivity.class);
                pmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Only the extras part is re-serialized to JSON for the payment screen.
                pmIntent.putExtra("payData", JSON.toJSONString(bean.getExtras()));
                context.startActivity(pmIntent);
            }
            else if (bean.getType().equals("dzcp"))
            {
                // The same extra is parsed a second time as DzcpBean to get typed time and money
                // fields.
                DzcpBean dzcpBean=  JSON.parseObject(extra,DzcpBean.class);
                long nowTime = System.currentTimeMillis();
                // The time is treated as epoch milliseconds; a non-numeric value throws
                // NumberFormatException, which the catch absorbs.
                long payTime =  Long.parseLong(dzcpBean.getExtras().getTime());

                // 只播报5分钟以内的收款
                long minutes = (nowTime - payTime) / (1000 * 60);
                // Integer division truncates: a payment 299000 ms old gives 4 and is spoken, while
                // one 300000 ms old gives 5 and is not. A future timestamp gives a negative value
                // and is also spoken. The user must be logged in as well.
                if (minutes < 5 && ShareConstantsValue.getInstance().getIsLogin()) {
                    VoicePlay.with(BdApplication.getAppContext()).play(dzcpBean.getExtras().getMoney(), false);
                }
            }
            else if (bean.getType().equals("cms_app") ||bean.getType().equals("cms_fans")||bean.getType().equals("1")||bean.getType().equals("2"))
            {
                Intent intent =new Intent(BdApplication.getAppContext(), MainActivity.class);
                intent .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pushBean",bean);
                intent.putExtra("pushData",extra);
                // The request code comes from the current time cast to int, so each notification
                // gets its own PendingIntent. FLAG_UPDATE_CURRENT replaces the extras if a code
                // ever repeats.
                PendingIntent pd = PendingIntent.getActivity(BdApplication.getAppContext(), (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationManager notificationManager =
                        (NotificationManager) BdApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

                // On Android 8.0 and later a notification needs an existing channel; recreating
                // channel "6" on every message is harmless because an existing channel is kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("6", "云上恩施", NotificationManager.IMPORTANCE_HIGH);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }

                Notification noti = new NotificationCompat.Builder(context)
                        // 设置状态栏中的小图片
                        .setSmallIcon(Constants.APP_ICON, 10000)
                        .setTicker(customMessage.title)
                        .setChannelId("6")
                        // 设置通知标题
                        .setContentTitle(customMessage.title)
                        // 设置通知内容
                        .setContentText(customMessage.message)
                        .setContentIntent(pd) // 设置PendingIntent
                        .build();
                // Auto-cancel removes the notification once it is tapped.
                noti.flags |= Notification.FLAG_AUTO_CANCEL;
                // The time-based id keeps successive notifications from replacing one another.
                notificationManager.notify((int) System.currentTimeMillis(), noti);
            }else if (bean.getType().equals("uums"))
            {
                // CLEAR_TOP drops any activities above MainActivity, so the message text under
                // "offline" is delivered to it directly.
                Intent intent =new Intent(context, MainActivity.class);
                intent .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("offline",customMessage.message);
                BdApplication.getAppContext().startActivity(intent);
            }




        } catch (Exception e) {

            e.printStackTrace();
        }


    }





}
