/*
 * Declares an empty final class with no members in this package.
 */
package com.telvilia.mobile.domain.search.data.datasource.search;

public final class SearchDataSourceImplKt {
}
