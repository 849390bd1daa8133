// Part of the stand-in for the app's backend: the in-memory data (accounts, records, files, letters, tokens).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {

    /** An account. Employees have the owner's id in owner and their role (2..5) in role. */
    static final class User {
        int id;
        String email;
        String password;
        String authKey;
        int owner;
        int role;
        /** UserData fields as the app reads them (full_name, email, city, image_url, ...). */
        JsonObject profile = new JsonObject();
        /** UserSubscribe: a new account has no subscription and no trial. */
        JsonObject subscribe = new JsonObject();
        /** Everything else the app sent about the account (fcmToken, osType, refferer, purchases, ...). */
        JsonObject sent = new JsonObject();

        User() {
            subscribe.addProperty("hidden_subscribe", 0);
            subscribe.addProperty("active_subscribe", 0);
            subscribe.addProperty("trial_days", 0);
            subscribe.addProperty("block_trial", 1);
            subscribe.addProperty("subscribe_end", 0);
        }

        /** The account that owns the business data this user works on. */
        int team() {
            return owner != 0 ? owner : id;
        }
    }

    /** A stored record: its JSON as the app reads it, plus who owns it and when it last changed. */
    static final class Rec {
        final int id;
        final int owner;
        String updated;
        boolean deleted;
        JsonObject json;

        Rec(int id, int owner, JsonObject json) {
            this.id = id;
            this.owner = owner;
            this.json = json;
            this.updated = now();
        }
    }

    static final class Upload {
        final String name;
        final String filename;
        final String contentType;
        final byte[] bytes;

        Upload(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    /** Records by kind ("client", "order", ...), each kind numbered on its own. */
    private final Map<String, Map<Integer, Rec>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    private final Map<String, List<String>> mail = new HashMap<>();
    /** Links made in the messenger (Instagram logins, VK groups), per user id. */
    final Map<Integer, JsonObject> links = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] jwtSecret = new byte[32];

    Store() {
        random.nextBytes(jwtSecret);
    }

    int nextId(String kind) {
        int id = lastIds.getOrDefault(kind, 0) + 1;
        lastIds.put(kind, id);
        return id;
    }

    Map<Integer, Rec> table(String kind) {
        return tables.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    Rec add(String kind, int owner, JsonObject json) {
        Rec rec = new Rec(nextId(kind), owner, json);
        json.addProperty("id", rec.id);
        table(kind).put(rec.id, rec);
        return rec;
    }

    User newUser(String email, String password, String name) {
        User u = new User();
        u.id = nextId("user");
        u.email = email;
        u.password = password;
        u.authKey = token();
        u.profile.addProperty("full_name", name);
        users.put(u.id, u);
        return u;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    User byKey(String authKey) {
        for (User u : users.values()) if (u.authKey.equals(authKey)) return u;
        return null;
    }

    List<User> employees(int owner) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) if (u.owner == owner) list.add(u);
        return list;
    }

    String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    String password() {
        return token().substring(0, 8);
    }

    /** The backend e-mails passwords; here the letters are kept, printed and served at GET /mail?to=. */
    void mail(String to, String text) {
        mail.computeIfAbsent(to.toLowerCase(), k -> new ArrayList<>()).add(text);
        System.out.println("[stand-in mail to " + to + "] " + text);
    }

    List<String> mailTo(String to) {
        return mail.getOrDefault(to.toLowerCase(), new ArrayList<>());
    }

    /** The messenger's access token: an HS256 JWT whose subject is the user id. */
    String jwt(User u) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(("{\"sub\":\"" + u.id + "\",\"iat\":" + System.currentTimeMillis() / 1000 + "}")
                .getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + sign(head + "." + body);
    }

    /** The user a messenger token was made for, or null if it is not one of ours. */
    User byJwt(String jwt) {
        String[] p = jwt == null ? new String[0] : jwt.split("\\.");
        if (p.length != 3 || !sign(p[0] + "." + p[1]).equals(p[2])) return null;
        JsonObject claims = Http.GSON.fromJson(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8),
                JsonObject.class);
        return users.get(Http.toInt(claims.get("sub").getAsString()));
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtSecret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Server time as the app's date filters send it: UTC "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }
}
