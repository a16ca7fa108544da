/*
 * Robolectric tests that drive the account screens against the SchoolServer from Screens.server().
 * They cover first launch, choosing a school from the indexed list, login validation, per-type
 * tabs, auto-login from stored credentials, changing the password and logging out. Tests set up
 * the stored user through Screens and UserPrefs, open screens, click views by id and follow the
 * started activities. They then check toasts, field errors, the stored preferences and the
 * requests the server recorded.
 */
package com.valvotor.dinggangshixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvotor.dinggangshixi.Activity.BaseActivity;
import com.valvotor.dinggangshixi.Activity.LoginActivity;
import com.valvotor.dinggangshixi.Activity.RegisteActivity;
import com.valvotor.dinggangshixi.Activity.WelcomeActivity;
import com.valvotor.dinggangshixi.Activity.XgmmActivity;
import com.valvotor.dinggangshixi.Bean.Schoolinfo;
import com.valvotor.dinggangshixi.Fragment.CqxxActivity;
import com.valvotor.dinggangshixi.Fragment.KaoQinActivity;
import com.valvotor.dinggangshixi.Fragment.RiZhiActivity;
import com.valvotor.dinggangshixi.Fragment.RzpyActivity;
import com.valvotor.dinggangshixi.Fragment.WoFragment;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.server.SchoolServer;
import com.valvotor.dinggangshixi.ui.FancyIndexer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The account jobs: start, choose a school, log in, auto-login, change password, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Opened on the same application context the screens use, so assertions read exactly the
     * values the app stored.
     */
    private final UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server handle before each test; answerNext scripts its next reply and requests()
        // exposes what was sent to it.
        server = Screens.server();
    }

    /**
     * Sets the text directly on the field, without key events, before a button is clicked.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void freshInstallReachesLoginWithBindSchoolPrompt() throws Exception {
        // Following three started screens from the welcome screen must end on login with the
        // bind-school popup shown.
        Activity screen = Screens.follow(Screens.open(WelcomeActivity.class), 3);
        assertTrue(screen instanceof LoginActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.screen_login_CustomPopup_bdxx).getVisibility());
    }

    @Test
    public void chooseSchoolFromSortedSearchableIndexedList() throws Exception {
        Activity login = Screens.open(LoginActivity.class);
        Screens.click(login, R.id.screen_login_CustomPopup_bdxx_btn_Qr);
        Activity registe = Screens.next(login);
        assertTrue(registe instanceof RegisteActivity);
        ListView list = registe.findViewById(R.id.screen_regist_list);
        // The test waits until both schools have arrived before reading the list.
        Screens.waitFor(() -> list.getAdapter().getCount() == 2);
        // Item 0 being the B-initial school shows the list is ordered by initial letter.
        assertEquals("北方信息工程学院", ((Schoolinfo) list.getAdapter().getItem(0)).getXxmc());
        List<String> texts = Screens.texts(registe);
        int first = texts.indexOf("B");
        // The view texts hold a letter header before each group, so the slice from "B" reads
        // header, school, header, school.
        assertEquals(List.of("B", "北方信息工程学院", "S", "示例职业技术学院"), texts.subList(first, first + 4));

        // Typing a search term narrows the list to its one match; clearing the field restores
        // both.
        type(registe, R.id.screen_regist_edit_ss, "示例");
        assertEquals(1, list.getAdapter().getCount());
        type(registe, R.id.screen_regist_edit_ss, "");
        assertEquals(2, list.getAdapter().getCount());

        FancyIndexer indexer = registe.findViewById(R.id.screen_regist_FancyIndexer);
        // Vertical centre of row 19 when the indexer is split into 27 equal rows. Row 0 is "#", as
        // the later touch at y=1 shows, so row 19 is S.
        float letterS = (19 + 0.5f) * indexer.getHeight() / 27;
        long now = SystemClock.uptimeMillis();
        indexer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, indexer.getWidth() - 5, letterS, 0));
        // Touching S must move the list selection to the S school at position 1.
        assertEquals(1, list.getSelectedItemPosition());
        indexer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, indexer.getWidth() - 5, 1, 0));
        // drawn lists the selected letter twice, so a touch at the top yields "#" in the first two
        // places.
        assertEquals(List.of("#", "#"), drawn(indexer).subList(0, 2));
        indexer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, indexer.getWidth() - 5, 1, 0));
        Canvas frame = new Canvas(Bitmap.createBitmap(indexer.getWidth(), indexer.getHeight(), Bitmap.Config.ARGB_8888));
        // Fifty 100 ms steps advance five seconds, drawing a frame after each so any draw-driven
        // animation can progress; afterwards the indexer must draw no letters at all.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            registe.getWindow().getDecorView().draw(frame);
        }
        assertEquals(List.of(), drawn(indexer));

        // Picking the second school must close the list screen, show its name on login and store
        // its school code.
        list.getAdapter().getView(1, null, list).findViewById(R.id.textView_school_name).performClick();
        assertTrue(registe.isFinishing());
        assertEquals("示例职业技术学院", ((TextView) login.findViewById(R.id.register_tv)).getText().toString());
        assertEquals("10001", prefs.getSchoolCode());
    }

    /** The letters that the indexer draws now, in drawing order (the selected one twice). */
    private static List<String> drawn(View indexer) {
        // Robolectric's shadow canvas records each drawText call, and the recorded texts are read
        // back here as the drawn letters.
        Canvas canvas = new Canvas(Bitmap.createBitmap(indexer.getWidth(), indexer.getHeight(), Bitmap.Config.ARGB_8888));
        indexer.draw(canvas);
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            letters.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        return letters;
    }

    @Test
    public void loginChecksItsFieldsTheSchoolAndThePassword() throws Exception {
        Activity login = Screens.open(LoginActivity.class);
        type(login, R.id.login_user2, "S001");
        type(login, R.id.login_password, "123456");
        // Login is refused with a toast before any school is bound, even with both fields filled.
        Screens.click(login, R.id.login_tv);
        assertEquals("请先绑定学校", ShadowToast.getTextOfLatestToast());

        Screens.signIn("STU", "", "");
        prefs.removePassword();
        login = Screens.open(LoginActivity.class);
        // With the stored password removed, one click on the empty fields must set both field
        // errors.
        Screens.click(login, R.id.login_tv);
        assertEquals("请输入账号", ((EditText) login.findViewById(R.id.login_user2)).getError().toString());
        assertEquals("请输入密码", ((EditText) login.findViewById(R.id.login_password)).getError().toString());

        type(login, R.id.login_user2, "S001");
        type(login, R.id.login_password, "654321");
        Screens.click(login, R.id.login_tv);
        Screens.waitForToast("账号或密码错误");
        // A rejected login must not store the password that was typed.
        assertNull(prefs.getPassword());
    }

    @Test
    public void loginOpensTheTabsOfTheUserType() throws Exception {
        // Students and teachers get the same first and last tab labels but different middle tabs.
        assertEquals(List.of("首页", "考勤", "日志", "我"), logIn("S001", "张三", "STU",
                KaoQinActivity.class, RiZhiActivity.class));
        assertEquals(List.of("首页", "出勤信息查看", "日志评阅", "我"), logIn("T001", "王老师", "TEA",
                CqxxActivity.class, RzpyActivity.class));
    }

    /** Logs in as the given seed user, checks what is stored and the tab fragments; returns the tab labels. */
    private List<String> logIn(String account, String name, String type, Class<?> tab2, Class<?> tab3) throws Exception {
        Screens.signIn(type, "", "");
        prefs.removePassword();
        Activity login = Screens.open(LoginActivity.class);
        type(login, R.id.login_user2, account);
        type(login, R.id.login_password, "123456");
        Screens.click(login, R.id.login_tv);
        Activity base = Screens.next(login);
        assertTrue(base instanceof BaseActivity);
        assertEquals(type, prefs.getUserType());
        assertEquals(name, prefs.getName());
        assertEquals("123456", prefs.getPassword());
        // The password must be stored locally after success, yet never appear in plain form in any
        // recorded request.
        assertFalse(server.requests().toString().contains("123456"));
        int[] tabs = {R.id.tab_layout_2, R.id.tab_layout_3, R.id.tab_layout_4};
        Class<?>[] fragments = {tab2, tab3, WoFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // Tabs 2 to 4 are clicked in turn, and after each click the first visible fragment
            // must be the expected one.
            Screens.click(base, tabs[i]);
            assertEquals(fragments[i], shownFragment(base).getClass());
        }
        List<String> labels = new ArrayList<>();
        for (int label : new int[]{R.id.tab_text_1, R.id.tab_text_2, R.id.tab_text_3, R.id.tab_text_4}) {
            labels.add(((TextView) base.findViewById(label)).getText().toString());
        }
        return labels;
    }

    private static Fragment shownFragment(Activity base) {
        // Returns the first fragment that is not hidden, or null when every fragment is hidden.
        for (Fragment fragment : base.getFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void recreatedTabsShowOneTabAtATime() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        // An ActivityController is used so the activity can be recreated. After recreation and a
        // tab click exactly one tab fragment may be visible, so restored fragments must not stay
        // shown.
        ActivityController<BaseActivity> base = Robolectric.buildActivity(BaseActivity.class).setup();
        Screens.click(base.get(), R.id.tab_layout_3);
        base.recreate();
        Screens.click(base.get(), R.id.tab_layout_4);
        long shown = base.get().getFragmentManager().getFragments().stream().filter(tab -> !tab.isHidden()).count();
        assertEquals(1, shown);
        assertEquals(WoFragment.class, shownFragment(base.get()).getClass());
    }

    @Test
    public void autoLoginOpensTheTabsOrTheLoginScreenWithTheError() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        // Valid stored credentials let the welcome screen log in on its own and open the tabs.
        assertTrue(afterWelcome() instanceof BaseActivity);

        prefs.setPassword("000000");
        // A wrong stored password sends the user to login with the server's error toast.
        assertTrue(afterWelcome() instanceof LoginActivity);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        // A 500 reply to the login action must end on login with the server-error toast instead.
        server.answerNext("wap/userLogin.action", 500, "");
        assertTrue(afterWelcome() instanceof LoginActivity);
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
    }

    /** Lets WelcomeActivity's second pass, then opens the screen that it starts. */
    private static Activity afterWelcome() throws Exception {
        Activity welcome = Screens.open(WelcomeActivity.class);
        // Advancing the main looper by one second lets the welcome screen's delayed step run
        // before the started screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Screens.next(welcome);
    }

    @Test
    public void changePasswordChecksThenStoresTheNewOne() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        Activity base = Screens.open(BaseActivity.class);
        Screens.click(base, R.id.tab_layout_4);
        Screens.click(base, R.id.wo_layout_xgmm);
        Activity xgmm = Screens.next(base);
        assertTrue(xgmm instanceof XgmmActivity);

        Screens.click(xgmm, R.id.screen_xgmm_text_qr);
        assertEquals("原密码不能为空", ((EditText) xgmm.findViewById(R.id.screen_xgmm_edit_dqmm)).getError().toString());
        // Each row gives old, new and confirm values and the toast they must produce: wrong old
        // password, mismatched confirmation, new equal to old.
        String[][] wrong = {{"111111", "654321", "654321", "原密码输入错误"},
                {"123456", "654321", "654322", "两次输入的密码不一致"},
                {"123456", "123456", "123456", "新密码不能与原密码相同"}};
        for (String[] entry : wrong) {
            type(xgmm, R.id.screen_xgmm_edit_dqmm, entry[0]);
            type(xgmm, R.id.screen_xgmm_edit_xmm, entry[1]);
            type(xgmm, R.id.screen_xgmm_edit_qrmm, entry[2]);
            Screens.click(xgmm, R.id.screen_xgmm_text_qr);
            assertEquals(entry[3], ShadowToast.getTextOfLatestToast());
        }
        // The old-password field still holds the value from the last row, so only new and confirm
        // are retyped for the successful change.
        type(xgmm, R.id.screen_xgmm_edit_qrmm, "654321");
        type(xgmm, R.id.screen_xgmm_edit_xmm, "654321");
        Screens.click(xgmm, R.id.screen_xgmm_text_qr);
        Screens.waitForToast("修改成功");
        assertEquals("654321", prefs.getPassword());
        // Neither the old nor the new password may appear in plain form in the recorded requests.
        assertFalse(server.requests().toString().matches(".*(123456|654321).*"));

        // Putting the old password back locally must now fail auto-login, which shows that the
        // server accepted the new one.
        prefs.setPassword("123456");
        Screens.follow(Screens.open(WelcomeActivity.class), 1);
        Screens.waitForToast("账号或密码错误");
    }

    @Test
    public void logOutAsksThenForgetsThePassword() throws Exception {
        Screens.signIn("TEA", "T001", "王老师");
        Activity base = Screens.open(BaseActivity.class);
        Screens.click(base, R.id.tab_layout_4);
        Screens.click(base, R.id.wo_layout_zxdl);
        // Logging out first shows a confirmation popup; confirming clears the password, finishes
        // the tabs screen and opens login.
        assertEquals(View.VISIBLE, base.findViewById(R.id.screen_wo_CustomPopup_zxdl).getVisibility());
        Screens.click(base, R.id.screen_wo_CustomPopup_zxdl_btn_Qr);
        assertNull(prefs.getPassword());
        assertTrue(base.isFinishing());
        assertTrue(Screens.next(base) instanceof LoginActivity);
    }
}
