/*
 * Adds one handler to the shared product list dispatcher. It maps the name of the
 * PASSPORT_PROMOTION entity type to a PassportPromotionEntityIntentDispatcher that uses the same
 * scheme handler.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher;

import android.app.Activity;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;

public class PlpIntentDispatcher extends ProductListIntentDispatcher {
    private final SchemeHandler schemeHandler;

    public PlpIntentDispatcher(Activity activity, SchemeHandler schemeHandler, GlobalDispatcher globalDispatcher, CategoryHelperV2 categoryHelper) {
        super(activity, schemeHandler, globalDispatcher, categoryHelper);

        // The field has to be set before registerDispatchers() runs, because the override passes
        // schemeHandler to the new passport dispatcher.
        this.schemeHandler = schemeHandler;
        registerDispatchers();
    }

    @Override
    protected void registerDispatchers() {
        // The base class registers its own entries first, and the passport entry is added after
        // them under its enum name.
        super.registerDispatchers();
        registerDispatcher(EntityType.PASSPORT_PROMOTION.name(), new PassportPromotionEntityIntentDispatcher(schemeHandler));
    }
}
