/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.cart.domain.impl.fbi;

public final class FeedAddCartUseCaseImplKt {
}
