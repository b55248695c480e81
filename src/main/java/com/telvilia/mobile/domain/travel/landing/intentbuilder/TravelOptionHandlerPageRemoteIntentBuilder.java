/*
 * Builds an Intent for the travel option handler page through its deep link. The Intent carries a
 * SelectOptionSource inside a TravelOptionHandlerPageIntentData, which TravelBundleWrapper
 * serializes into the Intent's extras. Log data is not stored on the data object itself. It is
 * attached to the option source during configureIntent.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.option.SelectOptionSource;
import com.telvilia.mobile.domain.travel.tdp.option.data.TravelOptionHandlerPageIntentData;

public class TravelOptionHandlerPageRemoteIntentBuilder {

    public static IntentBuilder createBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_OPTION_HANDLER_PAGE.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private SelectOptionSource selectOptionSource;
        private TravelLogDataInfo logDataInfo;

        protected IntentBuilder(final String uri) {
            super(uri);
        }

        @Override
        protected void configureIntent(final Intent intent) {
            TravelOptionHandlerPageIntentData data = new TravelOptionHandlerPageIntentData();
            data.setSelectOptionSource(selectOptionSource);

            // Both values must be non-null. A missing source leaves nothing to attach the log data
            // to, and a null log info never overwrites log data the source already holds.
            if (selectOptionSource != null && logDataInfo != null) {
                selectOptionSource.setLogDataInfo(logDataInfo);
            }

            intent.putExtras(TravelBundleWrapper.create().setSerializable(data).getBundle());
        }

        public IntentBuilder selectOptionSource(SelectOptionSource selectOptionSource) {
            this.selectOptionSource = selectOptionSource;
            return this;
        }

        public IntentBuilder logDataInfo(TravelLogDataInfo logDataInfo) {
            this.logDataInfo = logDataInfo;
            return this;
        }

    }

}
