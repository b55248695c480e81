/*
 * Builds an Intent for the travel price calendar web view through its deep link. Each value goes
 * into its own extra instead of being wrapped in one data object. The public EXTRA_ constants name
 * those keys, so the receiving screen can read the values back with the same strings.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOspLinkVO;

public class TravelPriceCalendarWebViewRemoteIntentBuilder {

    /**
     * These keys are shared with whatever reads the Intent. Changing one of these strings breaks
     * the match unless the reader also uses the constant.
     */
    public static final String EXTRA_WEB_URL = "web_url";
    public static final String EXTRA_AT_TITLE = "at_title";
    public static final String EXTRA_IDP_URL = "idpUrl";
    public static final String EXTRA_IDP_PRICE_URL = "idpPriceUrl";
    public static final String EXTRA_RESERVATION_URL = "reservationUrl";
    public static final String EXTRA_LOG_DATA_INFO = "logDataInfo";
    public static final String EXTRA_OSP_LINK = "ospLink";

    public static IntentBuilder createBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_PRICE_CALENDAR_WEB_VIEW.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        /**
         * The setters below only store values. Nothing is read until configureIntent copies them
         * onto the Intent.
         */
        private String webUrl;
        private String atTitle;
        private String idpUrl;
        private String idpPriceUrl;
        private String reservationUrl;
        private TravelLogDataInfo logDataInfo;
        private TravelOspLinkVO ospLink;

        protected IntentBuilder(final String uri) {
            super(uri);
        }

        @Override
        protected void configureIntent(final Intent intent) {
            // Each value is put even when it is null, so the key is present with a null value.
            // logDataInfo and ospLink go through whichever putExtra overload their class matches
            // at compile time.
            intent.putExtra(EXTRA_WEB_URL, webUrl);
            intent.putExtra(EXTRA_AT_TITLE, atTitle);
            intent.putExtra(EXTRA_IDP_URL, idpUrl);
            intent.putExtra(EXTRA_IDP_PRICE_URL, idpPriceUrl);
            intent.putExtra(EXTRA_RESERVATION_URL, reservationUrl);
            intent.putExtra(EXTRA_LOG_DATA_INFO, logDataInfo);
            intent.putExtra(EXTRA_OSP_LINK, ospLink);
        }

        public IntentBuilder webUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public IntentBuilder atTitle(String atTitle) {
            this.atTitle = atTitle;
            return this;
        }

        public IntentBuilder idpUrl(String idpUrl) {
            this.idpUrl = idpUrl;
            return this;
        }

        public IntentBuilder idpPriceUrl(String idpPriceUrl) {
            this.idpPriceUrl = idpPriceUrl;
            return this;
        }

        public IntentBuilder reservationUrl(String reservationUrl) {
            this.reservationUrl = reservationUrl;
            return this;
        }

        public IntentBuilder logDataInfo(TravelLogDataInfo logDataInfo) {
            this.logDataInfo = logDataInfo;
            return this;
        }

        public IntentBuilder ospLink(TravelOspLinkVO ospLink) {
            this.ospLink = ospLink;
            return this;
        }

    }

}
