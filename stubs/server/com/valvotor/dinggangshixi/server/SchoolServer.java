package com.valvotor.dinggangshixi.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the school server that the app talks to at http://203.0.113.10/ (it can't be had
 * here). A JDK HTTP server on a free port of 127.0.0.1, reached through the JVM's proxy setting,
 * with an in-memory store loaded from seed.json beside this file. Each endpoint reads its
 * parameters by the keys that the app's MyTestApiService declares and answers JSON in the shape
 * the app's Bean classes read.
 */
public class SchoolServer {

    /** An endpoint: reads a request, answers a JSON text. */
    public interface Endpoint {
        String handle(Request request);
    }

    private static final String SEED = "stubs/server/com/valvotor/dinggangshixi/server/seed.json";

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Object[]> faults = new HashMap<>();
    private final HttpServer http;
    private int nextId = 1000;
    private final List<String> requests = new ArrayList<>();

    public SchoolServer() throws IOException {
        AccountApi.register(this);
        AttendanceApi.register(this);
        FileApi.register(this);
        NoticeApi.register(this);
        LogApi.register(this);
        WeekSummaryApi.register(this);
        MonthSummaryApi.register(this);
        PracticeApi.register(this);
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Points the JVM's HTTP proxy setting at this server, so the app's requests reach it. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    /** Reloads the seed: every change the app made is forgotten. */
    public synchronized void reset() throws IOException {
        tables.clear();
        files.clear();
        faults.clear();
        String seed = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
        JsonObject root = JsonParser.parseString(expandDates(seed)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : root.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
            tables.put(table.getKey(), rows);
        }
        for (JsonObject file : table("files")) {
            files.put(str(file, "path"), file.has("color") ? picture(str(file, "color"))
                    : str(file, "text").getBytes(StandardCharsets.UTF_8));
        }
        requests.clear();
    }

    /** A small PNG picture of one colour, such as "#3366CC". */
    private static byte[] picture(String color) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The rows of a table; a table the seed lacks starts empty. */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    public List<JsonObject> find(String table, String... keysAndValues) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            boolean match = true;
            for (int i = 0; i < keysAndValues.length; i += 2) {
                match &= keysAndValues[i + 1].equals(str(row, keysAndValues[i]));
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    public JsonObject first(String table, String... keysAndValues) {
        List<JsonObject> found = find(table, keysAndValues);
        return found.isEmpty() ? null : found.get(0);
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    public boolean hasFile(String path) {
        return files.containsKey(path);
    }

    public void putFile(String path, byte[] data) {
        files.put(path, data);
    }

    /** The URIs of the requests since the last reset, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public static String str(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** The list envelope: {"resultSet":[...]}. */
    public static String list(List<JsonObject> rows) {
        JsonObject body = new JsonObject();
        JsonArray set = new JsonArray();
        for (JsonObject row : rows) {
            set.add(row);
        }
        body.add("resultSet", set);
        return new Gson().toJson(body);
    }

    /** The write envelope of a success, with the text the app shows. */
    public static String ok(String success) {
        return pass("0", success, "");
    }

    /** The write envelope of a failure, with the text the app shows. */
    public static String fail(String error) {
        return pass("1", "", error);
    }

    private static String pass(String flag, String success, String error) {
        JsonObject body = new JsonObject();
        body.addProperty("flag", flag);
        body.addProperty("success", success);
        body.addProperty("error", error);
        body.add("resultSet", new JsonArray());
        return new Gson().toJson(body);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The school year now: it starts in September, and is named by its first year. */
    public static String schoolYear() {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        return String.valueOf(today.get(Calendar.MONTH) >= Calendar.SEPTEMBER ? year : year - 1);
    }

    /**
     * The seed names dates relative to today: {T}, {T-1} a day; {M}, {M-1} a month; {W}, {W-7} a
     * day counted from this week's Monday; {XN} the school year.
     */
    static String expandDates(String seed) {
        Matcher m = Pattern.compile("\\{(T|M|W|XN)([+-]\\d+)?}").matcher(seed);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int offset = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
            Calendar day = Calendar.getInstance();
            String value;
            if (m.group(1).equals("XN")) {
                value = schoolYear();
            } else if (m.group(1).equals("M")) {
                day.add(Calendar.MONTH, offset);
                value = new SimpleDateFormat("yyyy-MM").format(day.getTime());
            } else {
                if (m.group(1).equals("W")) {
                    day.setFirstDayOfWeek(Calendar.MONDAY);
                    day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                }
                day.add(Calendar.DAY_OF_MONTH, offset);
                value = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
            }
            m.appendReplacement(out, value);
        }
        m.appendTail(out);
        return out.toString();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = readAll(exchange.getRequestBody());
        byte[] answer;
        int status = 200;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            Endpoint endpoint = endpoints.get(path);
            Object[] fault = faults.remove(path);
            if (fault != null) {
                status = (Integer) fault[0];
                answer = ((String) fault[1]).getBytes(StandardCharsets.UTF_8);
            } else if (endpoint != null) {
                Request request = new Request(exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), body);
                answer = endpoint.handle(request).getBytes(StandardCharsets.UTF_8);
            } else if (files.containsKey(path)) {
                answer = files.get(path);
                type = "application/octet-stream";
            } else {
                status = 404;
                answer = new byte[0];
            }
            requests.add(exchange.getRequestURI().toString());
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * Makes the next request to the path (such as "wap/userLogin.action") get the status and body
     * instead of its endpoint's answer: a server error, or an error page where JSON belongs.
     */
    public synchronized void answerNext(String path, int status, String body) {
        faults.put(path, new Object[]{status, body});
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A request: its query parameters (with those of a form body) and, for a multipart upload,
     * its parts.
     */
    public static class Request {

        private final Map<String, String> query = new HashMap<>();
        final List<Multipart.Part> parts;

        Request(String rawQuery, String contentType, byte[] body) {
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                String form = new String(body, StandardCharsets.UTF_8);
                rawQuery = rawQuery == null ? form : rawQuery + "&" + form;
            }
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(decode(key), decode(value));
                }
            }
            parts = Multipart.parse(contentType, body);
        }

        /** A parameter by its key; "" when the app sent none (Retrofit drops nulls). */
        public String get(String key) {
            String value = query.get(key);
            return value == null ? "" : value;
        }

        /** A parameter that the app wraps in TextEncoder.encode: decoded once more. */
        public String text(String key) {
            return decode(get(key));
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (IOException | IllegalArgumentException e) {
                return text;
            }
        }
    }
}
