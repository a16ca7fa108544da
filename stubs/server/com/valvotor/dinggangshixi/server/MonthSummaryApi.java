package com.valvotor.dinggangshixi.server;

import static com.valvotor.dinggangshixi.server.SchoolServer.fail;
import static com.valvotor.dinggangshixi.server.SchoolServer.list;
import static com.valvotor.dinggangshixi.server.SchoolServer.ok;
import static com.valvotor.dinggangshixi.server.SchoolServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the school-server stand-in: monthly summaries: submitting, listing, details, reviews and deletes.
 */
class MonthSummaryApi {

    static void register(final SchoolServer server) {
        server.on("wap/submitMonthSummary.action", request -> {
            JsonObject row = WeekSummaryApi.newSummary(server, request);
            if (row == null) {
                return fail("用户不存在");
            }
            if (!server.find("monthSummaries", "xxdm", str(row, "xxdm"), "xsxh", str(row, "xsxh"),
                    "log_month", request.text("log_month")).isEmpty()) {
                return fail("该月的月总结已提交");
            }
            row.addProperty("log_month", request.text("log_month"));
            row.addProperty("create_date", SchoolServer.now());
            server.table("monthSummaries").add(row);
            return ok("提交成功");
        });

        server.on("wap/getMonthSummary.action", request -> {
            String month = request.get("log_month");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject student : AccountApi.students(server, request)) {
                for (JsonObject summary : WeekSummaryApi.reviewed(server, "monthSummaries", student, request.get("sfpy"))) {
                    if (month.isEmpty() || month.equals(str(summary, "log_month"))) {
                        JsonObject row = WeekSummaryApi.join(summary, student);
                        row.addProperty("logMonth", str(summary, "log_month"));
                        rows.add(row);
                    }
                }
            }
            rows.sort((a, b) -> str(b, "logMonth").compareTo(str(a, "logMonth")));
            return list(rows);
        });

        server.on("wap/getMonthSummaryDetail.action", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject summary : server.find("monthSummaries", "id", request.get("id"))) {
                JsonObject row = WeekSummaryApi.detail(server, summary);
                row.addProperty("ybid", str(summary, "id"));
                rows.add(row);
            }
            return list(rows);
        });

        server.on("wap/appraisePracticeMonth.action", request -> WeekSummaryApi.review(server, "monthSummaries", request));
        server.on("wap/delMonthSummary.action", request -> WeekSummaryApi.delete(server, "monthSummaries", request));
    }
}
