/*
 * Log event describing the referrer and scheme of an intent from a calling app, in the form the
 * SchemaModel logger expects. A Builder collects the two strings and the private constructor
 * copies them in. getMandatory fills a fixed set of six keys each time it is called, and getExtra
 * returns whatever extras were copied from the builder.
 */
package com.telvilia.mobile.domain.home.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CallerIntentReferrer implements SchemaModel {
    private String referrer;
    private String scheme;
    /**
     * Filled in getMandatory rather than in the constructor. Repeated calls overwrite the same six
     * keys, so the map never grows past six, and callers receive this live map rather than a copy.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();


    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String referrer;
        private String scheme;
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setReferrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        public Builder setScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public CallerIntentReferrer build() {
            return new CallerIntentReferrer(this);
        }
    }

    private CallerIntentReferrer(final Builder builder) {
        referrer = builder.referrer;
        scheme = builder.scheme;
        // Copies the builder's entries, so later changes to the builder's map do not reach this
        // instance.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "security");
        mandatoryParams.put("logCategory", "system");
        mandatoryParams.put("logType", "platform");
        mandatoryParams.put("eventName", "caller-intent-referrer");
        mandatoryParams.put("referrer", referrer);
        mandatoryParams.put("scheme", scheme);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        // Fixed schema identifier and version for every instance of this event.
        return "1843";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
