package com.valvotor.dinggangshixi.server;

import static com.valvotor.dinggangshixi.server.SchoolServer.fail;
import static com.valvotor.dinggangshixi.server.SchoolServer.list;
import static com.valvotor.dinggangshixi.server.SchoolServer.ok;
import static com.valvotor.dinggangshixi.server.SchoolServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the school-server stand-in: internship information: plans, work arrangements, results,
 * sign-ups, companies, groups and scores. A student's company, post, mentor and group are those of the users table, for the school year
 * now. The sign-up tables hold a period row per school and year (no xsxh) and a row per student
 * signed up (with xsxh).
 */
class PracticeApi {

    private static final String[] APPLICATION = {"dwmc", "dwdz", "sxgw", "qyzdjs", "lxfs", "sqly", "sxnr", "sxlxfs"};

    static void register(final SchoolServer server) {
        server.on("wap/getTeamPlan.action", request -> {
            JsonObject user = user(server, request);
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject plan : server.find("teamPlans", "xxdm", request.get("xxdm"), "xn1", year(request), "yxb", str(user, "yxb"))) {
                if (!request.get("usertype").equals("STU")
                        || str(plan, "nj").equals(str(user, "nj")) && str(plan, "zy").equals(str(user, "zy"))) {
                    plans.add(plan);
                }
            }
            plans.sort(Comparator.comparing((JsonObject plan) -> str(plan, "nj")).thenComparing(plan -> str(plan, "zy")));
            return list(plans);
        });

        server.on("wap/getDepartmentPlan.action", request -> {
            JsonObject user = user(server, request);
            return list(server.find("departmentPlans", "xxdm", request.get("xxdm"), "xn1", year(request), "yxb", str(user, "yxb")));
        });

        server.on("wap/getPracticeGrouping.action", request -> list(students(server, request, "grouping")));
        server.on("wap/getCompanyReceive.action", request -> list(students(server, request, "company")));
        server.on("wap/getTeamScore.action", request -> list(students(server, request, "team")));
        server.on("wap/getPracticeScore.action", request -> list(students(server, request, "practice")));

        server.on("wap/getPracticeResult.action", request -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject user = user(server, request);
            for (JsonObject result : server.find("qualifications", "xxdm", request.get("xxdm"), "xsxh", request.get("usercode"))) {
                JsonObject row = result.deepCopy();
                row.addProperty("xh", str(user, "dlzh"));
                row.addProperty("xm", str(user, "xm"));
                rows.add(row);
            }
            rows.sort((a, b) -> str(b, "xn1").compareTo(str(a, "xn1")));
            return list(rows);
        });

        server.on("wap/getCenterPractice.action", request -> signUp(server, request, "centerPractice"));
        server.on("wap/getDistributePractice.action", request -> signUp(server, request, "distributePractice"));

        server.on("wap/submitCenterPractice.action", request -> {
            String problem = cannotSignUp(server, request, "centerPractice");
            if (problem != null) {
                return fail(problem);
            }
            server.table("centerPractice").add(signed(request));
            return ok("报名成功");
        });

        server.on("wap/submitDistributePractice.action", request -> {
            String problem = cannotSignUp(server, request, "distributePractice");
            if (problem != null) {
                return fail(problem);
            }
            JsonObject row = signed(request);
            for (String key : APPLICATION) {
                row.addProperty(key, request.text(key));
            }
            row.addProperty("bz1", request.text("bz"));
            row.addProperty("bz", "");
            row.addProperty("shzt", "0");
            server.table("distributePractice").add(row);
            return ok("报名成功");
        });

        server.on("wap/cancelCenterPractice.action", request -> {
            JsonObject period = period(server, "centerPractice", request.get("xxdm"));
            return cancel(server, "centerPractice", request, str(period, "xn1"));
        });
        server.on("wap/cancelDistributePractice.action", request -> cancel(server, "distributePractice", request, request.get("xn")));
    }

    /** The user named by usercode and xxdm, or null. */
    private static JsonObject user(SchoolServer server, SchoolServer.Request request) {
        return server.first("users", "xxdm", request.get("xxdm"), "dlzh", request.get("usercode"));
    }

    /** The school year asked for; the year now when none is sent. */
    private static String year(SchoolServer.Request request) {
        return request.get("xn").isEmpty() ? SchoolServer.schoolYear() : request.get("xn");
    }

    /**
     * A row per student of the year asked for, a student's own or a teacher's students': their
     * group, their company, or their team or practice score.
     */
    private static List<JsonObject> students(SchoolServer server, SchoolServer.Request request, String kind) {
        List<JsonObject> students = request.get("usertype").equals("STU")
                ? server.find("users", "xxdm", request.get("xxdm"), "dlzh", request.get("usercode"), "yhlx", "STU")
                : AccountApi.students(server, request.get("usercode"), request.get("xxdm"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : students) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"xm", "xb", "nj", "yxb", "zy", "bj", "sxlb", "zc", "qyzdjs", "qyjslxfs",
                    "lxr", "lxfs", "szdq", "qymc"}) {
                row.addProperty(key, str(student, key));
            }
            row.addProperty("xsxh", str(student, "dlzh"));
            row.addProperty("sxqy", str(student, "qymc"));
            row.addProperty("sxgw", str(student, "gwmc"));
            row.addProperty("xslxfs", str(student, "dh"));
            JsonObject teacher = server.first("users", "xxdm", str(student, "xxdm"), "dlzh", str(student, "teacher"));
            row.addProperty("xxzdjs", str(teacher, "xm"));
            row.addProperty("xxjslxfs", str(teacher, "dh"));
            if (kind.equals("team") || kind.equals("practice")) {
                JsonObject score = server.first("scores", "xxdm", str(student, "xxdm"), "xsxh", str(student, "dlzh"),
                        "xn", year(request), "kind", kind);
                if (score == null) {
                    continue;
                }
                for (String key : new String[]{"xxcj", "qycj", "zhcj", "bz"}) {
                    row.addProperty(key, str(score, key));
                }
            } else if (!year(request).equals(SchoolServer.schoolYear())) {
                continue;
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "sxqy")).thenComparing(row -> str(row, "zc")));
        return rows;
    }

    /** The newest sign-up period of the school, or null. */
    private static JsonObject period(SchoolServer server, String table, String xxdm) {
        List<JsonObject> periods = server.find(table, "xxdm", xxdm, "xsxh", "");
        periods.sort((a, b) -> str(b, "xn1").compareTo(str(a, "xn1")));
        return periods.isEmpty() ? null : periods.get(0);
    }

    /** The student's sign-up state for the newest period; cz "0" closed, "1" open, "2" signed up. */
    private static String signUp(SchoolServer server, SchoolServer.Request request, String table) {
        JsonObject user = user(server, request);
        JsonObject period = period(server, table, request.get("xxdm"));
        if (user == null || period == null) {
            return list(Collections.emptyList());
        }
        JsonObject signed = server.first(table, "xxdm", request.get("xxdm"), "xn1", str(period, "xn1"), "xsxh", request.get("usercode"));
        JsonObject row = new JsonObject();
        for (String key : new String[]{"xn1", "kssj", "jssj", "qzsj"}) {
            row.addProperty(key, str(period, key));
        }
        for (String key : APPLICATION) {
            row.addProperty(key, str(signed, key));
        }
        row.addProperty("bz1", str(signed, "bz1"));
        row.addProperty("shzt", str(signed, "shzt"));
        row.addProperty("bz", str(table.equals("centerPractice") ? period : signed, "bz"));
        row.addProperty("xh", str(user, "dlzh"));
        row.addProperty("xm", str(user, "xm"));
        row.addProperty("cz", !str(period, "open").equals("1") ? "0" : signed == null ? "1" : "2");
        return list(Collections.singletonList(row));
    }

    /** Why the student may not sign up for the year asked for, or null. */
    private static String cannotSignUp(SchoolServer server, SchoolServer.Request request, String table) {
        JsonObject period = server.first(table, "xxdm", request.get("xxdm"), "xn1", request.get("xn"), "xsxh", "");
        if (user(server, request) == null || period == null || !str(period, "open").equals("1")) {
            return "报名未开放";
        }
        if (server.first(table, "xxdm", request.get("xxdm"), "xn1", request.get("xn"), "xsxh", request.get("usercode")) != null) {
            return "您已报名";
        }
        return null;
    }

    private static JsonObject signed(SchoolServer.Request request) {
        JsonObject row = new JsonObject();
        row.addProperty("xxdm", request.get("xxdm"));
        row.addProperty("xn1", request.get("xn"));
        row.addProperty("xsxh", request.get("usercode"));
        return row;
    }

    private static String cancel(SchoolServer server, String table, SchoolServer.Request request, String xn) {
        JsonObject signed = server.first(table, "xxdm", request.get("xxdm"), "xn1", xn, "xsxh", request.get("usercode"));
        if (signed == null) {
            return fail("您未报名");
        }
        server.table(table).remove(signed);
        return ok("取消报名成功");
    }
}
