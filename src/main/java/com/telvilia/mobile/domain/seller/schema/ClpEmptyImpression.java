/*
 * Describes an impression on the clp page when it shows nothing, keyed by category id. A Builder
 * takes the category id and extra parameters, and build() copies them into the event.
 * getMandatory() adds the fixed impression fields and the category id.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ClpEmptyImpression implements SchemaModel {
    private static final String ID = "3718";
    private static final String VERSION = "1";
    private final Map<String, String> extraParams = new HashMap<>();
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private String categoryId;

    /**
     * The extras are copied into this event's own map, so the builder's map can change later
     * without affecting the built event.
     */
    private ClpEmptyImpression(Builder builder) {
        this.categoryId = Builder.categoryIdOf(builder);
        this.extraParams.putAll(Builder.extraOf(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * The same six keys are rewritten on each call into the shared mandatory map, which is then
     * returned directly. categoryId is null if it was never set.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "clp");
        mandatoryParams.put("eventName", "clp_empty_impression");
        mandatoryParams.put("categoryId", categoryId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    /**
     * Only the category id is settable here; the extras map is reached solely through extraOf.
     */
    public static final class Builder {
        private String categoryId;
        private Map<String, String> extraParams = new HashMap<>();

        public ClpEmptyImpression build() {
            return new ClpEmptyImpression(this);
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        static Map extraOf(Builder instance) {
            return instance.extraParams;
        }

        static String categoryIdOf(Builder instance) {
            return instance.categoryId;
        }
    }
}
