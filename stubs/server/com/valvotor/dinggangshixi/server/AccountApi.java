package com.valvotor.dinggangshixi.server;

import static com.valvotor.dinggangshixi.server.SchoolServer.fail;
import static com.valvotor.dinggangshixi.server.SchoolServer.list;
import static com.valvotor.dinggangshixi.server.SchoolServer.ok;
import static com.valvotor.dinggangshixi.server.SchoolServer.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the school-server stand-in: schools, login, password change and a teacher's students.
 */
class AccountApi {

    static void register(final SchoolServer server) {
        server.on("wap/getSchoolInfo.action", request -> list(server.table("schools")));

        server.on("wap/userLogin.action", request -> {
            JsonObject user = server.first("users", "xxdm", request.get("xxdm"), "dlzh", request.get("dlzh"));
            if (user == null || !str(user, "password").equals(request.get("dlmm"))) {
                return fail("账号或密码错误");
            }
            JsonObject person = new JsonObject();
            person.addProperty("yhxh", str(user, "dlzh"));
            person.addProperty("userid", str(user, "dlzh"));
            person.addProperty("xm", str(user, "xm"));
            person.addProperty("xb", str(user, "xb"));
            person.addProperty("bj", str(user, "bj"));
            person.addProperty("yxbmc", str(user, "yxb"));
            person.addProperty("zymc", str(user, "zy"));
            person.addProperty("xxmc", str(server.first("schools", "xxdm", str(user, "xxdm")), "xxmc"));
            JsonObject answer = new JsonObject();
            answer.addProperty("flag", "0");
            answer.addProperty("error", "");
            answer.addProperty("yhlx", str(user, "yhlx"));
            answer.addProperty("xn", SchoolServer.schoolYear());
            answer.addProperty("username", str(user, "xm"));
            JsonArray set = new JsonArray();
            set.add(person);
            answer.add("resultSet", set);
            return new Gson().toJson(answer);
        });

        server.on("wap/ChangePwd.action", request -> {
            JsonObject user = server.first("users", "xxdm", request.get("xxdm"), "dlzh", request.get("dlzh"),
                    "yhlx", request.get("usertype"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (!str(user, "password").equals(request.get("oldPassword"))) {
                return fail("原密码错误");
            }
            user.addProperty("password", request.get("newPassword"));
            return ok("修改成功");
        });

        server.on("wap/getStudentList.action", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject student : students(server, request.get("gh"), request.get("xxdm"))) {
                JsonObject row = new JsonObject();
                row.addProperty("xsxh", str(student, "dlzh"));
                row.addProperty("xm", str(student, "xm"));
                row.addProperty("dh", str(student, "dh"));
                row.addProperty("xb", str(student, "xb"));
                row.addProperty("qdcs", String.valueOf(AttendanceApi.today(server, student).size()));
                rows.add(row);
            }
            return list(rows);
        });
    }

    /**
     * The students a query names: a student asks for their own (usertype STU, yhxh); a teacher
     * for the picked students (yhxh, comma list) or, with none picked, all of theirs.
     */
    static List<JsonObject> students(SchoolServer server, SchoolServer.Request request) {
        if (request.get("usertype").equals("STU")) {
            return server.find("users", "xxdm", request.get("xxdm"), "dlzh", request.get("yhxh"), "yhlx", "STU");
        }
        List<String> picked = Arrays.asList(request.get("yhxh").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject student : students(server, request.get("gh"), request.get("xxdm"))) {
            if (request.get("yhxh").isEmpty() || picked.contains(str(student, "dlzh"))) {
                found.add(student);
            }
        }
        return found;
    }

    /** The students that teacher gh of school xxdm supervises. */
    static List<JsonObject> students(SchoolServer server, String gh, String xxdm) {
        return server.find("users", "xxdm", xxdm, "teacher", gh, "yhlx", "STU");
    }
}
