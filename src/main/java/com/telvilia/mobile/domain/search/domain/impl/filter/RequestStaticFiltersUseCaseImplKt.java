/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

public final class RequestStaticFiltersUseCaseImplKt {
}
