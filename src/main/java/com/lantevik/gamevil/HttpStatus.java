package com.lantevik.gamevil;

enum HttpStatus {
    OK(200, "OK"),
    BAD_GATEWAY(502, "Bad Gateway");

    final int code;
    final String reason;

    HttpStatus(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
