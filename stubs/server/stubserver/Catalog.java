// Part of the stand-in for the app's backend: client/*, items/*, payments-products/*, payments/*, expense/*, notes/* (the team's records).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Catalog {

    /** One kind of record: its path, the id field the app sends, its list call, its numeric fields and how its fields are sent. */
    private static final class Kind {
        final String path;
        final String idKey;
        final String listCall;
        final Set<String> ints;
        final Set<String> doubles;
        /** Whether a deleted record comes back in date-filtered lists with status 1 (clients, expenses). */
        final boolean status;
        final Function<JsonObject, JsonObject> fields;

        Kind(String path, String idKey, String listCall, Set<String> ints, Set<String> doubles, boolean status,
             Function<JsonObject, JsonObject> fields) {
            this.path = path;
            this.idKey = idKey;
            this.listCall = listCall;
            this.ints = ints;
            this.doubles = doubles;
            this.status = status;
            this.fields = fields;
        }
    }

    static void register(Map<String, StubServer.Route> r) {
        add(r, new Kind("client", "clientId", "all", Set.of("status"), Set.of(), true, null));
        add(r, new Kind("items", "itemId", "get-all", Orders.GOODS_INTS, Orders.GOODS_DOUBLES, false, null));
        add(r, new Kind("payments-products", "productId", "get-all", Set.of(), Set.of("price", "price_one_item"), false, null));
        add(r, new Kind("payments", "paymentId", "get-all", Set.of(), Set.of(), false, Catalog::payment));
        add(r, new Kind("expense", "expenseId", "all", Set.of("seller_id", "status"), Set.of("price"), true, null));
        add(r, new Kind("notes", "noteId", "all", Set.of(), Set.of(), false, null));
    }

    /** A cost calculation is sent as data[payment][name] and data[products][i][name|price|volume|priceOneItem]. */
    private static JsonObject payment(JsonObject data) {
        JsonObject o = new JsonObject();
        JsonObject payment = data.has("payment") && data.get("payment").isJsonObject() ? data.getAsJsonObject("payment") : new JsonObject();
        if (payment.has("name")) o.add("name", payment.get("name"));
        if (data.has("products")) o.add("products", Http.typedRows(data.get("products"), Set.of(), Set.of("price", "priceOneItem")));
        return o;
    }

    private static void add(Map<String, StubServer.Route> r, Kind k) {
        String table = k.path;
        r.put(k.path + "/create", q -> {
            Store.User u = q.user();
            JsonObject json = new JsonObject();
            if (k.status) json.addProperty("status", 0);
            if (k.ints.contains("seller_id")) json.addProperty("seller_id", u.id);
            if (k.fields != null) json.add("products", new JsonArray());
            Store.Rec rec = q.db.add(table, u.team(), json);
            merge(rec, fields(q, k));
            JsonObject reply = Http.ok("data", rec.json);
            reply.addProperty(k.idKey, rec.id);
            return reply;
        });
        r.put(k.path + "/update", q -> {
            Store.Rec rec = find(q, k);
            merge(rec, fields(q, k));
            rec.updated = Store.now();
            return Http.ok("data", rec.json);
        });
        r.put(k.path + "/delete", q -> {
            Store.Rec rec = find(q, k);
            rec.deleted = true;
            if (k.status) rec.json.addProperty("status", 1);
            rec.updated = Store.now();
            return Http.ok(null, null);
        });
        r.put(k.path + "/get", q -> Http.ok("data", find(q, k).json));
        r.put(k.path + "/" + k.listCall, q -> {
            int team = q.user().team();
            String since = Http.str(q.obj("dateFilters"), "update");
            JsonArray list = new JsonArray();
            for (Store.Rec rec : q.db.table(table).values()) {
                if (rec.owner == team && (since.isEmpty() ? !rec.deleted : rec.updated.compareTo(since) >= 0)) list.add(rec.json);
            }
            return Http.ok("data", list);
        });
    }

    private static JsonObject fields(Http.Req q, Kind k) {
        return k.fields != null ? k.fields.apply(q.obj("data")) : Http.typed(q.obj("data"), k.ints, k.doubles);
    }

    private static void merge(Store.Rec rec, JsonObject fields) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) rec.json.add(e.getKey(), e.getValue());
    }

    private static Store.Rec find(Http.Req q, Kind k) throws Http.Fail {
        Store.Rec rec = q.db.table(k.path).get(q.num(k.idKey));
        if (rec == null || rec.owner != q.user().team()) throw new Http.Fail(200, Http.fail("Запись не найдена"));
        return rec;
    }
}
