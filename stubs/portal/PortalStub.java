package portal;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.regex.*;
import javax.net.ssl.*;

/**
 * Stand-in for the portal server, which can't be had here: HTTPS on 127.0.0.1:443, answering the
 * DAOs' calls from stubs/seed.json and what calls stored, and serving the files under a folder.
 */
public final class PortalStub {
    private final HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    private final File root;
    private final JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/seed.json"))).getAsJsonObject();
    private final List<Map<String, String>> messages = new ArrayList<>();
    private final List<String> reports = new ArrayList<>();
    private int lastId;

    /** Serves the API and the files under root; run from the project's folder. */
    public PortalStub(File root) throws Exception {
        this.root = root;
        char[] password = "changeit".toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(KeyStore.getInstance(new File("stubs/portal.p12"), password), password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Object data = answer(path.replaceFirst("^\\w+api/api/", ""), read(exchange));
        File file = new File(root, path);
        byte[] body = !(data instanceof String) ? reply(data)
                : exchange.getRequestMethod().equals("GET") && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** The reply's data: null where the call fails, the call itself where it is none. */
    private Object answer(String call, Map<String, String> in) throws IOException {
        JsonArray channels = seed.getAsJsonArray("channels");
        JsonArray records = Optional.ofNullable(seed.getAsJsonObject("points").get(String.valueOf(in.get("memberId"))))
                .orElse(new JsonArray()).getAsJsonArray();
        boolean delete = call.startsWith("deleteAppMessageBorad/");
        Map<String, String> message = messages.stream().filter(m -> m.get("id").equals(delete ? call.substring(call.lastIndexOf('/') + 1) : in.get("id")))
                .findFirst().orElse(null);
        switch (delete ? "delete" : call) {
            case "config/channel/getChannelList":
                return Map.of("list", channels);
            case "config/channel/getChildChannelListByCode":
                return find(channels, "code", in.get("code"));
            case "config/channel/getChannelById":
                return find(channels, "id", in.get("id"));
            case "member/subscribe":
                return find(channels, "id", in.get("channelId")) != null && reports.add("follow " + in) ? Map.of() : null;
            case "integral/detail/list":
                return Map.of("list", records);
            case "integral/user/query":
                int total = 0;
                for (JsonElement record : records) {
                    total += record.getAsJsonObject().get("points").getAsInt();
                }
                return Map.of("total", total);
            case "operation/statistics/openApp":
                return !in.getOrDefault("deviceId", "").isBlank() && reports.add("open " + in) ? Map.of() : null;
            case "app/image/upload":
                String name = ++lastId + "-" + in.get("filename");
                Files.write(new File(root, name).toPath(), in.get("file").getBytes(ISO_8859_1));
                return Map.of("url", "https://portal.example/" + name);
            case "addAppMessageBorad":
                if (in.getOrDefault("title", "").isBlank() || in.getOrDefault("content", "").isBlank()) {
                    return null;
                }
                in.put("id", String.valueOf(++lastId));
                messages.add(0, message = new HashMap<>());
                // fall through: a new message takes the posted fields as an edit does
            case "editAppMessageBorad":
                if (message != null) {
                    message.putAll(in);
                }
                return message == null ? null : Map.of();
            case "delete":
                return messages.remove(message) ? Map.of() : null;
            case "getAppMessageBoradContent":
                return message;
            case "getAppMessageBoradList":
            case "getAppMessageBoradSearchList":
                String keyword = in.getOrDefault("keyword", "");
                return Map.of("list", messages.stream().filter(m -> (m.get("title") + "\n" + m.get("content")).contains(keyword)).toArray());
            case "appMessageBoradStatistics":
                return Map.of("total", messages.size());
            default:
                JsonElement held = seed.get(call);
                return held == null ? call : held.isJsonArray() ? Map.of("list", held) : held;
        }
    }

    /** The channel, or sub-channel, whose key has the value. */
    private static JsonObject find(JsonArray channels, String key, String value) {
        for (JsonElement element : channels) {
            JsonObject channel = element.getAsJsonObject();
            JsonObject found = channel.get(key).getAsString().equals(value) ? channel
                    : channel.has("children") ? find(channel.getAsJsonArray("children"), key, value) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static byte[] reply(Object data) {
        JsonObject reply = data == null ? new JsonObject() : new Gson().toJsonTree(data).getAsJsonObject();
        reply.addProperty("success", data != null);
        return reply.toString().getBytes(UTF_8);
    }

    /** The query's or form's fields, or a multipart body's "file" (ISO-8859-1) and "filename". */
    private static Map<String, String> read(HttpExchange exchange) throws IOException {
        Map<String, String> in = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), ISO_8859_1);
        Matcher file = Pattern.compile("filename=\"(.*?)\"\r\n\r\n(.*)\r\n--", Pattern.DOTALL).matcher(body);
        if (file.find()) {
            return Map.of("filename", file.group(1), "file", file.group(2));
        }
        for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                in.put(URLDecoder.decode(field[0], UTF_8), URLDecoder.decode(field[1], UTF_8));
            }
        }
        return in;
    }
}
