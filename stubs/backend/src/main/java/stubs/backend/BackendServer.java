// Stand-in for the app's backend server (plain JDK HttpServer, in-memory BackendData). One port
// serves everything the app's client side calls once the system property zenlalia.backend.url
// names this server (at.norvatix.networking.apiclient.BackendUrl maps every backend host onto it):
//   XML API      /gebrauchte/iphone/gmmapp/apiv1/backend/<path>   (forms, multipart) -> XmlApi
//   JSON API     POST /apiv2/dispatch.php (module/action)           -> JsonApi
//   chat API     POST /chat/ajaxchat.php                             -> JsonApi
//   update cfg   GET  /gebrauchte/iphone/gmmapp/apiv1/version.json
//   images       GET  /img/<name>(.png)  generated PNGs and uploaded files
//   web pages    GET  /seite/<name>      small HTML pages (menu and info links)
//   activation   GET  /aktivieren?email=&code=   the link in the activation mail
// Beside it runs the chat service (stubs.backend.chat.ChatService) on its own port; chatUrl() is
// its base URL, the value of zenlalia.chat.url.
// Start: java stubs.backend.BackendServer [port]  (prints both URLs). Tests: BackendServer.start().
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import stubs.backend.chat.ChatService;

public final class BackendServer {

    static final String XML_PREFIX = "/gebrauchte/iphone/gmmapp/apiv1/backend/";
    static final String CONFIG_PATH = "/gebrauchte/iphone/gmmapp/apiv1/version.json";

    volatile BackendData data = new BackendData();
    final ChatService chat;
    private final HttpServer server;
    private volatile XmlApi xml;
    private volatile JsonApi json;
    /** What version.json answers as android.minVersionCode (above the app's build forces an update). */
    public volatile long minVersionCode = 1;
    /** Request paths (e.g. "/apiv2/dispatch.php") answered with HTTP 500, for the app's error paths. */
    public final java.util.Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private BackendServer(int port) throws IOException {
        chat = ChatService.start(0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        xml = new XmlApi(this);
        json = new JsonApi(this, xml);
    }

    /**
     * Back to the seeded data, at the same addresses (tests call it before each test). The chat
     * service keeps its state: the chat SDK stand-in may still hold a session of it.
     */
    public synchronized void reset() {
        data = new BackendData();
        xml = new XmlApi(this);
        json = new JsonApi(this, xml);
        failing.clear();
        minVersionCode = 1;
    }

    /** Starts backend and chat service on free ports. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend: " + s.baseUrl() + "  (-Dzenlalia.backend.url=" + s.baseUrl() + ")");
        System.out.println("Chat:    " + s.chatUrl() + "  (-Dzenlalia.chat.url=" + s.chatUrl() + ")");
        System.out.println("Test user: test@zenlalia.example / geheim123");
    }

    /** Starts on free ports and points the app at the server (see useFromApp). */
    public static BackendServer startForApp() throws IOException {
        BackendServer s = start();
        useFromApp(s);
        return s;
    }

    /** Points the app at this server: sets zenlalia.backend.url and zenlalia.chat.url. */
    public static void useFromApp(BackendServer s) {
        System.setProperty("zenlalia.backend.url", s.baseUrl());
        System.setProperty("zenlalia.chat.url", s.chatUrl());
    }

    /** With a trailing "/", e.g. http://127.0.0.1:8089/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String chatUrl() {
        return chat.baseUrl();
    }

    public ChatService chatService() {
        return chat;
    }

    public void stop() {
        server.stop(0);
        chat.stop();
    }

    // ---- read access for tests (copies)

    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(data.reports);
    }

    public synchronized List<Map<String, String>> inquiries() {
        return new ArrayList<>(data.inquiries);
    }

    public synchronized List<Map<String, Object>> trackingEvents() {
        return new ArrayList<>(data.trackingEvents);
    }

    /** Push token to user id (0 = sent without login). */
    public synchronized Map<String, Long> pushTokens() {
        return new LinkedHashMap<>(data.pushTokens);
    }

    /** Entries "gmm:ID", "classified:ID", "firm:ID". */
    public synchronized List<String> watchlist(long userId) {
        return new ArrayList<>(data.watchlist(userId));
    }

    public synchronized List<BackendData.Classified> classifieds() {
        return new ArrayList<>(data.classifieds.values());
    }

    public synchronized List<BackendData.Question> questions() {
        return new ArrayList<>(data.questions.values());
    }

    public synchronized List<BackendData.Entry> photoEntries() {
        return new ArrayList<>(data.entries.values());
    }

    public synchronized List<Map<String, Object>> searchAgents(long userId) {
        return new ArrayList<>(data.searchAgents.getOrDefault(userId, Map.of()).values());
    }

    public synchronized BackendData.User user(String email) {
        return data.userByEmail(email);
    }

    /** Mails sent (registration, lost password, activation, chat code): to, subject, text. */
    public synchronized List<Map<String, String>> mails() {
        return new ArrayList<>(data.mails);
    }

    /** The last activation code mailed to this address (registration or guest chat), or null. */
    public synchronized String lastActivationCode(String email) {
        BackendData.User u = data.userByEmail(email);
        return u == null ? null : u.activationCode;
    }

    /** The chat channel a user opened about an offer ("gmm"/"classified"), or null. */
    public synchronized String chatChannel(long userId, String type, long offerId) {
        return data.chatChannels.get(userId + ":" + type + ":" + offerId);
    }

    // ---- HTTP

    /** One request: query, form and multipart text fields in p, multipart files in files. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        String body = "";

        String get(String key) {
            String v = p.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        long num(String key, long fallback) {
            String v = get(key);
            if (v == null) return fallback;
            try {
                return (long) Double.parseDouble(v.replace(',', '.'));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        double dbl(String key) {
            String v = get(key);
            try {
                return v == null ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean flag(String key) {
            String v = get(key);
            return "1".equals(v) || "true".equalsIgnoreCase(v);
        }
    }

    static final class Upload {
        String filename, contentType;
        byte[] bytes;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        byte[] out;
        String type;
        int status = 200;
        try {
            Req r = parse(ex);
            synchronized (this) {
                if (failing.contains(path)) {
                    status = 500;
                    out = "Serverfehler".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain; charset=utf-8";
                } else if (path.startsWith("/img/")) {
                    String name = path.substring(5);
                    byte[] up = data.uploads.get(name);
                    out = up != null ? up : png(name.replace(".png", ""));
                    type = up != null ? (name.endsWith(".png") ? "image/png" : "image/jpeg") : "image/png";
                } else if (path.startsWith(XML_PREFIX)) {
                    out = xml.handle(path.substring(XML_PREFIX.length()), r).getBytes(StandardCharsets.UTF_8);
                    type = "application/xml; charset=utf-8";
                } else if (path.equals(CONFIG_PATH)) {
                    out = ("{\"android\":{\"minVersionCode\":" + minVersionCode + "}}").getBytes(StandardCharsets.UTF_8);
                    type = "application/json; charset=utf-8";
                } else if (path.equals("/apiv2/dispatch.php")) {
                    type = "application/json; charset=utf-8";
                    String answer;
                    try {
                        answer = json.dispatch(r);
                    } catch (XmlApi.Fail f) {
                        status = f.code;
                        answer = "{\"error\":true,\"message\":\"" + f.getMessage().replace("\"", "'") + "\"}";
                    } catch (IllegalArgumentException | ClassCastException e) {
                        status = 400;
                        answer = "{\"error\":true,\"message\":\"Ungültige Anfrage\"}";
                    }
                    out = answer.getBytes(StandardCharsets.UTF_8);
                } else if (path.equals("/chat/ajaxchat.php")) {
                    out = json.chat(r).getBytes(StandardCharsets.UTF_8);
                    type = "application/json; charset=utf-8";
                } else if (path.equals("/aktivieren")) {
                    BackendData.User u = data.userByEmail(r.get("email"));
                    boolean ok = u != null && u.activationCode != null && u.activationCode.equals(r.get("code"));
                    if (ok) {
                        u.activated = true;
                        u.activationCode = null;
                    }
                    out = (ok ? "Dein Konto ist jetzt aktiviert." : "Der Aktivierungslink ist ungültig.").getBytes(StandardCharsets.UTF_8);
                    type = "text/plain; charset=utf-8";
                } else if (path.startsWith("/seite/")) {
                    String name = URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8);
                    out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + XmlApi.esc(name)
                            + "</title></head><body><h1>" + XmlApi.esc(name) + "</h1><p>Diese Seite gehört zur Testumgebung."
                            + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    status = 404;
                    out = "Nicht gefunden".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain; charset=utf-8";
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = ("Serverfehler: " + e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        } else {
            r.body = new String(body, StandardCharsets.UTF_8);
        }
        return r;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                Upload u = new Upload();
                u.filename = filename;
                u.bytes = content;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) u.contentType = line.substring(13).trim();
                }
                r.files.put(name, u);
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        for (String part : headers.split(";")) {
            String t = part.trim();
            if (t.startsWith(key + "=\"")) return t.substring(key.length() + 2, t.indexOf('"', key.length() + 2));
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 160x120 PNG, a two-tone stripe pattern whose colours come from the name. */
    static byte[] png(String name) {
        int w = 160, h = 120, hash = name.hashCode();
        int[] c1 = {60 + (hash & 0x7f), 90 + ((hash >> 7) & 0x7f), 40 + ((hash >> 14) & 0x7f)};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean stripe = ((x + y) / 20) % 2 == 0;
                for (int c : c1) raw.write(stripe ? c : Math.min(255, c + 60));
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = content.length;
        out.writeBytes(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(content);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(content);
        long v = crc.getValue();
        out.writeBytes(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }

    // ---- helpers shared by the APIs

    String img(String name) {
        return baseUrl() + "img/" + name + (name.contains(".") ? "" : ".png");
    }

    String page(String name) {
        return baseUrl() + "seite/" + name;
    }

    /** Upserts the chat user for an app user; returns the chat access (sendbird) token. */
    String chatToken(BackendData.User u) {
        return chat.upsertUser(Long.toString(u.id), u.screenName(), u.avatar);
    }

}
