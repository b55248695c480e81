/*
 * Declares remote calls for cart tab data and wish counts, each delivered as a Single, plus a
 * shared error string for a user who is not logged in.
 */
package com.telvilia.mobile.domain.cart.common.datasource;

import com.telvilia.mobile.domain.cart.common.dto.CartTabDTO;
import com.telvilia.mobile.domain.wish.common.dto.WishCountVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartTabsRemoteDataSource extends DataSource {

    /**
     * Holds the same text as Companion.NOT_LOGIN_ERROR; change both together so either reference
     * matches.
     */
    @NotNull
    String NOT_LOGIN_ERROR = "user not login";

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    @NotNull
    Single<CartTabDTO> requestTabs(@NotNull String userOsType);

    @NotNull
    Single<WishCountVO> requestWishCount(@NotNull String userOsType);

    /**
     * Unlike requestWishCount, this takes no OS type argument.
     */
    @NotNull
    Single<WishCountVO> requestWishCountNew();

    final class Companion {
        @NotNull
            public static final String NOT_LOGIN_ERROR = "user not login";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
