/*
 * Models an impression event for the more tab on the home page, with fixed mandatory fields and
 * extras taken from a Builder that exposes only build().
 */
package com.telvilia.mobile.commonui.gnb.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpFbiMoreTabImpression implements SchemaModel {
    private final Map<String, Object> mandatoryFields = new HashMap();
    private final Map<String, Object> extraFields = new HashMap();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "437";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        this.mandatoryFields.put("domain", "sdp");
        // Unlike the click schemas here, both the category and the type are "impression", and no
        // parent view key is written.
        this.mandatoryFields.put("logCategory", "impression");
        this.mandatoryFields.put("logType", "impression");
        this.mandatoryFields.put("pageName", "home");
        this.mandatoryFields.put("eventName", "fbi_more_tab");
        return this.mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraFields;
    }

    private SdpFbiMoreTabImpression(Builder builder) {
        // The Builder has no setter for extras, so this copies an empty map and getExtra starts
        // empty.
        this.extraFields.putAll(builder.extraFields);
    }

    public static final class Builder {
        private Map<String, Object> extraFields = new HashMap();

        public SdpFbiMoreTabImpression build() {
            return new SdpFbiMoreTabImpression(this);
        }
    }
}
