package dispatchstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the company's dispatch server: its REST side. /rest/where and /rest/brand answer the
 * bootstrap; /rest/w_da/*.aspx and /rest/w_ca/*.aspx run the procedure named by the __pr header for
 * the driver whose login key is __lk (a Base64 mobile number when __et is "1", before login);
 * /upload/... and the image procedures keep uploaded pictures; /rest/recommendation_video lists the
 * recommended safety videos. Write procedures answer
 * ProcedureResult {ret_cd, ret_msg, ret_val, ret_key, ret_str}; a refused call answers HTTP 4xx with
 * {"error_msg": ...}.
 */
final class RestApi implements HttpHandler {
    private static final Gson GSON = new Gson();

    private final DispatchServer srv;
    private final Store store;
    private final Map<String, Proc> procs = new HashMap<>();

    /** A refused request: its HTTP status and message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** The caller (null before login), the query and form parameters, the raw body and headers. */
    static final class Req {
        Store.Driver d;
        final Map<String, String> p = new LinkedHashMap<>();
        byte[] body = new byte[0];
        HttpExchange ex;

        String s(String k) { return p.getOrDefault(k, ""); }

        long l(String k) {
            try {
                return Math.round(Double.parseDouble(s(k).trim()));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k) { return (int) l(k); }

        double d(String k) {
            try {
                return Double.parseDouble(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String header(String k) {
            String v = ex.getRequestHeaders().getFirst(k);
            return v == null ? "" : v;
        }
    }

    interface Proc {
        JsonElement run(Req r);
    }

    RestApi(DispatchServer srv) {
        this.srv = srv;
        this.store = srv.store;
        login();
        orders();
        driver();
        messages();
        payments();
    }

    // ------------------------------------------------------------------ HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            Req r = new Req();
            r.ex = ex;
            query(ex.getRequestURI().getRawQuery(), r.p);
            r.body = ex.getRequestBody().readAllBytes();
            String type = r.header("Content-Type");
            if (type.contains("x-www-form-urlencoded")) query(new String(r.body, StandardCharsets.UTF_8), r.p);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
                return;
            }
            synchronized (store) {
                out = route(path, r);
            }
        } catch (Fail f) {
            status = f.status;
            out = obj("error_msg", f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = obj("error_msg", String.valueOf(e));
        }
        byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private JsonElement route(String path, Req r) {
        if (path.equals("/rest/where")) {
            if (!store.appKey.equals(r.s("uak"))) throw new Fail(403, "등록되지 않은 앱입니다.");
            String root = "http://" + DispatchServer.HOST + ":" + srv.restPort();
            return obj("b_name", store.brandName, "b_rest", store.giveRestAddress ? root + "/rest" : null, "b_files", root, "b_third", root,
                    "b_copy", "", "b_notify", "", "is_dev_mode", 0);
        }
        if (path.equals("/rest/recommendation_video")) return GSON.toJsonTree(store.videos);
        if (path.equals("/rest/brand")) return obj("brand_code", r.s("ubc"), "brand_name", store.brandName, "app_key", store.appKey);
        if (path.startsWith("/upload/")) return upload(r, path);
        if (path.endsWith("/map/WebMapSearchAPIV2.aspx") || path.endsWith("/w_da/WebMapSearchAPI.aspx")) {
            r.d = key(r.header("__lk"));
            return mapSearch(r);
        }
        if (!path.startsWith("/rest/w_da/") && !path.startsWith("/rest/w_ca/")) throw new Fail(404, "없는 주소입니다: " + path);
        String name = r.header("__pr");
        Proc proc = procs.get(name);
        if (proc == null) throw new Fail(404, "없는 프로시저입니다: " + name);
        boolean beforeLogin = "1".equals(r.header("__et"))
                && (name.equals("Company_List") || name.equals("Driver_Login4"));
        if (!beforeLogin && !name.equals("Application_InfoGet2") && !name.equals("Driver_LoginInfo3")) r.d = key(r.header("__lk"));
        return proc.run(r);
    }

    private Store.Driver key(String lk) {
        Store.Driver d = store.byKey(lk);
        if (d == null) throw new Fail(401, "로그인 정보가 맞지 않습니다. 다시 로그인해 주세요.");
        return d;
    }

    private void file(HttpExchange ex, String name) throws IOException {
        Store.Upload u;
        synchronized (store) {
            u = store.uploads.get(name);
        }
        if (u == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, u.data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(u.data);
        }
    }

    private static void query(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number n) j.addProperty((String) kv[i], n);
            else if (v instanceof Boolean b) j.addProperty((String) kv[i], b);
            else if (v instanceof JsonElement e) j.add((String) kv[i], e);
            else j.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
        }
        return j;
    }

    static JsonObject list(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return obj("list", a);
    }

    static JsonObject result(int cd, String msg, long key, long val) {
        return obj("ret_cd", cd, "ret_msg", msg, "ret_key", key, "ret_val", val, "ret_str", "", "new_state_cd", 0);
    }

    static JsonObject ok(long key, long val) { return result(1, "", key, val); }

    static JsonObject refuse(String msg) { return result(0, msg, 0, 0); }

    private void on(String name, Proc p) { procs.put(name, p); }

    /** Every name the order JSON of the app's two order models and the order detail read. */
    JsonObject orderJson(Store.Order o) {
        JsonObject j = GSON.toJsonTree(o).getAsJsonObject();
        j.addProperty("dpt_locate_x", o.dpt_locate_crypt_x);
        j.addProperty("dpt_locate_y", o.dpt_locate_crypt_y);
        j.addProperty("arv_locate_x", o.arv_locate_crypt_x);
        j.addProperty("arv_locate_y", o.arv_locate_crypt_y);
        j.addProperty("locate_distance", o.order_distance);
        j.addProperty("company_level_1_id", o.company_company_level_1_id);
        j.addProperty("company_level_2_id", o.company_company_level_2_id);
        j.addProperty("customer_pay_remain_amount", store.remain(o));
        j.addProperty("req_time", Store.dateTime(o.date_2_ticks_sec));
        j.addProperty("baecha_time", Store.dateTime(o.date_4_ticks_sec));
        j.addProperty("pickup_time", Store.dateTime(o.date_5_ticks_sec));
        j.addProperty("done_time", Store.dateTime(o.date_6_ticks_sec));
        j.addProperty("date_5_plan_time", Store.dateTime(o.pick_up_plan_time_tick));
        j.addProperty("order_proc_report_info", lastReport(o, 1));
        j.addProperty("accident_memo", lastReport(o, 2));
        return j;
    }

    /** The text of the order's latest report of a kind (1 memo, 2 accident), or "". */
    private String lastReport(Store.Order o, int kind) {
        String text = "";
        for (Store.Report p : store.reports) if (p.orderId == o.order_id && p.typeCd == kind) text = p.text;
        return text;
    }

    private Store.Order ownOrVisible(Req r) {
        Store.Order o = store.order(r.l("order_id"));
        if (o == null || !(store.visible(r.d, o.company_id, o.state_cd, o.driver_id) || o.driver_id == r.d.id)) {
            throw new Fail(404, "없는 주문입니다.");
        }
        return o;
    }

    private Store.Order own(Req r) {
        Store.Order o = ownOrVisible(r);
        if (o.driver_id != r.d.id) throw new Fail(403, "배차된 주문이 아닙니다.");
        return o;
    }

    private static int yyyymmdd(long sec) { return Integer.parseInt(Store.date(sec, "yyyyMMdd")); }

    private static boolean inRange(Req r, long sec) {
        if (sec <= 0) return false;
        int day = yyyymmdd(sec);
        int from = r.i("search_df");
        int to = r.i("search_dt");
        return (from <= 0 || day >= from) && (to <= 0 || day <= to);
    }

    // ------------------------------------------------------------------ login

    private void login() {
        on("Application_InfoGet2", r -> obj("app_version", store.appVersion, "down_url", store.appDownUrl,
                "down_file_name", store.appDownFileName, "update_msg", "", "is_allow_low_version", store.allowLowVersion, "is_open", 0));
        on("Company_List", r -> {
            List<Integer> ids = new ArrayList<>();
            if (r.d == null) {
                String mobile = mobile(r.header("__lk"));
                for (Store.Driver d : store.drivers.values()) if (!mobile.isEmpty() && d.mobile.equals(mobile)) ids.add(d.companyId);
            } else {
                ids = store.callCompanies(r.d);
            }
            List<JsonObject> items = new ArrayList<>();
            for (int id : ids) {
                Store.Company c = store.company(id);
                items.add(obj("company_level_1_id", c.level1Id, "company_level_1_name", c.level1Name, "company_id", c.id,
                        "company_name", c.name, "company_num", c.num, "share_config_flag", c.shareConfigFlag,
                        "order_click_lock_sec", c.orderClickLockSec));
            }
            return list(items);
        });
        on("Driver_Login4", r -> {
            String mobile = mobile(r.header("__lk"));
            Store.Driver d = null;
            for (Store.Driver x : store.drivers.values()) {
                if (x.mobile.equals(mobile) && x.companyId == r.i("company_id")) d = x;
            }
            if (d == null) return obj("login_key", "", "result_msg", "등록되지 않은 기사입니다. [" + mobile + "]");
            if (r.i("is_emulator") == 1 && store.company(d.companyId).denyEmulator) {
                return obj("login_key", "", "result_msg", "에뮬레이터에서는 로그인할 수 없습니다.");
            }
            d.loginKey = UUID.randomUUID().toString().replace("-", "");
            return loginJson(d);
        });
        on("Driver_LoginInfo3", r -> {
            Store.Driver d = store.byKey(r.header("__lk"));
            if (d == null || (r.i("driver_id") != 0 && r.i("driver_id") != d.id)) {
                return obj("login_key", "", "error_login_key", "empty_login_key", "result_msg", "로그인 정보가 없습니다.");
            }
            return loginJson(d);
        });
        on("Driver_AppConfig", r -> list(store.emulatorPackages.stream().map(p -> obj("package_name", p)).toList()));
        on("DriverSafety_ObjLoad3", r -> {
            String at = r.d.safetyCheckedAt;
            int expired = at != null && java.time.LocalDate.parse(at).plusDays(store.safetyValidDays)
                    .isBefore(java.time.LocalDate.now()) ? 1 : 0;
            return obj("bike_checked_at", at, "bike_checked_expired", expired, "rule_checked_at", at, "rule_checked_expired", expired);
        });
        on("DriverSafety_ObjSave", r -> {
            if (r.s("license_num").isBlank() || r.i("training_date") <= 0) return refuse("면허번호와 교육일을 입력해 주세요.");
            r.d.licenseNum = r.s("license_num");
            r.d.safetyCheckedAt = Store.date(Store.now(), "yyyy-MM-dd");
            return ok(r.d.id, 1);
        });
        on("DriverSafety_ImageSave", r -> upload(r, "/upload/driver_safety_health"));
        on("DriverDeliveryLocateArea_List", r -> list(store.areas.stream().filter(a -> a.driverId == r.d.id)
                .map(a -> obj("nid", a.nid, "arv_area_name", a.name, "arv_area_polygon_string", a.polygon, "arv_area_info_flag", a.flag))
                .toList()));
        on("DriverDeliveryLocateArea_ObjAdd", r -> {
            if (r.s("arv_area_polygon_string").isBlank()) return refuse("지역을 그려 주세요.");
            Store.Area a = store.areas.stream().filter(x -> x.nid == r.l("nid") && x.driverId == r.d.id).findFirst().orElse(null);
            if (a == null) {
                a = new Store.Area();
                a.nid = store.newNid();
                a.driverId = r.d.id;
                store.areas.add(a);
            }
            a.name = r.s("arv_area_name");
            a.polygon = r.s("arv_area_polygon_string");
            a.flag = r.i("arv_area_info_flag");
            return ok(a.nid, 1);
        });
        on("DriverDeliveryLocateArea_ObjDel", r -> store.areas.removeIf(a -> a.nid == r.l("nid") && a.driverId == r.d.id)
                ? ok(r.l("nid"), 1) : refuse("없는 지역입니다."));
        on("DriverDeliveryLocateArea_CopyFromOther", r -> {
            // src_object_type 0: the areas of the driver's company; otherwise those of a driver of it.
            boolean ofCompany = r.i("src_object_type") == 0;
            int srcId = r.i("src_object_id");
            Store.Driver src = ofCompany ? null : store.driver(srcId);
            if (ofCompany ? srcId != r.d.companyId : src == null || src.companyId != r.d.companyId) return refuse("복사할 기사가 없습니다.");
            int n = 0;
            for (Store.Area a : new ArrayList<>(store.areas)) {
                if (ofCompany ? a.driverId != 0 || a.companyId != srcId : a.driverId != srcId) continue;
                Store.Area c = new Store.Area();
                c.nid = store.newNid();
                c.driverId = r.d.id;
                c.name = a.name;
                c.polygon = a.polygon;
                c.flag = a.flag;
                store.areas.add(c);
                n++;
            }
            return n > 0 ? ok(srcId, n) : refuse("복사할 지역이 없습니다.");
        });
    }

    /** The mobile number in a pre-login __lk (Base64 of the number). */
    private static String mobile(String lk) {
        try {
            return DispatchServer.digits(new String(Base64.getMimeDecoder().decode(lk), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return DispatchServer.digits(lk);
        }
    }

    private JsonObject loginJson(Store.Driver d) {
        Store.Company c = store.company(d.companyId);
        return obj("login_key", d.loginKey, "encrypt_key", 0, "driver_key", d.id, "driver_name", d.name, "mobile_num", d.mobile,
                "sync_server_ip", DispatchServer.HOST, "sync_server_port", srv.syncPort(),
                "real_server_ip", DispatchServer.HOST, "real_server_port", srv.realPort(),
                "company_id", c.id, "company_lev1_id", c.level1Id, "company_name", c.name,
                "order_click_lock_sec", c.orderClickLockSec, "order_delay_sec", c.orderDelaySec,
                "company_driver_config_flag", c.driverConfigFlag, "company_shop_config_flag", c.shopConfigFlag,
                "company_driver_app_config_flag", c.driverAppConfigFlag, "driver_config_flag", d.configFlag,
                "company_config_flag", c.configFlag, "order_max_running_count", c.orderMaxRunningCount,
                "driver_attend", d.attend, "car_type_cd", d.carTypeCd, "company_van_setup_flag", c.vanSetupFlag,
                "company_level_1_config_extend_flag", c.level1ExtendFlag, "company_config_extend_flag", c.extendFlag, "use_payment_transfer", c.usePaymentTransfer,
                "locate_crypt_x", d.x, "locate_crypt_y", d.y, "result_msg", "", "error_login_key", "",
                "driver_order_click_sec_limit", d.clickSecLimit, "driver_order_click_count_limit", d.clickCountLimit,
                "driver_order_click_lock_limit", d.clickLockLimit, "driver_send_locate_event_delay_sec", d.locateEventDelaySec);
    }

    // ------------------------------------------------------------------ orders

    private void orders() {
        on("Order_List12", r -> {
            long since = 0;
            if (!r.s("recv_date_time").isBlank()) {
                try {
                    since = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(r.s("recv_date_time")).getTime() / 1000L;
                } catch (java.text.ParseException e) {
                    throw new Fail(400, "recv_date_time 형식이 맞지 않습니다.");
                }
            }
            List<JsonObject> items = new ArrayList<>();
            for (Store.Order o : store.orders.values()) {
                if (o.changedAt >= since && store.visible(r.d, o.company_id, o.state_cd, o.driver_id)) items.add(orderJson(o));
            }
            return list(items);
        });
        on("Order_ObjGet2", r -> orderJson(ownOrVisible(r)));
        on("Order_DetailGet", r -> orderJson(ownOrVisible(r)));
        on("Order_PastList", r -> list(store.orders.values().stream()
                .filter(o -> o.driver_id == r.d.id && (o.state_cd == 6 || o.state_cd == 7)
                        && inRange(r, o.state_cd == 6 ? o.date_6_ticks_sec : o.date_7_ticks_sec))
                .map(this::orderJson).toList()));
        on("Order_StateChange3", r -> {
            Store.Order o = store.order(r.l("order_id"));
            if (o == null) return refuse("없는 주문입니다.");
            locate(r.d, r.d("locate_crypt_x"), r.d("locate_crypt_y"));
            DispatchServer.Outcome out = srv.change(r.d, o, r.i("req_old_state_cd"), r.i("req_new_state_cd"), r.i("extra_data_int"));
            JsonObject j = result(out.result > 0 ? 1 : 0, out.msg, o.order_id, o.state_cd);
            j.addProperty("new_state_cd", o.state_cd);
            return j;
        });
        on("Order_MultiBaecha", r -> {
            int done = 0;
            String msg = "";
            for (int i = 1; i <= 10; i++) {
                Store.Order o = store.order(r.l(String.format("order_id_%02d", i)));
                if (o == null) continue;
                DispatchServer.Outcome out = srv.change(r.d, o, r.i("req_old_state_cd"), r.i("req_new_state_cd"), r.i("extra_data_int"));
                if (out.result > 0) done++;
                else if (msg.isEmpty()) msg = o.order_num + ": " + out.msg;
            }
            return result(done > 0 ? 1 : 0, msg, 0, done);
        });
        on("Order_RunningCancel2", r -> {
            Store.Order o = own(r);
            DispatchServer.Outcome out = srv.change(r.d, o, o.state_cd, 2, 0);
            return out.result > 0 ? ok(o.order_id, 2) : refuse(out.msg);
        });
        on("Driver_BaechaConfim", r -> {
            Store.Order o = own(r);
            o.driver_order_flag |= r.i("driver_order_flag");
            o.changedAt = Store.now();
            return ok(o.order_id, o.driver_order_flag);
        });
        on("Order_PlanDateObjSave", r -> {
            Store.Order o = own(r);
            if (r.i("plan_date_5") <= 0) return refuse("픽업 예정 시간을 골라 주세요.");
            o.pick_up_plan_time_tick = (int) (Store.now() + r.i("plan_date_5") * 60L);
            return edited(o);
        });
        on("Order_ArrivePickupPlace", r -> flag(r, 4, 0x2));
        on("Order_ApproachArrivePlace", r -> flag(r, 5, 0x4));
        on("Driver_LocateSet", r -> {
            Store.Order o = own(r);
            locate(r.d, r.d("locate_crypt_x"), r.d("locate_crypt_y"));
            return ok(o.order_id, 1);
        });
        on("Driver_LocateEventSet", r -> {
            locate(r.d, r.d("locate_crypt_x"), r.d("locate_crypt_y"));
            return ok(r.d.id, 1);
        });
        on("OrderProcessReport_ObjSave", r -> {
            Store.Order o = own(r);
            Store.Report p = new Store.Report();
            p.nid = store.newNid();
            p.orderId = o.order_id;
            p.driverId = r.d.id;
            p.typeCd = r.i("report_type_cd");
            p.flag = r.i("report_flag");
            p.x = r.d("report_locate_crypt_x");
            p.y = r.d("report_locate_crypt_y");
            p.text = p.typeCd == 2 ? "사고 접수 " + Store.dateTime(Store.now()) : r.s("report_text");
            p.regSec = Store.now();
            store.reports.add(p);
            JsonObject j = ok(p.nid, p.typeCd);
            j.addProperty("ret_str", p.text);
            return j;
        });
        on("Order_ChangeCustomerPayType", r -> {
            Store.Order o = own(r);
            if (store.company(o.company_id) != null && (store.company(o.company_id).driverConfigFlag & 0x400) != 0) {
                return refuse("결제구분을 바꿀 수 없습니다.");
            }
            o.customer_pay_type_cd = r.i("new_type");
            return edited(o);
        });
        on("Order_ChangeCustomerCost", r -> {
            Store.Order o = own(r);
            if ((store.company(o.company_id).driverConfigFlag & 0x100) != 0) return refuse("운임을 바꿀 수 없습니다.");
            if (r.i("new_cost") < 0) return refuse("금액이 맞지 않습니다.");
            o.customer_cost = r.i("new_cost");
            return edited(o);
        });
        on("Order_ChangeShopCost", r -> {
            Store.Order o = own(r);
            int discount = r.i("shop_cost");
            if (discount < 0 || discount > o.shop_cost - o.shop_cost_company_take_amount) return refuse("할인 금액이 맞지 않습니다.");
            o.driver_shop_cost_discount_amount = discount;
            return edited(o);
        });
        on("Order_ChangeArvLocateMemo", r -> {
            Store.Order o = own(r);
            o.arv_locate_memo = r.s("arv_locate_memo");
            return edited(o);
        });
        on("Order_ChangeAddress2", r -> {
            Store.Order o = own(r);
            if ((store.company(o.company_id).driverConfigFlag & 0x200) == 0) return refuse("목적지를 바꿀 수 없습니다.");
            String address = r.s("road_address").isBlank() ? r.s("address") : r.s("road_address");
            if (r.i("locate_type") == 1) {
                o.dpt_locate_name = r.s("locate_name");
                o.dpt_locate_address = address;
                o.dpt_locate_alternative_address = r.s("address");
                o.dpt_locate_crypt_x = r.d("lon");
                o.dpt_locate_crypt_y = r.d("lat");
                o.dpt_locate_memo = r.s("locate_memo");
            } else {
                o.arv_locate_name = r.s("locate_name");
                o.arv_locate_address = address;
                o.arv_locate_alternative_address = r.s("address");
                o.arv_locate_crypt_x = r.d("lon");
                o.arv_locate_crypt_y = r.d("lat");
                o.arv_locate_memo = r.s("locate_memo");
            }
            o.order_distance = (int) Store.meters(o.dpt_locate_crypt_x, o.dpt_locate_crypt_y, o.arv_locate_crypt_x, o.arv_locate_crypt_y);
            return edited(o);
        });
        on("Order_Duplicate", r -> {
            Store.Order src = ownOrVisible(r);
            Store.Shop shop = store.shop(src.shop_id);
            if (shop == null) return refuse("가맹점이 없습니다.");
            long id = srv.createOrder(shop.id, src.customer_name, src.arv_person_tel_num, src.arv_locate_address,
                    src.arv_locate_crypt_x, src.arv_locate_crypt_y, src.customer_cost, src.shop_cost);
            Store.Order copy = store.order(id);
            copy.original_order_id = src.order_id;
            copy.arv_locate_memo = src.arv_locate_memo;
            copy.customer_pay_type_cd = src.customer_pay_type_cd;
            return ok(id, 1);
        });
        on("DriverControl_OrderList", r -> {
            Store.Driver sel = store.driver(r.i("sel_driver_id"));
            if (sel == null || sel.companyId != r.d.companyId) return list(List.of());
            return list(store.orders.values().stream().filter(o -> o.driver_id == sel.id && o.state_cd >= 3 && o.state_cd <= 5)
                    .map(this::orderJson).toList());
        });
        on("Order_DoneImageSave", r -> upload(r, "/upload/order_done"));
    }

    /** An own order's change that its lists must show: ORDER_ADD to the driver, then ok. */
    private JsonObject edited(Store.Order o) {
        o.changedAt = Store.now();
        srv.sync.sendTo(o.driver_id, SyncPort.order(o, 1101));
        return ok(o.order_id, 1);
    }

    /** Arrived at pickup (state 4, state_flag 0x2) or approaching the drop-off (state 5, 0x4). */
    private JsonObject flag(Req r, int state, int bit) {
        Store.Order o = own(r);
        locate(r.d, r.d("locate_crypt_x"), r.d("locate_crypt_y"));
        if (o.state_cd != state) return refuse("주문 상태가 바뀌었습니다.");
        o.state_flag |= bit;
        o.changedAt = Store.now();
        return ok(o.order_id, o.state_flag);
    }

    private static void locate(Store.Driver d, double x, double y) {
        if (x == 0 && y == 0) return;
        d.x = x;
        d.y = y;
        d.locateTime = System.currentTimeMillis();
    }

    /** Places whose name or address holds search_text (shops, companies, order addresses), nearest to ___x/___y first. */
    private JsonObject mapSearch(Req r) {
        String text;
        try {
            text = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject().get("search_text").getAsString();
        } catch (RuntimeException e) {
            throw new Fail(400, "검색어가 없습니다.");
        }
        if (text.isBlank()) throw new Fail(400, "검색어가 없습니다.");
        double x = r.d.x;
        double y = r.d.y;
        try {
            x = Double.parseDouble(r.header("___x"));
            y = Double.parseDouble(r.header("___y"));
        } catch (NumberFormatException ignored) {
            // keep the driver's own position
        }
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (Store.Shop s : store.shops.values()) place(found, text, s.name, s.address, s.x, s.y);
        for (Store.Company c : store.companies.values()) place(found, text, c.name, c.address, c.x, c.y);
        for (Store.Order o : store.orders.values()) {
            place(found, text, o.dpt_locate_name, o.dpt_locate_address, o.dpt_locate_crypt_x, o.dpt_locate_crypt_y);
            place(found, text, o.arv_locate_name, o.arv_locate_address, o.arv_locate_crypt_x, o.arv_locate_crypt_y);
        }
        double fx = x;
        double fy = y;
        List<JsonObject> items = new ArrayList<>(found.values());
        items.sort(Comparator.comparingDouble(j -> Store.meters(fx, fy, j.get("x").getAsDouble(), j.get("y").getAsDouble())));
        return list(items.subList(0, Math.min(20, items.size())));
    }

    private static void place(Map<String, JsonObject> found, String text, String name, String address, double x, double y) {
        if (address.isBlank() && name.isBlank()) return;
        if (!name.contains(text) && !address.contains(text)) return;
        found.putIfAbsent(name + "|" + address, obj("name", name, "address", address, "road_address", address, "x", x, "y", y));
    }

    /**
     * A picture upload: int driver id, int picture type, then name, mime and data, each an int
     * length and plain bytes. The order is the number before "_" in the name; a sign (type 2) or a
     * pickup photo marks the order's driver_order_flag (0x80 / 0x40). Safety pictures come without
     * the name (driver id, picture index, mime, data).
     */
    private JsonObject upload(Req r, String path) {
        boolean named = !path.endsWith("driver_safety_health");
        Store.Driver d = r.d;
        if (d == null) {
            String[] parts = path.split("/");
            d = key(parts.length > 4 ? URLDecoder.decode(parts[3], StandardCharsets.UTF_8) : r.header("__lk"));
        }
        Store.Upload u = new Store.Upload();
        try {
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(r.body).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            b.getInt();
            u.typeCd = b.getInt();
            byte[] name = named ? new byte[b.getInt()] : ("safety_" + u.typeCd + ".jpg").getBytes(StandardCharsets.UTF_8);
            if (named) b.get(name);
            b.get(new byte[b.getInt()]);
            u.data = new byte[b.getInt()];
            b.get(u.data);
            u.name = new String(name, StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            throw new Fail(400, "사진 데이터가 맞지 않습니다.");
        }
        if (u.data.length == 0) throw new Fail(400, "사진이 없습니다.");
        u.driverId = d.id;
        u.name = store.newNid() + "_" + u.name.replaceAll("[^A-Za-z0-9_.]", "");
        int cut = u.name.indexOf('_', u.name.indexOf('_') + 1);
        try {
            u.orderId = Long.parseLong(u.name.substring(u.name.indexOf('_') + 1, cut));
        } catch (RuntimeException ignored) {
            // not an order picture
        }
        store.uploads.put(u.name, u);
        Store.Order o = store.order(u.orderId);
        if (o != null && o.driver_id == d.id) {
            o.driver_order_flag |= u.typeCd == 2 ? 0x80 : 0x40;
            o.changedAt = Store.now();
        }
        String url = "http://" + DispatchServer.HOST + ":" + srv.restPort() + "/files/" + u.name;
        JsonObject j = ok(u.orderId, u.data.length);
        j.addProperty("ret_str", url);
        j.addProperty("image_url", url);
        return j;
    }

    // ------------------------------------------------------------------ driver

    private void driver() {
        on("Driver_Attend", r -> {
            int type = r.i("attend_type");
            if (type < 0 || type > 2) return refuse("출근 상태가 맞지 않습니다.");
            if (type == 0 && store.countOwn(r.d, 3, 4, 5) > 0) return refuse("운행 중인 주문이 있습니다.");
            r.d.attend = type;
            return ok(r.d.id, type);
        });
        on("Driver_CallMoneyGet", r -> obj("call_money", String.format("%,d 원", r.d.callMoney)));
        on("Driver_CallMoneyList", r -> list(store.moneyLogs.stream()
                .filter(m -> m.driverId == r.d.id && !m.point && inRange(r, m.regSec))
                .sorted(Comparator.comparingLong((Store.MoneyLog m) -> m.nid).reversed())
                .map(m -> obj("nid", m.nid, "memo", m.memo, "amount", m.amount, "remain", m.remain, "reg_date", Store.dateTime(m.regSec)))
                .toList()));
        on("Driver_List", r -> list(store.drivers.values().stream()
                .filter(x -> x.companyId == r.d.companyId && x.id != r.d.id && (r.i("is_online") == 0 || srv.sync.online(x.id)))
                .map(x -> obj("driver_id", x.id, "driver_name", x.name, "driver_num", x.carNum, "car_num", x.carNum, "car_type_cd", x.carTypeCd))
                .toList()));
        on("Login_CompanyUser_Contact", r -> {
            Store.Company c = store.company(r.i("company_id") == 0 ? r.d.companyId : r.i("company_id"));
            return list(c == null ? List.of() : List.of(obj("manager_name", c.name, "manager_contact_num", c.num)));
        });
        on("NaverMapCountSet", r -> {
            int n = store.mapUseCounts.merge(r.s("map_tag"), 1, Integer::sum);
            return ok(r.d.id, n);
        });
        on("Driver_AppOptionSet", r -> {
            r.d.appOptions.putAll(r.p);
            return ok(r.d.id, r.p.size());
        });
        on("App_ErrorLogSave", r -> log(r, "error"));
        on("Order_RecvLogSave", r -> log(r, "order_recv"));
        on("DriverControl_List", r -> list(store.drivers.values().stream().filter(x -> x.companyId == r.d.companyId)
                .map(this::controlJson).toList()));
        on("Chat_UserList", r -> list(store.drivers.values().stream()
                .filter(x -> x.companyId == r.d.companyId && srv.real.online(x.id)).map(this::controlJson).toList()));
        on("Driver_AroundLocateList", r -> list(store.drivers.values().stream()
                .filter(x -> x.companyId == r.d.companyId && x.id != r.d.id && x.locateTime > 0 && srv.sync.online(x.id))
                .map(x -> obj("driver_id", x.id, "driver_name", x.name, "req_locate_crypt_x", x.x, "req_locate_crypt_y", x.y))
                .toList()));
        on("Driver_InfoGet", r -> {
            Store.Driver d = r.d;
            Store.Company c = store.company(d.companyId);
            long today = Store.todayStart();
            long doneToday = store.orders.values().stream().filter(o -> o.driver_id == d.id && o.state_cd == 6 && o.date_6_ticks_sec >= today).count();
            String[][] rows = {{"이름", d.name}, {"휴대폰", d.mobile}, {"소속", c.name}, {"차량번호", d.carNum},
                    {"콜비", String.format("%,d 원", d.callMoney)}, {"포인트", String.format("%,d 원", d.pointMoney)},
                    {"오늘 완료", doneToday + " 건"}, {"운행 중", store.countOwn(d, 3, 4, 5) + " 건"},
                    {"안전점검", d.safetyCheckedAt == null ? "" : d.safetyCheckedAt}};
            JsonObject j = new JsonObject();
            for (int i = 0; i < rows.length; i++) {
                j.addProperty("head_" + i, rows[i][0]);
                j.addProperty("body_" + i, rows[i][1]);
            }
            return j;
        });
        on("Driver_StatisticsDoneOrderInfo", r -> {
            String pattern = r.i("return_type") == 2 ? "yyyyMM" : "yyyyMMdd";
            Map<String, int[]> stat = new java.util.TreeMap<>();
            for (Store.Order o : store.orders.values()) {
                if (o.driver_id != r.d.id || o.state_cd != 6 || !inRange(r, o.date_6_ticks_sec)) continue;
                int[] s = stat.computeIfAbsent(Store.date(o.date_6_ticks_sec, pattern), k -> new int[2]);
                s[0]++;
                s[1] += o.customer_cost;
            }
            List<JsonObject> items = new ArrayList<>();
            stat.forEach((k, v) -> items.add(obj("stat_date", k, "count", v[0], "total_order_cost", v[1])));
            return list(items);
        });
        on("Driver_DailyReport", r -> {
            Map<String, int[]> days = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (Store.Order o : store.orders.values()) {
                long at = o.state_cd == 6 ? o.date_6_ticks_sec : o.state_cd == 7 ? o.date_7_ticks_sec : 0;
                if (o.driver_id != r.d.id || !inRange(r, at)) continue;
                int[] s = days.computeIfAbsent(Store.date(at, "yyyy-MM-dd"), k -> new int[4]);
                if (o.state_cd == 6) {
                    s[0]++;
                    s[2] += o.shop_cost;
                    s[3] += o.driver_order_fee;
                } else {
                    s[1]++;
                }
            }
            List<JsonObject> items = new ArrayList<>();
            days.forEach((k, v) -> items.add(obj("report_date", k, "done_count", v[0], "cancel_count", v[1], "shop_cost", v[2], "driver_fee", v[3])));
            return list(items);
        });
        on("Help_InfoGet", r -> {
            Store.Company c = store.company(r.d.companyId);
            return obj("company_name", c.name, "company_tel", c.num, "help_url", "", "help_text", c.name + " 관제실 " + c.num);
        });
        on("StandardTextList", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (int i = 0; i < store.standardTexts.size(); i++) {
                items.add(obj("nid", i + 1, "standard_text", store.standardTexts.get(i), "text", store.standardTexts.get(i)));
            }
            return list(items);
        });
    }

    private JsonObject log(Req r, String kind) {
        r.d.logs.add(kind + " " + r.p);
        return ok(r.d.id, r.d.logs.size());
    }

    private JsonObject controlJson(Store.Driver x) {
        Store.Company c = store.company(x.companyId);
        return obj("company_id", x.companyId, "driver_id", x.id, "driver_name", x.name, "driver_num", x.carNum,
                "driver_contact_num", x.mobile, "driver_device_num", x.mobile, "is_login", srv.real.online(x.id) || srv.sync.online(x.id) ? 1 : 0,
                "locate_crypt_x", x.x, "locate_crypt_y", x.y, "locate_name", x.address, "locate_address", x.address,
                "baecha_count", store.countOwn(x, 4), "pickup_count", store.countOwn(x, 5), "done_count", store.countOwn(x, 6),
                "gps_time", x.locateTime, "locate_flag", x.attend, "company_level_1_id", c.level1Id);
    }

    // ------------------------------------------------------------------ messages, notices, chat

    private void messages() {
        on("RecvFromCompanyMessageGet", r -> messageJson(received(r, "DRV")));
        on("RecvFromShopMessageGet", r -> messageJson(received(r, "SHP")));
        on("SendMessageToCompany2", r -> send(r, "DRV", r.i("target_id") > 0 ? r.i("target_id") : r.d.companyId));
        on("SendMessageToShop", r -> send(r, "SHP", r.i("target_id")));
        on("RecvMessageList3", r -> {
            String type = r.s("target_user_type").isEmpty() ? "ALL" : r.s("target_user_type");
            int party = r.i("target_user_id") > 0 ? r.i("target_user_id") : r.i("target_company_id");
            int from = r.i("search_df");
            // The box (ALL) lists what the driver received; a thread with one party holds both directions.
            return list(store.messages.stream().filter(m -> m.driverId == r.d.id
                            && (type.equals("ALL") ? !m.fromDriver : m.partyType.equals(type) && (party == 0 || m.partyId == party))
                            && (from <= 0 || yyyymmdd(m.regSec) >= from))
                    .map(this::messageJson).toList());
        });
        on("MessageTargetUserList2", r -> {
            List<JsonObject> items = new ArrayList<>();
            Store.Company c = store.company(r.d.companyId);
            items.add(obj("target_user_id", c.id, "target_user_name", c.name, "target_company_id", c.id, "target_user_type", 0));
            store.orders.values().stream().filter(o -> o.driver_id == r.d.id && o.state_cd >= 3 && o.state_cd <= 5)
                    .map(o -> o.shop_id).distinct().map(store::shop).filter(s -> s != null)
                    .forEach(s -> items.add(obj("target_user_id", s.id, "target_user_name", s.name, "target_company_id", s.companyId,
                            "target_user_type", 1)));
            return list(items);
        });
        on("SystemMessageToClient_ObjLoad", r -> {
            Store.SystemMessage m = store.systemMessages.stream().filter(x -> x.nid == r.l("nid") && x.driverId == r.d.id)
                    .findFirst().orElseThrow(() -> new Fail(404, "없는 메시지입니다."));
            return obj("message_type_cd", m.typeCd, "job_type", m.jobType, "company_id", m.companyId, "target_id", m.driverId,
                    "option_flag", m.optionFlag, "message_head", m.head, "message_body", m.body, "reg_user_name", m.regUser,
                    "reg_datetime", Store.dateTime(m.regSec));
        });
        on("NoticeBoard_List2", r -> {
            List<Store.Notice> mine = notices(r.d);
            // The newest notice the driver has read or skipped; the app pops up those above it.
            long last = mine.stream().filter(n -> r.d.readNotices.contains(n.nid) || n.skippedBy.contains(r.d.id))
                    .mapToLong(n -> n.nid).max().orElse(0);
            return list(mine.stream().sorted(Comparator.comparingLong((Store.Notice n) -> n.nid).reversed())
                    .map(n -> noticeJson(n, r.d)).peek(j -> j.addProperty("notice_last_nid", last)).toList());
        });
        on("NoticeBoard_ObjLoad", r -> noticeJson(notices(r.d).stream().filter(n -> n.nid == r.l("nid")).findFirst()
                .orElseThrow(() -> new Fail(404, "없는 공지입니다.")), r.d));
        on("NoticeBoard_ObjRead", r -> {
            Store.Notice n = notices(r.d).stream().filter(x -> x.nid == r.l("notice_nid")).findFirst().orElse(null);
            if (n == null) return refuse("없는 공지입니다.");
            r.d.readNotices.add(n.nid);
            return ok(n.nid, 1);
        });
        on("NoticeBoard_ObjSkip2", r -> {
            int n = 0;
            for (Store.Notice x : notices(r.d)) if (!r.d.readNotices.contains(x.nid) && x.skippedBy.add(r.d.id)) n++;
            return ok(r.d.id, n);
        });
        on("NoticeBoard_ReadList", r -> list(notices(r.d).stream()
                .filter(n -> !r.d.readNotices.contains(n.nid) && !n.skippedBy.contains(r.d.id))
                .map(n -> obj("notice_nid", n.nid)).toList()));
        on("Chat_DataList", r -> {
            long min = r.l("chat_min_nid");
            long max = r.l("chat_max_nid");
            List<Store.Chat> mine = store.chats.stream().filter(c -> c.companyId == r.d.companyId
                    && (min <= 0 || c.nid < min) && (max <= 0 || c.nid <= max)).toList();
            return list(mine.subList(Math.max(0, mine.size() - 30), mine.size()).stream()
                    .map(c -> obj("nid", c.nid, "user_id", c.userId, "company_id", c.companyId, "user_type_cd", c.userTypeCd,
                            "user_name", c.userName, "user_num", c.userNum, "user_contact_num", c.contactNum, "chat_data", c.data,
                            "chat_flag", c.flag, "reg_date_time_tick", c.regTick)).toList());
        });
    }

    private Store.Message received(Req r, String type) {
        return store.messages.stream().filter(m -> m.nid == r.l("msg_id") && m.driverId == r.d.id && !m.fromDriver && m.partyType.equals(type))
                .findFirst().orElseThrow(() -> new Fail(404, "없는 메시지입니다."));
    }

    private JsonObject send(Req r, String type, int party) {
        if (r.s("msg_body").isBlank()) return refuse("내용을 입력해 주세요.");
        if (type.equals("SHP") ? store.shop(party) == null : store.company(party) == null) return refuse("받을 사람이 없습니다.");
        Store.Message m = new Store.Message();
        m.nid = store.newNid();
        m.driverId = r.d.id;
        m.fromDriver = true;
        m.partyType = type;
        m.partyId = party;
        m.companyId = r.d.companyId;
        m.typeCd = r.i("msg_typ");
        m.body = r.s("msg_body");
        m.regPerson = r.d.name;
        m.regSec = Store.now();
        store.messages.add(m);
        return ok(m.nid, 1);
    }

    private JsonObject messageJson(Store.Message m) {
        int from = m.fromDriver ? m.driverId : m.partyId;
        int to = m.fromDriver ? m.partyId : m.driverId;
        return obj("nid", m.nid, "msg_type_cd", m.typeCd, "user_id", from, "user_type", m.partyType, "target_user_id", to,
                "head", m.head, "body", m.body, "reg_prsn", m.regPerson, "reg_date", Store.dateTime(m.regSec));
    }

    private List<Store.Notice> notices(Store.Driver d) {
        return store.notices.stream().filter(n -> n.companyId == d.companyId).toList();
    }

    private JsonObject noticeJson(Store.Notice n, Store.Driver d) {
        return obj("nid", n.nid, "target_id", d.id, "head", n.head, "body", n.body, "reg_person", n.regPerson,
                "img_url", n.imgUrl, "reg_date", Store.dateTime(n.regSec));
    }

    // ------------------------------------------------------------------ payments and money

    private void payments() {
        on("Order_CardPayInfoGet2", r -> {
            Store.Order o = own(r);
            Store.Shop s = store.shop(o.shop_id);
            return obj("order_id", o.order_id, "order_num", o.order_num, "customer_cost", o.customer_cost,
                    "customer_pay_remain_amount", store.remain(o), "customer_pay_tax_free_remain_amount", 0,
                    "customer_name", o.customer_name, "customer_tel_num", o.arv_person_tel_num,
                    "van_setup_flag", o.van_setup_flag, "van_company_auto_pay_id", o.van_company_auto_pay_id,
                    "shop_biz_num", s == null ? "" : s.bizNum, "shop_name", o.shop_name, "shop_ceo_name", s == null ? "" : s.ceoName,
                    "shop_address", o.dpt_locate_address, "shop_tel_num", o.call_num);
        });
        on("Order_CardPayStartLogSet5", r -> {
            Store.Order o = own(r);
            int amount = r.i("pay_amount");
            boolean cancel = r.i("pay_type_cd") == 2;
            if (amount <= 0 || (!cancel && amount > store.remain(o))) {
                return obj("ret_cd", 0, "ret_msg", "결제할 금액이 맞지 않습니다. (남은 금액 " + store.remain(o) + ")");
            }
            Store.Pay p = new Store.Pay();
            p.nid = store.newNid();
            p.orderId = o.order_id;
            p.driverId = r.d.id;
            p.card = true;
            p.cancel = cancel;
            p.amount = amount;
            p.taxFree = r.i("pay_request_tax_free_object_amount");
            p.vanCompanyId = r.i("van_company_id");
            p.category = r.s("pay_type_category");
            p.customerTel = r.s("customer_tel_num");
            p.customerEmail = r.s("customer_email");
            p.regSec = Store.now();
            store.pays.add(p);
            Store.Shop s = store.shop(o.shop_id);
            return obj("ret_cd", 1, "ret_val", p.nid, "ret_msg", "", "ret_dup_key", p.nid, "customer_email", p.customerEmail,
                    "van_info", p.category, "van_tid", "TID" + p.vanCompanyId, "van_sub_id", "",
                    "shop_biz_num", s == null ? "" : s.bizNum, "shop_name", o.shop_name, "shop_ceo_name", s == null ? "" : s.ceoName,
                    "shop_address", o.dpt_locate_address, "shop_tel_num", o.call_num);
        });
        on("Order_CardPayResultSet4", r -> {
            Store.Pay start = store.pays.stream().filter(p -> p.nid == r.l("nid") && p.card).findFirst().orElse(null);
            Store.Order o = store.order(r.l("order_id"));
            if (start == null || o == null || start.orderId != o.order_id) return refuse("결제 요청이 없습니다.");
            if (start.done) {
                return start.approvalNum.equals(r.s("res_approval_num")) ? ok(start.nid, store.remain(o)) : refuse("이미 처리된 결제입니다.");
            }
            if (r.s("res_approval_num").isBlank()) {
                store.pays.remove(start);
                return refuse("승인되지 않았습니다. " + r.s("res_result_msg"));
            }
            if (start.cancel) {
                // The approval cancelled: the one of the original approval number, else the latest of this VAN and amount.
                store.pays.remove(start);
                List<Store.Pay> open = pays(o, true).toList();
                Store.Pay org = open.stream().filter(p -> p.approvalNum.equals(r.s("res_org_approval_num"))).findFirst()
                        .orElse(open.stream().filter(p -> p.vanCompanyId == start.vanCompanyId && p.amount == start.amount)
                                .reduce((a1, b1) -> b1).orElse(null));
                if (org == null) return refuse("취소할 승인이 없습니다.");
                org.cancelled = true;
                return ok(org.nid, store.remain(o));
            }
            start.done = true;
            start.amount = r.i("pay_amount");
            start.cardName = r.s("res_card_name");
            start.cardNum = r.s("res_card_num");
            start.tranNum = r.s("res_tran_num");
            start.tranType = r.s("res_tran_type");
            start.installment = r.s("res_installment");
            start.approvalNum = r.s("res_approval_num");
            start.approvalDate = r.s("res_approval_date");
            start.acquirerName = r.s("res_acquirer_name");
            o.changedAt = Store.now();
            return ok(start.nid, store.remain(o));
        });
        on("Order_CardPayApprovalList", r -> {
            Store.Order o = own(r);
            return list(pays(o, true).map(p -> obj("nid", p.nid, "order_id", p.orderId, "pay_type_category", p.category,
                    "pay_request_category_company_id", p.vanCompanyId, "pay_request_type_cd", 1, "product_name", o.shop_name,
                    "product_cost", o.customer_cost, "card_name", p.cardName, "pay_request_amount", p.amount,
                    "pay_request_tax_amount", String.valueOf(p.amount / 11), "pay_request_tax_free_amount", p.taxFree, "res_tran_num", p.tranNum,
                    "res_tran_serial_num", p.tranNum, "res_acquirer_name", p.acquirerName, "res_installment", p.installment,
                    "res_approval_num", p.approvalNum, "res_approval_date", p.approvalDate, "res_org_approval_num", p.orgApprovalNum,
                    "is_use_dup_check", 0, "dup_key", p.nid)).toList());
        });
        on("Order_CashPayApprovalList", r -> list(pays(own(r), false)
                .map(p -> obj("nid", p.nid, "order_id", p.orderId, "pay_amount", p.amount, "reg_date", Store.dateTime(p.regSec))).toList()));
        on("Order_ReceiptList", r -> {
            Store.Order o = own(r);
            Store.Shop s = store.shop(o.shop_id);
            return list(pays(o, true).map(p -> obj("nid", p.nid, "order_id", o.order_id, "order_num", o.order_num,
                    "card_name", p.cardName, "card_num", p.cardNum, "res_total_amount", p.amount, "res_tran_type", p.tranType,
                    "res_tran_num", p.tranNum, "res_installment", p.installment, "res_approval_num", p.approvalNum,
                    "res_approval_date", p.approvalDate, "shop_name", o.shop_name, "shop_biz_num", s == null ? "" : s.bizNum,
                    "shop_owner", s == null ? "" : s.ceoName, "shop_tel", o.call_num)).toList());
        });
        on("Order_CashPayResultSet", r -> {
            Store.Order o = own(r);
            if (r.i("state_cd") == 2) {
                Store.Pay p = store.pays.stream().filter(x -> x.nid == r.l("nid") && x.orderId == o.order_id && x.done && !x.cancelled)
                        .findFirst().orElse(null);
                if (p == null) return refuse("취소할 결제가 없습니다.");
                p.cancelled = true;
                return ok(p.nid, 1);
            }
            int amount = r.i("pay_amount");
            if (amount <= 0 || amount > store.remain(o)) return refuse("결제할 금액이 맞지 않습니다. (남은 금액 " + store.remain(o) + ")");
            Store.Pay p = new Store.Pay();
            p.nid = store.newNid();
            p.orderId = o.order_id;
            p.driverId = r.d.id;
            p.amount = amount;
            p.done = true;
            p.regSec = Store.now();
            store.pays.add(p);
            o.changedAt = Store.now();
            return ok(p.nid, store.remain(o) <= 0 ? 2 : 1);
        });
        on("SendCashToShop2", r -> toShop(r, false, r.i("send_cash")));
        on("SendMileageToShop", r -> toShop(r, true, r.i("send_mileage")));
        on("SendCashToDriver", r -> {
            Store.Driver to = store.driver(r.i("target_driver_id"));
            int amount = r.i("send_cash");
            if (to == null || to.companyId != r.d.companyId || to == r.d) return refuse("받을 기사가 없습니다.");
            if (amount <= 0 || amount > r.d.callMoney) return refuse("보낼 금액이 맞지 않습니다. (잔액 " + r.d.callMoney + ")");
            srv.money(r.d, false, -amount, to.name + " 기사에게 이체", 0);
            srv.money(to, false, amount, r.d.name + " 기사에게서 받음", 0);
            return ok(to.id, r.d.callMoney);
        });
        on("Cash_MisuList", r -> list(store.orders.values().stream()
                .filter(o -> o.driver_id == r.d.id && o.state_cd == 6 && store.remain(o) > 0 && inRange(r, o.date_6_ticks_sec))
                .map(o -> obj("nid", o.order_id, "order_id", o.order_id, "order_num", o.order_num, "shop_name", o.shop_name,
                        "misu_amount", store.remain(o), "reg_date", Store.dateTime(o.date_6_ticks_sec))).toList()));
        on("CashPointRequest_InfoGet", r -> obj("driver_point_money", r.d.pointMoney, "min_request_amount", 10000,
                "bank_name", r.d.bankName, "bank_account_num", r.d.bankAccount, "bank_user_name", r.d.name));
        on("CashPointRequest_ObjSave", r -> {
            int amount = r.i("request_amount");
            if (amount < 10000 || amount > r.d.pointMoney) return refuse("신청할 수 있는 금액이 아닙니다. (포인트 " + r.d.pointMoney + ")");
            Store.CashRequest c = new Store.CashRequest();
            c.nid = store.newNid();
            c.driverId = r.d.id;
            c.amount = amount;
            c.regSec = Store.now();
            store.cashRequests.add(c);
            srv.money(r.d, true, -amount, "출금 신청", 0);
            return ok(c.nid, r.d.pointMoney);
        });
        on("CashPointRequest_List", r -> list(store.cashRequests.stream().filter(c -> c.driverId == r.d.id)
                .map(c -> obj("nid", c.nid, "request_amount", c.amount, "state_cd", c.stateCd,
                        "state_name", c.stateCd == 0 ? "신청" : "지급", "reg_date", Store.dateTime(c.regSec))).toList()));
    }

    private java.util.stream.Stream<Store.Pay> pays(Store.Order o, boolean card) {
        return store.pays.stream().filter(p -> p.orderId == o.order_id && p.card == card && p.done && !p.cancelled);
    }

    /** Cash (call money) or mileage (point money) from the driver to the shop of his order. */
    private JsonObject toShop(Req r, boolean point, int amount) {
        Store.Order o = own(r);
        if (r.i("shop_id") != o.shop_id) return refuse("주문의 가맹점이 아닙니다.");
        int has = point ? r.d.pointMoney : r.d.callMoney;
        if (amount <= 0 || amount > has) return refuse("보낼 금액이 맞지 않습니다. (잔액 " + has + ")");
        srv.money(r.d, point, -amount, o.shop_name + " 가맹점에 이체 " + o.order_num, o.order_id);
        return ok(o.order_id, point ? r.d.pointMoney : r.d.callMoney);
    }
}
