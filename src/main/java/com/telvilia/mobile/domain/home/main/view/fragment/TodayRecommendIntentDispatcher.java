/*
 * Extends the product-list intent dispatcher with two more handlers, keyed by entity type name:
 * LINK entities go to a link dispatcher and PRODUCT_BANNER entities go to a product banner
 * dispatcher.
 */
package com.telvilia.mobile.domain.home.main.view.fragment;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.dispatch.LinkEntityIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.domain.home.main.model.interactor.ProductBannerIntentDispatcher;

public class TodayRecommendIntentDispatcher extends ProductListIntentDispatcher {

    public TodayRecommendIntentDispatcher(@NonNull Activity activity) {
        super(activity);
        registerDispatchers();
    }

    @Override
    protected void registerDispatchers() {
        // The parent's registrations run first, so these two keys are added on top of them.
        super.registerDispatchers();
        register(EntityType.LINK.name(), new LinkEntityIntentDispatcher());
        register(EntityType.PRODUCT_BANNER.name(), new ProductBannerIntentDispatcher());
    }
}
