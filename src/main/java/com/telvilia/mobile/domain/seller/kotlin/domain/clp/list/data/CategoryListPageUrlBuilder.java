/*
 * Contract that turns a category id, which may be null, and a required next-page key into a
 * request URL string.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

public interface CategoryListPageUrlBuilder {
    @org.jetbrains.annotations.NotNull()
    java.lang.String build(@org.jetbrains.annotations.Nullable()
    java.lang.String categoryId, @org.jetbrains.annotations.NotNull()
    java.lang.String nextPageKey);
}
