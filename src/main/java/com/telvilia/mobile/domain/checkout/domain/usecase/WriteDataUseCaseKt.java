/*
 * Final class that declares no members, fields or constructors of its own.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

public final class WriteDataUseCaseKt {
}
