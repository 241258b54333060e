// Stand-in for the app's backend behind DatabaseManager.configFromUrl: an HTTPS file server answering GET /rapi/NAME
// with the file NAME from a folder, as snapvpn.example (certificate and key in stubs/backend/backend.p12, password
// "backend"), behind a local HTTPS proxy that tunnels each CONNECT to it. The app reaches it through
// -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=PORT and trusts it through
// -Djavax.net.ssl.trustStore=stubs/backend/backend.p12 -Djavax.net.ssl.trustStorePassword=backend.
package backend;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    private static final String PREFIX = "/rapi/";
    private static final String KEYSTORE = "stubs/backend/backend.p12";
    private static final char[] PASSWORD = "backend".toCharArray();

    private BackendServer() {
    }

    /**
     * Starts the HTTPS file server for folder on a free local port, and its proxy on 127.0.0.1:port (0 = a free
     * port). Closing the returned proxy socket stops both.
     */
    public static ServerSocket start(int port, File folder) throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext(PREFIX, exchange -> {
            try (exchange) {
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

        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    tunnel(proxy.accept(), server.getAddress());
                }
            } catch (IOException closed) {
                server.stop(0);
            }
        });
        accept.setDaemon(true);
        accept.start();
        return proxy;
    }

    /** Reads the client's CONNECT request, answers it, then copies bytes both ways between it and the server. */
    private static void tunnel(Socket client, InetSocketAddress server) {
        Thread thread = new Thread(() -> {
            try (client; Socket upstream = new Socket(server.getAddress(), server.getPort())) {
                InputStream in = client.getInputStream();
                int last = 0;
                while (last != 0x0d0a0d0a) { // the request head ends with an empty line
                    int b = in.read();
                    if (b < 0) {
                        return;
                    }
                    last = (last << 8) | b;
                }
                client.getOutputStream().write(
                        "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                Thread up = new Thread(() -> {
                    try {
                        in.transferTo(upstream.getOutputStream());
                        upstream.shutdownOutput();
                    } catch (IOException ignored) {
                    }
                });
                up.start();
                upstream.getInputStream().transferTo(client.getOutputStream());
                up.join();
            } catch (IOException | InterruptedException ignored) {
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** Serves stubs/rapi through a proxy on the port given as the first argument (default 8080) and prints it. */
    public static void main(String[] args) throws IOException, GeneralSecurityException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ServerSocket proxy = start(port, new File("stubs/rapi"));
        System.out.println("Backend proxy listening on port " + proxy.getLocalPort());
    }
}
