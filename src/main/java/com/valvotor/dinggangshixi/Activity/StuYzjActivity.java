/*
 * Collects a text entry, attached images and a year-month choice, then sends them to a server.
 * Picked images are held in two aligned lists: bitmaps has an add-image tile at index 0 followed
 * by one thumbnail per entry of imagePaths, and every add, remove or reset changes both together.
 * On submit, attached images go through uploadImages first, and its callback joins the accepted
 * server paths and names and passes them to submitRecord. Text-only records call submitRecord
 * directly. A successful submit posts the parsed result on EventBus, resets the form and leaves
 * the screen, while incoming String events change the month and reset the form.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Adapter.ImageGridAdapter2;
import com.valvotor.dinggangshixi.Bean.ImageDate;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.Bean.RuturnImageDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.CustomPopup;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.Widget.MyGridView;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.BitmapLoader;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.PinyinConverter;
import com.valvotor.dinggangshixi.util.TextEncoder;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuYzjActivity extends Activity{
    /**
     * Injected by the generated view binder during ButterKnife.bind in onCreate, so it is null
     * before that call.
     */
    @Bind(R.id.screen_stu_yzj_toolbar)
    Toolbar mScreenHomeToolbar;
    public MyApplication app;
    /**
     * Grid position of the last tapped or long-pressed tile; the popup's confirm button reads it
     * to decide which image to delete.
     */
    private int clickedPosition = 0;
    /**
     * Shown year and month, with month 1-based (1 to 12); set in onCreate from Calendar.MONTH + 1,
     * by the picker's confirm button, or by onEvent.
     */
    private Integer year;
    private Integer month;
    /**
     * Last values reported by the picker, month also 1-based; null until a spinner is turned, and
     * kept across later openings of the dialog.
     */
    private Integer pickedYear;
    private Integer pickedMonth;

    /**
     * Thumbnails shown by the grid adapter; index 0 is the add-image tile, so thumbnail n belongs
     * to imagePaths at n - 1.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private MyGridView gridView;
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Matched in onActivityResult through this.requestCode, because a parameter there has the same
     * name.
     */
    private final int requestCode = 2;

    /**
     * Local file paths of attached images in grid order; whether this list is empty decides if
     * submit uploads first.
     */
    private List<String> imagePaths = new ArrayList<>();
    private ImageGridAdapter2 imageAdapter;
    /**
     * Rebuilt on each thumbnail tap as the paths joined by commas, e.g. paths a and b give "a,b".
     */
    private String imageJson = "";
    private UserPrefs userInfo;
    TextView dateText;
    LinearLayout dateLayout;
    EditText contentEdit;
    TextView submitText;

    TextView popupConfirm;
    TextView popupCancel;
    private CustomPopup popup;
    private Context context;
    private ArrayList<ImageDate> images;
    /**
     * Sends the record; paths and names are the comma-joined upload results, or empty strings for
     * a text-only record. The caller must already have shown the loading dialog, because both
     * callbacks dismiss it. Content, paths, names and the shown year-month pass through
     * TextEncoder.encode, while the school code and account come from UserPrefs.
     */
    private void submitRecord(String paths, String names){

        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class)
                .PostStuYzjDate("",
                        userInfo.getSchoolCode(),
                        userInfo.getAccount(),
                        TextEncoder.encode(contentEdit.getText().toString()),
                        "title",
                        TextEncoder.encode(paths),
                        TextEncoder.encode(names),
                        TextEncoder.encode(dateText.getText().toString()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LoadingDialog.dismiss(context);

                        if(response.isSuccessful())
                        {

                            // A successful HTTP response whose body renders to fewer than four
                            // characters of HTML, such as an empty body, is treated as unusable
                            // and only shows a message.
                            if(Html.fromHtml(response.body().toString()).length()<4)
                            {
                              ToastUtil.show(context, getResources().getString(R.string.fwqzzwh));
                            }
                            else
                            {
                                Gson gson=new Gson();
                                PassXg passXg= gson.fromJson(response.body().toString(), PassXg.class);
                                DebugLog.logVerbose(passXg.toString());
                              // Flag "0" means success; any other flag, or none, shows the error
                              // text from the same response.
                              if(passXg.getFlag()!=null&&passXg.getFlag().equals("0")){

                                  ToastUtil.show(context, passXg.getSuccess());
                                  // Subscribers for PassXg get the result before the form is
                                  // cleared and the screen is left.
                                  EventBus.getDefault().post(passXg);
                                  resetForm();
                                  onBackPressed();

                              }
                                else
                              {
                                  ToastUtil.show(context,  passXg.getError());
                              }

                            }
                        }
                        else
                        {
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
     * Uploads every file in imagePaths as one multipart request, then submits the record with the
     * files the server accepted. It shows the loading dialog itself, and each callback dismisses
     * it.
     */
    private void uploadImages(){
        LoadingDialog.show(context);
        List<MultipartBody.Part> parts = new ArrayList<>();
        for(String path : imagePaths){
            File file = new File(path);
            // Each part name is a random number from 0 to 9999, the letter S, a random number from
            // 0 to 99, and the file name passed through PinyinConverter; for i = 523 and k = 7 it
            // begins "523S7".
            int i = (int) (Math.random() * 10000);
            int k = (int)(Math.random()*100);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("fileName", i+"S"+k+ PinyinConverter.convertToPinyin(file.getName()), body);
            parts.add(fileBody);
        }
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "hello, 这是文件描述");
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class)
                .upload(description, parts)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LoadingDialog.dismiss(context);
                        //上传成功获取json
                        if(response.isSuccessful())
                        {
                            if(Html.fromHtml(response.body().toString()).length()<4)
                            {
                                ToastUtil.show(context, getResources().getString(R.string.fwqzzwh));
                            }
                            else
                            {
                                Gson gson=new Gson();
                                RuturnImageDate returnImageDate= gson.fromJson(response.body().toString(), RuturnImageDate.class);
                                // The result set is also kept in the images field.
                                images=returnImageDate.getResultSet();

                                String paths="";
                                String names="";
                                for (ImageDate image:images){

                                    // Only entries with flag "0" are joined, with a comma before
                                    // every entry but the first; flags 0, 1, 0 with paths a, b, c
                                    // give "a,c", and the names follow in the same order.
                                    if(image.getFlag().equals("0"))
                                    {
                                        if(paths.length()>0)
                                        {
                                            paths=paths+",";
                                            names=names+",";
                                        }
                                        // The server base prefix is stripped, so only the relative
                                        // save path is sent.
                                        paths=paths+image.getSavePath().replace("http://203.0.113.10/","");
                                        names=names+image.getFileNameFileName();

                                    }

                                }


                                // submitRecord's callback dismisses the loading dialog shown again here.
                                LoadingDialog.show(context);
                                submitRecord(paths,names);
                            }
                        }
                        else
                        {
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
     * Opens a year-and-month picker capped at the current time and copies a confirmed choice into
     * year, month and dateText. The dialog has no date-set listener; the choice reaches the
     * positive button only through pickedYear and pickedMonth, which onDateChanged fills.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(
                new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                null,
                year,
                month,
                0
        ){
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                // DatePicker months are 0-based, so adding one keeps pickedMonth in the same 1 to
                // 12 range as month.
                pickedMonth = monthOfYear + 1;
                pickedYear = year;
                setTitle("请选择查询日期");
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Show only the year and month spinners
                LinearLayout pickers = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if(pickers != null){
                    NumberPicker monthPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker yearPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    pickers.removeAllViews();
                    if(yearPicker != null){
                        pickers.addView(yearPicker);
                    }
                    if(monthPicker != null){
                        pickers.addView(monthPicker);
                    }
                }
            }
        };
        dialog.setTitle("请选择查询日期");
        long now = new Date().getTime();
        dialog.getDatePicker().setMaxDate(now);
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Correct behavior!");
                // Nothing picked yet: keep the current date
                if (pickedYear == null || pickedMonth == null) {
                    return;
                }
                // Months below 10 get a leading zero: 3 shows as 03 and 11 as 11.
                dateText.setText(pickedYear + "-" + (pickedMonth > 9 ? pickedMonth : ("0"+String.valueOf(pickedMonth))));
                // year and month change only when the choice differs from them.
                if((!year.equals(pickedYear)) || (!month.equals(pickedMonth))){
                    year = pickedYear;
                    month = pickedMonth;
                    dateText.setText(year + "-" + (month > 9 ? month : ("0"+String.valueOf(month))));
                }
            }
        });
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Cancel!");
            }
        });
        dialog.show();
    }

    /**
     * Allows 10 - bitmaps.size() more images; bitmaps includes the add tile, so with two images
     * attached it holds 3 and 7 more may be picked.
     */
    private void openImageSelector(){
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 10-bitmaps.size());
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, requestCode);
    }
    /**
     * Empties the text box and the image lists, then re-adds the add-image tile so the grid shows
     * only that tile at index 0. Runs after a successful submit and on each String event.
     */
    public void resetForm(){
        contentEdit.setText("");
        if(!selectedPaths.isEmpty()){
            selectedPaths.clear();
        }
        if(!imagePaths.isEmpty()){
            imagePaths.clear();
        }
        if(!bitmaps.isEmpty()){
            bitmaps.clear();
        }
        Bitmap b = BitmapLoader.decodeSampledResource(this.getResources(),
                R.drawable.imageadd, 200, 200);

        bitmaps.add(b);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the image selector is handled; a cancelled selection leaves
        // both lists as they are.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {

            selectedPaths = data.getStringArrayListExtra("select_result");
            for(String path:selectedPaths){
                imagePaths.add(path);

                Log.e("路径", path);
                // Each path goes into both lists in the same step, so thumbnail and path stay
                // aligned; thumbnails are decoded with a 200 by 200 target like the add tile.
                Bitmap b = BitmapLoader.decodeSampledFile(path, 200, 200);
                bitmaps.add(b);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and the findViewById calls below, or they
        // find no views.
        setContentView(R.layout.fragment_stu_yzjtj);
        ButterKnife.bind(StuYzjActivity.this);
        context = this;
        dateText = (TextView) this.findViewById(R.id.fragment_stu_yzjtj_date_layout_text);
        dateLayout = (LinearLayout) this.findViewById(R.id.fragment_stu_yzjtj_date_layout);
        contentEdit= (EditText) this.findViewById(R.id.fragment_stu_yzjtj_edit);
        submitText= (TextView) this.findViewById(R.id.fragment_stu_yzjtj_text_tijiao);
        popup = (CustomPopup) this.findViewById(R.id.screen_yzj_CustomPopup_zxdl);
        popupConfirm = (TextView) this.findViewById(R.id.screen_yzj_CustomPopup_zxdl_btn_Qr);
        popupCancel = (TextView) this.findViewById(R.id.screen_yzj_CustomPopup_zxdl_btn_Qx);
        gridView = (MyGridView) this.findViewById(R.id.gv_show);

        Calendar c = Calendar.getInstance();
        month = c.get(Calendar.MONTH) + 1;
        year = c.get(Calendar.YEAR);
        dateText.setText(year + "-" + (month > 9 ? month : ("0"+String.valueOf(month))));
        app = (MyApplication) getApplication();
        userInfo=new UserPrefs(this);

        Bitmap b = BitmapLoader.decodeSampledResource(this.getResources(),
                R.drawable.imageadd, 200, 200);

        // The add tile is added before the adapter is created, so the grid starts with it at index
        // 0.
        bitmaps.add(b);


        imageAdapter = new ImageGridAdapter2(this, bitmaps);
        gridView.setAdapter(imageAdapter);

        images = new ArrayList<>();
        // Paired with unregister in onDestroy; while registered, String posts reach onEvent.
        EventBus.getDefault().register(this);
        imageAdapter.setOnImageActionListener(new ImageGridAdapter2.OnImageActionListener() {
            @Override
            public void onImageClick(int position) {
                clickedPosition = position;
                // Position 0 is the add tile and opens the selector; any other position opens
                // ImageActivity on the attached files.
                if (position == 0) {
                    openImageSelector();
                } else {

                            Intent i = new Intent(context, ImageActivity.class);
                            i.putExtra("type", "file");

                            imageJson = "";
                            for (int x=0; x<imagePaths.size(); x++){
                                if(x!=0)
                                {
                                    imageJson+=",";
                                }
                                imageJson += imagePaths.get(x);
                            }
                            DebugLog.logVerbose("JSOn"+imageJson);
                            i.putExtra("json", imageJson);

                            // Shifted by one to skip the add tile, so tapping position 2 passes
                            // "1", the second path in the joined list.
                            i.putExtra("Position", "" + (position-1));
                            startActivity(i);
                        }

            }

            @Override
            public void onImageLongClick(int position) {
                clickedPosition = position;
                // A long press on a thumbnail only shows the popup; deletion waits for
                // popupConfirm, which uses clickedPosition.
                if (position == 0) {
                    openImageSelector();
                } else {
                    popup.show();
                }
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.hide();
            }
        });
        popupConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing bitmaps at clickedPosition and imagePaths at clickedPosition - 1 keeps
                // the lists aligned; position 3 removes bitmaps[3] and imagePaths[2].
                bitmaps.remove(clickedPosition);
                imagePaths.remove(clickedPosition-1);

                imageAdapter.notifyDataSetChanged();
                popup.hide();
            }
        });
        popupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.hide();
            }
        });

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With images attached, the upload runs and sends the record even when the text is
                // empty. Without images, non-empty text is required.
                if(imagePaths.size()>0)
                {
                    uploadImages();
                }
                else
                {
                    if(contentEdit.getText().toString().length()>0)
                    {
                        // submitRecord's callbacks dismiss this dialog.
                        LoadingDialog.show(context);
                        submitRecord("","");
                    }

                    else
                    {
                        ToastUtil.show(context, getResources().getString(R.string.qqrtjnr));
                    }


                }
            }
        });


        mScreenHomeToolbar.setNavigationIcon(R.drawable.ic_fanhui);


        mScreenHomeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // EventBus holds registered subscribers, so unregistering stops delivery to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Expects a year and month joined by a hyphen, so a year followed by "-7" sets month 7 and
     * shows 07. A string with no hyphen makes parts[1] out of range, and a non-numeric part makes
     * parseInt throw NumberFormatException. Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(String event){
        DebugLog.logVerbose(event);
        String[] parts=event.split("-");
        year = Integer.parseInt(parts[0]);
        month = Integer.parseInt(parts[1]);
        dateText.setText(year + "-" + (month > 9 ? month : ("0"+String.valueOf(month))));
        // Changing the month this way also discards the text and images entered so far.
        resetForm();
    }
}
