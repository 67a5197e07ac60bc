/*
 * Cloud stand-in: a small working replacement for the app's cloud server, written from the app's
 * own callers (its repositories and models), not the real server. This file: the HTTP side (JDK
 * com.sun.net.httpserver), routing, token check, the {retCode, msg, result} envelope, and the
 * public API: start(port), url(), stop(), main(port).
 *
 * The app calls url() + "/ami/" + path. State lives in memory, seeded from stubs/cloud/seed.json
 * (or the file named by -Dcloud.seed / CLOUD_SEED). Tokens come from auth/V3/login and travel in
 * the Authorization header. A missing or unknown one gets retCode AMI-00001, on which the app logs in
 * again by itself; a token of a user whose password has since changed gets AMI-80002, on which the
 * app logs out.
 */
package com.zenrelia.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudStandIn {
    static final String SUCCESS = "AMI-00000";
    private static final String SEED = "stubs/cloud/seed.json";

    /** An endpoint: computes the result from the call, or throws ApiError. */
    interface Endpoint {
        JsonElement handle(Call call) throws ApiError;
    }

    private record Route(String method, String path, boolean prefix, boolean open, Endpoint endpoint) {
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final HttpServer server;
    private final ExecutorService executor;
    private final boolean log = Boolean.getBoolean("cloud.log");

    private CloudStandIn(Store store, int port) throws IOException {
        this.store = store;
        AccountApi account = new AccountApi(store);
        ArchiveApi archive = new ArchiveApi(store);
        WorkOrderApi workOrder = new WorkOrderApi(store);
        WarehouseApi warehouse = new WarehouseApi(store);

        open("POST", "auth/V3/login", account::login);
        route("POST", "auth/V3/change", account::changePassword);
        route("PUT", "system/user/profile", account::updateProfile);
        open("GET", "archives/V1/app/getVersion", account::latestVersion);

        prefix("GET", "archives/V1/bizdicts/", archive::dictionary);
        route("GET", "archives/V1/metertypeselection", archive::meterTypes);
        route("GET", "archives/V1/dcutypeselection", archive::dcuTypes);
        route("GET", "fdm/V1/workOrder/labor", archive::labor);
        route("GET", "fdm/V1/workOrder/picDef", archive::pictureDefines);
        prefix("GET", "archives/V1/organization/tree/", archive::organizationTree);
        route("POST", "archives/V1/customer/addConsumer", archive::addConsumer);
        route("GET", "archives/V1/customer/getConsumerInfo", archive::consumers);

        route("GET", "fdm/V1/survey/workOrder/download", call -> workOrder.download(call, "survey"));
        route("GET", "fdm/V1/installation/workOrder/downloadByTeam", call -> workOrder.download(call, "installation"));
        route("GET", "fdm/V1/installation/workOrder/downloadDCUByTeam", call -> workOrder.download(call, "dcu"));
        route("POST", "fdm/V1/workOrder/downloadConfirm", workOrder::confirm);
        route("POST", "fdm/V1/survey/workOrder/upload", call -> workOrder.upload(call, "survey"));
        route("POST", "fdm/V1/installation/workOrder/upload", call -> workOrder.upload(call, "installation"));
        route("POST", "fdm/V1/installation/workOrder/uploadDCU", call -> workOrder.upload(call, "dcu"));
        route("GET", "fdm/V1/survey/workOrder", workOrder::latestSurvey);
        route("GET", "fdm/V1/workOrder/statistics", workOrder::statistics);
        route("GET", "fdm/V1/workOrder/materials", workOrder::materials);
        route("GET", "fdm/V1/DCU/install/getTransformers", workOrder::transformer);
        route("GET", "fdm/V1/warehouse/querySealAndSim", workOrder::sealAndSim);

        route("GET", "fdm/V1/warehouse/getBarCodeDetail", warehouse::barCodeDetail);
        route("GET", "fdm/V1/warehouse/getOtherAssetDef", warehouse::otherAssetDefinitions);
        route("POST", "fdm/V1/warehouse/bound", warehouse::bound);
        route("GET", "fdm/V1/downloadWarehouse", warehouse::downloadInbound);
        route("POST", "fdm/V1/deleteWarehouse", warehouse::delete);
        route("GET", "fdm/V1/warehousemanagement/getWarehouseTreeAppUser", warehouse::tree);
        prefix("GET", "fdm/V1/warehousemanagement/queryWarehouseByAppUser/", warehouse::ofUser);
        route("GET", "fdm/V1/warehouse/statistic", warehouse::statistic);
        route("GET", "fdm/V1/inventoryManagement/detailsQuery", warehouse::inventory);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "cloud-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts on the port (0 picks a free one) with the default seed file. */
    public static CloudStandIn start(int port) {
        return start(port, seedFile());
    }

    public static CloudStandIn start(int port, Path seedFile) {
        try {
            return new CloudStandIn(Store.load(seedFile), port);
        } catch (IOException e) {
            throw new IllegalStateException("Cloud stand-in failed to start: " + e.getMessage(), e);
        }
    }

    /** The server address the app stores, e.g. "http://127.0.0.1:18088". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Back office: rejects a stored order so that the team downloads it again as rejected. */
    public void rejectWorkOrder(String workId, String reason) {
        synchronized (store) {
            Store.WorkOrder order = store.workOrder(workId);
            if (order == null) {
                throw new IllegalArgumentException("No work order " + workId);
            }
            order.order.addProperty("status", Store.ORDER_REJECTED);
            order.order.addProperty("rejectReason", reason);
            order.downloadedBy = null;
        }
    }

    /** Back office: voids an order so that the team's next voided download removes it. */
    public void voidWorkOrder(String workId) {
        synchronized (store) {
            Store.WorkOrder order = store.workOrder(workId);
            if (order == null) {
                throw new IllegalArgumentException("No work order " + workId);
            }
            order.voided = true;
        }
    }

    /** Runs alone: args[0] is the port (default 18088), args[1] an optional seed file. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18088;
        Path seed = args.length > 1 ? Path.of(args[1]) : seedFile();
        System.setProperty("cloud.log", System.getProperty("cloud.log", "true"));
        CloudStandIn cloud = start(port, seed);
        Runtime.getRuntime().addShutdownHook(new Thread(cloud::stop));
        System.out.println("Cloud stand-in at " + cloud.url() + " (seed " + seed.toAbsolutePath() + ")");
        synchronized (cloud.store) {
            for (Store.User user : cloud.store.users.values()) {
                System.out.printf("  account %s, password %s, role %s%n", user.userNo, user.password, user.role);
            }
        }
    }

    /** -Dcloud.seed, then CLOUD_SEED, then stubs/cloud/seed.json in the working folder or above it. */
    static Path seedFile() {
        String named = System.getProperty("cloud.seed", System.getenv("CLOUD_SEED"));
        if (named != null && !named.isEmpty()) {
            return Path.of(named);
        }
        Path dir = Path.of("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve(SEED);
            if (Files.isRegularFile(candidate)) {
                return candidate;
            }
            dir = dir.getParent();
        }
        return Path.of(SEED);
    }

    private void route(String method, String path, Endpoint endpoint) {
        routes.add(new Route(method, path, false, false, endpoint));
    }

    private void open(String method, String path, Endpoint endpoint) {
        routes.add(new Route(method, path, false, true, endpoint));
    }

    private void prefix(String method, String path, Endpoint endpoint) {
        routes.add(new Route(method, path, true, false, endpoint));
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String fullPath = normalize(exchange.getRequestURI().getPath());
            String body = readBody(exchange.getRequestBody());
            if (log) {
                System.err.printf("cloud: %s /%s%s%n", method, fullPath,
                        exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
            }
            if (fullPath.isEmpty() || fullPath.equals("ami")) {
                // A plain reachability check on the server address.
                send(exchange, 200, "application/json", envelope(SUCCESS, "cloud stand-in", null), method);
                return;
            }
            if (!fullPath.startsWith("ami/")) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8), method);
                return;
            }
            String path = fullPath.substring("ami/".length());
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if ("GET".equals(method) && path.equals("archives/V1/app/download")) {
                download(exchange, query);
                return;
            }
            Route route = find(method, path);
            if (route == null) {
                boolean known = routes.stream().anyMatch(r -> r.prefix ? path.startsWith(r.path) : path.equals(r.path));
                send(exchange, known ? 405 : 404, "text/plain",
                        (known ? "Method not allowed" : "Not found").getBytes(StandardCharsets.UTF_8), method);
                return;
            }
            send(exchange, 200, "application/json;charset=UTF-8", answer(exchange, route, method, path, query, body), method);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), "GET");
        } finally {
            exchange.close();
        }
    }

    private byte[] answer(HttpExchange exchange, Route route, String method, String path, Map<String, String> query, String body) {
        String lang = language(exchange.getRequestHeaders().getFirst("Accept-Language"));
        synchronized (store) {
            Store.User user = null;
            if (!route.open) {
                Store.Session session = store.session(token(exchange.getRequestHeaders().getFirst("Authorization")));
                if (session == null) {
                    return envelope(ApiError.NOT_SIGNED_IN, "Token is missing or unknown; please log in", null);
                }
                user = store.users.get(session.userNo());
                if (!user.password.equals(session.password())) {
                    return envelope(ApiError.TOKEN_INVALID, "The password has changed; please log in again", null);
                }
            }
            try {
                JsonElement result = route.endpoint.handle(new Call(method, path, query, body, user, lang));
                return envelope(SUCCESS, "success", result);
            } catch (ApiError e) {
                return envelope(e.retCode, e.getMessage(), e.result);
            }
        }
    }

    private Route find(String method, String path) {
        for (Route route : routes) {
            if (route.method.equals(method) && (route.prefix ? path.startsWith(route.path) && path.length() > route.path.length() : path.equals(route.path))) {
                return route;
            }
        }
        return null;
    }

    /** The update package: some bytes named after the product and version asked for. */
    private void download(HttpExchange exchange, Map<String, String> query) throws IOException {
        String product = query.get("product");
        String version = query.get("version");
        boolean known;
        synchronized (store) {
            known = AccountApi.hasVersion(store, product, version);
        }
        if (!known) {
            send(exchange, 404, "text/plain", "No such package".getBytes(StandardCharsets.UTF_8), "GET");
            return;
        }
        String name = product + "." + version + ".apk";
        exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + name + "\"");
        byte[] bytes = ("Stand-in update package " + name + "\n").repeat(64).getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, "application/vnd.android.package-archive", bytes, exchange.getRequestMethod());
    }

    private byte[] envelope(String retCode, String msg, JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", retCode);
        answer.addProperty("msg", msg);
        if (result != null && !result.isJsonNull()) {
            answer.add("result", result);
        }
        return gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, String method) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equalsIgnoreCase(method)) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** "/ami//system/user/profile/" becomes "ami/system/user/profile". */
    static String normalize(String path) {
        String collapsed = path == null ? "" : path.replaceAll("/+", "/");
        if (collapsed.startsWith("/")) {
            collapsed = collapsed.substring(1);
        }
        if (collapsed.endsWith("/")) {
            collapsed = collapsed.substring(0, collapsed.length() - 1);
        }
        return collapsed;
    }

    /** Accepts "a=1&b=2" and the app's "&consNo=C1"; values are URL-decoded. */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The token as sent by the app; a "Bearer " prefix is accepted too. */
    private static String token(String header) {
        if (header == null || header.isBlank()) {
            return null;
        }
        String token = header.trim();
        return token.regionMatches(true, 0, "Bearer ", 0, 7) ? token.substring(7).trim() : token;
    }

    /** "ru-RU", "ru" -> "ru"; everything else -> "en". */
    static String language(String header) {
        return header != null && header.trim().toLowerCase(Locale.ROOT).startsWith("ru") ? "ru" : "en";
    }
}
