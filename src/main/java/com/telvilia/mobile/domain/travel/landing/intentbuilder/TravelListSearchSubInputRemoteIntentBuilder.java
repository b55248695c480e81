/*
 * Builds an Intent for the travel list search sub-input screen through its deep link. It fills the
 * same TravelListSearchInputIntentData type as the search input builder, but it carries a category
 * item instead of a preset link or a move-to-list flag. Its reason defaults to
 * GATEWAY_WITHOUT_PRESET. configureIntent registers a contribution provider, copies the fields
 * into the data object and serializes it into the Intent's extras with TravelBundleWrapper.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.input.TravelSearchInputReason;
import com.telvilia.mobile.domain.travel.input.adapter.TravelListSearchInputIntentData;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteCategoryItemVO;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;

public class TravelListSearchSubInputRemoteIntentBuilder {

    public static IntentBuilder createBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_LIST_SEARCH_SUB_INPUT.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private TravelSearchCondition searchCondition;
        private AvailabilityStatusData statusData;
        private TravelLogDataInfo logDataInfo;
        private TravelSearchInputReason reason = TravelSearchInputReason.GATEWAY_WITHOUT_PRESET;
        private TravelAutoCompleteCategoryItemVO categoryItem;

        private boolean contributionEnabled = false;
        private boolean fromGatewayHome;

        protected IntentBuilder(final String uri) {
            super(uri);
        }

        @Override
        protected void configureIntent(final Intent intent) {
            // The provider takes the contributionEnabled value current at configuration time,
            // which is false as declared here.
            addProvider(new ContributionIntentProvider(contributionEnabled));

            TravelListSearchInputIntentData data = new TravelListSearchInputIntentData();
            data.setSearchCondition(searchCondition);
            data.setStatusData(statusData);
            data.setLogDataInfo(logDataInfo);
            data.setReason(reason);
            // The category item is passed as given, and it is null when categoryItem was never
            // called.
            data.setCategoryItem(categoryItem);
            data.setFromGatewayHome(fromGatewayHome);

            intent.putExtras(TravelBundleWrapper.create().setSerializable(data).getBundle());
        }

        public IntentBuilder searchCondition(TravelSearchCondition searchCondition) {
            this.searchCondition = searchCondition;
            return this;
        }

        /**
         * Replaces the GATEWAY_WITHOUT_PRESET default, and passing null stores null.
         */
        public IntentBuilder reason(TravelSearchInputReason reason) {
            this.reason = reason;
            return this;
        }

        public IntentBuilder categoryItem(TravelAutoCompleteCategoryItemVO categoryItem) {
            this.categoryItem = categoryItem;
            return this;
        }

        /**
         * Adds FLAG_ACTIVITY_SINGLE_TOP, so a copy of the screen already on top receives this
         * Intent instead of a second one being started. Because it returns the builder, it can be
         * chained before or after the data setters.
         */
        public IntentBuilder singleTop() {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }

    }

}
