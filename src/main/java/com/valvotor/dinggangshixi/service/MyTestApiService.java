/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface: Retrofit builds the
 * implementation at runtime, and each method returns a Call that runs only when it is executed or
 * enqueued. Most methods POST with every argument placed in the URL query string and an empty
 * body, and return the response body as unparsed String text that the caller must read. Login and
 * password change send a form-encoded body instead, and the two uploads send multipart bodies.
 * Fixed paths resolve against the base URL the Retrofit instance was built with, while methods
 * with an @Url parameter take their path from the caller.
 */
package com.valvotor.dinggangshixi.service;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MyTestApiService {

    /**
     * The three credentials go in an application/x-www-form-urlencoded body, so unlike the
     * query-based calls they do not appear in the URL.
     */
    @FormUrlEncoded
    @POST("wap/userLogin.action")
    Call<String> postlogin(@Field("xxdm") String school,
                              @Field("dlzh") String userName,
                              @Field("dlmm") String password);

    /**
     * Like every Call<String> here, the reply is returned as raw text, and Retrofit can create
     * these calls only when a converter that produces String is registered on the instance.
     */
    @POST("wap/getStudentList.action")//查询学生
    Call<String> getStudent(@Query("gh") String gh,//工号
                            @Query("xxdm") String xxdm,//学校代码
                            @Query("usertype") String usertype);//用户类型

    /**
     * Query keys are appended in declaration order, giving gh, xxdm, usertype, yhxh, startime,
     * endtime; the range start key is spelled startime here.
     */
    @POST("wap/getCheckAttendance.action")//查询考勤打考记录
    Call<String> postKqckDate(@Query("gh") String gh,//工号
                                  @Query("xxdm") String xxdm,//学校代码
                                  @Query("usertype") String usertype,//用户类型
                                  @Query("yhxh") String yhxh,//用户序号
                                  @Query("startime")String startime,//开始时间
                              @Query("endtime")String endtime);//结束时间

    /**
     * All twelve values, including coordinates and device details, travel in the query string;
     * Retrofit sends a zero-length body because a POST needs one.
     */
    @POST("wap/submitCheckAttendance.action")//提交考勤打考记录
    Call<String> PostKaoQin(@Query("xxdm") String xxdm,//学校代码
                                  @Query("yhxh") String yhxh,//用户序号
                                  @Query("check_date")String check_date,//打考日期
                                  @Query("lng")String lng, //经度
                                  @Query("lat")String lat, //纬度
                                  @Query("check_place")String check_place,//打考地点
                                  @Query("phone_mark")String phone_mark,//手机标识
                                  @Query("belong_net")String belong_net,//所属网络
                               @Query("phone_type")String phone_type,//手机型号
                               @Query("operating_system")String operating_system,//操作系统
                              @Query("system_version")String system_version,//系统版本
                            @Query("app_version")String app_version);//应用版本


    /**
     * Shares its endpoint with postYzjpyDate; on the wire the only difference is that this call
     * sends no sfpy key.
     */
    @POST("wap/getMonthSummary.action")//查询月总结记录
    Call<String> postYzjckDate(@Query("gh") String gh,//工号
                              @Query("xxdm") String xxdm,//学校代码
                              @Query("usertype") String usertype,//用户类型
                              @Query("yhxh") String yhxh,//用户序号
                              @Query("log_month") String log_month);//当前月份

    @POST("wap/getMonthSummary.action")//查询月总结批阅记录
    Call<String> postYzjpyDate(@Query("gh") String gh,//工号
                               @Query("xxdm") String xxdm,//学校代码
                               @Query("usertype") String usertype,//用户类型
                               @Query("yhxh") String yhxh,//用户序号
                               @Query("log_month") String log_month,//总结月份
                               @Query("sfpy") String sfpy);//是否批阅

    /**
     * Shares getWeekSummary.action with postZzjpyDate but sends starttime where that method sends
     * startime, and sends no sfpy, so each spelling must be kept when copying between them.
     */
    @POST("wap/getWeekSummary.action")//查询周总结记录
    Call<String> postZzjckDate(@Query("gh") String gh,//工号
                               @Query("xxdm") String xxdm,//学校代码
                               @Query("usertype") String usertype,//用户类型
                               @Query("yhxh") String yhxh,//用户序号
                               @Query("starttime") String starttime,//开始时间
                               @Query("endtime") String endtime);//结束时间

    /**
     * The parameter order differs from postZzjckDate, with usertype last, so positional arguments
     * cannot be reused between the two methods.
     */
    @POST("wap/getWeekSummary.action")//查询周总结批阅记录
    Call<String> postZzjpyDate(@Query("gh") String gh,//工号
                               @Query("xxdm") String xxdm,//学校代码
                               @Query("yhxh") String yhxh,//用户序号
                               @Query("sfpy") String sfpy,//是否批阅
                               @Query("startime") String startime,//开始时间
                               @Query("endtime") String endtime,//结束时间
                               @Query("usertype") String usertype);//用户类型

    /**
     * Filters by a single createDate value rather than a start and end pair.
     */
    @POST("wap/getPracticeLogStu.action")//查询日志记录
    Call<String> postRzckDate(@Query("xxdm") String xxdm,//学校代码
                               @Query("yhxh") String yhxh,//用户序号
                               @Query("createDate") String createDate);//时间

    @POST("wap/getPracticeLogTea.action")//查询日志批阅记录
    Call<String> postRzpsDate(@Query("gh") String gh,//工号
                              @Query("xxdm") String xxdm,//学校代码
                              @Query("yhxh") String yhxh,//用户序号
                              @Query("sfpy") String sfpy,//是否批阅
                              @Query("startime") String startime,//开始时间
                              @Query("endtime") String endtime);//结束时间

    @Multipart//上传单个文件
    @POST("")
    Call<String> upload1(@Url String url,
                         @Part("description") RequestBody description,
                         @Part MultipartBody.Part file,
                         @Query("xxdm") String xxdm,//学校代码
                         @Query("userid") String userid);

    /**
     * The log text and title are percent-encoded into the URL query rather than a body, so their
     * length directly lengthens the request line; fjlj and fjmc are sent as plain strings and no
     * file content goes with this call.
     */
    @POST("wap/addPracticeLog.action")//提交日志
    Call<String> PostRzxq(@Query("xn") String xn,//学年
                          @Query("yhxh") String yhxh,//用户序号
                          @Query("xxdm") String xxdm,//学校代码
                          @Query("log_content") String logcontent,//日志内容
                          @Query("title") String logtitle,//日志标题
                          @Query("fjlj") String fjlj,//日志附件路径
                          @Query("fjmc") String fjmc,//附件名称
                          @Query("logDate") String logdate);//日志日期

    /**
     * The id is the only key; the month and week detail and delete calls below have the same
     * shape.
     */
    @POST("wap/getPracticeLogDetail.action")//查询日志详情
    Call<String> getRzxqDate(@Query("id") String id);//日志id

    /**
     * Same query shape as PostRzxq, except that log_month replaces logDate and xxdm and yhxh come
     * in the opposite order.
     */
    @POST("wap/submitMonthSummary.action")//提交月总结
    Call<String> PostStuYzjDate(@Query("xn") String xn,//学年
                                @Query("xxdm") String xxdm,//学校代码
                                @Query("yhxh") String yhxh,//用户序号
                                @Query("log_content") String logcontent,//月总结内容
                                @Query("title") String logtitle,//标题
                                @Query("fjlj") String fjlj,//附件路径
                                @Query("fjmc") String fjmc,//附件名称
                                @Query("log_month") String log_month);//总结月份

    @POST("wap/getMonthSummaryDetail.action")//查询月总结详情
    Call<String> getYzjxqDate(@Query("id") String id);//月总结id

    /**
     * Week submissions carry both a log_week value and a starttime and endtime pair.
     */
    @POST("wap/submitWeekSummary.action")//提交周总结
    Call<String> PostStuZzjDate(@Query("xn") String xn,//学年
                                @Query("yhxh") String yhxh,//用户序号
                                @Query("xxdm") String xxdm,//学校代码

                                @Query("log_content") String logcontent,//周总结内容
                                @Query("title") String logtitle,//标题
                                @Query("fjlj") String fjlj,//附件路径
                                @Query("fjmc") String fjmc,//附件名称
                                @Query("log_week") String log_week,//总结周次
                                @Query("starttime") String starttime,//开始时间
                                @Query("endtime") String endtime);//结束时间


    @POST("wap/getWeekSummaryDetail.action")//查询周总结详情
    Call<String> getZzjxqDate(@Query("id") String id);//周总结id

    /**
     * The three appraise calls send the same four keys and differ only in path.
     */
    @POST("wap/appraisePracticeLog.action")//日志评阅
    Call<String> postpj(@Query("id") String id,//日志id
                        @Query("gh") String gh,//老师工号
                        @Query("xxdm") String xxdm,//学校代码
                        @Query("pjnr") String pjnr);//评阅内容

    @POST("wap/appraisePracticeMonth.action")//月总结评阅
    Call<String> postYzjpj(@Query("id") String id,//月总结id
                           @Query("gh") String gh,//老师工号
                           @Query("xxdm") String xxdm,//学校代码
                           @Query("pjnr") String pjnr);//评阅内容

    @POST("wap/appraisePracticeWeek.action")//周总结评阅
    Call<String> postZzjpj(@Query("id") String id,//周总结id
                           @Query("gh") String gh,//老师工号
                           @Query("xxdm") String xxdm,//学校代码
                           @Query("pjnr") String pjnr);//评阅内容

    /**
     * Takes no arguments and POSTs an empty body to the fixed path.
     */
    @POST("wap/getSchoolInfo.action")//查询注册的学校
    Call<String> postRegisterSchool();

    /**
     * Each element of files becomes one part after the description part, in list order; an empty
     * list sends only the description.
     */
    @Multipart//上传多个文件
    @POST("wap/FilesUpload.action")
    Call<String> upload(
            @Part("description") RequestBody description,
            @Part List<MultipartBody.Part> files);

    /**
     * Both the old and the new password go in the form body, together with xxdm, dlzh and
     * usertype.
     */
    @FormUrlEncoded
    @POST("wap/ChangePwd.action")//修改密码
    Call<String> postxgmm(@Field("xxdm") String xxdm,
                           @Field("dlzh") String dlzh,
                            @Field("usertype") String usertype,
                            @Field("newPassword") String newPassword,
                             @Field("oldPassword") String oldPassword
                            );

    /**
     * Paging values are passed as strings and sent unchanged; nothing here checks that they are
     * numeric.
     */
    @POST("wap/getSchoolNotice.action")//查询首页消息
    Call<String> postHomeDate(@Query("page") String page,//第几页
                           @Query("pagenum") String pagenum);//一页返几个数据
    //下载文件
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @POST("wap/getSchoolNoticeDetails.action")//查询通知公告详情
    Call<String> postTzggContentDate(@Query("schoolNoticeId") String id);//消息id

    /**
     * Each delete call sends only the record id in the query string.
     */
    @POST("wap/delPracticeLog.action")//删除日志
    Call<String> removeRzxqDate(@Query("id") String id);//日志id

    @POST("wap/delMonthSummary.action")//删除月总结
    Call<String> removeYzjxqDate(@Query("id") String id);//月总结id

    @POST("wap/delWeekSummary.action")//删除周总结
    Call<String> removeZzjxqDate(@Query("id") String id);//周总结id

    /**
     * getDepartmentPlan, getPracticeGrouping, cancelDistributePractice, getTeamScore and
     * getCompanyReceive use this same five-argument shape; only the caller's url chooses the
     * action, so any of these methods can reach any path.
     */
    @POST("")//集体实习接口
    Call<String> getTeamPlan(
            @Url String url, //接口地址(方法名)
            @Query("xn") String xn, //学年
            @Query("usercode") String userCode, //工号
            @Query("xxdm") String xxDm, //学校代码
            @Query("usertype") String userType //用户类型
    );
    @POST("")//部门实习接口
    Call<String> getDepartmentPlan(
            @Url String url, //接口地址(方法名)
            @Query("xn") String xn, //学年
            @Query("usercode") String userCode, //工号
            @Query("xxdm") String xxDm, //学校代码
            @Query("usertype") String userType //用户类型
    );
    @POST("")//分散实习获取查询实习组成员接口
    Call<String> getPracticeGrouping(
            @Url String url, //接口地址(方法名)
            @Query("xn") String xn, //学年
            @Query("usercode") String userCode, //工号
            @Query("xxdm") String xxDm, //学校代码
            @Query("usertype") String userType //用户类型
    );

    /**
     * getCenterPractice, cancelCenterPractice and getDistributePractice send only usercode and
     * xxdm, whereas cancelDistributePractice sends the full five-key set.
     */
    @POST("")//集中实习开始
    Call<String> getCenterPractice(
            @Url String url, //接口地址(方法名)
            @Query("usercode") String userCode, //工号
            @Query("xxdm") String xxDm //学校代码
    );
    @POST("")//集中实习结束
    Call<String> cancelCenterPractice(
            @Url String url, //接口地址(方法名)
            @Query("usercode") String userCode, //工号
            @Query("xxdm") String xxDm //学校代码
    );
    @POST("")//分散实习开始
    Call<String> getDistributePractice(
            @Url String url, //接口地址(方法名)
            @Query("usercode") String userCode, //工号
            @Query("xxdm") String xxDm //学校代码
    );
    @POST("")//分散实习结束
    Call<String> cancelDistributePractice(
            @Url String url, //接口地址(方法名)
            @Query("xn") String xn, //学年
            @Query("usercode") String userCode, //工号
            @Query("xxdm") String xxDm, //学校代码
            @Query("usertype") String userType //用户类型
    );
    /**
     * Sends xn ahead of usercode but no usertype, unlike submitDistributePractice.
     */
    @POST("")//集中实习提交实习安排
    Call<String> submitCenterPractice(
            @Url String url, //接口地址(方法名)
            @Query("xn") String xn, //学年
            @Query("usercode") String userCode, //工号
            @Query("xxdm") String xxDm //学校代码
    );
    /**
     * Fifteen query values, including free text such as sqly and sxnr, are percent-encoded into
     * the URL; xxdm comes before usercode here, the reverse of the neighbouring methods.
     */
    @POST("")//分散实习提交实习安排
    Call<String> submitDistributePractice(
            @Url String url, //接口地址(方法名)
            @Query("xn") String xn, //学年
            @Query("xxdm") String xxDm, //学校代码
            @Query("usercode") String userCode, //工号
            @Query("usertype") String userType, //用户类型
            @Query("dwmc") String dwmc, //单位名称
            @Query("dwdz") String dwdz, //单位地址
            @Query("sxgw") String sxgw, //实习岗位
            @Query("qyzdjs") String qyzdjs, //企业指导老师
            @Query("lxfs") String lxfs, //联系方式
            @Query("sqly") String sqly,//申请理由
            @Query("sxnr") String sxnr, //实习内容
            @Query("sxlxfs") String sxlxfs, //实习联系方式
            @Query("bz") String bz, //备注
            @Query("ksrq") String ksrq, //开始日期
            @Query("jsrq") String jsrq //结束日期
            );

    /**
     * Sends only usercode and xxdm, like the start calls.
     */
    @POST("")//获取实习结果
    Call<String> getPracticeResult(
            @Url String url, //接口地址(方法名)
            @Query("usercode") String userCode, //工号
            @Query("xxdm") String xxDm //学校代码
    );

    @POST("")//获取班级评语
    Call<String> getTeamScore(
            @Url String url, //接口地址(方法名)
            @Query("xn") String xn, //学年
            @Query("usercode") String userCode, //工号
            @Query("xxdm") String xxDm, //学校代码
            @Query("usertype") String userType //用户类型
    );
    @POST("")//获取实习单位
    Call<String> getCompanyReceive(
            @Url String url, //接口地址(方法名)
            @Query("xn") String xn, //学年
            @Query("usercode") String userCode, //工号
            @Query("xxdm") String xxDm, //学校代码
            @Query("usertype") String userType //用户类型
    );

}
