/*
 * Builds a platform record in the sdp domain that reports whether TalkBack is on, from one Boolean
 * set through a chained Builder and then build. getMandatory writes four constant values and the
 * flag into one instance-owned map and returns it, with no pageName key. Extras are copied from a
 * builder that never adds any.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TalkBackUserCheck implements SchemaModel {
    /**
     * A boxed Boolean, so besides true and false it can hold null when the setter was never
     * called, because build does not check it.
     */
    @NonNull
    private Boolean talkBackOn;

    /**
     * Reused by every getMandatory call, which overwrites the same five keys.
     */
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
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "system");
        mandatoryFields.put("logType", "platform");
        mandatoryFields.put("eventName", "talk_back_user_check");
        // The key is "isTalkBackOn" while the field is talkBackOn. Renaming the field does not
        // change the key consumers read.
        mandatoryFields.put("isTalkBackOn", talkBackOn);
        return mandatoryFields;
    }

    /**
     * Copies the flag and the builder's extras into this record, so later builder calls do not
     * affect it.
     */
    private TalkBackUserCheck(Builder builder) {
        talkBackOn = builder.talkBackOn;
        extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "5907";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Boolean talkBackOn;
        private Map<String, Object> extraFields = new HashMap<>();

        public TalkBackUserCheck build() {
            return new TalkBackUserCheck(this);
        }

        public Builder setTalkBackOn(@NonNull final Boolean talkBackOn) {
            this.talkBackOn = talkBackOn;
            return this;
        }
    }
}
