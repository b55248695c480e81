/*
 * Repository contract that exposes the category title as a Flowable stream of strings.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

public interface CategoryTitleRepository extends Repository {
    @org.jetbrains.annotations.NotNull()
    Flowable<java.lang.String> getTitle();
}
