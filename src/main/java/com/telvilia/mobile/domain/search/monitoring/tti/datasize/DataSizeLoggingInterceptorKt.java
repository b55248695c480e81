/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.datasize;

public final class DataSizeLoggingInterceptorKt {
}
