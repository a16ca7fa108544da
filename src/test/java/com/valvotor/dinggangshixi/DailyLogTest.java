/*
 * Drives the daily-log screens with Robolectric: a student writes a log with photos chosen in
 * MultiImageSelectorActivity, browses and deletes logs in the month calendar of StuWdrzActivity,
 * and a teacher filters and reviews logs on BaseActivity's third tab. Pictures reach the picker
 * through Media, a content provider registered under MediaStore's authority and filled by photos
 * with real PNG files in a temporary folder. Results are checked in the SchoolServer's logs table
 * and stored files, through toasts, and by signing in as the reviewed student. The calendar
 * helpers read a day's cell and open it, while query, rows and chooseState drive the review filter
 * and its state wheel.
 */
package com.valvotor.dinggangshixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.DatePicker;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvotor.dinggangshixi.Activity.BaseActivity;
import com.valvotor.dinggangshixi.Activity.MultiImageSelectorActivity;
import com.valvotor.dinggangshixi.Activity.StuWdrzActivity;
import com.valvotor.dinggangshixi.Adapter.RzpyDateAdapter;
import com.valvotor.dinggangshixi.Bean.ResultSet;
import com.valvotor.dinggangshixi.Bean.RzpyDate;
import com.valvotor.dinggangshixi.Fragment.SyFragment;
import com.valvotor.dinggangshixi.server.SchoolServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The daily-log jobs: write a log with photos, the student's log calendar, the teacher's review.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyLogTest {

    /**
     * Made anew for each test and deleted after it; photos writes its pictures here.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private SchoolServer server;
    /**
     * The same yyyy-MM-dd form the date field shows and the server's log_date holds, in the run's
     * default time zone.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
    }

    /** The device's MediaStore images: the paths of the files a test made. */
    public static class Media extends ContentProvider {
        /**
         * Static and shared between tests; photos clears it before adding, and query returns what
         * it holds at that moment.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each query, whatever its uri, projection, selection or order, gets one DATA column
            // listing every path in the order added; an empty list gives an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts are dropped and return null, and delete and update report zero rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts small PNG pictures of the given names in a folder "photos" and in MediaStore. */
    private void photos(String... names) throws Exception {
        // TemporaryFolder's newFolder fails if the folder already exists, so this may run only
        // once per test.
        File dir = folder.newFolder("photos");
        Media.paths.clear();
        for (String name : names) {
            File file = new File(dir, name);
            // Each picture is a 32 by 32 RGB image written by ImageIO as a real PNG file, so the
            // screens can decode it.
            ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", file);
            Media.paths.add(file.getAbsolutePath());
        }
        // Registers Media under "media", the authority MediaStore URIs use, so the picker's
        // MediaStore queries reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        // Storage access is granted here; a test that wants it refused denies it after this call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * DatePickerDialog is an AlertDialog too, so this confirms date pickers as well; the idle runs
     * what the press posted.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The image view of the cell at the position of a photo grid. */
    private static View cell(GridView grid, int position) {
        // getChildAt indexes laid-out children, so the position matches the adapter position only
        // while the grid shows from its first item.
        return grid.getChildAt(position).findViewById(R.id.img_item);
    }

    /**
     * The first platform fragment of base that is not hidden, or null when every tab is hidden.
     */
    private static android.app.Fragment shownTab(Activity base) {
        for (android.app.Fragment tab : base.getFragmentManager().getFragments()) {
            if (!tab.isHidden()) {
                return tab;
            }
        }
        return null;
    }

    /**
     * Writes a log for today with two photos, removes the second before sending, and checks that
     * only the first reaches the server.
     */
    @Test
    public void writeLogWithPhotos() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        photos("a.png", "b.png");
        Activity base = Screens.open(BaseActivity.class);
        Screens.click(base, R.id.tab_layout_3);
        Screens.click(base, R.id.fragment_rztj_date_layout);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().updateDate(2100, 0, 1);
        // The day chosen is far in the future, yet after confirm the field still reads today.
        confirm();
        assertEquals(today, text(base, R.id.fragment_rztj_date_layout_text));
        ((EditText) base.findViewById(R.id.fragment_rztj_edit)).setText("今天写了日志页面");

        GridView thumbnails = base.findViewById(R.id.gv_show);
        // Cell 0 opens the picker for a result rather than showing a photo.
        cell(thumbnails, 0).performClick();
        Intent pick = shadowOf(base).getNextStartedActivityForResult().intent;
        Activity selector = Screens.open(pick);
        assertEquals(1, ((FragmentActivity) selector).getSupportFragmentManager().getFragments().size());
        GridView images = selector.findViewById(R.id.grid);
        // Before a folder is chosen the grid has one item more than the two photos; after folder
        // entry 1 it has just the two, so items 0 and 1 pick both.
        assertEquals(3, images.getAdapter().getCount());
        Screens.click(selector, R.id.category_btn);
        AdapterView<?> folders = selector.findViewById(R.id.folder_list);
        assertEquals(2, folders.getAdapter().getCount());
        folders.performItemClick(null, 1, 1);
        assertEquals(2, images.getAdapter().getCount());
        images.performItemClick(null, 0, 0);
        images.performItemClick(null, 1, 1);
        // The commit button counts picks against a limit of nine.
        assertEquals("完成(2/9)", text(selector, R.id.commit));
        Screens.click(selector, R.id.commit);
        // The selector's result is passed back to base through receiveResult.
        shadowOf(base).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // Three cells: the add cell at position 0 and the two photos after it.
        Screens.waitFor(() -> thumbnails.getChildCount() == 3);

        cell(thumbnails, 2).performClick();
        Intent show = shadowOf(base).getNextStartedActivity();
        // The json extra holds the picked paths joined by commas, in MediaStore order.
        assertEquals(String.join(",", Media.paths), show.getStringExtra("json"));
        ViewPager pager = Screens.open(show).findViewById(R.id.viewPager);
        // Cell 2 holds the second photo, so the pager opens on item 1 of 2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
        // A long press shows the delete popup; confirming it removes b.png, leaving the add cell
        // and a.png.
        cell(thumbnails, 2).performLongClick();
        assertTrue(base.findViewById(R.id.screen_rizhi_CustomPopup_zxdl).isShown());
        Screens.click(base, R.id.screen_rizhi_CustomPopup_zxdl_btn_Qr);
        Screens.waitFor(() -> thumbnails.getChildCount() == 2);

        Screens.click(base, R.id.fragment_rztj_text_tijiao);
        Screens.waitFor(() -> "日志提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After sending, the text is cleared and the grid is back to its single add cell.
        assertEquals("", text(base, R.id.fragment_rztj_edit));
        assertEquals(1, thumbnails.getAdapter().getCount());
        JsonObject log = server.first("logs", "xsxh", "S001", "log_date", today);
        assertEquals("今天写了日志页面", SchoolServer.str(log, "log_content"));
        String photo = SchoolServer.str(log, "fjmc");
        // The stored name is digits, an S, digits, then the file name; only a.png is left since
        // b.png was deleted.
        assertTrue(photo.matches("\\d+S\\d+a\\.png"));
        assertTrue(server.hasFile("source/zsdfj/small/" + photo));
        // A successful submit switches to the home fragment.
        assertTrue(shownTab(base) instanceof SyFragment);
    }

    /**
     * Storage is refused at first and the picker shows no image grid; granting and replaying the
     * permission result fills it, and a pick survives recreating the activity.
     */
    @Test
    public void pickerListsThePhotosOnceStorageIsAllowed() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        photos("a.png");
        // Denied after photos, so the provider and files exist while the permission check fails.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity base = Screens.open(BaseActivity.class);
        Screens.click(base, R.id.tab_layout_3);
        cell((GridView) base.findViewById(R.id.gv_show), 0).performClick();
        ActivityController<MultiImageSelectorActivity> picker = Robolectric.buildActivity(
                MultiImageSelectorActivity.class, shadowOf(base).getNextStartedActivityForResult().intent).setup();
        // The request the picker made when it was set up; its code and names are replayed with the
        // chosen results.
        ShadowActivity.PermissionsRequest request = shadowOf(picker.get()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        picker.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(picker.get().findViewById(R.id.grid));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        picker.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        GridView images = picker.get().findViewById(R.id.grid);
        // One photo gives two items; item 1 is the photo, so picking it reads 1 of 9.
        assertEquals(2, images.getAdapter().getCount());
        images.performItemClick(null, 1, 1);
        assertEquals("完成(1/9)", text(picker.get(), R.id.commit));
        picker.recreate();
        // After recreate image_grid still holds one child for the one pick.
        assertEquals(1, ((ViewGroup) picker.get().findViewById(R.id.image_grid)).getChildCount());
    }

    @Test
    public void myLogsReportAnErrorPage() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        // Only the next request for the student's logs gets the error page.
        server.answerNext("wap/getPracticeLogStu.action", 200, Screens.ERROR_PAGE);
        Screens.open(StuWdrzActivity.class);
        Screens.waitForToast("服务器正在维护");
    }

    /**
     * The first submit gets an error page and the maintenance toast; the second gets the server's
     * own answer after the activity is destroyed, and the success toast still shows.
     */
    @Test
    public void submitTellsOfAnErrorPageAndEndsWellAfterTheUserLeft() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        Activity base = controller.get();
        Screens.click(base, R.id.tab_layout_3);
        ((EditText) base.findViewById(R.id.fragment_rztj_edit)).setText("今天写了日志页面");
        server.answerNext("wap/addPracticeLog.action", 200, Screens.ERROR_PAGE);
        Screens.click(base, R.id.fragment_rztj_text_tijiao);
        Screens.waitForToast("服务器正在维护");

        // The request is started and the activity destroyed before its reply is handled;
        // waitForToast then lets the reply arrive.
        base.findViewById(R.id.fragment_rztj_text_tijiao).performClick();
        controller.pause().stop().destroy();
        Screens.waitForToast("日志提交成功");
    }

    @Test
    public void emptyLogShowsTheMessageAndSendsNothing() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        Activity base = Screens.open(BaseActivity.class);
        Screens.click(base, R.id.tab_layout_3);
        Screens.click(base, R.id.fragment_rztj_text_tijiao);
        // Empty text gives the toast straight away, with no wait.
        assertEquals("请确认提交内容", ShadowToast.getTextOfLatestToast());
        // Real time passes and the looper runs, so a request started anyway would reach the server
        // before the three initial logs are counted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, server.table("logs").size());
    }

    /** The calendar cell of the given day of the shown month (days with a log read "05" or "5"). */
    private static View day(Activity calendar, int day) {
        // Blank cells have a null day and are passed over; parseInt gives both spellings the same
        // number. Each match builds a fresh cell view through getView, so it shows the adapter's
        // current data, and no match fails with an AssertionError.
        GridView grid = calendar.findViewById(R.id.kaoqin_view_calendar_Grid);
        for (int i = 0; i < grid.getCount(); i++) {
            String shown = ((ResultSet) grid.getAdapter().getItem(i)).getDay();
            if (shown != null && Integer.parseInt(shown) == day) {
                return grid.getAdapter().getView(i, null, grid);
            }
        }
        throw new AssertionError("no day " + day);
    }

    private static String state(Activity calendar, int day) {
        // The state text under the day, empty when the day has no log.
        return ((TextView) day(calendar, day).findViewById(R.id.custom_text_view_zt_text)).getText().toString();
    }

    /** Lets the delay of Picasso's batches pass, then tells whether the view shows a picture. */
    private static boolean shows(ImageView view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only a BitmapDrawable counts, so an empty view or a drawable of another type reads as
        // not shown.
        return view.getDrawable() instanceof BitmapDrawable;
    }

    /** Taps the day and opens the log screen it starts. */
    private static Activity openDay(Activity calendar, int day) throws Exception {
        // The tap goes to the date layout inside the freshly built cell, whose listener starts the
        // day's log screen.
        day(calendar, day).findViewById(R.id.custom_text_view_date_layout).performClick();
        Intent next = shadowOf(calendar).getNextStartedActivity();
        return Screens.open(next);
    }

    /**
     * Last month has a submitted log on day 20 and a reviewed one on day 15; the submitted one
     * opens with its photo and can be deleted, while the reviewed one shows the teacher's review
     * and no action button.
     */
    @Test
    public void myLogsCalendarMovesMonthsOpensAndDeletes() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        Activity calendar = Screens.open(StuWdrzActivity.class);
        Screens.click(calendar, R.id.kaoqin_view_date_Layout);
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // The picker opens on the current month; Calendar months count from 0, like DatePicker's.
        Calendar month = Calendar.getInstance();
        assertEquals(month.get(Calendar.MONTH), picker.getMonth());
        // add moves the year back when needed, January becoming December of the year before, so
        // the year is read after it.
        month.add(Calendar.MONTH, -1);
        picker.updateDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
        confirm();
        // The header shows the year, then the month counted from 1.
        assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月",
                text(calendar, R.id.kaoqin_view_date_text));
        Screens.waitFor(() -> state(calendar, 20).equals("提交"));
        assertEquals("评阅", state(calendar, 15));

        Activity submitted = openDay(calendar, 20);
        Screens.waitFor(() -> text(submitted, R.id.screen_rzxq_text_nr).equals("今天学习了项目架构"));
        GridView photos = submitted.findViewById(R.id.screen_rzxq_text_gridview);
        // Waits for the cell and for its loaded bitmap.
        Screens.waitFor(() -> photos.getChildCount() == 1 && shows((ImageView) cell(photos, 0)));
        cell(photos, 0).performClick();
        ViewPager pager = Screens.open(shadowOf(submitted).getNextStartedActivity()).findViewById(R.id.viewPager);
        Screens.waitFor(() -> shows((ImageView) pager.getChildAt(0)));
        // A log not yet reviewed shows the delete button; pressing it empties day 20 in the
        // calendar and leaves day 15.
        assertEquals("删除", text(submitted, R.id.screen_rzxq_text_tj));
        Screens.click(submitted, R.id.screen_rzxq_text_tj);
        Screens.waitFor(() -> state(calendar, 20).isEmpty());
        assertEquals("评阅", state(calendar, 15));

        Activity reviewed = openDay(calendar, 15);
        Screens.waitFor(() -> text(reviewed, R.id.screen_rzxq_text_pynr).equals("教师评价：内容充实"));
        // A reviewed log hides the action button.
        assertFalse(reviewed.findViewById(R.id.screen_rzxq_text_tj).isShown());
    }

    /**
     * Signs in the teacher and opens the third tab, the log review list.
     */
    private static Activity reviewTab() throws Exception {
        Screens.signIn("TEA", "T001", "王老师");
        Activity base = Screens.open(BaseActivity.class);
        Screens.click(base, R.id.tab_layout_3);
        return base;
    }

    /** Moves the start date of the review filter to the first day of last month. */
    private static void startFromLastMonth(Activity base) {
        // Calendar.add moves January back to December of the year before.
        Screens.click(base, R.id.screen_rzpy_date_last_text);
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker()
                .updateDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
        confirm();
    }

    /**
     * The list carries header views, so its adapter is a HeaderViewListAdapter; the
     * RzpyDateAdapter inside holds the rows.
     */
    private static RzpyDateAdapter rows(Activity base) {
        ListView list = base.findViewById(R.id.screen_rzpy_list);
        return (RzpyDateAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** Queries, then waits until the list shows the logs of the given ids. */
    private static void query(Activity base, String... ids) throws Exception {
        Screens.click(base, R.id.screen_rzpy_tj_text);
        // Ids are compared in order, so the same logs in another order keep the wait going.
        Screens.waitFor(() -> {
            List<String> shown = new ArrayList<>();
            for (Object row : rows(base).getRzpyDates()) {
                shown.add(((RzpyDate) row).getId());
            }
            return shown.equals(Arrays.asList(ids));
        });
    }

    /**
     * Default dates list only log 3; from last month on, logs 3, 1 and 2. Choosing the second
     * student narrows it to log 3 again, which is reviewed; that student then sees the review in
     * the calendar cell of today's date, where this test reads it.
     */
    @Test
    public void teacherFiltersAndReviewsAndTheStudentSeesTheReview() throws Exception {
        Activity base = reviewTab();
        query(base, "3");
        startFromLastMonth(base);
        query(base, "3", "1", "2");
        Screens.click(base, R.id.screen_rzpy_student_layout);
        Activity students = Screens.next(base);
        ListView list = students.findViewById(R.id.screen_xzxs_list);
        // Row 1 of the picker is the second student, so the filter text becomes that name.
        list.getAdapter().getView(1, null, list).findViewById(R.id.stu_yzjck_adapter_layout).performClick();
        Screens.click(students, R.id.screen_xzxs_text_button_qr);
        assertEquals("李四", text(base, R.id.screen_rzpy_student_text));
        query(base, "3");

        ListView logs = base.findViewById(R.id.screen_rzpy_list);
        rows(base).getView(0, null, logs).findViewById(R.id.rzpy_adapter_text_layout).performClick();
        Activity review = Screens.open(shadowOf(base).getNextStartedActivity());
        Screens.waitFor(() -> text(review, R.id.screen_rzxq_text_nr).equals("编写测试用例"));
        ((EditText) review.findViewById(R.id.screen_rzxq_text_edit)).setText("认真完成");
        Screens.click(review, R.id.screen_rzxq_text_tj);
        // Once the review is sent, the first row's pjzt becomes "0".
        Screens.waitFor(() -> "0".equals(((RzpyDate) rows(base).getItem(0)).getPjzt()));

        Screens.signIn("STU", "S002", "李四");
        Activity calendar = Screens.open(StuWdrzActivity.class);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Screens.waitFor(() -> state(calendar, day).equals("评阅"));
        Activity seen = openDay(calendar, day);
        Screens.waitFor(() -> text(seen, R.id.screen_rzxq_text_pynr).equals("教师评价：认真完成"));
    }

    /** Opens the state wheel, drags it the given rows on, lets it settle and confirms. */
    private static void chooseState(Activity base, int rows) throws Exception {
        // Showing the wheel lays it out, so getHeight below is its drawn height.
        Screens.click(base, R.id.screen_rzpy_zt_layout);
        View wheel = base.findViewById(R.id.pickerscrlllview);
        // step is 0.6 × 2.8 × height / 16, about 0.105 of the wheel's height; a wheel 160 pixels
        // high gives 16.8. Each row is one upward drag of step from y 100, sent as down, move and
        // up with the same timestamp.
        float step = 0.6f * 2.8f * wheel.getHeight() / 16;
        for (int i = 0; i < rows; i++) {
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                float y = action == MotionEvent.ACTION_DOWN ? 100 : 100 - step;
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, y, 0));
            }
            // Forty rounds of a 20 ms sleep and a looper idle, about 0.8 s of real time, let the
            // wheel's scroll finish before the next drag or the confirmation; with rows 0 the
            // wheel is only opened and confirmed.
            for (int wait = 0; wait < 40; wait++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        Screens.click(base, R.id.picker_yes);
    }

    /**
     * The wheel keeps its position between openings: the first state lists log 2, one row on lists
     * logs 3 and 1, confirming with no drag keeps the second state, and one more row gives the
     * third, which lists all three.
     */
    @Test
    public void stateFilterListsReviewedUnreviewedOrAll() throws Exception {
        Activity base = reviewTab();
        startFromLastMonth(base);
        chooseState(base, 0);
        assertEquals("已评阅", text(base, R.id.screen_rzpy_zt_text));
        query(base, "2");
        chooseState(base, 1);
        assertEquals("未评阅", text(base, R.id.screen_rzpy_zt_text));
        query(base, "3", "1");
        chooseState(base, 0);
        assertEquals("未评阅", text(base, R.id.screen_rzpy_zt_text));
        chooseState(base, 1);
        assertEquals("所有评阅状态", text(base, R.id.screen_rzpy_zt_text));
        query(base, "3", "1", "2");
    }
}
