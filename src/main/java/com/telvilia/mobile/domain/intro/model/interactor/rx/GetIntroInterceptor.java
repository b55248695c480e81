/*
 * Hooks into an intro HTTP request before it is sent, and only when the stored execute type equals
 * the install code. In that case it prepares the logger, fetches the advertising info
 * asynchronously, and sends one organic-install log record built from that info. The request
 * itself is neither read nor changed.
 */
package com.telvilia.mobile.domain.intro.model.interactor.rx;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdAsyncWrapper;
import com.telvilia.mobile.domain.intro.AppExecuteType;
import com.telvilia.mobile.domain.intro.AppExecuteTypeReader;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.domain.intro.schema.MarketingOrganicInstall;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;

public class GetIntroInterceptor extends Interceptor<JsonIntro> {

    @Override
    public void onRequest(HttpRequest httpRequest) {
        // The execute type comes from a shared reader, so this runs for each intro request made
        // while that type still holds the install code.
        if (AppExecuteType.INSTALL.getCode().equals(AppExecuteTypeReader.getInstance().getExecuteType())) {
            FluentLogger.prepare();
            // On a fresh install, log the organic install together with the advertising id
            GoogleAdvertisingIdAsyncWrapper.requestAdInfo(adInfo -> {
                String advertisingId;
                boolean limitAdTrackingEnabled;
                // A null ad info still produces a record, with no id and with the tracking limit
                // reported as false.
                if (adInfo != null) {
                    advertisingId = adInfo.id;
                    limitAdTrackingEnabled = adInfo.limitAdTrackingEnabled;
                } else {
                    limitAdTrackingEnabled = false;
                    advertisingId = null;
                }
                MarketingOrganicInstall install = MarketingOrganicInstall.builder()
                        .setLimitAdTrackingEnabled(limitAdTrackingEnabled)
                        .setAdvertisingId(advertisingId)
                        .build();
                FluentLogger.getLogger()
                        .withData(install)
                        .send();
                // The callback type requires a return value, and nothing is handed back through
                // it.
                return null;
            });
        }
    }
}
