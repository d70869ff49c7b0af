/*
 * Stand-in for the app's own server (the BMC API under /bmc_chain/1.0/ and the BJ store API under
 * /banji-api/), which can't be had here. It is a plain HTTP server on 127.0.0.1 that answers each
 * request from an answer folder: the answer to /bmc_chain/1.0/account/login is the file
 * <folder>/bmc_chain/1.0/account/login.json (any method). A request with no answer file is only
 * acknowledged with {"code":0,"error_msg":""}. Every request is kept (method, path, query, body and
 * the app's "token" header) for tests and tries to read, and appended to <folder>/requests.log.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    static final String ACK = "{\"code\":0,\"error_msg\":\"\"}";

    /** One request as the server saw it. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final String token;

        Request(String method, String path, String query, String body, String token) {
            this.method = method;
            this.path = path;
            this.query = query == null ? "" : query;
            this.body = body;
            this.token = token == null ? "" : token;
        }

        /** The query's parameters, decoded. */
        public Map<String, String> queryParams() {
            return decode(query);
        }

        /** A form body's parameters, decoded. */
        public Map<String, String> formParams() {
            return decode(body);
        }

        private static Map<String, String> decode(String s) {
            Map<String, String> map = new LinkedHashMap<>();
            if (s == null || s.isEmpty()) return map;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body)
                    + (token.isEmpty() ? "" : " [token " + token + "]");
        }
    }

    private final File answers;
    private final HttpServer server;
    private final List<Request> requests = new ArrayList<>();

    public Backend(File answers) throws IOException {
        this.answers = answers;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app is pointed at, e.g. http://127.0.0.1:40123. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public File answers() {
        return answers;
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests whose path ends with the given API path, e.g. "account/login". */
    public synchronized List<Request> requests(String apiPath) {
        List<Request> found = new ArrayList<>();
        for (Request r : requests) {
            if (r.path.endsWith("/" + apiPath)) found.add(r);
        }
        return found;
    }

    public synchronized void clear() {
        requests.clear();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body,
                exchange.getRequestHeaders().getFirst("token"));
        synchronized (this) {
            requests.add(request);
        }
        if (answers.isDirectory()) {
            Files.write(new File(answers, "requests.log").toPath(), (request + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        File answer = new File(answers, path.replaceFirst("^/+", "") + ".json");
        byte[] out = answer.isFile() ? Files.readAllBytes(answer.toPath()) : ACK.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }
}
