package com.valvotor.dinggangshixi.Bean;

import java.util.ArrayList;

/**
 * {"resultSet":
 [{"day":"2017-02-01",
 "detail":{"kqsj":"08:51:04",
 "nd":"2","yf":"2",
 "kzzs":"71",
 "rq":"01",//日期号码
 "wdzs":"5", //未打卡天数
 "znkq":"1", //正常考勤
 "alzs":"163", //按了天数
 "lxdkjl":"0"}},//当前为连续打卡
 {"day":"2017-02-01",
 "detail":{"kqsj":"09:45:40",
 "nd":"2","yf":"2",
 "kzzs":"66",
 "rq":"12",
 "wdzs":"10",
 "znkq":"1",
 "alzs":"158",
 "lxdkjl":"0"}}]}
 */
public class ReturnDetail {

    /**
     * The sample above shows each element carrying day and a nested detail, while this list is
     * typed directly as Detail.
     */
    private ArrayList<Detail> resultSet;

    public ReturnDetail() {
    }

    public ReturnDetail(ArrayList<Detail> resultSet) {
        this.resultSet = resultSet;
    }

    public ArrayList<Detail> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<Detail> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        return "ReturnDetail{" +
                "resultSet=" + resultSet +
                '}';
    }
}
