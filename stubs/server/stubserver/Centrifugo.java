// Part of the stand-in for the app's backend: the messenger's WebSocket (Centrifugo's client protocol, protobuf, as centrifuge-java 0.4.1 speaks it) and each user's chat history.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

import java.awt.image.BufferedImage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * Listens on the server's public port: a WebSocket upgrade on /connection/websocket is served here, any other
 * request is passed on unchanged to the HTTP server. A client connects with the messenger JWT of api/registration
 * and may subscribe, publish and read history only in its own channel "#&lt;user id&gt;". Every publication is sent
 * to all subscribers (the sender too: that echo marks a sent message delivered) and kept in the channel's stream
 * (offset, epoch); chat messages are also kept in the user's message store, which the "last-messages" RPC reads
 * after the stream position was lost (error 112).
 */
public final class Centrifugo {

    private static final int PING_SECONDS = 25;
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final ScheduledExecutorService PINGS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-centrifugo-ping");
        t.setDaemon(true);
        return t;
    });

    private final Store db;
    private final int httpPort;
    private final Map<String, Channel> channels = new HashMap<>();
    private int tlsPort;

    /** A channel: Centrifugo's stream of publications and the backend's store of its chat messages. */
    private static final class Channel {
        String epoch = UUID.randomUUID().toString().substring(0, 8);
        long offset;
        final List<Protocol.Publication> stream = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        final Set<Session> subscribers = new HashSet<>();
    }

    private Centrifugo(Store db, int httpPort) {
        this.db = db;
        this.httpPort = httpPort;
    }

    /** Listens on 127.0.0.1:port (0 = a free one) in front of the HTTP server on httpPort; returns the port. */
    static int start(int port, int httpPort, Store db) {
        try {
            ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            Centrifugo c = new Centrifugo(db, httpPort);
            c.listen(server);
            return server.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /*
     * Controls for tests. A test may run in another class loader than the one that started the server, so they
     * reach it over HTTP (GET /stub-centrifugo/<what>?user=<id> on the server's port).
     */

    /**
     * The stream of the user's channel is lost (a new epoch, no publications), as when Centrifugo's history
     * expires; the messages stay in the backend's store.
     */
    public static void expireHistory(int userId) {
        control("expire?user=" + userId);
    }

    /** The user's connections are cut, as when the device loses the network. */
    public static void dropConnections(int userId) {
        control("drop?user=" + userId);
    }

    /** What the user's device sent the backend about itself (its push tokens, ...). */
    public static JsonObject sent(int userId) {
        return new JsonParser().parse(new String(control("sent?user=" + userId), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The stand-in's certificate, for a client (a test's device) to trust its https URLs. */
    public static KeyStore trustStore() throws Exception {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("stub", CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(control("certificate"))));
        return trusted;
    }

    /** On a connection of its own: a pooled one may have been passed on to the HTTP server already. */
    private static byte[] control(String what) {
        URI server = URI.create(System.getProperty("server.url"));
        try (Socket s = new Socket(server.getHost(), server.getPort())) {
            s.getOutputStream().write(("GET /stub-centrifugo/" + what + " HTTP/1.1\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            readHead(s.getInputStream());
            return s.getInputStream().readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void control(Socket s, String request) throws Exception {
        String what = request.substring("GET /stub-centrifugo/".length(), request.indexOf(' ', 4));
        int user = what.contains("user=") ? Integer.parseInt(what.substring(what.indexOf("user=") + 5)) : 0;
        byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
        synchronized (this) {
            Channel ch = channel("#" + user);
            if (what.startsWith("expire")) {
                ch.epoch = UUID.randomUUID().toString().substring(0, 8);
                ch.stream.clear();
            } else if (what.startsWith("drop")) {
                for (Session session : ch.subscribers) close(session.socket);
            } else if (what.startsWith("sent")) {
                synchronized (db) {
                    body = db.users.get(user).sent.toString().getBytes(StandardCharsets.UTF_8);
                }
            } else if (what.startsWith("certificate")) {
                tls();
                body = certificate.getEncoded();
            }
        }
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
        close(s);
    }

    private void listen(ServerSocket server) {
        daemon("stub-front", () -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    daemon("stub-connection", () -> serve(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /**
     * The same front over TLS (started on first use), for the https URLs of chat images: a key pair for
     * 127.0.0.1 is made by the JDK's keytool. Clients must trust it: see {@link #trustStore()}.
     */
    private synchronized int tlsPort() {
        if (tlsPort == 0) {
            try {
                SSLServerSocket server = (SSLServerSocket) tls().getServerSocketFactory()
                        .createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
                listen(server);
                tlsPort = server.getLocalPort();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return tlsPort;
    }

    private static SSLContext tlsContext;

    private static synchronized SSLContext tls() throws Exception {
        if (tlsContext == null) {
            File file = File.createTempFile("stub-tls", ".p12");
            file.delete();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keyalg", "RSA", "-alias", "stub", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                    "-validity", "2", "-storetype", "PKCS12", "-keystore", file.getPath(),
                    "-storepass", "stubstub", "-keypass", "stubstub").redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                ks.load(in, "stubstub".toCharArray());
            }
            file.delete();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "stubstub".toCharArray());
            tlsContext = SSLContext.getInstance("TLS");
            tlsContext.init(kmf.getKeyManagers(), null, null);
            certificate = ks.getCertificate("stub");
        }
        return tlsContext;
    }

    private static Certificate certificate;

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private Channel channel(String name) {
        return channels.computeIfAbsent(name, n -> new Channel());
    }

    private void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            byte[] head = readHead(in);
            String text = new String(head, StandardCharsets.ISO_8859_1);
            Map<String, String> headers = new HashMap<>();
            for (String line : text.split("\r\n")) {
                int i = line.indexOf(':');
                if (i > 0) headers.put(line.substring(0, i).trim().toLowerCase(), line.substring(i + 1).trim());
            }
            if ("websocket".equalsIgnoreCase(headers.get("upgrade")) && text.startsWith("GET /connection/websocket")) {
                new Session(s, in, headers).run();
            } else if (text.startsWith("GET /stub-centrifugo/")) {
                control(s, text);
            } else {
                proxy(s, in, head);
            }
        } catch (Exception e) {
            close(s);
        }
    }

    /** Reads the request line and headers, up to the empty line. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            b.write(c);
            byte[] a = b.toByteArray();
            int n = a.length;
            if (n >= 4 && a[n - 4] == '\r' && a[n - 3] == '\n' && a[n - 2] == '\r' && a[n - 1] == '\n') return a;
        }
        throw new IOException("closed");
    }

    /** Any other request goes to the HTTP server; the two sockets are joined until either side closes. */
    private void proxy(Socket client, InputStream in, byte[] head) throws IOException {
        Socket http = new Socket("127.0.0.1", httpPort);
        http.getOutputStream().write(head);
        daemon("stub-proxy", () -> pump(http, client));
        pump(client, http);
    }

    private static void pump(Socket from, Socket to) {
        byte[] buf = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // either side closed
        }
        close(from);
        close(to);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /**
     * Sends a publication to the channel's subscribers and keeps it. A chat message's image (base64 "media_img")
     * is stored as a file and sent as its "files" (https URL, size) instead, as the backend does.
     */
    private synchronized void publish(String channel, ByteString data) {
        Channel ch = channel(channel);
        data = storeImage(data);
        Protocol.Publication pub = Protocol.Publication.newBuilder().setData(data).setOffset(++ch.offset).build();
        ch.stream.add(pub);
        JsonObject json = new JsonParser().parse(data.toStringUtf8()).getAsJsonObject();
        if (!json.has("event_type")) ch.messages.add(json);
        Protocol.Reply push = Protocol.Reply.newBuilder()
                .setPush(Protocol.Push.newBuilder().setChannel(channel).setPub(pub)).build();
        for (Session s : new ArrayList<>(ch.subscribers)) s.send(push);
    }

    private ByteString storeImage(ByteString data) {
        try {
            JsonObject m = new JsonParser().parse(data.toStringUtf8()).getAsJsonObject();
            if (!m.has("media_img") || m.get("media_img").getAsString().isEmpty()) return data;
            byte[] jpeg = Base64.getMimeDecoder().decode(m.get("media_img").getAsString());
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
            String name;
            synchronized (db) {
                name = "chat" + db.nextId("file");
                db.files.put(name + ".jpg", new Store.Upload("image", name + ".jpg", "image/jpeg", jpeg));
            }
            JsonObject files = new JsonObject();
            files.addProperty("file_name", name);
            files.addProperty("file_url", "https://127.0.0.1:" + tlsPort() + "/files/" + name + ".jpg");
            files.addProperty("image_width", image == null ? 0 : image.getWidth());
            files.addProperty("image_height", image == null ? 0 : image.getHeight());
            m.add("files", files);
            m.remove("media_img");
            return ByteString.copyFromUtf8(m.toString());
        } catch (IOException | RuntimeException notAChatImage) {
            return data;
        }
    }

    /** One WebSocket connection: client Commands in, Replies and pushes out (varint-delimited, binary frames). */
    private final class Session {
        private final Socket socket;
        private final InputStream in;
        private final OutputStream out;
        private final Map<String, String> headers;
        private Store.User user;
        private ScheduledFuture<?> pings;

        Session(Socket socket, InputStream in, Map<String, String> headers) throws IOException {
            this.socket = socket;
            this.in = in;
            this.out = socket.getOutputStream();
            this.headers = headers;
        }

        void run() {
            try {
                handshake();
                while (true) {
                    int b0 = in.read();
                    int b1 = in.read();
                    if (b0 < 0 || b1 < 0) break;
                    int opcode = b0 & 0x0f;
                    long len = b1 & 0x7f;
                    if (len == 126) len = (in.read() << 8) | in.read();
                    else if (len == 127) {
                        len = 0;
                        for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                    }
                    byte[] mask = (b1 & 0x80) != 0 ? readN(4) : null;
                    byte[] payload = readN((int) len);
                    if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                    // Only close (8) and binary (2) frames are acted on; ping, pong, text and
                    // continuation frames are read and dropped, whereas Centrifugo's WebSocket
                    // server answers a ping with a pong and joins fragmented messages.
                    if (opcode == 8) {
                        frame(8, payload);
                        break;
                    } else if (opcode == 2) {
                        commands(payload);
                    }
                }
            } catch (IOException | RuntimeException e) {
                // connection lost or closed
            } finally {
                synchronized (Centrifugo.this) {
                    for (Channel ch : channels.values()) ch.subscribers.remove(this);
                }
                if (pings != null) pings.cancel(false);
                close(socket);
            }
        }

        private void handshake() throws IOException {
            String accept;
            try {
                accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((headers.get("sec-websocket-key") + WS_GUID).getBytes(StandardCharsets.ISO_8859_1)));
            } catch (Exception e) {
                throw new IOException(e);
            }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\nSec-WebSocket-Protocol: centrifuge-protobuf\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }

        private byte[] readN(int n) throws IOException {
            byte[] b = new byte[n];
            int got = 0;
            while (got < n) {
                int r = in.read(b, got, n - got);
                if (r < 0) throw new IOException("closed");
                got += r;
            }
            return b;
        }

        private void commands(byte[] data) throws IOException {
            InputStream stream = new ByteArrayInputStream(data);
            while (stream.available() > 0) {
                Protocol.Command cmd = Protocol.Command.parseDelimitedFrom(stream);
                if (cmd == null) break;
                Protocol.Reply reply = handle(cmd);
                if (reply != null) send(reply);
            }
        }

        /** The reply to one command, or null (a command whose reply was already sent, or the connection was closed). */
        private Protocol.Reply handle(Protocol.Command cmd) throws IOException {
            Protocol.Reply.Builder r = Protocol.Reply.newBuilder().setId(cmd.getId());
            if (cmd.hasConnect()) {
                synchronized (db) {
                    user = db.byJwt(cmd.getConnect().getToken());
                }
                if (user == null) {
                    disconnect(3500, "invalid token");
                    return null;
                }
                pings = PINGS.scheduleAtFixedRate(() -> send(Protocol.Reply.getDefaultInstance()), PING_SECONDS, PING_SECONDS, TimeUnit.SECONDS);
                return r.setConnect(Protocol.ConnectResult.newBuilder().setClient(UUID.randomUUID().toString())
                        .setVersion("stub").setPing(PING_SECONDS).setPong(false)).build();
            }
            if (cmd.hasRpc()) return r.setRpc(rpc(cmd.getRpc())).build();
            String channel = cmd.hasSubscribe() ? cmd.getSubscribe().getChannel()
                    : cmd.hasPublish() ? cmd.getPublish().getChannel() : cmd.getHistory().getChannel();
            if (!channel.equals("#" + user.id)) return error(r, 103, "permission denied");
            synchronized (Centrifugo.this) {
                Channel ch = channel(channel);
                if (cmd.hasSubscribe()) {
                    ch.subscribers.add(this);
                    return r.setSubscribe(Protocol.SubscribeResult.newBuilder().setEpoch(ch.epoch).setOffset(ch.offset)).build();
                }
                if (cmd.hasPublish()) {
                    send(r.setPublish(Protocol.PublishResult.getDefaultInstance()).build());
                    publish(channel, cmd.getPublish().getData());
                    return null;
                }
                return history(r, ch, cmd.getHistory());
            }
        }

        /** All publications, or those after "since" in the same epoch; a lost position is error 112. */
        private Protocol.Reply history(Protocol.Reply.Builder r, Channel ch, Protocol.HistoryRequest req) {
            long after = 0;
            if (req.hasSince()) {
                Protocol.StreamPosition since = req.getSince();
                long first = ch.stream.isEmpty() ? ch.offset + 1 : ch.stream.get(0).getOffset();
                if (!since.getEpoch().equals(ch.epoch) || since.getOffset() > ch.offset || since.getOffset() + 1 < first)
                    return error(r, 112, "unrecoverable position");
                after = since.getOffset();
            }
            List<Protocol.Publication> pubs = new ArrayList<>();
            // Any limit in the request is ignored, so every publication after the position comes
            // back, whereas Centrifugo returns no more publications than a positive limit asks
            // for.
            for (Protocol.Publication p : ch.stream) if (p.getOffset() > after) pubs.add(p);
            return r.setHistory(Protocol.HistoryResult.newBuilder().addAllPublications(pubs)
                    .setEpoch(ch.epoch).setOffset(ch.offset)).build();
        }

        /** "last-messages": the user's messages created after {"message_date"}, oldest first. */
        private Protocol.RPCResult.Builder rpc(Protocol.RPCRequest req) {
            JsonArray found = new JsonArray();
            if ("last-messages".equals(req.getMethod())) {
                JsonObject body = new JsonParser().parse(req.getData().toStringUtf8()).getAsJsonObject();
                String date = body.has("message_date") ? body.get("message_date").getAsString() : "";
                synchronized (Centrifugo.this) {
                    for (JsonObject m : channel("#" + user.id).messages) {
                        if (m.has("created_at") && m.get("created_at").getAsString().compareTo(date) > 0) found.add(m);
                    }
                }
            }
            return Protocol.RPCResult.newBuilder().setData(ByteString.copyFromUtf8(found.toString()));
        }

        private Protocol.Reply error(Protocol.Reply.Builder r, int code, String message) {
            return r.setError(Protocol.Error.newBuilder().setCode(code).setMessage(message)).build();
        }

        private void disconnect(int code, String reason) throws IOException {
            byte[] reasonBytes = reason.getBytes(StandardCharsets.UTF_8);
            byte[] payload = new byte[2 + reasonBytes.length];
            payload[0] = (byte) (code >> 8);
            payload[1] = (byte) code;
            System.arraycopy(reasonBytes, 0, payload, 2, reasonBytes.length);
            frame(8, payload);
            close(socket);
        }

        void send(Protocol.Reply reply) {
            try {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                reply.writeDelimitedTo(b);
                frame(2, b.toByteArray());
            } catch (IOException e) {
                close(socket);
            }
        }

        private synchronized void frame(int opcode, byte[] payload) throws IOException {
            if (socket.isClosed()) throw new IOException("closed");
            ByteArrayOutputStream f = new ByteArrayOutputStream();
            f.write(0x80 | opcode);
            if (payload.length < 126) {
                f.write(payload.length);
            } else if (payload.length < 65536) {
                f.write(126);
                f.write(payload.length >> 8);
                f.write(payload.length);
            } else {
                f.write(127);
                for (int i = 7; i >= 0; i--) f.write((int) ((long) payload.length >> (8 * i)));
            }
            f.write(payload);
            out.write(f.toByteArray());
            out.flush();
        }
    }
}
