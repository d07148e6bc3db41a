package com.lantevik.gamevil;

/** What the server hands to a RequestHandler with each request. */
class RequestContext {
}
