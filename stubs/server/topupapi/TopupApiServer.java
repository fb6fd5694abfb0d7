/*
 * Stand-in for the top-up service's mobile API, which can't be had here: an HTTP server on
 * 127.0.0.1 that keeps accounts, packages and users in memory and answers the three calls of the
 * Add User screen (packages, getdownlineusers, createuser). Each takes form-encoded params and
 * answers JSON: {"status": "SUCCESS" or "FAILED", "message": ..., "data": [{"id", "name"}, ...]}.
 */
package topupapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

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

public class TopupApiServer {
    /** The keys createuser must be given, as the app sends them. */
    static final String[] REQUIRED = {"role", "packageid", "outletname", "name", "email", "Address", "mobile", "pincode", "taluk", "district"};

    /** An account or a created user: its fields as given, and the id of the user above it. */
    public static class User {
        public final String id;
        public final String parent;
        public final Map<String, String> fields;

        User(String id, String parent, Map<String, String> fields) {
            this.id = id;
            this.parent = parent;
            this.fields = fields;
        }
    }

    private final HttpServer server;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> packages = new LinkedHashMap<>();

    /** Starts on 127.0.0.1 at the given port, or at one it picks when given 0. */
    public TopupApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/packages", new Endpoint() {
            Map<String, Object> answer(User owner, Map<String, String> params) {
                return reply("SUCCESS", packages.size() + " packages", packages);
            }
        });
        server.createContext("/getdownlineusers", new Endpoint() {
            Map<String, Object> answer(User owner, Map<String, String> params) {
                Map<String, String> found = new LinkedHashMap<>();
                for (User user : downline(owner.id, params.get("role"))) {
                    found.put(user.id, user.fields.get("name"));
                }
                return reply("SUCCESS", found.size() + " users", found);
            }
        });
        server.createContext("/createuser", new Endpoint() {
            Map<String, Object> answer(User owner, Map<String, String> params) {
                for (String key : REQUIRED) {
                    if (params.get(key) == null || params.get(key).isEmpty()) {
                        return reply("FAILED", key + " is required", null);
                    }
                }
                for (User user : users.values()) {
                    if (params.get("mobile").equals(user.fields.get("mobile"))) {
                        return reply("FAILED", "Mobile number " + params.get("mobile") + " is already registered", null);
                    }
                }
                String dealer = params.get("dealer");
                User user = add(dealer == null || dealer.isEmpty() ? owner.id : dealer, params);
                return reply("SUCCESS", "User " + params.get("name") + " created with id " + user.id, null);
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds an account that signs in with the token, and returns its user id. */
    public synchronized String addAccount(String token, String name, String role, String parent) {
        Map<String, String> fields = new HashMap<>();
        fields.put("name", name);
        fields.put("role", role);
        User user = add(parent, fields);
        tokens.put(token, user.id);
        return user.id;
    }

    public synchronized void addPackage(String id, String name) {
        packages.put(id, name);
    }

    /** The users directly under the parent whose role is the given one, in any case. */
    public synchronized List<User> downline(String parent, String role) {
        List<User> found = new ArrayList<>();
        for (User user : users.values()) {
            if (parent.equals(user.parent) && user.fields.get("role").equalsIgnoreCase(role)) {
                found.add(user);
            }
        }
        return found;
    }

    private User add(String parent, Map<String, String> fields) {
        User user = new User(String.valueOf(users.size() + 1), parent, fields);
        users.put(user.id, user);
        return user;
    }

    private static Map<String, Object> reply(String status, String message, Map<String, String> list) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("message", message);
        if (list != null) {
            List<Map<String, String>> data = new ArrayList<>();
            for (Map.Entry<String, String> item : list.entrySet()) {
                Map<String, String> entry = new LinkedHashMap<>();
                entry.put("id", item.getKey());
                entry.put("name", item.getValue());
                data.add(entry);
            }
            reply.put("data", data);
        }
        return reply;
    }

    /** Reads the form, checks the api token, and writes the JSON reply. */
    private abstract class Endpoint implements HttpHandler {
        abstract Map<String, Object> answer(User owner, Map<String, String> params);

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> params = new HashMap<>();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
            Map<String, Object> reply;
            synchronized (TopupApiServer.this) {
                User owner = users.get(tokens.get(params.get("apiToken")));
                reply = owner == null ? reply("FAILED", "Invalid api token", null) : answer(owner, params);
            }
            byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
