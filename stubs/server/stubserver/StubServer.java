// Part of the stand-in for the app's backend (in memory): starts the HTTP server and routes each path to its area.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The main API answers under /api/ (Const.apiUrl()), the messenger API under /api/registration, /api/fcm,
 * /api/instagram/* and /api/vk/* (Const.messengerUrl() + "api/..."). Every call is a POST; GET serves the
 * stored order images (/files/...) and the letters the backend would have e-mailed (/mail?to=...).
 */
public final class StubServer {

    /** A handler gets the parsed request and returns the JSON reply (or throws Http.Fail). */
    interface Route {
        JsonObject handle(Http.Req req) throws Exception;
    }

    private final Store db = new Store();
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer() {
        Accounts.register(routes);
        Orders.register(routes);
        Catalog.register(routes);
        Messenger.register(routes);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free one) and returns its base URL, e.g. "http://127.0.0.1:8080/". */
    public static String start(int port) {
        try {
            StubServer stub = new StubServer();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); // behind the WebSocket front
            server.createContext("/", stub::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            return "http://127.0.0.1:" + Centrifugo.start(port, server.getAddress().getPort(), stub.db) + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("Stand-in backend at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                synchronized (db) {
                    if (path.startsWith("/files/") && db.files.containsKey(path.substring(7))) {
                        Store.Upload f = db.files.get(path.substring(7));
                        Http.send(ex, 200, f.contentType, f.bytes);
                    } else if (path.equals("/mail")) {
                        Http.json(ex, 200, Http.ok("letters", Http.GSON.toJsonTree(db.mailTo(Http.query(ex, "to")))));
                    } else {
                        Http.json(ex, 404, Http.fail("not found"));
                    }
                }
                return;
            }
            Route route = path.startsWith("/api/") ? routes.get(path.substring(5)) : null;
            if (route == null) {
                Http.json(ex, 404, Http.fail("not found"));
                return;
            }
            Http.Req req = Http.read(ex, db);
            String reply;
            synchronized (db) {
                reply = route.handle(req).toString();
            }
            Http.send(ex, 200, Http.JSON, reply.getBytes(StandardCharsets.UTF_8));
        } catch (Http.Fail f) {
            Http.json(ex, f.code, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            Http.json(ex, 500, Http.fail(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }
}
