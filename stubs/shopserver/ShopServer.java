/*
 * Stand-in for the shop backend that constants.ServiceUrlManager names (the real one can't be had here).
 * A small HTTP server on this machine: it answers each request from a JSON file that whoever runs it
 * supplies for the endpoint, found by the script name and the c and a parameters of the URL
 * (/app.php?c=user&a=mobile_login -> DATA/app/user/mobile_login.json;
 * without c or a: index), and keeps what each request sent.
 * A file holds the answer itself, or a list of {"when": {param: value, ...}, "answer": ...} cases (the first
 * whose parameters all match answers; a case without "when" matches any request; one with "after": ENDPOINT only
 * once that endpoint has been called). "{{base}}" in a file stands
 * for this server's base URL. Other paths are served as files below DATA/web, or answered like an
 * endpoint from DATA/web/PATH.json. An endpoint without a file gets an error answer (err_code 404) whose err_msg
 * the app shows.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ShopServer {

    /** One request as the app sent it: its endpoint and its parameters (query and form; a file part as its file name). */
    public static class Request {
        public final String endpoint;
        public final Map<String, String> params;

        Request(String endpoint, Map<String, String> params) {
            this.endpoint = endpoint;
            this.params = params;
        }

        @Override
        public String toString() {
            return endpoint + " " + params;
        }
    }

    private final HttpServer server;
    private final Path data;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger sessions = new AtomicInteger();

    public ShopServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The URL to give the app as the setting shop.server.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests sent to an endpoint such as "app/user/mobile_login". */
    public List<Request> requests(String endpoint) {
        List<Request> found = new ArrayList<>();
        for (Request r : requests()) {
            if (r.endpoint.equals(endpoint)) {
                found.add(r);
            }
        }
        return found;
    }

    /** Forgets the requests kept so far. */
    public void forgetRequests() {
        requests.clear();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            if (exchange.getRequestHeaders().getFirst("Cookie") == null) {
                exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=s" + sessions.incrementAndGet() + "; Path=/");
            }
            String script = path.substring(path.lastIndexOf('/') + 1);
            if (script.endsWith(".php")) {
                String endpoint = script.substring(0, script.length() - 4) + "/" + params.getOrDefault("c", "index") + "/" + params.getOrDefault("a", "index");
                requests.add(new Request(endpoint, params));
                System.out.println("[shop-server] " + endpoint + " " + params);
                send(exchange, 200, "application/json; charset=utf-8", answer(endpoint, params));
            } else {
                requests.add(new Request(path, params));
                Path file = data.resolve("web").resolve(path.substring(1)).normalize();
                if (file.startsWith(data.resolve("web")) && Files.isRegularFile(file)) {
                    send(exchange, 200, guessType(file), Files.readAllBytes(file));
                } else if (file.startsWith(data.resolve("web")) && Files.isRegularFile(file.resolveSibling(file.getFileName() + ".json"))) {
                    // another web service's JSON answer, chosen like an endpoint's
                    send(exchange, 200, "application/json; charset=utf-8", answer(data.relativize(file).toString(), params));
                } else {
                    send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private byte[] answer(String endpoint, Map<String, String> params) throws IOException {
        Path file = data.resolve(endpoint + ".json");
        if (!Files.isRegularFile(file)) {
            JsonObject error = new JsonObject();
            error.addProperty("err_code", 404);
            error.addProperty("err_msg", "服务器没有该接口的数据：" + endpoint);
            return error.toString().getBytes(StandardCharsets.UTF_8);
        }
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{{base}}", baseUrl());
        JsonElement content = JsonParser.parseString(text);
        if (content.isJsonArray() && isCaseList(content.getAsJsonArray())) {
            for (JsonElement c : content.getAsJsonArray()) {
                JsonObject when = c.getAsJsonObject().getAsJsonObject("when");
                if ((when == null || matches(when, params)) && happened(c.getAsJsonObject().get("after"))) {
                    return c.getAsJsonObject().get("answer").toString().getBytes(StandardCharsets.UTF_8);
                }
            }
            JsonObject error = new JsonObject();
            error.addProperty("err_code", 404);
            error.addProperty("err_msg", "服务器没有与请求相符的数据：" + endpoint);
            return error.toString().getBytes(StandardCharsets.UTF_8);
        }
        return content.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A case's "after": ENDPOINT holds once the app has called that endpoint (a server that changes with what was done). */
    private boolean happened(JsonElement after) {
        return after == null || !requests(after.getAsString()).isEmpty();
    }

    private static boolean isCaseList(JsonArray array) {
        return array.size() > 0 && array.get(0).isJsonObject() && array.get(0).getAsJsonObject().has("answer");
    }

    private static boolean matches(JsonObject when, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> e : when.entrySet()) {
            if (!e.getValue().getAsString().equals(params.get(e.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts by name; a file part as its file name. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = part.substring(headerEnd + 4).replaceAll("\r\n$", "");
            params.put(name.group(1), fileName.find() ? fileName.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String guessType(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** java shopserver.ShopServer DATA_DIR [PORT] */
    public static void main(String[] args) throws IOException {
        ShopServer s = new ShopServer(Paths.get(args.length > 0 ? args[0] : "stubs/shopserver/data"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("shop server at " + s.baseUrl() + " (data: " + s.data.toAbsolutePath() + ")");
    }
}
