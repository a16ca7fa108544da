/*
 * Shows the score rows for one school year and lets users whose type is not "STU" switch among the
 * six most recent years. onCreate reads the "Type" extra to pick the title and request path, takes
 * the current year from the user preferences, fills the year picker when that year is all digits,
 * and calls loadScores. loadScores sends the year with the account, school code and user type
 * through Retrofit, and parses the JSON reply with Gson into the list adapter. An empty result
 * shows the empty-state image instead. Scrolling the picker only records a pending index; the
 * confirm button applies it and reloads.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.dinggangshixi.Adapter.TeaCkxqcjAdapter;
import com.valvotor.dinggangshixi.Bean.Ckxqcj;
import com.valvotor.dinggangshixi.Bean.Pickers;
import com.valvotor.dinggangshixi.Bean.ReturnCkxqcj;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.Widget.PickerScrollView;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.StringAdapterFactory;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TeaCkxqcjActivity extends Activity {

    @Bind(R.id.screen_404_image)
    ImageView mScreen404Image;
    @Bind(R.id.screen_ckxqcj_toolbar_text)
    TextView mScreenCkxqcjToolbarText;
    @Bind(R.id.screen_ckxqcj_toolbar)
    Toolbar mScreenCkxqcjToolbar;
    @Bind(R.id.screen_ckxqcj_xn_text)
    TextView mScreenCkxqcjXnText;
    @Bind(R.id.screen_ckxqcj_xn_image)
    ImageView mScreenCkxqcjXnImage;
    @Bind(R.id.screen_ckxqcj_xn_layout)
    LinearLayout mScreenCkxqcjXnLayout;
    @Bind(R.id.screen_ckxqcj_list)
    ListView mScreenCkxqcjList;
    @Bind(R.id.activity_ckxqcj_layout)
    LinearLayout mActivityCkxqcjLayout;
    @Bind(R.id.pickerscrlllview)
    PickerScrollView mPickerscrlllview;
    @Bind(R.id.picker_yes)
    Button mPickerYes;
    @Bind(R.id.picker_rel)
    RelativeLayout mPickerRel;
    /**
     * Assigned in onCreate; supplies the HTTP client and Retrofit builder that loadScores uses.
     */
    public MyApplication application;
    private Context context;
    /**
     * Starts as an empty instance from onCreate and is replaced by the first row of each non-empty
     * result.
     */
    private Ckxqcj currentScore;
    /**
     * Comes from the user preferences. Every year label and every year requested after a picker
     * confirm is computed from it, so it must be all digits for the picker to work.
     */
    private String currentYear = "";
    private TeaCkxqcjAdapter adapter;
    private UserPrefs userSession;
    /**
     * Offset in years back from currentYear of the confirmed year: 0 is the current year.
     * initPickers uses it to preselect an entry.
     */
    private Integer selectedIndex = 0;
    /**
     * Offset of the entry last scrolled to in the picker. It is copied into selectedIndex only
     * when the confirm button is pressed.
     */
    private Integer pendingIndex = 0;
    private String type = "";
    /**
     * Relative request path chosen from the Type extra; it stays empty when Type matches neither
     * known value.
     */
    private String scorePath="";
    private List<Pickers> pickers;
    /**
     * Index i holds the label for currentYear minus i, so a picker offset can index it directly.
     */
    private ArrayList<String> yearLabels;
    private String[] pickerValues;//选择器条目的编号，从1开始

    /**
     * Builds a span from the start year to the next year. For example, currentYear "2023" with
     * offset 1 gives "2022-2023学年". Integer.parseInt throws on anything that is not digits, so
     * callers check the year first.
     */
    private String formatYearLabel(int offset) {
        return (Integer.parseInt(currentYear) - offset) + "-" + (Integer.parseInt(currentYear) +1- offset)+"学年";
    }

    /**
     * Pairs each label with a 1-based value string: offset 0 gets "1" and offset 5 gets "6". The
     * select listener subtracts one from that value to get the offset back.
     */
    private void initPickers(){
        pickers = new ArrayList<>();
        pickerValues=new String[]{"1","2","3","4","5","6"};
        yearLabels = new ArrayList<String>();
        // Offsets 0 to 5 match the six entries in pickerValues, which the second loop indexes by
        // the same position.
        for (int i = 0; i< 6; i++) {
            yearLabels.add(formatYearLabel(i));
        }
        for (int i = 0; i < yearLabels.size(); i++) {
            pickers.add(new Pickers(yearLabels.get(i),pickerValues[i]));
        }
        mPickerscrlllview.setData(pickers);
        mPickerscrlllview.setSelected(selectedIndex);
    }

    /**
     * xn is sent as given; onCreate passes the raw preference value even when it is not numeric.
     * The loading dialog shown here is dismissed in both callbacks.
     */
    public void loadScores(String xn) {
        LoadingDialog.show(context);
        // The full request URL is the same host followed by scorePath, so both score types go
        // through getTeamScore.
        Retrofit retro = application.buildRetrofit(application.getHttpClient(), "http://203.0.113.10/");
        retro.create(MyTestApiService.class).getTeamScore("http://203.0.113.10/"+scorePath, xn ,userSession.getAccount(),userSession.getSchoolCode(),userSession.getUserType()).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                // On a network failure, a message resource is shown and the list keeps its
                // previous rows.
                ToastUtil.show(context, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                try {
                    // A reply with a non-success status changes nothing and shows no message.
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        // A body whose text is shorter than four characters once HTML is stripped
                        // is not parsed. A message resource is shown and the list stays as it was.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<>()).create();
                            ReturnCkxqcj returnCkxqcj = gson.fromJson(response.body().toString(), ReturnCkxqcj.class);
                            // A non-empty result replaces the adapter contents and hides the
                            // empty-state image. An empty result clears the list and shows the
                            // image. The year label is not touched in either case.
                            if (returnCkxqcj.getResultSet().size() > 0) {
                                currentScore = returnCkxqcj.getResultSet().get(0);
                                adapter.replaceAll(returnCkxqcj.getResultSet());
                                mScreen404Image.setVisibility(View.GONE);
                            } else {
                                adapter.clear();
                                mScreen404Image.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing the body or updating the views ends here with a
                    // fixed toast, and the earlier list contents stay.
                    ToastUtil.show(context, "服务器异常");

                }
            }
        });
    }

    @OnClick({R.id.screen_ckxqcj_xn_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen_ckxqcj_xn_layout:
                // "STU" users never get the picker. Other users get it only when currentYear is
                // all digits, the same condition under which onCreate filled it; otherwise a
                // message resource is shown.
                if (userSession.getUserType().equals("STU")) {
                 mPickerRel.setVisibility(View.GONE);
                } else {
                    if (currentYear.matches("\\d+")) {
                        mPickerRel.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.show(context, getResources().getString(R.string.zwsj));
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_ckxqcj);
        ButterKnife.bind(this);
        // This chooses both the title and the request path; any other value leaves scorePath empty
        // and the title as set in the layout.
        this.type = getIntent().getStringExtra("Type");
        if(type.equals("xqcj")){
            mScreenCkxqcjToolbarText.setText(getResources().getString(R.string.title_ckxqcj));
            scorePath="wap/getTeamScore.action";
        }else if(type.equals("sxcj")){
            mScreenCkxqcjToolbarText.setText(getResources().getString(R.string.title_cksxcj));
            scorePath="wap/getPracticeScore.action";
        }

        // context, userSession and application must all be assigned before loadScores runs below,
        // because it reads all three.
        context = this;
        userSession = new UserPrefs(this);
        application = ((MyApplication) getApplication());

        currentScore = new Ckxqcj();

        currentYear=userSession.getSchoolYear();


        adapter = new TeaCkxqcjAdapter(context);
        mScreenCkxqcjList.setAdapter(adapter);
        mScreenCkxqcjToolbar.setNavigationIcon(R.drawable.ic_fanhui);//左侧添加一个默认的返回图标
        mScreenCkxqcjToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The picker and the year label are set up only for an all-digits year. The load below
        // runs either way, with the raw value.
        if (currentYear.matches("\\d+")) {
            initPickers();
            mScreenCkxqcjXnText.setText(formatYearLabel(0));
        }
        loadScores(currentYear);

        mPickerscrlllview.setOnSelectListener(new PickerScrollView.OnSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // getShowId returns the 1-based value from pickerValues, so subtracting one gives
                // the offset. For example, "3" gives pendingIndex 2.
                pendingIndex=Integer.parseInt(pickers.getShowId())-1;
            }
        });
        mPickerYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only checks that the year is non-empty before parsing it. For example,
                // currentYear "2023" with pendingIndex 2 sets the label to yearLabels[2],
                // "2021-2022学年", and loads year "2021".
                if (!currentYear.equals("")) {
                    selectedIndex = pendingIndex;

                    mScreenCkxqcjXnText.setText(yearLabels.get(selectedIndex));

                    mPickerRel.setVisibility(View.GONE);
                    DebugLog.logVerbose(currentYear+"mPickerYes");
                    loadScores(String.valueOf(Integer.parseInt(currentYear)-selectedIndex));
                }
            }
        });
        mPickerRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the overlay hides the picker without applying pendingIndex. The list and
                // label stay, but the scrolled offset is kept for the next confirm.
                mPickerRel.setVisibility(View.GONE);
            }
        });
    }

}
