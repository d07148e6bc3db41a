package com.lantevik.gamevil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A plain HTTP proxy: each request goes first to the handler, and what it doesn't answer is forwarded
 * over HttpURLConnection to where it was going. One request a connection, answered with Connection: close.
 */
class ProxyServer {
    private static final List<String> HOP_BY_HOP =
            Arrays.asList("connection", "proxy-connection", "keep-alive", "transfer-encoding");

    private final int port;
    private final RequestHandler handler;
    private ServerSocket serverSocket;

    ProxyServer(int port, RequestHandler handler) {
        this.port = port;
        this.handler = handler;
    }

    void start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(port));
        Thread acceptor = new Thread(this::acceptLoop, "proxy-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "proxy-connection");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            HttpMethod method = requestLine.length == 3 ? methodOf(requestLine[0]) : null;
            if (method == null) {
                return;
            }
            String uri = requestLine[1];
            String protocol = requestLine[2];
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            String length = headers.get("Content-Length");
            byte[] body = in.readNBytes(length == null ? 0 : Integer.parseInt(length));

            int query = uri.indexOf('?');
            Map<String, String> queryParams = parseParams(query < 0 ? "" : uri.substring(query + 1));
            String contentType = headers.getOrDefault("Content-Type", "");
            Map<String, String> formParams = parseParams(contentType.startsWith("application/x-www-form-urlencoded")
                    ? new String(body, StandardCharsets.UTF_8) : "");
            Map<String, String> uriParams = Collections.emptyMap();
            RequestContext ctx = new RequestContext();
            String clientAddr = s.getInetAddress().getHostAddress();
            int clientPort = s.getPort();

            OutputStream out = s.getOutputStream();
            HttpResponse response = handler.handleRequest(ctx, clientAddr, clientPort, protocol, method, headers,
                    uri, queryParams, uriParams, formParams, body);
            if (response != null) {
                write(out, response);
                return;
            }
            String target = uri.startsWith("http://") ? uri : "http://" + headers.get("Host") + uri;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod(method.name());
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (!HOP_BY_HOP.contains(header.getKey().toLowerCase())) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (body.length > 0) {
                    connection.setDoOutput(true);
                    try (OutputStream upstream = connection.getOutputStream()) {
                        upstream.write(body);
                    }
                } else {
                    connection.connect();
                }
                response = handler.handleRequest(ctx, clientAddr, clientPort, protocol, method, headers,
                        uri, queryParams, uriParams, formParams, body, connection);
                if (response != null) {
                    write(out, response);
                } else {
                    relay(out, connection);
                }
            } catch (IOException e) {
                write(out, new HttpResponse(HttpStatus.BAD_GATEWAY, "text/plain", e.toString()));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static HttpMethod methodOf(String name) {
        for (HttpMethod method : HttpMethod.values()) {
            if (method.name().equals(name)) {
                return method;
            }
        }
        return null;
    }

    /** URL-decoded name=value pairs of a query string or a form body. */
    private static Map<String, String> parseParams(String encoded) {
        Map<String, String> params = new HashMap<>();
        for (String pair : encoded.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static void write(OutputStream out, HttpResponse response) throws IOException {
        byte[] body = response.body.getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + response.status.code + " " + response.status.reason + "\r\n"
                + "Content-Type: " + response.contentType + "\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** The real server's status, headers and body, as they came. */
    private static void relay(OutputStream out, HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        StringBuilder head = new StringBuilder(connection.getHeaderField(0)).append("\r\n");
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null && !HOP_BY_HOP.contains(header.getKey().toLowerCase())) {
                for (String value : header.getValue()) {
                    head.append(header.getKey()).append(": ").append(value).append("\r\n");
                }
            }
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (body != null) {
            try (InputStream in = body) {
                in.transferTo(out);
            }
        }
        out.flush();
    }
}
