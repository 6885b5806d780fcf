// Stand-in for the servers the app and the POS library talk to (none can be had here): the login
// service, the reports web service and the POS API, in one small HTTP server on a loopback port.
// It answers by path, whatever the host, under both default paths (/FReportsWS/rest/ of the app,
// /fispos_ws/rest/mwapi/ of the library); its data comes from standin/data.json and what is posted
// is kept in memory. Start: see the README, or StandInServer.start(port) from a test.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    static final String[] PREFIXES = {"/FReportsWS/rest/", "/fispos_ws/rest/mwapi/"};
    static final String LOGIN_PATH = "/inc/api/pobierz_fis_url.php";
    private static final Pattern GENERATE = Pattern.compile("raporty/(.+)/generuj");
    private static StandInServer running;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final JsonObject data;
    private final HttpServer server;
    private final int port;
    private final Reports reports;
    private final PosApi pos = new PosApi(this);

    private StandInServer(int port) throws IOException {
        this.port = port;
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        reports = new Reports(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    /** Starts the server on the port once per JVM; later calls return the running one. */
    public static synchronized StandInServer start(int port) throws IOException {
        if (running == null) {
            running = new StandInServer(port);
        }
        return running;
    }

    /** Stops the running server, if any (a test may start it again). */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 18089);
        start(port);
        System.out.println("Stand-in server on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        if (path.equals(LOGIN_PATH) && method.equals("POST")) {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> parts = multipart(contentType, body);
            JsonObject user = findUser(parts.get("login_Zennero39932%"), parts.get("haslo_Zennero39932%"));
            String answer = user == null ? "" : "127.0.0.1:" + port + PREFIXES[0];
            send(exchange, 200, "text/plain", answer.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String rest = null;
        for (String prefix : PREFIXES) {
            if (path.startsWith(prefix)) {
                rest = path.substring(prefix.length());
            }
        }
        if (rest == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        Matcher generate = GENERATE.matcher(rest);
        if (method.equals("GET") && rest.equals("andr/raporty")) {
            sendJson(exchange, reports.list());
        } else if (method.equals("GET") && generate.matches()) {
            String report = reports.generate(generate.group(1), query(exchange.getRequestURI().getRawQuery()));
            if (report == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "text/plain; charset=utf-8", report.getBytes(StandardCharsets.UTF_8));
            }
        } else if (method.equals("GET") && rest.equals("logo")) {
            try (InputStream in = StandInServer.class.getResourceAsStream("logo.png")) {
                send(exchange, 200, "image/png", readAll(in));
            }
        } else if (method.equals("POST") && rest.equals("users/register")) {
            sendJson(exchange, register(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class)));
        } else if (!pos.handle(exchange, method, rest, body)) {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    synchronized JsonObject findUser(String login, String password) {
        for (JsonElement e : data.getAsJsonArray("uzytkownicy")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("login").getAsString().equals(login) && user.get("password").getAsString().equals(password)) {
                return user;
            }
        }
        return null;
    }

    /** Stores a new user, who can then log in; a login already taken is answered with login "error". */
    private synchronized JsonObject register(JsonObject user) {
        JsonArray users = data.getAsJsonArray("uzytkownicy");
        String login = user.has("login") && !user.get("login").isJsonNull() ? user.get("login").getAsString() : "";
        for (JsonElement e : users) {
            if (login.isEmpty() || e.getAsJsonObject().get("login").getAsString().equals(login)) {
                JsonObject taken = new JsonObject();
                taken.addProperty("login", "error");
                return taken;
            }
        }
        user.addProperty("id", users.size() + 1);
        users.add(user);
        return user;
    }

    void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    /** The text parts of a multipart/form-data body, by name. */
    private static Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> parts = new LinkedHashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = "--" + contentType.substring(b + "boundary=".length()).replace("\"", "").trim();
        for (String part : new String(body, StandardCharsets.UTF_8).split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headersEnd > 0 && name.find() && name.start() < headersEnd) {
                String value = part.substring(headersEnd + 4);
                parts.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        return parts;
    }

    static LocalDate parseDate(String date) {
        return LocalDate.parse(date.replace('.', '-'));
    }

    static String number(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
