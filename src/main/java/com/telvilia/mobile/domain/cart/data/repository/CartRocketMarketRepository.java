/*
 * Declares a repository whose calls each return a Single. It fetches and refreshes a nudge,
 * updates a bottom sheet, submits items, checks an automatic switching decision, and switches
 * items, with URL and parameter-map inputs where needed.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketAutoSwitchDecisionVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketNudgeVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketSubmitVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketSwitchResultVO;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartRocketMarketRepository {
    @NotNull
    Single<CartRocketMarketNudgeVO> getRocketMarketNudge();

    /**
     * Refresh takes the ids of changed items, while getRocketMarketNudge takes no input.
     */
    @NotNull
    Single<CartRocketMarketNudgeVO> refreshRocketMarketNudge(@NotNull String carrotUrl, @NotNull List<Long> changedItemIds);

    /**
     * The map's values are wildcard-typed, like those of the submit and switch calls.
     */
    @NotNull
    Single<CartBottomSheetDataVO> updateBottomSheet(@NotNull String carrotUrl, @NotNull Map<String, ?> params);


    @NotNull
    Single<CartRocketMarketSubmitVO> submitRocketMarketItems(@NotNull String carrotUrl, @NotNull Map<String, ?> params);

    /**
     * Takes no arguments and returns only a decision object.
     */
    @NotNull
    Single<CartRocketMarketAutoSwitchDecisionVO> checkRocketMarketAutoSwitching();

    /**
     * Unlike the other URL calls here, the URL may be null.
     */
    @NotNull
    Single<CartRocketMarketSwitchResultVO> switchRocketMarketItems(@Nullable String carrotUrl, @NotNull Map<String, ?> params);
}
