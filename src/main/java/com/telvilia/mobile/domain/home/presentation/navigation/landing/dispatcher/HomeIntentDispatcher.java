/*
 * Extends the product-list intent dispatcher with two more entity-type routes for the home screen:
 * LINK entities and PRODUCT_BANNER entities, each keyed by its EntityType constant's name string.
 * The constructor passes the scheme handler, global dispatcher and category helper to the
 * superclass and also keeps its own references to them. registerDispatchers needs those references
 * to build the link dispatcher.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher;

import android.app.Activity;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.domainmodel.product.dispatch.LinkEntityIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;

public class HomeIntentDispatcher extends ProductListIntentDispatcher {

    private final ProductBannerIntentDispatcher productBannerDispatcher;
    /**
     * Same three collaborators the superclass receives, kept here so registerDispatchers can
     * construct a LinkEntityIntentDispatcher from them.
     */
    private final SchemeHandler schemeHandler2;
    private final GlobalDispatcher globalDispatcher2;
    private final CategoryHelperV2 categoryHelper2;

    public HomeIntentDispatcher(Activity activity,
                                ProductBannerIntentDispatcher productBannerDispatcher,
                                SchemeHandler schemeHandler2,
                                GlobalDispatcher globalDispatcher2,
                                CategoryHelperV2 categoryHelper2) {
        super(activity, schemeHandler2, globalDispatcher2, categoryHelper2);
        this.productBannerDispatcher = productBannerDispatcher;
        this.schemeHandler2 = schemeHandler2;
        this.globalDispatcher2 = globalDispatcher2;
        this.categoryHelper2 = categoryHelper2;
        // Runs only after all four fields are assigned, because the override reads every one of
        // them; calling it earlier would register dispatchers built from null references.
        registerDispatchers();
    }

    @Override
    protected void registerDispatchers() {
        // Superclass routes are registered before the two home-specific ones.
        super.registerDispatchers();
        // A new LinkEntityIntentDispatcher is built on each call, from the same collaborators the
        // superclass was given.
        registerDispatcher(
                EntityType.LINK.name()
                , new LinkEntityIntentDispatcher(schemeHandler2, globalDispatcher2, categoryHelper2));
        // Unlike the link route, the banner dispatcher is injected ready-made rather than built
        // here.
        registerDispatcher(EntityType.PRODUCT_BANNER.name(), productBannerDispatcher);
    }
}
