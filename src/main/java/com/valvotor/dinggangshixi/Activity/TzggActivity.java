/*
 * Shows notices as a list that grows page by page, ten items per request, with pull-to-refresh and
 * tap-to-open. pageIndex names the next page to request and advances only after a non-empty page
 * arrives. loadingMore and the footer view together keep scroll events from starting a second
 * request while one is pending. onScroll records where the list ends, onScrollStateChanged starts
 * the next load when the list rests at its end, and both callbacks in loadNotices clear the flag
 * again through hideFooter.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Adapter.HomeDateAdapter;
import com.valvotor.dinggangshixi.Bean.HomeDate;
import com.valvotor.dinggangshixi.Bean.ReturnHomeDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TzggActivity extends Activity implements AbsListView.OnScrollListener, HomeDateAdapter.OnDateClickListener {


    @Bind(R.id.screen_tzgg_RefreshLayout)
    SwipeRefreshLayout mScreenTzggRefreshLayout;
    @Bind(R.id.screen_tzgg_toolbar)
    Toolbar mScreenTzggToolbar;
    @Bind(R.id.screen_tzgg_list)
    ListView mScreenTzggList;
    @Bind(R.id.activity_tzgg)
    LinearLayout mActivityTzgg;
    private Context context;
    private UserPrefs session;
    private ArrayList<HomeDate> notices;
    private HomeDateAdapter adapter;
    public MyApplication app;
    /**
     * The loading row shown under the list during a page request; it is detached after each answer
     * and reattached before the next request.
     */
    public View loadingFooter;
    /**
     * Set by onScroll to first visible plus visible count, which is one past the last visible
     * position. It therefore equals totalItemCount exactly when the end of the list is on screen.
     */
    public int lastVisiblePosition;
    public int totalItemCount;
    public boolean loadingMore = false;
    /**
     * One-based page number sent with the next request; refresh resets it to 1.
     */
    private int pageIndex = 1;


    /**
     * Requests page pageIndex with a page size of "10" and appends the result. A page with no rows
     * leaves pageIndex unchanged and shows a toast, so scrolling to the end again re-requests the
     * same page.
     */
    private void loadNotices() {
        DebugLog.logVerbose("addDate=" + pageIndex);
        LoadingDialog.show(context);
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class)
                .postHomeDate("" + pageIndex, "10")
                .enqueue(new Callback<String>() {

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideFooter();
                        LoadingDialog.dismiss(context);
                        ToastUtil.show(context, R.string.wlljcw);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Every answer, usable or not, ends the load so that scrolling can retry.
                        hideFooter();
                        LoadingDialog.dismiss(context);
                        try {
                            if (response.isSuccessful()) {
                                DebugLog.logVerbose(response.body().toString());
                                // A body that renders to fewer than four characters is toasted
                                // rather than parsed.
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(context, R.string.fwqzzwh);
                                } else {
                                    Gson gson = new Gson();
                                    ReturnHomeDate returnHomeDate = gson.fromJson(response.body().toString(), ReturnHomeDate.class);
                                    DebugLog.logVerbose(returnHomeDate.toString());
                                    notices = returnHomeDate.getResultSet();
                                    if (notices.size() < 1) {
                                        ToastUtil.show(context, getResources().getString(R.string.zwgdsj));
                                    } else {
                                        // pageIndex advances only after rows arrive, so a failed
                                        // or empty request retries the same page; after pages 1
                                        // and 2 have loaded, pageIndex is 3.
                                        pageIndex += 1;
                                        adapter.addDates(notices);
                                    }
                                    DebugLog.logVerbose(notices.toString());
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures end up here after the footer is already hidden, so
                            // loadingMore has been reset in this case too.
                            ToastUtil.show(context, "服务器异常");
                        }
                    }
                });
    }

    public void loadMore() {
        loadNotices();
    }

    /**
     * Removes the footer from the list; onScrollStateChanged adds it back for the next load.
     */
    public void hideFooter() {
        loadingFooter.setVisibility(View.GONE);
        loadingMore = false;
        mScreenTzggList.removeFooterView(loadingFooter);
    }

    @Override
    public void onDateClick(int position) {
        Intent intent = new Intent(context, TzggContentActivity.class);
        // Passes the tapped row's notice id to TzggContentActivity under the extra name "key".
        intent.putExtra("key", adapter.getDates().get(position).getSchoolNoticeId());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tzgg);
        ButterKnife.bind(this);
        LayoutInflater inflater = getLayoutInflater();
        context = this;
        session = new UserPrefs(this);
        app = (MyApplication) getApplication();
        adapter = new HomeDateAdapter(this, this);
        notices = new ArrayList<>();
        // Inflated without a parent so it can be added to and removed from the list as a footer;
        // it starts hidden.
        loadingFooter = inflater.inflate(R.layout.item_loding, null);
        loadingFooter.setVisibility(View.GONE);
        mScreenTzggList.setOnScrollListener(this);
        // Added before setAdapter, which older platform versions require for footers. Passing
        // false for isSelectable keeps taps on the footer from counting as item clicks.
        mScreenTzggList.addFooterView(loadingFooter, null, false);
        mScreenTzggList.setAdapter(adapter);
        mScreenTzggToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenTzggToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mScreenTzggRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mScreenTzggRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        mScreenTzggRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1.2 s delay the list restarts from page 1: the adapter is emptied, page
                // 1 is requested, and the pull spinner stops at once while the loading dialog
                // covers the request.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageIndex = 1;
                        adapter.clear();
                        loadNotices();
                        mScreenTzggRefreshLayout.setRefreshing(false);
                    }
                }, 1200);

            }
        });
        loadNotices();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        DebugLog.logVerbose("onScroll");
        lastVisiblePosition = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        DebugLog.logVerbose("last:  " + lastVisiblePosition);
        DebugLog.logVerbose("total:  " + this.totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        DebugLog.logVerbose("onScrollStateChanged");
        // Loads only when the list has come to rest at its end and no request is pending. With 10
        // rows and the footer detached, totalItemCount is 10, and a visible last row makes
        // lastVisiblePosition 10.
        if (lastVisiblePosition == totalItemCount && scrollState == SCROLL_STATE_IDLE && !loadingMore) {
            loadingMore = true;
            // hideFooter removed the footer after the last answer, so it is added back here before
            // being shown.
            if (mScreenTzggList.getFooterViewsCount() == 0) {
                mScreenTzggList.addFooterView(loadingFooter, null, false);
            }
            loadingFooter.setVisibility(View.VISIBLE);
            loadMore();
        }
    }
}
