/*
 * Contract for deleting a reviewable product by order item id and for observing deleted products
 * as an RxJava Observable of ReviewProductVO values, with the delete reported as a Completable.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface DeletedReviewableProductRepository extends Repository {

    @NotNull
    Observable<ReviewProductVO> subscribeDeletedReviewableProduct();


    @NotNull
    Completable deleteReviewableProduct(@NotNull String orderItemId);
}
