/*
 * Stand-in for the bank's server (the app's back end cannot be had here). A small HTTP server on
 * loopback that answers the endpoints the app calls, with real state seeded from
 * stubs/data/bank.json: customers, PINs, accounts, transactions and the rest. Requests carry the
 * app's protocol (form field "request": JSON signed into a JWT, base64 three times); answers are
 * plain JSON as the app's models read them. Routes are keyed on the literal URL path; the images
 * that answers name (/img/...) are plain placeholders in the seed folder.
 */
package bankstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BankServer {
    /** One endpoint: reads the request, changes the bank's state, returns the reply's JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** What a handler sees of a request. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final String body;
        /** The decoded payload of the form field "request" (or of a JSON body); empty if none. */
        public JsonObject json = new JsonObject();

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        /** A payload field, or a form field of that name, or "" when neither is there. */
        public String get(String name) {
            JsonElement e = json.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            String f = form.get(name);
            return f == null ? "" : f;
        }
    }

    public final Bank bank;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;

    public BankServer(Bank bank) {
        this.bank = bank;
        Routes.registerAll(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on 127.0.0.1 at the port (0 for a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String body = read(ex.getRequestBody());
        Request req = new Request(ex.getRequestMethod(), path, body);
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(req, body);
        if (ex.getRequestURI().getRawQuery() != null) {
            parseForm(req, ex.getRequestURI().getRawQuery());
        }
        Handler h = routes.get(path);
        File image = new File(Bank.folder(), path);
        if (h == null && path.startsWith("/img/") && image.isFile()) {
            // an image that the bank's answers name: its placeholder in the seed folder
            System.err.println("[bank] " + req.method + " " + path + " -> 200");
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, image.length());
            try (OutputStream os = ex.getResponseBody()) {
                os.write(Files.readAllBytes(image.toPath()));
            }
            return;
        }
        int status = 200;
        String out;
        try {
            if (h == null) {
                status = 404;
                out = "{\"status\":\"failure\",\"message\":\"No such service: " + path + "\"}";
            } else {
                Object result;
                synchronized (bank) {
                    result = h.handle(req);
                }
                out = result instanceof String ? (String) result : new Gson().toJson(result);
            }
        } catch (Exception e) {
            status = 500;
            out = "{\"status\":\"failure\",\"message\":\"" + e + "\"}";
        }
        System.err.println("[bank] " + req.method + " " + path + " -> " + status);
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(Request req, String body) throws IOException {
        String type = req.headers.getOrDefault("content-type", "");
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            req.json = JsonParser.parseString(trimmed).getAsJsonObject();
            return;
        }
        if (type.startsWith("multipart/")) {
            return;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String k = URLDecoder.decode(pair.substring(0, eq), "UTF-8");
            String v = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            req.form.put(k, v);
            if (k.equals("request")) {
                String payload = Protocol.decode(v);
                if (payload != null && payload.trim().startsWith("{")) {
                    req.json = JsonParser.parseString(payload).getAsJsonObject();
                }
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Runs the stand-in alone: {@code java bankstub.BankServer [port]}. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println(new BankServer(Bank.load()).start(port));
    }
}
