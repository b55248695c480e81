/*
 * Throwable base for request failures; UrlEmpty signals a missing URL.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.data;

public abstract class RequestError extends Throwable {

    static final public class UrlEmpty extends RequestError {}
}
