/*
 * Enumerates the HTTP verbs a request value object can carry.
 */
package com.telvilia.mobile.network;

public enum HttpMethod {
    GET, POST, HEAD, OPTIONS, PUT, PATCH, DELETE, TRACE
}
