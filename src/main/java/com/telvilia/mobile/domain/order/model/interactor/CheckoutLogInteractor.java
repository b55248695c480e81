/*
 * Static helpers that send checkout analytics through the shared FluentLogger: a purchase page
 * view, the event list of a Data object, and single events.
 */
package com.telvilia.mobile.domain.order.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.checkout.schema.PurchasePageView;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class CheckoutLogInteractor {

    /**
     * A non-empty dealId with isSubscription true gives "/subscription_direct_deal_purchase". A
     * null or empty dealId gives "/deal_purchase" whatever the flag says.
     */
    public static String resolveDealPath(@Nullable String dealId, boolean isSubscription) {
        return StringUtil.isNotEmpty(dealId) ?
                (isSubscription ? "/subscription_direct_deal_purchase" : "/direct_deal_purchase") :
                "/deal_purchase";
    }

    /**
     * A null query is sent as an empty string.
     */
    public static void logPurchaseView(@NonNull String path, String query) {
        final PurchasePageView logModel = PurchasePageView.newBuilder()
                .query(StringUtil.nullToEmpty(query))
                .path(path)
                .build();

        FluentLogger.getInstance().prepare(logModel).send();
    }

    /**
     * Sends a Data object's loggings only once: the flag is set before sending, so a repeat call
     * does nothing even when the list was empty. data must be non-null.
     */
    public static void sendDataLogs(Data data) {
        if (data.isSendLog) {
            return;
        }

        data.isSendLog = true;

        List<EventModel> logging = data.getLoggings();

        if (CollectionUtil.isNotEmpty(logging)) {
            for (EventModel eventLog : logging) {
                FluentLogger.getInstance().prepare(eventLog).send();
            }
        }
    }

    public static void logEvent(@Nullable final EventModel eventModel) {
        if (eventModel != null) {
            FluentLogger.getInstance().prepare(eventModel).send();
        }
    }

}
