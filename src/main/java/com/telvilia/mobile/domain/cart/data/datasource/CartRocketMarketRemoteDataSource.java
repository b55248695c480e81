/*
 * Declares the remote calls for one cart's nudge, auto-switch check, item switch, submit and
 * bottom-sheet update. Every method takes the cart id first and returns an RxJava Single, which
 * delivers exactly one result or an error. The interface sets no required order between calls.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketAutoSwitchDecisionVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketNudgeVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketSubmitVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketSwitchResultVO;
import com.telvilia.mobile.domain.cart.dto.vo.RocketMarketRefreshNudgePayload;
import com.telvilia.mobile.domain.cart.dto.vo.RocketMarketSubmitPayload;
import com.telvilia.mobile.domain.cart.dto.vo.RocketMarketUpdateBottomSheetPayload;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface CartRocketMarketRemoteDataSource {

    /**
     * Takes a payload as well as the cart id but yields the same nudge type as
     * getRocketMarketNudge, so callers can handle both results the same way.
     */
    @NotNull
    Single<CartRocketMarketNudgeVO> refreshRocketMarketNudge(
            @NotNull String cartId,
            @NotNull RocketMarketRefreshNudgePayload payload
    );

    @NotNull
    Single<CartRocketMarketNudgeVO> getRocketMarketNudge(@NotNull String cartId);

    @NotNull
    Single<CartRocketMarketAutoSwitchDecisionVO> checkRocketMarketAutoSwitching(@NotNull String cartId);

    /**
     * The map's value type is a wildcard, so values of any type are accepted. What the keys and
     * values mean is left to the implementation.
     */
    @NotNull
    Single<CartRocketMarketSwitchResultVO> switchRocketMarketItems(
            @NotNull String cartId,
            @NotNull Map<String, ?> selectedItemMap
    );

    @NotNull
    Single<CartRocketMarketSubmitVO> submitRocketMarketItems(
            @NotNull String cartId,
            @NotNull RocketMarketSubmitPayload payload
    );

    /**
     * Unlike the other calls, this returns bottom-sheet data rather than a nudge, decision, switch
     * or submit result.
     */
    @NotNull
    Single<CartBottomSheetDataVO> updateBottomSheet(
            @NotNull String cartId,
            @NotNull RocketMarketUpdateBottomSheetPayload payload
    );
}
