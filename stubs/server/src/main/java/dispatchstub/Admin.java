package dispatchstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the company's dispatch server: its admin surface over HTTP, for a run from the
 * command line. GET or POST /admin/&lt;action&gt; with query or form parameters; each action calls the
 * DispatchServer method of the same job and answers JSON. Actions: ports, state, company, driver,
 * shop, order, assign, offer, cancel, message, system_message, notice, chat, shutdown, app_version,
 * money, video, set.
 */
final class Admin implements HttpHandler {
    private static final Gson GSON = new Gson();
    private final DispatchServer srv;

    Admin(DispatchServer srv) { this.srv = srv; }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        int status = 200;
        JsonElement out;
        try {
            out = run(ex.getRequestURI().getPath().substring("/admin/".length()), p);
        } catch (RuntimeException e) {
            status = 400;
            out = RestApi.obj("error_msg", String.valueOf(e.getMessage()));
        }
        byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private JsonElement run(String action, Map<String, String> p) {
        Store store = srv.store;
        return switch (action) {
            case "ports" -> srv.portsJson();
            case "state" -> state();
            case "company" -> RestApi.obj("company_id", srv.addCompany(req(p, "name"), p.getOrDefault("tel", ""), num(p, "level1_id")));
            case "driver" -> RestApi.obj("driver_id", srv.addDriver(num(p, "company_id"), req(p, "name"), req(p, "mobile")));
            case "shop" -> RestApi.obj("shop_id", srv.addShop(num(p, "company_id"), req(p, "name"), p.getOrDefault("tel", ""),
                    p.getOrDefault("address", ""), dbl(p, "x"), dbl(p, "y")));
            case "order" -> RestApi.obj("order_id", srv.createOrder(num(p, "shop_id"), req(p, "customer_name"),
                    p.getOrDefault("customer_tel", ""), req(p, "address"), dbl(p, "x"), dbl(p, "y"),
                    num(p, "customer_cost"), num(p, "shop_cost")));
            case "assign" -> done(srv.assignOrder(num(p, "order_id"), num(p, "driver_id")));
            case "offer" -> done(srv.offerOrder(num(p, "order_id"), num(p, "driver_id")));
            case "cancel" -> done(srv.cancelOrder(num(p, "order_id")));
            case "message" -> RestApi.obj("nid", srv.postMessage(num(p, "driver_id"), "shop".equals(p.get("from")),
                    num(p, "sender_id"), p.getOrDefault("head", ""), req(p, "body")));
            case "system_message" -> RestApi.obj("nid", srv.postSystemMessage(num(p, "driver_id"), req(p, "head"),
                    p.getOrDefault("body", ""), num(p, "job_type")));
            case "notice" -> RestApi.obj("nid", srv.postNotice(num(p, "company_id"), req(p, "head"), p.getOrDefault("body", "")));
            case "chat" -> RestApi.obj("nid", srv.postChat(num(p, "company_id"), req(p, "text")));
            case "shutdown" -> done(srv.shutdownDriver(num(p, "driver_id"), p.getOrDefault("head", ""), p.getOrDefault("body", "")));
            case "app_version" -> {
                synchronized (store) {
                    store.appVersion = num(p, "version");
                    store.allowLowVersion = num(p, "allow_low");
                    store.appDownUrl = p.getOrDefault("down_url", "");
                    store.appDownFileName = p.getOrDefault("down_file_name", "");
                }
                yield done(true);
            }
            case "money" -> {
                synchronized (store) {
                    Store.Driver d = store.driver(num(p, "driver_id"));
                    if (d == null) throw new IllegalArgumentException("no driver");
                    srv.money(d, "point".equals(p.get("kind")), num(p, "amount"), p.getOrDefault("memo", "관리자 충전"), 0);
                    yield RestApi.obj("call_money", d.callMoney, "point_money", d.pointMoney);
                }
            }
            case "video" -> {
                srv.addVideo(req(p, "title"), req(p, "video_url"));
                yield done(true);
            }
            case "set" -> set(p);
            default -> throw new IllegalArgumentException("unknown admin action " + action);
        };
    }

    private JsonObject state() {
        synchronized (srv.store) {
            Store s = srv.store;
            JsonObject j = srv.portsJson();
            j.add("companies", GSON.toJsonTree(s.companies.values()));
            j.add("shops", GSON.toJsonTree(s.shops.values()));
            JsonArray drivers = new JsonArray();
            for (Store.Driver d : s.drivers.values()) {
                JsonObject o = GSON.toJsonTree(d).getAsJsonObject();
                o.addProperty("sync_online", srv.sync.online(d.id));
                o.addProperty("real_online", srv.real.online(d.id));
                drivers.add(o);
            }
            j.add("drivers", drivers);
            j.add("orders", GSON.toJsonTree(s.orders.values()));
            j.add("messages", GSON.toJsonTree(s.messages));
            j.add("notices", GSON.toJsonTree(s.notices));
            j.add("chats", GSON.toJsonTree(s.chats));
            j.add("pays", GSON.toJsonTree(s.pays));
            j.add("reports", GSON.toJsonTree(s.reports));
            return j;
        }
    }

    /**
     * Sets public fields of one company (company=id), driver (driver=id) or order (order=id) by
     * their Java names, e.g. set?company=1&amp;orderDelaySec=10&amp;driverConfigFlag=512.
     */
    private JsonObject set(Map<String, String> p) {
        synchronized (srv.store) {
            String which = p.containsKey("company") ? "company" : p.containsKey("driver") ? "driver" : "order";
            Object target = switch (which) {
                case "company" -> srv.store.company(num(p, which));
                case "driver" -> srv.store.driver(num(p, which));
                default -> srv.store.order(num(p, which));
            };
            if (target == null) throw new IllegalArgumentException("no such " + which);
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (e.getKey().equals(which)) continue;
                try {
                    java.lang.reflect.Field f = target.getClass().getField(e.getKey());
                    Class<?> t = f.getType();
                    String v = e.getValue();
                    f.set(target, t == int.class ? Integer.valueOf(v) : t == long.class ? Long.valueOf(v) : t == double.class ? Double.valueOf(v)
                            : t == boolean.class ? Boolean.valueOf(v) : v);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalArgumentException("no field " + e.getKey());
                }
            }
            return GSON.toJsonTree(target).getAsJsonObject();
        }
    }

    private static JsonObject done(boolean ok) {
        if (!ok) throw new IllegalArgumentException("refused: no such order/driver, or the order's state does not allow it");
        return RestApi.obj("ok", true);
    }

    private static String req(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.isBlank()) throw new IllegalArgumentException("missing " + k);
        return v;
    }

    private static int num(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null || v.isBlank() ? 0 : Integer.parseInt(v.trim());
    }

    private static double dbl(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null || v.isBlank() ? 0 : Double.parseDouble(v.trim());
    }

    private static void parse(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
