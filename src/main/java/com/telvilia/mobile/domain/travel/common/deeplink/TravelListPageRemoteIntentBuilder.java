/*
 * Builds the remote intent that opens the travel list page. create() starts an IntentBuilder on
 * the category link, and callers then chain setters and may add the single-top flag. When the base
 * builder calls fillIntent, the link is chosen again from the search text and a contribution
 * provider is added. All collected fields are then packed into one TravelListPageIntentData placed
 * in the intent extras.
 */
package com.telvilia.mobile.domain.travel.common.deeplink;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.TravelListPageIntentData;
import com.telvilia.mobile.domain.travel.common.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelListPageRemoteIntentBuilder {
    /**
     * Throws even when invoked through reflection, so the outer class serves only as a holder for
     * create() and the nested builder.
     */
    private TravelListPageRemoteIntentBuilder() {
        throw new IllegalAccessError(this.getClass().getName());
    }

    public static IntentBuilder create() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_LIST_PAGE_CATEGORY.getLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private TravelSearchCondition searchCondition;
        private boolean contributionEnabled;
        private AvailabilityStatusData statusData;
        private boolean fromSearchAds;
        private TravelLogDataInfo logDataInfo;

        protected IntentBuilder(@NonNull String link) {
            super(link);
        }

        /**
         * Null-safe: a missing search condition counts as having no search text.
         */
        private boolean hasSearchText() {
            return searchCondition != null && StringUtil.isNotEmpty(searchCondition.getSearchText());
        }

        @Override
        protected void fillIntent(@NonNull Intent intent) {
            addIntentProvider(new ContributionIntentProvider(contributionEnabled));

            // Overrides the link given at create(). Non-empty text keeps the category link, while
            // a null condition or empty text switches to the search link.
            if (hasSearchText()) {
                setLink(TravelIntentLinkInfo.TRAVEL_LIST_PAGE_CATEGORY.getLink());
            } else {
                setLink(TravelIntentLinkInfo.TRAVEL_LIST_PAGE_SEARCH.getLink());
            }

            // Fields left unset go in as null or false. The data object is stored as a
            // Serializable, so any non-null value it holds must itself be serializable.
            Bundle bundle = TravelBundleWrapper.create().setSerializable(
                    TravelListPageIntentData.create()
                            .setTravelSearchCondition(searchCondition)
                            .setStatusData(statusData)
                            .setFromSearchAds(fromSearchAds)
                            .setLogDataInfo(logDataInfo)).getBundle();

            intent.putExtras(bundle);
        }

        public IntentBuilder setSearchCondition(TravelSearchCondition searchCondition) {
            this.searchCondition = searchCondition;
            return this;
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

        /**
         * FLAG_ACTIVITY_SINGLE_TOP lets an instance already at the top of the task receive the
         * intent instead of a new instance being started.
         */
        public IntentBuilder withSingleTop() {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }
    }
}
