package sdk.client.core;

import android.content.Context;

/**
 * Stand-in for an outside SDK's entry point that the login screen configures; it only holds the
 * mode it is given.
 */
public class SdkManager {

    private static SdkManager instance;

    private int mode;

    public static synchronized SdkManager getInstance(Context context) {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
