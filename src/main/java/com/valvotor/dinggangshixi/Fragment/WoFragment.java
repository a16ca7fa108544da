/*
 * Shows the signed-in user's profile page and handles its menu actions. onCreateView inflates the
 * layout, binds the views, reads the name, account and role from UserPrefs and fills in the
 * header, hiding stu_layout for teachers. Taps on the menu rows and popup buttons reach onClick,
 * which opens an activity, shows or hides one of two CustomPopup dialogs, or logs out. onItemClick
 * offers the version, password and logout actions by list position. context and session are set in
 * onCreateView, so both handlers need the view to have been created first.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvotor.dinggangshixi.Activity.LoginActivity;
import com.valvotor.dinggangshixi.Activity.StuWdkqActivity;
import com.valvotor.dinggangshixi.Activity.StuWdrzActivity;
import com.valvotor.dinggangshixi.Activity.StuWdzjActivity;
import com.valvotor.dinggangshixi.Activity.XgmmActivity;
import com.valvotor.dinggangshixi.Adapter.WoAdapter;
import com.valvotor.dinggangshixi.Bean.WoDate;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.CustomPopup;
import com.valvotor.dinggangshixi.account.UserPrefs;

import java.util.ArrayList;

public class WoFragment extends Fragment implements WoAdapter.OnItemClickListener {
    private ArrayList<WoDate> dates;
    private Context context;
    private UserPrefs session;
    @Bind(R.id.screen_wo_CustomPopup_text_bb)
    TextView mScreenWoCustomPopupTextBb;
    @Bind(R.id.screen_wo_CustomPopup_bb)
    CustomPopup mScreenWoCustomPopupBb;
    @Bind(R.id.screen_wo_CustomPopup_zxdl_btn_Qx)
    Button mScreenWoCustomPopupZxdlBtnQx;
    @Bind(R.id.screen_wo_CustomPopup_zxdl_btn_Qr)
    Button mScreenWoCustomPopupZxdlBtnQr;
    @Bind(R.id.screen_wo_CustomPopup_zxdl)
    CustomPopup mScreenWoCustomPopupZxdl;
    @Bind(R.id.screen_home_toolbar)
    Toolbar mScreenHomeToolbar;
    @Bind(R.id.screen_wo_xm_tou)
    TextView mScreenWoXmTou;
    @Bind(R.id.screen_wo_xm)
    TextView mScreenWoXm;
    @Bind(R.id.screen_wo_zh)
    TextView mScreenWoZh;
    @Bind(R.id.screen_wo_sf)
    TextView mScreenWoSf;
    @Bind(R.id.wo_layout_wdkq)
    LinearLayout mWoLayoutWdkq;
    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(R.id.wo_layout_wdzj)
    LinearLayout mWoLayoutWdzj;
    @Bind(R.id.wo_layout_wdrz)
    LinearLayout mWoLayoutWdrz;
    @Bind(R.id.stu_layout)
    LinearLayout mStuLayout;
    @Bind(R.id.wo_layout_xgmm)
    LinearLayout mWoLayoutXgmm;
    @Bind(R.id.wo_layout_bb)
    LinearLayout mWoLayoutBb;
    @Bind(R.id.wo_layout_zxdl)
    LinearLayout mWoLayoutZxdl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.activity_wo, container, false);
        // Binding has to come before any @Bind field is used below; until this call they are all
        // null.
        ButterKnife.bind(this, view);
        //设置上下文
        context = getActivity();
        //设置会话变量
        session = new UserPrefs(context);
        //初始化数据
        dates = new ArrayList<>();
        //判断登录角色
        if (session.getUserType().equals("TEA")) {
            mStuLayout.setVisibility(View.GONE);
            mScreenWoXm.setText(session.getName());
            mScreenWoZh.setText("账号：" + session.getAccount());
            mScreenWoSf.setText("教师");
        } else {
            mStuLayout.setVisibility(View.VISIBLE);
            mScreenWoXm.setText(session.getName());
            mScreenWoZh.setText("账号：" + session.getAccount());
            mScreenWoSf.setText("学生");
        }
        //姓名首字
        if (session.getName() != null && session.getName().length() > 0) {
            mScreenWoXmTou.setText(session.getName().substring(0, 1));
        }
        return view;
    }

    /**
     * The ids listed here match the listeners set during binding. A clicked id with no case below,
     * such as screen_wo_CustomPopup_zxdl itself, matches nothing and does nothing.
     */
    @OnClick({R.id.wo_layout_wdkq, R.id.wo_layout_wdzj, R.id.wo_layout_wdrz, R.id.wo_layout_xgmm, R.id.wo_layout_bb, R.id.wo_layout_zxdl, R.id.screen_wo_CustomPopup_bb, R.id.screen_wo_CustomPopup_zxdl_btn_Qx, R.id.screen_wo_CustomPopup_zxdl_btn_Qr, R.id.screen_wo_CustomPopup_zxdl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wo_layout_wdkq:
                //我的考勤
                startActivity(new Intent(context, StuWdkqActivity.class));
                break;
            case R.id.wo_layout_wdzj:
                //我的周记
                startActivity(new Intent(context, StuWdzjActivity.class));
                break;
            case R.id.wo_layout_wdrz:
                //我的日志
                startActivity(new Intent(context, StuWdrzActivity.class));
                break;
            case R.id.wo_layout_xgmm:
                //修改密码
               startActivity(new Intent(context, XgmmActivity.class));
                break;
            case R.id.wo_layout_bb:
                //版本
                mScreenWoCustomPopupTextBb.setText("2.0.11");
                mScreenWoCustomPopupBb.show();
                break;
            case R.id.wo_layout_zxdl:
                //注销登录
                mScreenWoCustomPopupZxdl.show();
                break;
            case R.id.screen_wo_CustomPopup_bb:
                //关闭版本
                mScreenWoCustomPopupBb.hide();
                break;
            case R.id.screen_wo_CustomPopup_zxdl_btn_Qx:
                //关闭注销登录
                mScreenWoCustomPopupZxdl.hide();
                break;
            case R.id.screen_wo_CustomPopup_zxdl_btn_Qr:
                //确认注销登录
                mScreenWoCustomPopupZxdl.hide();
                session.removePassword();
                startActivity(new Intent(context, LoginActivity.class));
                getActivity().finish();
                break;
        }
    }

    /**
     * 点击事件实现
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                //版本
                mScreenWoCustomPopupTextBb.setText("2.0.11");
                mScreenWoCustomPopupBb.show();
                break;
            case 1:
                //修改密码
                startActivity(new Intent(context, XgmmActivity.class));
                break;
            case 2:
                //注销登录
                mScreenWoCustomPopupZxdl.show();
                break;
        }
    }
}
