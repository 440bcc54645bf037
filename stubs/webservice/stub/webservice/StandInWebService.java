package stub.webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the app's web service, which can't be had here. A small plain-Java HTTP server on
 * this machine (127.0.0.1) that speaks the protocol as WebServiceClient and
 * WebServiceRequest.getResponse use it:
 * POST, body = the request's JSON encoded UTF-16 (with BOM); reply = JSON wrapped as {"d":{...}}.
 * Actions, chosen by the last part of the path (any prefix, so the live and the test URLs both work):
 *   .../login        username, passwordHash            -> errorCode, message, userId (-1: wrong details)
 *   .../register     username, password1, password2,
 *                    fullname, email, mobile, state, ...-> errorCode, userId, registerMessage
 *                                                         (0 stored, 1 username taken, 2 email taken,
 *                                                          3 incomplete or passwords differ)
 *   .../addsighting  offlineDataID, sightingType, species,
 *                    spValues, galleryPhotos            -> errorCode, addSightingMessage 0, liveDataID
 * A request whose "version" is below the minimum the server was started with gets errorCode 1.
 * Data is kept in memory for the run. No library needed: start it with
 *   java stubs/webservice/stub/webservice/StandInWebService.java [port [minimumVersion]]
 * (defaults 8765 and 0), or in-process: new StandInWebService("0").start(8765) ... stop().
 */
public class StandInWebService {
    public static final int DEFAULT_PORT = 8765;

    private final String minimumVersion;
    private final List<Map<String, Object>> users = new ArrayList<>();
    private final List<Map<String, Object>> sightings = new ArrayList<>();
    private int nextUserId = 1;
    private int nextLiveDataId = 1;
    private HttpServer server;

    public StandInWebService(String minimumVersion) {
        this.minimumVersion = minimumVersion == null ? "0" : minimumVersion;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String minimum = args.length > 1 ? args[1] : "0";
        new StandInWebService(minimum).start(port);
        System.out.println("Stand-in web service on http://localhost:" + port + "/ (minimum version " + minimum + ")");
    }

    public synchronized StandInWebService start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Registered users, each the register request as received plus "userId". */
    public synchronized List<Map<String, Object>> users() {
        return Collections.unmodifiableList(new ArrayList<>(users));
    }

    /** Stored sightings, each the add-sighting request as received (with galleryPhotos) plus "liveDataID". */
    public synchronized List<Map<String, Object>> sightings() {
        return Collections.unmodifiableList(new ArrayList<>(sightings));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            String action = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
            Object parsed = new Json(decode(readAll(exchange.getRequestBody()))).parse();
            @SuppressWarnings("unchecked")
            Map<String, Object> request = parsed instanceof Map ? (Map<String, Object>) parsed : new LinkedHashMap<>();
            Map<String, Object> response = new LinkedHashMap<>();
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                response.put("errorCode", 2);
            }
            else if (!versionAccepted(request.get("version"))) {
                response.put("errorCode", 1);
                response.put("message", "This version of the app is no longer accepted.");
            }
            else if (action.equals("login")) {
                login(request, response);
            }
            else if (action.equals("register")) {
                register(request, response);
            }
            else if (action.equals("addsighting")) {
                addSighting(request, response);
            }
            else {
                status = 404;
                response.put("errorCode", 2);
                response.put("message", "Unknown action " + action);
            }
            reply = "{\"d\":" + Json.write(response) + "}";
        }
        catch (RuntimeException e) {
            status = 400;
            reply = "{\"d\":{\"errorCode\":2,\"message\":" + Json.quote(String.valueOf(e.getMessage())) + "}}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized void login(Map<String, Object> request, Map<String, Object> response) {
        String username = str(request.get("username"));
        String hash = str(request.get("passwordHash"));
        int userId = -1;
        for (Map<String, Object> user : users) {
            if (str(user.get("username")).equalsIgnoreCase(username) && !hash.isEmpty()
                    && hash.equals(str(user.get("password1")))) {
                userId = ((Number) user.get("userId")).intValue();
                break;
            }
        }
        response.put("errorCode", 0);
        response.put("message", userId == -1 ? "Wrong username or password." : "");
        response.put("userId", userId);
    }

    private synchronized void register(Map<String, Object> request, Map<String, Object> response) {
        String username = str(request.get("username"));
        String email = str(request.get("email"));
        String password1 = str(request.get("password1"));
        int message = 0;
        if (username.isEmpty() || password1.isEmpty() || !password1.equals(str(request.get("password2")))) {
            message = 3;
        }
        for (Map<String, Object> user : users) {
            if (message == 0 && str(user.get("username")).equalsIgnoreCase(username)) {
                message = 1;
            }
            else if (message == 0 && !email.isEmpty() && str(user.get("email")).equalsIgnoreCase(email)) {
                message = 2;
            }
        }
        int userId = -1;
        if (message == 0) {
            userId = nextUserId++;
            Map<String, Object> user = new LinkedHashMap<>(request);
            user.put("userId", userId);
            users.add(user);
        }
        response.put("errorCode", 0);
        response.put("userId", userId);
        response.put("registerMessage", message);
    }

    private synchronized void addSighting(Map<String, Object> request, Map<String, Object> response) {
        int liveDataId = nextLiveDataId++;
        Map<String, Object> sighting = new LinkedHashMap<>(request);
        sighting.put("liveDataID", liveDataId);
        sightings.add(sighting);
        response.put("errorCode", 0);
        response.put("addSightingMessage", 0);
        response.put("liveDataID", liveDataId);
    }

    /** Compares dotted numbers part by part, so "1.47" is above "1.5". */
    private boolean versionAccepted(Object version) {
        String[] have = str(version).split("\\.");
        String[] need = minimumVersion.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            long h = i < have.length ? number(have[i]) : 0;
            long n = i < need.length ? number(need[i]) : 0;
            if (h != n) {
                return h > n;
            }
        }
        return true;
    }

    private static long number(String part) {
        try {
            return Long.parseLong(part.trim());
        }
        catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The app sends UTF-16 with a byte order mark; plain UTF-8 is taken too (e.g. from curl). */
    private static String decode(byte[] body) {
        if (body.length >= 2 && ((body[0] == (byte) 0xFE && body[1] == (byte) 0xFF) || (body[0] == (byte) 0xFF && body[1] == (byte) 0xFE))) {
            return new String(body, StandardCharsets.UTF_16);
        }
        return new String(body, StandardCharsets.UTF_8);
    }

    /** Minimal JSON reader (objects, arrays, strings, numbers, true/false/null) and writer. */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object parse() {
            skip();
            if (i >= s.length()) {
                return null;
            }
            Object value = value();
            skip();
            if (i < s.length()) {
                throw new IllegalArgumentException("Trailing text at " + i);
            }
            return value;
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private Object value() {
            skip();
            if (i >= s.length()) {
                throw new IllegalArgumentException("Unexpected end");
            }
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return map;
                }
                while (true) {
                    skip();
                    String key = string();
                    skip();
                    expect(':');
                    map.put(key, value());
                    skip();
                    if (s.charAt(i) == ',') {
                        i++;
                    }
                    else {
                        expect('}');
                        return map;
                    }
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return list;
                }
                while (true) {
                    list.add(value());
                    skip();
                    if (s.charAt(i) == ',') {
                        i++;
                    }
                    else {
                        expect(']');
                        return list;
                    }
                }
            }
            if (c == '"') {
                return string();
            }
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String number = s.substring(start, i);
            if (number.isEmpty()) {
                throw new IllegalArgumentException("Unexpected '" + c + "' at " + start);
            }
            if (number.matches("-?\\d+") && number.length() < 19) {
                return Long.parseLong(number);
            }
            return Double.parseDouble(number);
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) {
                throw new IllegalArgumentException("Expected '" + c + "' at " + i);
            }
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') {
                    return b.toString();
                }
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: b.append(e);
                    }
                }
                else {
                    b.append(c);
                }
            }
        }

        static String write(Map<String, Object> map) {
            StringBuilder b = new StringBuilder("{");
            for (Map.Entry<String, Object> e : map.entrySet()) {
                if (b.length() > 1) {
                    b.append(',');
                }
                b.append(quote(e.getKey())).append(':');
                Object v = e.getValue();
                b.append(v instanceof Number || v instanceof Boolean ? String.valueOf(v) : v == null ? "null" : quote(String.valueOf(v)));
            }
            return b.append('}').toString();
        }

        static String quote(String text) {
            StringBuilder b = new StringBuilder("\"");
            for (char c : text.toCharArray()) {
                if (c == '"' || c == '\\') {
                    b.append('\\').append(c);
                }
                else if (c < 0x20) {
                    b.append(String.format("\\u%04x", (int) c));
                }
                else {
                    b.append(c);
                }
            }
            return b.append('"').toString();
        }
    }
}
