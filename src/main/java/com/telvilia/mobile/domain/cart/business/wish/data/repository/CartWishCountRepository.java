/*
 * Declares a repository that fetches the wish count as a WishCountVO, delivered once through an
 * RxJava Single.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository;

import com.telvilia.mobile.domain.wish.common.dto.WishCountVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartWishCountRepository extends Repository {
    @NotNull
    Single<WishCountVO> requestWishCount();
}
