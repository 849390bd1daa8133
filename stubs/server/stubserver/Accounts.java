// Part of the stand-in for the app's backend: auth/*, profile/* and employee/* (accounts, subscription flags, employees).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Accounts {

    static void register(Map<String, StubServer.Route> r) {
        r.put("auth/registration", Accounts::registration);
        r.put("auth/login", Accounts::login);
        r.put("auth/forgot-password", Accounts::forgotPassword);
        r.put("profile/get-data", q -> Http.ok("data", userData(q, q.user())));
        r.put("profile/edit-data", Accounts::editData);
        r.put("profile/save-fcm", q -> {
            q.user().sent.addProperty("fcmToken", Http.str(q.obj("data"), "fcmToken"));
            return Http.ok(null, null);
        });
        r.put("profile/subscribe-online", Accounts::subscribeOnline);
        r.put("profile/activate-subscribe", Accounts::activateSubscribe);
        r.put("employee/create-employee", Accounts::createEmployee);
        r.put("employee/get-employees", Accounts::getEmployees);
        r.put("employee/edit-employee", Accounts::editEmployee);
        r.put("employee/unlink-employee", Accounts::unlinkEmployee);
    }

    /** UserData: the stored profile, the team's subscription, the employee block and (with orders) the team's orders. */
    static JsonObject userData(Http.Req q, Store.User u) {
        JsonObject o = u.profile.deepCopy();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("employeeRole", u.role);
        o.add("subscribe", q.db.users.get(u.team()).subscribe.deepCopy());
        JsonObject employee = new JsonObject();
        employee.addProperty("role", u.role);
        employee.addProperty("count", q.db.employees(u.team()).size());
        o.add("employee", employee);
        JsonArray orders = Orders.list(q, u.team(), null);
        o.add("orders", orders);
        o.addProperty("hasOrders", orders.size() > 0 ? 1 : 0);
        return o;
    }

    private static JsonObject registration(Http.Req q) throws Http.Fail {
        JsonObject c = q.obj("credentials");
        String email = Http.str(c, "email").trim();
        JsonObject errors = new JsonObject();
        if (email.isEmpty()) errors.addProperty("email", "Введите email");
        else if (q.db.byEmail(email) != null) errors.addProperty("email", "Этот email уже зарегистрирован");
        if (Http.str(c, "password").isEmpty()) errors.addProperty("password", "Введите пароль");
        if (errors.size() > 0) return Http.fail(errors);
        Store.User u = q.db.newUser(email, Http.str(c, "password"), Http.str(c, "name"));
        for (String key : new String[]{"osType", "refferer"}) if (c.has(key)) u.sent.add(key, c.get(key));
        JsonObject reply = Http.ok("id", u.id);
        reply.addProperty("authKey", u.authKey);
        return reply;
    }

    private static JsonObject login(Http.Req q) {
        JsonObject c = q.obj("credentials");
        Store.User u = q.db.byEmail(Http.str(c, "login"));
        if (u == null || !u.password.equals(Http.str(c, "password"))) return Http.fail("Неверный логин или пароль");
        JsonObject reply = Http.ok("id", u.id);
        reply.addProperty("authKey", u.authKey);
        reply.addProperty("isEmployee", u.owner != 0);
        return reply;
    }

    /** A new password is made and e-mailed (kept in the stand-in's mail, see Store.mail). */
    private static JsonObject forgotPassword(Http.Req q) {
        String email = q.body.has("email") ? q.str("email") : Http.str(q.obj("credentials"), "email");
        Store.User u = q.db.byEmail(email);
        if (u == null) return Http.fail(error("email", "Пользователь с таким email не найден"));
        u.password = q.db.password();
        q.db.mail(u.email, "Ваш новый пароль: " + u.password);
        return Http.ok(null, null);
    }

    /**
     * Stores the password, profile fields and an image sent in data[...]. The subscription flags are left as
     * they are: only activate-subscribe and subscribe-online change them; a paid period sent in
     * data[subscribeData][...] waits for activate-subscribe.
     */
    private static JsonObject editData(Http.Req q) throws Http.Fail {
        Store.User u = q.user();
        for (Map.Entry<String, JsonElement> e : q.obj("data").entrySet()) {
            if (e.getKey().equals("password")) {
                u.password = e.getValue().getAsString();
            } else if (e.getValue().isJsonPrimitive() && !u.subscribe.has(e.getKey())) {
                u.profile.add(e.getKey(), e.getValue());
            }
        }
        if (q.obj("data").has("subscribeData")) u.sent.add("subscribeData", q.obj("data").get("subscribeData"));
        for (Store.Upload up : q.files) u.profile.addProperty("image_url", q.keep(up));
        return Http.ok("data", userData(q, u));
    }

    /** A store purchase reported by the app: kept, and the subscription of its product is set (team: 2, single: 1). */
    private static JsonObject subscribeOnline(Http.Req q) throws Http.Fail {
        Store.User u = q.user();
        JsonObject data = q.obj("data");
        u.sent.add("purchase", data);
        JsonElement params = data.get("additionalParams");
        boolean team = params != null && params.isJsonObject() && Http.str(params.getAsJsonObject(), "productId").equals("protort_kondi");
        u.subscribe.addProperty("active_subscribe", team ? 2 : 1);
        return Http.ok("data", userData(q, u));
    }

    private static JsonObject activateSubscribe(Http.Req q) throws Http.Fail {
        Store.User u = q.user();
        u.subscribe.addProperty("active_subscribe", Http.toInt(Http.str(q.obj("data"), "type")));
        u.subscribe.addProperty("subscribe_date", Store.now());
        JsonElement paid = u.sent.remove("subscribeData");
        if (paid != null && paid.isJsonObject()) u.subscribe.addProperty("subscribe_end", Http.toInt(Http.str(paid.getAsJsonObject(), "subscribe_end")));
        return Http.ok("data", userData(q, u));
    }

    /** The employee gets an account of their own; with no password sent, one is made and e-mailed. */
    private static JsonObject createEmployee(Http.Req q) throws Http.Fail {
        Store.User owner = q.user();
        JsonObject c = q.obj("credentials");
        String email = Http.str(c, "email").trim();
        if (email.isEmpty()) return Http.fail(error("email", "Введите email"));
        if (q.db.byEmail(email) != null) return Http.fail(error("email", "Этот email уже зарегистрирован"));
        String password = Http.str(c, "password").isEmpty() ? q.db.password() : Http.str(c, "password");
        Store.User e = q.db.newUser(email, password, Http.str(c, "name"));
        e.owner = owner.team();
        e.role = Http.toInt(Http.str(c, "employee"));
        q.db.mail(email, "Вас добавили в команду. Логин: " + email + ", пароль: " + password);
        return Http.ok("data", userData(q, e));
    }

    private static JsonObject getEmployees(Http.Req q) throws Http.Fail {
        JsonArray list = new JsonArray();
        for (Store.User e : q.db.employees(q.user().team())) list.add(userData(q, e));
        return Http.ok("data", list);
    }

    private static JsonObject editEmployee(Http.Req q) throws Http.Fail {
        Store.User e = employee(q);
        JsonObject data = q.obj("data");
        if (!Http.str(data, "name").isEmpty()) e.profile.addProperty("full_name", Http.str(data, "name"));
        if (!Http.str(data, "role").isEmpty()) e.role = Http.toInt(Http.str(data, "role"));
        return Http.ok(null, null);
    }

    /** The account stays, no longer in the team. */
    private static JsonObject unlinkEmployee(Http.Req q) throws Http.Fail {
        Store.User e = employee(q);
        e.owner = 0;
        e.role = 0;
        return Http.ok(null, null);
    }

    private static Store.User employee(Http.Req q) throws Http.Fail {
        Store.User e = q.db.users.get(q.num("employeeId"));
        if (e == null || e.owner == 0 || e.owner != q.user().team()) throw new Http.Fail(200, Http.fail("Сотрудник не найден"));
        return e;
    }

    private static JsonObject error(String field, String text) {
        JsonObject o = new JsonObject();
        o.addProperty(field, text);
        return o;
    }
}
