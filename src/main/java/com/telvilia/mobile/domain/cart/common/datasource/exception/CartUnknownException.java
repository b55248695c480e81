/*
 * Throwable with no message or fields; callers can tell it apart only by its type.
 */
package com.telvilia.mobile.domain.cart.common.datasource.exception;

public final class CartUnknownException extends Throwable {
}
