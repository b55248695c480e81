/*
 * Declares an empty final class with no members in this package.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.nohitsuggestion;

public final class NoHitSuggestionsRepositoryImplKt {
}
