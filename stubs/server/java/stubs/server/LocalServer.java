/*
 * LocalServer: a local stand-in for the app's own server (https://203.0.113.10, and
 * https://203.0.113.1 in Intent_Update_Download; this one speaks plain HTTP) and for the teletext pages
 * (http://www.teletext.hu/mtv1/text/NNN-01.HTM). None of them can be reached here.
 *
 * Written from the app's calls (Intent_App_Updates, Intent_Update_Download, Intent_Register_Token,
 * Intent_Eurojackpot_Updates, class_*_Worker, create_lotto_adatbazis). JDK only.
 *
 *   GET/HEAD /<file>                 any file under the data folder (URL path = file path, no "..").
 *                                    Content-Length always (also on HEAD, where OkHttp 3.8.1 reads
 *                                    it through body().contentLength()). "Range: bytes=N-" (also
 *                                    N-M and -S) gives 206 + Content-Range; N at or past the end
 *                                    gives 416 with an empty body (see README). Missing file: 404.
 *                                    In served .txt files the placeholder {SELF} is replaced by
 *                                    http://127.0.0.1:<port>, so pol.txt's server list names this
 *                                    server; Content-Length and Range apply to the replaced text.
 *   POST /lengyel_register_token.php multipart/form-data (or urlencoded) parts token, device_id.
 *                                    Keeps device_id -> first registration date (yyyy-MM-dd,
 *                                    Europe/Budapest) and last token, in memory and in
 *                                    <data>/registrations.txt; answers "s104&<first date>".
 *                                    A missing or empty part answers 400 "e101&..." (not s104).
 *
 * Requests in proxy form ("GET http://www.teletext.hu/mtv1/text/871-01.HTM") are served by their path too, so the
 * server can also be used as the JVM's HTTP proxy (http.proxyHost/http.proxyPort).
 *
 * Start:  java stubs/server/java/stubs/server/LocalServer.java stubs/server/data 8080
 * In-process:  LocalServer s = LocalServer.start(dataDir, 0); ... s.port(); ... s.stop();
 */
package stubs.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {

    public static final String SELF_PLACEHOLDER = "{SELF}";
    public static final String REGISTER_PATH = "/lengyel_register_token.php";
    public static final String REGISTRATIONS_FILE = "registrations.txt";
    private static final ZoneId BUDAPEST = ZoneId.of("Europe/Budapest");
    private static final int MAX_POST = 1 << 20;

    private final File dataDir;
    private final Path root;
    private final Clock clock;
    private final HttpServer server;
    private final ExecutorService executor;
    /** device_id -> {first registration date, last token}, in registration order. */
    private final Map<String, String[]> registrations = new LinkedHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean echo;

    private LocalServer(File dataDir, int port, Clock clock) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        if (!this.dataDir.isDirectory()) throw new IOException("not a directory: " + dataDir);
        this.root = this.dataDir.toPath();
        this.clock = clock;
        loadRegistrations();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "LocalServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port), serving dataDir. Dates use Europe/Budapest now. */
    public static LocalServer start(File dataDir, int port) throws IOException {
        return new LocalServer(dataDir, port, Clock.system(BUDAPEST));
    }

    /** As start(dataDir, port), with the clock that dates the registrations. */
    public static LocalServer start(File dataDir, int port, Clock clock) throws IOException {
        return new LocalServer(dataDir, port, clock);
    }

    public int port() { return server.getAddress().getPort(); }

    /** http://127.0.0.1:port, no trailing slash (the value {SELF} is replaced by). */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public File dataDir() { return dataDir; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Copy of the registrations: device_id -> {first date yyyy-MM-dd, last token}. */
    public Map<String, String[]> registrations() {
        synchronized (registrations) {
            Map<String, String[]> copy = new LinkedHashMap<>();
            registrations.forEach((k, v) -> copy.put(k, v.clone()));
            return copy;
        }
    }

    /** Log of handled requests, e.g. "HEAD /new_multi.txt -> 200", "GET /new_multi.txt Range=bytes=3120- -> 206". */
    public List<String> requests() {
        synchronized (requests) { return new ArrayList<>(requests); }
    }

    public void clearRequests() { requests.clear(); }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath(); // also right for proxy-form URIs
        if (path == null || path.isEmpty()) path = "/";
        String range = ex.getRequestHeaders().getFirst("Range");
        int status;
        try {
            byte[] body = readBody(ex);
            if (path.equals(REGISTER_PATH)) {
                status = "POST".equals(method) ? register(ex, body) : send(ex, 405, "text/plain", "e405&method not allowed", "Allow", "POST");
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                status = serveFile(ex, path, range, "HEAD".equals(method));
            } else {
                status = send(ex, 405, "text/plain", "method not allowed", "Allow", "GET, HEAD");
            }
        } catch (RuntimeException | IOException e) {
            status = 500;
            try { send(ex, 500, "text/plain", "error: " + e, null, null); } catch (IOException | RuntimeException ignored) { }
        } finally {
            ex.close();
        }
        String line = method + " " + ex.getRequestURI() + (range != null ? " Range=" + range : "") + " -> " + status;
        requests.add(line);
        if (echo) System.out.println(line);
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) >= 0) {
                if (out.size() + n > MAX_POST) throw new IOException("request body too large");
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ files

    private int serveFile(HttpExchange ex, String urlPath, String range, boolean head) throws IOException {
        File f = resolve(urlPath);
        if (f == null) return send(ex, 404, "text/plain", "not found", null, null);
        String name = f.getName();

        byte[] content = null; // non-null only for .txt files holding {SELF}
        long length = f.length();
        if (name.toLowerCase(Locale.ROOT).endsWith(".txt") && length <= MAX_POST) {
            byte[] raw = Files.readAllBytes(f.toPath());
            String s = new String(raw, StandardCharsets.ISO_8859_1); // byte-preserving
            if (s.contains(SELF_PLACEHOLDER)) {
                content = s.replace(SELF_PLACEHOLDER, baseUrl()).getBytes(StandardCharsets.ISO_8859_1);
                length = content.length;
            }
        }

        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", contentType(name));
        h.set("Accept-Ranges", "bytes");
        h.set("Last-Modified", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
                .format(java.time.ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(f.lastModified()), ZoneId.of("GMT"))));

        long start = 0, end = length - 1; // inclusive
        int status = 200;
        long[] r = range == null ? null : parseRange(range, length);
        if (r != null) {
            if (r[0] < 0) { // unsatisfiable: start at or past the end
                h.set("Content-Range", "bytes */" + length);
                return sendEmpty(ex, 416, head);
            }
            start = r[0];
            end = r[1];
            status = 206;
            h.set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        long count = length == 0 ? 0 : end - start + 1;

        if (head) {
            // The JDK server sends no Content-Length of its own for HEAD; the app needs it.
            h.set("Content-Length", Long.toString(count));
            ex.sendResponseHeaders(status, -1);
            return status;
        }
        if (count == 0) return sendEmpty(ex, status, false);
        ex.sendResponseHeaders(status, count);
        try (OutputStream out = ex.getResponseBody()) {
            if (content != null) {
                out.write(content, (int) start, (int) count);
            } else {
                try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
                    raf.seek(start);
                    byte[] buf = new byte[8192];
                    long left = count;
                    while (left > 0) {
                        int n = raf.read(buf, 0, (int) Math.min(buf.length, left));
                        if (n < 0) break;
                        out.write(buf, 0, n);
                        left -= n;
                    }
                }
            }
        }
        return status;
    }

    /**
     * Returns {start, end} (inclusive) for a satisfiable single range, {-1, -1} for an unsatisfiable
     * one, and null when the header is not a single byte range (then the whole file is sent, 200).
     */
    static long[] parseRange(String header, long length) {
        String v = header.trim();
        if (!v.regionMatches(true, 0, "bytes=", 0, 6)) return null;
        v = v.substring(6).trim();
        if (v.contains(",")) return null;
        int dash = v.indexOf('-');
        if (dash < 0) return null;
        String a = v.substring(0, dash).trim(), b = v.substring(dash + 1).trim();
        try {
            if (a.isEmpty()) { // suffix: last b bytes
                if (b.isEmpty()) return null;
                long suffix = Long.parseLong(b);
                if (suffix <= 0 || length == 0) return new long[] {-1, -1};
                return new long[] {Math.max(0, length - suffix), length - 1};
            }
            long s = Long.parseLong(a);
            long e = b.isEmpty() ? Long.MAX_VALUE : Long.parseLong(b);
            if (s < 0 || e < s) return null; // not a valid range: ignored
            if (s >= length) return new long[] {-1, -1};
            return new long[] {s, Math.min(e, length - 1)};
        } catch (NumberFormatException nfe) {
            return null;
        }
    }

    /** Maps a URL path to a regular file under the data folder, or null. */
    private File resolve(String urlPath) {
        if (!urlPath.startsWith("/")) return null;
        String rel = urlPath.substring(1);
        if (rel.isEmpty()) return null;
        for (String seg : rel.split("/", -1)) {
            if (seg.isEmpty() || seg.equals(".") || seg.equals("..") || seg.contains("\\") || seg.contains("\0")) return null;
        }
        if (rel.equals(REGISTRATIONS_FILE)) return null; // tokens are not served
        Path p = root.resolve(rel).normalize();
        if (!p.startsWith(root)) return null;
        File f = p.toFile();
        try {
            if (!f.getCanonicalFile().toPath().startsWith(root)) return null;
        } catch (IOException e) {
            return null;
        }
        return f.isFile() ? f : null;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".txt")) return "text/plain; charset=UTF-8";
        if (n.endsWith(".htm") || n.endsWith(".html")) return "text/html; charset=UTF-8";
        return "application/octet-stream";
    }

    // ------------------------------------------------------------------ token registration

    private int register(HttpExchange ex, byte[] body) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form;
        if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            form = parseMultipart(ct, body);
        } else if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            form = parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1));
        } else {
            form = Collections.emptyMap();
        }
        String token = form.get("token");
        String deviceId = form.get("device_id");
        if (token == null || token.isEmpty() || deviceId == null || deviceId.isEmpty()) {
            String missing = (token == null || token.isEmpty() ? "token" : "")
                    + (deviceId == null || deviceId.isEmpty() ? (token == null || token.isEmpty() ? "," : "") + "device_id" : "");
            return send(ex, 400, "text/plain", "e101&missing " + missing, null, null);
        }
        String firstDate;
        synchronized (registrations) {
            String[] rec = registrations.get(deviceId);
            firstDate = rec != null ? rec[0] : LocalDate.now(clock.withZone(BUDAPEST)).toString();
            registrations.put(deviceId, new String[] {firstDate, token});
            saveRegistrations();
        }
        return send(ex, 200, "text/plain", "s104&" + firstDate, null, null);
    }

    /** Parses multipart/form-data as OkHttp's MultipartBody writes it; field values as UTF-8. */
    static Map<String, String> parseMultipart(String contentType, byte[] body) {
        Map<String, String> out = new HashMap<>();
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.regionMatches(true, 0, "boundary=", 0, 9)) {
                boundary = p.substring(9).trim();
                if (boundary.length() >= 2 && boundary.startsWith("\"") && boundary.endsWith("\"")) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null || boundary.isEmpty()) return out;
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int partStart = pos + delim.length();
            if (s.startsWith("--", partStart)) break; // closing delimiter
            int next = s.indexOf("\r\n" + delim, partStart);
            if (next < 0) break;
            String part = s.substring(partStart, next);
            if (part.startsWith("\r\n")) part = part.substring(2);
            int sep = part.indexOf("\r\n\r\n");
            String headers = sep < 0 ? part : part.substring(0, sep);
            String value = sep < 0 ? "" : part.substring(sep + 4);
            String name = null;
            for (String hl : headers.split("\r\n")) {
                if (hl.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    name = dispositionName(hl);
                }
            }
            if (name != null && !out.containsKey(name)) {
                out.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
        return out;
    }

    private static String dispositionName(String headerLine) {
        for (String p : headerLine.substring(headerLine.indexOf(':') + 1).split(";")) {
            p = p.trim();
            if (p.regionMatches(true, 0, "name=", 0, 5)) {
                String v = p.substring(5).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v.replace("%22", "\"").replace("%0D%0A", "\r\n"); // OkHttp escapes these in names
            }
        }
        return null;
    }

    static Map<String, String> parseUrlEncoded(String s) {
        Map<String, String> out = new HashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
            out.putIfAbsent(k, v);
        }
        return out;
    }

    /** registrations.txt: one line per device, "device_id TAB first_date TAB last_token", URL-encoded. */
    private void loadRegistrations() throws IOException {
        File f = new File(dataDir, REGISTRATIONS_FILE);
        if (!f.isFile()) return;
        for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
            String[] p = line.split("\t", -1);
            if (p.length != 3) continue;
            registrations.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                    new String[] {URLDecoder.decode(p[1], StandardCharsets.UTF_8), URLDecoder.decode(p[2], StandardCharsets.UTF_8)});
        }
    }

    private void saveRegistrations() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String[]> e : registrations.entrySet()) {
            sb.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('\t')
              .append(URLEncoder.encode(e.getValue()[0], StandardCharsets.UTF_8)).append('\t')
              .append(URLEncoder.encode(e.getValue()[1], StandardCharsets.UTF_8)).append('\n');
        }
        Path target = root.resolve(REGISTRATIONS_FILE);
        Path tmp = root.resolve(REGISTRATIONS_FILE + ".tmp");
        Files.write(tmp, sb.toString().getBytes(StandardCharsets.UTF_8));
        Files.move(tmp, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    // ------------------------------------------------------------------ responses

    private static int send(HttpExchange ex, int status, String type, String text, String hName, String hValue) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        if (hName != null) ex.getResponseHeaders().set(hName, hValue);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", Integer.toString(b.length));
            ex.sendResponseHeaders(status, -1);
            return status;
        }
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
        return status;
    }

    private static int sendEmpty(HttpExchange ex, int status, boolean head) throws IOException {
        if (head) ex.getResponseHeaders().set("Content-Length", "0");
        ex.sendResponseHeaders(status, -1); // -1: no body, Content-Length 0 on non-HEAD
        return status;
    }

    // ------------------------------------------------------------------ command line

    public static void main(String[] args) throws IOException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: java stubs/server/java/stubs/server/LocalServer.java <dataDir> [port]");
            System.exit(2);
        }
        LocalServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        s.echo = true;
        System.out.println("LocalServer serving " + s.dataDir() + " at " + s.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }
}
