package com.baidu.autoupdatesdk;

/**
 * Stand-in for the update service's callback (the real SDK is not served by any registry).
 */
public interface UICheckUpdateCallback {

    void onNoUpdateFound();

    void onCheckComplete();
}
