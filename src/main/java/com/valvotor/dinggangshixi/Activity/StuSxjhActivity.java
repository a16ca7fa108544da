/*
 * Shows a single plan record fetched from the server for a school year, and lets users who are not
 * students switch among the six years before the stored one. onCreate reads the stored year,
 * builds the picker through initPicker and calls loadDepartmentPlan, which fills the views and
 * works out in file_ where the attachment would be saved locally. A tap on the attachment text
 * opens file_ when down_file_sucess is true; otherwise it runs downloadAttachment, which writes
 * the response body into file_. The fields xn, file_, sxjh1, down_file_sucess, show_pickrl and
 * last_choose carry state between these click and network callbacks.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.dinggangshixi.Bean.Pickers;
import com.valvotor.dinggangshixi.Bean.ReturnSxjh;
import com.valvotor.dinggangshixi.Bean.Sxjh;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.Widget.PickerScrollView;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.FileOpener;
import com.valvotor.dinggangshixi.util.StringAdapterFactory;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StuSxjhActivity extends Activity {
    //textview
    @Bind(R.id.screen_stu_sxjh_toolbar_text)
    TextView mScreenStuSxjhToolbarText;

    //toolbar
    @Bind(R.id.screen_rzxq_toolbar)
    Toolbar mScreenRzxqToolbar;

    @Bind(R.id.screen_stu_sxjh_xn_text)
    TextView mScreenStuSxjhXnText;
    @Bind(R.id.screen_stu_sxjh_xy_text)
    TextView mScreenStuSxjhXyText;
    @Bind(R.id.screen_stu_sxjh_title_text)
    TextView mScreenStuSxjhTitleText;
    @Bind(R.id.screen_stu_sxjh_content_text)
    TextView mScreenStuSxjhContentText;
    @Bind(R.id.screen_stu_sxjh_fj_text)
    TextView mScreenStuSxjhFjImage;
    @Bind(R.id.screen_stu_sxjh_xn_image)
    ImageView mScreenStuSxjhXnImage;
    @Bind(R.id.pickerscrlllview)
    PickerScrollView mPickerscrlllview;
    @Bind(R.id.picker_yes)
    Button mPickerYes;
    @Bind(R.id.picker_rel)
    RelativeLayout mPickerRel;
    @Bind(R.id.screen_stu_sxjh_all_layout)
    LinearLayout mScreenStuSxjhAllLayout;
    @Bind(R.id.screen_stu_sxjh_404_image)
    ImageView mScreenStuSxjh404Image;
    @Bind(R.id.screen_stu_sxjh_404_line_text)
    TextView mScreenStuSxjh404LineText;
    @Bind(R.id.screen_stu_sxjh_xn_layout)
    LinearLayout mScreenStuSxjhXnLayout;

    /**
     * Holds the picker labels. Index 0 is the stored year and each higher index is one year
     * earlier. The list stays null until initPicker runs.
     */
    private ArrayList<String> XN;
    public MyApplication app;
    private Context context;
    private Sxjh sxjh1;
    private UserPrefs userPrefs;
    /**
     * Holds the stored year, which is never reassigned after onCreate. A confirmed picker index is
     * subtracted from this base to get the year to request.
     */
    private String xn = "";
    /**
     * Gives each picker label an ID from "1" to "6", so that an ID minus one is the label's index
     * in XN.
     */
    private String[] vals;
    /**
     * Decides whether a tap on the attachment opens file_ or downloads it. Each load resets it
     * from whether the file already exists, and a finished download sets it to true.
     */
    private Boolean down_file_sucess = false;
    /**
     * Holds the committed picker index. initPicker also passes it to setSelected, and at that
     * point it is always 0.
     */
    private Integer show_pickrl = 0;
    private File file_;
    private List<Pickers> list;
    /**
     * Holds the index under the picker wheel. Each scroll selection updates it, but only the
     * confirm button commits it.
     */
    private Integer last_choose = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_sxjh);
        ButterKnife.bind(this);
        context = this;
        userPrefs = new UserPrefs(StuSxjhActivity.this);
        app = (MyApplication) getApplication();
        this.sxjh1 = new Sxjh();
        //初始化xn
        // Every later Integer.parseInt on xn throws unless it is an integer string, so any other
        // value is handled below as no year.
        xn = userPrefs.getSchoolYear();

        DebugLog.logVerbose("XN=" + xn);

        // With no stored year, or one that isn't a number, the year row is hidden, initPicker is
        // never called, and XN stays null. The hidden row keeps that null list from being used.
        if (!xn.matches("\\d+")) {
            mScreenStuSxjhXnLayout.setVisibility(View.GONE);
        } else {
            mScreenStuSxjhXnLayout.setVisibility(View.VISIBLE);
            // Shows a span such as "2023-2024" for xn "2023".
            mScreenStuSxjhXnText.setText(Integer.parseInt(xn) + "-" + (Integer.parseInt(xn) + 1));
            initPicker();
        }

        // The arrow image appears only for users who are not students, which matches onClick,
        // where students can never open the picker.
        if (userPrefs.getUserType().equals("STU")) {
            mScreenStuSxjhXnImage.setVisibility(View.GONE);

        } else {
            mScreenStuSxjhXnImage.setVisibility(View.VISIBLE);
        }

        mScreenRzxqToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenRzxqToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The first load requests the stored year unchanged, even when that year is empty and the
        // year row is hidden.
        loadDepartmentPlan(xn);
        mPickerscrlllview.setOnSelectListener(new PickerScrollView.OnSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {

                // IDs come from vals, so an ID of "3" sets last_choose to 2, the third label.
                last_choose = Integer.parseInt(pickers.getShowId()) - 1;
            }
        });
        mPickerYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!xn.equals("")) {
                    // Commits the highlighted row; last_choose stays on it, where the picker still
                    // stands, so a later confirm with no scrolling keeps the same year.
                    show_pickrl = last_choose;
                    mScreenStuSxjhXnText.setText(XN.get(show_pickrl));
                    mPickerRel.setVisibility(View.GONE);
                    DebugLog.logVerbose(xn + "mPickerYes");
                    // With xn "2023" and index 2 confirmed, the label reads "2021-2022" and the
                    // request asks for "2021".
                    loadDepartmentPlan(Integer.parseInt(xn) - show_pickrl + "");
                }

            }
        });
        // A tap on the overlay closes the picker without loading, so show_pickrl and the year
        // shown stay unchanged.
        mPickerRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPickerRel.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Counts back six years from xn, so "2023" gives "2023-2024", then "2022-2023", down to
     * "2018-2019". Each label is paired with an ID from vals. The method needs xn to be all
     * digits, which onCreate checks before calling it.
     */
    private void initPicker() {
        list = new ArrayList<Pickers>();
        vals = new String[]{"1", "2", "3", "4", "5", "6"};
        XN = new ArrayList<String>();
        for (int i = 0; i < 6; i++) {
            XN.add((Integer.parseInt(xn) - i) + "-" + (Integer.parseInt(xn) + 1 - i));
        }
        for (int i = 0; i < XN.size(); i++) {
            list.add(new Pickers(XN.get(i), vals[i]));
        }
        mPickerscrlllview.setData(list);
        mPickerscrlllview.setSelected(show_pickrl);
    }

    /**
     * Depends on sxjh1 and file_ as set by a successful load. The request URL is the base URL
     * followed by the record's attachment path. The loading dialog is dismissed on every path this
     * callback can take.
     */
    public void downloadAttachment() {
        LoadingDialog.show(context);
        Retrofit retrofit = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/");
        MyTestApiService service = retrofit.create(MyTestApiService.class);
        Call<ResponseBody> call = service.downloadFileWithDynamicUrlSync("http://203.0.113.10/" + sxjh1.getAttachment_path());
        DebugLog.logVerbose("http://203.0.113.10/" + sxjh1.getAttachment_path());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // This is the same folder that attachmentFile resolves names against. It
                        // is created before the write because FileOutputStream cannot create
                        // missing parent folders.
                        File dir = new File(Environment.getExternalStorageDirectory(), "ZSSX" + userPrefs.getAccount());
                        if (!dir.exists()) {// 判断文件目录是否存在
                            try {
                                dir.mkdirs();
                            } catch (Exception e) {
                            }
                        }
                        InputStream is = response.body().byteStream();
                        FileOutputStream fos = new FileOutputStream(file_);
                        BufferedInputStream in = new BufferedInputStream(is);
                        // Copies the body into file_ 1024 bytes at a time until read returns -1,
                        // flushing after each chunk.
                        byte[] buf = new byte[1024];
                        int i;
                        while ((i = in.read(buf)) != -1) {
                            fos.write(buf, 0, i);
                            fos.flush();
                        }
                        fos.close();
                        in.close();
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partly written file is removed, so the next click downloads it again.
                        file_.delete();
                        LoadingDialog.dismiss(context);
                        ToastUtil.show(context, "下载失败");
                        return;
                    }
                    DebugLog.logVerbose("success");
                    // Later taps open the saved copy without downloading it again, until the next
                    // load recomputes the flag.
                    down_file_sucess = true;
                    try {
                        LoadingDialog.dismiss(context);
                        FileOpener.open(file_, context);
                    } catch (Exception e) {
                        // If the file cannot be opened, the toast shows where it was saved
                        // instead.
                        ToastUtil.show(context, "文件路径:" + file_);
                    }
                } else {
                    LoadingDialog.dismiss(context);
                    ToastUtil.show(context, R.string.wlljcw);
                    DebugLog.logVerbose("server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }

        });
    }

    /**
     * Sends the year together with the stored account, school code and user type. Both callbacks
     * dismiss the loading dialog before doing anything else.
     */
    public void loadDepartmentPlan(String xn) {
        LoadingDialog.show(context);
        Retrofit retrofit = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/");
        MyTestApiService service = retrofit.create(MyTestApiService.class);
        Call<String> call = service.getDepartmentPlan(
                "http://203.0.113.10/wap/getDepartmentPlan.action",
                xn,
                userPrefs.getAccount(),
                userPrefs.getSchoolCode(),
                userPrefs.getUserType()
        );
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                // A parse error lands in the catch below and shows a toast instead of ending the
                // activity. So does a non-numeric year in the record or an IOException from
                // attachmentFile.
                try {
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        // The length check uses the body with HTML removed, so a reply with fewer
                        // than four visible characters gets a toast and is never parsed. The JSON
                        // itself is parsed from the raw body.
                        String str = Html.fromHtml(response.body().toString()).toString();
                        if (str.length() < 4) {//文本长度过短时提示
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<ReturnSxjh>()).create();
                            ReturnSxjh returnSxjh = gson.fromJson(response.body().toString(), ReturnSxjh.class);
                            if (returnSxjh.getResultSet().size() > 0) {
                                mScreenStuSxjhAllLayout.setVisibility(View.VISIBLE);
                                mScreenStuSxjh404Image.setVisibility(View.GONE);
                                mScreenStuSxjh404LineText.setVisibility(View.GONE);

                                // Only the first record in the result set is shown, and any others
                                // are ignored.
                                sxjh1 = returnSxjh.getResultSet().get(0);

                                // A year of "2021" is shown as "2021-2022" followed by the year
                                // suffix.
                                mScreenStuSxjhXnText.setText(sxjh1.getXn1() + "-" + (Integer.parseInt(sxjh1.getXn1()) + 1) + "学年");
                                mScreenStuSxjhXyText.setText(sxjh1.getYxb());
                                mScreenStuSxjhTitleText.setText(sxjh1.getTitle());
                                mScreenStuSxjhContentText.setText(Html.fromHtml(sxjh1.getJhnr()));

                                mScreenStuSxjhFjImage.setText(sxjh1.getAttachment_name());
                                // The attachment text is shown only when both the path and the
                                // name are non-null and non-empty.
                                if (sxjh1.getAttachment_path() != null && sxjh1.getAttachment_name() != null
                                        && sxjh1.getAttachment_path().length() > 0 && sxjh1.getAttachment_name().length() > 0) {
                                    mScreenStuSxjhFjImage.setVisibility(View.VISIBLE);
                                } else {
                                    mScreenStuSxjhFjImage.setVisibility(View.GONE);
                                }

                                // A null from attachmentFile hides the attachment. Otherwise the
                                // flag records whether a copy already exists on disk.
                                file_ = attachmentFile(sxjh1.getAttachment_name());
                                if (file_ == null) {
                                    mScreenStuSxjhFjImage.setVisibility(View.GONE);
                                    down_file_sucess = false;
                                } else if (file_.exists()) {// 判断文件是否存在
                                    down_file_sucess = true;
                                } else {
                                    down_file_sucess = false;
                                }
                            } else {
                                mScreenStuSxjhAllLayout.setVisibility(View.GONE);
                                mScreenStuSxjhXyText.setText("");
                                mScreenStuSxjhTitleText.setText("");
                                mScreenStuSxjhContentText.setText("");
                                mScreenStuSxjhFjImage.setVisibility(View.GONE);
                                mScreenStuSxjh404Image.setVisibility(View.VISIBLE);
                                mScreenStuSxjh404LineText.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                } catch (Exception e) {//Json解析失败等异常，提示
                    ToastUtil.show(context, "服务器异常");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }
        });
    }

    /**
     * Resolves name inside the account's folder and compares canonical paths. A name such as
     * "../a.pdf", or one that reaches a sibling folder whose name merely begins with this folder's
     * name, fails the prefix test because of the trailing separator, and the method returns null.
     * A null name becomes a file called "null" through String.valueOf.
     */
    private File attachmentFile(String name) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "ZSSX" + userPrefs.getAccount());
        File file = new File(dir, String.valueOf(name));
        String dirPath = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(dirPath)) {
            return null;
        }
        return file;
    }

    /**
     * Reached through the listeners the ViewBinder attaches to these two IDs.
     */
    @OnClick({R.id.screen_stu_sxjh_fj_text, R.id.screen_stu_sxjh_xn_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen_stu_sxjh_xn_layout:
                // Students can never open the picker. Other users can open it only when a year is
                // stored; without one they get a toast.
                if (userPrefs.getUserType().equals("STU")) {
                    mPickerRel.setVisibility(View.GONE);
                } else {
                    if (!xn.equals("")) {
                        mPickerRel.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.show(context, getResources().getString(R.string.zwsj));
                    }
                }
                break;
            case R.id.screen_stu_sxjh_fj_text:
                // The flag decides here, not a fresh check on disk, so a file deleted after the
                // last load is opened rather than downloaded.
                if (!down_file_sucess) {//如文件不存在，启动下载任务
                    downloadAttachment();
                } else {
                    try {
                        FileOpener.open(file_, context);
                    } catch (Exception e) {
                        ToastUtil.show(context, "文件路径:" + file_);
                    }
                }
                break;
        }
    }
}
