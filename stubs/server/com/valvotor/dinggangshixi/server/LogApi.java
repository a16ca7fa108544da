package com.valvotor.dinggangshixi.server;

import static com.valvotor.dinggangshixi.server.SchoolServer.fail;
import static com.valvotor.dinggangshixi.server.SchoolServer.list;
import static com.valvotor.dinggangshixi.server.SchoolServer.ok;
import static com.valvotor.dinggangshixi.server.SchoolServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the school-server stand-in: daily practice logs: writing, the calendar, details, reviews
 * and deletes. A log row holds pjzt "0" once reviewed and "1" before.
 */
class LogApi {

    /** The calendar's state texts: the app's R.string.py (reviewed) and R.string.TJ (submitted). */
    static final String REVIEWED = "评阅";
    static final String SUBMITTED = "提交";

    static void register(final SchoolServer server) {
        server.on("wap/addPracticeLog.action", request -> {
            JsonObject student = server.first("users", "xxdm", request.get("xxdm"), "dlzh", request.get("yhxh"),
                    "yhlx", "STU");
            if (student == null) {
                return fail("用户不存在");
            }
            if (server.first("logs", "xxdm", request.get("xxdm"), "xsxh", request.get("yhxh"),
                    "log_date", request.get("logDate")) != null) {
                return fail("该日已提交日志");
            }
            JsonObject log = new JsonObject();
            log.addProperty("id", server.newId());
            log.addProperty("xxdm", request.get("xxdm"));
            log.addProperty("xsxh", request.get("yhxh"));
            log.addProperty("xn", request.get("xn").isEmpty() ? SchoolServer.schoolYear() : request.get("xn"));
            log.addProperty("log_date", request.get("logDate"));
            log.addProperty("create_date", SchoolServer.now());
            log.addProperty("title", request.get("title"));
            log.addProperty("log_content", request.text("log_content"));
            log.addProperty("fjlj", request.text("fjlj"));
            log.addProperty("fjmc", request.text("fjmc"));
            log.addProperty("pjzt", "1");
            server.table("logs").add(log);
            return ok("日志提交成功");
        });

        server.on("wap/getPracticeLogStu.action", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : server.find("logs", "xxdm", request.get("xxdm"), "xsxh", request.get("yhxh"))) {
                if (str(log, "log_date").startsWith(request.get("createDate") + "-")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(log, "id"));
                    row.addProperty("rq", str(log, "log_date"));
                    row.addProperty("zt", str(log, "pjzt").equals("0") ? REVIEWED : SUBMITTED);
                    rows.add(row);
                }
            }
            return list(rows);
        });

        server.on("wap/getPracticeLogTea.action", request -> {
            String from = request.get("startime");
            String to = request.get("endtime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject student : AccountApi.students(server, request)) {
                for (JsonObject log : server.find("logs", "xxdm", str(student, "xxdm"), "xsxh", str(student, "dlzh"))) {
                    String day = str(log, "log_date");
                    if ((request.get("sfpy").isEmpty() || request.get("sfpy").equals(str(log, "pjzt")))
                            && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                        JsonObject row = log.deepCopy();
                        row.addProperty("xm", str(student, "xm"));
                        row.addProperty("logMonth", "");
                        rows.add(row);
                    }
                }
            }
            rows.sort((a, b) -> str(b, "log_date").compareTo(str(a, "log_date")));
            return list(rows);
        });

        server.on("wap/getPracticeLogDetail.action", request -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject log = server.first("logs", "id", request.get("id"));
            if (log != null) {
                JsonObject row = WeekSummaryApi.detail(server, log);
                row.addProperty("rzid", str(log, "id"));
                for (String key : new String[]{"pjr_xn", "pjnr_xn", "pjsj_xn"}) {
                    row.addProperty(key, str(log, key));
                }
                rows.add(row);
            }
            return list(rows);
        });

        server.on("wap/appraisePracticeLog.action", request -> {
            JsonObject log = server.first("logs", "id", request.get("id"));
            JsonObject teacher = server.first("users", "xxdm", request.get("xxdm"), "dlzh", request.get("gh"), "yhlx", "TEA");
            if (log == null || teacher == null || server.first("users", "xxdm", str(log, "xxdm"),
                    "dlzh", str(log, "xsxh"), "teacher", request.get("gh")) == null) {
                return fail("日志不存在");
            }
            log.addProperty("pjnr_xn", request.text("pjnr"));
            log.addProperty("pjr_xn", str(teacher, "xm"));
            log.addProperty("pjsj_xn", SchoolServer.now());
            log.addProperty("pjzt", "0");
            return ok("评阅成功");
        });

        server.on("wap/delPracticeLog.action", request -> {
            JsonObject log = server.first("logs", "id", request.get("id"));
            if (log == null) {
                return fail("日志不存在");
            }
            server.table("logs").remove(log);
            return ok("删除成功");
        });
    }
}
