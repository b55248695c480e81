/*
 * Contract that builds the collection list request URL from a non-null CollectionListRequest, a
 * type nested in CollectionPageRemoteDataSource.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

public interface CollectionListPageUrlBuilder {
    @org.jetbrains.annotations.NotNull()
    java.lang.String build(@org.jetbrains.annotations.NotNull()
    com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRemoteDataSource.CollectionListRequest request);
}
