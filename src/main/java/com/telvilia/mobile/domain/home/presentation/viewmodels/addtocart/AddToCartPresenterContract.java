/*
 * Defines the presenter surface for adding products to the cart. It offers commands to add or
 * up-rank a product and two LiveData streams of one-off Events for moving to the cart and for
 * showing a message view state. It also has impression and click logging hooks for that message,
 * and cleanup for teardown.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels.addtocart;

import androidx.lifecycle.LiveData;

import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.domain.home.presentation.viewstate.AddToCartMessageViewState;
import com.telvilia.mobile.foundation.arch.Event;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddToCartPresenterContract {

    void addToCart(@NotNull ProductVitaminEntity productVitaminEntity);

    /**
     * The Unit payload carries no data, so observers act on the emission alone. Wrapping it in
     * Event marks the signal as single-use.
     */
    @NotNull
    LiveData<Event<Unit>> getMoveToCart();

    @NotNull
    LiveData<Event<AddToCartMessageViewState>> getAddToCartMessageAction();
    
    void cleanup();

    void upRankAndMoveToCart(@NotNull UpRankProductAndMoveToCartVO dto);

    void sendAddToCartMessageImpressionLog(@Nullable String templateNamePrefix, @Nullable String position);

    void sendGoToCartInMessageClickLog(@Nullable String templateNamePrefix, @Nullable String position);
    
    /**
     * Holds static helpers that apply default arguments when a caller omits them. Only the
     * click-log method has such a helper here.
     */
    final class DefaultImpls {
        // Each set bit in the mask replaces the matching argument with its default, null.
        public static void sendGoToCartInMessageClickLog(AddToCartPresenterContract addToCartPresenterContract, String templateNamePrefix, String position, int i, Object superCallMarker) {
            // Any non-null marker aborts with an exception before the call is forwarded to the
            // contract.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendGoToCartInMessageClickLog");
            } else {
                // For example, with i = 3 both bits are set, so the call becomes
                // sendGoToCartInMessageClickLog(null, null). With i = 2, only position is replaced
                // by null and templateNamePrefix passes through.
                addToCartPresenterContract.sendGoToCartInMessageClickLog((i & 1) != 0 ? null : templateNamePrefix, (i & 2) != 0 ? null : position);
            }
        }
    }
}
