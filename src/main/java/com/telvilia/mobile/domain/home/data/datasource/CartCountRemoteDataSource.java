/*
 * Remote source that fetches the cart count response and emits one JsonCartItemVO or an error
 * through a Single.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.cart.JsonCartItemVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartCountRemoteDataSource extends DataSource {
    @NotNull
    Single<JsonCartItemVO> getCartCount();
}
