/*
 * Models the impression of a loyalty nudge, logged under schema id "1689", version "1".
 * getMandatory writes the "loyalty" domain, the impression category and type, a per-instance page
 * name and the optional content into mandatoryParams, then returns that map.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class LoyaltyNudgeImpression implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @NonNull
    private String pageName;

    @Nullable
    private String content;

    @Override
    public String getId() {
        return "1689";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "loyalty");
        // Impression events use "impression" for both the category and the type, while click
        // events use "event" and "click".
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        // The page name comes from the instance, so one schema can cover every page where the
        // nudge is shown.
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "impression_loyalty_nudge");

        mandatoryParams.put("content", content);
        return mandatoryParams;
    }

    /**
     * Contains only an empty extra-parameter map.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
