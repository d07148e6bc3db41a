package com.lantevik.gamevil;

import java.net.HttpURLConnection;
import java.util.Map;

/** Answers a request itself, or returns null to let the server forward it to the real server. */
interface RequestHandler {

    /** Called before forwarding; a non-null answer goes to the client instead. */
    HttpResponse handleRequest(
            RequestContext ctx, String clientAddr, int clientPort, String protocol, HttpMethod method, Map headers,
            String uri, Map queryParams, Map uriParams, Map formParams, byte[] body);

    /** Called once the request is sent on connection; null relays the real server's answer unchanged. */
    HttpResponse handleRequest(
            RequestContext ctx, String clientAddr, int clientPort, String protocol, HttpMethod method, Map headers,
            String uri, Map queryParams, Map uriParams, Map formParams, byte[] body, HttpURLConnection connection);
}
