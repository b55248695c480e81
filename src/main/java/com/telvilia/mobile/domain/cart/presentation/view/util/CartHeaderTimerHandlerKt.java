/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

public final class CartHeaderTimerHandlerKt {}
