package com.valvotor.dinggangshixi.Bean;

/**
 * Fields only, with no accessors, so nothing outside this class can read or write them.
 */
public class User {
    /*
	 * 学校信息  xxdm
		校内用户信息 yhcode, xgh, xm, xb
		教育局用户信息 yhzh
		用户信息 usertype 1:教育局用户,0:校内用户
	 */
    private String xxdm;
    /**
     * usertype is a String: 1 means an education bureau user, 0 a campus user.
     */
    private String usertype;
    private String yhcode;
    private String yhzh;
    private String xgh;
    private String xm;
    private String xb;
    private String sjxh;  //手机序列号 动态密码临时用
    private String sswl; //'1:联通,2:移动,3:电信',
    private String last_date; //'最后登录时间',
    private String create_date;
    private String os; //操作系统平台
    private String appver;
    private String sjbz; // 手机标识
    private String xtbb;  //系统版本：默认为空：正式版，1：测试版
}
