// Stand-in for the app's backend: a small HTTP server (JDK HttpServer + Gson) on 127.0.0.1 that
// answers every request of app.api.ApiService from state kept in memory, seeded from data.json.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Serves Backend over HTTP: a POST (or GET) to /path with a form body (or query) is answered with
 * the JSON object the handler of that path builds; a refused request gets its status and
 * {"is_success":false,"message":...}.
 */
public final class BackendServer {
    static final Logger LOG = Logger.getLogger("z7-server");

    private final HttpServer http;
    public final Backend backend;

    private BackendServer(HttpServer http, Backend backend) {
        this.http = http;
        this.backend = backend;
    }

    /** Starts a server on 127.0.0.1 (port 0 takes a free one) seeded from the data file. */
    public static BackendServer start(String dataFile, int port) throws IOException {
        Backend backend = Backend.load(dataFile);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, backend);
        http.createContext("/", server::serve);
        ExecutorService threads = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "z7-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(threads);
        http.start();
        LOG.info("backend on " + server.url() + " from " + dataFile);
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((ExecutorService) http.getExecutor()).shutdown();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int status = 200;
        JsonObject reply;
        try {
            Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
            form.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            reply = backend.handle(path, form, token);
        } catch (Backend.Refused e) {
            status = e.status;
            reply = new JsonObject();
            reply.addProperty("is_success", false);
            reply.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = new JsonObject();
            reply.addProperty("is_success", false);
            reply.addProperty("message", String.valueOf(e));
            LOG.warning(path + " failed: " + e);
        }
        LOG.fine(path + " -> " + status);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parse(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Runs the server alone: java server.BackendServer [data.json] [port]. */
    public static void main(String[] args) throws Exception {
        String data = args.length > 0 ? args[0] : System.getProperty("z7.server.data", "stubs/server/data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        BackendServer server = start(data, port);
        System.out.println("z7 backend on " + server.url());
        Thread.currentThread().join();
    }
}
