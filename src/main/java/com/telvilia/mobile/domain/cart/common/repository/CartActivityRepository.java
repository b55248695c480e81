/*
 * Contract for cart screen data: it holds a wish count and a tab list through plain accessors and
 * requests fresh tabs and a fresh wish count as Rx Singles.
 */
package com.telvilia.mobile.domain.cart.common.repository;

import com.telvilia.mobile.domain.cart.common.dto.CartTabDTO;
import com.telvilia.mobile.domain.cart.common.dto.CartTabVO;
import com.telvilia.mobile.domain.wish.common.dto.WishCountVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 장바구니 액티비티 관련 정보 가져오는 레포지토리
 */
public interface CartActivityRepository extends Repository {
    int getWishCount();
    void setWishCount(int wishCount);
    /**
     * May be null, so callers must handle the case where no tab list is held.
     */
    @Nullable
    List<CartTabVO> getTabs();
    void setTabs(@Nullable List<CartTabVO> tabs);

    @NotNull
    Single<CartTabDTO> requestTabs();

    @NotNull
    Single<WishCountVO> requestWishCount();
}
