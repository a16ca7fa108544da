/*
 * Drives the monthly-summary screens end to end under Robolectric, reusing WeekSummaryTest's
 * helpers for signing in, tapping home tiles, choosing dates and students and reading list rows.
 * Each test reaches a screen by taps as the app would, lets the server's answers arrive by idling
 * the main looper, then checks toasts, shown texts, list rows and what the server stored. Expected
 * months come from monthsBack relative to today, so they match the seed whatever the current month
 * is.
 */
package com.valvotor.dinggangshixi;

import static com.valvotor.dinggangshixi.WeekSummaryTest.chooseDate;
import static com.valvotor.dinggangshixi.WeekSummaryTest.chooseStudents;
import static com.valvotor.dinggangshixi.WeekSummaryTest.count;
import static com.valvotor.dinggangshixi.WeekSummaryTest.tap;
import static com.valvotor.dinggangshixi.WeekSummaryTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvotor.dinggangshixi.Activity.StuYzjActivity;
import com.valvotor.dinggangshixi.Activity.YzjCkActivity;
import com.valvotor.dinggangshixi.Activity.YzjPyActivity;
import com.valvotor.dinggangshixi.Activity.YzjpyXqActivity;
import com.valvotor.dinggangshixi.Activity.YzjxqActivity;
import com.valvotor.dinggangshixi.Fragment.MonthSummaryFragment;
import com.valvotor.dinggangshixi.server.SchoolServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * The monthly-summary jobs: a student submits one with photos, browses and deletes them; a
 * teacher reviews them and browses them.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthSummaryTest {

    /**
     * Gives addPhoto a fresh folder per test to write its PNG into; JUnit removes it after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reset before each test; tests also script one-off failing answers on it and look up the
     * records it stored.
     */
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        // Must run before any screen opens: it reloads the seed and clears the event bus and tap
        // debouncing that earlier tests left behind.
        server = Screens.server();
    }

    /** A day so many months back (as the seed's {M-n}). */
    private static Calendar monthsBack(int months) {
        Calendar day = Calendar.getInstance();
        // Calendar clamps the day when the target month is shorter, so from the 31st of a month
        // whose predecessor has 30 days the result is that month's 30th, still exactly one month
        // back.
        day.add(Calendar.MONTH, -months);
        return day;
    }

    private static String month(int back) {
        // Formatted as yyyy-MM, the form in which both the form's date text and the list rows show
        // a month.
        return new SimpleDateFormat("yyyy-MM").format(monthsBack(back).getTime());
    }

    @Test
    public void submitMonthSummaryWithPhotos() throws Exception {
        // Position 1 of the student's home grid opens the monthly form.
        Activity form = tile("STU", "S001", "张三", 1);
        assertTrue(form instanceof StuYzjActivity);
        // Submitting with nothing entered must be refused with the qqrtjnr toast before any
        // request is sent.
        Screens.click(form, R.id.fragment_stu_yzjtj_text_tijiao);
        assertEquals(form.getString(R.string.qqrtjnr), ShadowToast.getTextOfLatestToast());

        TextView month = form.findViewById(R.id.fragment_stu_yzjtj_date_layout_text);
        chooseDate(form, R.id.fragment_stu_yzjtj_date_layout, monthsBack(1));
        assertEquals(month(1), month.getText().toString());
        // A null day confirms without moving the picker; the text must still show last month, so
        // the dialog reopens on the chosen month rather than today.
        chooseDate(form, R.id.fragment_stu_yzjtj_date_layout, null);
        assertEquals(month(1), month.getText().toString());

        ((EditText) form.findViewById(R.id.fragment_stu_yzjtj_edit)).setText("完成了订单模块");
        WeekSummaryTest.addPhoto(form, folder);
        // Only the next upload fails, so this first submit stops at the photo upload; the progress
        // dialog closing marks the end of the attempt.
        server.answerNext("wap/FilesUpload.action", 500, "");
        Screens.click(form, R.id.fragment_stu_yzjtj_text_tijiao);
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
        // Without this reset, the following waitForToast would match the earlier toast with the
        // same text at once.
        ShadowToast.reset();
        // The upload now succeeds but saving the summary fails once, so the form must stay open.
        server.answerNext("wap/submitMonthSummary.action", 500, "");
        Screens.click(form, R.id.fragment_stu_yzjtj_text_tijiao);
        Screens.waitForToast("服务器异常");
        // No failure is scripted any more, so this third submit must close the form.
        Screens.click(form, R.id.fragment_stu_yzjtj_text_tijiao);
        Screens.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The record is found by student, month and content; its fjmc names the uploaded file,
        // which must exist in the small-image folder.
        String fjmc = SchoolServer.str(server.first("monthSummaries", "xsxh", "S001", "log_month", month(1),
                "log_content", "完成了订单模块"), "fjmc");
        assertTrue(server.hasFile("source/zsdfj/small/" + fjmc));
    }

    @Test
    public void browseMonthsThenOpenAndDeleteASummary() throws Exception {
        FragmentActivity summaries = WeekSummaryTest.mySummaries();
        ListView months = (ListView) WeekSummaryTest.tab(summaries, MonthSummaryFragment.class).getView();
        // Waits until the server's months have arrived before reading the rows.
        Screens.waitFor(() -> months.getAdapter().getCount() > 1);
        // Rows run from the current month backwards; a tick marks a month with a summary, so only
        // last month lacks one.
        assertEquals(List.of(month(0) + " ✓", month(1), month(2) + " ✓"), WeekSummaryTest.rows(months));

        // Row 2 is two months back, a ticked month, whose detail shows its content, its review and
        // one photo.
        Activity detail = tap(summaries, months, 2, R.id.stu_yzjck_adapter_layout);
        assertTrue(detail instanceof YzjxqActivity);
        Screens.waitFor(() -> Screens.texts(detail).contains("参加了入职培训"));
        assertTrue(Screens.texts(detail).contains("态度认真"));
        assertEquals(1, ((AdapterView<?>) detail.findViewById(R.id.screen_yzjxq_text_gridview)).getAdapter().getCount());
        // On the student's own summary this button deletes it; the screen closes and the month
        // list reloads with only the current month left.
        Screens.click(detail, R.id.screen_yzjxq_text_tj);
        Screens.waitFor(detail::isFinishing);
        Screens.waitFor(() -> months.getAdapter().getCount() == 1);
        assertEquals(List.of(month(0) + " ✓"), WeekSummaryTest.rows(months));
    }

    @Test
    public void monthsTellOfAnErrorPage() throws Exception {
        // An HTML page sent with status 200 where JSON is expected must end in the maintenance
        // toast.
        server.answerNext("wap/getMonthSummary.action", 200, Screens.ERROR_PAGE);
        WeekSummaryTest.mySummaries();
        Screens.waitForToast("服务器正在维护");
    }

    @Test
    public void teacherFiltersReviewsAndTheStudentSeesTheReview() throws Exception {
        Activity reviews = tile("TEA", "T001", "王老师", 2);
        assertTrue(reviews instanceof YzjPyActivity);
        // Picks the first student, moves the state wheel one row and confirms, then reopens it and
        // confirms unmoved to check the choice is kept.
        chooseStudents(reviews, R.id.screen_yzjpy_student_layout, 0);
        Screens.click(reviews, R.id.screen_yzjpy_zt_layout);
        WeekSummaryTest.pick(reviews, 1);
        Screens.click(reviews, R.id.screen_yzjpy_zt_layout);
        Screens.click(reviews, R.id.picker_yes);
        assertEquals("未评阅", ((TextView) reviews.findViewById(R.id.screen_yzjpy_zt_text)).getText().toString());
        Screens.click(reviews, R.id.screen_yzjpy_tj_text);
        ListView list = reviews.findViewById(R.id.screen_yzjpy_list);
        // count skips the list's headers; exactly one unreviewed summary matches the filter.
        Screens.waitFor(() -> count(list) > 0);
        assertEquals(1, count(list));

        Activity review = tap(reviews, list, 0, R.id.yzjpy_adapter_text_layout);
        assertTrue(review instanceof YzjpyXqActivity);
        Screens.waitFor(() -> Screens.texts(review).contains("本月完成了首页开发"));
        ((EditText) review.findViewById(R.id.screen_yzjpy_text_edit)).setText("内容详实");
        Screens.click(review, R.id.screen_yzjpy_text_tj);
        Screens.waitFor(review::isFinishing);
        assertEquals("评阅成功", ShadowToast.getTextOfLatestToast());
        // After the review the list reloads without that summary and the empty-state image is
        // shown.
        Screens.waitFor(() -> count(list) == 0);
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.screen_404_image).getVisibility());

        // Same process, now signed in as the student; opening detail 201 directly must show the
        // teacher's review text.
        Screens.signIn("STU", "S001", "张三");
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), YzjxqActivity.class)
                .putExtra("id", "201").putExtra("type", "YZJ"));
        Screens.waitFor(() -> Screens.texts(detail).contains("内容详实"));
    }

    @Test
    public void teacherBrowsesAMonthOfChosenStudentsReadOnly() throws Exception {
        // Position 5 opens a screen of further tiles, whose fourth (index 3) opens month browsing.
        Activity more = tile("TEA", "T001", "王老师", 5);
        Activity browse = tap(more, more.findViewById(R.id.screen_all_item_grid), 3, R.id.home_item_text_layout);
        assertTrue(browse instanceof YzjCkActivity);
        // The date dialog must first open on the current month before two months back is chosen.
        int opened = chooseDate(browse, R.id.screen_yzjck_date_text, monthsBack(2));
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), opened);
        chooseStudents(browse, R.id.screen_yzjck_student_layout, 0);
        Screens.click(browse, R.id.screen_yzjck_tj_text);
        ListView list = browse.findViewById(R.id.screen_yzjck_list);
        Screens.waitFor(() -> count(list) > 0);
        assertEquals(1, count(list));

        Activity detail = tap(browse, list, 0, R.id.rzpy_adapter_text_layout);
        assertTrue(detail instanceof YzjxqActivity);
        Screens.waitFor(() -> Screens.texts(detail).contains("参加了入职培训"));
        // Reached from the teacher's browsing, the detail hides its tj button, so it stays
        // read-only.
        assertFalse(detail.findViewById(R.id.screen_yzjxq_text_tj).isShown());
    }
}
