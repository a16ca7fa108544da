package com.valvotor.dinggangshixi.server;

import static com.valvotor.dinggangshixi.server.SchoolServer.fail;
import static com.valvotor.dinggangshixi.server.SchoolServer.list;
import static com.valvotor.dinggangshixi.server.SchoolServer.ok;
import static com.valvotor.dinggangshixi.server.SchoolServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the school-server stand-in: weekly summaries: submitting, listing, details, reviews and deletes.
 * The helpers below serve the monthly summaries and the daily logs too.
 */
class WeekSummaryApi {

    static void register(final SchoolServer server) {
        server.on("wap/submitWeekSummary.action", request -> {
            JsonObject row = newSummary(server, request);
            if (row == null) {
                return fail("用户不存在");
            }
            if (!server.find("weekSummaries", "xxdm", str(row, "xxdm"), "xsxh", str(row, "xsxh"),
                    "starttime", request.get("starttime")).isEmpty()) {
                return fail("该周的周总结已提交");
            }
            row.addProperty("starttime", request.get("starttime"));
            row.addProperty("endtime", request.get("endtime"));
            row.addProperty("log_week", request.get("log_week"));
            row.addProperty("createDate", SchoolServer.now());
            server.table("weekSummaries").add(row);
            return ok("提交成功");
        });

        server.on("wap/getWeekSummary.action", request -> {
            String from = request.get("starttime").isEmpty() ? request.get("startime") : request.get("starttime");
            String to = request.get("endtime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject student : AccountApi.students(server, request)) {
                for (JsonObject summary : reviewed(server, "weekSummaries", student, request.get("sfpy"))) {
                    if ((to.isEmpty() || str(summary, "starttime").compareTo(to) <= 0)
                            && (from.isEmpty() || str(summary, "endtime").compareTo(from) >= 0)) {
                        JsonObject row = join(summary, student);
                        row.addProperty("starttime2", str(summary, "starttime"));
                        row.addProperty("endtime2", str(summary, "endtime"));
                        rows.add(row);
                    }
                }
            }
            rows.sort((a, b) -> str(b, "starttime2").compareTo(str(a, "starttime2")));
            return list(rows);
        });

        server.on("wap/getWeekSummaryDetail.action", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject summary : server.find("weekSummaries", "id", request.get("id"))) {
                JsonObject row = detail(server, summary);
                row.addProperty("zbid", str(summary, "id"));
                row.addProperty("starttime2", str(summary, "starttime"));
                row.addProperty("endtime2", str(summary, "endtime"));
                rows.add(row);
            }
            return list(rows);
        });

        server.on("wap/appraisePracticeWeek.action", request -> review(server, "weekSummaries", request));
        server.on("wap/delWeekSummary.action", request -> delete(server, "weekSummaries", request));
    }

    /** A summary of the student that the request names, from its text, title and photos; null for no student. */
    static JsonObject newSummary(SchoolServer server, SchoolServer.Request request) {
        if (server.first("users", "xxdm", request.get("xxdm"), "dlzh", request.get("yhxh"), "yhlx", "STU") == null) {
            return null;
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", server.newId());
        row.addProperty("xxdm", request.get("xxdm"));
        row.addProperty("xsxh", request.get("yhxh"));
        row.addProperty("title", request.get("title"));
        row.addProperty("log_content", request.text("log_content"));
        row.addProperty("fjlj", request.text("fjlj"));
        row.addProperty("fjmc", request.text("fjmc"));
        for (String key : new String[]{"pjnr", "pjr", "pjsj"}) {
            row.addProperty(key, "");
        }
        row.addProperty("pjzt", "1");
        return row;
    }

    /** The student's summaries in the review state sfpy ("0" reviewed, "1" not, "" all). */
    static List<JsonObject> reviewed(SchoolServer server, String table, JsonObject student, String sfpy) {
        List<JsonObject> found = server.find(table, "xxdm", str(student, "xxdm"), "xsxh", str(student, "dlzh"));
        found.removeIf(summary -> !sfpy.isEmpty() && !sfpy.equals(str(summary, "pjzt")));
        return found;
    }

    /** A list row: the summary's id and review state with the student's number and name. */
    static JsonObject join(JsonObject summary, JsonObject student) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(summary, "id"));
        row.addProperty("xsxh", str(student, "dlzh"));
        row.addProperty("xm", str(student, "xm"));
        row.addProperty("pjzt", str(summary, "pjzt"));
        return row;
    }

    /** A detail row: the summary with the student's name, gender code, company and post. */
    static JsonObject detail(SchoolServer server, JsonObject summary) {
        JsonObject student = server.first("users", "xxdm", str(summary, "xxdm"), "dlzh", str(summary, "xsxh"));
        JsonObject row = summary.deepCopy();
        row.addProperty("xm", str(student, "xm"));
        row.addProperty("xb", AttendanceApi.genderCode(student));
        row.addProperty("qymc", str(student, "qymc"));
        row.addProperty("gwmc", str(student, "gwmc"));
        row.addProperty("sfpy", str(summary, "pjzt"));
        return row;
    }

    /** Stores teacher gh's review text pjnr on summary id. */
    static String review(SchoolServer server, String table, SchoolServer.Request request) {
        JsonObject teacher = server.first("users", "xxdm", request.get("xxdm"), "dlzh", request.get("gh"), "yhlx", "TEA");
        JsonObject summary = server.first(table, "id", request.get("id"));
        if (teacher == null || summary == null) {
            return fail("评阅失败");
        }
        summary.addProperty("pjnr", request.text("pjnr"));
        summary.addProperty("pjr", str(teacher, "xm"));
        summary.addProperty("pjsj", SchoolServer.now());
        summary.addProperty("pjzt", "0");
        return ok("评阅成功");
    }

    static String delete(SchoolServer server, String table, SchoolServer.Request request) {
        return server.table(table).removeIf(summary -> str(summary, "id").equals(request.get("id")))
                ? ok("删除成功") : fail("记录不存在");
    }
}
