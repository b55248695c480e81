/*
 * Front door for click dispatching on a product list. It owns a map from string keys to
 * IntentDispatcher instances, built in the constructor. Each call is routed to the dispatcher
 * registered under the entity type's name or a DispatchType's name. All registered dispatchers
 * share the handlers passed in, and every dispatch uses the activity given at construction.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.Extra;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;

import java.util.HashMap;
import java.util.Map;

public class ProductListIntentDispatcher {
    /**
     * Keys are enum constant names as strings, so EntityType and DispatchType entries share one
     * key space.
     */
    private Map dispatchers = new HashMap();
    private final SchemeHandler schemeHandler;
    private final GlobalDispatcher globalDispatcher;
    private final CategoryHelperV2 categoryHelper;

    private Activity activity;

    public ProductListIntentDispatcher(Activity activity, SchemeHandler schemeHandler, GlobalDispatcher globalDispatcher, CategoryHelperV2 categoryHelper) {
        this.activity = activity;
        this.schemeHandler = schemeHandler;
        this.globalDispatcher = globalDispatcher;
        this.categoryHelper = categoryHelper;
        // Called last so the dispatchers are built after the handler fields above have been
        // assigned.
        registerDispatchers();
    }

    private void dispatchTo(@Nullable IntentDispatcher dispatcher,
                            @Nullable EntityType.EntityAction entityAction
            , @Nullable Extra extra) {
        // An unregistered key yields a null dispatcher, which is ignored without error.
        if(dispatcher == null) {
            return;
        }
        dispatcher.dispatch(activity, entityAction, extra);
    }

    /**
     * Registering under an existing key replaces that dispatcher.
     */
    protected void registerDispatcher(String key, IntentDispatcher dispatcher) {
        dispatchers.put(key, dispatcher);
    }

    /**
     * Passes a null action, so only an extra-driven dispatcher such as the web view one can act;
     * an entity dispatcher under that key would ignore the call.
     */
    public void dispatchByType(DispatchType dispatchType, @Nullable Extra dto) {
        dispatchTo((IntentDispatcher) dispatchers.get(dispatchType.name()),
                null, dto);
    }

    public void dispatch(@Nullable EntityType.EntityAction entityAction
            , @Nullable Extra dto) {
        // An action without an entity type is dropped.
        if (entityAction.getEntityType() == null) {
            return;
        }
        dispatchTo((IntentDispatcher) dispatchers.get(entityAction.getEntityType().name()), entityAction, dto);
    }


    protected void registerDispatchers() {
        // The map is cleared first, so a repeat call or a subclass override starts from empty.
        dispatchers.clear();
        dispatchers.put(EntityType.PRODUCT.name(), new ProductEntityIntentDispatcher(globalDispatcher));
        dispatchers.put(EntityType.PRODUCT_VITAMIN.name(), new ProductVitaminEntityIntentDispatcher(globalDispatcher));
        dispatchers.put(EntityType.PROMOTION.name(), new PromotionEntityIntentDispatcher(globalDispatcher));
        dispatchers.put(EntityType.BANNER.name(), new BannerEntityIntentDispatcher(schemeHandler, globalDispatcher));
        dispatchers.put(EntityType.LINK.name(), new LinkEntityIntentDispatcher(schemeHandler, globalDispatcher, categoryHelper));
        dispatchers.put(DispatchType.WEB_VIEW.name(), new WebViewIntentDispatcher());
    }


}
