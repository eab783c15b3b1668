package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import javax.imageio.ImageIO;

/**
 * Stands in for Blogger and Pinterest: a small HTTP server on 127.0.0.1 serving a folder of posts.
 * Rule: a request path /a/b (any query string) is the file a/b.json in the folder, read on every request.
 * - Paths under /feed/ are Pinterest-style feeds: the JSON is served as is (application/json).
 * - Every other path is a Blogger post: an HTML page whose div.post-body.entry-content.float-container
 *   holds the file's JSON as (HTML-escaped) text.
 * - Paths under /img/ answer with a tiny solid PNG; a missing file gives 404.
 * The app reads a url as Blogger when it contains "blogspot", so Blogger image posts live under /blogspot/.
 */
public class PostServer {
    private final HttpServer server;
    private final Path folder;

    private PostServer(HttpServer server, Path folder) {
        this.server = server;
        this.folder = folder;
    }

    public static PostServer start(int port, Path folder) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        PostServer posts = new PostServer(http, folder);
        http.createContext("/", posts::handle);
        http.start();
        return posts;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[16];
            Arrays.fill(pixels, 0x6A8CAF);
            image.setRGB(0, 0, 4, 4, pixels, 0, 4);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        }
        Path file = folder.resolve(path.substring(1) + ".json");
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = Files.readString(file);
        if (path.startsWith("/feed/")) {
            send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String text = json.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>" + path + "</title></head><body>\n"
                + "<div class=\"post-body entry-content float-container\">" + text + "</div>\n</body></html>\n";
        send(exchange, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path folder = Path.of(args.length > 1 ? args[1] : "stubs/posts");
        start(port, folder);
        System.out.println("PostServer on http://localhost:" + port + "/ serving " + folder.toAbsolutePath());
    }
}
