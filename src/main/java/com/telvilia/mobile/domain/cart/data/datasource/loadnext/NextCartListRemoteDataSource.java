/*
 * Declares a DataSource whose invoke emits one CartPageVO through an RxJava Single from a nullable
 * URL, test flag, required ccid and optional device info; getTokenPair may return null.
 */
package com.telvilia.mobile.domain.cart.data.datasource.loadnext;

import android.util.Pair;

import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NextCartListRemoteDataSource extends DataSource {
    @NotNull
    Single<CartPageVO> invoke(@Nullable String url, boolean isTest, @NotNull String ccid, @Nullable String deviceInfo);

    @Nullable
    Pair<?, ?>[] getTokenPair(@Nullable String url);
}
