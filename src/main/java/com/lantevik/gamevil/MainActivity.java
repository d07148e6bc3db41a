package com.lantevik.gamevil;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.IOException;

/** The launcher: serves the proxy on PORT while the activity lives. */
public class MainActivity extends Activity {
    static final int PORT = 8080;

    private ProxyServer server;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        server = new ProxyServer(PORT, new MockApiHandler(this));
        try {
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("Can't listen on port " + PORT, e);
        }
        TextView text = new TextView(this);
        text.setText("HTTP proxy listening on port " + PORT);
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        server.stop();
        super.onDestroy();
    }
}
