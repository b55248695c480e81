/*
 * Builds a fixed click record in the sns domain for an icon on the sdp page, with no per-instance
 * data. Every built record gives the same five constant mandatory entries from one instance-owned
 * map. The builder holds only an extra map, which is copied at build time and never filled.
 */
package com.telvilia.mobile.domain.sdp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SnsClickIconDisplayCoupangSnsLearnMoreOpen implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }
	
    @Override
    public Map<String, Object> getMandatory() {
        // Only constants follow, so every call returns identical content in the same live map.
        mandatoryFields.put("domain", "sns");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "click_icon_display_coupang_sns_learn_more_open");
        return mandatoryFields;
    }

    /**
     * Copies the builder's empty extras, which gives each record its own map.
     */
    private SnsClickIconDisplayCoupangSnsLearnMoreOpen(Builder builder) {
        extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "1166";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraFields = new HashMap<>();

        public SnsClickIconDisplayCoupangSnsLearnMoreOpen build() {
            return new SnsClickIconDisplayCoupangSnsLearnMoreOpen(this);
        }
    }
}
