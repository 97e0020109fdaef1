/*
 * Starts a JDK HttpServer on the loopback address with an OS-chosen port and answers every path
 * from the bodies map first, then from a file under ROOT, else with 404, recording each requested
 * path in arrival order. The constructor points AppConfig.serverAddress at the bound port and
 * reruns AppConfig.loadConfig, so it must run before the code that fetches; tests call stop
 * afterwards. idleUntil pumps Robolectric's main looper while polling a condition, and offline
 * clears the active network through the ConnectivityManager shadow.
 */
package talvato.videostorystutas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppConfig;

/**
 * Serves the video-server stand-in's files (stubs/server) on 127.0.0.1, with bodies a test may
 * put in place of a file or break off, and points AppConfig's server setting at it.
 */
class TestServer {

    /**
     * Resolved against the working directory, so a request for "/trending.json" reads
     * stubs/server/trending.json.
     */
    static final File ROOT = new File("stubs/server");

    final Map<String, String> bodies = new HashMap<>();
    final List<String> requests = new ArrayList<>();
    /** Paths whose next answer breaks off halfway. */
    final Set<String> cut = new HashSet<>();
    private final HttpServer server;

    TestServer() throws IOException {
        // Port 0 lets the OS pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            synchronized (requests) {
                requests.add(path);
            }
            File file = new File(ROOT, path);
            byte[] body = bodies.containsKey(path) ? bodies.get(path).getBytes("UTF-8")
                    : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            // remove returns true only if the path was listed, so each entry breaks one answer; a
            // 404 path never reaches the remove and keeps its entry.
            if (body != null && cut.remove(path)) {
                // No length, half the body, then the connection drops.
                exchange.sendResponseHeaders(200, 0);
                // Integer division sends the first half, e.g. 5 of a 10-byte body, or 3 of 7.
                exchange.getResponseBody().write(body, 0, body.length / 2);
                exchange.getResponseBody().flush();
                throw new IOException("cut");
            }
            // A length of -1 sends no body for the 404, while a positive length fixes
            // Content-Length to the whole body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        AppConfig.serverAddress = "http://127.0.0.1:" + server.getAddress().getPort();
        AppConfig.loadConfig();
    }

    void stop() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass, so a condition that already holds returns at
        // once; 1000 passes of 10 ms give the ten seconds.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }
}
