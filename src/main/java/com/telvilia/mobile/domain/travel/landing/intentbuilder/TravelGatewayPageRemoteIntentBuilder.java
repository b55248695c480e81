/*
 * Builds the intent for the travel gateway screen through the TRAVEL_GATEWAY_PAGE deep link.
 * Chained setters gather the search condition, availability status, log data and a search-ads
 * flag. configureIntent first registers a contribution provider, then packs these values into a
 * TravelGatewayPageIntentData, wraps it with TravelBundleWrapper and merges that bundle into the
 * intent extras.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.dto.gateway.source.TravelGatewayPageIntentData;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;

/**
 * 여행 게이트웨이 화면
 */
public class TravelGatewayPageRemoteIntentBuilder {

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_GATEWAY_PAGE.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder>{

        private TravelSearchCondition searchCondition;
        private AvailabilityStatusData statusData;
        private TravelLogDataInfo logDataInfo;
        /**
         * This stays false unless setFromSearchAds(true) is called; as a primitive it is always
         * sent and is never null.
         */
        private boolean fromSearchAds;
        private boolean contribution;

        protected IntentBuilder(String deeplink) {
            super(deeplink);
        }

        @Override
        protected void configureIntent(Intent intent) {
            addProvider(new ContributionIntentProvider(contribution));

            // Values are read at build time, so only setters called before the build are
            // reflected. Unset objects such as the search condition go through as null inside the
            // payload.
            intent.putExtras(TravelBundleWrapper.create()
                    .setSerializable(TravelGatewayPageIntentData.create()
                            .setTravelSearchCondition(searchCondition)
                            .setStatusData(statusData)
                            .setFromSearchAds(fromSearchAds)
                            .setLogDataInfo(logDataInfo)).getBundle());
        }

        public IntentBuilder setLogDataInfo(TravelLogDataInfo logDataInfo) {
            this.logDataInfo = logDataInfo;
            return this;
        }

        public IntentBuilder setFromSearchAds(boolean fromSearchAds) {
            this.fromSearchAds = fromSearchAds;
            return this;
        }

        public IntentBuilder setStatusData(AvailabilityStatusData statusData) {
            this.statusData = statusData;
            return this;
        }

        public IntentBuilder setSearchCondition(TravelSearchCondition searchCondition) {
            this.searchCondition = searchCondition;
            return this;
        }
    }
}
