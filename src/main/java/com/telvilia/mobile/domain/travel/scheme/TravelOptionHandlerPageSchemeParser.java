/*
 * Turns an option-handler deep link into the launch of an option-selection screen.
 * startOptionHandler needs a non-null context and delegates to buildIntentBuilder.
 * buildIntentBuilder returns null unless the URI carries all six required parameters, and a null
 * builder means nothing starts. The builder holds a SelectOptionSource with product id and type,
 * vendor item id, link URL, and a calendar range parsed from startDate and endDate.
 */
package com.telvilia.mobile.domain.travel.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelOptionHandlerPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.option.SelectOptionSource;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

public class TravelOptionHandlerPageSchemeParser {
    public TravelOptionHandlerPageSchemeParser() {
    }

    /**
     * Unlike the list-page check, the option-handler prefix must begin the URL.
     */
    public boolean isOptionHandlerScheme(final String url) {
        return StringUtil.isNotEmpty(url) && url.startsWith("coupang://travel?page=optionHandler");
    }

    public void startOptionHandler(final Context context, final Uri uri) {
        if (context == null) {
            return;
        }
        final ActivityIntentBuilder builder = buildIntentBuilder(uri);
        if (builder == null) {
            return;
        }
        builder.start(context);
    }

    public TravelOptionHandlerPageRemoteIntentBuilder.IntentBuilder buildIntentBuilder(final Uri uri) {
        if (uri == null || StringUtil.isEmpty(uri.toString())) {
            return null;
        }
        final String productType = uri.getQueryParameter("productType");
        final String productId = uri.getQueryParameter("productId");
        final String vendorItemId = uri.getQueryParameter("vendorItemId");
        final String startDate = uri.getQueryParameter("startDate");
        final String endDate = uri.getQueryParameter("endDate");
        final String ospLinkUrl = uri.getQueryParameter("ospLinkUrl");
        // If any one of productType, productId, vendorItemId, startDate, endDate or ospLinkUrl is
        // null or empty, the result is null.
        if (StringUtil.isAnyEmpty(productType, productId, vendorItemId, startDate, endDate, ospLinkUrl)) {
            return null;
        }
        // Both dates are parsed with CalendarUtil.parseCalendar. The builder is returned
        // unstarted, so callers other than startOptionHandler can start it themselves.
        return TravelOptionHandlerPageRemoteIntentBuilder.createBuilder().selectOptionSource(SelectOptionSource.create().setCalendarSelectSource(CalendarSelectSource.create().setStart(CalendarDate.create(CalendarUtil.parseCalendar(startDate))).setEnd(CalendarDate.create(CalendarUtil.parseCalendar(endDate)))).setProductId(productId).setProductType(productType).setVendorItemId(vendorItemId).setLink(ospLinkUrl));
    }
}
