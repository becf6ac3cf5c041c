/*
 * Stand-in for the railway data server that the app's UI/AppUrl names (the /v2/... endpoints
 * with an /apikey/{key} suffix). The real server cannot be reached, so this small local HTTP
 * server answers the same paths. Every answer is computed from stubs/server/railway-data.json
 * (stations, classes, quotas, trains with stops, bookings, cancellations, reschedulings) and
 * from the Clock given to the constructor; nothing is stored per URL.
 */
package railwayserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Local HTTP server for the railway API; bound to the loopback address. */
public class RailwayServer {

    /** Data file, relative to the working directory (the project root under Maven). */
    public static final String DATA_FILE = "stubs/server/railway-data.json";

    private final int requestedPort;
    private final RailwayApi api;
    private HttpServer server;
    private ExecutorService executor;

    public RailwayServer(int port) {
        this(port, Clock.systemDefaultZone());
    }

    public RailwayServer(int port, Clock clock) {
        this(port, clock, Paths.get(DATA_FILE));
    }

    public RailwayServer(int port, Clock clock, Path dataFile) {
        this.requestedPort = port;
        this.api = new RailwayApi(RailwayData.load(dataFile), clock);
    }

    public synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot bind railway server to port " + requestedPort, e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "railway-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** The bound port once started (useful with port 0), else the requested port. */
    public synchronized int getPort() {
        return server != null ? server.getAddress().getPort() : requestedPort;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject body;
        try {
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
                status = 405;
                body = RailwayApi.code(405);
            } else {
                body = route(ex.getRequestURI().getPath());
                if (body == null) {
                    status = 404;
                    body = RailwayApi.code(404);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            body = RailwayApi.code(500);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Dispatches a path to the matching endpoint; null when no pattern matches. */
    private JsonObject route(String path) {
        List<String> v;
        if ((v = match(path, "pnr-status/pnr/*")) != null) return api.pnr(v.get(0));
        if ((v = match(path, "arrivals/station/*/hours/*")) != null) return api.arrivals(v.get(0), v.get(1));
        if ((v = match(path, "live/train/*/date/*")) != null) return api.live(v.get(0), v.get(1));
        if ((v = match(path, "route/train/*")) != null) return api.route(v.get(0));
        if ((v = match(path, "between/source/*/dest/*/date/*")) != null) {
            return api.between(v.get(0), v.get(1), v.get(2));
        }
        if ((v = match(path, "check-seat/train/*/source/*/dest/*/date/*/pref/*/quota/*")) != null) {
            return api.checkSeat(v.get(0), v.get(1), v.get(2), v.get(3), v.get(4), v.get(5));
        }
        if ((v = match(path, "cancelled/date/*")) != null) return api.cancelled(v.get(0));
        if ((v = match(path, "rescheduled/date/*")) != null) return api.rescheduled(v.get(0));
        return null;
    }

    /**
     * Matches "/v2/" + pattern + "/apikey/{key}" ("*" = one non-empty segment; the key is not
     * checked and may be empty). Returns the values of the "*" segments, or null.
     */
    private static List<String> match(String path, String pattern) {
        String[] seg = path.split("/", -1);
        String[] pat = ("/v2/" + pattern + "/apikey").split("/", -1);
        // path is pattern followed by an optional key segment
        if (seg.length != pat.length && seg.length != pat.length + 1) return null;
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < pat.length; i++) {
            if ("*".equals(pat[i])) {
                if (seg[i].isEmpty()) return null;
                values.add(seg[i]);
            } else if (!pat[i].equals(seg[i])) {
                return null;
            }
        }
        return values;
    }
}
