/*
 * Shows the rows returned by getPracticeGrouping for one academic year. Accounts whose user type
 * is not "STU" can switch among the six most recent years. onCreate reads the stored school year,
 * fills the year label and picker when that year is numeric, and requests the rows for it.
 * Confirming a picker entry re-requests with the start year reduced by the chosen offset. Each
 * usable response either replaces the adapter's rows or, when it is empty, clears them and shows
 * the empty-state image; rows can open the dialer with one of three contact strings through the
 * adapter callbacks.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.valvotor.dinggangshixi.Adapter.TeaSxfzxxAdapter;
import com.valvotor.dinggangshixi.Bean.Pickers;
import com.valvotor.dinggangshixi.Bean.ReturnSxfzxx;
import com.valvotor.dinggangshixi.Bean.Sxfzxx;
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

public class TeaSxfzxxActivity extends Activity implements TeaSxfzxxAdapter.RecordClickListener {


    @Bind(R.id.screen_sxfzxx_toolbar_text)
    TextView mScreenSxfzxxToolbarText;
    @Bind(R.id.screen_sxfzxx_toolbar)
    Toolbar mScreenSxfzxxToolbar;
    @Bind(R.id.screen_sxfzxx_xn_text)
    TextView mScreenSxfzxxXnText;
    @Bind(R.id.screen_sxfzxx_xn_image)
    ImageView mScreenSxfzxxXnImage;
    @Bind(R.id.screen_sxfzxx_xn_layout)
    LinearLayout mScreenSxfzxxXnLayout;
    @Bind(R.id.screen_sxfzxx_list)
    ListView mScreenSxfzxxList;
    @Bind(R.id.activity_sxfzxx_layout)
    LinearLayout mActivitySxfzxxLayout;
    @Bind(R.id.pickerscrlllview)
    PickerScrollView mPickerscrlllview;
    @Bind(R.id.picker_yes)
    Button mPickerYes;
    @Bind(R.id.picker_rel)
    RelativeLayout mPickerRel;
    @Bind(R.id.screen_404_image)
    ImageView mScreen404Image;
    private TeaSxfzxxAdapter adapter;
    private Sxfzxx currentItem;
    private ArrayList<String> yearLabels;//存放学年
    private String academicYear = "";//学年
    private String[] pickerValues;//存放选项编号
    public MyApplication app;
    private Context context;
    private UserPrefs session;
    /**
     * Year offset (0 = the stored year) last confirmed. pendingIndex holds the offset under the
     * picker until mPickerYes commits it.
     */
    private Integer selectedIndex = 0;
    private Integer pendingIndex = 0;
    private List<Pickers> pickers;


    /**
     * Builds six entries that pair the labels for offsets 0..5 with ids "1".."6", so an entry's id
     * minus one is its offset. onCreate calls this only when academicYear is all digits, because
     * formatYearLabel parses that value.
     */
    private void initPickers() {
        pickers = new ArrayList<>();
        pickerValues = new String[]{"1", "2", "3", "4", "5", "6"};
        yearLabels = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            yearLabels.add(formatYearLabel(i));
        }
        for (int i = 0; i < yearLabels.size(); i++) {
            pickers.add(new Pickers(yearLabels.get(i), pickerValues[i]));
        }
        mPickerscrlllview.setData(pickers);
        mPickerscrlllview.setSelected(selectedIndex);
    }

    /**
     * Treats academicYear as the start year and subtracts yearOffset. With "2023", offset 0 gives
     * "2023-2024" and offset 2 gives "2021-2022", each followed by the year suffix. A non-numeric
     * academicYear makes parseInt throw NumberFormatException.
     */
    private String formatYearLabel(int yearOffset) {
        return Integer.parseInt(academicYear) - yearOffset
                + "-"
                + (Integer.parseInt(academicYear) + 1 - yearOffset)
                + "学年";
    }

    /**
     * ACTION_DIAL only pre-fills the dialer with the row's Xslxfs string and leaves placing the
     * call to the user; an empty string opens nothing.
     */
    @Override
    public void onStudentClick(int position) {
        if (adapter.getItems().get(position).getXslxfs().length() > 0) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adapter.getItems().get(position).getXslxfs()));
            startActivity(dialIntent);
        }
    }

    /**
     * Sends the year Xnxq together with the account, school code and user type held in session.
     * The loading dialog stays up until either callback dismisses it. The call is asynchronous, so
     * the list changes only when onResponse runs.
     */
    public void loadPracticeGrouping(final String Xnxq) {
        LoadingDialog.show(context);
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class)
                .getPracticeGrouping("http://203.0.113.10/wap/getPracticeGrouping.action", Xnxq, session.getAccount(), session.getSchoolCode(), session.getUserType())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoadingDialog.dismiss(context);
                        ToastUtil.show(context, R.string.wlljcw);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LoadingDialog.dismiss(context);
                        try {
                            // A response with an unsuccessful HTTP status leaves the rows and the
                            // image as they were and shows no message.
                            if (response.isSuccessful()) {
                                DebugLog.logVerbose(response.body().toString());
                                // A body whose rendered text is shorter than four characters is
                                // only toasted and never parsed.
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(context, R.string.fwqzzwh);
                                } else {
                                    Gson gson = new GsonBuilder()
                                            .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                            .create();
                                    // A parse failure, or a null anywhere in this chain, lands in
                                    // the catch below, which keeps the previous rows and shows a
                                    // generic toast.
                                    final ReturnSxfzxx returnSxfzxx = gson.fromJson(response.body().toString(), ReturnSxfzxx.class);
                                    if (returnSxfzxx.getResultSet().size() > 0) {
                                        // A non-empty result replaces every row and hides the
                                        // empty-state image; its first row is also kept in
                                        // currentItem.
                                        currentItem = returnSxfzxx.getResultSet().get(0);
                                        adapter.replaceAll(returnSxfzxx.getResultSet());
                                        mScreen404Image.setVisibility(View.GONE);
                                    } else {
                                        adapter.clear();
                                        mScreen404Image.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ToastUtil.show(context, "服务器异常");
                        }
                    }
                });
    }

    /**
     * Uses the same dial path as onStudentClick, with the row's Qyjslxfs string.
     */
    @Override
    public void onEnterpriseMentorClick(int position) {
        if (adapter.getItems().get(position).getQyjslxfs().length() > 0) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adapter.getItems().get(position).getQyjslxfs()));
            startActivity(dialIntent);
        }
    }

    /**
     * Uses the same dial path as onStudentClick, with the row's Xxjslxfs string.
     */
    @Override
    public void onSchoolMentorClick(int position) {
        if (adapter.getItems().get(position).getXxjslxfs().length() > 0) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adapter.getItems().get(position).getXxjslxfs()));
            startActivity(dialIntent);
        }
    }

    @OnClick({R.id.screen_sxfzxx_xn_layout,R.id.screen_sxfzxx_xn_image
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen_sxfzxx_xn_image:
                break;
            case R.id.screen_sxfzxx_xn_layout:
                // Accounts of type "STU" never see the picker. Other accounts get it only when
                // academicYear is all digits, the same condition under which initPickers filled
                // it; otherwise they see a toast.
                if (session.getUserType().equals("STU")) {
                    mPickerRel.setVisibility(View.GONE);
                } else {
                    if (academicYear.matches("\\d+"))
                        mPickerRel.setVisibility(View.VISIBLE);
                    else
                        ToastUtil.show(context, getResources().getString(R.string.zwsj));
                }


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_sxfzxx);
        // bind must come before every use of the annotated fields below.
        ButterKnife.bind(this);
        context = this;
        // context and session are set here, before loadPracticeGrouping, which reads both.
        session = new UserPrefs(this);

        app = (MyApplication) getApplication();
        currentItem = new Sxfzxx();

        academicYear = session.getSchoolYear();

        adapter = new TeaSxfzxxAdapter(context, this);
        mScreenSxfzxxList.setAdapter(adapter);
        mScreenSxfzxxToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenSxfzxxToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // An empty or non-numeric stored year skips the label and picker setup, but the request
        // below still runs with that raw value.
        if (academicYear.matches("\\d+")) {
            mScreenSxfzxxXnText.setText(formatYearLabel(0));
            initPickers();
        }

        loadPracticeGrouping(academicYear);

        mPickerscrlllview.setOnSelectListener(new PickerScrollView.OnSelectListener() {

            @Override
            public void onSelect(Pickers pickers) {
                // Picker ids run "1".."6", so this maps the highlighted entry to offset 0..5
                // without committing it.
                pendingIndex = Integer.parseInt(pickers.getShowId()) - 1;
            }
        });
        mPickerYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the highlighted offset, shows its label and reloads. With academicYear
                // "2023" and offset 2, the request year is "2021".
                if (!academicYear.equals("")) {
                    selectedIndex = pendingIndex;
                    mScreenSxfzxxXnText.setText(yearLabels.get(selectedIndex));
                    mPickerRel.setVisibility(View.GONE);
                    DebugLog.logVerbose(academicYear + "mPickerYes");
                    loadPracticeGrouping("" + (Integer.parseInt(academicYear) - selectedIndex));
                }
            }
        });
        // Tapping the overlay itself hides the picker without changing selectedIndex or reloading.
        mPickerRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPickerRel.setVisibility(View.GONE);
            }
        });
    }
}
