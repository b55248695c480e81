/*
 * Describes the ssp_old_ask page-view log record. It carries no values of its own: getMandatory()
 * writes four fixed keys into mandatoryParams and returns it.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SspOldAskPageView implements SchemaModel {
    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "5906";
    }

    @Override
    public Map getMandatory() {
        // Page views have no eventName key; the page name alone marks the page.
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "ssp_old_ask");
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
    }
}
