/*
 * Builds the intent for the travel gateway search sub-list input screen through the
 * TRAVEL_GATEWAY_SEARCH_SUB_INPUT deep link. It fills the same TravelListSearchInputIntentData as
 * the search input builder, but carries a TravelAutoCompleteCategoryItemVO where that builder
 * carries a preset link, and it sets no move-to-list flag. configureIntent registers a
 * contribution provider, copies the fields into the data object and wraps it with
 * TravelBundleWrapper into the extras.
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

/**
 * 여행 게이트웨이 검색 하위 리스트 입력 화면
 */
public class TravelGatewaySearchSubInputRemoteIntentBuilder {

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_GATEWAY_SEARCH_SUB_INPUT.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private TravelSearchCondition searchCondition;
        private AvailabilityStatusData statusData;
        private TravelLogDataInfo logDataInfo;
        /**
         * The reason defaults to GATEWAY_WITHOUT_PRESET, unlike the LIST default of the search
         * input builder, so the two screens start in different modes unless setReason is called.
         */
        private TravelSearchInputReason reason = TravelSearchInputReason.GATEWAY_WITHOUT_PRESET;
        /**
         * The category item is carried inside the serialized payload together with its name,
         * placeholder and lists, and the list references are shared with the caller until
         * serialization.
         */
        private TravelAutoCompleteCategoryItemVO categoryItem;
        private boolean fromGatewayHome;
        private boolean existTab;
        private boolean contribution;

        protected IntentBuilder(String deeplink) {
            super(deeplink);
        }

        @Override
        protected void configureIntent(Intent intent) {
            addProvider(new ContributionIntentProvider(contribution));

            // The preset link and the move-to-list flag are never set on this object, so they keep
            // whatever defaults TravelListSearchInputIntentData gives them.
            TravelListSearchInputIntentData tvo = new TravelListSearchInputIntentData();
            tvo.setSearchCondition(searchCondition);
            tvo.setStatusData(statusData);
            tvo.setLogDataInfo(logDataInfo);
            tvo.setReason(reason);
            tvo.setCategoryItem(categoryItem);
            tvo.setFromGatewayHome(fromGatewayHome);
            tvo.setExistTab(existTab);

            intent.putExtras(TravelBundleWrapper.create()
                    .setSerializable(tvo)
                    .getBundle());
        }

        public IntentBuilder setCategoryItem(TravelAutoCompleteCategoryItemVO categoryItem) {
            this.categoryItem = categoryItem;
            return this;
        }

        public IntentBuilder setExistTab(boolean existTab) {
            this.existTab = existTab;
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
         * FLAG_ACTIVITY_SINGLE_TOP reuses an instance of this sub-input screen that is already on
         * top of the task and delivers the new intent to it, rather than opening a duplicate.
         */
        public IntentBuilder addSingleTopFlag() {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }
    }

}
