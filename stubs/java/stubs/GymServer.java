// Stand-in: the gym's member web API, which can't be had here (see the class comment).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the gym's member web API, which can't be had here. It serves one gym from a data
 * folder: TABLE.tsv holds a table (a header line of column names, then one row a line, columns
 * in the API's fixed order, an empty cell for NULL) and member/fMCODE.jpg a member's photo.
 * GET /api/json/select/?t=TABLE&f=FLAGS[&ft1=1&fc1=COLUMN&fv1=VALUE] answers {"item":[...]}
 * with the columns flagged 1 in FLAGS, of the rows whose COLUMN equals VALUE when ft1=1.
 * GET /data/company/CPATH/member/fMCODE.jpg answers the photo, or 404.
 */
public class GymServer {

    private final HttpServer server;

    public GymServer(int port, File data) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/json/select/", exchange -> select(exchange, data));
        server.createContext("/data/company/", exchange -> photo(exchange, data));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void select(HttpExchange exchange, File data) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        JsonArray items = new JsonArray();
        File table = new File(data, query.getOrDefault("t", "") + ".tsv");
        if (table.getName().matches("\\w+\\.tsv") && table.isFile()) {
            List<String> lines = Files.readAllLines(table.toPath(), StandardCharsets.UTF_8);
            String[] columns = lines.get(0).split("\t", -1);
            String[] flags = query.getOrDefault("f", "").split(",");
            int filter = -1;
            for (int i = 0; i < columns.length; i++) {
                if ("1".equals(query.get("ft1")) && columns[i].equalsIgnoreCase(query.get("fc1"))) {
                    filter = i;
                }
            }
            for (String line : lines.subList(1, lines.size())) {
                String[] cells = line.split("\t", -1);
                if (line.isEmpty() || filter >= 0 && !cells[filter].equals(query.get("fv1"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (int i = 0; i < columns.length && i < flags.length; i++) {
                    if (flags[i].trim().equals("1")) {
                        item.addProperty(columns[i], cells[i].isEmpty() ? null : cells[i]);
                    }
                }
                items.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("item", items);
        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void photo(HttpExchange exchange, File data) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(new File(data, "member"), name);
        if (name.matches("f\\w+\\.jpg") && file.isFile()) {
            send(exchange, 200, "image/jpeg", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
