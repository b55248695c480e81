/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.cart.util;

public final class MathKt {
}
