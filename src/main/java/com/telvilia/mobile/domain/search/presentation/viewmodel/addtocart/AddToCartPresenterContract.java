/*
 * Contract for add-to-cart handling: callers add a product, or up-rank one and move it to the cart
 * from either an UpRankProductAndMoveToCartVO or a ProductVitaminEntity. Outcomes reach observers
 * as AddToCartUIEvent values on the LiveEvent returned by getAddToCartUIEvents, and
 * onAddToCartAction accepts nullable logging data.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.domain.search.presentation.event.AddToCartUIEvent;
import com.telvilia.mobile.foundation.arch.LiveEvent;

public interface AddToCartPresenterContract {
    public void addToCart(@NonNull ProductVitaminEntity productVitaminEntity);

    public void upRankAndMoveToCart(@NonNull UpRankProductAndMoveToCartVO upRankProductAndMoveToCartVO);

    public void upRankAndMoveToCart(@NonNull ProductVitaminEntity productVitaminEntity);

    void onResume(boolean z);

    void onAddToCartAction(@Nullable LoggingVO loggingVO);

    @NonNull LiveEvent<AddToCartUIEvent> getAddToCartUIEvents();

    void cleanup();
}
