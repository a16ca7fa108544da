package com.valvotor.dinggangshixi.server;

import static com.valvotor.dinggangshixi.server.SchoolServer.list;
import static com.valvotor.dinggangshixi.server.SchoolServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the school-server stand-in: notices: the paged list and a notice's text.
 */
class NoticeApi {

    static void register(final SchoolServer server) {
        server.on("wap/getSchoolNotice.action", request -> {
            List<JsonObject> notices = new ArrayList<>(server.table("notices"));
            notices.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
            int size = Integer.parseInt(request.get("pagenum"));
            int from = (Integer.parseInt(request.get("page")) - 1) * size;
            List<JsonObject> page = new ArrayList<>();
            for (int i = Math.max(from, 0); i < Math.min(from + size, notices.size()); i++) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"schoolNoticeId", "title", "createDate"}) {
                    row.addProperty(key, str(notices.get(i), key));
                }
                page.add(row);
            }
            return list(page);
        });

        server.on("wap/getSchoolNoticeDetails.action", request -> {
            JsonObject notice = server.first("notices", "schoolNoticeId", request.get("schoolNoticeId"));
            return list(notice == null ? Collections.emptyList() : Collections.singletonList(notice));
        });
    }
}
