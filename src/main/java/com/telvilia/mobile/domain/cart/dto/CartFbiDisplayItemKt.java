/*
 * An empty final class with no fields or methods; it declares nothing that can be called.
 */
package com.telvilia.mobile.domain.cart.dto;

public final class CartFbiDisplayItemKt {}
