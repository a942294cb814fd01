package dispatchstub;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

/**
 * Stand-in for the company's dispatch server: its real socket (driver control, chat, live
 * positions). A logged-in driver is announced to his company (1211) and its other drivers to him;
 * positions are kept and sent to the company's sessions that began watching (1235); chat lines are
 * stored and sent to the whole company (1222); leaving is announced (1212).
 */
final class RealPort extends SocketPort<RealPort.Session> {
    static final class Session extends SocketPort.Session {
        volatile int companyId;
        volatile boolean watching;

        Session(Socket socket) throws IOException {
            super(socket);
        }
    }

    RealPort(DispatchServer srv, int port, InetAddress host) throws IOException {
        super(srv, port, host, "real");
    }

    @Override
    Session session(Socket socket) throws IOException {
        return new Session(socket);
    }

    /** To every logged-in session of the company (or only those watching positions). */
    void broadcast(int companyId, byte[] packet, boolean watchingOnly) {
        for (Session s : sessions) {
            if (s.driverId != 0 && s.companyId == companyId && (!watchingOnly || s.watching)) s.send(packet);
        }
    }

    @Override
    void read(Session s) {
        try (DataInputStream in = new DataInputStream(s.socket.getInputStream())) {
            byte[] head = new byte[Wire.REAL_HEAD];
            in.readFully(head);
            while (true) {
                if (Wire.le(head, 0, 4) != Wire.REAL_SOH) {
                    System.arraycopy(head, 1, head, 0, head.length - 1);
                    in.readFully(head, head.length - 1, 1);
                    continue;
                }
                byte[] body = new byte[Wire.le(head, 8, 4)];
                in.readFully(body);
                synchronized (srv.store) {
                    handle(s, Wire.le(head, 4, 4), new Wire.In(body));
                }
                in.readFully(head);
            }
        } catch (IOException | RuntimeException e) {
            // the driver left or sent a broken packet
        } finally {
            sessions.remove(s);
            s.close();
            synchronized (srv.store) {
                leave(s);
            }
        }
    }

    private void leave(Session s) {
        int id = s.driverId;
        s.driverId = 0;
        if (id != 0 && !online(id)) broadcast(s.companyId, new Wire.Out(Wire.REAL_HEAD).i32(id).real(1212), false);
    }

    private void handle(Session s, int cmd, Wire.In in) {
        Store store = srv.store;
        if (cmd == 1201) {
            Store.Driver d = store.byKey(in.str());
            if (d == null) {
                s.send(new Wire.Out(Wire.REAL_HEAD).i32(0).str("로그인 정보가 맞지 않습니다. 다시 로그인해 주세요.").real(1203));
                s.close();
                return;
            }
            s.send(new Wire.Out(Wire.REAL_HEAD).i32(1).str("").real(1203));
            boolean wasOnline = online(d.id);
            for (Session o : sessions) {
                Store.Driver other = store.driver(o.driverId);
                if (other != null && other.id != d.id && other.companyId == d.companyId) s.send(login(other));
            }
            if (!wasOnline) broadcast(d.companyId, login(d), false);
            s.companyId = d.companyId;
            s.driverId = d.id;
            return;
        }
        Store.Driver d = store.driver(s.driverId);
        if (d == null) return;
        switch (cmd) {
            case 1202 -> {
                leave(s);
                s.close();
            }
            case 1231 -> {
                in.i32();
                in.i32();
                in.i32();
                in.i32();
                in.i32();
                in.i32();
                d.x = in.f64();
                d.y = in.f64();
                d.address = in.str();
                in.str();
                d.locateTime = in.i64();
                in.i32();
                broadcast(d.companyId, locates(1232, List.of(d)), true);
            }
            case 1235 -> {
                s.watching = true;
                List<Store.Driver> all = store.drivers.values().stream()
                        .filter(o -> o.companyId == d.companyId && (online(o.id) || o.locateTime > 0)).toList();
                s.send(locates(1233, all));
            }
            case 1236 -> s.watching = false;
            case 1221 -> {
                in.i32();
                Store.Chat c = new Store.Chat();
                c.companyId = d.companyId;
                c.userId = d.id;
                c.userTypeCd = 1;
                c.userName = d.name;
                c.userNum = d.carNum;
                c.contactNum = d.mobile;
                c.data = in.str();
                c.flag = in.i32();
                srv.addChat(c);
            }
            default -> { }
        }
    }

    private static byte[] login(Store.Driver d) {
        return new Wire.Out(Wire.REAL_HEAD).i32(d.id).i32(d.companyId).str(d.name).str(d.carNum).str(d.mobile).real(1211);
    }

    /** Driver positions: count, then per driver id, company, logged in, running counts, x, y, address, time, attend. */
    private byte[] locates(int cmd, List<Store.Driver> list) {
        Wire.Out w = new Wire.Out(Wire.REAL_HEAD).i32(list.size());
        for (Store.Driver d : list) {
            w.i32(d.id).i32(d.companyId).i32(online(d.id) ? 1 : 0).i32(srv.store.countOwn(d, 4)).i32(srv.store.countOwn(d, 5))
                    .i32(srv.store.countOwn(d, 6)).f64(d.x).f64(d.y).str(d.address).i64(d.locateTime).i32(d.attend);
        }
        return w.real(cmd);
    }

    static byte[] chat(Store.Chat c) {
        return new Wire.Out(Wire.REAL_HEAD).i64(c.nid).i32(c.userId).i32(c.companyId).i32(c.userTypeCd).str(c.userName)
                .str(c.userNum).str(c.contactNum).str(c.data).i32(c.flag).real(1222);
    }
}
