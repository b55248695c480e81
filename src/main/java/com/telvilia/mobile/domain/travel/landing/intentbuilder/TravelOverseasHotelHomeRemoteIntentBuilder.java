/*
 * Builds the intent that opens the overseas hotel home screen from a TravelIntentLinkInfo link.
 * Region setters record the ids in fields. putExtras then packs them into one HotelReservationData
 * extra, so the receiving screen reads a single object rather than separate keys.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;

import java.util.List;

public class TravelOverseasHotelHomeRemoteIntentBuilder {

    private TravelOverseasHotelHomeRemoteIntentBuilder() {
        throw new IllegalAccessError(this.getClass().getName());
    }

    public static TravelOverseasHotelHomeRemoteIntentBuilder.IntentBuilder createOverseasHotelHomeIntentBuilder() {
        return new TravelOverseasHotelHomeRemoteIntentBuilder.IntentBuilder(TravelIntentLinkInfo.TRAVEL_OVERSEAS_HOTEL_HOME.getLink());
    }

    /**
     * The region fields stay null until their setters are called, and they are passed to the
     * reservation data in that state.
     */
    public static class IntentBuilder extends BaseRemoteIntentBuilder<TravelMvpListRemoteIntentBuilder.IntentBuilder> {
        private String regionId;
        private String subRegionId;
        private List<Integer> regionIds;

        protected IntentBuilder(String uri) {
            super(uri);
        }

        @Override
        protected void putExtras(Intent intent) {
            addIntentProvider(new ContributionIntentProvider(false));
            // The "RESERVATION_DATA" literal must match the key the hotel home screen reads. The
            // region values are combined only here, so the order of the setter calls does not
            // matter.
            intent.putExtra("RESERVATION_DATA", HotelReservationData.createWithRegion(null, null, regionId, subRegionId, regionIds));
        }

        public TravelOverseasHotelHomeRemoteIntentBuilder.IntentBuilder setSingleTopFlag() {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }

        public IntentBuilder setRegionId(String regionId) {
            this.regionId = regionId;
            return this;
        }

        public IntentBuilder setSubRegionId(String subRegionId) {
            this.subRegionId = subRegionId;
            return this;
        }

        public IntentBuilder setRegionIds(List<Integer> regionIds) {
            this.regionIds = regionIds;
            return this;
        }
    }
}
