/*
 * Declares a repository for the buy-later landing. It gives badge images by key, an optional badge
 * order, the selected item ids, and a Single that loads popup info from a URL.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupInfo;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartBuyLaterRepository extends Repository {

    @NotNull
    Map<String, ImageVO> getBadgeInfo();

    @Nullable
    String[] getBadgeOrder();

    /**
     * Unlike the popup repository's nullable selection, this set is declared non-null.
     */
    @NotNull
    Set<Long> getSelectItemsId();

    @NotNull
    Single<CartBuyLaterPopupInfo> getLanding(@NotNull String carrotUrl);
}
