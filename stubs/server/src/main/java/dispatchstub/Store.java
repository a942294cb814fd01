package dispatchstub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the company's dispatch server: everything it knows, kept in memory. Field names
 * follow the JSON keys the app reads. Callers hold the Store's monitor while they read or change it.
 */
public final class Store {

    public static final class Company {
        public int id;
        public String name = "";
        public String num = "";
        public int level1Id;
        public String level1Name = "";
        public int shareConfigFlag;
        public int orderClickLockSec;
        public int orderDelaySec;
        public int baechaHoldSec = 30;
        public int orderMaxRunningCount;
        public int driverConfigFlag;
        public int shopConfigFlag;
        public int driverAppConfigFlag;
        public int configFlag;
        public long level1ExtendFlag;
        public long extendFlag;
        public int vanSetupFlag;
        /** Above 0: its drivers may ask to have their points paid out (the withdraw button). */
        public int usePaymentTransfer;
        public boolean denyEmulator;
        public String address = "";
        public double x;
        public double y;
    }

    public static final class Shop {
        public int id;
        public int companyId;
        public String name = "";
        public String tel = "";
        public String address = "";
        public String bizNum = "";
        public String ceoName = "";
        public double x;
        public double y;
    }

    public static final class Driver {
        public int id;
        public int companyId;
        public String name = "";
        public String mobile = "";
        public String carNum = "";
        public int carTypeCd;
        public String loginKey = "";
        public int configFlag = 0x80;
        public int attend;
        public double x;
        public double y;
        public String address = "";
        public long locateTime;
        public int callMoney;
        public int pointMoney;
        public String bankName = "";
        public String bankAccount = "";
        public String safetyCheckedAt;
        public String licenseNum = "";
        /** Empty-list touch lock: more than clickCountLimit touches within clickSecLimit seconds lock the list clickLockLimit seconds. */
        public int clickSecLimit;
        public int clickCountLimit;
        public int clickLockLimit;
        /** Seconds between the locate events asked for orders that need them (0: none). */
        public int locateEventDelaySec;
        public final Set<Long> readNotices = new HashSet<>();
        public final Map<String, String> appOptions = new LinkedHashMap<>();
        public final List<String> logs = new ArrayList<>();
    }

    /** One order; the fields are the order's JSON keys (see RestApi.orderJson for the other names). */
    public static final class Order {
        public long order_id;
        public int order_biz_date;
        public int order_type_cd;
        public int order_flag;
        public String order_num = "";
        public int state_cd = 2;
        public int state_flag;
        public int driver_id;
        public int company_id;
        public String company_name = "";
        public int company_company_level_1_id;
        public int company_company_level_2_id;
        public int owner_company_id;
        public int obtain_company_id;
        public long bind_order_id;
        public long original_order_id;
        public int shop_id;
        public String shop_name = "";
        public String call_num = "";
        public int shop_request_option;
        public int shop_request_time;
        public String shop_request_memo = "";
        public String customer_name = "";
        public int customer_request_option;
        public int customer_request_time;
        public String customer_request_memo = "";
        public int shop_cost;
        public int shop_cost_tax_amount;
        public int shop_cost_pay_type_cd;
        public int shop_order_fee;
        public int shop_cost_company_support_amount;
        public int shop_cost_company_take_amount;
        public int shop_cost_fast_amount;
        public int shop_cost_fast_time;
        public int customer_cost;
        public int customer_additional_cost;
        public int customer_additional_cost_flag;
        public String customer_additional_cost_memo = "";
        public int customer_cost_tax_amount;
        public int customer_cost_tax_free_object_amount;
        public int customer_pay_type_cd;
        public int customer_pay_step;
        public String customer_pay_step_memo = "";
        public int driver_order_fee;
        public int driver_shop_cost_discount_amount;
        public int driver_order_flag;
        public String dpt_locate_name = "";
        public String dpt_locate_address = "";
        public String dpt_locate_alternative_address = "";
        public double dpt_locate_crypt_x;
        public double dpt_locate_crypt_y;
        public String dpt_locate_memo = "";
        public String dpt_person_memo = "";
        public String dpt_person_tel_num = "";
        public String arv_locate_name = "";
        public String arv_locate_address = "";
        public String arv_locate_alternative_address = "";
        public double arv_locate_crypt_x;
        public double arv_locate_crypt_y;
        public String arv_locate_memo = "";
        public String arv_person_memo = "";
        public String arv_person_tel_num = "";
        public int date_2_ticks_sec;
        public int date_4_ticks_sec;
        public int date_5_ticks_sec;
        public int date_6_ticks_sec;
        public int date_7_ticks_sec;
        public String driver_memo = "";
        public String order_memo = "";
        public String notify_memo = "";
        public String shop_memo = "";
        public int locate_route_count;
        public int order_distance;
        public int extra_flag;
        public int assign_step;
        public int assign_step_data;
        public int pick_up_plan_time_tick;
        public String company_tel = "";
        public int van_setup_flag;
        public int van_company_auto_pay_id;
        public double shop_locate_x;
        public double shop_locate_y;
        public double company_locate_x;
        public double company_locate_y;
        /** Seconds of the last change, for Order_List12's recv_date_time. */
        public transient long changedAt;
        /** While a driver holds a taken order (state 3) this is when the hold runs out. */
        public transient long holdUntil;
    }

    /** A message between a driver and a company user ("DRV") or a shop ("SHP"). */
    public static final class Message {
        public long nid;
        public int driverId;
        public boolean fromDriver;
        public String partyType = "DRV";
        public int partyId;
        public int companyId;
        public int typeCd;
        public String head = "";
        public String body = "";
        public String regPerson = "";
        public long regSec;
    }

    public static final class SystemMessage {
        public long nid;
        public int driverId;
        public int companyId;
        public int typeCd;
        public int jobType;
        public int optionFlag;
        public String head = "";
        public String body = "";
        public String regUser = "";
        public long regSec;
    }

    public static final class Notice {
        public long nid;
        public int companyId;
        public String head = "";
        public String body = "";
        public String regPerson = "";
        public String imgUrl = "";
        public long regSec;
        public final Set<Integer> skippedBy = new HashSet<>();
    }

    public static final class Chat {
        public long nid;
        public int companyId;
        public int userId;
        public int userTypeCd;
        public String userName = "";
        public String userNum = "";
        public String contactNum = "";
        public String data = "";
        public int flag;
        public int regTick;
    }

    /** A card approval or cash payment of an order (card: a start log first, then its result). */
    public static final class Pay {
        public long nid;
        public long orderId;
        public int driverId;
        public boolean card;
        public boolean done;
        public boolean cancelled;
        /** A start log of an approval cancel (pay_type_cd 2), not of a payment. */
        public boolean cancel;
        public int amount;
        public int taxFree;
        public int vanCompanyId;
        public String category = "";
        public String customerTel = "";
        public String customerEmail = "";
        public String cardName = "";
        public String cardNum = "";
        public String tranNum = "";
        public String tranType = "";
        public String installment = "";
        public String approvalNum = "";
        public String approvalDate = "";
        public String orgApprovalNum = "";
        public String acquirerName = "";
        public long regSec;
    }

    /** A delivery area of a driver, or of a company (driverId 0) for its drivers to copy. */
    public static final class Area {
        public long nid;
        public int driverId;
        public int companyId;
        public String name = "";
        public String polygon = "";
        public int flag;
    }

    public static final class Report {
        public long nid;
        public long orderId;
        public int driverId;
        public int typeCd;
        public int flag;
        public double x;
        public double y;
        public String text = "";
        public long regSec;
    }

    /** A change of a driver's call money or point money, with the balance after it. */
    public static final class MoneyLog {
        public long nid;
        public int driverId;
        public boolean point;
        public String memo = "";
        public int amount;
        public int remain;
        public long orderId;
        public long regSec;
    }

    public static final class CashRequest {
        public long nid;
        public int driverId;
        public int amount;
        public int stateCd;
        public long regSec;
    }

    /** A safety video recommended to every driver (the app's KoshaService list). */
    public static final class Video {
        public String title = "";
        public String video_url = "";
    }

    public static final class Upload {
        public String name = "";
        public int driverId;
        public int typeCd;
        public long orderId;
        public byte[] data = new byte[0];
    }

    public final Map<Integer, Company> companies = new LinkedHashMap<>();
    public final Map<Integer, Shop> shops = new LinkedHashMap<>();
    public final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    public final Map<Long, Order> orders = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<SystemMessage> systemMessages = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Chat> chats = new ArrayList<>();
    public final List<Pay> pays = new ArrayList<>();
    public final List<Area> areas = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<MoneyLog> moneyLogs = new ArrayList<>();
    public final List<CashRequest> cashRequests = new ArrayList<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    public final List<String> standardTexts = new ArrayList<>();
    public final List<Video> videos = new ArrayList<>();
    public final List<String> emulatorPackages = new ArrayList<>();
    public final Map<String, Integer> mapUseCounts = new LinkedHashMap<>();

    /** The published app version (Application_InfoGet2); above the app's own it asks for an update. */
    public int appVersion = 341;
    public int allowLowVersion;
    public String appDownUrl = "";
    /** The package's file under appDownUrl (empty: appDownUrl is opened as it is). */
    public String appDownFileName = "";
    public String appKey = "norsaria-driver-app";
    public String brandName = "Dispatch stand-in";
    /** Whether the address call gives the REST address (b_rest null when not). */
    public boolean giveRestAddress = true;
    /** Days a safety check stays valid. */
    public int safetyValidDays = 365;

    private int nextId = 1;
    private long nextNid = 1;
    private long nextOrderId = 10001;

    int newId() { return nextId++; }

    long newNid() { return nextNid++; }

    long newOrderId() { return nextOrderId++; }

    public Company company(int id) { return companies.get(id); }

    public Driver driver(int id) { return drivers.get(id); }

    public Order order(long id) { return orders.get(id); }

    public Shop shop(int id) { return shops.get(id); }

    Driver byKey(String key) {
        if (key == null || key.isEmpty()) return null;
        for (Driver d : drivers.values()) if (key.equals(d.loginKey)) return d;
        return null;
    }

    /** Companies whose waiting orders a driver receives: those under his company's level-1 company. */
    List<Integer> callCompanies(Driver d) {
        List<Integer> ids = new ArrayList<>();
        Company own = companies.get(d.companyId);
        for (Company c : companies.values()) {
            if (c.id == d.companyId || (own != null && own.level1Id != 0 && c.level1Id == own.level1Id)) ids.add(c.id);
        }
        return ids;
    }

    /** Whether the driver's lists hold an order in this state with this driver. */
    boolean visible(Driver d, int companyId, int stateCd, int driverId) {
        if (stateCd == 2) return callCompanies(d).contains(companyId);
        return driverId == d.id && stateCd >= 3 && stateCd <= 6;
    }

    int countOwn(Driver d, int... states) {
        int n = 0;
        for (Order o : orders.values()) {
            if (o.driver_id != d.id) continue;
            for (int s : states) if (o.state_cd == s) n++;
        }
        return n;
    }

    /** What the customer still owes: the cost and extra cost less the approved payments. */
    int remain(Order o) {
        int paid = 0;
        for (Pay p : pays) if (p.orderId == o.order_id && p.done && !p.cancelled) paid += p.amount;
        return o.customer_cost + o.customer_additional_cost - paid;
    }

    static long now() { return System.currentTimeMillis() / 1000L; }

    static long todayStart() {
        return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    static String date(long sec, String pattern) {
        return sec <= 0 ? "" : new SimpleDateFormat(pattern).format(new Date(sec * 1000L));
    }

    static String dateTime(long sec) { return date(sec, "yyyy-MM-dd HH:mm:ss"); }

    /** Distance in metres between two lon/lat points. */
    static double meters(double x1, double y1, double x2, double y2) {
        double r = Math.PI / 180.0;
        double a = Math.pow(Math.sin((y2 - y1) * r / 2), 2)
                + Math.cos(y1 * r) * Math.cos(y2 * r) * Math.pow(Math.sin((x2 - x1) * r / 2), 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
