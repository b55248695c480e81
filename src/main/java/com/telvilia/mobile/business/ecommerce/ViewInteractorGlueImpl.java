/*
 * Connects shared UI components to the logging code. It turns the current screen into a log
 * location string and builds the seller-review click schema. Filter events are passed to
 * SearchLogger, with the held ReferrerStore added as an argument to each call.
 * logMarketingConsentPopup records a tracking path and logs an impression event with the location
 * and the agree flag. engModeSwitch is assigned after construction by member injection.
 */
package com.telvilia.mobile.business.ecommerce;

import android.app.Activity;
import android.content.Context;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.filter.schema.ListExposedFilterClick;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.domain.eng.common.EngModeSwitch;
import com.telvilia.mobile.domain.home.monitoring.schema.PushGuidePopupImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewSdpAtfSellerReviewClick;
import com.telvilia.mobile.domain.sdp.interfaces.marker.NewSDPActivityMarker;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchLogger;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.List;

public class ViewInteractorGlueImpl implements ViewInteractorGlue {
    private final ReferrerStore referrerStore;

    /**
     * Public and non-final because the members injector assigns it after the constructor returns.
     * It is null until then.
     */
    public EngModeSwitch engModeSwitch;

    public ViewInteractorGlueImpl(final ReferrerStore referrerStore) {
        this.referrerStore = referrerStore;
    }

    @Override
    public String getLogLocationFromContext(final Context context) {
        // When no activity can be found, or none of the markers match, the location stays
        // "gateway".
        final Activity activity = ActivityUtil.findActivity(context);
        String logLocation = "gateway";
        // The markers are checked in order plp, srp, sdp, so an activity that implements several
        // gets the first match.
        if (activity instanceof CategoryProductListActivityMarker) {
            logLocation = "plp";
        } else if (activity instanceof SearchRenewActivityMarker) {
            logLocation = "srp";
        } else if (activity instanceof NewSDPActivityMarker) {
            logLocation = "sdp";
        }
        return logLocation;
    }

    @Override
    public SchemaModel getReviewSdpAtfSellerReviewClickScheme(long productId, long itemId, long vendorItemId, String sdpVisitKey) {
        return ReviewSdpAtfSellerReviewClick.newBuilder()
                .setProductId(productId)
                .setItemId(itemId)
                .setVendorItemId(vendorItemId)
                .setSdpVisitKey(sdpVisitKey)
                .build();
    }

    @Override
    public void logCustomFilterClicked(String domainType, String filterType, String action, List selectedFilters) {
        // The click and impression variants pass the same arguments except the second one, which
        // is 1 for clicks and 2 for impressions.
        SearchLogger.logCustomFilter(domainType, 1, filterType, action, selectedFilters, referrerStore);
    }

    @Override
    public void logCustomFilterImpressed(String domainType, String filterType, String action, List selectedFilters) {
        SearchLogger.logCustomFilter(domainType, 2, filterType, action, selectedFilters, referrerStore);
    }

    @Override
    public void logCustomFilterNewClicked(String domainType, String filterType, String action, List selectedFilters) {
        // The "New" variants call logCustomFilterNew with the same 1-for-click, 2-for-impression
        // split.
        SearchLogger.logCustomFilterNew(domainType, 1, filterType, action, selectedFilters, referrerStore);
    }

    @Override
    public void logCustomFilterNewImpressed(String domainType, String filterType, String action, List selectedFilters) {
        SearchLogger.logCustomFilterNew(domainType, 2, filterType, action, selectedFilters, referrerStore);
    }

    @Override
    public void logDrawerFilterItemClicked(String domainType, String query, FilterGroupVO filterGroup, FilterVO selectedFilter, String categoryLv4Id) {
        SearchLogger.logDrawerFilterItemClicked(domainType, query, filterGroup, selectedFilter, categoryLv4Id, referrerStore);
    }

    @Override
    public void logDrawerFilterItemNewClicked(String domainType, String originSearchKeyword, String suggestKeyword,
                                              FilterGroup filterGroup, Filter selectedFilter, String suggestion, String actionCode,
                                              String placement, String category) {
        // Here referrerStore comes before category in the argument list, unlike the other calls,
        // where it comes last.
        SearchLogger.logDrawerFilterItemNewClicked(domainType, originSearchKeyword, suggestKeyword, filterGroup, selectedFilter, suggestion, actionCode, placement, referrerStore, category);
    }

    @Override
    public void logFilterExposed(String domainType, String filterType, String action, ListExposedFilterClick.Builder listSchemaBuilder) {
        SearchLogger.logFilterExposed(domainType, filterType, action, listSchemaBuilder, referrerStore);
    }

    @Override
    public void logFilterGroupExpand(Context context, FilterGroupVO filterGroup) {
        SearchLogger.logFilterGroupExpand(context, filterGroup, referrerStore);
    }

    @Override
    public void logFilterGroupNewExpand(Context context, String domainType, String query, FilterGroup filterGroup, String categoryCode) {
        SearchLogger.logFilterGroupNewExpand(context, domainType, query, filterGroup, categoryCode, referrerStore);
    }

    @Override
    public void logFilterRocketDeleteBoxClicked(String action, String code) {
        SearchLogger.logFilterRocketDeleteBoxClicked(action, code, referrerStore);
    }

    @Override
    public void logFilterRocketServiceOnlyClicked(String action, String code, Object checkStatus) {
        SearchLogger.logFilterRocketServiceOnlyClicked(action, code, checkStatus, referrerStore);
    }

    @Override
    public void logMarketingConsentPopup(final Context context, final boolean isAgree) {
        // The tracking path is recorded before the event is built and logged.
        referrerStore.recordTracking("/marketing_consent_popup");
        final String logLocation = getLogLocationFromContext(context);
        // The location comes from the same screen lookup as getLogLocationFromContext, the agree
        // flag becomes "Y" or "N", and the popup type is always "discount_opt".
        final PushGuidePopupImpression pushGuidePopupImpression = PushGuidePopupImpression.newBuilder()
                .setLocation(logLocation)
                .setAgreeYn(isAgree ? "Y" : "N")
                .setPopupType("discount_opt")
                .build();

        // The built schema is wrapped in a FluentLogger event and logged right away.
        FluentLogger.createEventBuilder().withSchema(pushGuidePopupImpression).log();

    }
}
