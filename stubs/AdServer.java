// Stand-in for the ad parameter server: answers GET /ad?pkg=PACKAGE&type=AD_TYPE on loopback with the
// answer that ads.json holds under {"PACKAGE": {"AD_TYPE": answer}}, and 404 when it holds none.
// Run from the project's root: java stubs/AdServer.java [port] [data file]
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class AdServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8717;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/ads.json");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ad", exchange -> {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
            String app = member(Files.readString(data), query.get("pkg"));
            String answer = app == null ? null : member(app, query.get("type"));
            System.out.println(exchange.getRequestURI() + " -> " + (answer == null ? "404" : answer));
            byte[] body = (answer == null ? "{}" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Ad server on http://127.0.0.1:" + port + "/ad, data: " + data);
    }

    /** The text of the value that the JSON object text holds under key, or null when it has none. */
    static String member(String object, String key) {
        int depth = 0;
        int valueStart = -1;
        String name = null;
        for (int i = 0; i < object.length(); i++) {
            char c = object.charAt(i);
            if (c == '"') {
                int end = i + 1;
                while (object.charAt(end) != '"') {
                    end += object.charAt(end) == '\\' ? 2 : 1;
                }
                if (depth == 1 && valueStart < 0) {
                    name = object.substring(i + 1, end);
                }
                i = end;
                continue;
            }
            if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            } else if (depth == 1 && c == ':') {
                valueStart = i + 1;
            }
            if ((depth == 1 && c == ',') || (depth == 0 && c == '}')) {
                if (valueStart >= 0 && name != null && name.equals(key)) {
                    return object.substring(valueStart, i).trim();
                }
                valueStart = -1;
            }
        }
        return null;
    }
}
