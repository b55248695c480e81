/*
 * Builds the intent that opens the rental car list screen. Setters record a title, reservation
 * data and a tab type, and putExtras writes them under the literal keys "TITLE",
 * "RESERVATION_DATA" and "TAB_TYPE". The reservation extra is built by combining the title with
 * the stored data at that moment, so setter order does not matter.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.legacy.feature.data.RentalCarReservationData;

public class TravelRentalCarListRemoteIntentBuilder {

    private TravelRentalCarListRemoteIntentBuilder() {
        throw new IllegalAccessError(this.getClass().getName());
    }

    public static TravelRentalCarListRemoteIntentBuilder.IntentBuilder createRentalCarListIntentBuilder() {
        return new TravelRentalCarListRemoteIntentBuilder.IntentBuilder(TravelIntentLinkInfo.TRAVEL_RENTAL_CAR_LIST.getLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<TravelMvpListRemoteIntentBuilder.IntentBuilder> {
        private String title;
        private RentalCarReservationData reservationData;
        private TabType tabType;

        protected IntentBuilder(String uri) {
            super(uri);
        }

        @Override
        protected void putExtras(Intent intent) {
            addIntentProvider(new ContributionIntentProvider(false));
            intent.putExtra("TITLE", title);
            if ( reservationData != null ) {
                // The reservation data is rebuilt through createWithTitle with the current title,
                // so the title also reaches the receiver inside the reservation object. It is a
                // null title if setTitle was never called.
                intent.putExtra("RESERVATION_DATA", RentalCarReservationData.createWithTitle(title, reservationData));
            }
            intent.putExtra("TAB_TYPE", tabType);
        }

        public TravelRentalCarListRemoteIntentBuilder.IntentBuilder setSingleTopFlag() {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }

        /**
         * Affects both the "TITLE" extra and the reservation data built in putExtras.
         */
        public TravelRentalCarListRemoteIntentBuilder.IntentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TravelRentalCarListRemoteIntentBuilder.IntentBuilder setReservationData(RentalCarReservationData reservationData) {
            this.reservationData = reservationData;
            return this;
        }

        public TravelRentalCarListRemoteIntentBuilder.IntentBuilder setTabType(TabType tabType) {
            this.tabType = tabType;
            return this;
        }
    }
}
