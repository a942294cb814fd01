package dispatchstub;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for the company's dispatch server: the byte codec of its two sockets, as the app's TsUtil
 * writes it. Numbers are little-endian; a string is an int32 byte length and its UTF-8 bytes, each
 * XOR'ed with (length &amp; 0xFF). Sync header (8 bytes): int soh -3299, short cmd, short body length.
 * Real header (16 bytes): int soh 5507, int cmd, int body length, int reserved.
 */
final class Wire {
    static final int SYNC_SOH = -3299;
    static final int SYNC_HEAD = 8;
    static final int REAL_SOH = 5507;
    static final int REAL_HEAD = 16;

    private Wire() { }

    /** A packet being written: the header room first, then the body. */
    static final class Out {
        private final int headSize;
        private byte[] buf = new byte[256];
        private int pos;

        Out(int headSize) {
            this.headSize = headSize;
            pos = headSize;
        }

        private void room(int n) {
            if (pos + n > buf.length) buf = Arrays.copyOf(buf, Math.max(buf.length * 2, pos + n));
        }

        Out i32(int v) {
            room(4);
            for (int i = 0; i < 4; i++) buf[pos++] = (byte) (v >> (8 * i));
            return this;
        }

        Out i64(long v) {
            room(8);
            for (int i = 0; i < 8; i++) buf[pos++] = (byte) (v >> (8 * i));
            return this;
        }

        Out f64(double v) { return i64(Double.doubleToRawLongBits(v)); }

        Out str(String s) {
            byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
            i32(b.length);
            room(b.length);
            for (byte c : b) buf[pos++] = (byte) (c ^ (byte) b.length);
            return this;
        }

        /** The finished sync packet: header and body in one array, for one write(). */
        byte[] sync(int cmd) {
            int len = pos - headSize;
            byte[] out = Arrays.copyOf(buf, pos);
            put(out, 0, SYNC_SOH, 4);
            put(out, 4, cmd, 2);
            put(out, 6, len, 2);
            return out;
        }

        byte[] real(int cmd) {
            int len = pos - headSize;
            byte[] out = Arrays.copyOf(buf, pos);
            put(out, 0, REAL_SOH, 4);
            put(out, 4, cmd, 4);
            put(out, 8, len, 4);
            put(out, 12, 0, 4);
            return out;
        }

        private static void put(byte[] b, int at, long v, int n) {
            for (int i = 0; i < n; i++) b[at + i] = (byte) (v >> (8 * i));
        }
    }

    /** A received body being read in order. */
    static final class In {
        private final byte[] b;
        private int pos;

        In(byte[] b) { this.b = b; }

        int i32() {
            int v = 0;
            for (int i = 0; i < 4; i++) v |= (b[pos++] & 0xFF) << (8 * i);
            return v;
        }

        long i64() {
            long v = 0;
            for (int i = 0; i < 8; i++) v |= (b[pos++] & 0xFFL) << (8 * i);
            return v;
        }

        double f64() { return Double.longBitsToDouble(i64()); }

        String str() {
            int n = i32();
            if (n <= 0) return "";
            byte[] s = Arrays.copyOfRange(b, pos, pos + n);
            pos += n;
            for (int i = 0; i < n; i++) s[i] ^= (byte) n;
            return new String(s, StandardCharsets.UTF_8);
        }

        /** Plain bytes with no XOR (the state-info request writes its two strings this way). */
        String raw(int n) {
            String s = new String(b, pos, n, StandardCharsets.UTF_8);
            pos += n;
            return s;
        }
    }

    static int le(byte[] b, int at, int n) {
        int v = 0;
        for (int i = 0; i < n; i++) v |= (b[at + i] & 0xFF) << (8 * i);
        return n == 2 ? (short) v : v;
    }
}
