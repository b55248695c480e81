/*
 * Routes custom list-view events named by ACTION that carry a ProductVitaminEntity to the injected
 * AddToCartAction, along with the view that raised them. handle returns true only when it consumed
 * the event, leaving every other event to other handlers.
 */
package com.telvilia.mobile.domain.fbi.common.viewevent;

import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;

public class FbiAddCartEventHandler implements ViewEventHandler {
    public static final String ACTION = "fbi_add_cart_event_action";
    @NonNull
    private final AddToCartAction addToCartAction;

    public FbiAddCartEventHandler(@NonNull AddToCartAction addToCartAction) {
        this.addToCartAction = addToCartAction;
    }

    @Override
    public boolean handle(ViewEvent viewEvent) {
        // customActionName is dereferenced, so any CUSTOM event reaching this handler must carry a
        // non-null name.
        if(viewEvent.action == ViewEvent.Action.CUSTOM
                && viewEvent.customActionName.equals(ACTION)
                && viewEvent.entity instanceof ProductVitaminEntity) {
            addToCartAction.onAddToCart((ProductVitaminEntity) viewEvent.entity, viewEvent.view);
            return true;
        }
        return false;
    }

    public interface AddToCartAction {
        void onAddToCart(@NonNull ProductVitaminEntity product, @NonNull View view);
    }
}
