package com.lantevik.gamevil;

/** An answer that the server writes to the client. */
class HttpResponse {
    final HttpStatus status;
    final String contentType;
    final String body;

    HttpResponse(HttpStatus status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }
}
