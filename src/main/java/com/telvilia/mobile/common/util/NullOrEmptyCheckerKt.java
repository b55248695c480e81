/*
 * Empty final class with no fields or methods.
 */
package com.telvilia.mobile.common.util;

public final class NullOrEmptyCheckerKt {
}
