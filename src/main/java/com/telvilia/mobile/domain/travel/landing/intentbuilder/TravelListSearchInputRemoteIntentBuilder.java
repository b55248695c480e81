/*
 * Builds an Intent for the travel list search input screen through its deep link. Setters record
 * the search condition, status data, a move-to-list flag, log data, the input reason, a preset
 * link and a gateway-home flag. configureIntent registers a contribution provider, copies every
 * value into a TravelListSearchInputIntentData and serializes it into the Intent's extras with
 * TravelBundleWrapper. singleTop adds FLAG_ACTIVITY_SINGLE_TOP, so an instance of the screen
 * already at the top of the task receives the Intent instead of a new one being created.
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
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;

public class TravelListSearchInputRemoteIntentBuilder {

    public static IntentBuilder createBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_LIST_SEARCH_INPUT.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private TravelSearchCondition searchCondition;
        private AvailabilityStatusData statusData;
        /**
         * Together with fromGatewayHome, this reaches the data object as false unless its setter
         * is called.
         */
        private boolean moveToListWhenFinish;
        private TravelLogDataInfo logDataInfo;
        /**
         * Defaults to LIST, while the sub-input builder defaults to GATEWAY_WITHOUT_PRESET, so the
         * same data class carries a different default reason depending on which builder made it.
         */
        private TravelSearchInputReason reason = TravelSearchInputReason.LIST;
        private boolean contributionEnabled = false;
        private String presetLink;
        private boolean fromGatewayHome;

        protected IntentBuilder(final String uri) {
            super(uri);
        }

        @Override
        protected void configureIntent(final Intent intent) {
            // The provider is created from contributionEnabled, which holds false as declared
            // here.
            addProvider(new ContributionIntentProvider(contributionEnabled));

            TravelListSearchInputIntentData data = new TravelListSearchInputIntentData();
            data.setSearchCondition(searchCondition);
            data.setStatusData(statusData);
            data.setMoveToListWhenFinish(moveToListWhenFinish);
            data.setLogDataInfo(logDataInfo);
            data.setReason(reason);
            data.setPresetLink(presetLink);
            data.setFromGatewayHome(fromGatewayHome);

            intent.putExtras(TravelBundleWrapper.create().setSerializable(data).getBundle());
        }

        public IntentBuilder searchCondition(TravelSearchCondition searchCondition) {
            this.searchCondition = searchCondition;
            return this;
        }

        /**
         * Returns void, unlike most setters here, so it cannot sit in the middle of a call chain
         * and must be called as its own statement on the builder.
         */
        public void statusData(AvailabilityStatusData statusData) {
            this.statusData = statusData;
        }

        /**
         * Also returns void and must be called separately. If it is never called, the flag stays
         * false.
         */
        public void moveToListWhenFinish(boolean moveToListWhenFinish) {
            this.moveToListWhenFinish = moveToListWhenFinish;
        }

        public IntentBuilder logDataInfo(TravelLogDataInfo logDataInfo) {
            this.logDataInfo = logDataInfo;
            return this;
        }

        /**
         * Replaces the LIST default, and passing null stores null.
         */
        public IntentBuilder reason(TravelSearchInputReason reason) {
            this.reason = reason;
            return this;
        }

        public IntentBuilder presetLink(String presetLink) {
            this.presetLink = presetLink;
            return this;
        }

        public IntentBuilder singleTop() {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }

        public IntentBuilder fromGatewayHome(boolean fromGatewayHome) {
            this.fromGatewayHome = fromGatewayHome;
            return this;
        }

    }

}
