/*
 * Contract for seller helpful info. loadSellerHelpfulInfo takes a boolean pageInfo flag and a url
 * and returns a data-less Completable, while subscribeSellerHelpfulInfo streams ReviewHelpfulVO
 * values.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface SellerReviewHelpfulInfoRepository extends Repository {

    @NotNull Observable<ReviewHelpfulVO> subscribeSellerHelpfulInfo();

    @NotNull Completable loadSellerHelpfulInfo(
            boolean pageInfo,
            @NotNull String url
    );

}
