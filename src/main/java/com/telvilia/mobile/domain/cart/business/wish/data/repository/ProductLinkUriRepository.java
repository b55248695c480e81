/*
 * Declares a repository that requests a WishProductLinkUriVO for a product. It takes the product's
 * CommonListEntity and a deep link string, both required non-null, and delivers the result once
 * through a Single.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.wish.common.dto.WishProductLinkUriVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ProductLinkUriRepository extends Repository {
    @NotNull
    Single<WishProductLinkUriVO> requestProductLinkUri(@NotNull CommonListEntity params, @NotNull String deepLink);
}
