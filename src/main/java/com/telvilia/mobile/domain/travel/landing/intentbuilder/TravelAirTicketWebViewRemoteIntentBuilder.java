/*
 * Builds the intent that opens the travel air ticket web view through the TRAVEL_AIR_TICKET_VIEW
 * deep link. A caller gets a builder from newBuilder and chains setTitle, setWebUrl and the
 * optional setSectionInfo. configureIntent, the override of the base builder hook, then adds a
 * contribution provider and copies these values into intent extras.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.dto.legacy.data.TravelAirTicketSectionInfoData;

/**
 * 여행 항공권 웹 뷰화면
 */
public class TravelAirTicketWebViewRemoteIntentBuilder {

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_AIR_TICKET_VIEW.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private String title;
        private String webUrl;
        private boolean contribution;
        TravelAirTicketSectionInfoData sectionInfo;

        protected IntentBuilder(String deeplink) {
            super(deeplink);
        }

        @Override
        protected void configureIntent(Intent intent) {
            addProvider(new ContributionIntentProvider(contribution));
            // The receiving screen must read these extras under the exact keys web_url and
            // at_title; null values are still put under these keys.
            intent.putExtra("web_url", webUrl);
            intent.putExtra("at_title", title);
            // Section info is optional and is added only when it was set, so the key is absent
            // rather than null when it is left out.
            if(sectionInfo != null) {
                intent.putExtra("travel_air_ticket_section_info", sectionInfo);
            }
        }

        public IntentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IntentBuilder setSectionInfo(TravelAirTicketSectionInfoData info){
            this.sectionInfo = info;
            return this;
        }

        public IntentBuilder setWebUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }
    }
}
