/*
 * Handles a click on a cart system-alert button by opening the button's link through the common
 * scheme handler and then sending the button's logging, if it has any. For the cart limit
 * explanation link, the subclass supplies the selected cart item ids, which are added to the link
 * as a comma-separated query parameter. A null context, button or clickable info, or an empty
 * link, makes the click do nothing.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.util;

import android.content.Context;
import android.text.TextUtils;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.cart.business.limit.dto.CartSystemAlertButton;

import dagger.hilt.android.EntryPointAccessors;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import kotlin.text.StringsKt;

public abstract class CartSystemAlertButtonProcessor implements SystemAlertButtonProcessor<CartSystemAlertButton> {
    @Override
    public void handleButtonClick(Context context, CartSystemAlertButton button) {
        if (button == null || button.getClickableInfo() == null || context == null) {
            return;
        }
        // A null link is treated as empty, so the next check ends the click without opening
        // anything.
        String link = button.getClickableInfo().getLink() != null ? button.getClickableInfo().getLink() : "";

        if (TextUtils.isEmpty(link)) {
            return;
        }

        // Only the cart limit explanation link is changed; other links are opened exactly as
        // given.
        if (StringsKt.T(link, "coupang://cart_limit_explanation", false, 2, null)) {
            StringBuilder linkBuilder = new StringBuilder(link);

            // A separator is appended based on the characters already in the link, so the new
            // parameter joins any existing query rather than starting a second one.
            if (!StringsKt.a0(link, "?", false, 2, null)) {
                linkBuilder.append("?");
            } else if (!StringsKt.D(link, "&", false, 2, null)) {
                linkBuilder.append("&");
            }
            linkBuilder
                    .append("selectedCartItemIds")
                    .append("=");

            // Example: ids 12 and 34 give "selectedCartItemIds=12,34"; an empty collection leaves
            // "selectedCartItemIds=" with no value.
            List<String> ids = new LinkedList<>();
            for (Number number : getSelectedCartItemIds()) {
                ids.add(String.valueOf(number.longValue()));
            }

            linkBuilder.append(TextUtils.join(",", ids));
            link = linkBuilder.toString();
        }

        // The entry point is looked up from the context on every click, so it needs a context that
        // Hilt can resolve.
        CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.b(context, CommonModuleEntryPoint.class);
        commonModuleEntryPoint.getSchemeHandler()
                .handleUrl(context, link);

        // Logging is sent only after the link is handed to the scheme handler, and only when
        // logging data is present.
        if (button.getClickableInfo().getLogging() != null) {
            FluentLogger.createEventBuilder()
                    .withLoggingVO(button.getClickableInfo().getLogging())
                    .send();
        }
    }

    /**
     * Read at click time; each value is turned into a long, so any fractional part is dropped.
     */
    public abstract Collection<? extends Number> getSelectedCartItemIds();
}
