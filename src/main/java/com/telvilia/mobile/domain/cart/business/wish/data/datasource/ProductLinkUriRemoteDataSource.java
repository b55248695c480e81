/*
 * Remote data source that resolves the product link URI for a wish list entity, tagged with an
 * event id. Both arguments are required, and the result arrives as a Single.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.wish.common.dto.WishProductLinkUriVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ProductLinkUriRemoteDataSource extends DataSource {
    @NotNull
    Single<WishProductLinkUriVO> requestProductLinkUri(@NotNull CommonListEntity wishEntity, @NotNull String eventId);
}
