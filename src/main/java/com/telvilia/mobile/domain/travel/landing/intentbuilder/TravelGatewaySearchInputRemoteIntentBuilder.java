/*
 * Builds the intent for the travel gateway search input screen through the
 * TRAVEL_GATEWAY_SEARCH_INPUT deep link. Chained setters fill the search condition, reason, preset
 * link and the gateway-home and tab flags. configureIntent copies these and the remaining fields
 * into a new TravelListSearchInputIntentData, wraps it with TravelBundleWrapper and merges it into
 * the extras. The sub-input builder fills the same data class, but with a category item in place
 * of the preset link and without the move-to-list flag, so the receiving screen tells the two
 * cases apart by these fields and the reason.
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

/**
 * 여행 게이트웨이 검색 입력 화면
 */
public class TravelGatewaySearchInputRemoteIntentBuilder {

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_GATEWAY_SEARCH_INPUT.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private TravelSearchCondition searchCondition;
        private AvailabilityStatusData statusData;
        private boolean moveToListWhenFinish;
        private TravelLogDataInfo logDataInfo;
        /**
         * The reason defaults to LIST, so a caller that never calls setReason opens the screen in
         * list mode; setReason(null) replaces this default with null.
         */
        private TravelSearchInputReason reason = TravelSearchInputReason.LIST;
        private String presetLink;
        private boolean fromGatewayHome;
        private boolean existTab;
        private boolean contribution;

        protected IntentBuilder(String deeplink) {
            super(deeplink);
        }

        @Override
        protected void configureIntent(Intent intent) {
            addProvider(new ContributionIntentProvider(contribution));

            // A fresh data object is built on each call and filled from the builder fields.
            // Booleans not set through a setter stay false, and objects not set stay null.
            TravelListSearchInputIntentData tvo = new TravelListSearchInputIntentData();
            tvo.setSearchCondition(searchCondition);
            tvo.setStatusData(statusData);
            tvo.setMoveToListWhenFinish(moveToListWhenFinish);
            tvo.setLogDataInfo(logDataInfo);
            tvo.setReason(reason);
            tvo.setPresetLink(presetLink);
            tvo.setFromGatewayHome(fromGatewayHome);
            tvo.setExistTab(existTab);

            // The payload travels as one serialized object inside the bundle made by
            // TravelBundleWrapper, not as separate extras, so the receiver must unwrap it the same
            // way.
            intent.putExtras(TravelBundleWrapper.create()
                    .setSerializable(tvo)
                    .getBundle());
        }

        public IntentBuilder setExistTab(boolean existTab) {
            this.existTab = existTab;
            return this;
        }

        public IntentBuilder setFromGatewayHome(boolean fromGatewayHome) {
            this.fromGatewayHome = fromGatewayHome;
            return this;
        }

        public IntentBuilder setPresetLink(String presetLink) {
            this.presetLink = presetLink;
            return this;
        }

        public IntentBuilder setReason(TravelSearchInputReason reason) {
            this.reason = reason;
            return this;
        }

        public IntentBuilder setSearchCondition(TravelSearchCondition searchCondition) {
            this.searchCondition = searchCondition;
            return this;
        }

        /**
         * FLAG_ACTIVITY_SINGLE_TOP reuses an instance of the input screen that is already on top
         * of the task, and hands it the new intent through onNewIntent instead of stacking a copy.
         */
        public IntentBuilder addSingleTopFlag() {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }
    }

}
