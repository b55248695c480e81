/*
 * Remote data source that requests a pin for the item at the given URI, which may be null, and
 * returns the pin result as a Single.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource;

import com.telvilia.mobile.domain.wish.common.dto.WishPinItemData;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartWishPinRemoteDataSource extends DataSource {
    @NotNull
    Single<WishPinItemData> requestPinItem(@Nullable String uri);
}
