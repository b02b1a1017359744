// Stand-in for the image-search service: GET /search?q=TEXT answers a JSON array of the URLs of
// the folder's images whose file name holds TEXT (case-insensitive); GET /images/NAME serves one.
// Usage: java -cp target/classes imagesearch.ImageSearchServer PORT IMAGE_FOLDER
package imagesearch;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class ImageSearchServer {
    public static HttpServer start(int port, final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/search", exchange -> {
            String raw = exchange.getRequestURI().getRawQuery();
            String query = raw != null && raw.startsWith("q=") ? URLDecoder.decode(raw.substring(2), "UTF-8").toLowerCase(Locale.ROOT) : "";
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
            StringBuilder json = new StringBuilder("[");
            File[] files = folder.listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.isFile() && file.getName().toLowerCase(Locale.ROOT).contains(query)) {
                    json.append(json.length() > 1 ? "," : "").append('"').append(base).append(file.getName()).append('"');
                }
            }
            send(exchange, 200, "application/json", json.append(']').toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring("/images/".length()));
            if (file.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Image search stand-in on http://localhost:" + args[0] + "/search?q=");
    }
}
