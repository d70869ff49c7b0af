/*
 * Stand-in for Aliyun OSS, the object store the app uploads pictures to (OssUpPicsUtils through
 * the served Aliyun OSS SDK), which can't be had here. A plain HTTP server on 127.0.0.1: the app's
 * setting PackagingConfiguration.getOssEndpoint() (preference OSS_ENDPOINT_KEY) points the SDK at
 * url(), an IP endpoint, which the SDK addresses as PUT /<object key> with OSS's own host name as
 * the Host header; the server stores the body under that path and answers 200 with an ETag, as OSS
 * does.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

public class OssStandIn {
    private final HttpServer server;
    private final Map<String, byte[]> objects = new LinkedHashMap<>();

    public OssStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The endpoint the app is pointed at, e.g. http://127.0.0.1:40124. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The stored objects by request path (ending in "/" + object key), in upload order. */
    public synchronized Map<String, byte[]> objects() {
        return new LinkedHashMap<>(objects);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // the raw target: an IP endpoint gives "//<object key>", which a parsed URI would split
        String path = exchange.getRequestURI().toString();
        int status = 404;
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                objects.put(path, body);
            }
            exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            status = 200;
        }
        exchange.getResponseHeaders().add("x-oss-request-id", "standin");
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
