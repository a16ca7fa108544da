package com.valvotor.dinggangshixi.server;

import static com.valvotor.dinggangshixi.server.SchoolServer.list;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the school-server stand-in: photo uploads, stored and then served under
 * source/zsdfj/ and source/zsdfj/small/ (the seed's files are served the same way).
 */
class FileApi {

    static void register(final SchoolServer server) {
        server.on("wap/FilesUpload.action", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Multipart.Part part : request.parts) {
                if (!"fileName".equals(part.name) || part.fileName == null) {
                    continue;
                }
                String stored = part.fileName.replaceAll("[,/\\\\]", "");
                if (server.hasFile("source/zsdfj/" + stored)) {
                    stored = server.newId() + stored;
                }
                server.putFile("source/zsdfj/" + stored, part.data);
                server.putFile("source/zsdfj/small/" + stored, part.data);
                JsonObject row = new JsonObject();
                row.addProperty("flag", "0");
                row.addProperty("success", "上传成功");
                row.addProperty("savePath", "http://203.0.113.10/source/zsdfj/" + stored);
                row.addProperty("fileNameFileName", stored);
                rows.add(row);
            }
            return list(rows);
        });
    }
}
