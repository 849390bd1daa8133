// Part of the stand-in for the app's backend: orders/* (the user's own orders) and employee-orders/* (the team's orders).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

final class Orders {

    private static final Set<String> INTS = Set.of("client_id", "seller_id", "status", "payment_type", "is_preorder", "activate_preorder");
    private static final Set<String> DOUBLES = Set.of("costprice");
    static final Set<String> GOODS_INTS = Set.of("quantity");
    static final Set<String> GOODS_DOUBLES = Set.of("price", "costprice", "volume", "price_one_item");

    static void register(Map<String, StubServer.Route> r) {
        for (String prefix : new String[]{"orders/", "employee-orders/"}) {
            boolean team = prefix.startsWith("employee");
            r.put(prefix + "create", q -> save(q, team, false));
            r.put(prefix + "update", q -> save(q, team, true));
            r.put(prefix + "get", q -> Http.ok("data", out(q, find(q, team))));
            r.put(prefix + "get-all", q -> {
                int owner = owner(q, team);
                String since = Http.str(q.obj("dateFilters"), "update");
                JsonObject reply = Http.ok("data", list(q, owner, since.isEmpty() ? null : since));
                reply.add("employerSubscribe", q.db.users.get(q.user().team()).subscribe.deepCopy());
                return reply;
            });
            r.put(prefix + "delete", q -> {
                Store.Rec rec = find(q, team);
                rec.deleted = true;
                rec.json.addProperty("status", 3);
                rec.updated = Store.now();
                return Http.ok(null, null);
            });
            r.put(prefix + "delete-images", q -> {
                Store.Rec rec = find(q, team);
                JsonArray images = rec.json.getAsJsonArray("images");
                for (int i = images.size() - 1; i >= 0; i--) {
                    if (images.get(i).getAsJsonObject().get("id").getAsInt() == q.num("imageId")) images.remove(i);
                }
                rec.updated = Store.now();
                return Http.ok(null, null);
            });
            r.put(prefix + "add-images", q -> {
                Store.Rec rec = find(q, team);
                return Http.ok("images", addImages(q, rec));
            });
        }
    }

    /** Create (refused without a client name), or update keeping what is not sent: data[...] fields, items[i][...] (goods, each row given an id) when sent, images[i] files added. */
    private static JsonObject save(Http.Req q, boolean team, boolean update) throws Http.Fail {
        Store.Rec rec;
        if (update) {
            rec = find(q, team);
            rec.updated = Store.now();
        } else if (Http.str(q.obj("data"), "client_nickname").isBlank()) {
            return Http.fail("Введите имя клиента");
        } else {
            JsonObject json = new JsonObject();
            json.addProperty("is_preorder", 0);
            json.addProperty("activate_preorder", 0);
            json.add("items", new JsonArray());
            json.add("images", new JsonArray());
            rec = q.db.add("order", owner(q, team), json);
        }
        for (Map.Entry<String, JsonElement> e : Http.typed(q.obj("data"), INTS, DOUBLES).entrySet()) {
            rec.json.add(e.getKey(), e.getValue());
        }
        if (q.body.has("items")) {
            rec.json.add("items", Http.typedRows(q.body.get("items"), GOODS_INTS, GOODS_DOUBLES));
            for (JsonElement item : rec.json.getAsJsonArray("items")) {
                if (!item.getAsJsonObject().has("id")) item.getAsJsonObject().addProperty("id", q.db.nextId("order_item"));
            }
        }
        addImages(q, rec);
        JsonObject reply = Http.ok("order", out(q, rec));
        reply.addProperty("orderId", rec.id);
        return reply;
    }

    private static JsonArray addImages(Http.Req q, Store.Rec rec) {
        JsonArray added = new JsonArray();
        for (Store.Upload up : q.files) {
            if (!up.name.startsWith("images")) continue;
            JsonObject image = new JsonObject();
            image.addProperty("id", q.db.nextId("image"));
            image.addProperty("url", q.keep(up));
            rec.json.getAsJsonArray("images").add(image);
            added.add(image);
        }
        return added;
    }

    /** The orders of an owner: all but the deleted ones, or (with a date filter) every one changed since, deleted ones with status 3. */
    static JsonArray list(Http.Req q, int owner, String since) {
        JsonArray list = new JsonArray();
        for (Store.Rec rec : q.db.table("order").values()) {
            if (rec.owner == owner && (since == null ? !rec.deleted : rec.updated.compareTo(since) >= 0)) list.add(out(q, rec));
        }
        return list;
    }

    /** The order with its seller (UserData) when the seller is one of the accounts. */
    private static JsonObject out(Http.Req q, Store.Rec rec) {
        JsonObject o = rec.json.deepCopy();
        Store.User seller = q.db.users.get(o.has("seller_id") ? o.get("seller_id").getAsInt() : 0);
        if (seller != null) {
            JsonObject s = seller.profile.deepCopy();
            s.addProperty("id", seller.id);
            s.addProperty("email", seller.email);
            s.addProperty("employeeRole", seller.role);
            o.add("seller", s);
        }
        return o;
    }

    private static int owner(Http.Req q, boolean team) throws Http.Fail {
        return team ? q.user().team() : q.user().id;
    }

    private static Store.Rec find(Http.Req q, boolean team) throws Http.Fail {
        Store.Rec rec = q.db.table("order").get(q.num("orderId"));
        if (rec == null || rec.owner != owner(q, team)) throw new Http.Fail(200, Http.fail("Заказ не найден"));
        return rec;
    }
}
