/*
 * Product list intent dispatcher that also routes passport promotion and product-with-video
 * entities, each registered under its EntityType name.
 */
package com.telvilia.mobile.domain.plp.redesign.dispatcher;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductWithVideoIntentDispatcher;
import com.telvilia.mobile.common.dto.product.EntityType;

public class PlpIntentDispatcher extends ProductListIntentDispatcher {
    public PlpIntentDispatcher(@NonNull Activity activity) {
        super(activity);
        registerDispatchers();
    }

    @Override
    protected void registerDispatchers() {
        // The base registrations run first, so these two entries are added on top of them.
        super.registerDispatchers();
        addDispatcher(EntityType.PASSPORT_PROMOTION.name(), new PassportPromotionEntityIntentDispatcher());
        addDispatcher(EntityType.PRODUCT_WITH_VIDEO.name(), new ProductWithVideoIntentDispatcher());
    }
}
