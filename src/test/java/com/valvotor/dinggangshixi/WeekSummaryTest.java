/*
 * Drives the weekly-summary screens under Robolectric and holds the helpers that MonthSummaryTest
 * shares: signing in and tapping home tiles, tapping rows of adapter views, choosing students and
 * dates, dragging the picker wheel, feeding a photo through the image picker's result, and reading
 * list rows. The helpers click or dispatch touches, then idle the main looper so posted work runs
 * before the next step, and Screens.next opens whichever screen was started. Expected weeks come
 * from weekDay, counted from this week's Monday, to match the seed.
 */
package com.valvotor.dinggangshixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvotor.dinggangshixi.Activity.BaseActivity;
import com.valvotor.dinggangshixi.Activity.MultiImageSelectorActivity;
import com.valvotor.dinggangshixi.Activity.StuZzjActivity;
import com.valvotor.dinggangshixi.Activity.ZzjpyActivity;
import com.valvotor.dinggangshixi.Activity.ZzjpyXqActivity;
import com.valvotor.dinggangshixi.Activity.ZzjxqActivity;
import com.valvotor.dinggangshixi.Fragment.WeekScheduleFragment;
import com.valvotor.dinggangshixi.server.SchoolServer;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The weekly-summary jobs: a student submits one with photos, browses and deletes them; a teacher
 * reviews them.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekSummaryTest {

    /**
     * Gives addPhoto a fresh folder per test for its PNG.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reset before each test; tests read back the records and files it stored.
     */
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        // Must precede opening any screen, since it reloads the seed and clears event-bus
        // subscribers and tap debouncing left by earlier tests.
        server = Screens.server();
    }

    /** The day so many days after this week's Monday, as yyyy-MM-dd (as the seed's {W+n}). */
    private static String weekDay(int days) {
        Calendar day = Calendar.getInstance();
        // Setting the first day before DAY_OF_WEEK keeps a Sunday inside the week that began six
        // days earlier; with a Sunday-first week, setting MONDAY on a Sunday would move forward to
        // the next day.
        day.setFirstDayOfWeek(Calendar.MONDAY);
        day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // weekDay(-7) is last week's Monday and weekDay(-1) this week's Sunday, the last day of
        // last week.
        day.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** Signs in and taps a tile of the home grid; returns the screen it opens. */
    static Activity tile(String type, String account, String name, int position) throws Exception {
        Screens.signIn(type, account, name);
        Activity base = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        // position counts the tiles of home_item_list from 0.
        return tap(base, base.findViewById(R.id.home_item_list), position, R.id.home_item_text_layout);
    }

    /** Taps the view of the given id in a row of a list or grid (past its headers); returns the screen it opens. */
    static Activity tap(Activity screen, View list, int position, int id) throws Exception {
        // The row click starts the next screen; Screens.next waits for it and opens it.
        row(list, position, id);
        return Screens.next(screen);
    }

    static void row(View list, int position, int id) {
        AdapterView<?> rows = (AdapterView<?>) list;
        // A ListView's adapter also counts its header rows, so the position is shifted past them;
        // other adapter views get no shift.
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        // Builds a new row view from the adapter and clicks its child of that id, which works for
        // rows that are not laid out on screen.
        rows.getAdapter().getView(headers + position, null, rows).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list shows after its headers. */
    static int count(ListView list) {
        // With one header and an adapter count of 3, the list shows 2 rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** Picks the students at the given rows of the student picker that the view opens. */
    static void chooseStudents(Activity screen, int id, int... positions) throws Exception {
        Screens.click(screen, id);
        // The tapped view must start the student picker screen, which is then opened.
        Activity picker = Screens.next(screen);
        for (int position : positions) {
            row(picker.findViewById(R.id.screen_xzxs_list), position, R.id.stu_yzjck_adapter_layout);
        }
        // Confirming returns the chosen students to the calling screen.
        Screens.click(picker, R.id.screen_xzxs_text_button_qr);
    }

    /** Opens the date dialog of the view, sets the day (null: leaves it) and confirms; returns the month (0-11) it opened on. */
    static int chooseDate(Activity screen, int id, Calendar day) {
        Screens.click(screen, id);
        // The click must have shown a DatePickerDialog as the latest dialog, otherwise the cast
        // fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Read before updateDate so callers can check which month the dialog started on.
        int opened = dialog.getDatePicker().getMonth();
        if (day != null) {
            dialog.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's date callback run so the screen's text updates before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /** Drags the wheel of the screen's picker the given rows on, lets it settle, confirms. */
    static void pick(Activity screen, int rows) throws Exception {
        View wheel = screen.findViewById(R.id.pickerscrlllview);
        // A wheel row is taken as 2.8/16 of the wheel's height, and each move goes one pixel
        // further to cross the row's boundary; for a height of 160, a row is 28 and y rises by 29
        // per move from 80.
        float row = 2.8f * wheel.getHeight() / 16;
        float y = wheel.getHeight() / 2f;
        // All events share one timestamp, so the wheel sees no time passing during the drag.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 0; i < rows; i++) {
            // Moving upward scrolls the wheel forward to later rows.
            y -= row + 1;
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        // Ten 20 ms pauses with looper idles let the wheel's settling animation finish before
        // confirming.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Screens.click(screen, R.id.picker_yes);
    }

    /** Gives the screen's photo grid a real picture through the picker's result. */
    static void addPhoto(Activity screen, TemporaryFolder folder) throws Exception {
        AdapterView<?> grid = screen.findViewById(R.id.gv_show);
        // Clicking cell 0's image must start MultiImageSelectorActivity for a result.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_item).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File photo = folder.newFile("photo.png");
        // A real 300×200 PNG, so the app has an actual image to decode and upload.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> result = new ArrayList<>(List.of(photo.getPath()));
        // Hands the picker's result back under the select_result key, as a list of file paths.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        // The grid must hold two cells once the photo has been added.
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void submitWeekSummaryWithPhotos() throws Exception {
        // Position 0 of the student's home grid opens the weekly form.
        Activity form = tile("STU", "S001", "张三", 0);
        assertTrue(form instanceof StuZzjActivity);
        Screens.click(form, R.id.fragment_stu_zzjtj_text_tijiao);
        // Submitting with nothing entered must be refused with the qqrtjnr toast.
        assertEquals(form.getString(R.string.qqrtjnr), ShadowToast.getTextOfLatestToast());

        TextView week = form.findViewById(R.id.fragment_stu_zzjtj_date_layout_text);
        String lastWeek = weekDay(-7);
        Screens.click(form, R.id.fragment_stu_zzjtj_date_layout);
        // Moving the wheel one row picks last week, whose label starts with its Monday.
        pick(form, 1);
        assertTrue(week.getText().toString().startsWith(lastWeek));
        Screens.click(form, R.id.fragment_stu_zzjtj_date_layout);
        // Reopening and confirming without moving must keep last week.
        Screens.click(form, R.id.picker_yes);
        assertTrue(week.getText().toString().startsWith(lastWeek));

        ((EditText) form.findViewById(R.id.fragment_stu_zzjtj_edit)).setText("学习了接口设计");
        addPhoto(form, folder);
        // No failure is scripted, so the first submit must close the form.
        Screens.click(form, R.id.fragment_stu_zzjtj_text_tijiao);
        Screens.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.first("weekSummaries", "xsxh", "S001", "starttime", lastWeek);
        // The stored end day must be the Sunday before this week's Monday.
        assertEquals(weekDay(-1), SchoolServer.str(stored, "endtime"));
        assertEquals("学习了接口设计", SchoolServer.str(stored, "log_content"));
        // fjmc names the uploaded file, which must exist in the small-image folder.
        assertTrue(server.hasFile("source/zsdfj/small/" + SchoolServer.str(stored, "fjmc")));
    }

    @Test
    public void browseWeeksThenOpenAndDeleteASummary() throws Exception {
        FragmentActivity summaries = mySummaries();
        ListView weeks = (ListView) tab(summaries, WeekScheduleFragment.class).getView();
        // Waits until the server's weeks have arrived.
        Screens.waitFor(() -> weeks.getAdapter().getCount() > 0);
        // Rows run from this week backwards by start day; ticks mark weeks with a summary, so only
        // last week lacks one.
        assertEquals(List.of(weekDay(0) + " ✓", weekDay(-7), weekDay(-14) + " ✓"), rows(weeks));

        // Row 2 is two weeks back, a ticked week, with content, a review and one photo.
        Activity detail = tap(summaries, weeks, 2, R.id.stu_yzjck_adapter_layout);
        assertTrue(detail instanceof ZzjxqActivity);
        Screens.waitFor(() -> Screens.texts(detail).contains("熟悉了开发环境"));
        assertTrue(Screens.texts(detail).contains("进展顺利"));
        assertEquals(1, ((AdapterView<?>) detail.findViewById(R.id.screen_zzjxq_text_gridview)).getAdapter().getCount());
        // On the student's own summary this deletes it; the list then reloads with only this week.
        Screens.click(detail, R.id.screen_zzjxq_text_tj);
        Screens.waitFor(detail::isFinishing);
        Screens.waitFor(() -> weeks.getAdapter().getCount() == 1);
        assertEquals(List.of(weekDay(0) + " ✓"), rows(weeks));
    }

    /** Signs in as S001 and opens 我的周记 from the 我 tab. */
    static FragmentActivity mySummaries() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        Activity base = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        // tab_layout_4 opens the 我 tab, whose wo_layout_wdzj item starts the screen holding both
        // week and month fragments.
        Screens.click(base, R.id.tab_layout_4);
        Screens.click(base, R.id.wo_layout_wdzj);
        return (FragmentActivity) Screens.next(base);
    }

    static Fragment tab(FragmentActivity screen, Class<?> type) {
        // Returns the first fragment of that type, or null when none is attached; callers use its
        // view directly.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /** Each row of a week or month list: its week's start day or its month, and a tick when it has a summary. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            String text = ((TextView) row.findViewById(R.id.stu_yzjck_adapter_text_time)).getText().toString();
            boolean ticked = row.findViewById(R.id.stu_yzjck_adapter_image_xuanz).getVisibility() == View.VISIBLE;
            // Only the text before the first ideographic space is kept, so rows compare by start
            // day or month, and a visible tick image adds " ✓".
            rows.add(text.split("　")[0] + (ticked ? " ✓" : ""));
        }
        return rows;
    }

    @Test
    public void teacherFiltersReviewsAndTheStudentSeesTheReview() throws Exception {
        Activity reviews = tile("TEA", "T001", "王老师", 1);
        assertTrue(reviews instanceof ZzjpyActivity);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -14);
        // Moves the filter's start date 14 days back so that the seeded weeks fall inside the
        // range.
        chooseDate(reviews, R.id.screen_rzpy_date_last_text, start);
        chooseStudents(reviews, R.id.screen_rzpy_student_layout, 0);
        Screens.click(reviews, R.id.screen_rzpy_zt_layout);
        // One row down the state wheel selects the state shown as 未评阅, as the check after
        // confirming shows.
        pick(reviews, 1);
        Screens.click(reviews, R.id.screen_rzpy_zt_layout);
        Screens.click(reviews, R.id.picker_yes);
        assertEquals("未评阅", ((TextView) reviews.findViewById(R.id.screen_rzpy_zt_text)).getText().toString());
        Screens.click(reviews, R.id.screen_rzpy_tj_text);
        ListView list = reviews.findViewById(R.id.screen_zzjpy_list);
        Screens.waitFor(() -> count(list) > 0);
        // Exactly one unreviewed summary matches the filter once the headers are skipped.
        assertEquals(1, count(list));

        // Tapping the row's xmxh layout opens the review screen for that summary.
        Activity review = tap(reviews, list, 0, R.id.zzjpy_adapter_text_xmxh_layout);
        assertTrue(review instanceof ZzjpyXqActivity);
        Screens.waitFor(() -> Screens.texts(review).contains("本周完成了登录模块"));
        ((EditText) review.findViewById(R.id.screen_zzjpy_text_edit)).setText("按时完成，继续保持");
        Screens.click(review, R.id.screen_zzjpy_text_tj);
        Screens.waitFor(review::isFinishing);
        assertEquals("评阅成功", ShadowToast.getTextOfLatestToast());
        // After the review the list reloads empty and the empty-state image is shown.
        Screens.waitFor(() -> count(list) == 0);
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.screen_404_image).getVisibility());

        // Now signed in as the student; detail 101 opened directly must show the teacher's review
        // text.
        Screens.signIn("STU", "S001", "张三");
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ZzjxqActivity.class)
                .putExtra("id", "101").putExtra("type", "ZZJ"));
        Screens.waitFor(() -> Screens.texts(detail).contains("按时完成，继续保持"));
    }
}
