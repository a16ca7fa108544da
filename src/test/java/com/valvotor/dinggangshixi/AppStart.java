package com.valvotor.dinggangshixi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (mvn -q test -Dtest=AppStart): starts the school-server stand-in and points the
 * proxy setting at it, launches the manifest's launcher activity as a phone
 * would, lets the splash delay pass, and prints the screen then shown with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Screens.server();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app);
        // Takes the first activity the manifest declares for MAIN/LAUNCHER; if none is declared,
        // get(0) throws IndexOutOfBoundsException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        // Makes the intent explicit, so exactly the resolved activity starts, as the home screen
        // would start it.
        launch.setClassName(app, launcher.activityInfo.name);
        Activity screen = Screens.follow(Screens.open(launch), 3);
        System.out.println("On screen: " + screen.getClass().getSimpleName());
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
