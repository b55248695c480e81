/*
 * Throwable subclass with only the implicit no-argument constructor, so instances have a null
 * message and no cause.
 */
package com.telvilia.mobile.payment.internal.network;

public final class NetworkError extends Throwable {
}
