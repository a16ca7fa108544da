package com.valvotor.dinggangshixi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.server.SchoolServer;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: opens screens as the app starts them, lets time pass, reads what a screen shows.
 */
public final class Screens {

    /** What a failing server sends where JSON belongs. */
    public static final String ERROR_PAGE = "<html><body><h1>500 Internal Server Error</h1></body></html>";

    /**
     * Kept across tests in the JVM, so the server starts only once.
     */
    private static SchoolServer server;

    private Screens() {
    }

    /**
     * Starts the school-server stand-in once, points the proxy setting at it, reloads its seed.
     * Also drops what earlier tests left in the process: the screens subscribed to the event
     * bus (they are never destroyed) and a tap that is still being ignored.
     */
    public static SchoolServer server() throws Exception {
        if (server == null) {
            server = new SchoolServer();
        }
        server.useAsProxy();
        server.reset();
        // Clearing the default instance makes the next getDefault build a new bus. Screens from
        // earlier tests are never destroyed and would otherwise still get events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The debounce flag is static; a test that ends before the looper re-enables it would make
        // the first tap of the next test do nothing.
        Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.set(null, true);
        return server;
    }

    /** Stores what a login of the seed's user stores (school 10001, password 123456). */
    public static void signIn(String type, String account, String name) {
        UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
        prefs.setSchoolName("示例职业技术学院");
        prefs.setSchoolCode("10001");
        prefs.setAccount(account);
        prefs.setPassword("123456");
        prefs.setUserType(type);
        prefs.setName(name);
        prefs.setSchoolYear(SchoolServer.schoolYear());
    }

    /**
     * Taps a view of the screen, then runs the main looper (ButterKnife's click listeners
     * ignore further taps until the looper has run).
     */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // The debounce re-enable is posted to the main looper, so without this idle a second click
        // in the same test is swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms give about ten seconds of real waiting before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // Only explicit intents reach here; an intent with no component would throw.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen as the app starts it, with no extras. */
    public static Activity open(Class<? extends Activity> screen) throws ClassNotFoundException {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Waits until the screen starts another app screen (the system's permission prompts are
     * passed over), then opens that one.
     */
    public static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // Intents with no component are the system's permission prompts. Every intent drained
            // before the app screen is lost to later calls.
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        // This is reached only when waitFor saw an app screen, so started[0] is not null.
        return open(started[0]);
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Lets the given seconds pass, then opens each app screen started meanwhile (the system's
     * permission prompts are passed over); returns the last.
     */
    public static Activity follow(Activity from, int seconds) throws ClassNotFoundException {
        // This advances the looper's clock, so delayed posts within the given seconds run without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Activity screen = from;
        Intent next;
        // This reads the application's queue rather than the from screen's, so it also catches
        // screens started by ones opened in this loop.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            screen = open(next);
            // Lets the screen just opened post its own starts before the next read of the queue.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    /** The texts (or, for an empty field, its hint) of the shown text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and everything under them are left out, so text in a gone section never
        // matches.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString());
            } else if (view instanceof EditText && text.getHint() != null) {
                // The brackets keep a hint from being taken for typed text.
                texts.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
