/*
 * Declares a repository that returns the seller collection as a Maybe, which may complete without
 * any value.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;

public interface SellerCollectionRepository extends Repository {
    @NotNull
    Maybe<SellerCollectionEntity> getSellerCollection();
}
