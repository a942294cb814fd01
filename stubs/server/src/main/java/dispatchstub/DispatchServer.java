package dispatchstub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the company's dispatch server, a program of its own beside the app. On 127.0.0.1 it
 * serves the REST calls (bootstrap "where"/"brand" and the w_da / w_ca procedures), the sync socket
 * (orders, messages, notices) and the real socket (driver logins, locations, chat), all from the
 * state in {@link Store}. The admin surface (this class's methods, and /admin/... over HTTP) seeds
 * that state and pushes the packets the app expects.
 */
public final class DispatchServer {
    static final String HOST = "127.0.0.1";
    private static final int FORCED = 0x2;

    final Store store = new Store();
    private final HttpServer http;
    final SyncPort sync;
    final RealPort real;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "dispatch-stub-rest");
        t.setDaemon(true);
        return t;
    });
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "dispatch-stub-timer");
        t.setDaemon(true);
        return t;
    });

    private DispatchServer(int restPort, int syncPort, int realPort) throws IOException {
        InetAddress lo = InetAddress.getByName(HOST);
        sync = new SyncPort(this, syncPort, lo);
        real = new RealPort(this, realPort, lo);
        http = HttpServer.create(new InetSocketAddress(lo, restPort), 0);
        RestApi rest = new RestApi(this);
        http.createContext("/rest/", rest);
        http.createContext("/upload/", rest);
        http.createContext("/files/", rest);
        http.createContext("/admin/", new Admin(this));
        http.setExecutor(workers);
    }

    /** Starts the three listeners; a port of 0 picks a free one. */
    public static DispatchServer start(int restPort, int syncPort, int realPort) throws IOException {
        DispatchServer s = new DispatchServer(restPort, syncPort, realPort);
        s.http.start();
        s.sync.start();
        s.real.start();
        s.timer.scheduleAtFixedRate(s::releaseExpiredHolds, 1, 1, TimeUnit.SECONDS);
        return s;
    }

    public void stop() {
        timer.shutdownNow();
        http.stop(0);
        workers.shutdownNow();
        sync.close();
        real.close();
    }

    public int restPort() { return http.getAddress().getPort(); }

    public int syncPort() { return sync.port(); }

    public int realPort() { return real.port(); }

    /** The address to put in the app's setting (PrefData / norsaria_bootstrap_url). */
    public String bootstrapUrl() { return "http://" + HOST + ":" + restPort() + "/rest/"; }

    /** The live state; hold its monitor while reading or changing it. */
    public Store store() { return store; }

    // ------------------------------------------------------------------ admin: seeding

    /** A company of its own level-1 group; returns its id. */
    public int addCompany(String name, String tel) { return addCompany(name, tel, 0); }

    /** A company under the level-1 company level1Id (0 = its own); companies of one group share waiting orders. */
    public int addCompany(String name, String tel, int level1Id) {
        synchronized (store) {
            Store.Company c = new Store.Company();
            c.id = store.newId();
            c.name = name;
            c.num = tel;
            c.level1Id = level1Id == 0 ? c.id : level1Id;
            Store.Company top = store.company(c.level1Id);
            c.level1Name = top == null ? name : top.name;
            store.companies.put(c.id, c);
            return c.id;
        }
    }

    /** A driver with the real-name check done; the mobile number is what the app logs in with. */
    public int addDriver(int companyId, String name, String mobile) {
        synchronized (store) {
            if (store.company(companyId) == null) throw new IllegalArgumentException("no company " + companyId);
            Store.Driver d = new Store.Driver();
            d.id = store.newId();
            d.companyId = companyId;
            d.name = name;
            d.mobile = digits(mobile);
            d.safetyCheckedAt = Store.date(Store.now(), "yyyy-MM-dd");
            store.drivers.put(d.id, d);
            return d.id;
        }
    }

    public int addShop(int companyId, String name, String tel, String address, double x, double y) {
        synchronized (store) {
            if (store.company(companyId) == null) throw new IllegalArgumentException("no company " + companyId);
            Store.Shop s = new Store.Shop();
            s.id = store.newId();
            s.companyId = companyId;
            s.name = name;
            s.tel = tel;
            s.address = address;
            s.x = x;
            s.y = y;
            store.shops.put(s.id, s);
            return s.id;
        }
    }

    /**
     * A new waiting order (state 2) from a shop to a customer; it goes out as ORDER_ADD to every
     * driver online whose lists take the shop's company. Returns the order id.
     */
    public long createOrder(int shopId, String customerName, String customerTel, String arvAddress,
                            double arvX, double arvY, int customerCost, int shopCost) {
        synchronized (store) {
            Store.Shop s = store.shop(shopId);
            if (s == null) throw new IllegalArgumentException("no shop " + shopId);
            Store.Company c = store.company(s.companyId);
            Store.Order o = new Store.Order();
            o.order_id = store.newOrderId();
            o.order_num = String.valueOf(o.order_id);
            o.order_biz_date = Integer.parseInt(Store.date(Store.now(), "yyyyMMdd"));
            o.company_id = c.id;
            o.owner_company_id = c.id;
            o.obtain_company_id = c.id;
            o.company_name = c.name;
            o.company_tel = c.num;
            o.company_company_level_1_id = c.level1Id;
            o.company_locate_x = c.x;
            o.company_locate_y = c.y;
            o.van_setup_flag = c.vanSetupFlag;
            o.shop_id = s.id;
            o.shop_name = s.name;
            o.call_num = s.tel;
            o.dpt_locate_name = s.name;
            o.dpt_locate_address = s.address;
            o.dpt_locate_crypt_x = s.x;
            o.dpt_locate_crypt_y = s.y;
            o.dpt_person_tel_num = s.tel;
            o.shop_locate_x = s.x;
            o.shop_locate_y = s.y;
            o.customer_name = customerName;
            o.arv_locate_name = customerName;
            o.arv_locate_address = arvAddress;
            o.arv_locate_crypt_x = arvX;
            o.arv_locate_crypt_y = arvY;
            o.arv_person_tel_num = customerTel;
            o.customer_cost = customerCost;
            o.shop_cost = shopCost;
            o.driver_order_fee = shopCost / 10;
            o.order_distance = (int) Store.meters(s.x, s.y, arvX, arvY);
            o.date_2_ticks_sec = (int) Store.now();
            store.orders.put(o.order_id, o);
            o.state_cd = 0;
            setState(o, 2, 0, false);
            return o.order_id;
        }
    }

    /** Company dispatch: the order goes to the driver running (state 4) and he gets SERVER_BAECHA_ASSIGN. */
    public boolean assignOrder(long orderId, int driverId) { return serverAssign(orderId, driverId, 4); }

    /** Company offer: state 3 for the driver, who accepts (run request) or denies it. */
    public boolean offerOrder(long orderId, int driverId) { return serverAssign(orderId, driverId, 3); }

    private boolean serverAssign(long orderId, int driverId, int state) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            if (o == null || store.driver(driverId) == null || o.state_cd < 2 || o.state_cd > 4) return false;
            o.driver_order_flag |= FORCED;
            setState(o, state, driverId, true);
            return true;
        }
    }

    /** The company edits an order's fields (not its state); the drivers whose lists hold it get ORDER_ADD. */
    public boolean editOrder(long orderId, java.util.function.Consumer<Store.Order> edit) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            if (o == null) return false;
            edit.accept(o);
            o.changedAt = (int) Store.now();
            byte[] add = SyncPort.order(o, 1101);
            for (int id : sync.onlineDrivers()) {
                Store.Driver d = store.driver(id);
                if (d != null && store.visible(d, o.company_id, o.state_cd, o.driver_id)) sync.sendTo(id, add);
            }
            return true;
        }
    }

    /** The company cancels an order (state 7); every list holding it gets ORDER_DEL. */
    public boolean cancelOrder(long orderId) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            if (o == null || o.state_cd >= 6) return false;
            setState(o, 7, o.driver_id, true);
            return true;
        }
    }

    /** A message from the driver's company (fromShop false, senderId = company user, 0 = the company) or a shop; COMMON type 0 / 1. */
    public long postMessage(int driverId, boolean fromShop, int senderId, String head, String body) {
        synchronized (store) {
            Store.Driver d = store.driver(driverId);
            if (d == null) throw new IllegalArgumentException("no driver " + driverId);
            Store.Message m = new Store.Message();
            m.nid = store.newNid();
            m.driverId = driverId;
            m.partyType = fromShop ? "SHP" : "DRV";
            m.typeCd = fromShop ? 1 : 0;
            m.partyId = senderId == 0 && !fromShop ? d.companyId : senderId;
            m.companyId = d.companyId;
            m.head = head;
            m.body = body;
            m.regPerson = fromShop ? nameOfShop(senderId) : nameOfCompany(m.partyId);
            m.regSec = Store.now();
            store.messages.add(m);
            sync.sendTo(driverId, SyncPort.common(fromShop ? 1 : 0, m.nid, body));
            return m.nid;
        }
    }

    /** A system message to one driver (COMMON type 2). */
    public long postSystemMessage(int driverId, String head, String body, int jobType) {
        synchronized (store) {
            Store.Driver d = store.driver(driverId);
            if (d == null) throw new IllegalArgumentException("no driver " + driverId);
            Store.SystemMessage m = new Store.SystemMessage();
            m.nid = store.newNid();
            m.driverId = driverId;
            m.companyId = d.companyId;
            m.jobType = jobType;
            m.head = head;
            m.body = body;
            m.regUser = nameOfCompany(d.companyId);
            m.regSec = Store.now();
            store.systemMessages.add(m);
            sync.sendTo(driverId, SyncPort.common(2, m.nid, head));
            return m.nid;
        }
    }

    /** A notice of a company; its drivers online get COMMON type 3. */
    public long postNotice(int companyId, String head, String body) {
        synchronized (store) {
            Store.Notice n = new Store.Notice();
            n.nid = store.newNid();
            n.companyId = companyId;
            n.head = head;
            n.body = body;
            n.regPerson = nameOfCompany(companyId);
            n.regSec = Store.now();
            store.notices.add(n);
            for (Store.Driver d : store.drivers.values()) {
                if (d.companyId == companyId) sync.sendTo(d.id, SyncPort.common(3, n.nid, head));
            }
            return n.nid;
        }
    }

    /** A safety video recommended to every driver (GET /rest/recommendation_video). */
    public void addVideo(String title, String videoUrl) {
        synchronized (store) {
            Store.Video v = new Store.Video();
            v.title = title;
            v.video_url = videoUrl;
            store.videos.add(v);
        }
    }

    /** A company chat line from the company (user type 0), sent to the company's real-socket sessions. */
    public long postChat(int companyId, String text) {
        synchronized (store) {
            Store.Chat c = new Store.Chat();
            c.companyId = companyId;
            c.userId = companyId;
            c.userTypeCd = 0;
            c.userName = nameOfCompany(companyId);
            Store.Company co = store.company(companyId);
            c.contactNum = co == null ? "" : co.num;
            c.data = text;
            return addChat(c);
        }
    }

    /** Tells the driver's app to close (SHUTDOWN); false when he has no sync session. */
    public boolean shutdownDriver(int driverId, String head, String body) {
        synchronized (store) {
            Store.Driver d = store.driver(driverId);
            if (d == null || !sync.online(driverId)) return false;
            sync.sendTo(driverId, new Wire.Out(Wire.SYNC_HEAD).str(d.loginKey).str(head).str(body).sync(9091));
            return true;
        }
    }

    // ------------------------------------------------------------------ order state machine

    /** What a driver's request came to: result 1 done, 0 refused (drop it), -1 refused (keep waiting). */
    static final class Outcome {
        final int result;
        final String msg;

        Outcome(int result, String msg) {
            this.result = result;
            this.msg = msg;
        }
    }

    static final Outcome OK = new Outcome(1, "");

    /** The driver takes a waiting order: he holds it (state 3) for the company's hold seconds. */
    Outcome take(Store.Driver d, long orderId) {
        Store.Order o = store.order(orderId);
        if (o == null) return new Outcome(0, "없는 주문입니다.");
        if (!store.visible(d, o.company_id, o.state_cd, o.driver_id) || o.state_cd != 2) return new Outcome(0, "이미 배차된 주문입니다.");
        Outcome full = checkRunningCount(d);
        if (full != null) return full;
        o.holdUntil = Store.now() + store.company(d.companyId).baechaHoldSec;
        setState(o, 3, d.id, false);
        return OK;
    }

    /** The driver runs an order (or every order of a bind id): waiting, held or offered to him -> state 4. */
    Outcome run(Store.Driver d, long id, int planMinutes) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : store.orders.values()) if (o.order_id == id || (id > 0 && o.bind_order_id == id)) list.add(o);
        if (list.isEmpty()) return new Outcome(0, "없는 주문입니다.");
        boolean fromWaiting = false;
        for (Store.Order o : list) {
            boolean mine = o.driver_id == d.id && (o.state_cd == 3 || o.state_cd == 4);
            boolean free = o.state_cd == 2 && store.visible(d, o.company_id, 2, 0);
            if (!mine && !free) return new Outcome(0, "이미 배차된 주문입니다.");
            fromWaiting |= free;
        }
        if (fromWaiting) {
            Outcome full = checkRunningCount(d);
            if (full != null) return full;
        }
        for (Store.Order o : list) {
            if (planMinutes > 0) o.pick_up_plan_time_tick = (int) (Store.now() + planMinutes * 60L);
            if (o.state_cd != 4) setState(o, 4, d.id, false);
        }
        return OK;
    }

    private Outcome checkRunningCount(Store.Driver d) {
        int max = store.company(d.companyId).orderMaxRunningCount;
        if (max > 0 && store.countOwn(d, 3, 4, 5) >= max) return new Outcome(-1, "운행 가능한 주문 수(" + max + ")를 넘었습니다.");
        return null;
    }

    /** Pickup (4 -> 5), done (4/5 -> 6), deny or release (3 -> 2) of the driver's own order. */
    Outcome step(Store.Driver d, long orderId, int newState) {
        Store.Order o = store.order(orderId);
        if (o == null) return new Outcome(0, "없는 주문입니다.");
        if (o.driver_id != d.id) return new Outcome(0, "배차된 주문이 아닙니다.");
        boolean ok = switch (newState) {
            case 5 -> o.state_cd == 4;
            case 6 -> o.state_cd == 4 || o.state_cd == 5;
            case 2 -> o.state_cd == 3;
            default -> false;
        };
        if (!ok) return new Outcome(0, "주문 상태가 바뀌었습니다.");
        setState(o, newState, newState == 2 ? 0 : d.id, false);
        return OK;
    }

    /**
     * Order_StateChange3: req_old_state_cd must be the order's state. To 4: take a waiting order
     * (for target, or the caller), confirm a held one, undo a pickup, or hand an own order to target;
     * to 5: pick up, or undo a done; to 6: done; to 2: give the order back.
     */
    Outcome change(Store.Driver d, Store.Order o, int oldState, int newState, int target) {
        if (o.state_cd != oldState) return new Outcome(0, "주문 상태가 바뀌었습니다.");
        Store.Driver to = target > 0 ? store.driver(target) : d;
        if (to == null || to.companyId != d.companyId) return new Outcome(0, "배차할 기사가 없습니다.");
        boolean mine = o.driver_id == d.id;
        boolean ok = switch (newState) {
            case 4 -> (oldState == 2 && store.visible(d, o.company_id, 2, 0)) || (mine && (oldState == 3 || oldState == 5))
                    || (mine && oldState == 4 && to != d);
            case 5 -> mine && (oldState == 4 || oldState == 6);
            case 6 -> mine && (oldState == 4 || oldState == 5);
            case 2 -> mine && (oldState == 3 || oldState == 4);
            default -> false;
        };
        if (!ok) return new Outcome(0, "변경할 수 없는 주문 상태입니다.");
        if (newState == 4 && oldState == 2) {
            Outcome full = checkRunningCount(to);
            if (full != null) return full;
        }
        setState(o, newState, newState == 2 ? 0 : newState == 4 ? to.id : d.id, to != d);
        return OK;
    }

    /**
     * Sets an order's state and stamps it, settles the driver fee on done (and back on its undo),
     * then tells every driver online whose lists change: ORDER_ADD (or SERVER_BAECHA_ASSIGN for a
     * server assignment) where the order now shows, ORDER_DEL where it no longer does.
     */
    void setState(Store.Order o, int state, int driverId, boolean byServer) {
        int oldState = o.state_cd;
        int oldDriver = o.driver_id;
        int now = (int) Store.now();
        o.state_cd = state;
        o.driver_id = driverId;
        o.changedAt = now;
        if (state != 3) o.holdUntil = 0;
        switch (state) {
            case 2 -> {
                o.driver_order_flag &= ~(FORCED | 0x8);
                o.state_flag = 0;
                o.date_4_ticks_sec = 0;
            }
            case 4 -> {
                if (oldState < 4 || oldDriver != driverId) o.date_4_ticks_sec = now;
                o.date_5_ticks_sec = 0;
            }
            case 5 -> {
                if (oldState == 6) fee(o, oldDriver, +1);
                else o.date_5_ticks_sec = now;
                o.date_6_ticks_sec = 0;
            }
            case 6 -> {
                o.date_6_ticks_sec = now;
                fee(o, driverId, -1);
            }
            case 7 -> o.date_7_ticks_sec = now;
            default -> { }
        }
        byte[] add = SyncPort.order(o, 1101);
        byte[] assign = SyncPort.order(o, 1201);
        byte[] del = new Wire.Out(Wire.SYNC_HEAD).i64(o.order_id).i32(o.driver_id).i32(o.state_cd).sync(1102);
        for (int id : sync.onlineDrivers()) {
            Store.Driver d = store.driver(id);
            if (d == null) continue;
            if (store.visible(d, o.company_id, state, driverId)) {
                sync.sendTo(id, byServer && driverId == id && (state == 3 || state == 4) ? assign : add);
            } else if (store.visible(d, o.company_id, oldState, oldDriver)) {
                sync.sendTo(id, del);
            }
        }
    }

    /** Takes the driver's fee off his call money on done (sign -1) or gives it back (+1). */
    private void fee(Store.Order o, int driverId, int sign) {
        Store.Driver d = store.driver(driverId);
        if (d == null || o.driver_order_fee == 0) return;
        money(d, false, sign * o.driver_order_fee, (sign < 0 ? "완료 수수료 " : "완료 취소 환급 ") + o.order_num, o.order_id);
    }

    /** Changes a driver's call money (point false) or point money, and logs the change. */
    void money(Store.Driver d, boolean point, int amount, String memo, long orderId) {
        int now = (point ? d.pointMoney : d.callMoney) + amount;
        if (point) d.pointMoney = now;
        else d.callMoney = now;
        Store.MoneyLog m = new Store.MoneyLog();
        m.nid = store.newNid();
        m.driverId = d.id;
        m.point = point;
        m.memo = memo;
        m.amount = amount;
        m.remain = now;
        m.orderId = orderId;
        m.regSec = Store.now();
        store.moneyLogs.add(m);
    }

    /** A taken order that the driver neither ran nor gave back in time goes back to waiting. */
    private void releaseExpiredHolds() {
        synchronized (store) {
            long now = Store.now();
            for (Store.Order o : new ArrayList<>(store.orders.values())) {
                if (o.state_cd == 3 && o.holdUntil > 0 && o.holdUntil < now) setState(o, 2, 0, false);
            }
        }
    }

    long addChat(Store.Chat c) {
        c.nid = store.newNid();
        c.regTick = (int) Store.now();
        store.chats.add(c);
        real.broadcast(c.companyId, RealPort.chat(c), false);
        return c.nid;
    }

    String nameOfCompany(int id) {
        Store.Company c = store.company(id);
        return c == null ? "" : c.name;
    }

    String nameOfShop(int id) {
        Store.Shop s = store.shop(id);
        return s == null ? "" : s.name;
    }

    static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    JsonObject portsJson() {
        JsonObject j = new JsonObject();
        j.addProperty("rest_port", restPort());
        j.addProperty("sync_port", syncPort());
        j.addProperty("real_port", realPort());
        j.addProperty("bootstrap_url", bootstrapUrl());
        return j;
    }

    /** --rest-port N --sync-port N --real-port N (0 = pick), --seed for a demo company, shop and driver. */
    public static void main(String[] args) throws IOException {
        int rest = 0;
        int syncP = 0;
        int realP = 0;
        boolean seed = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--rest-port" -> rest = Integer.parseInt(args[++i]);
                case "--sync-port" -> syncP = Integer.parseInt(args[++i]);
                case "--real-port" -> realP = Integer.parseInt(args[++i]);
                case "--seed" -> seed = true;
                default -> throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        DispatchServer s = start(rest, syncP, realP);
        System.out.println("dispatch stand-in: rest " + s.restPort() + ", sync " + s.syncPort() + ", real " + s.realPort());
        if (seed) {
            int company = s.addCompany("데모 배달", "0212345678");
            s.addShop(company, "데모 가맹점", "0211112222", "서울 중구 세종대로 110", 126.9780, 37.5665);
            int driver = s.addDriver(company, "데모 기사", "01012345678");
            System.out.println("seeded: company " + company + ", driver " + driver + " (mobile 01012345678)");
        }
        System.out.println("bootstrap URL (SharedPreferences \"PrefData\" key \"norsaria_bootstrap_url\"): " + s.bootstrapUrl());
    }
}
