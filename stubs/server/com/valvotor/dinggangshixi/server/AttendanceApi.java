package com.valvotor.dinggangshixi.server;

import static com.valvotor.dinggangshixi.server.SchoolServer.fail;
import static com.valvotor.dinggangshixi.server.SchoolServer.list;
import static com.valvotor.dinggangshixi.server.SchoolServer.ok;
import static com.valvotor.dinggangshixi.server.SchoolServer.str;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Part of the school-server stand-in: check-ins, submitted by students and listed for students
 * and their teachers.
 */
class AttendanceApi {

    static void register(final SchoolServer server) {
        server.on("wap/submitCheckAttendance.action", request -> {
            JsonObject student = server.first("users", "xxdm", request.get("xxdm"), "dlzh", request.get("yhxh"),
                    "yhlx", "STU");
            if (student == null) {
                return fail("用户不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("xxdm", request.get("xxdm"));
            row.addProperty("xsxh", request.get("yhxh"));
            row.addProperty("check_date", request.get("check_date").isEmpty() ? SchoolServer.now() : request.get("check_date"));
            row.addProperty("lng", request.get("lng"));
            row.addProperty("lat", request.get("lat"));
            row.addProperty("check_place", request.text("check_place"));
            row.addProperty("check_type", "1");
            for (String key : new String[]{"phone_mark", "belong_net", "phone_type", "operating_system",
                    "system_version", "app_version"}) {
                row.addProperty(key, request.get(key));
            }
            server.table("attendance").add(row);
            return ok("考勤成功");
        });

        server.on("wap/getCheckAttendance.action", request -> {
            String from = request.get("startime");
            String to = request.get("endtime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject student : AccountApi.students(server, request)) {
                for (JsonObject record : server.find("attendance", "xxdm", str(student, "xxdm"),
                        "xsxh", str(student, "dlzh"))) {
                    String day = str(record, "check_date").substring(0, 10);
                    if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                        JsonObject row = record.deepCopy();
                        row.addProperty("xm", str(student, "xm"));
                        row.addProperty("xb", genderCode(student));
                        rows.add(row);
                    }
                }
            }
            rows.sort((a, b) -> str(b, "check_date").compareTo(str(a, "check_date")));
            return list(rows);
        });
    }

    /** Gender as the detail rows give it: "1" male, "2" female. */
    static String genderCode(JsonObject user) {
        return str(user, "xb").equals("女") ? "2" : "1";
    }

    /** The student's check-ins of today. */
    static List<JsonObject> today(SchoolServer server, JsonObject student) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : server.find("attendance", "xxdm", str(student, "xxdm"), "xsxh", str(student, "dlzh"))) {
            if (str(record, "check_date").startsWith(today)) {
                found.add(record);
            }
        }
        return found;
    }
}
