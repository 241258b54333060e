// Stand-in for the app's backend behind DatabaseManager.configFromUrl: a file server answering GET /rapi/NAME
// with the file NAME from a folder. The app reaches it through -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class BackendServer {

    private static final String PREFIX = "/rapi/";

    private BackendServer() {
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) serving the files of folder. */
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, exchange -> {
            try (exchange) {
                // Through a proxy the request line holds the absolute URL: only its path counts
                String name = exchange.getRequestURI().getPath().substring(PREFIX.length());
                File file = new File(folder, name);
                if (!"GET".equals(exchange.getRequestMethod())) {
                    exchange.sendResponseHeaders(405, -1);
                } else if (name.isEmpty() || name.contains("/") || name.contains("..") || !file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    byte[] body = Files.readAllBytes(file.toPath());
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
            }
        });
        server.start();
        return server;
    }

    /** Serves stubs/rapi on the port given as the first argument (default 8080) and prints the port. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port, new File("stubs/rapi"));
        System.out.println("Backend listening on port " + server.getAddress().getPort());
    }
}
