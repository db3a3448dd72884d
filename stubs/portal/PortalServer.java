// Stand-in for the app's back end at https://portal.example: a small working server, state in memory, on
// 127.0.0.1:443 with the build's self-signed key (target/stub.p12). The SMS gateway's plain stand-in prints
// the one-time password.
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PortalServer {
    /** The system notice, when this file exists. */
    public static final Path NOTICE = Path.of("stubs", "system-notice.txt");
    private static PortalServer running;

    /** Passwords by login id. */
    public final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** Login ids by device key. */
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    /** One-time passwords sent, by "nric,contactNumber". */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Files stored: "endpoint deviceKey fileName size". */
    public final List<String> uploads = Collections.synchronizedList(new ArrayList<>());
    /** The access log: each request's path and query, as they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();

    /** Starts the server once for this JVM and returns it. */
    public static synchronized PortalServer start() throws Exception {
        if (running == null) {
            char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/stub.p12"))) {
                keys.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keys, pass);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            // The JDK's TLS engine sets itself up once, with the JDK's own providers: a provider that the
            // host put first (Android's Conscrypt) lacks some of the curves it lists.
            List<Provider> before = new ArrayList<>();
            while (!Security.getProviders()[0].getName().equals("SUN")) {
                before.add(Security.getProviders()[0]);
                Security.removeProvider(before.get(before.size() - 1).getName());
            }
            try {
                ssl.createSSLEngine();
            } finally {
                for (int i = 0; i < before.size(); i++) {
                    Security.insertProviderAt(before.get(i), i + 1);
                }
            }
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            PortalServer portal = new PortalServer();
            server.createContext("/", portal::handle);
            server.start();
            running = portal;
        }
        return running;
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        requests.add(ex.getRequestURI().toString());
        Map<String, String> args = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), args);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), args, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), args);
        }
        String answer;
        try {
            answer = answer(ex.getRequestURI().getPath(), args, files);
        } catch (IOException | RuntimeException err) {
            answer = reply(false, "Server error: " + err.getMessage(), "");
        }
        byte[] out = answer == null ? "Not found".getBytes(StandardCharsets.UTF_8) : answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : "application/json");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(String path, Map<String, String> a, Map<String, byte[]> files) throws IOException {
        String nric = a.getOrDefault("nric", "");
        String otpKey = nric + "," + a.getOrDefault("contactNumber", "");
        switch (path) {
            case "/api/v1/login":
                String loginId = a.getOrDefault("loginId", "");
                if (a.getOrDefault("password", "").equals(accounts.get(loginId))) {
                    return reply(true, "Welcome", ",\"viewModel\":{\"loginId\":" + quote(loginId) + "}");
                }
                return reply(false, "Invalid ID number or password", "");
            case "/api/v1/updateDeviceId":
                if (!accounts.containsKey(a.getOrDefault("loginId", ""))) {
                    return reply(false, "Unknown account", "");
                }
                devices.put(a.getOrDefault("deviceId", ""), a.get("loginId"));
                return reply(true, "Device updated", "");
            case "/api/v1/getSystemNotification":
                return Files.exists(NOTICE) ? reply(true, Files.readString(NOTICE).trim(), "") : reply(false, "No notice", "");
            case "/api/v1/otp":
                if (accounts.containsKey(nric)) {
                    return reply(false, "An account already exists for this ID number", "");
                }
                String otp = String.format("%06d", random.nextInt(1000000));
                otps.put(otpKey, otp);
                System.out.println("SMS to " + a.get("contactNumber") + ": " + otp);
                return reply(true, "A one-time password was sent to your phone", "");
            case "/api/v1/verfifyOtp":
                return a.getOrDefault("otp", "").equals(otps.get(otpKey))
                        ? reply(true, "Verified", "") : reply(false, "Invalid one-time password", "");
            case "/api/v1/register":
                if (nric.isEmpty() || !a.getOrDefault("otp", "").equals(otps.get(otpKey))) {
                    return reply(false, "Invalid one-time password", "");
                }
                otps.remove(otpKey);
                accounts.put(nric, a.getOrDefault("password", ""));
                return reply(true, "Registration complete", "");
            case "/api/v1/pwd":
                String account = devices.get(a.getOrDefault("deviceKey", ""));
                if (account == null) {
                    return reply(false, "Unknown device", "");
                }
                if (!a.getOrDefault("old", "").equals(accounts.get(account))) {
                    return reply(false, "Current password is wrong", "");
                }
                accounts.put(account, a.getOrDefault("new", ""));
                return reply(true, "Password changed", "");
            case "/api/v1/photo":
            case "/api/v1/passPhoto":
            case "/api/v1/video":
            case "/api/v1/document":
                return upload(path.substring(8), a.getOrDefault("deviceKey", ""), files);
            default:
                return null;
        }
    }

    private String upload(String kind, String deviceKey, Map<String, byte[]> files) {
        if (!devices.containsKey(deviceKey) || files.size() != 1) {
            return reply(false, "Upload refused", "");
        }
        Map.Entry<String, byte[]> file = files.entrySet().iterator().next();
        byte[] b = file.getValue();
        boolean right;
        if (kind.equals("video")) {
            right = b.length > 8 && new String(b, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp");
        } else if (kind.equals("document")) {
            right = b.length > 4 && new String(b, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF");
        } else {
            right = b.length > 4 && ((b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8
                    || (b[0] & 0xff) == 0x89 && new String(b, 1, 3, StandardCharsets.ISO_8859_1).equals("PNG"));
        }
        if (!right) {
            return reply(false, "Wrong kind of file", "");
        }
        uploads.add(kind + " " + deviceKey + " " + file.getKey() + " " + b.length);
        return reply(true, "Stored", "");
    }

    private static void parseForm(String text, Map<String, String> args) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                args.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> args, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            String name = field(head, "name");
            String fileName = field(head, "filename");
            if (fileName != null) {
                files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                args.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String field(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String reply(boolean status, String message, String extra) {
        return "{\"status\":\"" + status + "\",\"message\":" + quote(message) + extra + "}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
