package com.lantevik.gamevil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProxyTest {
    private ActivityController<MainActivity> app;

    @Before
    public void startApp() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stopApp() {
        app.destroy();
    }

    /** Sends a request through the app as an HTTP proxy. */
    private static HttpURLConnection send(String method, String url, String body) throws IOException {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", MainActivity.PORT));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** POSTs url through the proxy and checks that the app answered it with JSON. */
    private static JSONObject localAnswer(String url) throws IOException, JSONException {
        HttpURLConnection connection = send("POST", url, "");
        JSONObject answer = new JSONObject(read(connection));
        assertEquals(200, connection.getResponseCode());
        assertEquals("application/json", connection.getContentType());
        return answer;
    }

    @Test
    public void amberIsAnsweredLocally() throws Exception {
        JSONObject answer = localAnswer("http://game.test/api/addAmber/42");
        assertEquals(9999999, answer.getInt("amber"));
        assertEquals("NoError", answer.getString("code"));
        assertEquals("42", answer.getString("id"));
        assertTrue(answer.getBoolean("wasSuccess"));
    }

    @Test
    public void transactionsReportIsAnsweredLocally() throws Exception {
        JSONObject answer = localAnswer("http://game.test/api/reportTransactions/7");
        assertEquals("7", answer.getString("id"));
        assertEquals(99999, answer.getJSONObject("missionCounters").getInt("CollectedIron"));
        assertEquals(20, answer.getJSONArray("missionsData").length());
        JSONObject levelFiveB = answer.getJSONArray("missionsData").getJSONObject(9);
        assertEquals("CollectLevelFiveB", levelFiveB.getString("identifier"));
        assertEquals("Collect12500Lumber", levelFiveB.getString("eventType"));
        assertEquals("Lumber", levelFiveB.getString("targetType"));
        assertEquals(12, answer.getJSONArray("questsData").length());
    }

    @Test
    public void otherRequestsPassToTheRealServer() throws Exception {
        HttpServer real = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        real.createContext("/", exchange -> {
            byte[] echo = (exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Real", "yes");
            exchange.sendResponseHeaders(203, echo.length);
            exchange.getResponseBody().write(echo);
            exchange.close();
        });
        real.start();
        try {
            String base = "http://127.0.0.1:" + real.getAddress().getPort();
            HttpURLConnection connection = send("GET", base + "/news?page=2", null);
            assertEquals("GET /news?page=2 ", read(connection));
            assertEquals(203, connection.getResponseCode());
            assertEquals("yes", connection.getHeaderField("X-Real"));

            assertEquals("GET /addAmber/1 ", read(send("GET", base + "/addAmber/1", null)));
            assertEquals("POST /addAmber n=1", read(send("POST", base + "/addAmber", "n=1")));
        } finally {
            real.stop(0);
        }
    }

    @Test
    public void unreachableServerIsBadGateway() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(502, send("GET", "http://127.0.0.1:" + closedPort + "/", null).getResponseCode());
    }
}
