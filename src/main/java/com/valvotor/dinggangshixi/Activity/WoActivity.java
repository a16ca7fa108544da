/*
 * Shows the signed-in user's name, account and role, and dispatches taps on the menu rows.
 * onCreate binds the views and reads UserPrefs to fill the header and to show or hide mStuLayout.
 * onClick then starts another activity, or shows and hides one of two CustomPopup dialogs: one
 * shows a version text, the other asks to confirm sign-out. Confirming clears the stored password,
 * opens LoginActivity and finishes this screen. onItemClick offers three of the same actions by
 * position, for a WoAdapter.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvotor.dinggangshixi.Adapter.WoAdapter;
import com.valvotor.dinggangshixi.Bean.WoDate;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.CustomPopup;
import com.valvotor.dinggangshixi.account.UserPrefs;

import java.util.ArrayList;

public class WoActivity extends Activity implements WoAdapter.OnItemClickListener {

    /**
     * Read in onCreate for the header; the sign-out confirmation removes the saved password
     * through it.
     */
    private UserPrefs mSession;
    @Bind(R.id.screen_wo_xm)
    TextView mScreenWoXm;
    @Bind(R.id.screen_wo_zh)
    TextView mScreenWoZh;
    @Bind(R.id.screen_wo_sf)
    TextView mScreenWoSf;
    @Bind(R.id.screen_wo_CustomPopup_text_bb)
    TextView mScreenWoCustomPopupTextBb;
    @Bind(R.id.wo_layout_wdkq)
    LinearLayout mWoLayoutWdkq;
    @Bind(R.id.wo_layout_wdzj)
    LinearLayout mWoLayoutWdzj;
    @Bind(R.id.wo_layout_wdrz)
    LinearLayout mWoLayoutWdrz;
    @Bind(R.id.wo_layout_xgmm)
    LinearLayout mWoLayoutXgmm;
    @Bind(R.id.wo_layout_bb)
    LinearLayout mWoLayoutBb;
    private ArrayList<WoDate> mDates;
    private Context mContext;
    @Bind(R.id.wo_layout_zxdl)
    LinearLayout mWoLayoutZxdl;
    @Bind(R.id.screen_wo_CustomPopup_bb)
    CustomPopup mScreenWoCustomPopupBb;
    @Bind(R.id.screen_wo_CustomPopup_zxdl)
    CustomPopup mScreenWoCustomPopupZxdl;
    @Bind(R.id.screen_wo_CustomPopup_zxdl_btn_Qx)
    Button mScreenWoCustomPopupZxdlBtnQx;
    @Bind(R.id.screen_wo_CustomPopup_zxdl_btn_Qr)
    Button mScreenWoCustomPopupZxdlBtnQr;
    @Bind(R.id.screen_home_toolbar)
    Toolbar mScreenHomeToolbar;
    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(R.id.stu_layout)
    LinearLayout mStuLayout;

    /**
     * Maps an adapter position to an action: 0 fills and shows the version popup, 1 opens
     * XgmmActivity, 2 shows the sign-out popup, and any other position does nothing; 0 and 2 match
     * tapping wo_layout_bb and wo_layout_zxdl.
     */
    @Override
    // 弹出框事件监听
    public void onItemClick(int pos) {
        switch (pos) {
            case 0:// 版本
                mScreenWoCustomPopupTextBb.setText("2.0.11");
                mScreenWoCustomPopupBb.show();
                break;
            case 1:// 修改密码
                startActivity(new Intent(mContext,XgmmActivity.class));
                break;
            case 2:
                mScreenWoCustomPopupZxdl.show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo);
        // Must run before the branch below, which uses mStuLayout and the header TextViews;
        // ButterKnife fills them only here.
        ButterKnife.bind(this);
        mSession = new UserPrefs(this);
        mContext = this;
        mDates = new ArrayList<>();
        // Only the exact value "TEA" hides mStuLayout and sets the label 教师; any other value, even
        // "tea", shows mStuLayout with 学生.
        if (mSession.getUserType().equals("TEA")) {
            mStuLayout.setVisibility(View.GONE);
            mScreenWoXm.setText(mSession.getName());
            mScreenWoZh.setText("账号：" + mSession.getAccount());
            mScreenWoSf.setText("教师");
        } else {
            mStuLayout.setVisibility(View.VISIBLE);
            mScreenWoXm.setText(mSession.getName());
            mScreenWoZh.setText("账号：" + mSession.getAccount());
            mScreenWoSf.setText("学生");
        }
    }


    @OnClick({R.id.wo_layout_wdkq, R.id.wo_layout_wdzj, R.id.wo_layout_wdrz, R.id.wo_layout_bb, R.id.screen_wo_CustomPopup_bb,
            R.id.wo_layout_zxdl, R.id.screen_wo_CustomPopup_zxdl_btn_Qx, R.id.screen_wo_CustomPopup_zxdl_btn_Qr, R.id.wo_layout_xgmm,
            R.id.screen_wo_CustomPopup_zxdl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wo_layout_wdkq:
                startActivity(new Intent(mContext, StuWdkqActivity.class));
                break;
            case R.id.wo_layout_wdzj:
                startActivity(new Intent(mContext, StuWdzjActivity.class));
                break;
            case R.id.wo_layout_wdrz:
                startActivity(new Intent(mContext, StuWdrzActivity.class));
                break;
            case R.id.wo_layout_xgmm:
                startActivity(new Intent(mContext,XgmmActivity.class));
                break;
            case R.id.wo_layout_bb:
                mScreenWoCustomPopupTextBb.setText("2.0.11");
                mScreenWoCustomPopupBb.show();
                break;
            // Only opens the confirmation popup; nothing is cleared until its confirm button is
            // tapped.
            case R.id.wo_layout_zxdl:
                mScreenWoCustomPopupZxdl.show();
                break;
            case R.id.screen_wo_CustomPopup_bb:
                mScreenWoCustomPopupBb.hide();
                break;
            case R.id.screen_wo_CustomPopup_zxdl_btn_Qx:
                mScreenWoCustomPopupZxdl.hide();
                break;
            // Hides the popup and removes the password before LoginActivity starts; finish() then
            // takes this screen off the back stack.
            case R.id.screen_wo_CustomPopup_zxdl_btn_Qr:
                mScreenWoCustomPopupZxdl.hide();
                mSession.removePassword();
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                break;
        }
    }
}
