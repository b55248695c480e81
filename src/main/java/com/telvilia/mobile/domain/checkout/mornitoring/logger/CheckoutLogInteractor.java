/*
 * Static helpers that send purchase page views and once-only logs for sub-data and data through
 * the shared event logger, plus the rule that picks the purchase page path.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.logger;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.mornitoring.schema.PurchasePageView;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CheckoutLogInteractor {
    /**
     * A null search keyword is sent as an empty string.
     */
    public static void logPurchaseView(final String viewName, final String searchKeyword) {
        final PurchasePageView pageView = PurchasePageView.builder()
              .searchKeyWord(StringUtil.nullToEmpty(searchKeyword))
              .viewName(viewName)
              .build();

        FluentLogger.createEventBuilder()
              .addEvent(pageView)
              .send();
    }

    @NonNull
    public static String getLoggingPath(@NonNull final String originUrl, final boolean isSubscription) {
        // An empty origin URL gives the plain purchase path whatever the flag; any non-empty URL
        // picks by flag, e.g. isSubscription true gives /subscription_direct_deal_purchase.
        if (!StringUtil.isNotEmpty(originUrl)) {
            return "/deal_purchase";
        }

        return isSubscription ? "/subscription_direct_deal_purchase" : "/direct_deal_purchase";
    }

    public static void sendSubDataLog(final CheckoutSubData checkoutSubData) {
        if (null == checkoutSubData || checkoutSubData.isSendLog) {
            return;
        }

        // The flag is set before logging, so each object sends its loggings at most once even when
        // shown again; sendDataLog keeps the same rule for Data.
        checkoutSubData.isSendLog = true;
        CheckoutUtils.logEventModels(checkoutSubData.getLoggings());
    }

    public static void sendDataLog(final Data data) {
        if (null == data || data.isSendLog) {
            return;
        }
        data.isSendLog = true;
        CheckoutUtils.logEventModels(data.getLoggings());
    }
}
