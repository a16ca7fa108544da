/*
 * Displays the activity_my_bao_biao layout; onCreate only inflates it and attaches no data or
 * listeners.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.valvotor.dinggangshixi.R;

/**
 * @Description: 报表主页
 */

public class MyBaoBiaoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bao_biao);
    }
}
