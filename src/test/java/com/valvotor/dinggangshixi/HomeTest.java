/*
 * Drives the home tab, the notice list, a notice page, the 更多 screen and the notification service
 * under Robolectric, against the SchoolServer that setUp gets from Screens.server(). Each test
 * signs in through Screens with a user type, id and name, opens a screen, and waits for its views
 * to fill. It then taps adapter views and reads the next started Intent from the activity's shadow
 * to check which screen and which "Type" or "key" extra each tap leads to. answerNext on the
 * server replaces the next reply to one action path, steering a screen into its error toasts.
 */
package com.valvotor.dinggangshixi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvotor.dinggangshixi.Activity.AllItemActivity;
import com.valvotor.dinggangshixi.Activity.BaseActivity;
import com.valvotor.dinggangshixi.Activity.HomeActivity;
import com.valvotor.dinggangshixi.Activity.TzggActivity;
import com.valvotor.dinggangshixi.Activity.TzggContentActivity;
import com.valvotor.dinggangshixi.Bean.EventPass;
import com.valvotor.dinggangshixi.Bean.HomeDate;
import com.valvotor.dinggangshixi.Bean.HomeItem;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.server.SchoolServer;
import com.valvotor.dinggangshixi.service.NotificationService;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: notices, the feature grid, today's check-ins, the notice list and a notice, and
 * the 更多 screen with every feature.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set again before each test. The notice test shows that an answerNext reply covers a single
     * request: the scroll after the error reply loads normally.
     */
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
    }

    /** Taps a view of an adapter's item (a tile or a notice row) and returns the screen it starts. */
    private static Intent tap(Activity screen, AdapterView<?> list, int position, int id) {
        // Builds a fresh view for the position from the adapter instead of using a laid-out child,
        // so any position can be tapped. The click goes to the inner view with the given id, not
        // to the row itself.
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
        // Runs pending main-looper work so that a start posted by the click is recorded before the
        // shadow is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // tap started. It returns null when nothing was started.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The screen class and "Type" extra of each tile tapped in turn. */
    private static List<String> tapTiles(Activity screen, AdapterView<?> grid) {
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Intent intent = tap(screen, grid, i, R.id.home_item_text_layout);
            String type = intent.getStringExtra("Type");
            // The short class name of a screen in this package comes back relative, e.g.
            // ".Activity.TeaCkxqcjActivity". With Type "sxcj" that becomes "TeaCkxqcjActivity
            // sxcj". With no Type extra the label is just the class name.
            opened.add(intent.getComponent().getShortClassName().replace(".Activity.", "") + (type == null ? "" : " " + type));
        }
        return opened;
    }

    /**
     * Takes titles from HomeItem items (tiles) and casts every other non-null item to HomeDate
     * (notices). Null items are skipped, so the list can be shorter than getCount().
     */
    private static List<String> titles(Adapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item != null) {
                titles.add(item instanceof HomeItem ? ((HomeItem) item).getTitle() : ((HomeDate) item).getTitle());
            }
        }
        return titles;
    }

    @Test
    public void homeTabShowsNoticesTheGridOfTheUserTypeAndTodaysCheckIns() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        Activity base = Screens.open(BaseActivity.class);
        ListView notices = base.findViewById(R.id.screen_home_list);
        // The home list is ready once its adapter counts 11 entries, and only its first two titles
        // are checked.
        Screens.waitFor(() -> notices.getAdapter().getCount() == 11);
        assertEquals(List.of("关于开展顶岗实习的通知", "实习安全须知"), titles(notices.getAdapter()).subList(0, 2));
        TextView checkIns = base.findViewById(R.id.screen_home_item_kqcs);
        // Student S001 has one check-in today, shown as the text "1".
        Screens.waitFor(() -> checkIns.getText().toString().equals("1"));
        AdapterView<?> grid = base.findViewById(R.id.home_item_list);
        assertEquals(List.of("周总结", "月总结", "实习计划", "工作安排", "资格审核结果", "更多"), titles(grid.getAdapter()));
        // Taps the tiles in grid order. Each of the five features opens its own screen, and the
        // last tile, 更多, opens AllItemActivity.
        assertEquals(List.of("StuZzjActivity", "StuYzjActivity", "StuSxjhActivity", "GzapActivity",
                "StuZgshjgActivity", "AllItemActivity"), tapTiles(base, grid));
        // On the home list, position 1 starts TzggContentActivity with key "1". Position 1 of the
        // TzggActivity list gives key "2" instead.
        Intent notice = tap(base, notices, 1, R.id.home_adapter_text_layout);
        assertEquals(TzggContentActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("1", notice.getStringExtra("key"));
        base.findViewById(R.id.home_item_more).performClick();
        assertEquals(TzggActivity.class.getName(), shadowOf(base).getNextStartedActivity().getComponent().getClassName());

        // Signing in as a teacher and reopening BaseActivity hides the check-in block and swaps in
        // the teacher grid. In that grid the score tile carries Type sxcj.
        Screens.signIn("TEA", "T001", "王老师");
        base = Screens.open(BaseActivity.class);
        assertEquals(View.GONE, base.findViewById(R.id.screen_home_item_layout_kq).getVisibility());
        grid = base.findViewById(R.id.home_item_list);
        assertEquals(List.of("XstxlActivity", "ZzjpyActivity", "YzjPyActivity", "TeaSxfzxxActivity",
                "TeaCkxqcjActivity sxcj", "AllItemActivity"), tapTiles(base, grid));
    }

    @Test
    public void checkInCountTellsOfAnErrorPage() throws Exception {
        // The first check-in request gets the error page, which BaseActivity reports with the
        // toast 服务器正在维护.
        server.answerNext("wap/getCheckAttendance.action", 200, Screens.ERROR_PAGE);
        Screens.signIn("STU", "S001", "张三");
        Screens.open(BaseActivity.class);
        Screens.waitForToast("服务器正在维护");
    }

    @Test
    public void earlierHomeScreenCountsNoCheckInsOrReportsAnErrorPage() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        Activity home = Screens.open(HomeActivity.class);
        TextView checkIns = home.findViewById(R.id.screen_home_item_kqcs);
        Screens.waitFor(() -> checkIns.getText().toString().equals("1"));
        // A "kaoqin" EventPass carrying flag "0", posted on the default EventBus, makes
        // HomeActivity fetch the count again. Here a null resultSet is shown as "0".
        PassXg checkedIn = new PassXg();
        checkedIn.setFlag("0");
        server.answerNext("wap/getCheckAttendance.action", 200, "{\"resultSet\":null}");
        EventBus.getDefault().post(new EventPass("kaoqin", checkedIn));
        Screens.waitFor(() -> checkIns.getText().toString().equals("0"));
        // The same event answered with the error page toasts 服务器异常 on this screen, unlike the
        // maintenance toast of BaseActivity.
        server.answerNext("wap/getCheckAttendance.action", 200, Screens.ERROR_PAGE);
        EventBus.getDefault().post(new EventPass("kaoqin", checkedIn));
        Screens.waitForToast("服务器异常");
    }

    /** Drags a finger across the view from one height to another, and lets the screen settle. */
    private static void drag(View view, float fromY, float toY) {
        // Every event shares one down time. The ten moves are spaced 100 ms apart and the up comes
        // at 1100 ms.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten equal steps along the line, e.g. from 800 to 10: step 1 is at 721 and step 10
            // lands on 10.
            float y = fromY + (toY - fromY) * step / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 100, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1100, MotionEvent.ACTION_UP, x, toY, 0));
        // Advances the looper clock two seconds so that delayed work posted by the gesture runs
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void scrollToEnd(ListView list) {
        // Drags upward from 10 px above the bottom edge to 10 px from the top, which scrolls the
        // list toward its end.
        drag(list, list.getHeight() - 10, 10);
    }

    @Test
    public void noticesArePagedByTenRefreshedFromPageOneAndShownWithTheirText() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        Activity tzgg = Screens.open(TzggActivity.class);
        ListView list = tzgg.findViewById(R.id.screen_tzgg_list);
        // The first page holds ten notices.
        Screens.waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("关于开展顶岗实习的通知", titles(list.getAdapter()).get(0));
        // The next page request gets the error page, so the first scroll only toasts and the list
        // stays at ten.
        server.answerNext("wap/getSchoolNotice.action", 200, Screens.ERROR_PAGE);
        scrollToEnd(list);
        Screens.waitForToast("服务器异常");
        // Scrolling again asks for that page with a normal reply, and two more notices arrive, for
        // 12.
        scrollToEnd(list);
        Screens.waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("实习报告撰写要求", titles(list.getAdapter()).get(11));
        scrollToEnd(list);
        // A third scroll finds no more notices, toasts 暂无更多数据, and leaves the count at 12.
        Screens.waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getCount());
        // The pull gesture ends in the support library's spinner animation, which the host does
        // not draw; the listener it then calls is the one the screen set.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(tzgg.findViewById(R.id.screen_tzgg_RefreshLayout))).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The refresh reloads from page one, so the list drops back to the first ten notices.
        Screens.waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("关于开展顶岗实习的通知", titles(list.getAdapter()).get(0));

        // Position 1 of this list starts the notice screen with key "2".
        Intent second = tap(tzgg, list, 1, R.id.home_adapter_text_layout);
        assertEquals("2", second.getStringExtra("key"));
        Activity content = Screens.open(second);
        TextView title = content.findViewById(R.id.screen_tzgg_content_title);
        Screens.waitFor(() -> title.getText().toString().equals("实习安全须知"));
        // The notice's time is two days before today, so the expected date comes from
        // LocalDate.now() rather than a fixed date.
        assertEquals(LocalDate.now().minusDays(2).toString(),
                ((TextView) content.findViewById(R.id.screen_tzgg_content_time)).getText().toString());
        WebView body = content.findViewById(R.id.screen_tzgg_content_content);
        // The HTML body reaches the WebView through loadDataWithBaseURL unchanged.
        assertEquals("<p>注意<b>人身与财产安全</b>。</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void moreOpensEveryFeatureOfTheUserTypeWithTheExtrasItsScreenReads() throws Exception {
        Screens.signIn("STU", "S001", "张三");
        Activity all = Screens.open(AllItemActivity.class);
        // A student's 更多 screen has 11 tiles. The two StuCkxqcjActivity tiles differ only by Type:
        // xqcj and sxcj.
        assertEquals(List.of("StuZzjActivity", "StuYzjActivity", "StuSxjhActivity", "GzapActivity",
                "StuZgshjgActivity", "StuJzsxbmActivity", "StuFssxbmActivity", "StuQyjsqkActivity",
                "StuSxfzxxActivity", "StuCkxqcjActivity xqcj", "StuCkxqcjActivity sxcj"),
                tapTiles(all, all.findViewById(R.id.screen_all_item_grid)));

        Screens.signIn("TEA", "T001", "王老师");
        all = Screens.open(AllItemActivity.class);
        // A teacher's 更多 screen has 7 tiles, including YzjCkActivity, which the teacher home grid
        // does not show.
        assertEquals(List.of("XstxlActivity", "ZzjpyActivity", "YzjPyActivity", "YzjCkActivity",
                "TeaSxfzxxActivity", "TeaCkxqcjActivity xqcj", "TeaCkxqcjActivity sxcj"),
                tapTiles(all, all.findViewById(R.id.screen_all_item_grid)));
    }

    @Test
    public void newMessageNotificationShowsTheMessage() throws Exception {
        // Creates the service and starts it once. The test then waits for notification id 1 on the
        // shadow NotificationManager and checks that its text is "NEWS!".
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Screens.waitFor(() -> shadowOf(manager).getNotification(1) != null);
        assertEquals("NEWS!", shadowOf(manager).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
