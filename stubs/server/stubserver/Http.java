// Part of the stand-in for the app's backend: reading requests (JSON or multipart) and writing JSON replies.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Okio;

final class Http {

    static final Gson GSON = new Gson();
    static final String JSON = "application/json; charset=UTF-8";
    private static final Pattern BRACKET = Pattern.compile("\\[([^\\]]*)\\]");
    private static final Pattern PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    /** A reply with another HTTP status than 200. */
    static final class Fail extends Exception {
        final int code;
        final JsonObject body;

        Fail(int code, JsonObject body) {
            super(body.toString());
            this.code = code;
            this.body = body;
        }
    }

    /**
     * One request: the JSON body, or the multipart text parts nested by their bracket names
     * ("data[products][0][name]" becomes data.products.0.name), plus the multipart file parts.
     */
    static final class Req {
        final JsonObject body;
        final List<Store.Upload> files;
        final String base;
        final Store db;

        Req(JsonObject body, List<Store.Upload> files, String base, Store db) {
            this.body = body;
            this.files = files;
            this.base = base;
            this.db = db;
        }

        String str(String key) {
            return Http.str(body, key);
        }

        int num(String key) {
            return toInt(str(key));
        }

        JsonObject obj(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** Keeps an uploaded file and returns the URL it is served at. */
        String keep(Store.Upload up) {
            String name = db.nextId("file") + (up.filename.contains(".") ? up.filename.substring(up.filename.lastIndexOf('.')) : "");
            db.files.put(name, up);
            return base + "files/" + name;
        }

        /** The account of the request's authKey; an unknown key is answered with success=false. */
        Store.User user() throws Fail {
            Store.User u = db.byKey(str("authKey"));
            if (u == null) throw new Fail(200, fail("Пользователь не найден"));
            return u;
        }
    }

    static Req read(HttpExchange ex, Store db) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        JsonObject body = new JsonObject();
        List<Store.Upload> files = new ArrayList<>();
        if (type != null && type.startsWith("multipart/")) {
            MediaType mediaType = MediaType.parse(type);
            try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(ex.getRequestBody())),
                    mediaType.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    Map<String, String> disposition = new TreeMap<>();
                    Matcher m = PARAM.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                    while (m.find()) disposition.put(m.group(1), m.group(2));
                    String name = disposition.getOrDefault("name", "");
                    if (disposition.containsKey("filename")) {
                        String ct = part.headers().get("Content-Type");
                        files.add(new Store.Upload(name, disposition.get("filename"),
                                ct == null ? "application/octet-stream" : ct, part.body().readByteArray()));
                    } else {
                        put(body, name, part.body().readUtf8());
                    }
                }
            }
        } else {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!text.isBlank()) {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
        }
        return new Req(body, files, base, db);
    }

    /** Puts a form field "a[b][c]" = v into root as {"a":{"b":{"c":v}}}. */
    private static void put(JsonObject root, String name, String value) {
        List<String> path = new ArrayList<>();
        int i = name.indexOf('[');
        path.add(i < 0 ? name : name.substring(0, i));
        if (i >= 0) {
            Matcher m = BRACKET.matcher(name.substring(i));
            while (m.find()) path.add(m.group(1));
        }
        JsonObject o = root;
        for (String key : path.subList(0, path.size() - 1)) {
            if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
            o = o.getAsJsonObject(key);
        }
        o.addProperty(path.get(path.size() - 1), value);
    }

    /** The rows of a list sent as a JSON array or as indexed form fields (items[0][..], items[1][..]). */
    static List<JsonObject> rows(JsonElement e) {
        List<JsonObject> rows = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement row : e.getAsJsonArray()) if (row.isJsonObject()) rows.add(row.getAsJsonObject());
        } else if (e != null && e.isJsonObject()) {
            TreeMap<Integer, JsonObject> sorted = new TreeMap<>();
            for (Map.Entry<String, JsonElement> row : e.getAsJsonObject().entrySet()) {
                if (row.getValue().isJsonObject()) sorted.put(toInt(row.getKey()), row.getValue().getAsJsonObject());
            }
            rows.addAll(sorted.values());
        }
        return rows;
    }

    /** The plain fields of src, with the named ones stored as numbers (as the app's models read them). */
    static JsonObject typed(JsonObject src, Set<String> ints, Set<String> doubles) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString();
            if (ints.contains(e.getKey())) out.addProperty(e.getKey(), toInt(v));
            else if (doubles.contains(e.getKey())) out.addProperty(e.getKey(), toDouble(v));
            else out.addProperty(e.getKey(), v);
        }
        return out;
    }

    static JsonArray typedRows(JsonElement e, Set<String> ints, Set<String> doubles) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows(e)) out.add(typed(row, ints, doubles));
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim().replace(',', '.'));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static int toInt(String s) {
        return (int) toDouble(s);
    }

    static JsonObject ok(String key, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (key != null) o.add(key, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    static JsonObject fail(Object message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.add("messageError", message instanceof JsonElement ? (JsonElement) message : GSON.toJsonTree(message));
        return o;
    }

    static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(key) && kv.length == 2) return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    static void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, JSON, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
