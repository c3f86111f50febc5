/*
 * Keeps one host HTTP server for the whole test JVM in a static field, started on the first reset,
 * and reloads the store from the seed file on every reset. postText sends a POST to the loopback
 * address at the server's bound port and returns the raw body; post parses that body with the
 * host's Jackson mapper. reset must run before any post, because server stays null until then.
 */
package kd.hrmp.hrpi.mservice;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;

import kd.bos.host.EntityStore;
import kd.bos.host.HostMain;
import kd.bos.openapi.common.util.JacksonUtil;

/**
 * Starts the stand-in host as the README does (seed file, a free loopback port) and posts to it.
 */
public final class HostTestSupport {

    /**
     * The path is relative to the working directory, so the tests have to run from the project
     * root.
     */
    private static final String SEED = "stubs/resources/seed.json";
    private static HttpServer server;

    private HostTestSupport() {
    }

    /** Starts the host once, and gives every test the seed data afresh. */
    public static void reset() {
        try {
            if (server == null) {
                // Port 0 lets the operating system pick a free port; each post reads the bound
                // port from server.getAddress().
                server = HostMain.start(SEED, 0);
            }
            // The seed is reloaded on every call, so rows written by an earlier test are replaced.
            try (InputStream seed = new FileInputStream(SEED)) {
                EntityStore.load(seed);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JsonNode post(String path, String body) {
        try {
            return JacksonUtil.MAPPER.readTree(postText(path, body));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The answer's text as the host sends it. */
    public static String postText(String path, String body) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getAddress().getPort() + path))
                    .POST(HttpRequest.BodyPublishers.ofString(body)).build();
            return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, so the caller's thread still sees the
            // interrupt.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
