/*
 * Exercises the internship screens for students and teachers under Robolectric: the plan and its
 * attachment, work arrangement, qualification result, the two sign-ups, company and group details,
 * scores, and the teacher's choice of year. Each test starts signed in as student S001 against the
 * server from Screens.server(), and tests needing another user sign in again before opening
 * screens. A screen is opened either directly with a "Type" extra or through a tile of the 更多
 * grid. Checks read the shown texts, started intents, and records kept on the server, fetched with
 * first and read with str. Some tests edit a stored record, or the school year in UserPrefs, to
 * drive a screen into another state.
 */
package com.valvotor.dinggangshixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvotor.dinggangshixi.Activity.AllItemActivity;
import com.valvotor.dinggangshixi.Activity.GzapActivity;
import com.valvotor.dinggangshixi.Activity.StuCkxqcjActivity;
import com.valvotor.dinggangshixi.Activity.StuFssxbmActivity;
import com.valvotor.dinggangshixi.Activity.StuQyjsqkActivity;
import com.valvotor.dinggangshixi.Activity.StuSxfzxxActivity;
import com.valvotor.dinggangshixi.Activity.StuSxjhActivity;
import com.valvotor.dinggangshixi.Activity.StuZgshjgActivity;
import com.valvotor.dinggangshixi.Activity.TeaCkxqcjActivity;
import com.valvotor.dinggangshixi.Activity.TeaSxfzxxActivity;
import com.valvotor.dinggangshixi.Widget.MyEditTextView;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.server.SchoolServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * Internship information: plan and attachment, work arrangement, qualification result, the two
 * sign-ups, company, group and scores.
 */
@RunWith(RobolectricTestRunner.class)
public class InternshipTest {

    /**
     * Parsed from the server's school year, e.g. "2024" gives YEAR 2024 and THIS_YEAR
     * "2024-2025学年", the label screens show for the current year. A non-numeric value fails class
     * initialisation.
     */
    private static final int YEAR = Integer.parseInt(SchoolServer.schoolYear());
    private static final String THIS_YEAR = YEAR + "-" + (YEAR + 1) + "学年";
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        // Every test begins as student S001, and a test that needs another user calls signIn
        // again.
        Screens.signIn("STU", "S001", "张三");
    }

    private static Activity open(Class<? extends Activity> screen, String type) throws Exception {
        // The "Type" extra picks term scores (xqcj) or practice scores (sxcj) on the score
        // screens. Other screens are opened with null.
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Type", type));
    }

    /** Opens the screen of a tile of the 更多 screen. */
    private static Activity openTile(int position) throws Exception {
        // Opens a screen through its tile in the 更多 grid, so the tile sets the extras. For a
        // student, position 5 is StuJzsxbmActivity and position 6 is StuFssxbmActivity.
        Activity all = open(AllItemActivity.class, null);
        GridView grid = all.findViewById(R.id.screen_all_item_grid);
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.home_item_text_layout).performClick();
        // Reads the started intent right after the click, with no looper idle in between.
        return Screens.open(shadowOf(all).getNextStartedActivity());
    }

    private static void assertShows(Activity screen, String... texts) {
        List<String> shown = Screens.texts(screen);
        // The whole list of shown texts is the failure message. Order and extra texts do not
        // matter.
        assertTrue(shown.toString(), shown.containsAll(List.of(texts)));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void waitForText(Activity screen, int id, String text) throws InterruptedException {
        Screens.waitFor(() -> text.equals(text(screen, id)));
    }

    /** Taps the view and returns the phone number the dialer was opened with. */
    private static String dial(Activity screen, View view) {
        view.performClick();
        // Idles so the click's dial intent is recorded. The returned number is the data Uri's part
        // after its scheme.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().getSchemeSpecificPart();
    }

    /** Opens the year picker, turns the wheel one year back and confirms. */
    private static void pickPreviousYear(Activity screen, int yearRow) throws InterruptedException {
        // Tapping the year row opens the picker, and the 100 ms idle lets it appear before the
        // wheel is looked up.
        Screens.click(screen, yearRow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View wheel = screen.findViewById(R.id.pickerscrlllview);
        float middle = wheel.getHeight() / 2f;
        // A row is taken as 2.8/16 of the wheel height, e.g. a 320 px wheel gives 56 px. The
        // finger then moves up three quarters of that, 42 px, from the middle.
        float row = wheel.getHeight() / 16f * 2.8f;
        long time = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, middle, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 10, middle - row * 0.75f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 10, middle - row * 0.75f, 0));
        // Alternates looper idles with 20 ms sleeps 25 times, about half a second, so the wheel
        // settles before picker_yes confirms.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Screens.click(screen, R.id.picker_yes);
    }

    @Test
    public void planShowsItsTextAndItsAttachmentIsDownloadedOnceThenOpened() throws Exception {
        Activity plan = open(StuSxjhActivity.class, null);
        // The title arriving marks the plan as loaded. The year, department and attachment name
        // are shown with it.
        waitForText(plan, R.id.screen_stu_sxjh_title_text, "信息工程系实习计划");
        assertShows(plan, THIS_YEAR, "信息工程系", "plan.doc");
        assertEquals("第一阶段：岗前培训。\n\n第二阶段：顶岗实习。", text(plan, R.id.screen_stu_sxjh_content_text).trim());

        // A plain file named ZSSXS001 in external storage takes the folder's name, so the first
        // download fails with 下载失败.
        File folder = new File(Environment.getExternalStorageDirectory(), "ZSSXS001");
        assertTrue(folder.createNewFile());
        Screens.click(plan, R.id.screen_stu_sxjh_fj_text);
        Screens.waitForToast("下载失败");
        // With the file deleted, the tap saves plan.doc into that folder and starts ACTION_VIEW on
        // the saved path.
        assertTrue(folder.delete());
        Screens.click(plan, R.id.screen_stu_sxjh_fj_text);
        Screens.waitFor(() -> shadowOf(plan).peekNextStartedActivity() != null);
        File saved = new File(folder, "plan.doc");
        Intent view = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(saved.getPath(), view.getData().getPath());
        assertEquals("信息工程系实习计划", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // After the server copy changes, a third tap at once opens the file already saved. Its
        // content stays the first download.
        server.putFile("source/sxjh/plan.doc", "新版".getBytes(StandardCharsets.UTF_8));
        Screens.click(plan, R.id.screen_stu_sxjh_fj_text);
        assertEquals(saved.getPath(), shadowOf(plan).getNextStartedActivity().getData().getPath());
        assertEquals("信息工程系实习计划", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void workArrangementShowsTheHeaderAndTheArrangementsOfTheYear() throws Exception {
        Activity gzap = open(GzapActivity.class, null);
        ListView list = gzap.findViewById(R.id.screen_gzap_list);
        Screens.waitFor(() -> list.getAdapter().getCount() == 2);
        assertShows(gzap, THIS_YEAR, "信息工程系", "2022年级", "软件技术", "顶岗实习安排", "09-01\u3000-\u300001-15",
                "企业岗位实践", "实习总结答辩", "备注：携带实习手册");
    }

    @Test
    public void qualificationResultShowsPassedFailedWithTheReasonOrUnderReview() throws Exception {
        Activity result = open(StuZgshjgActivity.class, null);
        // Student S001 passed the check, and the reason text 符合实习条件 is shown.
        waitForText(result, R.id.screen_stu_zgshjg_sfyzg_text, "通过资格审查");
        assertShows(result, "S001", "张三", THIS_YEAR, "符合实习条件");

        Screens.signIn("STU", "S002", "李四");
        result = open(StuZgshjgActivity.class, null);
        // Student S002 failed, and the reason field gives the cause.
        waitForText(result, R.id.screen_stu_zgshjg_sfyzg_text, "未通过资格审核");
        assertEquals("未完成岗前培训", text(result, R.id.screen_stu_zgshjg_bz_bfhyy_text));

        // Changing the stored sfyzg to "2" makes the next open show 审核中 with an empty reason.
        server.first("qualifications", "xsxh", "S002").addProperty("sfyzg", "2");
        result = open(StuZgshjgActivity.class, null);
        waitForText(result, R.id.screen_stu_zgshjg_sfyzg_text, "审核中");
        assertEquals("", text(result, R.id.screen_stu_zgshjg_bz_bfhyy_text));
    }

    @Test
    public void centralisedSignUpAndCancelAreStoredAndShownNextTime() throws Exception {
        Activity signUp = openTile(5);
        waitForText(signUp, R.id.screen_stu_jzsxbm_xh_text, "S001");
        assertShows(signUp, "报名", "张三", THIS_YEAR, "10月1日至10月31日", "请携带学生证");
        // Submitting toasts success, finishes the screen, and stores a centerPractice record for
        // S001 whose xn1 is the current year.
        Screens.click(signUp, R.id.screen_stu_jzsxbm_tj_text);
        Screens.waitForToast("报名成功");
        assertTrue(signUp.isFinishing());
        assertEquals(String.valueOf(YEAR), SchoolServer.str(server.first("centerPractice", "xsxh", "S001"), "xn1"));

        Activity again = openTile(5);
        // With a record stored, the button reads 取消报名. Tapping it deletes the record.
        waitForText(again, R.id.screen_stu_jzsxbm_tj_text, "取消报名");
        Screens.click(again, R.id.screen_stu_jzsxbm_tj_text);
        Screens.waitForToast("取消报名成功");
        assertNull(server.first("centerPractice", "xsxh", "S001"));
        Activity cancelled = openTile(5);
        waitForText(cancelled, R.id.screen_stu_jzsxbm_xh_text, "S001");
        // After cancelling, the button reads 报名 again.
        assertEquals("报名", text(cancelled, R.id.screen_stu_jzsxbm_tj_text));
    }

    /**
     * Edit fields of the distributed sign-up form, in the order fill assigns values. Index 4 holds
     * the number checked by 联系方式校验错误. The values at index 5 and 8 are stored as sqly and bz1.
     */
    private static final int[] FIELDS = {R.id.screen_stu_fssxbm_dwmc_edit, R.id.screen_stu_fssxbm_dwdz_edit,
        R.id.screen_stu_fssxbm_sxgw_edit, R.id.screen_stu_fssxbm_qyzdjs_edit, R.id.screen_stu_fssxbm_lxfs_edit,
        R.id.screen_stu_fssxbm_sqsy_edit, R.id.screen_stu_fssxbm_sxnr_edit, R.id.screen_stu_fssxbm_sxqjlxfs_edit,
        R.id.screen_stu_fssxbm_bz_edit};

    private static MyEditTextView field(Activity screen, int index) {
        return screen.findViewById(FIELDS[index]);
    }

    /**
     * Fills from index 0 on. Fields past the last value are left as they are.
     */
    private static void fill(Activity screen, String... values) {
        for (int i = 0; i < values.length; i++) {
            field(screen, i).getEditText().setText(values[i]);
        }
    }

    @Test
    public void distributedSignUpIsStoredUnderReviewThenWithdrawn() throws Exception {
        Activity signUp = openTile(6);
        waitForText(signUp, R.id.screen_stu_fssxbm_xh_text, "S001");
        // The sign-up period runs from YEAR-09-01 to YEAR-12-31. With no record yet, the fields
        // can be edited.
        assertShows(signUp, "报　　名", "张三", THIS_YEAR, YEAR + "-09-01至" + YEAR + "-12-31");
        assertTrue(field(signUp, 0).getEditText().isEnabled());
        fill(signUp, "星辰科技有限公司", "北京市海淀区中关村大街1号", "Android开发", "李工", "13700000001",
                "专业对口 离家近", "移动应用开发", "13900000001", "周末返校");
        Screens.click(signUp, R.id.screen_stu_fssxbm_tj_text);
        Screens.waitForToast("报名成功");
        assertTrue(signUp.isFinishing());
        JsonObject stored = server.first("distributePractice", "xsxh", "S001");
        // A new sign-up is stored with shzt "0", shown as 未审核 the next time.
        assertEquals("0", SchoolServer.str(stored, "shzt"));
        assertEquals("专业对口 离家近", SchoolServer.str(stored, "sqly"));
        assertEquals("周末返校", SchoolServer.str(stored, "bz1"));

        Activity again = openTile(6);
        waitForText(again, R.id.screen_stu_fssxbm_tj_text, "取消报名");
        assertEquals("未审核", text(again, R.id.screen_stu_fssxbm_staues_text));
        assertEquals("星辰科技有限公司", field(again, 0).getEditText().getText().toString());
        assertEquals("周末返校", field(again, 8).getEditText().getText().toString());
        // With a record stored, the fields show its values and are disabled.
        assertFalse(field(again, 0).getEditText().isEnabled());
        Screens.click(again, R.id.screen_stu_fssxbm_tj_text);
        Screens.waitForToast("取消报名成功");
        assertNull(server.first("distributePractice", "xsxh", "S001"));
    }

    @Test
    public void distributedSignUpFormNamesAnEmptyFieldOrABadMobileNumber() throws Exception {
        Activity signUp = open(StuFssxbmActivity.class, null);
        waitForText(signUp, R.id.screen_stu_fssxbm_xh_text, "S001");
        // Submitting the empty form is refused at once with a toast naming the first field.
        Screens.click(signUp, R.id.screen_stu_fssxbm_tj_text);
        assertEquals("请确认您的单位名称已经填写", ShadowToast.getTextOfLatestToast());
        // Field 5 is blank and field 8 is not filled. Yet the toast names the contact number
        // 0101234567, and no record is stored.
        fill(signUp, "星辰科技有限公司", "北京市海淀区", "Android开发", "李工", "0101234567", "", "移动应用开发", "13900000001");
        Screens.click(signUp, R.id.screen_stu_fssxbm_tj_text);
        assertEquals("联系方式校验错误", ShadowToast.getTextOfLatestToast());
        assertNull(server.first("distributePractice", "xsxh", "S001"));
    }

    @Test
    public void companyAndGroupShowTheStudentsRecordsAndTheirPhonesDial() throws Exception {
        Activity company = open(StuQyjsqkActivity.class, null);
        waitForText(company, R.id.screen_stu_qyjsqk_xsxh_text, "S001");
        assertShows(company, "顶岗实习", THIS_YEAR, "张三(男)", "星辰科技有限公司", "北京市海淀区", "Android开发", "赵经理");
        // The company phone dials exactly as shown, dashes included.
        assertEquals("010-88880001", dial(company, company.findViewById(R.id.screen_stu_qyjsqk_lxdh_text)));

        Activity group = open(StuSxfzxxActivity.class, null);
        waitForText(group, R.id.screen_stu_sxfzxx_xsxh_text, "S001");
        assertShows(group, "顶岗实习", THIS_YEAR, "张三(男)", "星辰科技有限公司", "Android开发", "第一组");
        // The two tutor views of the group screen each dial their own number.
        assertEquals("13800000001", dial(group, group.findViewById(R.id.screen_stu_sxfzxx_xxzdjs_text)));
        assertEquals("13700000001", dial(group, group.findViewById(R.id.screen_stu_sxfzxx_qyzdjs_text)));
    }

    @Test
    public void scoresShowTheStudentsOwnOrTheTeachersStudentsOfTheChosenYear() throws Exception {
        Activity team = open(StuCkxqcjActivity.class, "xqcj");
        // Term scores (xqcj) give a total of 88 with parts 85 and 90. Practice scores (sxcj) give
        // 90 with 88, 92 and 优秀.
        waitForText(team, R.id.screen_stu_ckxqcj_zhcj_text, "88");
        assertShows(team, "查看学期成绩", "S001", "软件2201", THIS_YEAR, "张三(男)", "星辰科技有限公司", "85", "90");
        Activity practice = open(StuCkxqcjActivity.class, "sxcj");
        waitForText(practice, R.id.screen_stu_ckxqcj_zhcj_text, "90");
        assertShows(practice, "查看实习成绩", "88", "92", "优秀");

        Screens.signIn("TEA", "T001", "王老师");
        Activity scores = open(TeaCkxqcjActivity.class, "sxcj");
        ListView list = scores.findViewById(R.id.screen_ckxqcj_list);
        Screens.waitFor(() -> list.getAdapter().getCount() == 2);
        // The teacher sees one row per student, labelled "[id]name[sex]", with that student's
        // score.
        assertShows(scores, "查看实习成绩", THIS_YEAR, "[S001]张三[男]", "92", "[S002]李四[女]", "86");
        scores = open(TeaCkxqcjActivity.class, "xqcj");
        ListView termList = scores.findViewById(R.id.screen_ckxqcj_list);
        Screens.waitFor(() -> termList.getAdapter().getCount() == 2);
        assertShows(scores, "查看学期成绩", "[S002]李四[女]", "83");
        // Choosing the previous year reloads the list with no rows. The label becomes e.g.
        // 2023-2024学年 for YEAR 2024, and the 404 image shows.
        pickPreviousYear(scores, R.id.screen_ckxqcj_xn_layout);
        Screens.waitFor(() -> termList.getAdapter().getCount() == 0);
        assertEquals((YEAR - 1) + "-" + YEAR + "学年", text(scores, R.id.screen_ckxqcj_xn_text));
        assertEquals(View.VISIBLE, scores.findViewById(R.id.screen_404_image).getVisibility());
    }

    @Test
    public void teacherYearScreensOpenWithAnEmptyOrNonNumericSchoolYear() throws Exception {
        Screens.signIn("TEA", "T001", "王老师");
        // An empty school year and a non-numeric one such as "2024-2025" both make the teacher
        // year rows toast 暂无数据. Both also hide the year rows of the arrangement and plan screens.
        for (String year : new String[] {"", "2024-2025"}) {
            new UserPrefs(RuntimeEnvironment.getApplication()).setSchoolYear(year);
            // Clears earlier toasts so each check reads the toast of this pass.
            ShadowToast.reset();
            Activity groups = open(TeaSxfzxxActivity.class, null);
            Screens.click(groups, R.id.screen_sxfzxx_xn_layout);
            assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
            Activity scores = open(TeaCkxqcjActivity.class, "xqcj");
            Screens.click(scores, R.id.screen_ckxqcj_xn_layout);
            assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, open(GzapActivity.class, null).findViewById(R.id.screen_gzap_xn_layout).getVisibility());
            assertEquals(View.GONE, open(StuSxjhActivity.class, null).findViewById(R.id.screen_stu_sxjh_xn_layout).getVisibility());
        }
    }

    @Test
    public void teacherGroupsListTheStudentsOfTheChosenYearAndTheirPhonesDial() throws Exception {
        Screens.signIn("TEA", "T001", "王老师");
        Activity groups = open(TeaSxfzxxActivity.class, null);
        ListView list = groups.findViewById(R.id.screen_sxfzxx_list);
        Screens.waitFor(() -> list.getAdapter().getCount() == 2);
        assertShows(groups, THIS_YEAR, "星辰科技有限公司", "远航软件有限公司", "王老师(13800000001)",
                "陈工(13700000002)", "[S002]李四[女](13900000002)");
        View row = list.getAdapter().getView(0, null, list);
        // Each of the three views in row 0 dials its own number.
        assertEquals("13900000001", dial(groups, row.findViewById(R.id.tea_sxfzss_adapter_xmxb_text)));
        assertEquals("13800000001", dial(groups, row.findViewById(R.id.tea_sxfzss_adapter_xxzdjs_text)));
        assertEquals("13700000001", dial(groups, row.findViewById(R.id.tea_sxfzss_adapter_qyzdjs_text)));
        // Going back a year empties the teacher's group list and shows the 404 image.
        pickPreviousYear(groups, R.id.screen_sxfzxx_xn_layout);
        Screens.waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, groups.findViewById(R.id.screen_404_image).getVisibility());
    }
}
