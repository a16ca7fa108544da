/*
 * Lets the user pick a school from a list loaded over the network, with search and an alphabetical
 * side index. onCreate binds the views, creates the adapter and lists, then calls loadSchools,
 * whose async callback parses the JSON reply, sets pinyin on each school, sorts the list and hands
 * it to the adapter. Typing filters the full list by name into a second list shown in the adapter,
 * and hides the side index while text is present. Tapping a row posts the chosen Schoolinfo on the
 * default EventBus and closes the screen.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Adapter.RegisterAdapter;
import com.valvotor.dinggangshixi.Bean.ReturnSchoolinfo;
import com.valvotor.dinggangshixi.Bean.Schoolinfo;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.Widget.MyEditText;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;
import com.valvotor.dinggangshixi.ui.FancyIndexer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Register the page of universities on ListView
 */
public class RegisteActivity extends Activity implements RegisterAdapter.OnSchoolClickListener {

    @Bind(R.id.ll_select)
    LinearLayout mLlSelect;
    @Bind(R.id.screen_regist_edit_ss)
    MyEditText mEditSs;
    @Bind(R.id.screen_regist_list)
    ListView mList;
    @Bind(R.id.screen_regist_toolbar)
    Toolbar mScreenRegistToolbar;
    @Bind(R.id.screen_regist_FancyIndexer)
    FancyIndexer mScreenRegistFancyIndexer;
    @Bind(R.id.screen_regist_index_center)
    TextView mScreenRegistIndexCenter;

    @Bind(R.id.myTextview)
    LinearLayout mMyText;
    @Bind(R.id.myTextview_image)
    ImageView mMyTextviewImage;
    @Bind(R.id.screen_regist_text_btn_qx)
    TextView mScreenRegistTextBtnQx;

    /**
     * schools holds the full sorted result and is replaced by each successful load;
     * filteredSchools is reused on every keystroke to hold the search matches.
     */
    private RegisterAdapter adapter;
    private ArrayList<Schoolinfo> schools;
    private ArrayList<Schoolinfo> filteredSchools;
    public MyApplication app;

    private Context context;

    /**
     * Shows a loading dialog and queues the request; both callbacks dismiss the dialog before
     * doing anything else, and they run after onCreate has returned.
     */
    public void loadSchools() {
        LoadingDialog.show(context);
        MyTestApiService testApiService = app.buildRetrofit(app.getHttpClient(),"http://203.0.113.10/").create(MyTestApiService.class);
        Call<String> call = testApiService.postRegisterSchool();
        call.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                LoadingDialog.dismiss(context);
                // The side index is shown whatever the response was, including non-successful
                // ones.
                mScreenRegistFancyIndexer.setVisibility(View.VISIBLE);
                try {

                    if (response.isSuccessful()){
                        // With the empty view set, an empty adapter shows mMyText instead of a
                        // blank list.
                        mList.setEmptyView(mMyText);
                        // Both lists are cleared before parsing, so a failed or empty reply leaves
                        // nothing from a previous load on screen.
                        adapter.clearSchools();
                        schools.clear();
                        // A body whose HTML-rendered text is under four characters is treated as
                        // no result and is not parsed at all.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(context,R.string.nsrdxxmcyw);
                            mMyText.setVisibility(View.VISIBLE);
                        } else {
                            DebugLog.logVerbose("1");
                            DebugLog.logVerbose(response.body().toString());
                            DebugLog.logVerbose("2");
                            final Gson gson = new Gson();
                            final ReturnSchoolinfo reSchool = gson.fromJson(response.body().toString(),
                                    ReturnSchoolinfo.class);
                            // The field is reassigned to the parsed list; the filter and
                            // side-index listeners read the field each time, so they see this new
                            // list.
                            schools = reSchool.getResultSet();
                            DebugLog.logVerbose("3");
                            DebugLog.logVerbose("A");
                            if(schools.isEmpty()){
                                ToastUtil.show(context,R.string.nsrdxxmcyw);
                                mMyText.setVisibility(View.VISIBLE);
                            }
                            else {
                                // Pinyin must be set here because the side index later calls
                                // getPinyin().charAt(0) on every school it scans.
                                for (Schoolinfo school : schools) {
                                    school.setPinyin();
                                }

                                DebugLog.logVerbose(schools.toString());
                                // Sorting uses Schoolinfo's own ordering; the row positions in the
                                // adapter then match the indices the side-index listener searches.
                                Collections.sort(schools);
                                adapter.setSchools(schools);
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any exception in this block, such as a null body or JSON that Gson cannot
                    // parse, ends here with a toast instead of crashing.
                    ToastUtil.show(context,"服务器异常");
                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe);
        ButterKnife.bind(this);
        app = (MyApplication) getApplication();
        adapter = new RegisterAdapter(this, this);
        mList.setAdapter(adapter);
        // context, schools and filteredSchools are set before loadSchools is called below, since
        // it and the listeners use them.
        context = this;
        schools = new ArrayList<>();
        filteredSchools = new ArrayList<>();

        mScreenRegistToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenRegistToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // load schools

        loadSchools();

        // sidebar letter clicked
        mScreenRegistFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.LetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                System.out.println("letter: " + letter);
                // find char and move list
                for (int j = 0; j < schools.size(); j++) {
                    // Scans in sorted order and jumps to the first school whose pinyin starts with
                    // the touched letter; if none matches, the list does not move.
                    if (TextUtils.equals(schools.get(j).getPinyin().charAt(0) + "", letter)) {
                        mList.setSelection(j);
                        return;
                    }
                }
            }
        });
        //Edittext listening
        mEditSs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The side index is hidden while a query is present and shown again when the box
                // is emptied.
                if(s.toString().length() > 0){
                    mScreenRegistFancyIndexer.setVisibility(View.GONE);
                }
                else{
                    mScreenRegistFancyIndexer.setVisibility(View.VISIBLE);
                }
                if (filteredSchools != null)
                    filteredSchools.clear();
                for (Schoolinfo schoolinfo: schools) {
                    // A plain substring match on the school name; empty text matches every school,
                    // so clearing the box restores the full list.
                    if (schoolinfo.getXxmc().contains(s)) {
                        filteredSchools.add(schoolinfo);
                    }
                }
                // The adapter is given filteredSchools itself, the same list that is cleared on
                // the next keystroke.
                adapter.clearSchools();
                adapter.setSchools(filteredSchools);
            }
        });
        //点击键盘的完成键隐藏键盘
        mEditSs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Clearing the text fires afterTextChanged with an empty query, which shows the
                // full list and the side index again.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mEditSs.setText("");
                    // 隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(mEditSs.getWindowToken(), 0);
                    mScreenRegistTextBtnQx.setVisibility(View.GONE);//清空搜索时候，隐藏取消文本按钮
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        ToastUtil.show(context,R.string.xzcg);
        // Subscribers on the default EventBus receive the selected Schoolinfo; the position
        // indexes the adapter's current list, which may be the filtered one.
        EventBus.getDefault().post(adapter.getSchools().get(position));
        mEditSs.setText(adapter.getSchools().get(position).getXxmc());
        RegisteActivity.this.finish();
    }
    @OnClick({R.id.screen_regist_edit_ss, R.id.screen_regist_text_btn_qx})
    public void onClick(View view) {
        // Tapping the search box only reveals the cancel text; tapping cancel empties the box,
        // which also resets the list, hides the keyboard and hides the cancel text again.
        switch (view.getId()) {
            case R.id.screen_regist_edit_ss:
                mScreenRegistTextBtnQx.setVisibility(View.VISIBLE);
                break;
            case R.id.screen_regist_text_btn_qx:
                mEditSs.setText("");
                // 隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mEditSs.getWindowToken(), 0);
                mScreenRegistTextBtnQx.setVisibility(View.GONE);
                break;
        }
    }
}
