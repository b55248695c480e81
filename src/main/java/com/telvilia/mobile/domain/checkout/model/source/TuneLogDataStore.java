/*
 * Supplies log parameters by returning the marketing parameter map held by the TuneRequester
 * singleton, fetched again on every call.
 */
package com.telvilia.mobile.domain.checkout.model.source;

import com.telvilia.mobile.common.logger.requester.TuneRequester;

import java.util.Map;

public class TuneLogDataStore implements LogDataStore {

    @Override
    public Map<String, String> getParams() {
        return TuneRequester.getInstance().getMarketingParams();
    }
}
