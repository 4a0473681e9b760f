// Stand-in for the maker's servers, which can't be had here (see README): the sync account server
// (login, link page, download, upload, logout on appdata.appmaker.example and sync.example), the
// update server of the hlibs stand-in and the crash-report server that ACRA posts to.
// JDK only. It listens on 127.0.0.1:443; the app's JVM resolves those host names to this machine
// through stubs/server/hosts and trusts this server's certificate through a trust store.
//   java stubs/server/StubServer.java --setup DIR            makes DIR/server.p12 and DIR/truststore.p12 with keytool
//   java stubs/server/StubServer.java DIR [package=version]  serves; the newest version of each package is given here
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final String PASSWORD = "changeit";
    static final String LINK_PAGE = "https://appdata.appmaker.example/link?token=";
    static final Map<String, String[]> accounts = new HashMap<>(); // token -> {name, email}
    static final Map<String, String> data = new HashMap<>();        // token + " " + app -> data
    static final Map<String, String> versions = new HashMap<>();    // package -> newest version
    static File dir;
    static int reports;

    public static void main(String[] args) throws Exception {
        if (args[0].equals("--setup")) {
            setup(new File(args[1]));
            return;
        }
        dir = new File(args[0]);
        for (int i = 1; i < args.length; i++) {
            String[] pv = args[i].split("=", 2);
            versions.put(pv[0], pv[1]);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        } catch (BindException e) {
            System.out.println("StubServer: 127.0.0.1:443 is taken, the server already running there serves");
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("StubServer: listening on https://127.0.0.1:443, update versions " + versions);
    }

    static void setup(File dir) throws Exception {
        File keys = new File(dir, "server.p12");
        if (keys.exists()) return;
        dir.mkdirs();
        String ks = keys.getPath(), cert = new File(dir, "stub.cer").getPath();
        keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stub-server", "-ext", "SAN=dns:appdata.appmaker.example,dns:sync.example,dns:crash-reports.example",
                "-storetype", "PKCS12", "-keystore", ks, "-storepass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", ks, "-storepass", PASSWORD, "-file", cert);
        keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert, "-storetype", "PKCS12",
                "-keystore", new File(dir, "truststore.p12").getPath(), "-storepass", PASSWORD);
    }

    static void keytool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, cmd, 1, args.length);
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IOException("keytool failed");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String reply;
        String type = "application/json";
        synchronized (StubServer.class) {
            if (exchange.getRequestMethod().equals("GET")) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                type = "text/html; charset=utf-8";
                if (path.equals("/link") && query.containsKey("name") && query.containsKey("email")) {
                    accounts.put(query.get("token"), new String[]{query.get("name"), query.get("email")});
                    reply = "<p>This device is linked to " + query.get("email") + ".</p>";
                } else if (path.equals("/link")) {
                    reply = "<form>Sign in to link this device<input type=hidden name=token value=\"" + query.get("token")
                            + "\"><input name=name placeholder=Name><input name=email placeholder=Email><button>Link</button></form>";
                } else {
                    reply = "<p>" + query.get("package") + " " + query.get("version") + " is out.</p>";
                }
            } else if (path.equals("/")) {
                File file = new File(dir, "crash-reports/" + (++reports) + ".json");
                file.getParentFile().mkdirs();
                Files.writeString(file.toPath(), body);
                System.out.println("StubServer: crash report saved to " + file);
                reply = "{}";
            } else {
                reply = api(path, parse(body));
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(reply.isEmpty() ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static String api(String path, Map<String, String> request) {
        String token = request.get("token");
        switch (path) {
            case "/login": {
                String[] account = accounts.get(token);
                if (account == null) {
                    return "{\"status\":false,\"url\":" + quote(LINK_PAGE + URLEncoder.encode(token, StandardCharsets.UTF_8)) + "}";
                }
                return "{\"status\":true,\"data\":{\"name\":" + quote(account[0]) + ",\"email\":" + quote(account[1]) + "}}";
            }
            case "/download":
                return "{\"data\":" + quote(data.getOrDefault(token + " " + request.get("app"), "null")) + "}";
            case "/upload":
                data.put(token + " " + request.get("app"), request.get("data"));
                return "{\"status\":true}";
            case "/logout":
                return "{\"status\":" + (accounts.remove(token) != null) + "}";
            case "/update":
                return "{\"version\":" + quote(versions.getOrDefault(request.get("package"), "")) + "}";
            default:
                return "";
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** Reads a flat JSON object; values that are not strings are kept as their text. */
    static Map<String, String> parse(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        int[] at = {json.indexOf('{') + 1};
        while (true) {
            skip(json, at, ", \t\r\n");
            if (at[0] >= json.length() || json.charAt(at[0]) != '"') return map;
            String key = string(json, at);
            skip(json, at, ": \t\r\n");
            String value;
            if (json.charAt(at[0]) == '"') {
                value = string(json, at);
            } else {
                int start = at[0];
                while (",} \t\r\n".indexOf(json.charAt(at[0])) < 0) at[0]++;
                value = json.substring(start, at[0]);
            }
            map.put(key, value);
        }
    }

    static void skip(String json, int[] at, String chars) {
        while (at[0] < json.length() && chars.indexOf(json.charAt(at[0])) >= 0) at[0]++;
    }

    static String string(String json, int[] at) {
        StringBuilder sb = new StringBuilder();
        for (int i = at[0] + 1; ; i++) {
            char c = json.charAt(i);
            if (c == '"') {
                at[0] = i + 1;
                return sb.toString();
            }
            if (c == '\\') {
                c = json.charAt(++i);
                switch (c) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16)); i += 4; break;
                    default: sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
