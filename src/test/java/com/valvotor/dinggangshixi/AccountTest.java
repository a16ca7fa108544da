package com.valvotor.dinggangshixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valvotor.dinggangshixi.Activity.LoginActivity;
import com.valvotor.dinggangshixi.Activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account jobs: start, choose a school, log in, auto-login, change password, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void freshInstallReachesLoginWithBindSchoolPrompt() throws Exception {
        Activity screen = Screens.follow(Screens.open(
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)), 3);
        assertTrue(screen instanceof LoginActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.screen_login_CustomPopup_bdxx).getVisibility());
    }
}
