package com.baidu.autoupdatesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the app-store update service: there is no such service here, so the check finds
 * no update and reports that on the main thread.
 */
public class BDAutoUpdateSDK {

    /**
     * Always reports no update; the SDK checks online.
     */
    public static void uiUpdateAction(Context context, final UICheckUpdateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onNoUpdateFound();
                callback.onCheckComplete();
            }
        });
    }
}
