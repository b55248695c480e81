/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.cart.data.legacy;

public final class CartWowSignupInterceptor {
}
