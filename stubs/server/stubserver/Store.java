// Stand-in for the app's server: the in-memory store, filled from seed.json and reset to it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    int helpClass;
    private int nextId;

    Store() {
        reset();
    }

    synchronized void reset() {
        JsonObject seed;
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tables.clear();
        passwords.clear();
        smsCodes.clear();
        nextId = 1;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject o = el.getAsJsonObject();
                if (o.has("id")) nextId = Math.max(nextId, o.get("id").getAsInt() + 1);
                if (o.has("password")) passwords.put(str(o, "account"), o.remove("password").getAsString());
                rows.add(o);
            }
            tables.put(e.getKey(), rows);
        }
        helpClass = seed.get("helpclass").getAsInt();
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Rows of a table that pass the test, newest (highest id) first. */
    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return t(table).stream().filter(test)
                .sorted(Comparator.comparingInt((JsonObject o) -> o.has("id") ? o.get("id").getAsInt() : 0).reversed())
                .collect(Collectors.toList());
    }

    JsonObject find(String table, String field, String value) {
        for (JsonObject o : t(table)) if (str(o, field).equals(value)) return o;
        return null;
    }

    JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId++);
        t(table).add(row);
        return row;
    }

    /** A member by account, or else by numeric id. */
    JsonObject member(String key) {
        JsonObject m = find("members", "account", key);
        return m != null || key.isEmpty() ? m : find("members", "id", key);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
