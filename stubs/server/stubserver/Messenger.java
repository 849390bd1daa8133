// Part of the stand-in for the app's backend: the messenger REST API (api/registration, api/fcm, api/instagram/*, api/vk/*).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Facebook/Instagram and VK sign-in can't be reached: what a login there would give (the Facebook user and
 * Instagram accounts of a token, "*" for any other token; the VK groups of a user code; the groups a group
 * code grants) comes from stubs/server/social.json. The links made are kept per user.
 */
final class Messenger {

    static final Path SOCIAL = Path.of("stubs", "server", "social.json");

    static void register(Map<String, StubServer.Route> r) {
        r.put("registration", q -> {
            Store.User u = q.db.byKey(q.str("authkey"));
            if (u == null) throw new Http.Fail(401, message(false, "unknown authkey"));
            JsonObject token = new JsonObject();
            token.addProperty("access_token", q.db.jwt(u));
            return message(true, token);
        });
        r.put("fcm", q -> {
            user(q).sent.addProperty("messenger_fcm_token", q.str("fcm_token"));
            return message(true, "ok");
        });
        r.put("instagram/create", Messenger::instagram);
        r.put("vk/user-token", q -> {
            Store.User u = user(q);
            JsonObject login = social("vk", "user_codes").getAsJsonObject(q.str("code"));
            if (login == null) return message(false, new JsonArray());
            links(q, u).add("vk_user", login);
            return message(true, login.getAsJsonArray("groups"));
        });
        r.put("vk/groups-token", Messenger::vkGroups);
        r.put("vk/get-groups", q -> message(true, vkLinks(q, user(q))));
        r.put("vk/delete-group", q -> {
            JsonArray groups = vkLinks(q, user(q));
            boolean removed = false;
            for (int i = groups.size() - 1; i >= 0; i--) {
                JsonObject g = groups.get(i).getAsJsonObject();
                if (g.get("vk_group_id").getAsInt() == q.num("vk_group_id") && g.get("server_id").getAsInt() == q.num("server_id")) {
                    groups.remove(i);
                    removed = true;
                }
            }
            return message(removed, removed ? "deleted" : "not found");
        });
    }

    /** Links the Facebook user of the token with its Instagram accounts; replies with all of the user's links. */
    private static JsonObject instagram(Http.Req q) throws Http.Fail {
        Store.User u = user(q);
        JsonObject facebook = social("facebook");
        // A token the file does not name is one made on the device: it signs in the file's "*" Facebook user.
        JsonObject fb = facebook.getAsJsonObject(facebook.has(q.str("fb_access_token")) ? q.str("fb_access_token") : "*");
        if (fb == null) throw new Http.Fail(400, message(false, "invalid facebook token"));
        JsonArray accounts = fb.has("instagram") ? fb.getAsJsonArray("instagram") : new JsonArray();
        if (accounts.size() == 0) throw new Http.Fail(400, message(false, "no instagram accounts"));
        JsonObject login = new JsonObject();
        login.addProperty("userId", String.valueOf(u.id));
        for (String key : new String[]{"fb_userId", "fb_username", "fb_user_avatar"}) login.add(key, fb.get(key));
        JsonArray instagram = new JsonArray();
        for (JsonElement a : accounts) {
            JsonObject account = a.getAsJsonObject().deepCopy();
            account.add("fb_userId", fb.get("fb_userId"));
            instagram.add(account);
        }
        login.add("instagram", instagram);
        JsonObject links = links(q, u);
        if (!links.has("instagram")) links.add("instagram", new JsonObject());
        links.getAsJsonObject("instagram").add(fb.get("fb_userId").getAsString(), login);
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonElement> e : links.getAsJsonObject("instagram").entrySet()) all.add(e.getValue());
        return message(true, all);
    }

    /** Links the groups a group code grants (of the VK user's groups) and replies with all linked groups. */
    private static JsonObject vkGroups(Http.Req q) throws Http.Fail {
        Store.User u = user(q);
        JsonObject grant = social("vk", "group_codes").getAsJsonObject(q.str("code"));
        if (grant == null) return message(false, new JsonArray());
        JsonArray linked = vkLinks(q, u);
        for (Map.Entry<String, JsonElement> login : social("vk", "user_codes").entrySet()) {
            JsonObject user = login.getValue().getAsJsonObject();
            if (!user.get("vk_userId").equals(grant.get("vk_userId"))) continue;
            for (JsonElement g : user.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject();
                if (!grant.getAsJsonArray("group_ids").contains(group.get("id"))) continue;
                for (int i = linked.size() - 1; i >= 0; i--) {
                    if (linked.get(i).getAsJsonObject().get("vk_group_id").equals(group.get("id"))) linked.remove(i);
                }
                int serverId = q.db.nextId("vk_group");
                JsonObject link = new JsonObject();
                link.addProperty("_id", "vk" + serverId);
                link.addProperty("userId", String.valueOf(u.id));
                link.add("vk_userId", user.get("vk_userId"));
                link.add("vk_group_name", group.get("name"));
                link.add("vk_group_avatar", group.get("image"));
                link.add("vk_group_id", group.get("id"));
                link.addProperty("server_id", serverId);
                linked.add(link);
            }
        }
        return message(true, linked);
    }

    private static Store.User user(Http.Req q) throws Http.Fail {
        Store.User u = q.db.byJwt(q.str("access_token"));
        if (u == null) throw new Http.Fail(401, message(false, "unknown access_token"));
        return u;
    }

    private static JsonObject links(Http.Req q, Store.User u) {
        return q.db.links.computeIfAbsent(u.id, id -> new JsonObject());
    }

    private static JsonArray vkLinks(Http.Req q, Store.User u) {
        JsonObject links = links(q, u);
        if (!links.has("vk_groups")) links.add("vk_groups", new JsonArray());
        return links.getAsJsonArray("vk_groups");
    }

    /** A section of the data file (read on each call, so it may be edited while the server runs). */
    private static JsonObject social(String... path) throws Http.Fail {
        try {
            JsonObject o = new JsonParser().parse(new String(Files.readAllBytes(SOCIAL), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String key : path) o = o.getAsJsonObject(key);
            return o;
        } catch (IOException e) {
            throw new Http.Fail(500, message(false, "no data file " + SOCIAL.toAbsolutePath()));
        }
    }

    /** The messenger's replies carry "success" and "message". */
    private static JsonObject message(boolean success, Object message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.add("message", message instanceof JsonElement ? (JsonElement) message : Http.GSON.toJsonTree(message));
        return o;
    }
}
