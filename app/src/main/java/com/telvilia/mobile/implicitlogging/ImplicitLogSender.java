/*
 * Takes one implicit-log payload of type T and sends it.
 */
package com.telvilia.mobile.implicitlogging;

public interface ImplicitLogSender<T> {
    void send(T data);
}
