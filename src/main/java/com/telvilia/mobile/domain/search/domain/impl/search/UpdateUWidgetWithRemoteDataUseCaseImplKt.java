/*
 * Declares an empty final class with no members or behaviour.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

public final class UpdateUWidgetWithRemoteDataUseCaseImplKt {
}
