package com.lantevik.gamevil;

/** The request methods that HttpURLConnection can forward. */
enum HttpMethod {
    GET, POST, HEAD, OPTIONS, PUT, DELETE, TRACE
}
