// Part of the stand-in server (see StandInServer): the POS API that the library's FisPosApi calls.
// It serves the groups (sub-groups are the groups with a parentId), products, glasses, addons,
// rooms and tables of data.json's "pos" with the field names of the library's entity classes,
// the users of "uzytkownicy" and their login, and keeps the bills posted to it in memory. A product's
// "zmianaMin" is its change time in minutes from the server's start, so POST towary (a time in ms)
// returns only the products changed since that time.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

class PosApi {
    private final StandInServer server;
    private final long started = System.currentTimeMillis();
    private final Map<String, JsonObject> bills = new LinkedHashMap<>();
    private int lastNumber;

    PosApi(StandInServer server) {
        this.server = server;
    }

    /** Answers a POS API request; false when the path is not one of them. */
    boolean handle(HttpExchange exchange, String method, String rest, byte[] body) throws IOException {
        JsonObject pos = server.data.getAsJsonObject("pos");
        String text = new String(body, StandardCharsets.UTF_8);
        JsonElement answer = null;
        if (method.equals("GET") && rest.matches("grupy|towary|szklanki|dodatki|sale|stoliki")) {
            answer = pos.get(rest);
        } else if (method.equals("GET") && rest.equals("podgrupy")) {
            answer = subGroups(pos.getAsJsonArray("grupy"));
        } else if (method.equals("GET") && rest.equals("users")) {
            answer = server.data.get("uzytkownicy");
        } else if (method.equals("GET") && rest.equals("info")) {
            StandInServer.send(exchange, 200, "text/plain", new byte[0]);
            return true;
        } else if (method.equals("POST") && rest.equals("towary")) {
            answer = changedSince(pos.getAsJsonArray("towary"), Long.parseLong(text.trim()));
        } else if (method.equals("POST") && rest.equals("users/login")) {
            JsonObject user = server.gson.fromJson(text, JsonObject.class);
            answer = server.findUser(user.get("login").getAsString(), user.get("password").getAsString());
        } else if (method.equals("POST") && rest.equals("rachunki")) {
            answer = keep(server.gson.fromJson(text, JsonObject.class));
        } else if (method.equals("POST") && rest.equals("rachunki/drukuj")) {
            answer = print(server.gson.fromJson(text, JsonObject.class));
        } else if (method.equals("DELETE") && rest.startsWith("rachunki/")) {
            answer = remove(rest.substring("rachunki/".length()));
        } else {
            return false;
        }
        if (answer == null) {
            StandInServer.send(exchange, rest.equals("users/login") ? 401 : 404, "text/plain", new byte[0]);
        } else {
            server.sendJson(exchange, answer);
        }
        return true;
    }

    private static JsonArray subGroups(JsonArray groups) {
        JsonArray sub = new JsonArray();
        for (JsonElement g : groups) {
            if (g.getAsJsonObject().get("parentId").getAsLong() != 0) {
                sub.add(g);
            }
        }
        return sub;
    }

    private JsonArray changedSince(JsonArray products, long time) {
        JsonArray changed = new JsonArray();
        for (JsonElement p : products) {
            if (started + p.getAsJsonObject().get("zmianaMin").getAsLong() * 60_000 > time) {
                changed.add(p);
            }
        }
        return changed;
    }

    /** Stores the bill under its numer; a bill without one gets a number that no kept bill has. */
    private synchronized JsonObject keep(JsonObject bill) {
        JsonElement numer = bill.get("numer");
        if (numer == null || numer.isJsonNull() || numer.getAsString().isEmpty()) {
            do {
                lastNumber++;
            } while (bills.containsKey(String.valueOf(lastNumber)));
            bill.addProperty("numer", String.valueOf(lastNumber));
        }
        bills.put(bill.get("numer").getAsString(), bill);
        return bill;
    }

    private synchronized JsonObject print(JsonObject bill) {
        JsonObject kept = bill.has("numer") ? bills.get(bill.get("numer").getAsString()) : null;
        if (kept != null) {
            kept.addProperty("wydrukowany", true);
        }
        return kept;
    }

    private synchronized JsonObject remove(String numer) {
        return bills.remove(numer);
    }
}
