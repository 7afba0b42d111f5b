// Stand-in for the app store's details page, which the update check reads and no machine here reaches.
// A plain HTTP server on 127.0.0.1 from the JDK: for /store/apps/details?id=<package> it serves a page in
// which an element holding "Current Version" has a sibling holding the version it was started with
// (a page without that row when started with none). Without an id it answers 404.
// Run: java stubs/store/StoreStub.java <version> [port]   (port 8080 by default, the pom's store.url)
package store;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StoreStub {

    /** Starts the stand-in on the port (0: any free one) and returns it; its base address is url(server). */
    public static HttpServer start(int port, String version) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/store/apps/details", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String id = null;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("id=")) {
                    id = pair.substring(3);
                }
            }
            String row = version == null ? ""
                    : "<div><span>Current Version</span><span>" + version + "</span></div>";
            byte[] page = ("<html><head><title>" + id + "</title></head><body><h1>" + id + "</h1>" + row
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(id == null ? 404 : 200, page.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(page);
            }
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 8080, args[0]);
        System.out.println("Store stand-in reporting version " + args[0] + " at " + url(server));
    }
}
