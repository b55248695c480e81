/*
 * Builds an Intent for the travel list map screen through its deep link. The setters collect a
 * search condition, a map boundary, availability status and log data. configureIntent registers a
 * contribution provider and then stores all four values in one TravelListMapIntentData under a
 * fixed extra key. Unlike the bundle-based travel builders, this one puts the data object straight
 * onto the Intent without TravelBundleWrapper.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelMapBoundaryVO;
import com.telvilia.mobile.domain.travel.map.source.TravelListMapIntentData;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;

public class TravelListPageMapRemoteIntentBuilder {

    public static IntentBuilder createBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_LIST_PAGE_MAP.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private TravelSearchCondition searchCondition;
        private TravelMapBoundaryVO mapBoundary;
        private AvailabilityStatusData statusData;
        private TravelLogDataInfo logDataInfo;

        /**
         * Handed to ContributionIntentProvider on each configureIntent call, and false as declared
         * here.
         */
        private boolean contributionEnabled = false;

        protected IntentBuilder(final String uri) {
            super(uri);
        }

        @Override
        protected void configureIntent(final Intent intent) {
            // The provider is built from the value contributionEnabled holds at configuration
            // time, not when the builder was created.
            addProvider(new ContributionIntentProvider(contributionEnabled));

            TravelListMapIntentData data = new TravelListMapIntentData();
            data.setMapBoundary(mapBoundary);
            data.setTravelSearchCondition(searchCondition);
            data.setStatusData(statusData);
            data.setLogDataInfo(logDataInfo);
            // The literal key MAP_DATA must match the key the map screen reads. Fields that were
            // never set travel as null inside the data object rather than being left out.
            intent.putExtra("MAP_DATA", data);
        }


        public IntentBuilder mapBoundary(TravelMapBoundaryVO mapBoundary) {
            this.mapBoundary = mapBoundary;
            return this;
        }

        public IntentBuilder searchCondition(TravelSearchCondition searchCondition) {
            this.searchCondition = searchCondition;
            return this;
        }

        public IntentBuilder statusData(AvailabilityStatusData statusData) {
            this.statusData = statusData;
            return this;
        }

        public IntentBuilder logDataInfo(TravelLogDataInfo logDataInfo) {
            this.logDataInfo = logDataInfo;
            return this;
        }

    }

}
