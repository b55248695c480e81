/*
 * Final class declaring no fields, constructors or methods of its own.
 */
package com.telvilia.mobile.payment.internal.network;

public final class NetworkResponseKt {
}
