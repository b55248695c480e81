/*
 * Sends custom events named by ACTION that carry a ProductVitaminEntity to the injected
 * ClickAction as a product click, and returns false for every other event so it stays unhandled
 * here.
 */
package com.telvilia.mobile.domain.fbi.common.viewevent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;

public class FbiAlsoViewedEventHandler implements ViewEventHandler {
    public final static String ACTION = "fbi_also_viewed_event_action";
    @NonNull
    private final ClickAction clickAction;

    public FbiAlsoViewedEventHandler(@NonNull ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public boolean handle(ViewEvent viewEvent) {
        // Only the product entity is passed on; the event's view is not used.
        if(viewEvent.action == ViewEvent.Action.CUSTOM
                && viewEvent.customActionName.equals(ACTION)
                && viewEvent.entity instanceof ProductVitaminEntity) {
            clickAction.onProductClick((ProductVitaminEntity) viewEvent.entity);
            return true;
        }
        return false;
    }

    public interface ClickAction {
        void onProductClick(@NonNull ProductVitaminEntity productVitaminEntity);
    }
}
