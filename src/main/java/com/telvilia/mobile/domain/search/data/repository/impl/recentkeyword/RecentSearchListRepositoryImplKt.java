/*
 * Declares a final class in this package with no fields or methods.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.recentkeyword;

public final class RecentSearchListRepositoryImplKt {

}
