/*
 * Drives the attendance screens with Robolectric against the SchoolServer from setUp, signing in
 * as a student or a teacher through Screens before opening BaseActivity or a screen it starts.
 * Student tests place the phone with moveTo, which sets the platform's last known GPS fix and the
 * address answered by the check-in fragment's geocoder. They then check what reaches the server's
 * attendance table, which holds three rows before any test check-in, and what My attendance lists.
 * Teacher tests pick students and dates, read the check-in list, and follow the contacts screen to
 * a dial intent. Error cases queue a one-off reply with answerNext and wait for the maintenance
 * toast, some after the activity is destroyed.
 */
package com.valvotor.dinggangshixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.valvotor.dinggangshixi.Activity.BaseActivity;
import com.valvotor.dinggangshixi.Activity.StuWdkqActivity;
import com.valvotor.dinggangshixi.Activity.XstxlActivity;
import com.valvotor.dinggangshixi.Activity.XzXsActivity;
import com.valvotor.dinggangshixi.Fragment.KaoQinActivity;
import com.valvotor.dinggangshixi.server.SchoolServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The attendance jobs: a student's check-in with its location, my attendance, a teacher's view of
 * the students' check-ins, the teacher's student contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /**
     * The three permissions the check-in tab needs; tests grant them to the application and echo
     * them back as the names in a permission-request result, whose results array has one slot per
     * name.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    /**
     * ISO yyyy-MM-dd strings computed once when the class loads; expected rows put them before the
     * times the server's existing check-ins carry, for example TODAY + " 00:00:00 ".
     */
    private static final String TODAY = LocalDate.now().toString();
    /**
     * Kept as a LocalDate so the teacher test can set a DatePicker to it year, month and day
     * apart.
     */
    private static final LocalDate DAY_BEFORE = LocalDate.now().minusDays(1);
    private static final String YESTERDAY = DAY_BEFORE.toString();
    /**
     * The address of the server's existing check-ins and the place checkInTab puts the phone at.
     */
    private static final String ZHONGGUANCUN = "北京市海淀区中关村大街1号";

    /**
     * Obtained in setUp before each test; tests read its tables and queue one-off replies on it
     * with answerNext.
     */
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
    }

    /**
     * The home count of check-ins reads 1 before and 2 after this check-in. The permissions are
     * not granted until the tab has asked, so the request is answered through the activity result
     * Robolectric uses for permission requests.
     */
    @Test
    public void checkInAsksForPermissionsThenSendsThePlaceAndCountsIt() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        Activity base = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        TextView count = base.findViewById(R.id.screen_home_item_kqcs);
        Screens.waitFor(() -> count.getText().toString().equals("1"));
        Screens.click(base, R.id.tab_layout_2);
        // Called after the tab is shown, because moveTo only reaches the geocoder of a check-in
        // fragment already added to the activity.
        moveTo(base, 39.98, 116.31, "北京市海淀区科学院南路2号");
        // Showing the tab without the permissions started the permission-request activity for a
        // result; its intent is needed to answer it.
        Intent asked = shadowOf(base).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The results array is three zeros and PackageManager.PERMISSION_GRANTED is 0, so every
        // permission reads as granted; granting them on the application first keeps later
        // permission checks in line with that answer.
        shadowOf(base).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[3]));
        // Runs what the result handling posted to the main looper before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        Screens.click(base, R.id.btntj);
        TextView answer = base.findViewById(R.id.screen_CustomPopup_text);
        Screens.waitFor(() -> answer.getText().toString().equals("考勤成功"));
        assertEquals(View.VISIBLE, base.findViewById(R.id.screen_CustomPopup).getVisibility());
        Screens.waitFor(() -> count.getText().toString().equals("2"));
        // The table held three rows, so index 3 is the row this check-in added. Longitude goes in
        // lng and latitude in lat, the reverse of the order moveTo takes them.
        JsonObject sent = server.table("attendance").get(3);
        assertEquals(List.of("S001", "116.31", "39.98", "北京市海淀区科学院南路2号"), List.of(sent.get("xsxh").getAsString(),
                sent.get("lng").getAsString(), sent.get("lat").getAsString(), sent.get("check_place").getAsString()));
    }

    /**
     * The tab's activity is stopped while the phone moves from Zhongguancun to Shanghai and is
     * then restarted; the next check-in must carry the new address, and My attendance lists it
     * first, before the two earlier rows.
     */
    @Test
    public void checkInAfterLeavingTheTabSendsTheNewPlaceAndMyAttendanceListsIt() throws Exception {
        ActivityController<BaseActivity> controller = checkInTab();
        Activity base = controller.get();

        // Before the new check-in this student has two rows, today's then yesterday's.
        ActivityController<StuWdkqActivity> mine = openMyAttendance(base);
        assertEquals(List.of(TODAY + " 00:00:00 " + ZHONGGUANCUN, YESTERDAY + " 08:35:00 " + ZHONGGUANCUN),
                rows(mine.get().findViewById(R.id.fragment_kqck_list), R.id.kqfw_adapter_text_time, R.id.kqfw_adapter_text_address));
        controller.pause().stop();
        moveTo(base, 31.2, 121.5, "上海市浦东新区世纪大道100号");
        // The first My attendance screen is closed so the second openMyAttendance builds a newly
        // loaded list.
        mine.pause().stop().destroy();
        controller.restart().resume();

        Screens.click(base, R.id.tab_layout_2);
        Screens.click(base, R.id.btntj);
        TextView answer = base.findViewById(R.id.screen_CustomPopup_text);
        Screens.waitFor(() -> answer.getText().toString().equals("考勤成功"));
        List<String> rows = rows(openMyAttendance(base).get().findViewById(R.id.fragment_kqck_list),
                R.id.kqfw_adapter_text_address);
        assertEquals(List.of("上海市浦东新区世纪大道100号", ZHONGGUANCUN, ZHONGGUANCUN), rows);
    }

    /**
     * Without moveTo there is no last known location, so pressing the button shows the toast at
     * once, with no wait, and the table keeps its three rows.
     */
    @Test
    public void checkInWithoutALocationSaysSoAndSendsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Screens.signIn("STU", "S001", "张三");
        Activity base = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        Screens.click(base, R.id.tab_layout_2);
        Screens.click(base, R.id.btntj);
        assertEquals("定位失败，请检查是否有定位权限及开通网络", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.table("attendance").size());
    }

    /**
     * An error page with status 200 and then an empty body both end in the maintenance toast; the
     * second reply is handled after the activity was destroyed.
     */
    @Test
    public void checkInTellsOfAnErrorPageAlsoAfterTheUserLeft() throws Exception {
        ActivityController<BaseActivity> controller = checkInTab();
        Activity base = controller.get();
        // Queues the reply given to the next request for this action.
        server.answerNext("wap/submitCheckAttendance.action", 200, Screens.ERROR_PAGE);
        Screens.click(base, R.id.btntj);
        Screens.waitForToast("服务器正在维护");

        // Clears the recorded toasts so the second wait cannot be met by the first toast.
        ShadowToast.reset();
        server.answerNext("wap/submitCheckAttendance.action", 200, "");
        // The request is started and the activity destroyed before its reply is handled;
        // waitForToast then lets the reply arrive.
        base.findViewById(R.id.btntj).performClick();
        controller.pause().stop().destroy();
        Screens.waitForToast("服务器正在维护");
    }

    @Test
    public void myAttendanceReportsAnErrorPage() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        server.answerNext("wap/getCheckAttendance.action", 200, Screens.ERROR_PAGE);
        Screens.open(StuWdkqActivity.class);
        Screens.waitForToast("服务器正在维护");
    }

    /**
     * A failing student list (HTTP 500) and a failing check-in query (HTTP 500, then 200 with an
     * error page) each give the maintenance toast; afterwards the student picker still starts.
     */
    @Test
    public void teacherIsToldWhenTheServerFails() throws Exception {
        Screens.signIn("TEA", "T001", "王老师");
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        Activity base = controller.get();
        Screens.click(base, R.id.tab_layout_2);
        server.answerNext("wap/getStudentList.action", 500, "");
        Screens.click(base, R.id.screen_cqxx_student_layout);
        Screens.waitForToast("服务器正在维护");
        // One query per status, with toasts reset each time so each wait sees only its own toast.
        for (int status : new int[]{500, 200}) {
            ShadowToast.reset();
            server.answerNext("wap/getCheckAttendance.action", status, Screens.ERROR_PAGE);
            Screens.click(base, R.id.screen_cqxx_tj_text);
            Screens.waitForToast("服务器正在维护");
        }

        // No reply is queued now; the picker's start is recorded on base, so Screens.next finds it
        // after the activity is destroyed.
        Screens.click(base, R.id.screen_cqxx_student_layout);
        controller.pause().stop().destroy();
        assertTrue(Screens.next(base) instanceof XzXsActivity);
    }

    /**
     * The teacher ticks all, clears all, then picks only the first student; the query first lists
     * today's check-in, and after the start date moves back a day, yesterday's as well.
     */
    @Test
    public void teacherPicksStudentsAndDatesAndSeesTheirCheckIns() throws Exception {
        Screens.signIn("TEA", "T001", "王老师");
        Activity base = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        Screens.click(base, R.id.tab_layout_2);
        Screens.click(base, R.id.screen_cqxx_student_layout);
        Activity picker = Screens.next(base);
        assertTrue(picker instanceof XzXsActivity);
        ListView students = picker.findViewById(R.id.screen_xzxs_list);
        assertEquals(List.of("张三", "李四"), rows(students, R.id.stu_yzjck_adapter_text_time));
        // qx ticks every row and qc clears every tick; ticks reads each row's check image.
        Screens.click(picker, R.id.screen_xzxs_text_button_qx);
        assertEquals(List.of(true, true), ticks(students));
        Screens.click(picker, R.id.screen_xzxs_text_button_qc);
        assertEquals(List.of(false, false), ticks(students));
        // Tapping row 0's layout ticks only that student; qr then closes the picker and the name
        // appears on the attendance tab.
        students.getAdapter().getView(0, null, students).findViewById(R.id.stu_yzjck_adapter_layout).performClick();
        Screens.click(picker, R.id.screen_xzxs_text_button_qr);
        assertTrue(picker.isFinishing());
        assertEquals("张三", ((TextView) base.findViewById(R.id.screen_cqxx_student_text)).getText().toString());

        ListView list = base.findViewById(R.id.screen_cqxx_list);
        int[] fields = {R.id.cqxx_adapter_text_date, R.id.cqxx_adapter_text_xm, R.id.cqxx_adapter_text_xsxh,
                R.id.cqxx_adapter_text_address};
        Screens.click(base, R.id.screen_cqxx_tj_text);
        // The list has one header view, so a count of 2 means one check-in row.
        Screens.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(List.of(TODAY + " 00:00:00 张三 S001 " + ZHONGGUANCUN), rows(list, fields));

        Screens.click(base, R.id.screen_cqxx_date_last_text);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0 and LocalDate months from 1, hence the minus one; this
        // moves the start date back to yesterday.
        dialog.getDatePicker().updateDate(DAY_BEFORE.getYear(), DAY_BEFORE.getMonthValue() - 1, DAY_BEFORE.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(base, R.id.screen_cqxx_tj_text);
        // Count 3 is the header plus both check-ins, today's first.
        Screens.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(List.of(TODAY + " 00:00:00 张三 S001 " + ZHONGGUANCUN, YESTERDAY + " 08:35:00 张三 S001 " + ZHONGGUANCUN),
                rows(list, fields));
    }

    /**
     * The teacher's first home item opens the student contacts; these rows have no header views,
     * so count 2 means both students.
     */
    @Test
    public void teacherContactsShowPhoneGenderAndTodaysCheckInAndDial() throws Exception {
        Screens.signIn("TEA", "T001", "王老师");
        Activity base = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        GridView grid = base.findViewById(R.id.home_item_list);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.home_item_text_layout).performClick();
        Activity contacts = Screens.open(shadowOf(base).getNextStartedActivity());
        assertTrue(contacts instanceof XstxlActivity);
        ListView list = contacts.findViewById(R.id.screen_xstxl_list);
        Screens.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(List.of("[S001]张三 13900000001", "[S002]李四 13900000002"),
                rows(list, R.id.adapter_xstxl_text_xmxh, R.id.adapter_xstxl_text_dh));
        // S001 shows txl_nan and S002 txl_nv, read back through the resource id each drawable was
        // created from; both rows show the qian image.
        int[] icons = {R.drawable.txl_nan, R.drawable.txl_nv};
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.adapter_xstxl_image_tx)).getDrawable())
                    .getCreatedFromResId());
            assertEquals(View.VISIBLE, row.findViewById(R.id.adapter_xstxl_image_qian).getVisibility());
        }
        // Tapping the phone layout of row 1 starts ACTION_DIAL with S002's number, not a call.
        list.getAdapter().getView(1, null, list).findViewById(R.id.adapter_xstxl_layout_dh).performClick();
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    /**
     * Puts the phone at the place: the platform's last known location, and the address that the
     * Geocoder of the check-in tab's location client gives for it.
     */
    /** A student with location access on the check-in tab, located at Zhongguancun. */
    private static ActivityController<BaseActivity> checkInTab() throws Exception {
        // Granting before the screen opens means no permission request has to be answered here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Screens.signIn("STU", "S001", "张三");
        // Built through a controller so callers can pause, stop, restart or destroy the activity
        // themselves.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        Screens.click(controller.get(), R.id.tab_layout_2);
        // Placed after the tab is shown, since only an existing check-in fragment's geocoder can
        // be set.
        moveTo(controller.get(), 39.9, 116.3, ZHONGGUANCUN);
        // Advances the main looper's clock two seconds and runs what falls due, so work the tab
        // delays runs before the caller continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return controller;
    }

    private static void moveTo(Activity base, double latitude, double longitude, String address) throws Exception {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // The shadow LocationManager hands this fix back from getLastKnownLocation for the GPS
        // provider.
        shadowOf(base.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address place = new Address(Locale.CHINA);
        place.setAddressLine(0, address);
        // The location client keeps its Geocoder in a private field, so reflection reaches it;
        // setFromLocation makes that Geocoder answer its lookups with this one address.
        Field geocoder = AMapLocationClient.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        // Only KaoQinActivity fragments already added to the activity are reached, so callers open
        // the check-in tab first.
        for (Fragment tab : base.getFragmentManager().getFragments()) {
            if (tab instanceof KaoQinActivity) {
                shadowOf((Geocoder) geocoder.get(((KaoQinActivity) tab).locationClient)).setFromLocation(List.of(place));
            }
        }
    }

    /**
     * Goes to the fourth tab and taps My attendance; the started intent is built into a controller
     * so tests can later pause and destroy that screen.
     */
    private static ActivityController<StuWdkqActivity> openMyAttendance(Activity base) throws Exception {
        Screens.click(base, R.id.tab_layout_4);
        Screens.click(base, R.id.wo_layout_wdkq);
        ActivityController<StuWdkqActivity> mine = Robolectric.buildActivity(StuWdkqActivity.class,
                shadowOf(base).getNextStartedActivity()).setup();
        ListView list = mine.get().findViewById(R.id.fragment_kqck_list);
        // Returns only once the list has rows, so callers can read them right away.
        Screens.waitFor(() -> list.getAdapter().getCount() > 0);
        return mine;
    }

    /** The rows of a list (past its headers), each as the texts of the given views joined by spaces. */
    private static List<String> rows(ListView list, int... fields) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A ListView adapter counts header views in getCount, so reading starts past them; with
        // one header and getCount 3, positions 1 and 2 are read.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            List<String> texts = new ArrayList<>();
            for (int field : fields) {
                // Each field id must name a TextView in the row, or the cast fails.
                texts.add(((TextView) row.findViewById(field)).getText().toString());
            }
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    private static List<Boolean> ticks(ListView students) {
        List<Boolean> ticks = new ArrayList<>();
        for (int i = 0; i < students.getAdapter().getCount(); i++) {
            View row = students.getAdapter().getView(i, null, students);
            // A row counts as ticked only when its check image is VISIBLE; INVISIBLE or GONE count
            // as not ticked.
            ticks.add(row.findViewById(R.id.stu_yzjck_adapter_image_xuanz).getVisibility() == View.VISIBLE);
        }
        return ticks;
    }
}
