/*
 * Shows a list of work-plan entries for one academic year, fetched from a remote service over
 * Retrofit. onCreate reads the account, school code, user type and year from UserPrefs. It then
 * sets up the list adapter and, for non-student users with a numeric year, a picker of six year
 * ranges. Finally it calls loadTeamPlan for the stored year. Choosing a picker entry only stores a
 * pending index; the confirm button commits it, updates the year label and reloads with the year
 * shifted back by that index. Each response either fills the header texts and adapter from the
 * result set or clears them and shows the empty-state image and text.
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
import com.valvotor.dinggangshixi.Adapter.GzapAdapter;
import com.valvotor.dinggangshixi.Bean.Gzap;
import com.valvotor.dinggangshixi.Bean.Pickers;
import com.valvotor.dinggangshixi.Bean.ReturnGzap;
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

/**
 * Implements GzapAdapter.GzapListener so the adapter built in onCreate can call back into this
 * activity.
 */
public class GzapActivity extends Activity implements GzapAdapter.GzapListener {

    @Bind(R.id.screen_gzap_toolbar_text)
    TextView mScreenGzapToolbarText;
    @Bind(R.id.screen_gzap_toolbar)
    Toolbar mScreenGzapToolbar;
    @Bind(R.id.screen_gzap_xn_text)
    TextView mScreenGzapXnText;
    @Bind(R.id.screen_gzap_xn_image)
    ImageView mScreenGzapXnImage;
    @Bind(R.id.screen_gzap_xn_layout)
    LinearLayout mScreenGzapXnLayout;
    @Bind(R.id.screen_gzap_yxb_text)
    TextView mScreenGzapYxbText;
    @Bind(R.id.screen_gzap_nj_text)
    TextView mScreenGzapNjText;
    @Bind(R.id.screen_gzap_zy_text)
    TextView mScreenGzapZyText;
    @Bind(R.id.screen_gzap_list)
    ListView mScreenGzapList;
    @Bind(R.id.activity_gzap_layout)
    LinearLayout mActivityGzapLayout;
    @Bind(R.id.screen_gzap_njzy_layout)
    LinearLayout mScreenGzapNjzyLayout;
    @Bind(R.id.pickerscrlllview)
    PickerScrollView mPickerscrlllview;
    @Bind(R.id.picker_yes)
    Button mPickerYes;
    @Bind(R.id.picker_rel)
    RelativeLayout mPickerRel;
    @Bind(R.id.screen_gzap_yxb_layout)
    LinearLayout mScreenGzapYxbLayout;
    @Bind(R.id.screen_stu_gzap_404_line_text)
    TextView mScreenStuGzap404LineText;
    @Bind(R.id.screen_stu_gzap_404_image)
    ImageView mScreenStuGzap404Image;
    private Context context;
    private GzapAdapter adapter;
    /**
     * Holds the year string from the session. Later code parses it as an int, which is only done
     * on paths that have checked it is all digits or non-empty.
     */
    private String academicYear="";
    // 选中的学年索引，默认为0（当前学年）
    private Integer selectedYearIndex = 0;
    // 临时选择的学年索引（用于在用户选择但未点击确定时暂存）
    private Integer pendingYearIndex = 0; // 默认与选中学年一致
    /**
     * Replaced on each non-empty response by the first entry of the result set, whose fields fill
     * the header texts.
     */
    private Gzap currentGzap;//当前界面展示的工作安排
    /**
     * pickerItems, pickerIds and yearLabels are kept index-aligned: index i holds the label for
     * offset i and the id string i+1.
     */
    private List<Pickers> pickerItems ;
    private String[] pickerIds;
    public MyApplication application;
    private ArrayList<String> yearLabels;
    private UserPrefs session;
    /**
     * Builds a label for the year range `offset` years before academicYear. For example, with
     * academicYear "10" and offset 2 it returns "8-9学年". It throws NumberFormatException if
     * academicYear is not an integer.
     */
    private String formatYearRange(int offset){
        int startYear=Integer.parseInt(academicYear)-offset;
        int endYear=Integer.parseInt(academicYear)+1-offset;
        return ""+
                startYear+"-"+endYear+"学年";
    }
    /**
     * Fills the picker with six ranges, newest first. It selects selectedYearIndex, which is still
     * 0 when called from onCreate.
     */
    private void initPickers(){
        pickerItems =new ArrayList<Pickers>();
        pickerIds =new String[]{"1","2","3","4","5","6"};
        yearLabels =new ArrayList<String>();
        for(int i = 0; i< 6; i++){  // 生成6个学年的选项
            yearLabels.add(formatYearRange(i));
        }

        // Pairs each label with the id at the same index, so entry 0 gets id "1". The onSelect
        // listener relies on this id to recover the index.
        for(int i = 0; i< yearLabels.size(); i++){
            pickerItems.add(new Pickers(yearLabels.get(i), pickerIds[i]));
        }

        mPickerscrlllview.setData(pickerItems);
        mPickerscrlllview.setSelected(selectedYearIndex);
    }

    /**
     * Shows the loading dialog and sends the request asynchronously. Every callback path dismisses
     * the dialog before doing anything else. The year passed in is sent as-is together with the
     * session's account, school code and user type.
     */
    public void loadTeamPlan(String semseter){
        LoadingDialog.show(context);
        MyTestApiService myTestApiService = application.buildRetrofit(application.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);
        String url = "http://203.0.113.10/wap/getTeamPlan.action";
        Call<String> call = myTestApiService.getTeamPlan(url, semseter, session.getAccount(), session.getSchoolCode(), session.getUserType());
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context,R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                if(response.isSuccessful()){
                    //网络连接成功
                    String result= Html.fromHtml(response.body().toString()).toString();
                    if (result.length()<4) {
                        ToastUtil.show(context, R.string.fwqzzwh);
                    } else {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // StringAdapterFactory is registered so that string fields in ReturnGzap
                        // are read through it rather than through Gson's default handling.
                        gsonBuilder.registerTypeAdapterFactory(new StringAdapterFactory<ReturnGzap>());
                        Gson gson = gsonBuilder.create();
                        ReturnGzap returnGzap=null;
                        // Any parse error ends the callback after a toast, leaving the current
                        // screen contents unchanged.
                        try {
                            returnGzap = gson.fromJson(response.body().toString(), ReturnGzap.class);
                        } catch (Exception e) {
                            ToastUtil.show(context, "服务器异常");
                            return;
                        }
                        // If the result set is non-empty, the header texts come from its first
                        // entry and the adapter receives the whole set.
                        if (returnGzap.getResultSet().size()>0) {
                            //没有404
                            mScreenStuGzap404Image.setVisibility(View.GONE);
                            mScreenStuGzap404LineText.setVisibility(View.GONE);
                            currentGzap=returnGzap.getResultSet().get(0);
                            mScreenGzapYxbText.setText(currentGzap.getYxb());
                            mScreenGzapNjText.setText(currentGzap.getNj()+"年级");
                            mScreenGzapZyText.setText(currentGzap.getZy());
                            adapter.setItems(returnGzap.getResultSet());
                            // The department row is hidden when the first entry's value is an
                            // empty string.
                            if (currentGzap.getYxb().length()>0){
                                mScreenGzapYxbLayout.setVisibility(View.VISIBLE);
                            }else {
                                mScreenGzapYxbLayout.setVisibility(View.GONE);
                            }



                        } else {
                            //没有符合要求的数据
                            mScreenGzapYxbLayout.setVisibility(View.GONE);
                            // With no data, the texts are blanked and the adapter cleared, so no
                            // rows remain from an earlier year before the empty-state views
                            // appear.
                            mScreenGzapYxbText.setText("");
                            mScreenGzapNjText.setText("");
                            mScreenGzapZyText.setText("");
                            adapter.clear();
                            //设置404显示可见
                            mScreenStuGzap404Image.setVisibility(View.VISIBLE);
                            mScreenStuGzap404LineText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A non-2xx HTTP status gets the same server-error toast as a parse failure.
                    ToastUtil.show(context, "服务器异常");
                }
            }
        });
    }

    /**
     * 查找到布局资源文件，并初始化控件
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gzap);
        // ButterKnife.bind must come before any use of the annotated fields below, since it fills
        // them in through GzapActivity$$ViewBinder.
        ButterKnife.bind(this);
        context = this;
        session = new UserPrefs(this);
        application = (MyApplication)getApplication();
        currentGzap=new Gzap();
        academicYear =session.getSchoolYear();
        DebugLog.logVerbose("XN="+ academicYear);
        DebugLog.logVerbose(""+ academicYear);
        // Only an all-digits year shows the year row, because formatYearRange parses it. An empty
        // or non-numeric year hides the row. The request below is still sent with that value.
        if(!academicYear.matches("\\d+")){
            //无学年信息，不展示学年
            mScreenGzapXnLayout.setVisibility(View.GONE);
        } else {
            mScreenGzapXnLayout.setVisibility(View.VISIBLE);

            mScreenGzapXnText.setText(formatYearRange(0));


        }

        // The adapter receives the user type, so its rows can differ between students and other
        // users.
        adapter = new GzapAdapter(context, this,session.getUserType());
        mScreenGzapList.setAdapter(adapter);

        //判断当前是否学生登陆，若是学生，则显示专业年级
        if(session.getUserType().equals("STU")) {
            mScreenGzapXnImage.setVisibility(View.GONE);
            mScreenGzapNjzyLayout.setVisibility(View.VISIBLE);
        } else {
            mScreenGzapXnImage.setVisibility(View.VISIBLE);
            mScreenGzapNjzyLayout.setVisibility(View.GONE);
        }

        // Students never get picker data. Other users get it only with a numeric year, which
        // matches the parsing done by formatYearRange.
        if(!session.getUserType().equals("STU") && academicYear.matches("\\d+")){
            initPickers();
        }

        //加载工作安排
        loadTeamPlan(academicYear);
        mScreenGzapToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenGzapToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Scrolling the picker only updates pendingYearIndex, so closing the overlay without
        // confirming leaves the shown year and data unchanged. The id is converted back to the
        // index that was used when the picker was built: id "3" becomes index 2.
        mPickerscrlllview.setOnSelectListener(new PickerScrollView.OnSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                int yearId = Integer.parseInt(pickers.getShowId());
                // 更新临时选择的索引，但不立即应用
                pendingYearIndex = yearId - 1; // 转换为0-based索引
            }
        });

        mPickerYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirming copies the pending index to the selected one, relabels the year row
                // and hides the overlay. It then reloads with the year shifted back by that index:
                // with academicYear "10" and index 2, it requests "8".
                if (!academicYear.equals("")) {
                    // 确保点击确定按钮时才应用选择
                    selectedYearIndex = pendingYearIndex; // 先应用临时选择的索引
                    pendingYearIndex = selectedYearIndex; // 然后同步临时索引以保证一致性
                    mScreenGzapXnText.setText(yearLabels.get(selectedYearIndex)); // 更新显示
                    mPickerRel.setVisibility(View.GONE);
                    DebugLog.logVerbose(""+ academicYear +"mPickerYes");
                    loadTeamPlan((Integer.parseInt(academicYear)-selectedYearIndex)+""); // 加载所选学年的数据
                }
            }
        });



        // 点击父布局，关闭弹出框
        mPickerRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay background closes it without applying the pending choice.
                mPickerRel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Both the year image and its row are routed here by the binder, and both fall into the same
     * case.
     */
    @OnClick({R.id.screen_gzap_xn_image, R.id.screen_gzap_xn_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen_gzap_xn_image:
            case R.id.screen_gzap_xn_layout:
                // Students never see the overlay. For other users it opens only when academicYear
                // is non-empty; otherwise a no-data toast is shown.
                if (session.getUserType().equals("STU")) {
                    //若为学生则不予显示
                    mPickerRel.setVisibility(View.GONE);
                } else {
                    // 学年不为空时显示弹出框
                    if(!academicYear.equals("")){
                        mPickerRel.setVisibility(View.VISIBLE);
                    } else {
                        //无学年数据，提示暂无数据
                        ToastUtil.show(context, getResources().getString(R.string.zwsj));
                    }
                }
        }
    }
}
