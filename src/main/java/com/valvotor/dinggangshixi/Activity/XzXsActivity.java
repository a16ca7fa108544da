/*
 * Lets the user mark entries in a list passed in by the caller. onCreate parses the JSON array in
 * the "JSON" intent extra into XzXsDate objects and shows them. Tapping a row flips its selection
 * flag, and two buttons select or clear every row. The confirm button posts the adapter's whole
 * list, marked and unmarked alike, on the default EventBus and closes the screen.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valvotor.dinggangshixi.Adapter.XzXsDateAdapter;
import com.valvotor.dinggangshixi.Bean.XzXsDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.account.UserPrefs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class XzXsActivity extends Activity implements XzXsDateAdapter.XzXsDateClickListener{

    public MyApplication application;
    @Bind(R.id.screen_xzxs_toolbar)
    Toolbar mScreenXzxsToolbar;
    @Bind(R.id.screen_xzxs_list)
    ListView mScreenXzxsList;
    private UserPrefs session;
    private Context context;
    private String jsonData = "";
    private ArrayList<XzXsDate> dates;
    private XzXsDateAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xz_xs);
        ButterKnife.bind(this);
        context = this;
        session = new UserPrefs(this);
        application = (MyApplication) getApplication();
        jsonData = getIntent().getStringExtra("JSON");
        dates = new ArrayList<>();
        adapter = new XzXsDateAdapter(context, this);
        JsonParser parser = new JsonParser();
        // The extra must be a JSON array. A missing extra or any other JSON value throws here, and
        // each element must map onto XzXsDate's fields.
        JsonArray jsonArray = parser.parse(jsonData).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement jsonElement : jsonArray) {
            dates.add(gson.fromJson(jsonElement, XzXsDate.class));
        }
        mScreenXzxsList.setAdapter(adapter);
        adapter.setDates(dates);
        mScreenXzxsToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenXzxsToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        if (adapter.getDates().get(position).isSelect()) {
            adapter.getDates().get(position).setSelect(false);
        }else {
            adapter.getDates().get(position).setSelect(true);
        }
        adapter.notifyDataSetChanged();
    }
    @OnClick({R.id.screen_xzxs_text_button_qx, R.id.screen_xzxs_text_button_qr, R.id.screen_xzxs_text_button_qc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen_xzxs_text_button_qx:
                // Marks every entry in this activity's list, then hands the list back to the
                // adapter so the rows redraw as checked.
                for (XzXsDate date: dates){
                    date.setSelect(true);
                }
                adapter.setDates(dates);
                break;
            case R.id.screen_xzxs_text_button_qr:
                // Subscribers receive the full list and must read each item's selection flag
                // themselves.
                EventBus.getDefault().post(adapter.getDates());
                finish();
                break;
            case R.id.screen_xzxs_text_button_qc:
                for (XzXsDate date: dates){
                    date.setSelect(false);
                }
                adapter.setDates(dates);
                break;
        }
    }
}
