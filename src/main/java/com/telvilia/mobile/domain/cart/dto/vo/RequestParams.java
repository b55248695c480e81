/*
 * Defines three payload types nested in a container class that has no members of its own. Each
 * payload is a plain holder whose fields are set once by its constructor. LoadNextPagePayload
 * carries an optional page context. BuyLaterPopupLandingPayload carries a required set of selected
 * cart item ids plus an optional page context. DeleteCartBuyLaterPopupItemPayload carries a group
 * key, cart item ids and a count.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.Set;

public class RequestParams implements VO {

    public static class LoadNextPagePayload implements VO {
        @Nullable
        String pageContext;

        public LoadNextPagePayload(@Nullable String pageContext) {
            this.pageContext = pageContext;
        }

    }

    public static class BuyLaterPopupLandingPayload implements VO {
        @NonNull
        public Set<Long> selectedCartItemIds;
        @Nullable
        public String pageContext;

        public BuyLaterPopupLandingPayload(@NonNull Set<Long> selectedCartItemIds, @Nullable String pageContext) {
            this.selectedCartItemIds = selectedCartItemIds;
            this.pageContext = pageContext;
        }
    }

    public static class DeleteCartBuyLaterPopupItemPayload implements VO {
        public String groupKey;
        public Set<Long> cartItemIds;
        public int buyLaterCount;

        public DeleteCartBuyLaterPopupItemPayload(String groupKey, Set<Long> cartItemIds, int buyLaterCount) {
            this.groupKey = groupKey;
            this.cartItemIds = cartItemIds;
            this.buyLaterCount = buyLaterCount;
        }
    }

}
