/*
 * Shows a popup explaining a product's sponsored badge. It does so when a custom event arrives for
 * a ProductVitaminEntity and the event name equals the sponsored_badge_layout string resource. The
 * message comes from the product's display data, and the popup has a single button that only
 * dismisses it. With no fragment context, another entity type or any other event name, the event
 * is left unhandled.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;

public class SponsoredBadgeEventHandler implements ViewEventHandler {
    @NonNull
    private final Fragment fragment;

    public SponsoredBadgeEventHandler(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handle(ViewEvent viewEvent) {
        if (viewEvent.action != ViewEvent.Action.CUSTOM) {
            return false;
        }
        if  (!(viewEvent.entity instanceof ProductVitaminEntity)) {
            return false;
        }
        // The context is taken from the fragment on each event, because it is needed both to
        // resolve the event name and to show the popup.
        final Context context = fragment.getContext();
        if (context == null) {
            return false;
        }

        // The event name is compared with a localized string resource, so the sender must build
        // the name from that same resource.
        if (viewEvent.eventName.equals(context.getString(R.string.sponsored_badge_layout))) {
            final String title = new DisplayItemData((ProductBaseEntity) viewEvent.entity).getSponsoredBadgeMessage();

            Popup.with(context)
                .setMessage(title)
                .addButton(DialogButtonInfo.of(context.getString(R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY, (dialog, which) -> dialog.dismiss()))
                .build().show();
            return true;
        }
        return false;
    }
}
