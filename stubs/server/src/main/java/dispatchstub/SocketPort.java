package dispatchstub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the stand-in's sync and real sockets share: a listening socket on the given host, one
 * reading thread a session, and each packet sent in one write().
 */
abstract class SocketPort<S extends SocketPort.Session> {
    final DispatchServer srv;
    final List<S> sessions = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private final String name;

    static class Session {
        final Socket socket;
        final OutputStream out;
        volatile int driverId;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void send(byte[] packet) {
            synchronized (out) {
                try {
                    out.write(packet);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    SocketPort(DispatchServer srv, int port, InetAddress host, String name) throws IOException {
        this.srv = srv;
        this.name = name;
        server = new ServerSocket(port, 50, host);
    }

    abstract S session(Socket socket) throws IOException;

    /** Reads the session's packets until it ends. */
    abstract void read(S s);

    int port() { return server.getLocalPort(); }

    void start() {
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    S s = session(server.accept());
                    sessions.add(s);
                    Thread r = new Thread(() -> read(s), name + "-session");
                    r.setDaemon(true);
                    r.start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, name + "-accept");
        t.setDaemon(true);
        t.start();
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
        for (S s : sessions) s.close();
    }

    boolean online(int driverId) {
        for (S s : sessions) if (s.driverId == driverId) return true;
        return false;
    }
}
