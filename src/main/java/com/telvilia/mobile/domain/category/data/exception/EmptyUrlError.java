/*
 * Checked exception type that adds no message, fields or constructors of its own.
 */
package com.telvilia.mobile.domain.category.data.exception;

public final class EmptyUrlError extends Exception {
}
