/*
 * Models a loyalty nudge click, logged under schema id "1688", version "1". Unlike the cart
 * events, the domain here is "loyalty", and the page name comes from the instance instead of a
 * constant. getMandatory returns mandatoryParams after adding the page name and optional content.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class LoyaltyNudgeClick implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @NonNull
    private String pageName;

    @Nullable
    private String content;

    @Override
    public String getId() {
        return "1688";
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
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        // The page name is a per-instance value, so a single schema can record the nudge on
        // whichever page it appears on.
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_loyalty_nudge");

        // A null content is still written, as the key "content" mapped to null.
        mandatoryParams.put("content", content);
        return mandatoryParams;
    }

    /**
     * Holds only an empty extra map; there are no setters for pageName or content.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
