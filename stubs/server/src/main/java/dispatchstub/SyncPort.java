package dispatchstub;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the company's dispatch server: its sync socket (orders, messages, notices). Only the
 * login request counts before a login; after it the driver's requests on orders are answered from
 * the state, and pushes reach every session of the driver. Each packet goes out in one write().
 */
final class SyncPort extends SocketPort<SocketPort.Session> {
    SyncPort(DispatchServer srv, int port, InetAddress host) throws IOException {
        super(srv, port, host, "sync");
    }

    @Override
    Session session(Socket socket) throws IOException {
        return new Session(socket);
    }

    Set<Integer> onlineDrivers() {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Session s : sessions) if (s.driverId != 0) ids.add(s.driverId);
        return ids;
    }

    void sendTo(int driverId, byte[] packet) {
        for (Session s : sessions) if (s.driverId == driverId) s.send(packet);
    }

    /** Reads 8-byte headers (dropping a byte at a time until the soh lines up) and their bodies. */
    @Override
    void read(Session s) {
        try (DataInputStream in = new DataInputStream(s.socket.getInputStream())) {
            byte[] head = new byte[Wire.SYNC_HEAD];
            in.readFully(head);
            while (true) {
                if (Wire.le(head, 0, 4) != Wire.SYNC_SOH) {
                    System.arraycopy(head, 1, head, 0, head.length - 1);
                    in.readFully(head, head.length - 1, 1);
                    continue;
                }
                int cmd = Wire.le(head, 4, 2);
                byte[] body = new byte[Wire.le(head, 6, 2) & 0xFFFF];
                in.readFully(body);
                synchronized (srv.store) {
                    handle(s, cmd, new Wire.In(body));
                }
                in.readFully(head);
            }
        } catch (IOException | RuntimeException e) {
            // the driver left or sent a broken packet
        } finally {
            sessions.remove(s);
            s.close();
        }
    }

    private void handle(Session s, int cmd, Wire.In in) {
        Store store = srv.store;
        if (cmd == 1001) {
            Store.Driver d = store.byKey(in.str());
            Wire.Out w = new Wire.Out(Wire.SYNC_HEAD);
            if (d == null) {
                s.send(w.i32(0).i32(0).i32((int) Store.now()).i32(0).i32(0).i32(0).i32(0)
                        .str("로그인 실패").str("로그인 정보가 맞지 않습니다. 다시 로그인해 주세요.").sync(1002));
                s.close();
                return;
            }
            s.driverId = d.id;
            s.send(w.i32(1).i32(0).i32((int) Store.now()).i32(store.company(d.companyId).baechaHoldSec)
                    .i32(d.companyId).i32(0).i32(0).str("").str("").sync(1002));
            return;
        }
        Store.Driver d = store.driver(s.driverId);
        if (d == null) return;
        switch (cmd) {
            case 7001 -> s.send(new Wire.Out(Wire.SYNC_HEAD).i32(in.i32()).i32(in.i32()).sync(7001));
            case 7012 -> {
                in.i32();
                in.i32();
                in.i32();
                d.x = in.f64();
                d.y = in.f64();
                d.address = in.str();
                d.locateTime = System.currentTimeMillis();
            }
            case 1216 -> {
                long id = in.i64();
                s.send(result(1212, id, srv.take(d, id)));
            }
            case 1213 -> srv.step(d, in.i64(), 2);
            case 1202 -> {
                long id = in.i64();
                s.send(result(1203, id, srv.step(d, id, 2)));
            }
            case 1226 -> {
                long id = in.i64();
                s.send(result(1222, id, srv.run(d, id, in.i32())));
            }
            case 1231, 1241 -> {
                long id = in.i64();
                in.str();
                double x = in.f64();
                double y = in.f64();
                if (x != 0 || y != 0) {
                    d.x = x;
                    d.y = y;
                }
                s.send(result(cmd + 1, id, srv.step(d, id, cmd == 1231 ? 5 : 6)));
            }
            case 1301 -> {
                int keyLen = in.i32();
                int numLen = in.i32();
                in.raw(keyLen);
                in.raw(numLen);
                long today = Store.todayStart();
                int waiting = 0;
                int doneToday = 0;
                for (Store.Order o : store.orders.values()) {
                    if (o.state_cd == 2 && store.visible(d, o.company_id, 2, 0)) waiting++;
                    if (o.state_cd == 6 && o.driver_id == d.id && o.date_6_ticks_sec >= today) doneToday++;
                }
                int running = store.countOwn(d, 3, 4, 5);
                s.send(new Wire.Out(Wire.SYNC_HEAD).i32(d.callMoney).i32(waiting).i32(running).i32(doneToday)
                        .i32(running + doneToday).i32(0).i32(0).sync(1302));
            }
            default -> { }
        }
    }

    private static byte[] result(int cmd, long orderId, DispatchServer.Outcome r) {
        return new Wire.Out(Wire.SYNC_HEAD).i64(orderId).i32(r.result).str(r.result == 1 ? "" : "알림").str(r.msg).sync(cmd);
    }

    /** COMMON_PACKET: data type (0 company message, 1 shop message, 2 system message, 3 notice), key, ten ints, text. */
    static byte[] common(int type, long key, String msg) {
        Wire.Out w = new Wire.Out(Wire.SYNC_HEAD).i32(type).i64(key);
        for (int i = 0; i < 10; i++) w.i32(0);
        return w.str(msg).sync(1401);
    }

    /** ORDER_ADD (1101) or SERVER_BAECHA_ASSIGN (1201): the order in PK_ORDER_ADD's field order. */
    static byte[] order(Store.Order o, int cmd) {
        return new Wire.Out(Wire.SYNC_HEAD)
                .i64(o.order_id).i32(o.order_type_cd).i32(o.order_flag).str(o.order_num).i32(o.state_cd).i32(o.state_flag)
                .i32(o.driver_id).i32(o.company_company_level_1_id).i32(o.company_company_level_2_id).i32(o.company_id)
                .i64(o.bind_order_id).i32(o.obtain_company_id).str(o.shop_name).str(o.customer_name)
                .i32(o.shop_request_option).i32(o.shop_request_time).i32(o.customer_request_option).i32(o.customer_request_time)
                .i32(o.shop_cost).i32(o.shop_cost_tax_amount).i32(o.shop_cost_pay_type_cd).i32(o.shop_order_fee)
                .i32(o.shop_cost_company_support_amount).i32(o.customer_cost).i32(o.customer_additional_cost)
                .i32(o.customer_additional_cost_flag).str(o.customer_additional_cost_memo).i32(o.customer_cost_tax_amount)
                .i32(o.customer_pay_type_cd).str(o.customer_pay_step_memo).i32(o.driver_order_fee)
                .i32(o.driver_shop_cost_discount_amount)
                .str(o.dpt_locate_name).str(o.dpt_locate_address).str(o.dpt_locate_alternative_address)
                .f64(o.dpt_locate_crypt_x).f64(o.dpt_locate_crypt_y).str(o.dpt_locate_memo).str(o.shop_request_memo)
                .str(o.dpt_person_tel_num)
                .str(o.arv_locate_name).str(o.arv_locate_address).str(o.arv_locate_alternative_address)
                .f64(o.arv_locate_crypt_x).f64(o.arv_locate_crypt_y).str(o.arv_locate_memo).str(o.arv_person_memo)
                .str(o.arv_person_tel_num)
                .i32(o.date_2_ticks_sec).i32(o.date_4_ticks_sec).i32(o.date_5_ticks_sec).i32(o.date_6_ticks_sec)
                .str(o.driver_memo).str(o.order_memo).str(o.notify_memo)
                .i32(o.locate_route_count).i32(o.order_distance).i32(o.extra_flag).i32(o.driver_order_flag)
                .i32(o.shop_cost_company_take_amount).i32(o.shop_cost_fast_amount).i32(o.shop_cost_fast_time).str("")
                .i32(o.assign_step).i32(o.assign_step_data)
                .sync(cmd);
    }
}
