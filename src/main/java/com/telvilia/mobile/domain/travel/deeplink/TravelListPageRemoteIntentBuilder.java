/*
 * Assembles the intent that opens the travel list page. Callers obtain a builder from newBuilder()
 * and fill in the search condition, availability status, search-ads flag and log data through
 * chained setters. configureIntent, overriding the base builder, then picks the deep link
 * according to whether the search condition carries a link code. It also packs every collected
 * value into a single serializable TravelListPageIntentData inside the intent's extras.
 */
package com.telvilia.mobile.domain.travel.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.model.TravelListPageIntentData;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelListPageRemoteIntentBuilder {

    /**
     * Starts from the category deep link, which configureIntent may replace with the search link.
     */
    public static IntentBuilder newBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_LIST_PAGE_CATEGORY.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private TravelSearchCondition searchCondition;
        private AvailabilityStatusData statusData;
        private boolean fromSearchAds;
        private TravelLogDataInfo logDataInfo;
        private boolean contribution;

        protected IntentBuilder(String uri) {
            super(uri);
        }

        /**
         * True only for a non-null condition with a non-empty link code, so a missing condition
         * yields false instead of throwing and leads to the search link.
         */
        private boolean hasLinkCode() {
            return searchCondition != null && StringUtil.isNotEmpty(searchCondition.getLinkCode());
        }

        @Override
        protected void configureIntent(Intent intent) {
            addProvider(new ContributionIntentProvider(contribution));

            // For example, a condition with a link code keeps the category link, while a null
            // condition or an empty code switches the URI to the search link.
            if (hasLinkCode()) {
                setUri(TravelIntentLinkInfo.TRAVEL_LIST_PAGE_CATEGORY.getDeepLink());
            } else {
                setUri(TravelIntentLinkInfo.TRAVEL_LIST_PAGE_SEARCH.getDeepLink());
            }

            // All four values travel in one object so the receiver reads them together; null
            // condition, status or log data are handed to the setters unchanged.
            intent.putExtras(TravelBundleWrapper
                    .create()
                    .setSerializable(TravelListPageIntentData.create()
                            .setTravelSearchCondition(searchCondition)
                            .setStatusData(statusData)
                            .setFromSearchAds(fromSearchAds)
                            .setLogDataInfo(logDataInfo))
                    .getBundle());
        }

        /**
         * Under Android's rule, this flag lets an existing instance of the target activity at the
         * top of the task receive the intent instead of a new activity being created.
         */
        public IntentBuilder withSingleTop() {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }

        public IntentBuilder setSearchCondition(TravelSearchCondition searchCondition) {
            this.searchCondition = searchCondition;
            return this;
        }

        public IntentBuilder setStatusData(AvailabilityStatusData statusData) {
            this.statusData = statusData;
            return this;
        }

        public IntentBuilder setFromSearchAds(boolean fromSearchAds) {
            this.fromSearchAds = fromSearchAds;
            return this;
        }

        public IntentBuilder setLogDataInfo(TravelLogDataInfo logDataInfo) {
            this.logDataInfo = logDataInfo;
            return this;
        }
    }
}
