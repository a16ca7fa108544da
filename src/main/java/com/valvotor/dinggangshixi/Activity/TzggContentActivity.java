/*
 * Shows one notice. onCreate binds the views, wires the toolbar back arrow and reads the notice id
 * from the "key" extra. It then calls loadContent, which posts the id through Retrofit and fills
 * the title, time and WebView from the first entry of the JSON result. Links clicked in the page
 * open inside the same WebView, and downloads go to another app through ACTION_VIEW. The parsed
 * response is kept in returnedContent so that onKeyDown can redraw the notice HTML after walking
 * back through WebView history.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Bean.ReturnTzggContent;
import com.valvotor.dinggangshixi.Bean.TzggContent;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.TextEncoder;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TzggContentActivity extends Activity {

    public MyApplication app;
    private UserPrefs session;
    private String noticeId;
    private Context context;
    /**
     * Last parsed response, read by onKeyDown to redraw the notice body; it is set only after a
     * body passes the length check and parses.
     */
    private ReturnTzggContent returnedContent;

    //标题栏
    @Bind(R.id.screen_tzgg_content_toolbar)
    Toolbar mScreenTzggContentToolbar;

    @Bind(R.id.screen_tzgg_content_title)
    TextView mScreenTzggContentTitle;//标题
    @Bind(R.id.screen_tzgg_content_time)
    TextView mScreenTzggContentTime;//时间
    @Bind(R.id.screen_tzgg_content_content)
    WebView mScreenTzggContentContent;//内容

    /**
     * Shows the loading dialog, builds a service on the app's shared HTTP client and enqueues the
     * call. The method returns before any view is filled, and the callbacks below do the rest.
     */
    private void loadContent(String id) {
        LoadingDialog.show(context);
        MyTestApiService apiService = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);
        apiService.postTzggContentDate(id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is dismissed here and in onFailure, so it closes whichever way the
                // call ends.
                LoadingDialog.dismiss(context);
                try {
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        // Tags are stripped before measuring, and under 4 remaining characters
                        // counts as no usable data, e.g. an empty body or a bare short HTML
                        // fragment; JSON parsing is skipped.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            //返回内容过短，提示服务器维护
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            Gson gson = new Gson();
                            ReturnTzggContent resultContentDate = gson.fromJson(response.body().toString(), ReturnTzggContent.class);
                            returnedContent = resultContentDate;
                            // Only the first element of the result set is displayed; a null or
                            // empty set shows the no-data message instead.
                            if (resultContentDate.getResultSet() != null && resultContentDate.getResultSet().size() > 0) {
                                mScreenTzggContentTitle.setText(resultContentDate.getResultSet().get(0).getTitle());
                                mScreenTzggContentTime.setText(resultContentDate.getResultSet().get(0).getCreateDate());
                                DebugLog.logVerbose(TextEncoder.toText(resultContentDate.getResultSet().get(0).getNotice()));
                                // The notice text is decoded by TextEncoder.toText and loaded as
                                // UTF-8 HTML with no base or history URL.
                                mScreenTzggContentContent.loadDataWithBaseURL(null, TextEncoder.toText(resultContentDate.getResultSet().get(0).getNotice()), "text/html", "utf-8", null);
                                // Attaching the listener after loading routes any download started
                                // from the notice page to DownloadStarter.
                                mScreenTzggContentContent.setDownloadListener(new DownloadStarter());
                            } else {
                                ToastUtil.show(context, getResources().getString(R.string.zwsj));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or filling views, such as malformed JSON, ends
                    // in this generic toast instead of a crash.
                    ToastUtil.show(context, "服务器异常");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                // Only transport errors arrive here; an unsuccessful HTTP status reaches
                // onResponse instead.
                ToastUtil.show(context, R.string.wlljcw);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tzgg_content);

        // Binding must come before the toolbar and WebView setup below, which dereference the
        // bound fields.
        ButterKnife.bind(this);
        context = this;
        session = new UserPrefs(TzggContentActivity.this);
        app = (MyApplication) getApplication();

        //标题栏
        mScreenTzggContentToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenTzggContentToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A missing extra gives null, which is passed to the request unchanged.
        noticeId = getIntent().getStringExtra("key");

        mScreenTzggContentContent.setWebViewClient(new WebViewClient() {//当需要从一个网页跳转到另一个网页时，我们希望目标网页仍然在当前WebView中显示，而不是打开系统浏览器。要满足这个要求，调用WebView的setWebViewClient(WebViewClientclient)方法，并传入一个WebViewClient对象。然后在覆写的shouldOverideUrlLoading()方法中调用WebView的loadUrl(URLurl)方法，将目标网页的地址传入loadUrl(URLurl)方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each followed link becomes a WebView history entry, which onKeyDown later steps
                // back through.
                view.loadUrl(url);
                return true;
            }
        });

        // The load starts after the WebView client is set, so links in the loaded notice are
        // already intercepted.
        loadContent(noticeId);
    }

    /**
     * Opens any download link from the page as an ACTION_VIEW intent on its URL; user agent, MIME
     * type and length are not used.
     */
    private class DownloadStarter implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mScreenTzggContentContent.canGoBack()) {//如果返回键，并且webview有上一页
            mScreenTzggContentContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置即使webview有缓存也不读，直接读服务器最新数据
            mScreenTzggContentContent.getOriginalUrl();
            mScreenTzggContentContent.goBack();
            mScreenTzggContentContent.getOriginalUrl();
            // After goBack, a page whose original URL has no "http" is the locally loaded notice,
            // so its HTML is rebuilt from returnedContent.
            if (!mScreenTzggContentContent.getOriginalUrl().contains("http")) {
                mScreenTzggContentContent.loadDataWithBaseURL(null, TextEncoder.toText(returnedContent.getResultSet().get(0).getNotice()), "text/html", "utf-8", null);
            }
            return true;//事件已处理
        }
        // Other keys, and back when the WebView has no history, get the default handling, which
        // for back closes the activity.
        return super.onKeyDown(keyCode, event);
    }

}
