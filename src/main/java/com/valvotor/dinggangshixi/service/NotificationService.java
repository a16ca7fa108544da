/*
 * A started Android service that posts a status-bar notification about a second after each start
 * request. onStartCommand fetches the NotificationManager and creates a Notification.Builder and a
 * PendingIntent that opens BaseActivity. It then starts a worker thread that reads those fields,
 * sleeps one second, and posts the text from getMessage when that text is non-empty.
 */
package com.valvotor.dinggangshixi.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valvotor.dinggangshixi.Activity.BaseActivity;
import com.valvotor.dinggangshixi.R;

public class NotificationService extends Service {

    private NotificationThread thread = null;
    private Intent intent = null;
    private PendingIntent pendingIntent = null;
    private int period = 1000;
    private Notification notification = null;
    private Notification.Builder builder;
    private NotificationManager notificationManager = null;
    private PendingIntent contentIntent;

    class NotificationThread extends Thread {
        public boolean running = true;

        @Override
        public void run() {
            try {
                // Waits once before posting; an interrupt during the wait skips the notification.
                Thread.sleep(1000);
                String message = getMessage();
                if (message != null && !"".equals(message)) {

                    builder.setContentTitle("Bmob Test");
                    builder.setContentText(message);   // 新的消息内容
                    builder.setSmallIcon(R.mipmap.ic_launcher);
                    builder.setContentIntent(contentIntent);
                    Notification notification1 = builder.getNotification();
                    // Auto-cancel removes the notification when it is tapped, and the fixed id 1
                    // makes each new post replace the previous one rather than add another.
                    notification1.flags |= Notification.FLAG_AUTO_CANCEL;
                    // 设置 notificationManager 的 通知id(自定义的),与显示的notification
                    notificationManager.notify(1, notification1);

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public String getMessage() {
        // 默认返回固定消息
        return "NEWS!";
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service can only be started.
        return null;
    }

    @Override
    public void onDestroy() {
        thread.running = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //手机通知
        notification = new Notification();
        notification.icon = R.drawable.icon;
        notification.tickerText = "新消息";
        notification.defaults = Notification.DEFAULT_SOUND;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        builder = new Notification.Builder(this);// 获取 Notification实例
        contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, BaseActivity.class), 0);// 点击通知后的动作，这里是转调到 BaseActivity
        // The manager, builder and contentIntent must be assigned before thread.start(), which
        // makes them visible to the worker thread; starting earlier would let run() see null
        // fields.
        thread = new NotificationThread();
        thread.running = true;
        // Each start request creates and starts another thread, so repeated starts post repeated
        // notifications, all under id 1.
        thread.start();

        return super.onStartCommand(intent, flags, startId);
    }
}
