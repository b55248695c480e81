/*
 * Repository contract whose updatePage returns a Completable for refreshing the page for
 * categoryId; it signals only completion or error, never a page value.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;

public interface CategoryListPageRepository extends Repository {
    @org.jetbrains.annotations.NotNull()
    Completable updatePage(@org.jetbrains.annotations.NotNull()
    java.lang.String categoryId);
}
