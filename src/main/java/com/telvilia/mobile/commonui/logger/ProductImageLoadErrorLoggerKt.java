/*
 * Declares an empty final class with no members or behaviour.
 */
package com.telvilia.mobile.commonui.logger;

public final class ProductImageLoadErrorLoggerKt {
}
