/*
 * Declares an empty final class with no members.
 */
package com.telvilia.mobile.payment.internal.utils;

public final class TypesKt {
}
