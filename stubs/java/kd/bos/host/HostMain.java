/*
 * Stand-in for the host platform's start: loads the seed file into the in-memory store and serves the
 * app's open APIs over HTTP on 127.0.0.1. Arguments: the seed file and the port (0: a free one).
 */
package kd.bos.host;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

public final class HostMain {

    private HostMain() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? args[0] : "stubs/resources/seed.json",
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("host serving on http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(String seedFile, int port) throws IOException {
        try (InputStream seed = new FileInputStream(seedFile)) {
            EntityStore.load(seed);
        }
        ApiGateway gateway = new ApiGateway();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = gateway.handle(exchange.getRequestURI().getPath(), body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }
}
