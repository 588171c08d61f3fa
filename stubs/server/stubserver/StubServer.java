// Stand-in for the app's REST server (Api/ApiService): JDK HttpServer on 127.0.0.1 serving /api/.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class StubServer {
    private final HttpServer server;
    private final Store store = new Store();

    private StubServer(int port) throws IOException {
        String dir = System.getProperty("upload.dir");
        File uploads = dir != null ? new File(dir) : Files.createTempDirectory("stub-uploads").toFile();
        uploads.mkdirs();
        Routes routes = new Routes(store, uploads);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", x -> answer(x, routes));
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange x, Routes routes) throws IOException {
        JsonObject reply;
        try {
            String path = x.getRequestURI().getRawPath().substring("/api/".length());
            byte[] body = x.getRequestBody().readAllBytes();
            String type = x.getRequestHeaders().getFirst("Content-Type");
            synchronized (store) {
                reply = routes.handle(path, body, type == null ? "" : type);
            }
        } catch (RuntimeException | IOException e) {
            reply = Routes.fail(500, "服务器错误: " + e.getMessage());
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(200, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8080"));
        System.out.println(start(port).baseUrl());
    }
}
