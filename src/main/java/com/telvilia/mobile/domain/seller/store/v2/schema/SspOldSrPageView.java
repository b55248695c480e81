/*
 * Models a page-view log event for the ssp_old_sr page through SchemaModel. It carries no
 * per-event values, so getMandatory adds only fixed keys. getId and getVersion return fixed
 * strings.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** view oldSrPageView */
public final class SspOldSrPageView implements SchemaModel
{
    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    public static final class Builder
    {
        private Map<String, Object> mandatoryParams = new HashMap<>();
    }

    @Override
    public Map<String, Object> getExtra() {
            return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
            // Here logCategory is view and logType is page, and no eventName key is added. The
            // entries are therefore domain, category, type and page name only.
            mandatoryParams.put("domain", "seller_portal");
            mandatoryParams.put("logCategory", "view");
            mandatoryParams.put("logType", "page");
            mandatoryParams.put("pageName", "ssp_old_sr");
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "5905";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
