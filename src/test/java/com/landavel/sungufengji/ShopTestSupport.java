package com.landavel.sungufengji;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import shopserver.ShopServer;

/**
 * The shop-server stand-in for tests: one server per JVM on a fixed port, answering from a data folder that
 * each test fills with the answers it needs. The port is fixed because ServiceUrlManager reads its base URL once.
 */
public final class ShopTestSupport {
    private static ShopServer server;

    private ShopTestSupport() {
    }

    /** Starts (or takes over) the server, empties its data folder, forgets earlier requests. */
    public static synchronized ShopServer server() {
        try {
            Path data = Paths.get(System.getProperty("java.io.tmpdir"), "shop-test-data-" + ProcessHandle.current().pid());
            if (server == null) {
                // a server started in another Robolectric sandbox holds the port: stop it first
                Object previous = System.getProperties().get("shop.server.closer");
                if (previous instanceof Closeable) {
                    ((Closeable) previous).close();
                }
                String url = System.getProperty("shop.server.url");
                int port = url == null ? 0 : URI.create(url).getPort();
                server = new ShopServer(data, port);
                System.setProperty("shop.server.url", server.baseUrl());
                ShopServer started = server;
                System.getProperties().put("shop.server.closer", (Closeable) started::stop);
            }
            if (Files.exists(data)) {
                try (Stream<Path> s = Files.walk(data)) {
                    for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                        Files.delete(p);
                    }
                }
            }
            Files.createDirectories(data);
            server.forgetRequests();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answer of an endpoint such as "app/user/mobile_login" (a JSON text; ' stands for "). */
    public static void answer(String endpoint, String json) {
        try {
            Path data = Paths.get(System.getProperty("java.io.tmpdir"), "shop-test-data-" + ProcessHandle.current().pid());
            Path file = data.resolve(endpoint + ".json");
            Files.createDirectories(file.getParent());
            Files.write(file, json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from the server's thread). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached; requests: " + server.requests());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the n-th request to an endpoint and lets the app handle its answer. */
    public static ShopServer.Request awaitRequest(String endpoint, int n) {
        await(() -> server.requests(endpoint).size() >= n);
        idle(300);
        List<ShopServer.Request> r = server.requests(endpoint);
        return r.get(n - 1);
    }

    public static ShopServer.Request awaitRequest(String endpoint) {
        return awaitRequest(endpoint, 1);
    }

    /** Runs the main looper for a while. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
